/*
 * Each public call on PtzCtrlManager is passed to the shared VmanMiddleWare instance as a fixed
 * integer command code plus its arguments. Cover calls return the middleware's boolean unchanged.
 * Movement, zoom, position and gadget calls receive an integer and translate it into an
 * EnumPtzMoveStatus. No state is kept apart from the lazily built singleton, and the middleware is
 * looked up again on every call.
 */
package com.evrebex.vman.impl;

import com.evrebex.vman.PtzCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumPtzMove;
import com.evrebex.vman.types.EnumPtzMoveStatus;
import com.evrebex.vman.utils.CLog;

public class PtzCtrlManager extends PtzCtrl {

    /**
     * Holds the single instance; it stays null until the first getInstance call.
     */
    private static PtzCtrlManager mPtzCtrlManager = null;
    public static final String TAG = "Vendor@PtzCtrlManager";

    private PtzCtrlManager() {
    }

    /**
     * The method-level synchronized lock makes the null check and the construction atomic, so only
     * one instance is ever built. The inner block takes the same class monitor again.
     */
    public static synchronized PtzCtrlManager getInstance() {
        if (mPtzCtrlManager == null) {
            synchronized (PtzCtrlManager.class) {
                if (mPtzCtrlManager == null) {
                    mPtzCtrlManager = new PtzCtrlManager();
                }
            }
        }
        return mPtzCtrlManager;
    }

    @Override
    public boolean getMainCoverState() {
        // Sends code 7687 with no argument and returns the middleware's boolean as is;
        // getSubCoverState does the same with 7689.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7687);
    }

    @Override
    public boolean getSubCoverState() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7689);
    }

    @Override
    public EnumPtzMoveStatus goPtzPositionStatus(int pos) {
        // Sends code 7684 with pos unchecked; the integer result is matched against enum ordinals
        // below.
        int result = VmanMiddleWare.getInstance().excuteCommandSet_int(7684, pos);
        // NORMAL is the default, so a result matching none of the three ordinals (for example -1)
        // is reported as NORMAL. The mapping depends on the declaration order of EnumPtzMoveStatus
        // matching the middleware's integers, so reordering the enum changes what every caller
        // sees.
        EnumPtzMoveStatus status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED;
        }
        // Logs the ordinal of the mapped status rather than the raw result, so an unmatched raw
        // value appears in the log as NORMAL's ordinal.
        CLog.d("setPtzPositionStatus  " + status.ordinal());
        return status;
    }

    @Override
    public boolean setMainCoverState(boolean open) {
        // The boolean is sent as 1 for open and 0 otherwise; setSubCoverState encodes it the same
        // way under code 7688.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7686, open ? 1 : 0);
    }

    @Override
    public EnumPtzMoveStatus setPtzManualMoveStatus(EnumPtzMove move, int time) {
        // The direction is sent by its enum ordinal, followed by time; a null move throws before
        // any command is sent. The result is mapped as in goPtzPositionStatus.
        int result = VmanMiddleWare.getInstance().excuteCommandSet_int(7681, move.ordinal(), time);
        EnumPtzMoveStatus status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED;
        }
        CLog.d("setPtzManualMove " + status.ordinal());
        return status;
    }

    @Override
    public EnumPtzMoveStatus setPtzManualZoomStatus(EnumPtzMove move, int time) {
        // Same encoding and result mapping as manual move, but under code 7682.
        int result = VmanMiddleWare.getInstance().excuteCommandSet_int(7682, move.ordinal(), time);
        EnumPtzMoveStatus status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED;
        }
        CLog.d("setptzManualZoom  " + status.ordinal());
        return status;
    }

    @Override
    public EnumPtzMoveStatus setPtzPositionStatus(int pos) {
        // Sends code 7683 with pos; the result is mapped to a status in the same way as code 7684.
        int result = VmanMiddleWare.getInstance().excuteCommandSet_int(7683, pos);
        EnumPtzMoveStatus status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED;
        }
        CLog.d("setPtzPositionStatus  " + status.ordinal());
        return status;
    }

    @Override
    public boolean setSubCoverState(boolean open) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(7688, open ? 1 : 0);
    }

    @Override
    public EnumPtzMoveStatus setUVCGadgetSelectStatus(int sta) {
        // sta is forwarded without checks under code 7685, and the reply is still read as a move
        // status.
        int result = VmanMiddleWare.getInstance().excuteCommandSet_int(7685, sta);
        EnumPtzMoveStatus status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_NORMAL;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_BORDER;
        } else if (result == EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED.ordinal()) {
            status = EnumPtzMoveStatus.PTZ_MOVE_STATUS_FAILED;
        }
        CLog.d("setUVCGadgetSelectStatus  " + status.ordinal());
        return status;
    }
}
