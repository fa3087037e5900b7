/*
 * Shows one client request as a row of views inside a device card: label, preview, accept, reject,
 * terminate and loading. bindModule stamps each button's tags with the device address or password
 * and the ScreenInfo, then picks the visible controls from the client's state.
 * updatePreviewVisibility decides the preview icon separately. Taps on any of these children go to
 * one ModuleClickListener set through setOnClickListener, which the adapter's holder supplies.
 */
package com.renvivex.obvara.server.module.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.device2.DeviceInfo2;
import app.screen.state.ScreenInfo;

import com.renvivex.obvara.protocol.Message;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.base.util.VersionUtil;
import com.renvivex.obvara.server.module.device.R;

/**
 * 单个模块的视图展示
 */
public class DeviceModuleView extends RelativeLayout
        implements View.OnClickListener {

    private ImageView previewImage;
    private TextView contentText;
    private Context context;
    private ImageView acceptButton;
    private ImageView rejectButton;
    private ImageView terminationButton;
    private ImageView acceptLoading;
    private ModuleClickListener clickListener;

    /**
     * Inflation happens in the constructor, so the child fields exist before any bindModule call.
     */
    public DeviceModuleView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
        initViews(context);
    }

    public void initViews(Context context){
        // Inflates with this view as the root, so the layout's views become children of this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_device_module, this);
        contentText = findViewById(R.id.module_content);
        previewImage = findViewById(R.id.preview_image_view);
        previewImage.setOnClickListener(this);
        acceptButton = findViewById(R.id.device_accept_button);
        acceptButton.setOnClickListener(this);
        rejectButton = findViewById(R.id.device_reject_button);
        rejectButton.setOnClickListener(this);
        terminationButton = findViewById(R.id.device_termination_button);
        terminationButton.setOnClickListener(this);
        acceptLoading = findViewById(R.id.device_accept_loading_imageView);
    }

    public void bindModule(DeviceInfo2 info, ScreenInfo message) {
        info.getIp();
        // Each button's tag_ip holds the IP when SystemUtil.isAllowedState accepts the retry
        // count, and the password otherwise. Only the terminate button also gets the whole
        // DeviceInfo2.
        acceptButton.setTag(R.id.tag_ip,
                SystemUtil.isAllowedState(info.getRetryCount()) ? info.getIp() : info.getPassword());
        rejectButton.setTag(R.id.tag_ip,
                SystemUtil.isAllowedState(info.getRetryCount()) ? info.getIp() : info.getPassword());
        terminationButton.setTag(R.id.tag_ip,
                SystemUtil.isAllowedState(info.getRetryCount()) ? info.getIp() : info.getPassword());
        terminationButton.setTag(R.id.tag_device_info, info);
        acceptButton.setTag(R.id.tag_device_message_info, message);
        rejectButton.setTag(R.id.tag_device_message_info, message);
        terminationButton.setTag(R.id.tag_device_message_info, message);
        // The label text is built from the ScreenInfo and the retry count; it is replaced below if
        // the device is offline.
        contentText.setText(message.buildLabel(context,info.getRetryCount()));
        contentText.setVisibility(VISIBLE);
        // State 0 offers accept and reject, and state 1 shows only the loading spinner. Any other
        // state shows terminate with a green label, which turns yellow for command type 3 or 4; a
        // missing Message counts as type 0 and stays green.
        if (message.getState() == 0) {
            acceptButton.setVisibility(VISIBLE);
            rejectButton.setVisibility(VISIBLE);
            contentText.setBackgroundResource(R.drawable.label_request_bg);
            contentText.setTextColor(getResources().getColor(R.color.base_color_important_second_text));
            terminationButton.setVisibility(GONE);
            acceptLoading.setVisibility(GONE);
        } else if (message.getState() == 1) {
            acceptButton.setVisibility(GONE);
            rejectButton.setVisibility(GONE);
            terminationButton.setVisibility(GONE);
            acceptLoading.setVisibility(VISIBLE);
        } else {
            acceptButton.setVisibility(GONE);
            rejectButton.setVisibility(GONE);
            acceptLoading.setVisibility(GONE);
            terminationButton.setVisibility(VISIBLE);
            contentText.setTextColor(getResources().getColor(R.color.base_color_assist_green));
            contentText.setBackgroundResource(R.drawable.label_mirroring_bg);
            byte cmdType = message.getMessage() != null ? message.getMessage().getCommandType() : 0;
            if (cmdType == 4 || cmdType == 3) {
                contentText.setTextColor(getResources().getColor(R.color.base_color_assist_yellow));
                contentText.setBackgroundResource(R.drawable.label_sync_bg);
            }
        }
        // 标签状态显示
        if (info.getDeviceStatus() == 2) {
            // Status 2 overrides the label text and colour set above whatever the client state,
            // but leaves the buttons as chosen.
            contentText.setText(R.string.connect_offline);
            contentText.setTextColor(context.getResources().getColor(R.color.base_color_assist_red));
        }
        updatePreviewVisibility(info, message);

    }

    /**
     * 判断是否需要显示预览模式
     */
    private void updatePreviewVisibility(DeviceInfo2 info, ScreenInfo message) {
        // Preview is supported for retry count 1, for count 3 with protocol version 13 or above,
        // and for count 4 when compareVersion puts the device version above "2.2.0".
        boolean supportPreview = (info.getRetryCount() == 1 ||
                (info.getRetryCount() == 3 &&
                        info.getProtocolVersion() >= 13))
                || (info.getRetryCount() == 4 && VersionUtil.compareVersion(info.getDeviceVersion(), "2.2.0") > 0);
        Message current = message.getMessage();
        boolean isInMirroringPreview = current != null &&
                (current.getCommandType() == 6 && current.getCommandId() == 2);
        // The icon shows only while the client is in state 0 and its message has command type 6
        // and id 2. The DeviceInfo2 goes into the icon's tag for the click handler.
        if (isInMirroringPreview && supportPreview && message.getState() == 0) {
            previewImage.setVisibility(VISIBLE);
            previewImage.setTag(R.id.tag_device_info,info);
        } else {
            previewImage.setVisibility(GONE);
        }
    }

    /**
     * This overload takes a ModuleClickListener and does not replace View.setOnClickListener. The
     * child buttons keep this view as their View.OnClickListener.
     */
    public void setOnClickListener(ModuleClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Passes the flag only to direct children, so a recursive disable from the adapter also greys
     * this view's buttons.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Clicks made while no listener is set are dropped.
     */
    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            clickListener.onClick(v);
        }
    }

    interface ModuleClickListener {
        void onClick(View v);
    }

}
