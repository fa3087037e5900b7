package com.evrebex.vman;

import com.evrebex.vman.types.EnumAspect;
import com.evrebex.vman.types.EnumColorCurveColor;
import com.evrebex.vman.types.EnumColorCurveModule;
import com.evrebex.vman.types.EnumCurveMapOsd;
import com.evrebex.vman.types.EnumHdrLevel;
import com.evrebex.vman.types.EnumPicureOption;

/**
 * 画质控制类
 */
public abstract class PQCtrl {

    /**
     * 设置画质模式
     *
     * @param iObject 期望设置的画质模式
     * @return 0: 成功  <0:失败
     */
    public abstract int setPictureMode(int iObject);

    /**
     * 获取当前的画质模式
     *
     * @return
     */
    public abstract int getPictureMode();

    /**
     * 设置白平衡模式
     *
     * @param iObject 期望设置的白平衡模式
     * @return 0: 成功  <0:失败
     */
    public abstract int setColorTempMode(int iObject);

    /**
     * 获取白平衡当前模式
     *
     * @return 0: 表示当前白平衡
     */
    public abstract int getColorTempMode();

    /**
     * 重置白平衡到默认值
     *
     * @return
     */
    public abstract int resetWhiteBalance();

    /**
     * 设置Gamma模式
     *
     * @param iObject 期望设置的Gamma模式
     * @return 0: 成功  <0:失败
     */
    public abstract int setGammaMode(int iObject);

    /**
     * 获取当前Gamma的模式
     *
     * @return 0: 表示当前Gamma
     */
    public abstract int getGammaMode();

    /**
     * 获取当前CT值
     *
     * @return 当前CT值
     */
    public abstract int getColorTempValue();

    /**
     * 设置CT值
     *
     * @param iValue 期望设置的值
     * @return true: 成功  false:失败
     */
    public abstract boolean setColorTempValue(int iValue);

    /**
     * 设置对比度
     *
     * @param iValue 期望设置的对比度
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQContrast(int iValue);

    /**
     * 设置亮度
     *
     * @param iValue 期望设置的亮度
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQBrightness(int iValue);

    /**
     * 设置RGain值
     *
     * @param iValue 期望设置的RGain值
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQRGain(int iValue);

    /**
     * 设置GGain值
     *
     * @param iValue 期望设置的GGain值
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQGGain(int iValue);


    /**
     * 设置BGain值
     *
     * @param iValue 期望设置的BGain值
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQBGain(int iValue);

    /**
     * 设置Sharpness值
     *
     * @param iValue 期望设置的Sharpness值
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQSharpness(int iValue);

    /**
     * 设置Saturation值
     *
     * @param iValue 期望设置的Saturation值
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQSaturation(int iValue);

    /**
     * 设置Hue值
     *
     * @param iValue 期望设置的Hue值
     * @return 0: 成功  <0:失败
     */
    public abstract int setPQHue(int iValue);

    /**
     * 获取对比度配置值
     *
     * @return -1~1
     */
    public abstract int getPQContrast();

    /**
     * 获取亮度配置值
     *
     * @return -1~1
     */
    public abstract int getPQBrightness();

    /**
     * 获取RGain配置值
     *
     * @return -1~1
     */
    public abstract int getPQRGain();

    /**
     * 获取GGain配置值
     *
     * @return 0 ~ 0x800
     */
    public abstract int getPQGGain();

    /**
     * 获取BGain配置值
     *
     * @return 0 ~ 0x800
     */
    public abstract int getPQBGain();

    /**
     * 获取Sharpness配置值
     *
     * @return min=0 ; max=10
     */
    public abstract int getPQSharpness();

    /**
     * 获取Saturation配置值
     *
     * @return min=-31 ; max=31
     */
    public abstract int getPQSaturation();

    /**
     * 获取Hue值
     *
     * @return min=-31 ; max=31
     */
    public abstract int getPQHue();

