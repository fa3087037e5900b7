package builtin;

import androidx.annotation.Keep;

import com.evrebex.libcast.protocol.apps.BaseRenderApp;
import com.evrebex.libcast.protocol.model.ReceiverModels;

/**
 * The sender's screen or tab mirrored without audio (app 85CDB22F): the OFFER/ANSWER of BaseRenderApp.
 */
@Keep
public class PhotoApp extends BaseRenderApp {

    public PhotoApp() {
        super("85CDB22F");
    }

    @Override
    protected void initAppInfo() {
        displayName = "Chrome Mirroring";
        statusText = "Chrome Mirroring";
        universalAppId = mAppId;
        mAppType = "WEB";
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.webrtc"));
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.media"));
    }
}
