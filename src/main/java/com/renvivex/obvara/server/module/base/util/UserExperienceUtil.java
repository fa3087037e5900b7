/*
 * Holds the user-experience switch: it stores the choice in `PreferenceStore`, starts or flushes
 * Friday analytics to match, and keeps Crashlytics collection in step with the stored flag.
 */
package com.renvivex.obvara.server.module.base.util;

import android.content.Context;

import app.AppContext;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvivex.obvara.server.module.base.R;
import log.Logger;

public abstract class UserExperienceUtil {

    public static boolean isDialogShownByDefault(Context context) {
        return context.getResources().getBoolean(R.bool.default_show_user_experience_dialog);
    }

    public static void enableUserExperience(boolean enabled) {
        Logger.info("UserExperienceUtil", "enableUserExperience:" + enabled);
        // The SDK is started lazily on the first enable, so turning the feature off never
        // initializes it.
        if (enabled && !FridayUtil.isInitialized()) {
            FridayUtil.initFriday(AppContext.getApp().getContext());
        }
        if (!enabled) {
            // Runs while `FridayUtil`'s enabled flag is still set, because `setEnabled(false)`
            // comes later, so the pending session is still reported.
            FridayUtil.flushTracking();
        }
        PreferenceStore.putValue("key_is_uep_on", enabled);
        // Sent before `setEnabled`, so whether this event is recorded depends on the enabled state
        // before this call.
        FridayUtil.trackEventWithValue("server_settings_userplan", "switch_state", enabled ? "on" : "off");
        FridayUtil.setEnabled(enabled);
        // Reads the flag just written above, so Crashlytics collection matches `enabled`.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isUepOn());
    }

    public static boolean isUepHandled() {
        return PreferenceStore.getBoolean2("key_is_handle_uep", false);
    }

    public static boolean isPrivacyPolicyOn() {
        return PreferenceStore.getBoolean2("key_is_privacy_policy_on", false);
    }

    public static boolean isUepOn() {
        return PreferenceStore.getBoolean2("key_is_uep_on", false);
    }

}