    /**
     * 重置3DLUT模式
     *
     * @return 0为成功  其他为异常失败
     */
    public abstract int reset3DlutData();

    /**
     * 设置自定义3DLUT模式配置文件
     *
     * @param bitFile  表格文件路径的字符串 单一画面表格文件string格式、仅支持单画面
     * @param compress 表格文件路径的字符串 单一画面表格压缩文件string格式、仅支持单画面
     * @return true为成功  false为失败
     */
    public abstract boolean sync3dlutDataFile(String bitFile, String compress);

    /**
     * 获取3DLUT数据
     *
     * @return 3DLUT数据
     */
    public abstract String get3dlutDataBuff(String data);

    /**
     * 设置3DLUT数据
     *
     * @return true为成功  false为失败
     */
    public abstract boolean set3dlutDataBuff(String data, String databuff);

    /**
     * 获取3DLUT显示模式
     *
     * @return 返回所获取到的3D模式
     */
    public abstract int get3DLutMode();

    /**
     * 设置HDMI色域类型
     *
     * @param mode : 0 显示Auto   1 Full
     * @return 0为成功  其他为异常失败
     */
    public abstract int setHdmiColorRange(int mode);

    /**
     * 获取HDMI色域类型标志位
     *
     * @return 0表示AUto 1 表示Full
     */
    public abstract int getHdmiColorRange();

    /**
     * 设置HDMI输入源(1-4)颜色域
     *
     * @param portId 1-4，选择设置的HDMI输入源
     * @param mode   需要设置色彩域 0：Auto 1：Full
     * @return 0为成功  其他为异常失败
     */
    public abstract int setHdmiColorRangeSource(int portId, int mode);

    /**
     * 获取HDMI输入源(1-4)颜色域
     * port  需要获取得色彩域 0：Auto 1：Full
     */
    public abstract int getHdmiColorRangeSource(int portId);

    /**
     * 设置图像显示宽高比
     *
     * @param aspect 期望设置的宽高比
     * @return
     */
    public abstract boolean setAspectMode(EnumAspect aspect);

    /**
     * 获取图像的显示宽高比
     *
     * @return 图像的宽高比
     */
    public abstract EnumAspect getAspectMode();

    /**
     * 设置HDR Level
     *
     * @param level 期望设置Level的值
     * @return
     */
    public abstract boolean setHdrLevel(EnumHdrLevel level);

    /**
     * 获取当前HDR Level的值
     *
     * @return 返回HDRLevel的级别
     */
    public abstract EnumHdrLevel getHdrLevel();

    /**
     * 判断当前是否是HDR的工作模式
     *
     * @return
     */
    public abstract boolean isHdrType();

    /**
     * 设置伽马指定参数的曲线
     *
     * @param rgb  指定设置RGB的某个颜色
     * @param iMap 对指定的参数进行设置调整
     * @param iCap 对指定的参数设置的值
     * @return true为成功  false为失败
     */
    public abstract boolean setPQColorCurve(EnumColorCurveColor rgb,
                                            EnumColorCurveModule iMap, int iCap);

    /**
     * 获取隐藏图的Gamma指定参数曲线
     *
     * @param rgb
     * @param iMap 设置哪个模块需要获取隐藏值
     * @return 0为成功  其他为异常失败
     */
    public abstract int getPQColorCurve(EnumColorCurveColor rgb,
                                        EnumColorCurveModule iMap);

    /**
     * 设置图像映射
     *
     * @param enPicMapType
     * @param enMapOsd
     * @param iValue
     * @return 0为成功  其他为异常失败
     */
    public abstract int setPictureCurve(EnumPicureOption enPicMapType,
                                        EnumCurveMapOsd enMapOsd, int iValue);

    /**
     * * 获取图像映射
     * 目前_contrast只有0，brightness只有1  其他暂无返回
     *
     * @return 获取当前曲线所设置的值
     */
    public abstract int getPictureCurve(EnumPicureOption enPicMapType,
                                        EnumCurveMapOsd enMapOsd);

