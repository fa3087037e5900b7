package com.evrebex.maxhub.update.dongle_update.utils;

import android.os.MemoryFile;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Hands a MemoryFile's shared memory to another process as a file descriptor.
 */
public final class MemoryFileUtils {

    private MemoryFileUtils() {
    }

    public static FileDescriptor getFileDescriptor(MemoryFile memoryFile) throws IOException {
        return memoryFile.getFileDescriptor();
    }
}
