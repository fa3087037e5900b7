/*
 * Floating overlay toolbar for screen marking, with a pen that cycles through a colour palette,
 * plus eraser, clear, save, insert, share and close buttons, each forwarded to a MarkBarPresenter.
 * That presenter must be set through setPresenter before show, clicks or pen selection. The bar is
 * a window placed by its top-left x/y in mWmParams, and dragging anywhere on it moves that window,
 * clamped to the screen using the size measured in init. currentModeId and the palette hold the
 * bar's own pen/eraser state, which MarkBarViewManager reads back through getCurrentMode and
 * getCurrentColor. The share button opens a device list placed above or below the bar and starts
 * the presenter's file server.
 */
package com.renvivex.obvara.server.module.screen.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import app.AppContext;
import app.screen.state.ScreenState;
import com.renvivex.obvara.server.module.base.util.FridayUtil;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.PackageUtil;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.IconCycler;
import com.renvivex.obvara.server.module.res.view.DeviceSelectView;
import com.renvivex.obvara.server.module.res.view.LoadingView;
import com.renvivex.obvara.server.module.res.window.BaseWindowView;
import com.renvivex.obvara.server.module.screen.R;
import com.renvivex.sdk.MediaDataManager;
import display.markbar.MarkBarPresenter;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MarkBarView extends BaseWindowView implements MarkBarViewContract, View.OnClickListener {
    private Context context;
    /**
     * Natural size from measureSize, used by both clamps and as the window width.
     */
    private int markBarWidth, markBarHeight;
    /**
     * Set by getDeviceSelectListPosition and passed, with its point, to the list's showAt.
     */
    private int gravity;
    /**
     * Horizontal distance in px from the bar's left edge at which the device list is anchored; set
     * in init.
     */
    private int anchorOffset;
    /**
     * Raw screen coordinates of the last ACTION_DOWN and the window position at that moment; each
     * move is computed as a delta from these, not from the previous event.
     */
    private float touchStartRawX, touchStartRawY;
    private float windowStartX, windowStartY;
    private RadioGroup modeGroup;
    private RadioButton penButton;
    private int currentModeId = R.id.mark_btn_pen;
    private IconCycler palette;
    /**
     * CycleItem entries in palette order; the first one is the default colour.
     */
    private List penColors;
    private Button shareButton;
    private DeviceSelectView deviceSelectView;
    private MarkBarPresenter presenter;

    /**
     * Only confirmation has an effect: the devices chosen in the list are handed to the presenter
     * for sharing.
     */
    private DeviceSelectView.ControlListener deviceControlListener = new DeviceSelectView.ControlListener() {
        @Override
        public void onDevicesUpdated(List selectedDevices) {
        }

        @Override
        public void onConfirmed(List selectedDevices) {
            presenter.shareWithDevices(selectedDevices);
        }
    };

    private DeviceSelectView.DeviceFilter deviceFilter = state -> isDeviceSupported(state);

    public MarkBarView(@NonNull Context context) {
        super(context);
        this.context = context;
        initPenColors();
        initLoadingStub();
    }

    /**
     * Each item pairs an int id with its pen icon. The id is also used directly as the pen
     * button's text colour and is sent to the presenter as the pen colour. IconCycler walks the
     * items in this order.
     */
    private void initPenColors() {
        penColors = new ArrayList<>();
        penColors.add(new IconCycler.CycleItem(-302747, R.drawable.res_mark_pen_red));
        penColors.add(new IconCycler.CycleItem(-208837, R.drawable.res_mark_pen_orange));
        penColors.add(new IconCycler.CycleItem(-6159879, R.drawable.res_mark_pen_purple));
        penColors.add(new IconCycler.CycleItem(-1840590, R.drawable.res_mark_pen_yellow));
        penColors.add(new IconCycler.CycleItem(-12336644, R.drawable.res_mark_pen_blue));
        penColors.add(new IconCycler.CycleItem(-8655033, R.drawable.res_mark_pen_green));
        penColors.add(new IconCycler.CycleItem(-13816531, R.drawable.res_mark_pen_black));
        penColors.add(new IconCycler.CycleItem(-16714574, R.drawable.res_mark_pen_cyan));
        palette = new IconCycler(penColors);
    }

    private void initLoadingStub() {
        // The loading view is inflated only when media data is not yet configured and the board
        // check passes; otherwise the stub stays uninflated.
        if (!MediaDataManager.getInstance().isDataConfigured() && BoardTypeUtils.isA1516()) {
            ViewStub stub = findViewById(R.id.tempStub);
            LoadingView loadingView = (LoadingView) stub.inflate();
            Logger.log(TAG, "init tempStub:" + stub + " loading:" + loadingView);
        }
    }

    /**
     * Keeps states with a protocol version below 13 and, beyond those, only states whose retry
     * count is exactly 13 or 15; for example, version 14 with retry count 2 is left out of the
     * share list.
     */
    private static boolean isDeviceSupported(ScreenState state) {
        Log.d("FILE_SHARE", "filter deviceInfo version: " + state.getProtocolVersion());
        return state.getProtocolVersion() < 13 || state.getRetryCount() == 13 || state.getRetryCount() == 15;
    }

    /**
     * Sets gravity as a side effect, so gravity must be read only after this call. Example: screen
     * height 1080, bar top 900 and visible height 100 leave 80 px below; a list needing 400 px
     * then goes above, with y = 1080 - 900 + 8 = 188.
     */
    private Point getDeviceSelectListPosition() {

        int[] viewLocation = new int[2];
        getLocationOnScreen(viewLocation);
        Rect visibleRect = new Rect();
        getLocalVisibleRect(visibleRect);
        int screenHeight = SystemUtil.getScreenHeight();
        int bottomSpace = screenHeight - viewLocation[1] - visibleRect.height();
        int spaceNeeded = deviceSelectView.getViewMaxHeight();
        int x;
        int y;

        // Below the bar when the list fits there, otherwise above it
        if (bottomSpace > spaceNeeded) {
            deviceSelectView.showUpArrow();
            // Subtracting the triangle margin shifts the list left so that the point
            // triangleMarginStart px into it lands anchorOffset px right of the bar's left edge.
            x = viewLocation[0] + anchorOffset - deviceSelectView.getTriangleMarginStart();
            y = viewLocation[1] + visibleRect.height() + 8;
            gravity = Gravity.START | Gravity.TOP;
        } else {
            deviceSelectView.showDownArrow();
            x = viewLocation[0] + anchorOffset - deviceSelectView.getTriangleMarginStart();
            // With BOTTOM gravity, y counts up from the screen bottom, so this leaves 8 px between
            // the list and the bar's top.
            y = screenHeight - viewLocation[1] + 8;
            gravity = Gravity.START | Gravity.BOTTOM;
        }
        return new Point(x, y);
    }

    /**
     * Keeps the whole bar on screen; for example, with screen width 1920 and bar width 600, x 1500
     * becomes 1320 and x -50 becomes 0.
     */
    private float clampX(float x) {
        return Math.max(0, Math.min(x, SystemUtil.getScreenWidth() - markBarWidth));
    }

    protected float clampY(float y) {
        return Math.max(0, Math.min(y, SystemUtil.getScreenHeight() - markBarHeight));
    }

    private void dismissDeviceSelectIfShowing() {
        if (deviceSelectView != null && deviceSelectView.isShowing()) {
            deviceSelectView.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mark_bar_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The window origin is the top-left corner and x and y start at zero, so mWmParams x/y are
        // the bar's top-left corner, which the clamps and the drag code rely on.
        mWmParams.type = SystemUtil.getOverlayWindowType();
        mWmParams.setTitle("L_B");
        mWmParams.gravity = Gravity.LEFT | Gravity.TOP;
        mWmParams.y = 0;
        mWmParams.x = 0;
        modeGroup = mRootView.findViewById(R.id.mark_radio_group);
        penButton = mRootView.findViewById(R.id.mark_btn_pen);
        penButton.setOnClickListener(this);
        mRootView.findViewById(R.id.mark_btn_eraser).setOnClickListener(this);
        mRootView.findViewById(R.id.mark_btn_clean).setOnClickListener(this);
        mRootView.findViewById(R.id.mark_btn_save).setOnClickListener(this);
        View insertButton = mRootView.findViewById(R.id.mark_btn_insert);
        insertButton.setOnClickListener(this);
        // Insert is offered only when that package is installed.
        insertButton.setVisibility(PackageUtil
                .isPackageInstalled(context, "com.renvivex.easinote") ? View.VISIBLE : View.GONE);
        shareButton = mRootView.findViewById(R.id.mark_btn_share);
        shareButton.setOnClickListener(this);
        // Share starts enabled only if the device manager currently lists at least one device;
        // later changes arrive through setShareButtonEnabled.
        setShareButtonEnabled(AppContext.getDeviceManager().getDeviceSnapshot().size() > 0);
        mRootView.findViewById(R.id.mark_btn_close).setOnClickListener(this);
        measureSize();
        // The offset is one button size smaller when insert is hidden; for example, a 60 px button
        // gives 330 px with insert shown and 270 px without it.
        float buttonCount = insertButton.getVisibility() == View.VISIBLE ? 5.5f : 4.5f;
        anchorOffset = (int)(buttonCount * getResources().getDimensionPixelSize(R.dimen.mark_bar_button_size));
        mWmParams.width = markBarWidth;
    }

    /**
     * Measuring with UNSPECIFIED in both directions yields the layout's natural size, free of any
     * parent constraint.
     */
    private void measureSize() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        markBarWidth = getMeasuredWidth();
        markBarHeight = getMeasuredHeight();
        Log.d(TAG, "mMarkBarWidth:" + markBarWidth +" mMarkBarHeight:" + markBarHeight);
    }

    @Override
    public void resetMarkBar() {
        // Moves the palette back to its start, then selectPen pushes that colour to the button and
        // the presenter.
        palette.reset();
        selectPen(palette.getCurrent().getId());
    }

    /**
     * color is a palette item id. The palette moves to it, and the current item's drawable and id
     * then set the icon, the text colour and the presenter's pen colour, while the radio group is
     * checked to the pen.
     */
    public void selectPen(int color) {
        currentModeId = R.id.mark_btn_pen;
        palette.selectById(color);
        IconCycler.CycleItem colorItem = palette.getCurrent();
        Drawable drawable = colorItem.getDrawable(context);
        penButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        penButton.setTextColor(color);
        modeGroup.check(R.id.mark_btn_pen);
        presenter.setPenColor(colorItem.getId());
    }

    private void startFileShareSession() {
        presenter.startFileServer();
    }

    /**
     * Cancels any share in progress before stopping the server.
     */
    private void stopFileServer() {
        Log.d("FILE_SHARE", "stopFileServer");
        presenter.cancelFileShare();
        presenter.stopFileServer();
    }

    public void selectEraser() {
        currentModeId = R.id.mark_btn_eraser;
        modeGroup.check(R.id.mark_btn_eraser);
        presenter.switchToEraser();
    }

    /**
     * The list window is built on first use and reused afterwards. Each call flips it between
     * shown and hidden, recomputing its position and refreshing the devices each time it opens.
     */
    private void toggleDeviceSelectList() {
        if (deviceSelectView == null) {
            deviceSelectView = new DeviceSelectView(context);
            deviceSelectView.setWindowType(SystemUtil.getOverlayWindowType());
            deviceSelectView.setControlListener(deviceControlListener);
            deviceSelectView.setDeviceFilter(deviceFilter);
            deviceSelectView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch outside the list closes it
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        hideDeviceSelectList();
                        return true;
                    }
                    return false;
                }
            });
        }
        if (deviceSelectView.isShowing()) {
            hideDeviceSelectList();
        } else {
            Point point = getDeviceSelectListPosition();
            deviceSelectView.showAt(gravity, point.x, point.y);
            deviceSelectView.refreshDevices();
        }
    }

    private void hideDeviceSelectList() {
        if (deviceSelectView != null) {
            deviceSelectView.dismiss();
        }
    }

    /**
     * release dismisses this bar and drops the manager's references. The file server is stopped
     * afterwards through this view's own presenter field, which release does not clear.
     */
    @Override
    public void closeBar() {
        MarkBarViewManager.getInstance().release();
        stopFileServer();
    }

    /**
     * Order: detach from the presenter, close the window, reset to the first pen colour so the
     * next show starts fresh, turn mark mode off, then close any open device list.
     */
    @Override
    public void dismiss() {
        presenter.detach();
        super.dismiss();
        resetMarkBar();
        presenter.disableMarkMode();
        if (deviceSelectView != null && deviceSelectView.isShowing()) {
            deviceSelectView.dismiss();
        }
    }

    /**
     * Dragging is observed here rather than consumed: every event still reaches super, so buttons
     * get their clicks while the window follows the finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
            // ACTION_UP also applies a position, so the bar ends exactly where the finger was
            // lifted.
            case MotionEvent.ACTION_UP:
                onTouchMove(event);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Any new touch on the bar closes an open device list.
     */
    private void onTouchDown(MotionEvent event) {
        touchStartRawX = event.getRawX();
        touchStartRawY = event.getRawY();
        windowStartX = mWmParams.x;
        windowStartY = mWmParams.y;
        dismissDeviceSelectIfShowing();
    }

    /**
     * Position is the window start plus the finger's travel, clamped; for example, start x 100 and
     * a 250 px move right on a 1920 px screen with a 600 px bar give 350.
     */
    private void onTouchMove(MotionEvent event) {
        float deltaX = event.getRawX() - touchStartRawX;
        float deltaY = event.getRawY() - touchStartRawY;
        mWmParams.x = (int) clampX(windowStartX + deltaX);
        mWmParams.y = (int) clampY(windowStartY + deltaY);
        mWindowManager.updateViewLayout(this, mWmParams);
    }

    public void showAt(int x, int y) {
        mWmParams.x = (int) clampX(x);
        mWmParams.y = (int) clampY(y);
        show();
    }

    @Override
    public void show() {
        // The presenter is attached and mark mode enabled before the window appears.
        presenter.attach();
        presenter.enableMarkMode();
        super.show();
    }

    @Override
    public int getDefaultColor() {
        return ((IconCycler.CycleItem)penColors.get(0)).getId();
    }

    public void setPresenter(MarkBarPresenter presenter) {
        this.presenter = presenter;
    }

    public int getCurrentColor() {
        return palette.getCurrent().getId();
    }

    /**
     * 0 means pen and 1 means eraser, the same byte values passed to presenter.setMarkMode in
     * onClick.
     */
    public byte getCurrentMode() {
        return currentModeId == R.id.mark_btn_pen ? (byte) 0 : (byte) 1;
    }

    @Override
    public void setShareButtonEnabled(boolean enabled) {
        Logger.log(TAG, "setShareButtonEnabled: " + enabled);
        shareButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Log.d(TAG, "onClick:" + id);
        // Tapping pen while erasing returns to the current colour unchanged. Tapping pen while
        // already in pen mode advances to the next palette colour and updates the icon and text
        // colour.
        if (id == R.id.mark_btn_pen) {
            if (currentModeId != R.id.mark_btn_pen) {
                currentModeId = R.id.mark_btn_pen;
                IconCycler.CycleItem current = palette.getCurrent();
                presenter.setPenColor(current.getId());
                presenter.setMarkMode((byte) 0, current.getId());
            } else {
                palette.next();
                IconCycler.CycleItem item = palette.getCurrent();
                Drawable drawable = item.getDrawable(context);
                penButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                penButton.setTextColor(item.getId());
                presenter.setPenColor(item.getId());
                presenter.setMarkMode((byte) 0, item.getId());
                FridayUtil.trackEvent("server_desktop_mark_pen");
            }
        } else if (id == R.id.mark_btn_eraser) {
            currentModeId = R.id.mark_btn_eraser;
            presenter.switchToEraser();
            // Eraser mode is sent with colour 0.
            presenter.setMarkMode((byte) 1, 0);
            FridayUtil.trackEvent("server_desktop_mark_eraser");
        } else if (id == R.id.mark_btn_clean) {
            presenter.clearMarks();
            FridayUtil.trackEvent("server_desktop_mark_clean");
        } else if (id == R.id.mark_btn_save) {
            presenter.captureScreenshot();
            FridayUtil.trackEvent("server_desktop_mark_save");
        } else if (id == R.id.mark_btn_insert) {
            presenter.saveScreenshotToNote();
            FridayUtil.trackEvent("server_desktop_mark_insert");
        } else if (id == R.id.mark_btn_share) {
            // Every share click both toggles the list and starts the file server, including the
            // click that closes the list.
            Logger.log("FILE_SHARE", "click button share, toggle device list and start file server");
            toggleDeviceSelectList();
            startFileShareSession();
            FridayUtil.trackEvent("server_desktop_mark_share");
        } else if (id == R.id.mark_btn_close) {
            closeBar();
            FridayUtil.trackEvent("server_desktop_mark_close");
        }
    }
}