    /**
     * 设置ZoomX
     *
     * @param zoomx 期望缩放的xy值
     * @return true为成功  false为失败
     */
    public abstract boolean setZoomX(int zoomx);

    /**
     * 获取当前ZoomX
     *
     * @return 表示返回当前设置的zoomx值
     */
    public abstract int getZoomX();

    /**
     * 设置DCI
     *
     * @param isEnable 是否分配默认模式
     * @return 0-失败  1-成功
     */
    public abstract boolean setPQDciEnable(boolean isEnable);

    /**
     * 获取DCI
     *
     * @return true-开启 false-关闭
     */
    public abstract boolean getPQDciEnable();

    /**
     * 设置ACM
     *
     * @param isEnable 是否分配默认模式
     * @return true-成功 false-失败
     */
    public abstract boolean setPQAcmEnable(boolean isEnable);

    /**
     * 获取ACM
     *
     * @return true-开启 false-关闭
     */

    public abstract boolean getPQAcmEnable();

    /**
     * 重新设置面板屏幕尺寸
     *
     * @param iPanel 期望设置屏幕尺寸
     * @return true为成功  false为失败
     */
    @Deprecated
    public abstract boolean setPanelDivision(int iPanel);

    /**
     * 获取面板屏幕尺寸
     *
     * @return 0为当前默认尺寸
     */
    @Deprecated
    public abstract int getPanelDivision();

    /**
     * 设置ACM 等级
     *
     * @param iObject 等级值
     * @return 0: 成功 <0:失败
     */
    public abstract int setAcmMode(int iObject);

    /**
     * 获取ACM等级
     *
     * @return 返回ACM等级
     */
    public abstract int getAcmMode();

    /**
     * 设置DCI等级
     *
     * @param iObject 等级值
     * @return 0: 成功 <0:失败
     */
    public abstract int setDciMode(int iObject);

    /**
     * 获取DCI等级
     *
     * @return 返回DCI等级
     */
    public abstract int getDciMode();

    /**
     * 设置CSC状态开启
     *
     * @param isEnable 是否开启CSC
     * @return 0-失败  1-成功
     */
    public abstract boolean setPQCscEnable(boolean isEnable);

    /**
     * 获取CSC状态
     *
     * @return true-开启 false-关闭
     */
    public abstract boolean getPQCscEnable();

    /**
     * 设置PQ模组中PQ模块的状态
     *
     * @param isEnable 是否开启pq模组中的PQ模块
     * @return 0-失败  1-成功
     */
    public abstract boolean setPQPqEnable(boolean isEnable);


    /**
     * 获取PQ模组中PQ模块的状态
     * 1:开启
     * 0：关闭
     *
     * @return true-开启 false-关闭
     */
    public abstract boolean getPQPqEnable();


    /**
     * 设置pqu 预设的图像模式，规格：ACM - DCI
     *
     * @return 1: PQU加载成功, -1: PQU加载失败
     **/
    public abstract int setPresetPictureMode(int gamutStrength, int ACMStrength, int ACMENH,
                                             int gammaIndex, int DLCStrong, int DLCweak);


    /**
     * 获取当前最后加载的画质模式
     *
     * @return 返回对应的画质模式
     */

    public abstract int[] getPresetPictureMode(int tableIndex, int size);

    /**
     * 设置点到点WB，规格：ACM - DCI
     *
     * @param WBrStrength     Range 0~((1 << 20) - 1) 对应 -1.0 ~ 1.0
     * @param WBgStrength     Range 0~((1 << 20) - 1) 对应 -1.0 ~ 1.0
     * @param WBbStrength     Range 0~((1 << 20) - 1) 对应 -1.0 ~ 1.0
     * @param WBoffsetrStrong Range -128~127
     * @param WBoffsetgStrong Range -128~127
     **/
    public abstract int setPresetColorTempMode(int WBrStrength, int WBgStrength,
                                               int WBbStrength, int WBoffsetrStrong, int WBoffsetgStrong);


