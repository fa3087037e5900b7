package com.renvivex.obvara.server.module.display;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.util.AppConfig;

import app.AppContext;

/**
 * The screen-count limit that cast requests are checked against (AppContext.getPolicy() /
 * getConfigManager(); no class in the tree held it). Full means the modules that take a screen --
 * ScreenHelper.getCapacity(), which leaves out command types 3, 4, 9 and 11 -- have reached
 * AppConfig.getMaxScreens(). Requests of those four types never take a screen and are exempt.
 * ScreenHelper.forwardMessage refuses with -101 when shouldReject; MasteringTipView shows the
 * over-limit choice (ScreenControllerView) when the limit is reached, the request is not exempt
 * and the device is not already on screen (isBlocked).
 * The exact rules of the original are not in the tree; these follow the counts it does hold.
 */
public final class ScreenLimit {
    private static final ScreenLimit INSTANCE = new ScreenLimit();

    private ScreenLimit() {
    }

    public static ScreenLimit getInstance() {
        return INSTANCE;
    }

    /** True when the screen-taking modules fill AppConfig.getMaxScreens(). */
    public boolean isOverLimit() {
        return AppContext.getScreenHelper().getCapacity() >= AppConfig.getMaxScreens();
    }

    /** MasteringTipView's name for isOverLimit. */
    public boolean isLimitEnabled() {
        return isOverLimit();
    }

    /** Command types 3, 4, 9 and 11 do not take a screen (ScreenHelper.getCapacity skips them). */
    public boolean isExempt(Message message) {
        if (message == null) {
            return false;
        }
        byte type = message.getCommandType();
        return type == 3 || type == 4 || type == 9 || type == 11;
    }

    /**
     * True when the requesting device already has a module on screen (deviceModule from
     * ScreenHelper.getModuleByName): its request then reuses that screen and is not held by the
     * limit.
     */
    public boolean isBlocked(BaseModule deviceModule, Message message) {
        return deviceModule != null;
    }

    /** Full and the request would take a screen. */
    public boolean shouldReject(Message message) {
        return isOverLimit() && !isExempt(message);
    }
}
