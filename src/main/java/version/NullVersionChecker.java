/*
 * Version checker that never requires an update, whatever its arguments.
 */
package version;

public class NullVersionChecker implements VersionChecker {

  @Override
  public boolean isUpdateRequired(String sysVersion, String fileName, String filePath) {
    return false;
  }
}
