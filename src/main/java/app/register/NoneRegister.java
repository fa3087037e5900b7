/*
 * Registrar that needs no server: both register calls return a LicenseInfo with auth "01" at once,
 * and a single shared instance is created lazily by a nested holder class.
 */
package app.register;

import app.license.LicenseInfo;

public class NoneRegister extends BaseRegister {
    private NoneRegister()
    {
        super(null);
    }
    public static NoneRegister getInstance()
    {
        return InstanceHolder.getInstance();
    }
    @Override
    public LicenseInfo doRegister(String flag) {
        return new LicenseInfo("01");
    }

    @Override
    public LicenseInfo checkRemoteRegister(String flag) {
        return new LicenseInfo("01");
    }

    private static abstract  class InstanceHolder{
       private static final NoneRegister instance = new NoneRegister();
       static  NoneRegister getInstance()
       {
           return instance;
       }
    }
}
