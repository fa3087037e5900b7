/*
 * Supplies the two keys from the auth record for the current GMT day, through a lazily created
 * singleton. fetchAuthInfo looks the day up in an in-memory cache, then in the database, then in
 * the database for the previous day. It reports an error if all of these fail and caches the
 * result. The key getters run the chosen record's iv and key fields through CryptoUtils.decrypt.
 */
package cast.auth;

import android.util.SparseArray;

import auth.AuthInfo;

import com.evrebex.libcast.data.CastDatabase;
import com.evrebex.libcast.utils.CryptoUtils;
import com.evrebex.libcast.utils.exception.ExceptionType;

import log.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import report.ErrorEvent;
import report.ErrorReporter;

public class AuthInfoCache {
    
    private static volatile AuthInfoCache instance;
    
    private final SimpleDateFormat dateFormat;
    
    private final SimpleDateFormat timestampFormat;
    
    /**
     * Keyed by the day as an eight-digit yyyyMMdd integer; entries are never removed.
     */
    private final SparseArray<AuthInfo> authCache;
    
    private AuthInfoCache() {
        dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // GMT makes the day key independent of the device's time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        timestampFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        authCache = new SparseArray<>(3);
    }
    
    private AuthInfo fetchAuthInfo() {
        GregorianCalendar calendar = new GregorianCalendar();
        int today = Integer.parseInt(dateFormat.format(calendar.getTime()));
        Logger.debug("CastDatabaseUtils", "getAuthInfo GMT time:" + timestampFormat.format(calendar.getTime()));
        AuthInfo authInfo = authCache.get(today);
        if (authInfo != null) {
            Logger.debug("CastDatabaseUtils", "getAuthInfo return1:" + authInfo);
            return authInfo;
        }
        authInfo = CastDatabase.getInstance().getAuthInfoDao().getSignature(today);
        if (authInfo == null) {
            // Fall back to the previous day's entry
            calendar.add(Calendar.DATE, -1);
            // The record is then cached under the previous day's key, so later calls on the same
            // day miss the cache for today and query the database again.
            today = Integer.parseInt(dateFormat.format(calendar.getTime()));
            authInfo = CastDatabase.getInstance().getAuthInfoDao().getSignature(today);
        }
        if (authInfo == null) {
            ErrorReporter.getInstance().report(new ErrorEvent(
                    new Throwable("get auth info error for unknown reason"),
                    ExceptionType.NOTIFY_FOREGROUND));
        }
        authCache.put(today, authInfo);
        Logger.debug("CastDatabaseUtils", "getAuthInfo return2:" + authInfo);
        return authInfo;
    }
    
    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static AuthInfoCache getInstance() {
        if (instance == null) {
            synchronized (AuthInfoCache.class) {
                if (instance == null) {
                    instance = new AuthInfoCache();
                }
            }
        }
        return instance;
    }
    
    /**
     * Fetches on every call; a null record from fetchAuthInfo makes the field access throw.
     */
    public byte[] getPrimaryKey() {
        return CryptoUtils.decrypt(fetchAuthInfo().iv);
    }
    
    public int getTodayDate() {
        Calendar calendar = new GregorianCalendar();
        return Integer.parseInt(dateFormat.format(calendar.getTime()));
    }
    
    public byte[] getSecondaryKey() {
        return CryptoUtils.decrypt(fetchAuthInfo().key);
    }
}
