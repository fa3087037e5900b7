package com.evrebex.maxhub.crcp.byod.server.mic;

import com.evrebex.maxhub.crcp.byod.server.ErrorNotifier;

/**
 * One microphone offered to a sender; made by {@link IMicSourceManager#createSource}.
 */
public interface IMicSource {
    boolean start();

    void stop();

    int getSampleRate();

    int getSampleCountPerPacket();

    int getBitDepth();

    int getChannelCount();

    int getCodec();

    void setSender(MicDataSender sender);

    void setErrorNotifier(ErrorNotifier notifier);
}
