/*
 * Turns text into a QR code bitmap. The public entry points build an encoder hint table and hand
 * it, with the colors and size, to an AsyncTask that encodes the text and paints the pixels on the
 * thread pool. The result reaches a QrCodeCallback on the main thread, and an encoding failure
 * delivers null rather than throwing.
 */
package com.renvivex.obvara.server.module.base.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

import app.qrcode.QrCodeWriter;

public abstract class QrCodeUtils {

    public static String PIN_CODE_QUERY = "?pinCode=";

    public static void generateQrCode(String content, int width, int height, int foregroundColor, QrCodeCallback callback) {
        // Uses error correction level "H", a margin of "0", no charset hint and a transparent
        // background.
        generateQrCodeWithOptions(content, width, height, null, "H", "0", foregroundColor, Color.TRANSPARENT, callback);
    }

    public static void generateQrCodeDefault(String content, int width, int height, QrCodeCallback callback) {
        // Same as generateQrCode, but the modules are always white.
        generateQrCodeWithOptions(content, width, height, null, "H", "0", Color.WHITE, Color.TRANSPARENT, callback);
    }

    /**
     * Produces the bitmap off the main thread and delivers it through callback. Empty content or a
     * zero or negative size returns at once, and callback is never called. Null or empty charset, level or
     * margin leaves that hint out.
     */
    public static void generateQrCodeWithOptions(String content, int width, int height, String charset, String errorCorrectionLevel, String margin, int foregroundColor, int bgColor, QrCodeCallback callback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        // Only hints that were given are put, so any that are absent fall back to the writer's own
        // defaults.
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        if (!TextUtils.isEmpty(charset)) {
            hints.put(EncodeHintType.CHARACTER_SET, charset);
        }
        if (!TextUtils.isEmpty(errorCorrectionLevel)) {
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        GenerateQrTask task = new GenerateQrTask(content, BarcodeFormat.QR_CODE, width, height, foregroundColor, bgColor, hints, callback);
        // Runs on the shared thread pool, so several codes can be built at once instead of queuing
        // on AsyncTask's serial default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Holds one request. Its fields are set once in the constructor and then read from both the
     * background thread and the main thread.
     */
    public static class GenerateQrTask extends AsyncTask<Void, Void, Bitmap> {

        private String content;
        private BarcodeFormat format;
        private int width;
        private int height;
        private Hashtable hints;
        private QrCodeCallback callback;

        private int foregroundColor;
        private int backgroundColor;

        public GenerateQrTask(String content, BarcodeFormat format, int width, int height, int foregroundColor, int bgColor, Hashtable hints, QrCodeCallback callback) {
            this.content = content;
            this.format = format;
            this.width = width;
            this.height = height;
            this.hints = hints;
            this.callback = callback;

            this.foregroundColor = foregroundColor;
            this.backgroundColor = bgColor;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return generateBitmap();
        }

        protected Bitmap generateBitmap() {
            try {
                QrCodeWriter writer = new QrCodeWriter();
                BitMatrix m = writer.encode(content, format, width, height, hints);
                // Row-major ARGB buffer: with width 200, module (3, 2) lands at index 2 * 200 + 3
                // = 403.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // A set module gets the foreground color and every other pixel gets the
                        // background color, so a transparent background leaves those pixels
                        // see-through.
                        if (m.get(x, y)) {
                            pixels[y * width + x] = foregroundColor;
                        } else {
                            pixels[y * width + x] = backgroundColor;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so the callback may touch views directly. The callback also
            // receives null after a failure.
            deliverBitmap(bitmap);
        }

        protected void deliverBitmap(Bitmap bitmap) {
            callback.onBitmapReady(bitmap);
        }
    }

    public interface QrCodeCallback {
        void onBitmapReady(Bitmap bitmap);
    }

}
