/*
 * Gets and sets the home key debounce count through one read command and one write command,
 * returning the middleware's int reply as is.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.XmlCommunicate;
import com.evrebex.vman.utils.CLog;

public class XmlCommunicateManager extends XmlCommunicate {
    public static final String TAG = "Cvte@XmlCommunicateManager";
    private static XmlCommunicateManager mXmlCommunicateManager;

    private XmlCommunicateManager() {}

    public static synchronized XmlCommunicateManager getInstance() {
        if (mXmlCommunicateManager == null) {
            synchronized (XmlCommunicateManager.class) {
                if (mXmlCommunicateManager == null) {
                    mXmlCommunicateManager = new XmlCommunicateManager();
                }
            }
        }
        return mXmlCommunicateManager;
    }

    @Override
    public int GetHomeKeyDebounceCnt() {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(5378);
        // The success message is logged whatever value ret holds; SetHomeKeyDebounceCnt logs the
        // same way.
        CLog.i("devdebug GetHomeKeyDebounceCnt sucess");
        return ret;
    }

    @Override
    public int SetHomeKeyDebounceCnt(int value) {
        int ret = VmanMiddleWare.getInstance().excuteCommandSet_int(5377, value);
        CLog.i("devdebug SetHomeKeyDebounceCnt sucess");
        return ret;
    }

}
