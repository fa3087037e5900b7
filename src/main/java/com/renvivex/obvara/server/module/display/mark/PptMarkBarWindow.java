/*
 * Hosts the drawing overlay used while annotating a shared screen. showOnRender attaches this
 * layout over the render view at that view's size, shows two tool bars, starts a MarkPresenter on
 * a DrawView, and then captures the current frame, from a Surface or from a View, as the drawing
 * background. The bars' buttons cycle pen colors through an IconCycler, clear the drawing, save it
 * to a timestamped PNG, or exit. exitMark2 hides everything, broadcasts a local close action and
 * destroys the presenter. The showing flag makes exitMark2 return early once a session has already
 * ended.
 */
package com.renvivex.obvara.server.module.display.mark;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrebex.libmark.presenter.MarkPresenter;
import com.evrebex.libmark.presenter.MarkPresenterImpl;
import com.evrebex.libmark.view.DrawView;
import com.ixlatro.libandroidrender.RenderView;
import com.renvivex.obvara.server.module.base.util.ScreenShotUtil;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.display.R;
import com.renvivex.obvara.server.module.display.view.PptMarkBarView;
import com.renvivex.obvara.server.module.res.IconCycler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.mark.SaveDialogHelper;
import log.Logger;

public class PptMarkBarWindow extends FrameLayout implements PptMarkBarView.MarkBtnClickListener {

    private static final String TAG = "PptMarkBarWindow";

    private Context context;
    /**
     * Set true by showMarkBar and false by dismissBars; read by isMarkShowing and by the exitMark2
     * guard.
     */
    private boolean showing = false;

    private View contentView;
    private PptMarkBarView mainBar;
    private PptMarkBarView subBar;

    /**
     * Null until the first showOnRender and replaced on each later one. clearMark and exitMark2
     * check for null; the other uses assume a session was started.
     */
    private MarkPresenter markPresenter;

    /**
     * Raw list of CycleItem whose order is the cycle order; its first entry gives the presenter's
     * initial color.
     */
    private List penColors;

    /**
     * Keeps the current pen across sessions because it is built once in the constructor.
     */
    private IconCycler penPalette;

    public PptMarkBarWindow(Context context) {
        super(context);
        this.context = context;
        initBars();
    }

