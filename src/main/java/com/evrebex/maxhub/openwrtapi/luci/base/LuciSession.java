/*
 * Talks JSON-RPC over HTTPS to a LuCI router: each call becomes a LuciRequest, is posted with
 * OkHttp to the /cgi-bin/luci/rpc/ path of one library, and the reply's id and result are copied
 * into a LuciResponse. Logging in posts the account and password to the auth library and stores
 * the returned result as a token. generateHttpUrl adds that token to every later URL. exec, get
 * and query each run checkLoginOrTimeout first, which logs in again when no token is held or the
 * last login is older than five minutes. The stored credentials are derived at construction from
 * built-in strings through AccountInfoUtil.
 */
package com.evrebex.maxhub.openwrtapi.luci.base;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import com.evrebex.maxhub.openwrtapi.luci.AccountInfoUtil;
import com.evrebex.maxhub.openwrtapi.luci.SSLFactoryUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LuciSession {
    private static final int LOGIN_TIMEOUT_MS = 3600 * 1000;
    /**
     * checkLoginOrTimeout compares the age of the last login against this value.
     */
    private static final int HALF_LOGIN_TIMEOUT_MS = 300 * 1000; // 5min
    String mAccount, mPassword;
    /**
     * Inputs that initAccountInfo turns into mAccount and mPassword; field initializers run before
     * the constructor body, so they are set when it reads them.
     */
    String mPasswordKeyCode = "pEDgvFWh\\hy/", mAccountKeyCode = "q\u007f+dvS//";
    private String mIp = DEFAULT_IP;
    /**
     * volatile so a token stored by one thread's login is visible to others; an empty string means
     * not logged in.
     */
    private volatile String mAuthToken = "";
    /**
     * Wall-clock time of the last login that produced a non-empty token; zero until then.
     */
    private volatile long mLastLoginTimeMs = 0;
    private OkHttpClient mClient;
    private Gson mGson;
    static final String mHttpsProtocol = "https://";
    /**
     * Prefix used by generateHttpUrl; postHttpsRequest sets it to the https value before every
     * post.
     */
    private String mTransferProtocol = mHttpsProtocol;
    public static final String DEFAULT_IP = "192.168.153.1";
    private final static String TAG = "LuciSession";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");


    public boolean login() {
        return login(mAccount, mPassword);
    }

    /**
     * Returns false when the post fails or the reply has no result, and otherwise returns true. An
     * empty result still returns true but leaves the token and login time unchanged, because
     * onLoginSuccess ignores empty strings.
     */
    public boolean login(String account, String password) {
        LuciRequest req = generateLuciRequest(Method.LOGIN, account, password);
        // The URL still carries any previous token, since generateHttpUrl appends mAuthToken
        // whenever it is non-empty.
        LuciResponse resp = postHttpsRequest(mIp, Library.AUTH, req);
        if (resp == null || resp.getResult() == null) {
            return false;
        }
        onLoginSuccess(resp.getResult().toString());

        Log.i(TAG, "login success!");
        return true;
    }

    /**
     * Credentials are derived first. The client uses a 10 s connect timeout, a read timeout of 0
     * (no limit in OkHttp) and no automatic retry, with SSL settings taken from SSLFactoryUtil.
     */
    public LuciSession(String ip) {
        initAccountInfo(mAccountKeyCode, mPasswordKeyCode);

        SSLFactoryUtil sslFactoryUtil = new SSLFactoryUtil();
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .hostnameVerifier(sslFactoryUtil.getHostnameVerifier())
                .sslSocketFactory(sslFactoryUtil.getSSLContext().getSocketFactory(), sslFactoryUtil.getTrustManager())
                .build();
        mGson = new Gson();
        // Replaces the DEFAULT_IP value set by the field initializer.
        mIp = ip;
    }

    private void checkLoginOrTimeout() {
        long now = System.currentTimeMillis();
        // Example: after a login at t=0, a call at t=300001 ms sees an age above 300000 and logs
        // in again, while a call at exactly 300000 does not. The login result is not checked here,
        // so the caller's request goes out either way.
        if (!isLogined() || (now - mLastLoginTimeMs) > HALF_LOGIN_TIMEOUT_MS) {
            login();
        }
    }

    /**
     * Builds the protocol prefix, the ip, the rpc path and the library name, and adds an auth
     * query parameter only while a token is held.
     */
    private String generateHttpUrl(String ip, @Library String library) {
        StringBuilder sb = new StringBuilder();
        sb.append(mTransferProtocol);
        sb.append(ip);
        sb.append("/cgi-bin/luci/rpc/").append(library);
        if (!TextUtils.isEmpty(mAuthToken)) {
            sb.append("?auth=").append(mAuthToken);
        }
        return sb.toString();
    }

    private LuciRequest generateLuciRequest(@Method String method, String... params) {
        // Every request carries id 1, and the set is sized to the argument count, or 0 for a null
        // array.
        LuciRequest res = new LuciRequest(1, method, new LinkedHashSet<>(params == null ? 0 : params.length));
        Collections.addAll(res.mParams, params);
        return res;
    }

    /**
     * Each string passes through AccountInfoUtil.encrypt, is Base64-decoded with default flags and
     * then goes through encryptPower with 2. The resulting bytes become a String in the platform
     * default charset.
     */
    private void initAccountInfo(String acc, String pass) {
        byte[] accBin = Base64.decode(AccountInfoUtil.encrypt(acc.getBytes()), Base64.DEFAULT);
        mAccount = new String(AccountInfoUtil.encryptPower(2, accBin));
        byte[] passBin = Base64.decode(AccountInfoUtil.encrypt(pass.getBytes()), Base64.DEFAULT);
        mPassword = new String(AccountInfoUtil.encryptPower(2, passBin));
    }

    private void onLoginSuccess(String token) {
        // TextUtils.isEmpty also covers null, so a null or empty token keeps the previous token
        // and timestamp.
        if (!TextUtils.isEmpty(token)) {
            mAuthToken = token;
            mLastLoginTimeMs = System.currentTimeMillis();
        }
    }


    /**
     * Returns null on any exception, such as a network error, a body that is not JSON or a missing
     * or non-numeric id. A JSON-null result yields a response whose result is null, and getString
     * turns other non-string results into their text form.
     */
    @Nullable
    private LuciResponse postHttpsRequest(String ip, @Library String library, LuciRequest request) {
        mTransferProtocol = mHttpsProtocol;
        Log.d(TAG, "postHttpsRequest ip:" + ip + "  location:" + library + "   request:" + request.toString());
        try {
            String result = postRequest(ip, library, request);
            Log.d(TAG, "postHttpsRequest result:" + result);
            if (result == null) {
                Log.e(TAG, "null");
            }

            JSONObject obj = new JSONObject(result);
            Log.e(TAG, "lll");
            LuciResponse response = new LuciResponse();
            response.setId(obj.getInt("id"));
            response.setResult(obj.isNull("result") ? null : obj.getString("result"));
            return response;
        } catch (Exception e) {
            Log.e(TAG, "postHttpsRequest IOException:" + e.getMessage());
            return null;
        }
    }

    /**
     * The body is the Gson form of the request, and the response body is returned whatever the
     * HTTP status. Connect and read failures surface as IOException.
     */
    private String postRequest(String ip, @Library String library, LuciRequest request) throws IOException {
        Log.d(TAG, "postRequest mTransferProtocol:" + mTransferProtocol);
        String url = generateHttpUrl(ip, library);
        String json = mGson.toJson(request);
        RequestBody body = RequestBody.create(JSON, json);
        Request req = new Request.Builder().url(url).post(body).build();
        Response resp = mClient.newCall(req).execute();
        String respBody = resp.body().string();
        Log.d(TAG, "postRequest result:" + respBody);
        Log.d(TAG, "postRequest success");
        return respBody;
    }

    /**
     * Calls exec on the sys library and returns the trimmed result, or null when the post failed
     * or the result was null. Callers treat null as failure. Being synchronized, exec calls on one
     * session run one at a time, including their login check.
     */
    public synchronized String exec(String... args) {
        checkLoginOrTimeout();
        LuciRequest req = generateLuciRequest(Method.EXEC, args);
        LuciResponse resp = postHttpsRequest(mIp, Library.SYS, req);
        if (resp == null || resp.getResult() == null) {
            return null;
        }
        return resp.getResult().trim();
    }

    public LuciResponse get(String... args) {
        checkLoginOrTimeout();
        LuciRequest req = generateLuciRequest(Method.GET, args);
        return postHttpsRequest(mIp, Library.UCI, req);
    }

    /**
     * Checks only that a token is present, not how old it is.
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(mAuthToken);
    }

    /**
     * Clears only the local token: no request is sent and the login time stays, so the next call
     * logs in again.
     */
    public boolean logout() {
        mAuthToken = "";
        return true;
    }

    /**
     * Same flow as get, but calls the foreach method of the uci library.
     */
    public LuciResponse query(String... args) {
        checkLoginOrTimeout();
        LuciRequest req = generateLuciRequest(Method.FOREACH, args);
        return postHttpsRequest(mIp, Library.UCI, req);
    }

    public void reset() {
        // Pipes y to answer the firstboot confirmation prompt, and the output is discarded.
        exec("echo y | firstboot");
    }
}
