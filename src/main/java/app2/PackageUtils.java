/*
 * Reports whether a package name appears among installed packages by scanning the whole list
 * linearly; packageName must be non-null.
 */
package app2;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.List;

public abstract class PackageUtils {

  public static boolean isPackageInstalled(Context context, String packageName) {
    List<PackageInfo> packageList = context.getPackageManager().getInstalledPackages(0);
    Iterator<PackageInfo> iterator = packageList.iterator();

    PackageInfo pInfo;
    do {
      if (!iterator.hasNext()) {
        return false;
      }

      pInfo = iterator.next();
    } while (!packageName.equals(pInfo.applicationInfo.packageName));

    return true;
  }
}