    private void initBars() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_mark_bar_manager, this, true);
        mainBar = contentView.findViewById(R.id.mark_main_bar_v);
        subBar = contentView.findViewById(R.id.mark_sub_bar_v);
        mainBar.setOnMarkBtnClickListener(this);
        subBar.setOnMarkBtnClickListener(this);

        initPenColors();
    }

    /**
     * Any view other than mainBar maps to mainBar.
     */
    private PptMarkBarView getOtherBar(PptMarkBarView view) {
        return view == mainBar ? subBar : mainBar;
    }

    private void initPenColors() {
        penColors = new ArrayList<>();
        // Each item pairs the id passed to switchPencilColor with the drawable shown as the pen
        // icon on both bars.
        penColors.add(new IconCycler.CycleItem(0xFFFB6165, R.drawable.res_mark_pen_red_ppt));
        penColors.add(new IconCycler.CycleItem(0xFFFCD03B, R.drawable.res_mark_pen_orange_ppt));
        penColors.add(new IconCycler.CycleItem(0xFFA201F9, R.drawable.res_mark_pen_purple_ppt));
        penColors.add(new IconCycler.CycleItem(0xFFE3EA32, R.drawable.res_mark_pen_yellow_ppt));
        penColors.add(new IconCycler.CycleItem(0xFF43C1FC, R.drawable.res_mark_pen_blue_ppt));
        penColors.add(new IconCycler.CycleItem(0xFF7BEF47, R.drawable.res_mark_pen_green_ppt));
        penColors.add(new IconCycler.CycleItem(0xFF2D2D2D, R.drawable.res_mark_pen_black_ppt));
        penColors.add(new IconCycler.CycleItem(0xFF00F4B2, R.drawable.res_mark_pen_cyan_ppt));
        penPalette = new IconCycler(penColors);
    }

    private void dismissBars() {
        Logger.i(TAG, "dismiss");
        showing = false;

        mainBar.setVisibility(GONE);
        subBar.setVisibility(GONE);
    }

    private void showMarkBar() {
        Logger.i(TAG, "show");
        showing = true;
        startMarkPresenter();
    }

    /**
     * Called on the presenter after a screenshot when the overlay was resized.
     */
    private void pauseMark() {
        markPresenter.undoMark();
    }

    private void startMarkPresenter() {
        DrawView drawView = contentView.findViewById(R.id.mark_draw_view);

        // The presenter starts with the first palette color, but applyPenStyle below switches it
        // to the palette's current entry, so a pen chosen in an earlier session carries over.
        markPresenter = new MarkPresenterImpl(drawView, (( IconCycler.CycleItem ) penColors.get(0)).getId());
        markPresenter.onCreate();
        markPresenter.getDrawState().setEraseMode(false);
        drawView.setPresenter(markPresenter);

        drawView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back exits marking on key release; returning false lets the event continue to
                // other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        exitMark2();
                    }
                }
                return false;
            }
        });

        applyPenStyle(penPalette.getCurrent());
        markPresenter.onResume();
    }

    private void destroyPresenter() {
        markPresenter.onDestroy();
    }

    @Override
    public void onMarkBtnClick(PptMarkBarView barView, View view) {
        int id = view.getId();
        if (id == R.id.mark_pen_image_view) {
            switchPen();
        } else if (id == R.id.mark_clean_image_view) {
            clearMark();
        } else if (id == R.id.mark_save_image_view) {
            saveScreenShot();
        } else if (id == R.id.mark_close_image_view) {
            exitMark2();
        } else if (id == R.id.mark_expand_btn) {
            // The other bar collapses to its expand button while the clicked bar shows its
            // operations, so only one bar shows operations at a time.
            getOtherBar(barView).showExpandButton();
            barView.showOperations();
        }
    }

    private void saveScreenShot() {
        String dirPath = SystemUtil.getExternalMarkDirPath();
        // Locale.ENGLISH keeps the digits ASCII. The name is appended to the directory path with
        // no separator added, so the path is used exactly as SystemUtil returns it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
        String dateString = format.format(new Date(System.currentTimeMillis()));
        String targetPath = dirPath + (dateString + ".png");

        markPresenter.saveMarkFile(targetPath, new SaveDialogHelper.Callback2() {
            @Override
            public void onConfirm() {
                // Confirming the save dialog also ends the marking session.
                exitMark2();
            }
        });
    }

    private void switchPen() {
        // Advances the cycle, then applies the new entry to both bar icons and to the presenter.
        penPalette.next();
        applyPenStyle(penPalette.getCurrent());
    }

    private void applyPenStyle(IconCycler.CycleItem cycleItem) {
        mainBar.setPenIcon(cycleItem.getDrawableRes());
        subBar.setPenIcon(cycleItem.getDrawableRes());
        markPresenter.switchPencilColor(cycleItem.getId());
    }

    public void clearMark() {
        Logger.i(TAG, "clearMark");
        // Null-checked because PptDisplayModule calls this on surface changes, possibly before any
        // session has started.
        if (markPresenter != null) {
            markPresenter.clearDrawing();
        }
    }

    /**
     * Sizes this overlay to the render target and starts a fresh session. Example: if the stored
     * params were 1920x1080 and the target is now 1080x1920, modifySize is true, the existing
     * params are updated in place, and the screenshot handler later calls pauseMark.
     */
    public void showOnRender(ViewGroup fullParent,
                             RenderView renderView,
                             Surface surface,
                             int barType) {
        View renderTargetView = renderView.getRenderView();
        int width = renderTargetView.getWidth();
        int height = renderTargetView.getHeight();
        Logger.i(TAG, "show:" + width + " " + height + " parent:" + getParent());
        setVisibility(VISIBLE);

        // check if size modified
        ViewGroup.LayoutParams lp = getLayoutParams();
        boolean modifySize = false;
        if (lp != null) {
            modifySize = lp.width != width || lp.height != height;
            Logger.i(TAG, "oldSize:" + lp.width + "-" + lp.height + " newSize:" + width + "-" + height + " sizeChange:" + modifySize);
        }
        if (getParent() == null) {
            // On first attach, a FrameLayout parent gets centered params at the render size; any
            // other parent gets default params.
            if (fullParent instanceof FrameLayout) {
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(renderTargetView.getWidth(), renderTargetView.getHeight());
                flp.gravity = Gravity.CENTER;
                fullParent.addView(this, flp);
            } else {
                Logger.e(TAG, "Parent view type change, not a FrameLayout!");
                fullParent.addView(this);
            }

        } else {
            if (modifySize) {
                lp.width = width;
                lp.height = height;
            }
        }

        showMarkBar();

        // barType 1 puts the operations on the sub bar; any other value puts them on the main bar.
        if (barType == 1) {
            subBar.showOperations();
            mainBar.showExpandButton();
        } else {
            subBar.showExpandButton();
            mainBar.showOperations();
        }

        subBar.setVisibility(VISIBLE);
        mainBar.setVisibility(VISIBLE);

        // Copied into an effectively final local so the capture lambdas can use it.
        boolean finalModifySize = modifySize;
        // Surface type 1 is captured from the decode Surface at the view's size; any other type is
        // captured from the view itself.
        if (renderView.getSurfaceType() == 1) {
            ScreenShotUtil.screenShotSurface(surface, width, height, false, bitmap -> {
                handleScreenShot(bitmap, finalModifySize);
                return null;
            });
        } else {
            ScreenShotUtil.screenShotView(renderTargetView, bitmap -> {
                handleScreenShot(bitmap, finalModifySize);
                return null;
            }, null, false);
        }
    }

    /**
     * A null bitmap leaves the presenter without a screenshot background. pauseMark is posted so
     * it runs after the current message instead of inside the capture callback.
     */
    private void handleScreenShot(Bitmap bitmap, boolean doPause) {
        Logger.i(TAG, "handleScreenShot: " + bitmap);
        if (bitmap != null) {
            markPresenter.switchToScreenshotMode(bitmap);
        }
        if (doPause) {
            post(new Runnable() {
                @Override
                public void run() {
                    pauseMark();
                }
            });
        }
    }

    public void applyWindowMode(boolean isWindowMode) {
        mainBar.enableWindowMode(isWindowMode);
        subBar.enableWindowMode(isWindowMode);
    }

    public void restoreWindowMode(boolean isWindowMode) {
        mainBar.disableWindowMode(isWindowMode);
        subBar.disableWindowMode(isWindowMode);
    }

    /**
     * Returns early if no session was ever started or the current one already ended. Otherwise it
     * hides the overlay and bars, broadcasts the close action that PptDisplayModule listens for,
     * and destroys the presenter last; the reference stays set, so later calls depend on the
     * showing guard.
     */
    public void exitMark2() {
        if (markPresenter == null) {
            Logger.w(TAG, "MarkPresenter not init, just return.");
            return;
        }
        if (!showing) {
            Logger.w(TAG, "Already exit, just return");
            return;
        }
        Logger.i(TAG, "start exitMark()");
        if (getParent() != null) {
            setVisibility(GONE);
        }
        dismissBars();
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.renvivex.screensharepro.server.action.MARK_CLOSE"));
        destroyPresenter();
    }

    public boolean isMarkShowing() {
        return showing;
    }
}
