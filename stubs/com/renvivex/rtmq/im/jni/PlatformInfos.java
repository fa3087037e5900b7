/*
 * Stand-in for the RTMQ IM SDK's JNI bean (native library rtmq_im, not served): the user's extra information
 * per platform (JsonRsp.jsonData): the platform value as text to its entries.
 */
package com.renvivex.rtmq.im.jni;

import java.util.List;
import java.util.Map;

public class PlatformInfos {
    public Map<String, List<InnerPlatformInfo>> infos;

    public static class InnerPlatformInfo {
        public String accid;
        public Object extras;
    }
}
