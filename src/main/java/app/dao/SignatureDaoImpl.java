/*
 * Fetches the row of the data table whose ID equals the given integer. It maps the ID, SIG, PEM
 * and DIGEST columns onto the appId, key, iv and token fields of a new AuthInfo. It returns null
 * when no row matches. The cursor and the pooled query are released in a finally block whether or
 * not reading succeeds.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import auth.AuthInfo;

import java.util.Collections;
import java.util.List;

public final class SignatureDaoImpl implements SignatureDao {
    private final RoomDatabase database;

    public SignatureDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public AuthInfo getSignature(int appId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM data WHERE ID = ?", 1);
        // SQLite statements bind integers through bindLong, so the int is widened to long.
        acquire.bindLong(1, (long) appId);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        AuthInfo authInfo = null;
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ID");
            // getColumnIndexOrThrow throws if any of these four columns is missing, before any row
            // is read.
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "SIG");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "PEM");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "DIGEST");
            if (query.moveToFirst()) {
                authInfo = new AuthInfo();
                authInfo.appId = query.getInt(columnIndexOrThrow);
                // An SQL NULL in a blob or text column stays a Java null. ID is read as a
                // primitive int without such a check.
                if (query.isNull(columnIndexOrThrow2)) {
                    authInfo.key = null;
                } else {
                    authInfo.key = query.getBlob(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    authInfo.iv = null;
                } else {
                    authInfo.iv = query.getBlob(columnIndexOrThrow3);
                }
                authInfo.token = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
            }
            return authInfo;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public static List<Object> emptyList() {
        return Collections.emptyList();
    }
}
