package display.camera;

import android.content.Context;
import android.view.View;

import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.display.ScreenModule;

import app.AppContext;

import log.Logger;

/**
 * Screen module for a camera source. It always passes type byte 7 to the base class and forwards
 * the last argument unchanged.
 */
public class CameraDisplay extends ScreenModule {
    public CameraDisplay(Context context, String ip, byte supportCtcpVer) {
        super(context, ip, (byte) 7, supportCtcpVer);
    }

    @Override
    protected void onVideoTimeout() {
        Logger.log(this.TAG, "camera read timeout, em... maybe paused, not handle it");
    }

    @Override
    public int getDecoderUser() {
        // Fixed decoder user id for camera screens.
        return 10;
    }

    @Override
    protected void initView() {
        super.initView();
        this.keyboardButton.setVisibility(View.GONE);
    }

    @Override
    public void requestKeyFrame() {
        // Key frames are requested by sending command (1, 7, 106) to this screen's identifier
        // only, not by broadcasting.
        Logger.log(this.TAG, "camera requestKeyFrame:" + this.mDeviceInfo.getDeviceVersion());
        AppContext.getServerManager().getCommandServer().sendToClient(this.mIdentifier, SystemUtil.buildMessageWithCommand(1, (byte) 7, (byte) 106));
    }
}
