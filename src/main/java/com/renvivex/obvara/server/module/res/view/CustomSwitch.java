/*
 * A Switch that keeps its own reference to its change listener, so that setCheckedSilently can
 * detach the listener, change the state and reattach it, updating the state without firing the
 * callback.
 */
package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A switch customized
 */
public class CustomSwitch extends Switch {
    
    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setChecked silent without listener callback
     * @param checked
     * @param withNotify notify listener callback
     */
    public void setCheckedSilently(boolean checked, boolean withNotify) {
        // The listener is removed before the change and restored afterwards from the stored copy,
        // so no callback fires for this update.
        if(!withNotify){
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            // With withNotify true this behaves like a plain setChecked and the listener fires.
            super.setChecked(checked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The field has to track every listener change, or a silent set would restore a stale
        // listener.
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    private OnCheckedChangeListener checkedChangeListener;
}
