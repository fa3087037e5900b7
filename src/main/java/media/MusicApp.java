package media;

import androidx.annotation.Keep;

import com.evrebex.libcast.protocol.apps.BaseWebApp;
import com.evrebex.libcast.protocol.model.ReceiverModels;

/**
 * The YouTube receiver (app 233637DE), run as a web page through BaseWebApp; it also answers the MDX session status.
 */
@Keep
public class MusicApp extends BaseWebApp {

    public MusicApp() {
        super("233637DE");
    }

    @Override
    protected void initAppInfo() {
        displayName = "YouTube";
        statusText = "YouTube";
        universalAppId = mAppId;
        mAppType = "WEB";
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.media"));
        mSupportNamespace.add(new ReceiverModels.NamespaceData("urn:x-cast:com.google.cast.system"));
    }
}
