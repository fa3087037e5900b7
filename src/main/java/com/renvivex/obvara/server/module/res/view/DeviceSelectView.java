/*
 * A popup window view listing devices from the device manager snapshot, optionally thinned by a
 * DeviceFilter, in a RecyclerView where each tap toggles a ScreenState's selection. The confirm
 * button is enabled while at least one entry is selected. Pressing it collects the selected
 * states, clears their flags, hands them to onConfirmed and dismisses the window. While attached,
 * the view listens for device-list notifications and, when showing, reloads the list and reports
 * it through onDevicesUpdated. Selection flags are stored on the ScreenState objects, not in this
 * view.
 */
package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.obvara.server.module.base.component.action.ScreenSettingAction;
import com.renvivex.obvara.server.module.res.R;
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseAdapter;
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseRecyclerViewHolder;
import com.renvivex.obvara.server.module.res.view.recyclerview.SimpleRecyclerViewAdapter;
import com.renvivex.obvara.server.module.res.window.BaseWindowView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.AppContext;
import app.screen.state.ScreenState;
import action.ActionFilter;
import action.EventBus;
import action.ObserverOwner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Popup list of screen states for multi-selection. The selection flag is written with setSelected
 * and read with isSelected. Confirming passes the selected states to the ControlListener.
 */
public class DeviceSelectView extends BaseWindowView implements View.OnClickListener, ObserverOwner {

    public interface ControlListener {
        void onDevicesUpdated(List<ScreenState> screenStates);
        void onConfirmed(List<ScreenState> screenStates);
    }

    public interface DeviceFilter {
        boolean shouldFilter(ScreenState state);
    }

    private RecyclerView recyclerView;
    /**
     * The same list object is handed to the adapter on the first refresh and then refilled in
     * place.
     */
    private List<ScreenState> devices = new ArrayList<>();
    private DeviceAdapter adapter;
    /**
     * Despite its name, this is true when at least one device is selected; it drives whether
     * overButton is enabled.
     */
    private boolean allSelected = false;
    private View overButton;
    private ControlListener controlListener;
    private DeviceFilter deviceFilter;
    /**
     * Subscription held from attachToWindow until detachToWindow.
     */
    private Disposable disposable;

    public DeviceSelectView(@NonNull Context context) {
        super(context);
    }

    private void initView() {
        // Called from init after super.init, which is when these root-view lookups are made.
        recyclerView = mRootView.findViewById(R.id.id_devices_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        overButton = mRootView.findViewById(R.id.id_device_list_select_over_tv);
        overButton.setOnClickListener(this);
    }

    /**
     * Enables the button when any entry is selected. With none selected it leaves the button as it
     * is; showAt and item taps set that state from allSelected.
     */
    private void updateOverButton(List<ScreenState> datas) {
        for (ScreenState screenState : datas) {
            if (screenState.isSelected()) {
                overButton.setEnabled(true);
                break;
            }
        }
    }

    private void confirmSelection() {
        // Example: with three devices where the second and third are selected, a two-element list
        // is passed on and all three flags end up false.
        List<ScreenState> screenStates = new ArrayList<>();
        for (ScreenState screenState : devices) {
            if (screenState.isSelected()) {
                screenStates.add(screenState);
                screenState.setSelected(false);
            }
        }

        // Reset so the next showAt starts with the button disabled.
        allSelected = false;
        if (controlListener != null)
            controlListener.onConfirmed(screenStates);
        // Dismissal comes after the listener call, so the listener gets the list while the window
        // is still up.
        dismiss();
    }

    @Override
    public void attachToWindow() {
        super.attachToWindow();
        registerObserver();
    }

    @Override
    public void detachToWindow() {
        super.detachToWindow();
        removeObserver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_device_select_list;
    }

    public int getTriangleMarginStart() {
        return getResources().getDimensionPixelSize(R.dimen.device_select_list_triangle_start);
    }

    public int getViewMaxHeight() {
        return getResources().getDimensionPixelSize(R.dimen.device_select_list_max_height);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
    }

    /**
     * reload the device list and refresh button state
     */
    public void refreshDevices() {
        // Refilling the same list object keeps the adapter's reference valid; an empty list needs
        // no clear.
        if (!devices.isEmpty() && devices instanceof ArrayList) {
            devices.clear();
        }

        devices.addAll(AppContext.getDeviceManager().getDeviceSnapshot());
        if(deviceFilter != null) {
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is being traversed.
            for (Iterator<ScreenState> it = devices.iterator(); it.hasNext(); ) {
                ScreenState screenState = it.next();
                if(deviceFilter.shouldFilter(screenState)) {
                    it.remove();
                }
            }
        }

        // The first call creates the adapter on this list; later calls pass the same list and
        // redraw every row.
        if (adapter == null) {
            adapter = new DeviceAdapter(getContext(), devices);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ItemClickHandler());
        } else {
            adapter.setDatas(devices);
            adapter.notifyDataSetChanged();
        }
        updateOverButton(devices);
    }

