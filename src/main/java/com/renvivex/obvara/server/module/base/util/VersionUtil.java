/*
 * Compares dotted "major.minor.patch" versions, with an optional leading 'v' or 'V', by turning
 * each into one integer worth base 100 per section. Empty input on either side compares as equal.
 */
package com.renvivex.obvara.server.module.base.util;

import android.text.TextUtils;

public abstract class VersionUtil {


    /**
     * 比较版本号大小
     * @return <=0 表示<= ,  >0表示 >
     */
    public static int compareVersion(String version1, String  version2){
        if(TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)){
            return 0;
        }
        return parseVersion(version1) - parseVersion(version2);
    }

    private static int parseVersion(String version) {
        String v = version;
        if(version.toLowerCase().startsWith("v")){
            v = version.substring(1);
        }
        int vNum = 0;
        String[] sections = v.split("\\.");
        // Versions with fewer than three sections all parse to 0; sections after the third are
        // ignored.
        if(sections.length < 3){
            return vNum;
        }
        for (int i =0 ; i<3 ; i++){
            // Each section is weighted 10000, 100 and 1, so "v1.2.3" gives 10203, and comparing it
            // with "1.10.0" (11000) returns -797. A section of 100 or more spills into the next
            // place, and non-numeric text throws `NumberFormatException`.
            vNum += Integer.parseInt(sections[i]) * Math.pow(100,2-i);
        }
        return vNum;
    }

}
