package cstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.renvivex.lib.cstoreupload.bean.UploadCloudResponseInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The IM SDK's file upload against a file store on this machine: the upload policy is asked with
 * the sign, the file is posted with the policy's headers and form fields, and the store's answer
 * (or its refusal) reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CStoreUploadTaskTest {
    private static HttpServer server;
    private static volatile String tacticSign;
    private static volatile String uploadToken;
    private static volatile String uploadBody;

    @BeforeClass
    public static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file/v1/upload/tactic/app", exchange -> {
            tacticSign = exchange.getRequestHeaders().getFirst("sign");
            send(exchange, "{\"error_code\":0,\"data\":{\"policyList\":[{\"uploadUrl\":\"" + base()
                    + "store\",\"headerFields\":[{\"key\":\"X-Token\",\"value\":\"t1\"}],"
                    + "\"formFields\":[{\"key\":\"key\",\"value\":\"k1\"}]}]}}");
        });
        server.createContext("/file/v1/upload/tactic/refused", exchange ->
                send(exchange, "{\"error_code\":40001,\"message\":\"bad sign\"}"));
        server.createContext("/store", exchange -> {
            uploadToken = exchange.getRequestHeaders().getFirst("X-Token");
            uploadBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            send(exchange, "{\"data\":{\"downloadUrl\":\"" + base() + "files/k1\",\"fileKey\":\"k1\",\"fileSize\":5}}");
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static class Recorder implements CStoreUploadListener {
        volatile UploadCloudResponseInfo response;
        volatile Integer failure;

        @Override
        public void onCstoreUploadSuccess(UploadCloudResponseInfo response) {
            this.response = response;
        }

        @Override
        public void onCstoreUploadFailed(int code) {
            failure = code;
        }

        @Override
        public void onCstoreUploadProgress(int progress) {
        }
    }

    private static File imageFile() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(file.toPath(), "IMAGE".getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void fileIsPostedWithThePolicyAndTheStoreAnswerArrives() throws Exception {
        Recorder recorder = new Recorder();
        new CStoreUploadTask(recorder).upload(base() + "file/v1/upload/tactic/app?StoreType=1",
                imageFile().getPath(), Collections.singletonMap("sign", "s1"));
        waitFor(() -> recorder.response != null || recorder.failure != null);

        assertNull(recorder.failure);
        assertEquals(base() + "files/k1", recorder.response.getData().getDownloadUrl());
        assertEquals("k1", recorder.response.getData().getFileKey());
        assertEquals("s1", tacticSign);
        assertEquals("t1", uploadToken);
        assertTrue(uploadBody, uploadBody.contains("name=\"key\"") && uploadBody.contains("k1")
                && uploadBody.contains("filename=\"photo.png\"") && uploadBody.contains("IMAGE"));
    }

    @Test
    public void refusedPolicyReportsTheStoreErrorCode() throws Exception {
        Recorder recorder = new Recorder();
        new CStoreUploadTask(recorder).upload(base() + "file/v1/upload/tactic/refused",
                imageFile().getPath(), Collections.singletonMap("sign", "wrong"));
        waitFor(() -> recorder.response != null || recorder.failure != null);

        assertEquals(Integer.valueOf(40001), recorder.failure);
        assertNull(recorder.response);
    }
}