    /**
     * @param gammaIndex      表格序号
     * @param GammarStrength  Range 0~((1 << 20) - 1) 对应0.0~5.0
     * @param GammagStrength  Range 0~((1 << 20) - 1) 对应0.0~5.0
     * @param GammabStrength  Range 0~((1 << 20) - 1) 对应0.0~5.0
     * @param DeGammarStrength Range 0~((1 << 20) - 1) 对应0.0~5.0
     * @param DeGammagStrength Range 0~((1 << 20) - 1) 对应0.0~5.0
     * @param DeGammabStrength Range 0~((1 << 20) - 1) 对应0.0~5.0
     */
    public abstract int setPresetGammaMode(int gammaIndex, int GammarStrength, int GammagStrength, int GammabStrength,
                                           int[] DeGammarStrength, int[] DeGammagStrength, int[] DeGammabStrength);

    /**
     * @param gammaIndex 表格序号
     */
    public abstract int setPresetGammaMode(int gammaIndex, int mode, int size,
                                           int[] redGamma, int[] greenGamma, int[] blueGamma);


    /**
     * 获取当前预设Gamma (save/load gamma) 模式
     *
     * @return 返回对应的G模式
     */
    public abstract int[] getPresetGammaMode(int tableIndex, int size);


    /**
     * 设置当前预设3DLUT表格模式
     *
     * @param tableIndex 预设表格索引号，table address = DTB_Size * index
     * @param mode       最后加载的表格选择，0 - 最后加载的表格选3DLUT，1 - 最后加载的表格选Bypass，2 - 最后加载的表格选HW
     * @param rgbOrder   rgb顺序选择，0 - rgb, 1 - rbg, 2 - bgr, 3 - brg, 4 - grb, 5 - gbr
     * @param mapping    mapping选择，   0 - png, 1 - 2.2 gamma, 2 - rec-709, 3 - 3x4 matrix
     * @param gainRGB    rgb gain调节 range :  0 ~ ((1 << 12) - 1)
     * @param offsetRGB  rgb offset调节 range : -(1 << 11) ~ ((1 << 11) - 1)
     * @return 0：成功， -1：失败。
     */
    public abstract int setPreset3DLutMode(int tableIndex, int mode, int rgbOrder,
                                           int[] mapping, int[] gainRGB, int[] offsetRGB);

    /**
     * 获取当前预设3DLUT表格模式
     *
     * @return 返回对应的3DLUT模式
     */
    public abstract int[] getPreset3DLutMode(int tableIndex, int size);

    /**
     * 设置3DLUT模式
     *
     * @return 0：成功， -1：失败。   0-3DLUT 1-HW
     */
    public abstract int set3DLutMode(int dsptype);

    /**
     * TextPattern使能
     *
     * @return 0：成功， -1：失败。   0-disable 1-enable
     */
    public abstract boolean setTextPatternEnable(int mode);

    /**
     * 获取TextPattern使能状态
     *
     * @return 0：成功， -1：失败。   0-disable 1-enable
     */
    public abstract boolean getTextPatternEnable();

    /**
     * TextPattern设置
     *
     * @return 0：成功， -1：失败。   0-disable 1-enable
     */
    public abstract boolean setTextPattern(int mode, int width, int height);

    /**
     * 获取当前Textcolorbar结构 0-width 1-height 2-rgb
     */
    public abstract int[] getTextPattern();

    /**
     * 确认当前的源是否需要DBC
     *
     * @return 0：成功， -1：失败。   0-disable 1-enable
     */
    public abstract boolean getDBCEnable();

    /**
     * 设置当前的源是否需要DBC
     *
     * @return 0：成功， -1：失败。   0-disable 1-enable
     */
    public abstract boolean setDBCEnable(boolean enable);

