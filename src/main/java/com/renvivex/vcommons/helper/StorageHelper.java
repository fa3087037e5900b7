/*
 * Holds shared path and sub-path types, and turns a list of paths stored in preferences as a JSON
 * array string back into a list of strings.
 */
package com.renvivex.vcommons.helper;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.renvivex.vcommons.data.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class StorageHelper {

    /**
     * Read once, when the class loads, from the primary external storage directory.
     */
    private static final String externalStoragePath;

    static {
        externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    }

    public static enum PathType {
        LOCAL_PATH,
        CLOUD_PATH,
        REMOTE_PATH,
        OTHER;
    }

    public static enum SubType {
        DEFAULT,

        //local path
        LOCAL_PATH_RECENT,
        LOCAL_PATH_PUBLIC,
        LOCAL_PATH_USER,
        LOCAL_PATH_USB,
        LOCAL_PATH_SDCARD,

        // google drive
        CLOUD_PATH_GOOGLE,
        CLOUD_PATH_DRIVE,
        CLOUD_PATH_USER_GOOGLE,
        CLOUD_PATH_USER_DRIVE,

        // remote
        REMOTE_PATH_SAMBA,
        REMOTE_PATH_FTP,

        // other info
        OTHER;
    }

    /**
     * Each array element is added through toString, so '["/mnt/a","/mnt/b"]' gives two strings and
     * a number 3 gives "3". Missing or empty text returns an empty list. Text that is not a JSON
     * array is logged and also gives an empty list.
     */
    public static List loadStoredPaths(Context context) {
        List list = new ArrayList();

        try {
            String pathsJsonString = PreferencesUtils.getUsbPath(context);
            if (TextUtils.isEmpty(pathsJsonString))
                return list;

            JSONArray pathsJsonArray = new JSONArray(pathsJsonString);
            int length = pathsJsonArray.length();

            for (int i = 0; i < length; i++)
                list.add(pathsJsonArray.get(i).toString());
            return list;
        } catch (JSONException e) {
            Log.e("Storage", "JSONException", e);
        }
        return list;
    }
}
