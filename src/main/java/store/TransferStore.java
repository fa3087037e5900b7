package store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvivex.downloader.dao.FileDownloaderModelDao;

import org.greenrobot.greendao.database.StandardDatabase;

import java.util.List;

import app.common.AppContextHolder;
import info.TransferRecord;
import session.DaoSession;

/**
 * Keeps the download records (table db_file_downloader_info) so downloads survive a restart.
 */
public class TransferStore {
    private static final String DB_NAME = "file_downloader.db";
    private static volatile TransferStore instance;

    private final FileDownloaderModelDao dao;

    private TransferStore(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                FileDownloaderModelDao.createTable(new StandardDatabase(db), true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        dao = new DaoSession(new StandardDatabase(helper.getWritableDatabase())).getFileDownloaderModelDao();
    }

    public static TransferStore getInstance() {
        if (instance == null) {
            synchronized (TransferStore.class) {
                if (instance == null) {
                    instance = new TransferStore(AppContextHolder.getContext());
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized List<TransferRecord> getAllRecords() {
        return (List<TransferRecord>) dao.loadAll();
    }

    @SuppressWarnings("unchecked")
    public synchronized void insert(TransferRecord record) {
        dao.insertOrReplace(record);
    }

    @SuppressWarnings("unchecked")
    public synchronized void update(TransferRecord record) {
        dao.update(record);
    }

    @SuppressWarnings("unchecked")
    public synchronized void remove(TransferRecord record) {
        dao.delete(record);
    }

    @SuppressWarnings("unchecked")
    public synchronized void delete(String downloadId) {
        dao.deleteByKey(downloadId);
    }
}
