package pin;

import android.content.Context;

import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.FlavorUtils;
import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.res.R;

public abstract class PinCodeUtils {
    /**
     * 格式化 PIN 码
     */
    public static String formatPinCode(String pinCode) {
        // Null and strings shorter than 3 characters are returned unchanged.
        if (pinCode == null || pinCode.length() < 3) {
            return pinCode;
        }

        StringBuilder res = new StringBuilder();
        for (int i = 0; i < pinCode.length(); i++) {
            char c = pinCode.charAt(i);
            res.append(c);

            if (shouldSpaceAfter(i, pinCode.length())) {
                res.append(" ");
            }
        }
        return res.toString();
    }

    /**
     * 判断位置后是否应添加空格
     */
    public static boolean shouldSpaceAfter(int index, int length) {
        if (AppConfig.isNotSupportedBoard()) {
            // A space goes after every odd index except the last, so "123456" becomes "12 34 56".
            return index % 2 != 0 && index != length - 1;
        } else {
            // A space goes only after the third character, so "123456" becomes "123 456".
            return index == 2;
        }
    }

    /**
     * 获取pin刷新时间
     */
    public static int getPinRefreshTime(Context context) {
        int defaultTime = context.getResources().getInteger(R.integer.default_refresh_time);
        // Custom flavors and non-compatible setups use 60 instead of the resource default. A
        // stored preference still overrides either value.
        if (FlavorUtils.isCustomFlavor() || AppConfig.isNotCompatible()) defaultTime = 60;
        return PreferenceStore.getInt("pin_refresh_time", defaultTime);
    }

    /**
     * 获取PIN码为空时的提示文本
     */
    public static String getPinCodeNullText(Context context) {
        if (isAdvancedPinMode(context)) {
            return context.getString(R.string.main_pin_code_null_advance);
        } else {
            return context.getString(R.string.main_pin_code_null);
        }
    }

    /**
     * 是否为高级PIN码模式
     */
    public static boolean isAdvancedPinMode(Context context) {
        boolean isEnable = context.getResources().getBoolean(R.bool.default_is_advance_pin_code);
        // A stored preference overrides the resource default.
        return PreferenceStore.getBoolean2("advanced_pin_code_mode", isEnable);
    }

}
