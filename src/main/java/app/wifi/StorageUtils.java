/*
 * Chooses a storage directory path: the app's external "file" directory when it is available,
 * otherwise the internal cache directory.
 */
package app.wifi;

import android.content.Context;

import java.io.File;

public abstract class StorageUtils{

	/**
     * 获取存储卡的路径，优先外存路径，否则内存路径。
	 *
	 * @return path
	 */
	public static String getStoragePath(Context ctx){

        String filePath;
        File externalFilesDir = ctx.getExternalFilesDir("file");
        // getExternalFilesDir returns null when external storage is unavailable, which triggers
        // the fallback.
        if (externalFilesDir != null){
            filePath = externalFilesDir.getPath();
        } else {
            filePath = ctx.getCacheDir().getPath();
        }
        return filePath;
	}


}
