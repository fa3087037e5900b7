package com.evrebex.tv.airplay.services;

import java.nio.ByteBuffer;

/**
 * Photos sent by a sender.
 */
public interface IAirPlayPhotoService {
    void openPhoto(ByteBuffer imageBytes);

    void teardownPhotoService();
}
