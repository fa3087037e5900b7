/*
 * Java face of a native CRCP endpoint. The constructor passes a name through NativeObject to
 * native creation; services, auth policies, a listener and heartbeat settings are then configured,
 * and the endpoint either listens with an AcceptCallback or connects with a ConnectCallback. The
 * native methods need the crcp_bundle library, which Load brings in with a version check. Auth
 * policies are named by the four string constants, and setAuthKey shows the pairing the code uses:
 * configure a policy, then enable it by name.
 */
package com.evrebex.maxhub.crcp;

import com.evrebex.maxhub.common.JniLoader;
import com.evrebex.maxhub.common.NativeObject;

import java.security.InvalidParameterException;
import java.util.LinkedList;

public class Crcp extends NativeObject {
    public static final String AUTH_POLICY_DYNAMIC_PIN_CODE = "dynamic_pin_code";
    public static final String AUTH_POLICY_MANUAL_CONFIRMATION = "manual_confirmation";
    public static final String AUTH_POLICY_VERIFICATION_CODE = "verification_code";
    public static final String AUTH_POLICY_SUBSESSION_TOKEN = "subsession_token";

    private LinkedList<Service> mServices;

    /**
     * Runs inside the NativeObject constructor, before Crcp's own field initializers, so mServices
     * is assigned here. The field has no initializer, which keeps this list from being overwritten
     * after super returns. args[0] must be the String name passed to the Crcp constructor.
     */
    @Override
    protected long createNativeInstance(Object... args) {
        mServices = new LinkedList<>();
        return createNativeInstance((String)args[0]);
    }

    @Override
    protected native void releaseNativeInstance();
    private native long createNativeInstance(String name);
    private native void addServiceToNative(Service service);

    /**
     * Throws IllegalStateException when the native library version differs from the Java build
     * version.
     */
    static public void Load() {
        JniLoader.loadLibrary();
    }

    static public native void SetPortRange(int start, int stop);

    /**
     * The Java list holds a strong reference to each added Service, keeping it reachable for as
     * long as this Crcp is. Adding the same Service twice stores it twice in the list.
     */
    public void addService(Service service) {
        mServices.add(service);
        addServiceToNative(service);
    }

    public Crcp(String name) {
        super(name);
    }

    public native boolean listen(String listeningIp, int listeningPort, int listenIpVersion, AcceptCallback callback);
    public native boolean listen(AcceptCallback callback);
    public native void connect(String remoteIp, int remotePort, ConnectCallback callback);
    public native void cancel();
    public native int getListenPort();
    public native void enableSocks5Proxy(String socks5Ip, int socks5Port, String socks5Auth);
    public native String[] getAllSessions();
    public native String[] getAvailableServices(String sessionGuid);
    public native boolean closeSession(String sessionGuid);
    public native void disableHeartBeat();
    public native void setHeartBeatTimeout(int miliSeconds);
    public native void setListener(ICrcpListener listener);
    public native void useSm4First();
    public native void configDynamicPinCodeAuthPolicy(String pinCode);
    public native void configManualConfirmationAuthPolicy(ManualConfirmationAsker asker);
    public native void configVerificationCodeAuthPolicy(VerificationCodeVisibilityNotifier notifier);
    public native void configVerificationCodeAuthPolicy(VerificationCodeRequester requester);
    public native void configSubsessionTokenAuthPolicy(String token);

    /**
     * Configures the dynamic PIN before enabling that policy, so this method never switches the
     * policy on without first passing it the given key.
     */
    @Deprecated
    public void setAuthKey(String key) {
        configDynamicPinCodeAuthPolicy(key);
        setAuthPolicyEnabled(AUTH_POLICY_DYNAMIC_PIN_CODE, true);
    }

    /**
     * Safe mode maps onto the verification-code policy and, unlike setAuthKey, configures nothing
     * first.
     */
    @Deprecated
    public void setSafeModeEnabled(boolean enabled) {
        setAuthPolicyEnabled(AUTH_POLICY_VERIFICATION_CODE, enabled);
    }

    private native void setAuthPolicyEnabledNative(String name, boolean enabled);

    public void setAuthPolicyEnabled(String name, boolean enabled) {
        // Names are compared by content. Any string equal to one of these constants passes; any
        // other name, or null, throws.
        if (AUTH_POLICY_DYNAMIC_PIN_CODE.equals(name)
                || AUTH_POLICY_MANUAL_CONFIRMATION.equals(name)
                || AUTH_POLICY_VERIFICATION_CODE.equals(name)
                || AUTH_POLICY_SUBSESSION_TOKEN.equals(name)) {
            setAuthPolicyEnabledNative(name, enabled);
        } else {
            throw new InvalidParameterException("Invalid auth policy, use crcp.AUTH_POLICY_XXX");
        }
    }

    public interface ManualConfirmationAsker {
        void ask(String peerID, int num, ManualConfirmationAnswer handle);
    }

    /**
     * Wraps a native handle that already exists. The long given to the package-private constructor
     * is boxed into the varargs and unboxed back in createNativeInstance, so no new native object
     * is made.
     */
    static public class ManualConfirmationAnswer extends NativeObject {
        ManualConfirmationAnswer(long instance) {
            super(instance);
        }
        @Override
        protected long createNativeInstance(Object... args) {
            return (long)args[0];
        }
        @Override
        protected native void releaseNativeInstance();
        public native void answer(boolean accept);
    }

    public interface VerificationCodeVisibilityNotifier {
        void show(int code);
        void hide();
    }

    public interface VerificationCodeRequester {
        void request(VerificationCodeChecker code);
    }

    /**
     * Same handle-wrapping pattern as ManualConfirmationAnswer, but with a public constructor.
     */
    static public class VerificationCodeChecker extends NativeObject {
        public VerificationCodeChecker(long instance) {
            super(instance);
        }
        @Override
        protected long createNativeInstance(Object... args) {
            return (long)args[0];
        }
        @Override
        protected native void releaseNativeInstance();
        public native boolean check(int code);
    }
}
