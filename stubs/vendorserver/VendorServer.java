/*
 * Stand-in for the vendor's servers that the app names by host (none of them can be reached from
 * here): one local HTTP server (the JDK's com.sun.net.httpserver) that serves them all, each at the
 * paths the app asks for. The app is pointed at it through one setting per server (see the README).
 * - Licence servers (the code register and the licence activation): always refuse, in the answer
 *   forms the registers read; nothing is ever activated.
 * - Update server: offers the newest build put into update/<appKey>/ (named <version>.<ext>) when it
 *   is newer than the version asking, and serves it for download.
 * - Analytics strategy and report servers: the strategy names this server's report address; the
 *   report server keeps each report in received/report/.
 * - Log report upload server: hands out an upload policy, keeps the uploaded file in received/logs/
 *   and answers the feedback code, written beside it.
 * - Remote Config: hands out the values put into remote-config/ (one file a key, named <key>.json).
 * Licence requests are written to received/licence.log.
 */
package vendorserver;

import activate.DesCipher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class VendorServer {
    /** The code register's refusal: the serial code is not one it issued. */
    private static final int CODE_INVALID = 39;
    /** The licence server's refusal: no licence configuration for this software. */
    private static final String LICENSE_CONFIG_NOT_EXIST = "005004";

    private static final String CODE_REGISTER_KEY = "CHANGEME";
    private static final String REPORT_PATH = "/agent/api/app/v2/report";

    private final File dir;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger count = new AtomicInteger();

    private VendorServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/link/api/v1/register", this::codeRegister);
        server.createContext("/api/v1/register", this::codeRegister);
        server.createContext("/licenseAdmin/api/v1/activate", this::licenseActivate);
        server.createContext("/api/v1/update", this::updateCheck);
        server.createContext("/download/", exchange -> sendFile(exchange, new File(dir, "update"), "/download/"));
        server.createContext("/buz/strategy/ip", this::reportStrategy);
        server.createContext(REPORT_PATH, this::report);
        server.createContext("/api/v1/fileStore/getSimpleFileUploadPolicy", this::uploadPolicy);
        server.createContext("/upload/", this::upload);
        server.createContext("/api/v1/fileStore/notifyCstoreUploadResult", this::uploadNotified);
        server.createContext("/api/v1/log/report", this::logReport);
        server.createContext("/remoteconfig/fetch", this::remoteConfig);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "VendorServer");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts the servers on a free port of 127.0.0.1, keeping their files under dir. */
    public static VendorServer start(File dir) throws IOException {
        VendorServer vendorServer = new VendorServer(dir);
        new File(dir, "update").mkdirs();
        new File(dir, "remote-config").mkdirs();
        new File(dir, "received").mkdirs();
        vendorServer.server.start();
        return vendorServer;
    }

    /** The servers' address, "http://127.0.0.1:port". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public File dir() {
        return dir;
    }

    public void stop() {
        server.stop(0);
    }

    // The code register (its paths: the register itself, /generateCheckCode, /getActiveValueByKey
    // and /store), answering {"statusCode", "data", "message"}.
    private void codeRegister(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String op = path.substring(exchange.getHttpContext().getPath().length());
        String body = readBody(exchange);
        JSONObject answer = new JSONObject();
        try {
            if ("/generateCheckCode".equals(op)) {
                answer.put("statusCode", 200).put("data", newCode(8));
            } else if (op.isEmpty()) {
                String request = new JSONObject(body).optString("authRequestString");
                String[] fields = decodeAuthRequest(request);
                if (fields == null) {
                    answer.put("statusCode", 400).put("message", "unreadable register request");
                } else {
                    log("register serial " + fields[1] + " mac " + fields[2] + ": refused (" + CODE_INVALID + ")");
                    answer.put("statusCode", 200).put("data", encodeAuthResponse(CODE_INVALID, ""));
                }
            } else if ("/getActiveValueByKey".equals(op)) {
                log("activation status asked: none kept");
                answer.put("statusCode", 404).put("message", "no activation for this key");
            } else {
                log("activation store refused");
                answer.put("statusCode", 403).put("message", "nothing is activated here");
            }
        } catch (JSONException e) {
            send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendJson(exchange, answer);
    }

    /** The request's fields (check code, serial code, MAC address, remark), or null. */
    private static String[] decodeAuthRequest(String request) {
        if (request == null || !request.startsWith("02")) {
            return null;
        }
        byte[] plain = DesCipher.decryptBase64(request.substring(2), CODE_REGISTER_KEY);
        if (plain == null) {
            return null;
        }
        ByteBuffer in = ByteBuffer.wrap(plain).order(ByteOrder.LITTLE_ENDIAN);
        String[] fields = new String[4];
        for (int i = 0; i < fields.length; i++) {
            if (in.remaining() < 4) {
                return null;
            }
            int length = in.getInt();
            if (length < 0 || length > in.remaining()) {
                return null;
            }
            byte[] field = new byte[length];
            in.get(field);
            fields[i] = new String(field, StandardCharsets.US_ASCII);
        }
        return fields;
    }

    private static String encodeAuthResponse(int status, String remark) {
        byte[] text = remark.getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(8 + text.length).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(status).putInt(text.length).put(text);
        return DesCipher.encryptToBase64(out.array(), CODE_REGISTER_KEY);
    }

    // The licence activation (/sign), a signed form, answering {"code", "message", "data"}.
    private void licenseActivate(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseQuery(readBody(exchange));
        String code;
        String message;
        if (form.getOrDefault("mac", "").isEmpty()) {
            code = "005002";
            message = "MAC address is empty";
        } else if (form.getOrDefault("softwareCode", "").isEmpty()) {
            code = "005003";
            message = "software code is empty";
        } else if (form.getOrDefault("version", "").isEmpty()) {
            code = "005007";
            message = "version is empty";
        } else if (form.getOrDefault("sign", "").isEmpty()) {
            code = "005008";
            message = "sign is empty";
        } else {
            code = LICENSE_CONFIG_NOT_EXIST;
            message = "no licence configuration for " + form.get("softwareCode");
        }
        log("licence " + form.get("softwareCode") + " mac " + form.get("mac") + ": refused (" + code + ")");
        try {
            sendJson(exchange, new JSONObject().put("code", code).put("message", message).put("data", ""));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    // The update check: the newest build offered for the app key, if newer than versionCode.
    private void updateCheck(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String appKey = query.getOrDefault("appKey", "");
        File[] builds = appKey.isEmpty() || appKey.contains("..") ? null
                : new File(new File(dir, "update"), appKey).listFiles(File::isFile);
        File newest = null;
        if (builds != null) {
            for (File build : builds) {
                if (!build.getName().startsWith(".") && (newest == null
                        || compareVersions(version(build), version(newest)) > 0)) {
                    newest = build;
                }
            }
        }
        JSONObject answer = new JSONObject();
        try {
            if (newest != null && compareVersions(version(newest), query.getOrDefault("versionCode", "")) > 0) {
                answer.put("hasUpdate", true)
                        .put("policyId", appKey + "-" + version(newest))
                        .put("versionCode", version(newest))
                        .put("updateDesc", "Build " + newest.getName())
                        .put("downloadUrl", url() + "/download/" + appKey + "/" + newest.getName())
                        .put("fileMd5", md5(newest));
            } else {
                answer.put("hasUpdate", false);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        sendJson(exchange, answer);
    }

    private static String version(File build) {
        String name = build.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Compares versions part by part ("1.10" after "1.9"); a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] left = a.split("[^0-9]+");
        String[] right = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long r = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (l != r) {
                return Long.compare(l, r);
            }
        }
        return 0;
    }

    // The analytics strategy: where this app's reports go.
    private void reportStrategy(HttpExchange exchange) throws IOException {
        readBody(exchange);
        try {
            sendJson(exchange, new JSONObject().put("code", 200).put("data", url() + REPORT_PATH));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    // The analytics report server: each report is kept as it came.
    private void report(HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        write(new File(dir, "received/report/" + stamp() + ".json"), body.getBytes(StandardCharsets.UTF_8));
        try {
            sendJson(exchange, new JSONObject().put("code", 0).put("message", "ok"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    // The log upload: a policy naming a file key and where to PUT the file.
    private void uploadPolicy(HttpExchange exchange) throws IOException {
        String suffix = ".zip";
        try {
            suffix = new JSONObject(readBody(exchange)).optString("keySuffix", suffix);
            String key = "log-" + stamp() + suffix.replaceAll("[^A-Za-z0-9.]", "");
            JSONObject policy = new JSONObject()
                    .put("httpMethod", "PUT")
                    .put("uploadUrl", url() + "/upload/" + key)
                    .put("needCallServer", true)
                    .put("keyInfoFields", new JSONArray().put(new JSONObject().put("name", "fileKey").put("value", key)));
            sendJson(exchange, new JSONObject().put("status", "0").put("data", policy));
        } catch (JSONException e) {
            sendJson(exchange, error("unreadable policy request"));
        }
    }

    // Uploaded files: PUT keeps one in received/logs/, GET hands it back.
    private void upload(HttpExchange exchange) throws IOException {
        File logs = new File(dir, "received/logs");
        if (!"PUT".equals(exchange.getRequestMethod())) {
            sendFile(exchange, logs, "/upload/");
            return;
        }
        String key = exchange.getRequestURI().getPath().substring("/upload/".length());
        if (key.isEmpty() || key.contains("/") || key.contains("..")) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            write(new File(logs, key), in.readAllBytes());
        }
        send(exchange, 200, "text/plain", new byte[0]);
    }

    private void uploadNotified(HttpExchange exchange) throws IOException {
        try {
            String key = new JSONObject(readBody(exchange)).optString("fileKey");
            if (key.isEmpty() || key.contains("/") || !new File(dir, "received/logs/" + key).isFile()) {
                sendJson(exchange, error("no uploaded file " + key));
                return;
            }
            JSONObject uploaded = new JSONObject().put("fileKey", key).put("downloadUrl", url() + "/upload/" + key);
            sendJson(exchange, new JSONObject().put("status", "0").put("data", uploaded));
        } catch (JSONException e) {
            sendJson(exchange, error("unreadable notification"));
        }
    }

    // The log report: a feedback code for an uploaded file, written beside it.
    private void logReport(HttpExchange exchange) throws IOException {
        try {
            JSONObject report = new JSONObject(readBody(exchange));
            String key = report.optString("fileKey");
            if (key.isEmpty() || key.contains("/") || !new File(dir, "received/logs/" + key).isFile()) {
                sendJson(exchange, error("no uploaded file " + key));
                return;
            }
            String code = newCode(8);
            report.put("feedbackCode", code);
            write(new File(dir, "received/logs/" + key + ".json"), report.toString(2).getBytes(StandardCharsets.UTF_8));
            sendJson(exchange, new JSONObject().put("status", "0").put("data", code));
        } catch (JSONException e) {
            sendJson(exchange, error("unreadable report"));
        }
    }

    // Remote Config: {"entries": {key: value}} from the files in remote-config/.
    private void remoteConfig(HttpExchange exchange) throws IOException {
        readBody(exchange);
        JSONObject entries = new JSONObject();
        File[] files = new File(dir, "remote-config").listFiles(File::isFile);
        try {
            if (files != null) {
                for (File file : files) {
                    if (!file.getName().startsWith(".")) {
                        entries.put(version(file), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    }
                }
            }
            sendJson(exchange, new JSONObject().put("entries", entries));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("status", "1").put("errCode", "400").put("errMsg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves a file under root at the request path less prefix; a "Range: bytes=N-" resumes. */
    private static void sendFile(HttpExchange exchange, File root, String prefix) throws IOException {
        String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(prefix.length()), "UTF-8");
        File file = new File(root, name);
        if (name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        long offset = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            offset = Math.min(Long.parseLong(range.substring(6, range.length() - 1)), file.length());
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + offset + "-" + (file.length() - 1) + "/" + file.length());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(range == null ? 200 : 206, file.length() - offset == 0 ? -1 : file.length() - offset);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(offset);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseQuery(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static void sendJson(HttpExchange exchange, JSONObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String newCode(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    private String stamp() {
        return new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ROOT).format(new Date()) + "-" + count.incrementAndGet();
    }

    private synchronized void log(String line) throws IOException {
        File file = new File(dir, "received/licence.log");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((new Date() + " " + line + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private static String md5(File file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
