package thirdparty;

import androidx.annotation.Keep;

import com.evrebex.libcast.protocol.apps.BaseWebApp;
import com.evrebex.libcast.protocol.model.ReceiverModels;

/**
 * Receiver app 8E6C866D, run as a web page through BaseWebApp.
 */
@Keep
public class ThirdPartyApp extends BaseWebApp {

    public ThirdPartyApp() {
        super("8E6C866D");
    }

    @Override
    protected void initAppInfo() {
        displayName = "Third party";
        statusText = "Third party";
        universalAppId = mAppId;
        mAppType = "WEB";
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.media"));
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.system"));
    }
}
