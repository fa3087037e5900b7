/*
 * Default hooks for a permission request: requestPermissions launches PermissionFragment with this
 * interceptor and the callback, and the result hooks forward grants and denials to that callback.
 * Implementations can override any step to change how requests are made or reported.
 */
package permission;

import android.app.Activity;

import com.hjq.permissions.PermissionFragment;

import java.util.List;

/**
 * <p>
 * desc   : 权限申请拦截器
 * </p>
 */
public interface PermissionInterceptor {

    /**
     * 申请权限的时候回调
     * 重写此方法可以实现申请框架的替换和修改
     */
    default void requestPermissions(Activity activity, List<String> allPermissions,
                            PermissionCallback callback) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    /**
     * Does nothing by default, so no rationale is shown unless an implementation overrides it.
     */
    default void onRationale(Activity activity, List<String> allPermissions,
                             boolean dismissCheckbox, PermissionCallback callback) {}
    /**
     * 权限申请结果回调，有两个维度，单个权限，和所有权限
     */
    default void onGrantedResult(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                         boolean all, PermissionCallback callback) {
        // A null callback drops the result silently; the denial hook does the same.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, all);
    }

    /**
     * 权限申请结果回调，有两个维度，单个权限，和所有权限
     */
    default void onDeniedResult(Activity activity, List<String> allPermissions,
                                List<String> deniedPermissions, boolean doNotAskAgain, PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }


}
