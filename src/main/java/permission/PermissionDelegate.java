package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One place for per-permission queries: grant state, whether to show a rationale, and the settings
 * screen for that permission.
 */
public interface PermissionDelegate {
    /**
     * 校验权限是否授予了
     *
     * @param permission        权限名
     * @return                  true or false
     */
    boolean isGranted(Context context, String permission);

    /**
     * 是否需要给用户展示权限申请的提示语
     */
    boolean shouldShowRationale(Activity activity, String permission);

    /**
     * 获取某个权限的设置页 Intent
     */
    Intent getSettingsIntent(Context context, String permission);
}
