package com.renvivex.obvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvivex.obvara.protocol.BaseResponse;
import com.renvivex.obvara.protocol.LcxServerResponse;
import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.protocol.image.ImageShowRequest;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.photo.view.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.imageio.ImageIO;

/**
 * Photos from a current sender (protocol 71): the panel opens the photo window, tells the
 * sender the port of its local proxy (9/115), fetches the photo from the sender through it, shows
 * it and says so (9/103 ok).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PanelHostApplication.class, qualifiers = PanelHost.DISPLAY)
public class PhotoTest {

    /** The sender's side of the proxy: it answers the panel's one HTTP request with the photo. */
    private static void serve(int port, byte[] photo) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            InputStream in = socket.getInputStream();
            if (!Sender.readHead(in).endsWith("\r\n\r\n")) {
                return;
            }
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + photo.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(photo);
            out.flush();
            in.read();
        }
    }

    @Test
    public void photoFetchedThroughTheProxyIsShown() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] photo = png.toByteArray();
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(photo)));

        PanelHost.launch();
        assertTrue(PanelHost.pumpUntil(() -> PanelHost.commandPort() > 0 && PanelHost.pin() != null, 90000));
        try (Sender sender = new Sender("laptop-uuid")) {
            ImageShowRequest request = SystemUtil.buildMessageWithType(ImageShowRequest.class, 5, (byte) 9, (byte) 1);
            request.setUri("photo.png");
            request.setMd5(md5);
            request.setMaxZoomIn(4);
            sender.send(request);

            LcxServerResponse proxy = (LcxServerResponse) sender.await(9, 115, 10000);
            assertNotNull("no proxy port", proxy);
            assertEquals(5, proxy.getSequence());
            Thread server = new Thread(() -> {
                try {
                    serve(proxy.getLcxServerPort(), photo);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            server.start();

            BaseResponse loaded = (BaseResponse) sender.await(9, 103, 20000);
            assertNotNull("no load result", loaded);
            assertEquals(loaded.getFailReason(), 1, loaded.getResultType());
            assertEquals(5, loaded.getSequence());
            server.join(5000);

            // The person at the panel touches the photo's rotate, then its enlarge, by their place on
            // the screen: the picture turns and grows, and the sender is told of each.
            Activity window = PanelHost.activity(ScreenActivity.class);
            ZoomImageView picture = window.findViewById(R.id.activity_photo_imageView);
            sender.received.clear();
            PanelHost.touch(window.findViewById(R.id.rotate_view));
            assertNotNull("the turn reaches the sender", sender.await(9, 105, 5000));
            double turned = Math.abs(picture.getRotate()) % 360;
            assertTrue("turned by a quarter: " + picture.getRotate(), turned == 90 || turned == 270);
            float before = picture.getScale();
            sender.received.clear();
            PanelHost.touch(window.findViewById(R.id.enlarge_view));
            assertNotNull("the enlarging reaches the sender", sender.await(9, 104, 5000));
            assertTrue("enlarged from " + before + " to " + picture.getScale(), picture.getScale() > before);
        }
    }
}
