package com.evrebex.vman;

import com.evrebex.vman.types.EnumPtzMove;
import com.evrebex.vman.types.EnumPtzMoveStatus;

/**
 * The PtzCtrl controller the middleware hands out; PtzCtrlManager implements it over the vendor
 * HIDL service.
 */
public abstract class PtzCtrl {

    public abstract boolean getMainCoverState();

    public abstract boolean getSubCoverState();

    public abstract EnumPtzMoveStatus goPtzPositionStatus(int pos);

    public abstract boolean setMainCoverState(boolean open);

    public abstract EnumPtzMoveStatus setPtzManualMoveStatus(EnumPtzMove move, int time);

    public abstract EnumPtzMoveStatus setPtzManualZoomStatus(EnumPtzMove move, int time);

    public abstract EnumPtzMoveStatus setPtzPositionStatus(int pos);

    public abstract boolean setSubCoverState(boolean open);

    public abstract EnumPtzMoveStatus setUVCGadgetSelectStatus(int sta);
}
