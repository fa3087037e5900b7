/*
 * Requires an update only when several conditions all hold. Both strings must have exactly three
 * underscore parts and no part may be "unknown". The file path must exist. The third part of
 * fileName must encode a higher dotted version than that of sysVersion. Those parts are parsed
 * into three integers and compared major, then minor, then patch.
 */
package version;

import app.common.FileUtils2;

public class StrictVersionChecker implements VersionChecker {

  private boolean isValidVersion(String version) {
    if (version == null) {
      return false;
    } else {
      // split drops trailing empty strings, so "a_b_" yields two parts and is rejected; "unknown"
      // is matched ignoring case.
      String[] versions = version.split("_");
      if (versions.length != 3) {
        return false;
      } else {
        int count = versions.length;

        for (int i = 0; i < count; ++i) {
          String v = versions[i];
          if (v.equalsIgnoreCase("unknown")) {
            return false;
          }
        }
        return true;
      }
    }
  }

  private boolean isNewerThan(int[] local, int[] remote) {
    // The first differing field decides and equal versions give false; e.g. local {1,2,3} with
    // remote {1,3,0} gives true.
    if (remote[0] > local[0]) {
      return true;
    } else if (remote[0] != local[0]) {
      return false;
    } else if (remote[1] > local[1]) {
      return true;
    } else if (remote[1] != local[1]) {
      return false;
    } else {
      return remote[2] > local[2];
    }
  }

  private int[] parseVersion(String version) {
    if (version == null) {
      return null;
    } else {
      // Skips the leading prefix character, e.g. "v1.2.3"
      String[] parts = version.substring(1).split("\\.");
      // Exactly three numeric fields are needed; "v1.2" or "v1.2.x" give null.
      if (parts.length != 3) {
        return null;
      } else {
        int[] result = new int[3];

        try {
          for (int i = 0; i < 3; ++i) {
            result[i] = Integer.parseInt(parts[i]);
          }
          return result;
        } catch (NumberFormatException e) {
          return null;
        }
      }
    }
  }

  @Override
  public boolean isUpdateRequired(String sysVersion, String fileName, String filePath) {
    if (!this.isValidVersion(sysVersion)) {
      return false;
    } else if (!this.isValidVersion(fileName)) {
      return false;
    } else if (!FileUtils2.pathExists(filePath)) {
      return false;
    } else {
      // Only the third underscore field is compared. E.g. "a_b_v1.2.3" against "a_b_v1.2.4" with
      // an existing path gives true.
      String[] sysVer = sysVersion.split("_");
      String[] fileVer = fileName.split("_");
      String sysNum = sysVer[2];
      String fileNum = fileVer[2];
      int[] sysNumArray = this.parseVersion(sysNum);
      // An unparseable third field gives false rather than throwing.
      if (sysNumArray == null) {
        return false;
      } else {
        int[] fileNumArray = this.parseVersion(fileNum);
        if (fileNumArray == null) {
          return false;
        } else {
          return this.isNewerThan(sysNumArray, fileNumArray);
        }
      }
    }
  }
}
