package permission;

import java.util.List;

/**
 * Only onGranted must be implemented; denials are dropped unless onDenied is overridden.
 */
public interface PermissionCallback {
    /**
     * 权限回调
     *
     * @param grantedList  已授予的权限
     * @param allGranted   是否所有的权限都授予了
     */
    void onGranted(List<String> grantedList, boolean allGranted);

    /**
     * 权限回调
     *
     * @param deniedList        拒绝的权限
     * @param doNotAskAgain     是否有某个权限被永久拒绝了
     */
    default void onDenied(List<String> deniedList, boolean doNotAskAgain) {}


}
