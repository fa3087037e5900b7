package session;

import com.renvivex.downloader.dao.FileDownloaderModelDao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import info.TransferRecord;

/**
 * The download database's session: holds the DAO of the download records.
 */
public class DaoSession extends AbstractDaoSession {
    private final FileDownloaderModelDao fileDownloaderModelDao;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DaoSession(Database db) {
        super(db);
        DaoConfig config = new DaoConfig(db, (Class) FileDownloaderModelDao.class);
        config.initIdentityScope(IdentityScopeType.None);
        fileDownloaderModelDao = new FileDownloaderModelDao(config, this);
        registerDao(TransferRecord.class, fileDownloaderModelDao);
    }

    public FileDownloaderModelDao getFileDownloaderModelDao() {
        return fileDownloaderModelDao;
    }
}
