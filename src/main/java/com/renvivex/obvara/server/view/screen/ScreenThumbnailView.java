package com.renvivex.obvara.server.view.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.activity.ScreenActivity;
import com.renvivex.obvara.server.module.base.api.screen.IScreenHelper;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.base.util.BitmapUtils;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.res.view.MaxSizeRecyclerView;
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseAdapter;

import log.Logger;

import pin.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ScreenThumbnailView extends FrameLayout implements View.OnClickListener, BaseAdapter.OnItemClickListener {
    private MaxSizeRecyclerView thumbList;
    private ScreenThumbnailAdapter adapter;
    private List<BaseModule> thumbnails;
    private BaseModule currentFullModule;
    private IScreenHelper screenHelper;

    private long lastClickTime = 0L;

    public ScreenThumbnailView(@NonNull Context context) {
        this(context, null);
    }

    public ScreenThumbnailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenThumbnailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View mContainerView = LayoutInflater.from(context).inflate(R.layout.layout_exclusive_screen, this, true);
        thumbList = findViewById(R.id.id_screen_thumb_list);
        thumbList.setItemAnimator(null);
        updateMaxWidth();

        View currentThumb = mContainerView.findViewById(R.id.id_close_thumb);
        currentThumb.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        thumbList.setLayoutManager(layoutManager);
        adapter = new ScreenThumbnailAdapter(context, R.layout.layout_item_screen_thumbnail);
        thumbList.setAdapter(adapter);
        thumbnails = new ArrayList<>();
        adapter.setDatas(thumbnails);
        adapter.setOnItemClickListener(this);
    }

    private void updateMaxWidth() {
        int columnCount;
        columnCount = AppConfig.isPortrait(getContext()) ? 3 : 6;
        int thumbItemWidth = getResources().getDimensionPixelSize(R.dimen.screen_thumbnail_item_width);
        int thumbItemMarginH = getResources().getDimensionPixelSize(R.dimen.screen_thumbnail_item_margin_horizontal);
        // 缩略图容器最大宽度为列数*（缩略图宽度+左右间距宽度）
        int maxWidth = columnCount * (thumbItemWidth + thumbItemMarginH * 2);
        thumbList.setMaxWidth(maxWidth);
    }

    private void requestListFocus() {
        thumbList.requestFocus();
    }

    public void addModule(final BaseModule module) {
        adapter.addItem(module);
        // A module added during full screen gets the default image as its thumbnail and the
        // current full-screen state.
        if (currentFullModule != null) {
            BitmapUtils.loadBitmapInto(getContext(), R.drawable.iv_thumbnail_default, new BitmapUtils.BitmapCallback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    module.invokeBitmap(bitmap);
                }
            });
            module.onStartFullScreen(currentFullModule, false);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focused.getId() == R.id.id_close_thumb) {
            // 当前焦点为关闭按钮时：右、上无焦点，左、下移至缩略图列表
            if (direction == View.FOCUS_RIGHT || direction == View.FOCUS_UP) {
                return null;
            } else if (direction == View.FOCUS_LEFT || direction == View.FOCUS_DOWN) {
                return thumbList;
            }
        }
        return super.focusSearch(focused, direction);
    }

    public void exitFullScreen(BaseModule module, int layoutScene) {
        Logger.c("SwitchScreen", "onExitFullScreen== isFullScreen: " + module.isFullScreen());
        // The thumbnails are cleared and the strip is hidden before the modules are told to exit
        // full screen.
        adapter.clear();

        setVisibility(GONE);
        currentFullModule = null;

        for (BaseModule baseModule : screenHelper.getModules()) {
            baseModule.onExitFullScreen(module);
        }
    }

    public BaseModule getCurrentFullModule() {
        return currentFullModule;
    }

    /**
     * The cast requires this view to be created with a ScreenActivity context.
     */
    public ScreenActivity getScreenActivity() {
        return (ScreenActivity) getContext();
    }

    public void showThumbnails(BaseModule module) {
        Logger.c("SwitchScreen", "onScreenThumbnailIndicatorClicked");
        setVisibility(VISIBLE);
        if (AppConfig.isX0Supported()) {
            thumbList.requestFocus();
        }
    }

    public void startFullScreen(BaseModule module, int layoutScene) {
        if (module == null) {
            Logger.e("FullScreenContainer", "onStartFullScreen: module is null");
            return;
        }

        // The previous full-screen module exits before every module is told about the new one.
        if (currentFullModule != null && currentFullModule.isFullScreen()) {
            Logger.c("SwitchScreen", "current has full module, exit full module");
            currentFullModule.onExitFullScreen(currentFullModule);
        }

        Logger.c("SwitchScreen", "FullScreenContainer start full screen handle module: " + module.getDeviceName());

        for (BaseModule baseModule : screenHelper.getModules()) {
            baseModule.onStartFullScreen(module, true);
        }
        // The indicator shows only while the thumbnail strip is hidden.
        module.setScreenThumbnailIndicatorVisibility(isShowing() ? GONE : VISIBLE);

        currentFullModule = module;
        refreshThumbnails(screenHelper.getModules(), module);
    }

    public void removeModule(BaseModule module) {
        adapter.removeItem(module);
        // When the last thumbnail is removed, the strip is hidden and the full-screen module
        // exits.
        if (adapter.getItemCount() == 0) {
            setVisibility(GONE);

            if (currentFullModule != null) {
                currentFullModule.onExitFullScreen(currentFullModule);
                currentFullModule = null;
            }
        }
    }

    /**
     * Every module leaves floating mode, including the ignored one. The same list given to the
     * adapter in initView is cleared and refilled, and the ignored module is left out.
     */
    public void refreshThumbnails(List<BaseModule> modules, BaseModule ignore) {
        thumbnails.clear();
        for (int i = 0; i < modules.size(); i++) {
            BaseModule module = modules.get(i);
            if (module.isFloatingWindowMode()) {
                module.exitFloatingWindowMode();
            }
            if (module != ignore) {
                thumbnails.add(modules.get(i));
            }
        }
        adapter.setDatas(thumbnails);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        setVisibility(GONE);
        if (currentFullModule != null) {
            currentFullModule.setScreenThumbnailIndicatorVisibility(VISIBLE);
            currentFullModule.requestFocus();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.c("FullScreenContainer", "onVisibilityChanged: " + visibility);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Clicks less than 1500 ms apart are refused with a toast. elapsedRealtime keeps counting
        // when the wall clock is changed.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            ToastUtils2.showToast(getContext(), R.string.string_warn_not_too_fast_switch);
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        BaseModule clickedModule = adapter.getItem(pos);
        clickedModule.exitFloatingWindowMode();
        // The selected module leaves floating mode before it becomes the full-screen module.
        startFullScreen(clickedModule, 1);
        getScreenActivity().onModuleRestore(clickedModule);
        if (AppConfig.isX0Supported()) {
            // Posted so focus is requested after the list has been refilled by startFullScreen.
            post(() -> requestListFocus());
        }
    }

    public void setScreenHelper(IScreenHelper screenHelper) {
        this.screenHelper = screenHelper;
    }
}
