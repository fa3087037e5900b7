/*
 * Contract for deciding from a system version, a versioned file name and a file path whether an
 * update is needed.
 */
package version;

public interface VersionChecker {

  boolean isUpdateRequired(String sysVersion, String fileName, String filePath);
}