    /**
     * Unselects every entry, then empties the list.
     */
    public void clearSelection() {
        for (ScreenState screenState : devices) {
            screenState.setSelected(false);
        }
        allSelected = false;
        if (!devices.isEmpty() && devices instanceof ArrayList) {
            devices.clear();
        }
    }

    public void showDownArrow() {
        mRootView.findViewById(R.id.screen_controller_device_list_triangle_up_iv).setVisibility(View.GONE);
        mRootView.findViewById(R.id.screen_controller_device_list_triangle_down_iv).setVisibility(View.VISIBLE);
    }

    public void showUpArrow() {
        mRootView.findViewById(R.id.screen_controller_device_list_triangle_up_iv).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.screen_controller_device_list_triangle_down_iv).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_device_list_select_over_tv) {
            confirmSelection();
        }
    }

    /**
     * Gravity and offsets go into the window params, and the button state is set from allSelected
     * before the window is shown.
     */
    public void showAt(int gravity, int x, int y) {
        mWmParams.gravity = gravity;
        mWmParams.x = x;
        mWmParams.y = y;
        overButton.setEnabled(allSelected);
        show();
    }

    public void registerObserver() {
        disposable = EventBus.getInstance()
                .observeEvent(ScreenSettingAction.class)
                .filter(new ActionFilter("ConfigLogic.action_notify_device_list_info"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    // Notifications are ignored while hidden; the list is next reloaded by an
                    // explicit refreshDevices.
                    if (!isShowing()) {
                        return;
                    }
                    refreshDevices();
                    if (controlListener != null)
                        controlListener.onDevicesUpdated(devices);
                });
    }

    @Override
    public void removeObserver() {
        // A second call finds disposable null and does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    public void setControlListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public void setDeviceFilter(DeviceFilter deviceFilter) {
        this.deviceFilter = deviceFilter;
    }

    public void setWindowType(int type) {
        mWmParams.type = type;
    }

    private class DeviceAdapter extends SimpleRecyclerViewAdapter {
        DeviceAdapter(Context context, List datas) {
            super(context, R.layout.layout_screen_controller_list_item, datas);
        }

        @Override
        protected void convert(BaseRecyclerViewHolder holder, Object item, int position) {
            convert(holder, (ScreenState) item, position);
        }

        protected void convert(BaseRecyclerViewHolder holder, ScreenState screenState, int position) {
            holder.setText(R.id.device_name_tv, screenState.getDeviceName());
            holder.setImageResource(R.id.device_icon_iv, screenState.getDeviceIconResId());
            // Rows alternate background colours: even positions white, odd positions gray.
            if (position % 2 == 0) {
                holder.setBackgroundColor(R.id.device_item_root_ly, ContextCompat.getColor(context, R.color.white));
            } else {
                holder.setBackgroundColor(R.id.device_item_root_ly, ContextCompat.getColor(context, R.color.device__list_item_gray));
            }
            if (screenState.isSelected()) {
                holder.setImageResource(R.id.device_status_iv, R.drawable.icon_tips_success);
            } else {
                holder.setImageResource(R.id.device_status_iv, R.drawable.icon_radio_unchecked);
            }
        }
    }

    private class ItemClickHandler implements BaseAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // A click on a position past the end, for example after the list shrank, is ignored.
            if (devices.size() <= position) {
                return;
            }
            ScreenState dm = devices.get(position);
            // Toggles the flag and redraws only that row.
            dm.setSelected(!dm.isSelected());
            adapter.notifyItemChanged(position);
            // After a deselect, the remaining entries are rescanned; a select sets the flag
            // directly. Example: with two selected, deselecting one keeps it true, and deselecting
            // the last one makes it false.
            if (!dm.isSelected()) {
                allSelected = false;
                for (ScreenState screenState : devices) {
                    if (screenState.isSelected()) {
                        allSelected = true;
                        break;
                    }
                }
            } else {
                allSelected = true;
            }
            overButton.setEnabled(allSelected);
        }
    }
}
