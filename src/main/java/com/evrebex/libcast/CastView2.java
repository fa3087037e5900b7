package com.evrebex.libcast;

import android.os.Message;
import android.view.Surface;
import android.view.View;

/**
 * A view that shows one cast session: the mirroring surface or the receiver web page. Messages
 * from the receiver apps (4097 start, 4098 stop) reach it through {@link LocalMessenger}.
 */
interface CastView2 {
    void resumeAudio();

    void pauseAudio();

    boolean isAvailable();

    void refresh();

    View getView();

    void onMessage(Message message);

    Surface getDecoderSurface();

    int getVideoWidth();

    int getVideoHeight();

    void setVideoSize(int videoWidth, int videoHeight);

    boolean isSurfaceReady();

    void hide();

    void setVisibility(int visibility);

    void onStart();

    void onStop();
}
