package thirdparty;

import androidx.annotation.Keep;

import com.evrebex.libcast.protocol.apps.BaseWebApp;
import com.evrebex.libcast.protocol.model.ReceiverModels;

/**
 * Receiver app 674A0243, run as a web page through BaseWebApp.
 */
@Keep
public class SecondaryApp extends BaseWebApp {

    public SecondaryApp() {
        super("674A0243");
    }

    @Override
    protected void initAppInfo() {
        displayName = "Secondary";
        statusText = "Secondary";
        universalAppId = mAppId;
        mAppType = "WEB";
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.media"));
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.system"));
    }
}
