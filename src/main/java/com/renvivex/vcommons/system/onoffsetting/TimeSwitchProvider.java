/*
 * Serves the task table through two URI forms: task for the whole table and task/N for one row by
 * _id. onCreate picks the database helper from a system property, and every later call uses that
 * helper. Insert, update and delete notify observers of the URI, and query registers that URI on
 * its cursor, so open cursors see the changes.
 */
package com.renvivex.vcommons.system.onoffsetting;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.renvivex.vcommons.data.SystemPropertyUtils;

import app.schedule.store.SwitchDbV6;
import app.schedule.store.SwitchDbV7;

public class TimeSwitchProvider extends ContentProvider {
    /**
     * Set in onCreate before any other call; every operation opens the database through it.
     */
    private SQLiteOpenHelper dbHelper;

    private final static String AUTHORITY = "com.renvivex.vcommons.onoffsetting";
    private final static String TASK = "task";
    private final static String TASK_ID = "task/#";

    private static final int INCOMING_TASK_MATCH = 1;
    private static final int INCOMING_TASK_ID_MATCH = 2;
    /**
     * Maps task to INCOMING_TASK_MATCH and task/# (digits only) to INCOMING_TASK_ID_MATCH; any
     * other URI gives NO_MATCH.
     */
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, TASK, INCOMING_TASK_MATCH);
        uriMatcher.addURI(AUTHORITY, TASK_ID, INCOMING_TASK_ID_MATCH);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {

            case INCOMING_TASK_MATCH:
                count = db.delete("task", selection, selectionArgs);
                break;

            case INCOMING_TASK_ID_MATCH:
                // Path segment 1 is the numeric id. For task/5 with selection "enabled=1", the
                // where clause becomes "_id=5 AND (enabled=1)"; with no selection it is just
                // "_id=5".
                String rowID = uri.getPathSegments().get(1);
                count = db.delete("task", TextUtils.isEmpty(selection) ? "_id=" + rowID : "_id=" + rowID
                        + " AND (" + selection + ")", selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Cannot delete from URL: " + uri);
        }
        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        switch (uriMatcher.match(uri)) {

            case INCOMING_TASK_MATCH:
                // The dir type is for the whole table; the item type below is for a single row.
                type = "vnd.android.cursor.dir/task";
                break;

            case INCOMING_TASK_ID_MATCH:
                type = "vnd.android.cursor.item/task";
                break;

            default:
                throw new IllegalArgumentException("Unknown URL");
        }

        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues _initialValues) {
        long rowID;
        // Copies the caller's values so the insert does not change them.
        ContentValues initialValues = new ContentValues(_initialValues);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (uriMatcher.match(uri) != INCOMING_TASK_MATCH) {
            throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }

        // The "message" column lets an empty value set still insert a row, with message null. A
        // negative id means the insert failed, and it is turned into an SQLException.
        rowID = db.insert("task", "message", initialValues);
        if (rowID < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }

        // Returns the row URI, for example task/12 for new row id 12, and notifies on that row
        // URI.
        Uri rowUri = ContentUris.withAppendedId(uri, rowID);
        getContext().getContentResolver().notifyChange(rowUri, null);

        return rowUri;
    }

    @Override
    public boolean onCreate() {
        // The property defaults to false, so when it is absent the SwitchDbV6 helper is used.
        if (SystemPropertyUtils.getBooleanProperty("persist.sys.support_reboot_task", false)) {
            dbHelper = new SwitchDbV7(getContext());
        } else {
            dbHelper = new SwitchDbV6(getContext());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case INCOMING_TASK_MATCH:
                qb.setTables(TASK);
                break;

            case INCOMING_TASK_ID_MATCH:
                qb.setTables(TASK);
                // For task/N the builder adds _id=N to the where clause, joined with AND to any
                // selection the caller passes.
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        // The notification URI ties this cursor to later notifyChange calls on the same URI.
        if (c != null) {
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        int mask = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (mask) {
            // Only the single-row form is accepted. The row is picked solely by the id in the
            // path, and selection and selectionArgs are not used. The table form throws
            // UnsupportedOperationException.
            case INCOMING_TASK_ID_MATCH:
                String id = uri.getPathSegments().get(1);
                count = db.update(TASK, values, "_id=" + Long.parseLong(id), null);
                break;
            default:
                throw new UnsupportedOperationException("Cannot update URL: "
                        + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }
}