    /**
     * 校准白平衡
     *
     * @return 0：成功， -1：失败。   0-disable 1-enable
     */
    public abstract int setAuto3DLutConfig();

    /**
     * AVGUMA Level
     *
     * @return 0：成功， -1：失败。   0-暗画面 50-白画面
     */
    public abstract int getAvgLuma();

    /**
     * PC-EDID MODE模式
     *
     * @return 0：成功， -1：失败。   0/1：PC_EDID_MODE_2.0/1.4
     */
    public abstract boolean setPCEdidMode(int mode);

    /**
     * Read-side counterpart of setPCEdidMode. Per that setter's doc, 0 selects PC_EDID_MODE_2.0
     * and 1 selects 1.4. The setter returns a boolean success flag, but this returns the mode
     * itself. So 0 here means EDID 2.0, not success as it does for the int setters of this class.
     */
    public abstract int getPCEdidMode();

    /**
     * 设置AIPQ AUTOMATCH 开启
     *
     * @param enable 是否开启AIPQ
     * @return 0-失败  1-成功
     */
    public abstract boolean setAIPQEnable(boolean enable);

    /**
     * 获取AIPQ 开启状态
     *
     * @return true-开启 false-关闭
     */
    public abstract boolean getAIPQEnable();

    /**
     * 设置下次上电是否开启DCR功能
     */
    public abstract boolean setDCREnable(boolean enable);

    /**
     * Counterpart of setDCREnable. Per that setter's doc, the flag decides whether DCR is on from
     * the next power-up, so a value just set may not yet be in effect in the current session.
     */
    public abstract boolean getDCREnable();

    /**
     * 设置DCR的MaxBacklight值
     * 1. 菜单可以设定max backlight 的值为100~200;
     * 2. 最大支持range：100~255;
     */
    public abstract int setDcrMaxBacklight(int value);

    /**
     * Reads the DCR maximum backlight. setDcrMaxBacklight documents a menu range of 100 to 200
     * inside a supported range of 100 to 255. A value above 200 here is outside what the menu
     * offers. The minimum's ranges (5 to 100 from the menu, 5 to 255 supported) meet this one at
     * 100.
     */
    public abstract int getDcrMaxBacklight();

    /**
     * 设置DCR的MinBacklight值
     * 1. 菜单可以设定min backlight 的值为5~100;
     * 2. 最大支持range：5~255;
     */
    public abstract int setDcrMinBacklight(int value);

    /**
     * Reads the DCR minimum backlight; setDcrMinBacklight documents 5 to 100 from the menu and 5
     * to 255 supported. Both the minimum and the maximum accept up to 255. So the documented
     * ranges alone allow, for example, min 200 with max 150. Callers that need min no greater than
     * max must check both values.
     */
    public abstract int getDcrMinBacklight();

    /**
     * 设置dcr单步阶step_time
     * 用户可以选择范围是1~10；
     */
    public abstract int setDcrStepTime(int value);

    /**
     * Reads the DCR step_time. setDcrStepTime documents a user-selectable range of 1 to 10, so 0
     * or anything above 10 lies outside the user range.
     */
    public abstract int getDcrStepTime();

    /**
     * 设置dcr单步阶step_value
     * 用户可以选择范围是1~5；
     */
    public abstract int setDcrStepValue(int value);

    /**
     * Reads the DCR step_value. setDcrStepValue documents a user range of 1 to 5, so 5 is the
     * largest per-step value a user can pick.
     */
    public abstract int getDcrStepValue();

    /**
     * 设置视频显示区域
     */
    public abstract boolean setVideoDisplayZone(int x, int y, int width, int height);

    /**
     * 设置视频显示区域开关
     */
    public abstract boolean setVideoDisplayZoneEnable(int zone, int enable);

    /**
     * The preset colour temperature values of a main and an enhanced curve.
     */
    public abstract int[] getPresetColorTempMode(int nMainCurveId, int nEnemCurveId);
}
