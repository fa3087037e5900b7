/*
 * Singleton that reads and writes a project id through VmanMiddleWare. Two switch tables translate
 * between EnumProjectId constants and the ints 0 to 5, and they must stay mirror images: NONE 0,
 * CTS 1, 55 2, 65 3, 75 4, 86 5.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.ProJectId;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumProjectId;
import com.evrebex.vman.utils.CLog;

/**
 * @hide
 */
public class ProjectIdManager extends ProJectId {

    private static ProjectIdManager mProjectIdManager;
    /**
     * TAG
     */
    public static final String TAG = "Cvte@SystemCtrlManager";

    private ProjectIdManager() {
    }

    public static synchronized ProjectIdManager getInstance() {
        if (mProjectIdManager == null) {
            synchronized (ProjectIdManager.class) {
                if (mProjectIdManager == null) {
                    mProjectIdManager = new ProjectIdManager();
                }
            }
        }
        return mProjectIdManager;
    }

    @Override
    public EnumProjectId getProjectIdIndex() {
        // Starting from PANNAL_SIZE_NONE means an unknown reply still returns a value. For
        // example, a reply of 7 logs an error and yields PANNAL_SIZE_NONE, the same result as a
        // reply of 0.
        EnumProjectId projectId = EnumProjectId.PANNAL_SIZE_NONE;
        int index = VmanMiddleWare.getInstance().excuteCommandSet_int(1026);
        switch (index) {
            case 0:
                projectId = EnumProjectId.PANNAL_SIZE_NONE;
                break;
            case 1:
                projectId = EnumProjectId.PANNAL_SIZE_CTS;
                break;
            case 2:
                projectId = EnumProjectId.PANNAL_SIZE_55;
                break;
            case 3:
                projectId = EnumProjectId.PANNAL_SIZE_65;
                break;
            case 4:
                projectId = EnumProjectId.PANNAL_SIZE_75;
                break;
            case 5:
                projectId = EnumProjectId.PANNAL_SIZE_86;
                break;
            default:
                CLog.e("have no this pannal id ,get failed !");
                break;
        }
        return projectId;
    }

    @Override
    public int setProjectIdByIndex(EnumProjectId index) {
        // -1 is returned only when index matches none of the cases, since each listed case returns
        // the middleware's int instead. A null index throws NullPointerException at the switch
        // before any middleware call.
        int ret = -1;
        switch (index) {
            case PANNAL_SIZE_NONE:
                // Each case sends command 1025 with the same number that getProjectIdIndex maps
                // back to this constant. Adding a size therefore means adding a case to both
                // switches.
                ret = VmanMiddleWare.getInstance().excuteCommandSet_int(1025, 0);
                break;
            case PANNAL_SIZE_CTS:
                ret = VmanMiddleWare.getInstance().excuteCommandSet_int(1025, 1);
                break;
            case PANNAL_SIZE_55:
                ret = VmanMiddleWare.getInstance().excuteCommandSet_int(1025, 2);
                break;

            case PANNAL_SIZE_65:
                ret = VmanMiddleWare.getInstance().excuteCommandSet_int(1025, 3);
                break;

            case PANNAL_SIZE_75:
                ret = VmanMiddleWare.getInstance().excuteCommandSet_int(1025, 4);
                break;

            case PANNAL_SIZE_86:
                ret = VmanMiddleWare.getInstance().excuteCommandSet_int(1025, 5);
                break;

            default:
                CLog.e("have no this pannal id ,set failed !");
                break;
        }
        return ret;
    }
}
