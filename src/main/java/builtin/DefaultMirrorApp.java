package builtin;

import androidx.annotation.Keep;

import com.evrebex.libcast.protocol.apps.BaseRenderApp;
import com.evrebex.libcast.protocol.model.ReceiverModels;

/**
 * The sender's screen or tab mirrored with audio (app 0F5096E8): the OFFER/ANSWER of BaseRenderApp.
 */
@Keep
public class DefaultMirrorApp extends BaseRenderApp {

    public DefaultMirrorApp() {
        super("0F5096E8");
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
