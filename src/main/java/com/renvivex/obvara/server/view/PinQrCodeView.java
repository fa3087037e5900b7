/*
 * Shows the given PIN code as a QR code. The encoded URL is the configured QR base URL, the PIN
 * query fragment from QrCodeUtils, and the PIN itself. The bitmap is produced through a callback
 * and placed in the image view when it is ready. Both the back icon and the QR area close the
 * screen by posting the same remove-fragment action and tracking the same event. All touches on
 * the root are consumed.
 */
package com.renvivex.obvara.server.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.QrCodeUtils;
import com.renvivex.obvara.server.module.base.view.BaseView;

import action.EventBus;

public class PinQrCodeView extends BaseView {

    private ImageView qrCodeView;

    public PinQrCodeView(Context context, String pinCode) {
        this(context, null, pinCode);
    }

    public PinQrCodeView(Context context, AttributeSet attrs, String pinCode) {
        super(context, attrs);
        initViews(pinCode);
    }

    private void initViews(String pinCode) {
        View.inflate(getContext(), R.layout.pin_qr_code, this);
        qrCodeView = findViewById(R.id.img_qr_code);
        // The PIN is appended as it is, so any character in it goes into the URL unencoded.
        String url = getResources().getString(R.string.qr_code_url) + QrCodeUtils.PIN_CODE_QUERY + pinCode;
        // The bitmap is sized from the two pin_qr_code dimension resources and set only in
        // onBitmapReady, so the image view stays empty until the callback fires.
        QrCodeUtils.generateQrCodeWithOptions(
                url,
                getResources().getDimensionPixelOffset(R.dimen.pin_qr_code_width),
                getResources().getDimensionPixelOffset(R.dimen.pin_qr_code_height),
                "UTF-8",
                "L",
                "0",
                -8878926,
                0,
                new QrCodeUtils.QrCodeCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        qrCodeView.setImageBitmap(bitmap);
                    }
                });

        findViewById(R.id.icon_text_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_remove_fragment"));
                FridayUtil.trackEvent("server_qr_back");
            }
        });

        // Tapping the QR area itself closes the screen, exactly as the back icon does.
        findViewById(R.id.qr_code_rl).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getInstance().post(new ScreenSettingAction("ConfigLogic.action_remove_fragment"));
                FridayUtil.trackEvent("server_qr_back");
            }
        });

        // Consumes every touch on the root, so touches outside the two clickable views never reach
        // views behind this screen.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
