/*
 * Implements the PQCtrl picture-quality interface as one lazily created instance that hands every
 * call to the VmanMiddleWare singleton. Simple getters and setters pass a fixed integer code, plus
 * any arguments, to excuteCommandSet_int or excuteCommandSet_bool and usually return the answer as
 * is. Some convert it, treating 0 as success. Calls that carry strings, many fields or arrays
 * build an android.os.Parcel whose first int is the code, followed by the arguments, then send it
 * through excuteCommandSet_Parcel and read the reply. Enum arguments travel as ordinals, except
 * EnumAspect, which is translated through an explicit 0–11 table in both directions.
 */
package com.evrebex.vman.impl;

import android.os.Parcel;

import com.evrebex.vman.PQCtrl;
import com.evrebex.vman.VmanMiddleWare;
import com.evrebex.vman.types.EnumAspect;
import com.evrebex.vman.types.EnumColorCurveColor;
import com.evrebex.vman.types.EnumColorCurveModule;
import com.evrebex.vman.types.EnumCurveMapOsd;
import com.evrebex.vman.types.EnumHdrLevel;
import com.evrebex.vman.types.EnumPicureOption;
import com.evrebex.vman.utils.CLog;

/**
 * Keeps no state of its own apart from the shared instance, so every value a getter returns comes
 * fresh from the middleware on each call.
 */
public class PQCtrlManager extends PQCtrl {
    public static final String TAG = "Cvte@PQCtrlManager";

    /**
     * Created on the first getInstance call and never cleared by this class, so all callers share
     * one object.
     */
    private static PQCtrlManager mPQCtrlManager = null;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private PQCtrlManager() {
    }

    /**
     * The method is static synchronized, so it already holds the PQCtrlManager.class lock. The
     * null checks ensure the constructor runs once and later calls return the same object.
     */
    public static synchronized PQCtrlManager getInstance() {
        if (mPQCtrlManager == null) {
            synchronized (PQCtrlManager.class) {
                if (mPQCtrlManager == null) {
                    mPQCtrlManager = new PQCtrlManager();
                }
            }
        }
        return mPQCtrlManager;
    }

    @Override
    public int get3DLutMode() {
        // The mode is returned unchanged with no range check. It is the read side of set3DLutMode,
        // which writes with the neighbouring code 6685.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6686);
    }

