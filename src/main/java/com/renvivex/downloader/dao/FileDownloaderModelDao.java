/*
 * Uses greenDAO to store TransferRecord objects in the db_file_downloader_info table, which has
 * six columns. Writes go through bindValues into two identical binders, and reads go through
 * readEntity and readKey. The key is the record's title string, not the SQLite row id. The
 * column-to-accessor mapping is DOWNLOAD_ID from getTitle, URL from getUrl, PATH from getDigest,
 * SIZE from getSize, STATE from getCount and DOWNLOAD_SIZE from getOffset, and every binder and
 * reader keeps this order.
 */
package com.renvivex.downloader.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import info.TransferRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import session.DaoSession;

public class FileDownloaderModelDao extends AbstractDao {

	public static final String TABLENAME = "db_file_downloader_info";

	/**
	 * Ordinals 0 to 5 must match the column order in createTable, the bind indexes and the cursor
	 * offsets in readEntity.
	 */
	public static class Properties {
		/**
		 * The true flag marks this property as the primary key, matching the DOWNLOAD_ID column
		 * declaration.
		 */
		public final static Property downloadId = new Property(0, String.class,
				"downloadId", true, "DOWNLOAD_ID");
		public final static Property url = new Property(1,
				String.class, "url", false, "URL");
		public final static Property path = new Property(2,
				String.class, "path", false, "PATH");
		public final static Property size = new Property(3,
				long.class, "size", false, "SIZE");
		public final static Property state = new Property(4,
				int.class, "state", false, "STATE");
		public final static Property downloadSize = new Property(5,
				long.class, "downloadSize", false, "DOWNLOAD_SIZE");
	}

	public FileDownloaderModelDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// The three numeric columns are NOT NULL and the key is TEXT PRIMARY KEY NOT NULL, so a
		// record with a null title cannot be inserted.
		db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\""
				+ " (" +
				"\"DOWNLOAD_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0:
																// downloadId
				"\"URL\" TEXT," + // 1: url
				"\"PATH\" TEXT," + // 2: path
				"\"SIZE\" INTEGER NOT NULL ," + // 3: size
				"\"STATE\" INTEGER NOT NULL ," + // 4: state
				"\"DOWNLOAD_SIZE\" INTEGER NOT NULL );"); // 5: downloadsize
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists, dropping a table that is not there is not an error.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\""
				+ TABLENAME + "\"";
		db.execSQL(sql);
	}

	@Override
	protected Object updateKeyAfterInsert(Object entity, long rowId) {
		// The key is the title text, so the rowId SQLite returns is not used.
		return getKeyFromEntity((TransferRecord) entity, rowId);
	}

	protected final void bindValuesTo(SQLiteStatement stmt, TransferRecord entity) {
		// Clearing first matters: a skipped null field would otherwise keep the value bound for
		// the previous entity when the statement is reused.
		stmt.clearBindings();
		String downloadId = entity.getTitle();
		if (downloadId != null) {
			// Bind indexes are 1-based, one above the Properties ordinals: ordinal 0 binds at 1,
			// and ordinal 5 at 6.
			stmt.bindString(1, downloadId);
		}

		String url = entity.getUrl();
		if (url != null) {
			stmt.bindString(2, url);
		}

		String path = entity.getDigest();
		if (path != null) {
			stmt.bindString(3, path);
		}
		stmt.bindLong(4, entity.getSize());
		// getCount fills STATE and getOffset fills DOWNLOAD_SIZE; readEntity reads them back from
		// offsets 4 and 5.
		stmt.bindLong(5, entity.getCount());
		stmt.bindLong(6, entity.getOffset());
	}

	/**
	 * Same mapping as bindValuesTo for the DatabaseStatement type, so change both together.
	 */
	protected final void bindValuesToStatement(DatabaseStatement stmt, TransferRecord entity) {
		stmt.clearBindings();
		String downloadId = entity.getTitle();
		if (downloadId != null) {
			stmt.bindString(1, downloadId);
		}

		String url = entity.getUrl();
		if (url != null) {
			stmt.bindString(2, url);
		}

		String path = entity.getDigest();
		if (path != null) {
			stmt.bindString(3, path);
		}
		stmt.bindLong(4, entity.getSize());
		stmt.bindLong(5, entity.getCount());
		stmt.bindLong(6, entity.getOffset());
	}

	public String getDownloadId(TransferRecord entity) {
		if (entity != null) {
			return entity.getTitle();
		} else {
			return null;
		}
	}

	@Override
	public TransferRecord readEntity(Cursor cursor, int offset) {
		TransferRecord entity;
		// offset is where this entity's columns start in the cursor row, so the six values are
		// read from offset to offset+5 and passed in column order. Nulls are kept only for the
		// three text columns.
		entity = new TransferRecord(
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // downloadId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
				cursor.getLong(offset + 3), // file size
				cursor.getInt(offset + 4), // state
				cursor.getLong(offset + 5)// download size
		);
		return entity;
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
        // Only column 0, the title key, is read.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

	protected final String getKeyFromEntity(TransferRecord entity,
			long rowId) {
		return entity.getTitle();
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, Object entity) {
		// The entity is cast without a check, so anything other than a TransferRecord throws
		// ClassCastException.
		bindValuesTo(stmt, (TransferRecord)entity);
	}

	@Override
	protected void bindValues(DatabaseStatement stmt, Object entity) {
		bindValuesToStatement(stmt, (TransferRecord)entity);
	}

	@Override
	public Object getKey(Object entity) {
		return getDownloadId((TransferRecord)entity);
	}

	@Override
	public boolean hasKey(Object entity) {
		// A record counts as having a key only when its title is non-null.
		return getDownloadId((TransferRecord) entity) != null;
	}

	@Override
	public void readEntity(Cursor cursor, Object entity, int offset) {
		TransferRecord record = (TransferRecord) entity;
		record.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		record.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		record.setDigest(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		record.setSize(cursor.getLong(offset + 3));
		// STATE is read back with getInt, although it was bound as a long.
		record.setCount(cursor.getInt(offset + 4));
		record.setOffset(cursor.getLong(offset + 5));
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
