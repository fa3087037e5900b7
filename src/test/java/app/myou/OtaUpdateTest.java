package app.myou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemProperties;

import com.renvivex.libmyousdk.model.AppUpdateInfo;
import com.renvivex.libmyousdk.model.IUpdateInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.common.AppContextHolder;
import callback.UpdateCallback;
import download.DownloadManager;

/**
 * The OTA job through the update agent: the check against the update server (reached through the
 * setting), and the package download with the download engine, against a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtaUpdateTest {
    private static final byte[] PACKAGE = new byte[300_000];
    private static HttpServer server;
    private static final List<String> queries = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        for (int i = 0; i < PACKAGE.length; i++) {
            PACKAGE[i] = (byte) (i * 31);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/update", exchange -> {
            synchronized (queries) {
                queries.add(exchange.getRequestURI().getQuery());
            }
            String body = "{\"hasUpdate\":true,\"policyId\":\"p7\",\"versionCode\":\"2.0.1\","
                + "\"downloadUrl\":\"" + base() + "pkg/app.apk\",\"updateDesc\":\"fixes\"}";
            send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/pkg/app.apk", exchange -> send(exchange, 200, PACKAGE));
        server.createContext("/pkg/missing.apk", exchange -> send(exchange, 404, new byte[0]));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int code, byte[] body)
            throws java.io.IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static Application setUpAgent() {
        Application app = RuntimeEnvironment.getApplication();
        SystemProperties.set(config.AppContextHolder.SERVER_URL_PROPERTY, base());
        AppContextHolder.setContext(app);
        MYouUpdateAgent.getInstance().init(app, false, false);
        return app;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void checkFindsUpdateAndSendsStoredPolicyNext() throws Exception {
        setUpAgent();
        AtomicReference<Integer> result = new AtomicReference<>();
        AtomicReference<IUpdateInfo> info = new AtomicReference<>();
        MYouUpdateAgent.getInstance().checkUpdate("1.0.0", (code, updateInfo) -> {
            info.set(updateInfo);
            result.set(code);
        }, "00:11:22:33:44:55", "key1", null, null);
        waitFor(() -> result.get() != null);

        assertEquals(1, (int) result.get());
        AppUpdateInfo update = (AppUpdateInfo) info.get();
        assertEquals("2.0.1", update.getVersionCode());
        assertEquals(base() + "pkg/app.apk", update.getDownloadUrl());
        String first = queries.get(0);
        assertTrue(first, first.contains("appKey=key1") && first.contains("versionCode=1.0.0")
            && first.contains("platform=android_rom") && first.contains("deviceMac=00:11:22:33:44:55"));
        assertTrue(first, !first.contains("policyId"));

        result.set(null);
        MYouUpdateAgent.getInstance().checkUpdate("1.0.0", (code, updateInfo) -> result.set(code),
            "00:11:22:33:44:55", "key1", null, null);
        waitFor(() -> result.get() != null);
        assertTrue(queries.get(1), queries.get(1).contains("policyId=p7"));
    }

    private static class Recorder implements UpdateCallback {
        long started = -1;
        String path;
        Integer errorCode;

        @Override
        public void onStart(long fileSize) {
            started = fileSize;
        }

        @Override
        public void onProgress(long downloaded, long fileSize) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onFailure(int code, String message) {
            errorCode = code;
        }

        @Override
        public void onSuccess(String filePath) {
            path = filePath;
        }
    }

    @Test
    public void downloadSavesPackageAndReportsRequestError() throws Exception {
        Application app = setUpAgent();
        AppUpdateInfo info = new com.google.gson.Gson().fromJson(
            "{\"hasUpdate\":true,\"downloadUrl\":\"" + base() + "pkg/app.apk\"}", AppUpdateInfo.class);
        File target = new File(app.getFilesDir(), "ota/2.0.1.apk");

        Recorder ok = new Recorder();
        MYouUpdateAgent.getInstance().startDownload(info, target.getPath(), ok);
        waitFor(() -> ok.path != null || ok.errorCode != null);

        assertNull(ok.errorCode);
        assertEquals(target.getPath(), ok.path);
        assertEquals(PACKAGE.length, ok.started);
        assertArrayEquals(PACKAGE, Files.readAllBytes(target.toPath()));
        DownloadManager downloads = DownloadManager.getInstance();
        String id = downloads.getTaskId(info.getDownloadUrl(), target.getPath());
        assertNotNull(id);
        assertEquals(101, downloads.getStatus(id));

        AppUpdateInfo missing = new com.google.gson.Gson().fromJson(
            "{\"hasUpdate\":true,\"downloadUrl\":\"" + base() + "pkg/missing.apk\"}", AppUpdateInfo.class);
        Recorder failed = new Recorder();
        MYouUpdateAgent.getInstance().startDownload(missing, new File(app.getFilesDir(), "ota/x.apk").getPath(), failed);
        waitFor(() -> failed.path != null || failed.errorCode != null);
        assertEquals(Integer.valueOf(3), failed.errorCode);
    }
}
