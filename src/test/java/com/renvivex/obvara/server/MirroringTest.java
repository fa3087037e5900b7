package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.renvivex.obvara.protocol.screen.ScreenShareRequest;
import com.renvivex.obvara.protocol.screen.ScreenShareResponse;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.DataOutputStream;
import java.net.Socket;

/**
 * Job 4: a connected sender asks to mirror its screen; the program opens a cast window, answers
 * with the window's video port, and the sender's H.264 frames reach that window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class MirroringTest {

    /** The cast window the program asked the system to open, opened as the system would. */
    static Activity openStartedActivity(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        PanelHost.pumpUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        }, 10000);
        assertNotNull("no " + type.getSimpleName() + " started", started[0]);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Gives each TextureView a surface, as the window's compositor does once it is laid out. */
    private static void attachSurfaces(View view) {
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null) {
            ((TextureView) view).getSurfaceTextureListener()
                    .onSurfaceTextureAvailable(new SurfaceTexture(0), 1920, 1080);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attachSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void sendersFramesReachTheCastWindow() throws Exception {
        // The panel's hardware H.264 decoder, as its codec list names it.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("OMX.panel.avc.decoder")
                .setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .build())
                .build());
        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 30000));
        try (Sender sender = new Sender("laptop-uuid")) {
            ScreenShareRequest request = SystemUtil.buildMessageWithType(ScreenShareRequest.class, 2, (byte) 6, (byte) 2);
            sender.send(request);
            Activity window = openStartedActivity(ScreenActivity.class);
            attachSurfaces(window.getWindow().getDecorView());

            ScreenShareResponse response = sender.await(ScreenShareResponse.class, 10000);
            assertNotNull(response);
            assertEquals(1, response.getResultType());
            assertEquals(2, response.getSequence());
            View loading = window.findViewById(R.id.loading_view);
            assertEquals(View.VISIBLE, loading.getVisibility());

            try (Socket video = new Socket("127.0.0.1", response.getVideoPort())) {
                // One H.264 frame as senders send it: [length][frame index, with CTCP][timestamp][NAL units].
                byte[] nal = {0, 0, 0, 1, 0x67, 0x42, 0, 0x1f, 0, 0, 0, 1, 0x68, (byte) 0xce, 0x38, (byte) 0x80};
                DataOutputStream out = new DataOutputStream(video.getOutputStream());
                out.writeInt(nal.length);
                if (response.getCtcpPort() != 0) {
                    out.writeInt(1);
                }
                out.writeInt(40);
                out.write(nal);
                out.flush();
                assertTrue("first frame hides the window's loading view",
                        PanelHost.pumpUntil(() -> loading.getVisibility() == View.GONE, 10000));
            }
        }
    }
}
