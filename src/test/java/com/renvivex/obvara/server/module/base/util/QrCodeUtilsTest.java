package com.renvivex.obvara.server.module.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The QR code the home view shows: rendered off the main thread, delivered on it, and readable. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void generatedCodeReadsBackAsTheUrl() throws Exception {
        String url = "http://panel.example/join" + QrCodeUtils.PIN_CODE_QUERY + "123456";
        Bitmap[] result = new Bitmap[1];
        QrCodeUtils.generateQrCode(url, 240, 240, Color.BLACK, bitmap -> result[0] = bitmap);
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = result[0];
        assertNotNull(bitmap);
        assertEquals(240, bitmap.getWidth());

        int[] pixels = new int[240 * 240];
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        for (int i = 0; i < pixels.length; i++) {
            // The background is transparent; on screen it shows as the light view behind it.
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = Color.WHITE;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        String text = new QRCodeReader()
            .decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE))
            .getText();
        assertEquals(url, text);
    }
}
