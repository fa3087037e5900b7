package com.evrebex.maxhub.update.dongle_update;

import java.nio.ByteBuffer;

/**
 * Supplied through VeldeNorApi.setProxy. Reads and writes move bytes through a ByteBuffer for
 * the given dongle ID.
 */
public interface HidProxy {

    int write(String dongleID, ByteBuffer data, int length);

    int read(String dongleID, ByteBuffer buffer);

}