    @Override
    public int set3DLutMode(int mode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6685, mode);
    }

    @Override
    public EnumAspect getAspectMode() {

        // This starting value is replaced in every branch of the switch below, including default.
        EnumAspect ratio = EnumAspect.ASPECT_16X9;

        // Code 6717 reads back what setAspectMode writes with 6716.
        int mode = VmanMiddleWare.getInstance().excuteCommandSet_int(6717);

        // Uses the same 0–11 order as setAspectMode, so the two methods are inverses over this
        // range. For example, a reply of 4 gives ASPECT_MODE43, and setAspectMode(ASPECT_MODE43)
        // sends 4.
        switch (mode) {
            case 0:
                ratio = EnumAspect.ASPECT_16X9;
                break;
            case 1:
                ratio = EnumAspect.ASPECT_PERSON;
                break;
            case 2:
                ratio = EnumAspect.ASPECT_MOVIE;
                break;
            case 3:
                ratio = EnumAspect.ASPECT_CAPTION;
                break;
            case 4:
                ratio = EnumAspect.ASPECT_MODE43;
                break;
            case 5:
                ratio = EnumAspect.ASPECT_FULL;
                break;
            case 6:
                ratio = EnumAspect.ASPECT_NORMAL;
                break;
            case 7:
                ratio = EnumAspect.ASPECT_NOSCALEUP;
                break;
            case 8:
                ratio = EnumAspect.ASPECT_CROP_FULL;
                break;
            case 9:
                ratio = EnumAspect.ASPECT_CROP;
                break;
            case 10:
                ratio = EnumAspect.ASPECT_ZOOM;
                break;
            case 11:
                ratio = EnumAspect.ASPECT_MAX;
                break;
            // Any other number, including negative error results, is reported as ASPECT_CROP_FULL,
            // the same mode as 8, and a message is logged.
            default:
                ratio = EnumAspect.ASPECT_CROP_FULL;
                CLog.e("default value!!!!!!!");
                break;
        }
        return ratio;
    }

    @Override
    public boolean setAspectMode(EnumAspect ratioMode) {

        boolean ret = false;
        int ret_int = -1;
        // A null ratioMode throws NullPointerException here, before any command is sent. Each
        // listed constant sends its position in the 0–11 table.
        switch (ratioMode) {
            case ASPECT_16X9:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 0);
                break;
            case ASPECT_PERSON:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 1);
                break;
            case ASPECT_MOVIE:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 2);
                break;
            case ASPECT_CAPTION:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 3);
                break;
            case ASPECT_MODE43:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 4);
                break;
            case ASPECT_FULL:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 5);
                break;
            case ASPECT_NORMAL:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 6);
                break;
            case ASPECT_NOSCALEUP:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 7);
                break;
            case ASPECT_CROP_FULL:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 8);
                break;
            case ASPECT_CROP:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 9);
                break;
            case ASPECT_ZOOM:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 10);
                break;
            case ASPECT_MAX:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 11);
                break;
            // Reached only by an EnumAspect constant not listed above. It still sends 8, the
            // ASPECT_CROP_FULL value, and logs the failure.
            default:
                ret_int = VmanMiddleWare.getInstance().excuteCommandSet_int(6716, 8);
                CLog.e("have no this aspect mode ,set failed !");
                break;
        }

        // Only a middleware result of exactly 0 counts as success. For example, 0 gives true,
        // while 1 or -1 give false.
        ret = ret_int == 0 ? true : false;

        return ret;
    }

    @Override
    public int[] getTextPattern() {
        // The result always has three slots, matching the r, g, b triple that setTextPattern
        // sends. Slots beyond the count in the reply stay 0.
        int size = 3;
        int[] rtn = new int[size];

        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        // The request carries only the code, with no arguments.
        parcel.writeInt(6741);

        parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        // Rewinds to the start of the reply and discards its first int. The second int is the
        // number of values that follow.
        parcel2.setDataPosition(0);
        parcel2.readInt();
        int length = parcel2.readInt();

        // Copies the values in order. For example, a reply of x, 3, 255, 128, 0 yields {255, 128,
        // 0}.
        for (int i = 0; i < length; ++i) {
            rtn[i] = parcel2.readInt();
        }
        // The reply is recycled once it has been read, so nothing may read it after this point.
        parcel2.recycle();

        return rtn;
    }

    @Override
    public boolean setTextPatternEnable(int enbale) {
        // The int is forwarded unchanged, unlike setDCREnable, which first maps its boolean to 1
        // or 0.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6744, enbale);
    }

    @Override
    public boolean getTextPatternEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6743);
    }

    @Override
    public boolean setTextPattern(int r, int g, int b) {
        // The components are sent in r, g, b order, and success means the middleware returned 0.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6742, r, g, b) == 0;
    }

    /**
     * Brightness, contrast, saturation, hue and the R, G and B gains each read with an odd code
     * and write with the next even one: brightness 6657/6658, contrast 6659/6660, saturation
     * 6661/6662, hue 6663/6664, R 6665/6666, G 6667/6668, B 6669/6670.
     */
    @Override
    public int getPQBrightness() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6657);
    }

    @Override
    public int setPQBrightness(int brightness) {

        // The -1 is always overwritten by the middleware result, which is passed back without
        // interpretation, as in the other setters of this group.
        int rtn = -1;
        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6658,
                brightness);
        return rtn;

    }

    @Override
    public int getPQContrast() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6659);
    }

    @Override
    public int setPQContrast(int contrast) {

        int rtn = -1;
        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6660, contrast);
        return rtn;

    }

    /**
     * Green gain sits between the red and blue pairs in the code sequence, so a new channel
     * control would not fit in without renumbering.
     */
    @Override
    public int getPQGGain() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6667);
    }

    @Override
    public int setPQGGain(int gGain) {

        int rtn = -1;

        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6668, gGain);

        return rtn;
    }

    @Override
    public int getPQRGain() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6665);
    }

    @Override
    public int setPQRGain(int rGain) {

        int rtn = -1;

        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6666, rGain);

        return rtn;
    }

    @Override
    public int getPQBGain() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6669);
    }

    @Override
    public int setPQBGain(int bGain) {

        int rtn = -1;
        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6670, bGain);

        return rtn;
    }

    @Override
    public int getPQHue() {

        return VmanMiddleWare.getInstance().excuteCommandSet_int(6663);
    }

    @Override
    public int setPQHue(int hue) {

        int rtn = -1;
        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6664, hue);

        return rtn;
    }

    @Override
    public int getPQSaturation() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6661);
    }

    @Override
    public int setPQSaturation(int saturation) {

        int rtn = -1;

        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6662,
                saturation);

        return rtn;
    }

    /**
     * Unlike the picture controls above, the read code here (6709) is one above the write code
     * (6708). setHdmiColorRangeSource is the per-source variant.
     */
    @Override
    public int getHdmiColorRange() {

        return VmanMiddleWare.getInstance().excuteCommandSet_int(6709);

    }

    @Override
    public int setHdmiColorRange(int hdmiColoRange) {

        int rtn = -1;

        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6708,
                hdmiColoRange);

        return rtn;

    }

    /**
     * Sharpness follows the HDMI range layout, with the read code 6711 one above the write code
     * 6710.
     */
    @Override
    public int getPQSharpness() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6711);
    }

    @Override
    public int setPQSharpness(int sharpness) {

        int rtn = -1;

        rtn = VmanMiddleWare.getInstance().excuteCommandSet_int(6710,
                sharpness);

        return rtn;
    }

    @Override
    public boolean setDCREnable(boolean enable) {
        // The boolean becomes 1 or 0 before sending. The boolean result comes straight from
        // excuteCommandSet_bool.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6696,
                (enable) ? 1 : 0);
    }

    @Override
    public boolean getDCREnable() {
        boolean rtn = false;

        rtn = VmanMiddleWare.getInstance().excuteCommandSet_bool(6697);

        return rtn;

    }

    /**
     * The DCR settings write with even codes and read with the next odd one: enable 6696/6697, max
     * backlight 6698/6699, min backlight 6700/6701, step time 6702/6703, step value 6704/6705.
     */
    @Override
    public int getDcrMaxBacklight() {
        int backLight = -1;

        backLight = VmanMiddleWare.getInstance().excuteCommandSet_int(
                6699);

        return backLight;
    }

    @Override
    public int setDcrMaxBacklight(int backlight) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                6698, backlight);
    }

    @Override
    public int getDcrMinBacklight() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                6701);
    }

    @Override
    public int setDcrMinBacklight(int backlight) {

        return VmanMiddleWare.getInstance().excuteCommandSet_int(
                6700, backlight);
    }

    @Override
    public int getDcrStepTime() {

        return VmanMiddleWare.getInstance().excuteCommandSet_int(6703);
    }

    @Override
    public int setDcrStepTime(int time) {

        return VmanMiddleWare.getInstance().excuteCommandSet_int(6702,
                time);

    }

    @Override
    public int getDcrStepValue() {

        return VmanMiddleWare.getInstance().excuteCommandSet_int(6705);
    }

    @Override
    public int setDcrStepValue(int value) {

        return VmanMiddleWare.getInstance().excuteCommandSet_int(6704,
                value);
    }

    @Override
    public int resetWhiteBalance() {
        // Sends the code with no argument and returns the int reply unchanged. No cached values
        // here need clearing, because the getters always query the middleware.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6695);
    }

    /**
     * The mode controls write with an odd code and read with the next even one: picture 6675/6676,
     * color temperature 6677/6678, ACM 6679/6680, DCI 6681/6682, gamma 6683/6684, and 3D LUT
     * 6685/6686.
     */
    @Override
    public int getPictureMode() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6676);
    }

    @Override
    public int setPictureMode(int mode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6675, mode);
    }

    @Override
    public int getColorTempMode() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6678);
    }

    @Override
    public int setColorTempMode(int mode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6677,
                mode);
    }

    @Override
    public int getAcmMode() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6680);
    }

    @Override
    public int setAcmMode(int mode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6679, mode);
    }

    @Override
    public int getGammaMode() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6684);
    }

    @Override
    public int setGammaMode(int mode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6683, mode);
    }

    @Override
    public int getDciMode() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6682);
    }

    @Override
    public int setDciMode(int mode) {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6681, mode);
    }

    /**
     * The DBC switch writes with 6712 and reads with 6713, mapping the boolean to 1 or 0 on write.
     */
    @Override
    public boolean getDBCEnable() {
        boolean rtn = false;

        rtn = VmanMiddleWare.getInstance().excuteCommandSet_bool(6713);

        return rtn;
    }

    @Override
    public boolean setDBCEnable(boolean enable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6712,
                (enable) ? 1 : 0);
    }

    @Override
    public int getPCEdidMode() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6727);
    }

    @Override
    public boolean setPCEdidMode(int mode) {
        // The middleware's int answer is not read, and the method returns true whatever it was.
        VmanMiddleWare.getInstance().excuteCommandSet_int(6726, mode);
        return true;
    }

    @Override
    @Deprecated
    public int getPanelDivision() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6715);
    }

    @Override
    @Deprecated
    public boolean setPanelDivision(int mode) {
        // As in setPCEdidMode, the result of the command is not read and true is returned.
        VmanMiddleWare.getInstance().excuteCommandSet_int(6714, mode);
        return true;
    }

    /**
     * The module enable switches write with 6671–6674 and read back with 6719–6722 in the same
     * order (Csc, Dci, Acm, Pq). AIPQ writes with 6718 and reads with 6723.
     */
    @Override
    public boolean getPQPqEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6722);
    }

    @Override
    public boolean setPQPqEnable(boolean bEnable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6674,
                (bEnable ? 1 : 0));
    }

    @Override
    public boolean getPQDciEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6720);
    }

    @Override
    public boolean setPQDciEnable(boolean bEnable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6672,
                (bEnable ? 1 : 0));
    }

    @Override
    public boolean getPQAcmEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6721);
    }

    @Override
    public boolean setPQAcmEnable(boolean bEnable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6673,
                (bEnable ? 1 : 0));
    }

    @Override
    public boolean getPQCscEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6719);
    }

    @Override
    public boolean setPQCscEnable(boolean bEnable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6671,
                (bEnable ? 1 : 0));
    }

    @Override
    public boolean getAIPQEnable() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6723);
    }

    @Override
    public boolean setAIPQEnable(boolean bEnable) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6718,
                (bEnable ? 1 : 0));
    }

    @Override
    public int reset3DlutData() {
        // Takes no argument and returns the middleware's int reply unchanged, like
        // setAuto3DLutConfig.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6707);
    }

    @Override
    public boolean isHdrType() {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6731);
    }

    @Override
    public boolean setHdrLevel(EnumHdrLevel level) {
        // The enum's ordinal is sent, so reordering EnumHdrLevel constants changes what the
        // middleware receives. A null level throws NullPointerException.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6729,
                level.ordinal());
    }

    @Override
    public EnumHdrLevel getHdrLevel() {
        // The reply is compared with the ordinals of HDR_LOW, HDR_MID and HDR_HIG, and any other
        // value, including an error result, becomes HDR_MAX. For example, if HDR_MID is the second
        // constant, a reply of 1 returns HDR_MID.
        int level = VmanMiddleWare.getInstance().excuteCommandSet_int(6730);
        if (level == EnumHdrLevel.HDR_LOW.ordinal()) {
            return EnumHdrLevel.HDR_LOW;
        } else if (level == EnumHdrLevel.HDR_MID.ordinal()) {
            return EnumHdrLevel.HDR_MID;
        } else if (level == EnumHdrLevel.HDR_HIG.ordinal()) {
            return EnumHdrLevel.HDR_HIG;
        } else {
            return EnumHdrLevel.HDR_MAX;
        }
    }

    @Override
    public boolean sync3dlutDataFile(String oldPath, String newPath) {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result = -1;
        // Request layout is the code, then oldPath, then newPath as Parcel strings.
        parcel.writeInt(6728);
        parcel.writeString(oldPath);
        parcel.writeString(newPath);
        parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        // Takes the first int of the reply, without rewinding or skipping anything, unlike
        // getTextPattern. Only exactly -1 means failure, so 0 and 1 both give true.
        result = parcel2.readInt();
        return (result != -1) ? true : false;
    }

    @Override
    public int setAuto3DLutConfig() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6706);
    }

    @Override
    public String get3dlutDataBuff(String oldPath) {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        // Request layout is the code followed by oldPath. The first value of the reply is read as
        // a string and returned.
        parcel.writeInt(6725);
        parcel.writeString(oldPath);
        parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        return parcel2.readString();
    }

    @Override
    public boolean set3dlutDataBuff(String oldPath, String pDataBuf) {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        int result = -1;
        // Request layout is the code, oldPath, then the data string. As in sync3dlutDataFile, the
        // reply's first int fails only when it is -1.
        parcel.writeInt(6724);
        parcel.writeString(oldPath);
        parcel.writeString(pDataBuf);
        parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        result = parcel2.readInt();
        return (result != -1) ? true : false;
    }

    @Override
    public boolean setVideoDisplayZone(int x, int y, int width, int height) {
        // Arguments are sent in x, y, width, height order, and success means a result of 0.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6746, x, y,
                width, height) == 0;
    }

    @Override
    public boolean setVideoDisplayZoneEnable(int enablePip, int enablePop) {
        // Both flags are forwarded as given, in pip-then-pop order, with no conversion.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(
                6745, enablePip, enablePop);
    }

    @Override
    public boolean setZoomX(int value) {
        // Zoom writes with 6733 and reads with 6732, and the setter reports success through
        // excuteCommandSet_bool.
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6733,
                value);
    }

    @Override
    public int getZoomX() {
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6732);
    }

    @Override
    public int getPictureCurve(EnumPicureOption pictureOption, EnumCurveMapOsd nCurveMapOsd) {
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        // Request layout is the code, the picture option ordinal, then the OSD curve ordinal. The
        // reply's first int is returned directly, whereas setPictureCurve skips one int first.
        parcel.writeInt(6736);
        parcel.writeInt(pictureOption.ordinal());
        parcel.writeInt(nCurveMapOsd.ordinal());
        parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        return parcel2.readInt();
    }

    @Override
    public int setPictureCurve(EnumPicureOption pictureOption, EnumCurveMapOsd nCurveMapOsd,
            int val) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(6737);
        parcel.writeInt(pictureOption.ordinal());
        parcel.writeInt(nCurveMapOsd.ordinal());
        parcel.writeInt(val);
        Parcel parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        int result;
        // When no reply Parcel comes back, the result is 0. Otherwise the first int is discarded
        // and the second is returned.
        if (parcel2 != null) {
            parcel2.readInt();
            result = parcel2.readInt();
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public int getColorTempValue() {
        // Color temperature value reads with 6739 and writes with 6740. The setter reports success
        // as a boolean, while the getter returns the raw int.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6739);
    }

    @Override
    public boolean setColorTempValue(int value) {
        return VmanMiddleWare.getInstance().excuteCommandSet_bool(6740, value);
    }

    @Override
    public int getAvgLuma() {
        // Read-only value with no matching setter in this class.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6738);
    }

    @Override
    public boolean setPQColorCurve(EnumColorCurveColor color, EnumColorCurveModule module,
            int data) {
        // The color and module are sent as ordinals before the data, and success means the
        // middleware returned 0.
        return VmanMiddleWare.getInstance().excuteCommandSet_int(6735,
                color.ordinal(), module.ordinal(), data) == 0;
    }

    @Override
    public int getPQColorCurve(EnumColorCurveColor color, EnumColorCurveModule module) {
        // Same ordinal layout as setPQColorCurve, without the data. The raw int is returned.
        return  VmanMiddleWare.getInstance().excuteCommandSet_int(6734,
                color.ordinal(), module.ordinal());
    }

    @Override
    public int[] getPresetPictureMode(int nMainCurveId, int nEnemCurveId) {
        // Four slots, one for each preset value that setPresetPictureMode sends after the curve
        // ids. Slots beyond the reply count stay 0.
        int[] rtn = new int[4];
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        parcel.writeInt(6688);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);

        parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        // Same reply layout as getTextPattern: rewind, skip one int, read a count, then that many
        // values. The count is logged.
        parcel2.setDataPosition(0);
        parcel2.readInt();
        int count = parcel2.readInt();
        CLog.d("getPresetPictureMode count " + count);
        for (int i = 0; i < count; ++i) {
            rtn[i] = parcel2.readInt();
        }
        parcel2.recycle();
        return rtn;
    }

    @Override
    public int getHdmiColorRangeSource(int iSource) {
        // Per-source HDMI color range reads with 6748 for the given source and writes with 6749,
        // sending the source and then the type.
        return  VmanMiddleWare.getInstance().excuteCommandSet_int(6748,iSource);
    }

    @Override
    public int setHdmiColorRangeSource(int iSource, int iType) {
        return  VmanMiddleWare.getInstance().excuteCommandSet_int(6749,iSource,iType);
    }

    @Override
    public int[] getPresetColorTempMode(int nMainCurveId, int nEnemCurveId) {

        // Three slots, matching the nPresetR, nPresetG and nPresetB values that
        // setPresetColorTempMode sends.
        int[] rtn = new int[3];
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        parcel.writeInt(6690);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);

        parcel2 = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        parcel2.setDataPosition(0);
        parcel2.readInt();
        int count = parcel2.readInt();
        for (int i = 0; i < count; ++i) {
            rtn[i] = parcel2.readInt();
        }
        parcel2.recycle();
        return rtn;
    }

    @Override
    public int setPresetPictureMode(int nMainCurveId, int nEnemCurveId, int nPresetBri, int nPresetCon, int nPresetSta, int nPresetSha) {

        // Stays 0 when no reply Parcel is returned.
        int rtn = 0;

        Parcel parcel = Parcel.obtain();
        // Request layout is the code, nMainCurveId, nEnemCurveId, then nPresetBri, nPresetCon,
        // nPresetSta and nPresetSha in that order.
        parcel.writeInt(6687);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);
        parcel.writeInt(nPresetBri);
        parcel.writeInt(nPresetCon);
        parcel.writeInt(nPresetSta);
        parcel.writeInt(nPresetSha);

        Parcel pParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        // The first int of the reply is skipped and the second becomes the result, the same layout
        // as setPictureCurve.
        if (pParcel != null) {
            pParcel.readInt();
            rtn = pParcel.readInt();
        }
        return rtn;
    }
    @Override
    public int setPresetColorTempMode(int nMainCurveId, int nEnemCurveId, int nPresetR, int nPresetG, int nPresetB) {
        int rtn = 0;

        Parcel parcel = Parcel.obtain();
        // Request layout is the code, the two curve ids, then nPresetR, nPresetG and nPresetB. The
        // reply is handled as in setPresetPictureMode, with 0 returned when there is no reply.
        parcel.writeInt(6689);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);
        parcel.writeInt(nPresetR);
        parcel.writeInt(nPresetG);
        parcel.writeInt(nPresetB);

        Parcel pParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        if (pParcel != null) {
            pParcel.readInt();
            rtn = pParcel.readInt();
        }
        return rtn;
    }

    @Override
    public int setPresetGammaMode(int nMainCurveId, int nEnemCurveId, int nDataCount, int[] DataRValue, int[] DataGValue, int[] DataBValue) {
        int rtn = 0;
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(6691);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);
        // Each channel is written as its array length followed by exactly nDataCount entries, so
        // nDataCount must not exceed any array's length. For example, nDataCount 2 with arrays of
        // length 4 writes 4, r0, r1, 4, g0, g1, 4, b0, b1.
        parcel.writeInt(nDataCount);

        parcel.writeInt(DataRValue.length);
        // The log reads index 1, so DataRValue needs at least two entries or this throws before
        // anything is sent.
        CLog.d("setPresetGammaMode " + DataRValue[1]);
        for (int i = 0; i < nDataCount; i++) {
            parcel.writeInt(DataRValue[i]);
        }
        parcel.writeInt(DataGValue.length);
        for (int i = 0; i < nDataCount; i++) {
            parcel.writeInt(DataGValue[i]);
        }

        parcel.writeInt(DataBValue.length);
        for (int i = 0; i < nDataCount; i++) {
            parcel.writeInt(DataBValue[i]);
        }

        // The reply is read as in the other preset setters: the first int is skipped, the second
        // is the result, and 0 is returned if there is no reply.
        Parcel pParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        if (pParcel != null) {
            pParcel.readInt();
            rtn = pParcel.readInt();
        }
        return rtn;
    }

    @Override
    public int setPresetGammaMode(int nMainCurveId, int nEnemCurveId, int nGammaId, int nDataCount, int[] DataRValue, int[] DataGValue, int[] DataBValue) {
        int rtn = 0;
        Parcel parcel = Parcel.obtain();
        // Same layout as the six-argument overload, but uses code 6747 and inserts nGammaId after
        // the two curve ids.
        parcel.writeInt(6747);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);
        parcel.writeInt(nGammaId);
        parcel.writeInt(nDataCount);

        parcel.writeInt(DataRValue.length);
        // As in the other overload, DataRValue must hold at least two entries for this log line.
        CLog.d("setPresetGammaMode " + DataRValue[1]);
        for (int i = 0; i < nDataCount; i++) {
            parcel.writeInt(DataRValue[i]);
        }
        parcel.writeInt(DataGValue.length);
        for (int i = 0; i < nDataCount; i++) {
            parcel.writeInt(DataGValue[i]);
        }

        parcel.writeInt(DataBValue.length);
        for (int i = 0; i < nDataCount; i++) {
            parcel.writeInt(DataBValue[i]);
        }

        Parcel pParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        if (pParcel != null) {
            pParcel.readInt();
            rtn = pParcel.readInt();
        }
        return rtn;
    }

    @Override
    public int[] getPresetGammaMode(int nMainCurveId, int nEnemCurveId) {
        // Fixed buffer of 3072 ints. Slots beyond the count in the reply stay 0.
        int[] rtn = new int[3072];
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(6692);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);

        Parcel pParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        // Same reply layout as getTextPattern: rewind, skip one int, read a count, then that many
        // values.
        pParcel.setDataPosition(0);
        pParcel.readInt();
        int count = pParcel.readInt();
        for (int i = 0; i < count; ++i) {
            rtn[i] = pParcel.readInt();
        }
        return rtn;
    }
    @Override
    public int[] getPreset3DLutMode(int nMainCurveId, int nEnemCurveId) {
        int[] rtn;

        Parcel parcel = Parcel.obtain();
        parcel.writeInt(6694);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);

        Parcel pParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        // Sizes the array from the reply's first int, with no rewind or skipped value.
        // readIntArray then reads its own length int, which must equal that size, so the reply is
        // expected as n, n, then n values. A null reply yields an empty array.
        if (pParcel != null) {
            rtn = new int[pParcel.readInt()];
            pParcel.readIntArray(rtn);
        } else {
            rtn = new int[0];
        }

        return rtn;
    }

    @Override
    public int setPreset3DLutMode(int nMainCurveId, int nEnemCurveId, int nDataCount,
            int[] DataRValue, int[] DataGValue, int[] DataBValue) {
        int rtn = 0;
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(6693);
        parcel.writeInt(nMainCurveId);
        parcel.writeInt(nEnemCurveId);
        // nDataCount is only sent as a header value. Unlike setPresetGammaMode, every element of
        // each array is written, so the three arrays may differ in length.
        parcel.writeInt(nDataCount);

        parcel.writeInt(DataRValue.length);
        for (int i = 0; i < DataRValue.length; i++) {
            parcel.writeInt(DataRValue[i]);
        }
        parcel.writeInt(DataGValue.length);
        for (int i = 0; i < DataGValue.length; i++) {
            parcel.writeInt(DataGValue[i]);
        }

        parcel.writeInt(DataBValue.length);
        for (int i = 0; i < DataBValue.length; i++) {
            parcel.writeInt(DataBValue[i]);
        }

        // The reply is read as in the other preset setters, with 0 returned when no reply Parcel
        // comes back.
        Parcel pParcel = VmanMiddleWare.getInstance().excuteCommandSet_Parcel(parcel);
        if (pParcel != null) {
            pParcel.readInt();
            rtn = pParcel.readInt();
        }
        return rtn;
    }

}
