/*
 * Full-screen view showing a QR code. When AppConfig reports no compatibility, it shows a bundled
 * image with rounded corners through Glide. Otherwise it generates a code for the qr_code_url
 * string at 128dp square in the theme text color. The back icon and a tap on the QR area both
 * close the view. Each close also sends a "server_qr_back" tracking event. All touches on the view
 * are consumed, and on attach the content takes focus for key navigation when not in touch mode.
 */
package com.renvivex.obvara.server.module.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.transform.RoundedCornersTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvivex.commons.utils.DensityUtils;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.QrCodeUtils;
import com.renvivex.obvara.server.module.base.view.BaseView;
import com.renvivex.obvara.server.module.ui.renvivex.R;

public class QrCodeView extends BaseView {

    private ImageView qrImageView;
    private View contentView;

    public QrCodeView(Context context) {
        this(context, null);
    }

    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void onBackClick(View v) {
        fireCloseListener();
    }

    private void onQrRootClick(View v) {
        fireCloseListener();
    }

    private void init() {
        // Inflating with this view as the parent attaches the layout here, and the returned root
        // is this view.
        contentView = inflate(getContext(), R.layout.ui_default_layout_qr_code, this);
        qrImageView = findViewById(R.id.img_qr_code);
        findViewById(R.id.icon_text_back).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.qr_code_rl).setOnClickListener(v -> onQrRootClick(v));
        // Returning true for every event stops touches from passing through this view to whatever
        // lies beneath it.
        setOnTouchListener((v, event) -> consumeTouchEvent(v, event));
        loadQrCode();
    }

    private static boolean consumeTouchEvent(View v, MotionEvent event) {
        return true;
    }

    private void showQrBitmap(Bitmap bitmap) {
        qrImageView.setImageBitmap(bitmap);
    }

    private void loadQrCode() {
        if (AppConfig.isNotCompatible()) {
            Glide.with(getContext()).load(R.drawable.icon_qr_code).apply(new RequestOptions()
                    .transform(new RoundedCornersTransform())).into(qrImageView);
        } else {
            // The same dp value is used for both sides, so the generated bitmap is square.
            int width = DensityUtils.dip2px(getContext(), 128f);
            int height = DensityUtils.dip2px(getContext(), 128f);
            int color = getResources().getColor(R.color.base_color_important_first_text);
            // The bitmap arrives through the callback rather than as a return value, and it is
            // only then placed in the image view.
            QrCodeUtils.generateQrCode(getString(R.string.qr_code_url), width, height, color,
                    bitmap -> showQrBitmap(bitmap));
        }
    }

    @Override
    protected void fireCloseListener()  {
        // Both close paths reach this override, so the tracking event follows every close made
        // through it.
        super.fireCloseListener();
        FridayUtil.trackEvent("server_qr_back");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Focus is taken only for key navigation. In touch mode, requesting focus is skipped.
        if (!isInTouchMode() && AppConfig.isX0Supported()) {
            contentView.requestFocus();
        }
    }
}
