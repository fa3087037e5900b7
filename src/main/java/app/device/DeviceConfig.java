package app.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.renvivex.vcommons.data.SystemPropertyUtils;
import com.renvivex.vcommons.utils.BoardTypeUtils;

import board.BoardInfo;

/**
 * Static device flags and screen values. They stay false or 0 until init runs, so init must be
 * called before any are read.
 */
public abstract class DeviceConfig {
    public static boolean isBoardGroupA;
    public static boolean isBoardFlagE;
    public static boolean isBoardFlagF;
    public static boolean isBoardFlagG;
    public static boolean isBoardFlagH;
    public static boolean isBoardFlagI;
    public static boolean isBoardFlagJ;
    public static boolean isBoardFlagK;
    public static boolean isBoardFlagL;

    public static boolean isBoardFlagM;
    public static boolean isBoardFlagN;
    public static boolean isBoardFlagO;
    public static boolean isBoardFlagP;
    public static boolean isBoardFlagQ;
    public static boolean isBoardFlagR;
    public static boolean isBoardFlagS;
    public static boolean isBoardFlagT;
    public static boolean isBoardFlagU;
    public static boolean isBoardFlagW;
    public static boolean isBoardFlagY;
    public static boolean isBoardFlagZ;
    public static boolean hasSpecialTouch;
    public static boolean hasBoardSize;//是否支持尺寸
    public static boolean isIc1516Board;
    public static boolean supportsTouchScaling;
    public static boolean needsCoordinateFix;
    public static int boardWidthCm;
    public static int boardHeightCm;
    public static int screenWidth;
    public static int screenHeight;
    public static float densityScale;

    public static Context appContext;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Density relative to 1.5. For example, a density of 3.0 gives 2.0, and 1.5 gives 1.0.
        densityScale = metrics.density / 1.5f;
        // Holds the application context rather than the passed one, so this static field does not
        // keep a shorter-lived context alive.
        appContext = context.getApplicationContext();

        isBoardFlagK = BoardTypeUtils.isHisiV620();

        isBoardFlagJ = BoardTypeUtils.isHisiV551();
        isBoardFlagI = BoardTypeUtils.isHisiV510();
        isBoardFlagM = BoardTypeUtils.isHisiV811();
        isBoardFlagL = BoardTypeUtils.isHisiV811Upgrade();
        // isBoardInGroupA reads flags I, J and M, so their assignments must stay above this call.
        boolean boardGroupA = isBoardInGroupA();
        supportsTouchScaling = boardGroupA || isBoardFlagK;

        isBoardFlagO = BoardTypeUtils.isRk3399();
        isBoardFlagN = BoardTypeUtils.isMsd8386();
        isBoardFlagH = BoardTypeUtils.isMsd638();
        isBoardFlagT =  BoardTypeUtils.isV972();
        isBoardFlagR = BoardTypeUtils.isMtk9950();
        isBoardFlagS = BoardTypeUtils.isMtk9950Sdk30();
        isBoardFlagT = BoardTypeUtils.isV972();
        isBoardFlagU = BoardTypeUtils.isV982();
        isIc1516Board = isIc1516Board(context);
        isBoardFlagP = false;
        // Depends on flag O being set first, and holds only at API level 28 exactly.
        isBoardFlagQ = isBoardFlagO && Build.VERSION.SDK_INT == 28;
        isBoardFlagW = BoardInfo.isSupported();
        // The derived flags below read the flags set above, so their order matters. Flag P is
        // always false, so it never contributes to hasSpecialTouch.
        isBoardFlagZ = isBoardFlagJ || isBoardFlagM || isBoardFlagL;
        isBoardFlagY = isBoardFlagH || isBoardFlagN;
        hasSpecialTouch = isBoardFlagP || isBoardFlagQ || isBoardFlagR || isBoardFlagT || isBoardFlagU || isIc1516Board;
        needsCoordinateFix = (isBoardFlagH || isBoardFlagN || supportsTouchScaling|| isBoardFlagT);

        loadBoardSize();
    }

    private static void loadBoardSize() {
        // Expects "width,height", and each part is divided by 10. For example, "1650,930" gives
        // 165 and 93.
        String str = SystemPropertyUtils.getStringPropertyOrDefault("persist.sys.mcu.boardsize", null);
        // An empty or missing value, or one without a comma, leaves hasBoardSize false and the
        // width and height unchanged.
        hasBoardSize = !TextUtils.isEmpty(str) && str.contains(",");
        if (!hasBoardSize) {
            return;
        }
        String[] boardSize = str.split(",");
        // "1650," splits into a single element, because trailing empty parts are dropped.
        // hasBoardSize then stays true while the sizes are not set.
        if (boardSize.length > 1) {
            boardWidthCm = NumberUtils.parseIntOrDefault(boardSize[0], 0) / 10;
            // A non-numeric part yields 0, since the height default of 1 also becomes 0 after
            // dividing by 10. isBoardSizeKnown is then false.
            boardHeightCm = NumberUtils.parseIntOrDefault(boardSize[1], 1) / 10;
        }
    }

    private static boolean isIc1516Board(Context context) {
        Log.i("DeviceApp", "Machine = " + SystemPropertyUtils.getStringProperty("ro.cvte.ic"));
        // Matches only the exact string "1516".
        return SystemPropertyUtils.getStringProperty("ro.cvte.ic").equals("1516");
    }

    private static boolean isBoardInGroupA() {
        return isBoardFlagI || isBoardFlagJ || isBoardFlagM;
    }
}
