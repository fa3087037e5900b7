package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import permission.PermissionCallback;
import permission.PermissionInterceptor;

/**
 * Stand-in for XXPermissions' headless request fragment (XXPermissions is not served by Maven
 * Central): added to the Activity, it asks for the permissions once and reports the granted and
 * the denied ones to the interceptor, then removes itself.
 */
public final class PermissionFragment extends Fragment {

    private static final AtomicInteger NEXT_REQUEST_CODE = new AtomicInteger(1);

    private List<String> permissions;
    private PermissionInterceptor interceptor;
    private PermissionCallback callback;
    private int requestCode;
    private boolean requested;

    public static void launch(Activity activity, List<String> permissions,
                              PermissionInterceptor interceptor, PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.requestCode = NEXT_REQUEST_CODE.getAndIncrement() & 0xff;
        activity.getFragmentManager().beginTransaction()
                .add(fragment, "PermissionFragment" + fragment.requestCode)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested || permissions == null) {
            return;
        }
        requested = true;
        requestPermissions(permissions.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] names, int[] results) {
        if (code != requestCode) {
            return;
        }
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (int i = 0; i < names.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                // Denied without a rationale to show means the user chose "don't ask again".
                if (activity != null && !activity.shouldShowRequestPermissionRationale(names[i])) {
                    doNotAskAgain = true;
                }
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            interceptor.onGrantedResult(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.onDeniedResult(activity, permissions, denied, doNotAskAgain, callback);
        }
    }
}
