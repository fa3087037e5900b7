/*
 * Stand-in for the vendor OS settings provider (the panel OS's "com.renvivex.osservice" app, not
 * part of this project and not available off the panel), authority
 * "com.renvivex.osservice.provider.VCommonContentProvider". The app asks it for one key at a time,
 * the key as the projection of content://com.renvivex.osservice.provider.VCommonContentProvider/key,
 * and reads column 0 of the first row. It answers only key_native_ap_status: "true" while the
 * panel's own hotspot (the share daemon stand-in's, opened with -Dlauncher.hotspot) is on, else
 * "false". The other keys the app reads (ap_status, the router module's hotspot, which this panel
 * has not; has_wifi, hisi_wifi_status, wifi_ap_support_duplex, KEY_SECURE_MODE, KEY_FAKE_STANDBY,
 * usb_path, slot_eth0, KEY_PORT_MAP_MODE) get no row, which the app reads as its default. A launcher
 * or test registers it with Robolectric (Robolectric.setupContentProvider) under AUTHORITY.
 */
package com.renvivex.osservice.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.talretec.share.daemon.ShareDaemonService;

public class VCommonContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.renvivex.osservice.provider.VCommonContentProvider";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (projection.length == 1 && "key_native_ap_status".equals(projection[0])) {
            cursor.addRow(new Object[]{String.valueOf(ShareDaemonService.isHotspotOn())});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
