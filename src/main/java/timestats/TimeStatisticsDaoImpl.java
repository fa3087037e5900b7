/*
 * Room DAO implementation over one RoomDatabase. Inserts and deletes go through adapters built
 * once in the constructor, and each runs in its own transaction. The two queries read columns by
 * name into new TimeStatistics objects. Each query closes its cursor and releases its pooled
 * statement in a finally block, even when reading fails.
 */
package timestats;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimeStatisticsDaoImpl implements TimeStatisticsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeStatistics> __insertionAdapterOfTimeStatistics;

  private final EntityDeletionOrUpdateAdapter<TimeStatistics> __deletionAdapterOfTimeStatistics;

  public TimeStatisticsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 3 follow the column list in the query: id, start_time, end_time.
    this.__insertionAdapterOfTimeStatistics = new EntityInsertionAdapter<TimeStatistics>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a second insert with an existing id overwrites that row's times instead
        // of failing.
        return "INSERT OR REPLACE INTO `time_statistics` (`id`,`start_time`,`end_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeStatistics value) {
        // A null id is bound as SQL NULL instead of throwing.
        if (value.mID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mID);
        }
        stmt.bindLong(2, value.mStartTime);
        stmt.bindLong(3, value.mEndTime);
      }
    };
    this.__deletionAdapterOfTimeStatistics = new EntityDeletionOrUpdateAdapter<TimeStatistics>(__db) {
      @Override
      public String createQuery() {
        // Rows match on id alone; the start and end times of the passed object are ignored, and no
        // matching row deletes nothing.
        return "DELETE FROM `time_statistics` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeStatistics value) {
        // In SQL, "id = NULL" is never true, so deleting an entity whose id is null removes no
        // row.
        if (value.mID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mID);
        }
      }
    };
  }

  /**
   * Empty because every column maps to a String or long that needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(TimeStatistics timeStatistics) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeStatistics.insert(timeStatistics);
      // Marks the transaction successful before endTransaction commits it; if the insert throws,
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TimeStatistics timeStatistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimeStatistics.handle(timeStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TimeStatistics> getAll() {
    final String _sql = "SELECT * FROM time_statistics";
    // Pooled statement with zero bind arguments; it must be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so SELECT * column order does not matter; a missing column
      // throws.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      // Sized to the row count so the list does not grow while filling.
      final List<TimeStatistics> _result = new ArrayList<TimeStatistics>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeStatistics _item;
        _item = new TimeStatistics();
        if (_cursor.isNull(_cursorIndexOfID)) {
          _item.mID = null;
        } else {
          _item.mID = _cursor.getString(_cursorIndexOfID);
        }
        _item.mStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
        _item.mEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TimeStatistics getById(final String id) {
    final String _sql = "SELECT * FROM time_statistics WHERE id = ?";
    // One bind argument, the id; a null id binds NULL and therefore matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final TimeStatistics _result;
      // Only the first row is read; an empty cursor gives null to the caller.
      if(_cursor.moveToFirst()) {
        _result = new TimeStatistics();
        if (_cursor.isNull(_cursorIndexOfID)) {
          _result.mID = null;
        } else {
          _result.mID = _cursor.getString(_cursorIndexOfID);
        }
        _result.mStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
        _result.mEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes so the statement can return to Room's pool.
      _statement.release();
    }
  }
}
