/*
 * Chooses which registrar handles activation and routes status checks and registrations to it.
 * initRegister picks one from the register_toggle resource. checkRegisterStatus first accepts a
 * local "01" record from either the licence or the code registrar, then asks the current registrar
 * remotely and, in mode 3, switches once to the other. The current registrar can change during a
 * call and keeps that value for later calls; setWriter and setTestMode are passed to both
 * switchable registrars.
 */
package app.register;

import android.text.TextUtils;

import com.renvivex.activatelib.R;
import com.renvivex.vcommons.utils.BoardTypeUtils;

import app.common.AppContextHolder;
import activate.DeviceIdentity;
import app.license.LicenseInfo;
import log.Logger;
import prefs.KeyValueStore;

public class RegisterManager {
    private BaseRegister register;
    private KeyValueStore writer;
    private boolean testMode = false;
    private int registerToggle=0;

    private RegisterManager() {
        initRegister();
    }

    public static RegisterManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private void initRegister() {
        // Toggle values: 0 means none, 2 the licence server, and 1 and 3 the code registrar, with
        // 3 also allowing a fallback switch; any other value assigns no registrar.
        registerToggle = AppContextHolder.getContext().getResources().getInteger(R.integer.register_toggle);
        // An empty board IC forces code-only mode whatever the resource says.
        if (TextUtils.isEmpty(BoardTypeUtils.getBoardIc())) {
            Logger.d("RegisterManager", "only use input code");
            registerToggle = 1;

        }
        Logger.d("RegisterManager", "initRegister toggle:" + registerToggle);

        switch (registerToggle) {
            case 0:
                register = NoneRegister.getInstance();
                break;
            case 2:
                register = LicenseRegister.getInstance();
                break;
            case 1:
            case 3:
                register = CodeRegistrar.getInstance();
                break;
            default:
                break;
        }
    }

    private void switchRegister() {
        Logger.d("RegisterManager", "switch current register: " + register.getClass().getName());
        // Toggles between the two switchable registrars; starting from NoneRegister it moves to
        // CodeRegistrar.
        if (register instanceof CodeRegistrar) {
            register = LicenseRegister.getInstance();
        } else {
            register = CodeRegistrar.getInstance();
        }
    }

    public LicenseInfo checkRegisterStatus(boolean onlySelf, String flag) {
        Logger.d("RegisterManager", "checkRegisterStatus start, first check local record");
        // The local records of both registrars are consulted whatever the current registrar is, so
        // an earlier activation by either one is honoured.
        LicenseInfo authLocal = LicenseRegister.getInstance().getLocalRegisterStatus();
        if ("01".equals(authLocal.getAuth())) {
            Logger.d("RegisterManager", "license local record is auth");
            return authLocal;
        }
        authLocal = CodeRegistrar.getInstance().getLocalRegisterStatus();
        if ("01".equals(authLocal.getAuth())) {
            Logger.d("RegisterManager", "code local record is auth");
            return authLocal;
        }

        LicenseInfo authRemote = register.checkRemoteRegister(flag);
        if ("01".equals(authRemote.getAuth())) {
            Logger.d("RegisterManager", register + " remote record is auth");
            return authRemote;
        }
        if (!onlySelf && registerToggle == 3) {
            switchRegister();

            // Passing true stops the recursion after a single switch.
            return checkRegisterStatus(true, flag);
        }
        return authRemote;
    }

    public LicenseInfo doRegister(String flag) {
        Logger.d("RegisterManager", "doRegister flag: " + flag);
        // A serial code longer than ten characters is routed to the code registrar, and the switch
        // stays in place for later calls.
        if (DeviceIdentity.isSerialCode(flag) && flag.length() > 10) {
            Logger.d("RegisterManager", "flag is serial code user CodeRegisterManager");
            if (register instanceof LicenseRegister) {
                switchRegister();
            }
        }
        LicenseInfo info = register.doRegister(flag);
        return info;
    }

    public KeyValueStore getWriter() {
        return writer;
    }

    public boolean getTestMode() {
        return testMode;
    }

    public boolean hasWriter() {
        return writer != null;
    }

    public void setTestMode(boolean test) {
        testMode = test;
        LicenseRegister.getInstance().setTestMode(test);
        CodeRegistrar.getInstance().useTestServer(test);
    }

    public void setWriter(KeyValueStore writer) {
        Logger.d("RegisterManager", "serWriter===" + writer.toString());
        this.writer = writer;
        LicenseRegister.getInstance().setWriter(writer);
        CodeRegistrar.getInstance().setWriter(writer);
    }

    private static abstract class InstanceHolder {
        private static final RegisterManager instance = new RegisterManager();

        static RegisterManager getInstance() {
            return instance;
        }
    }
}
