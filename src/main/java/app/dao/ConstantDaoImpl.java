/*
 * Reads one row from the constant table by its ID column and copies its ID and CONTENT columns
 * into a new AuthChallenge. It returns null when no row matches. Each call takes a pooled Room
 * query and checks that it is not inside a suspending transaction. It releases both the cursor and
 * the query in a finally block, so a failed read still returns them.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import auth.AuthChallenge;

import java.util.Collections;
import java.util.List;

public final class ConstantDaoImpl implements ConstantDao {
    private final RoomDatabase database;

    public ConstantDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public AuthChallenge getConstant(String str) {
        // Query arguments are 1-based. A null name binds SQL NULL, which equals no row, so the
        // result is then null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM constant WHERE ID = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ID");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "CONTENT");
            AuthChallenge authChallengeEntity = null;
            // Only the first matching row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                authChallengeEntity = new AuthChallenge();
                authChallengeEntity.text = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                authChallengeEntity.data = query.isNull(columnIndexOrThrow2) ? null : query.getBlob(columnIndexOrThrow2);
            }
            return authChallengeEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public static List<Object> emptyList() {
        return Collections.emptyList();
    }
}
