/*
 * Requires an update whenever both versions are present and differ and the local path exists.
 */
package version;

import app.common.FileUtils2;

public class InequalityVersionChecker implements VersionChecker {

  @Override
  public boolean isUpdateRequired(String localVersion, String remoteVersion, String localPath) {
    if (localVersion == null || remoteVersion == null) {
      return false;
    } else {
      // Any difference counts, not only a newer remote; e.g. local "1.2", remote "1.1" with an
      // existing path gives true.
      boolean isVersionDifferent = !localVersion.equals(remoteVersion);
      boolean isLocalPathExists = FileUtils2.pathExists(localPath);
      return isVersionDifferent && isLocalPathExists;
    }
  }
}
