/*
 * A CheckBox that remembers its change listener, so the checked state can be set without firing
 * it.
 */
package com.renvivex.obvara.server.module.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CustomCheckBox extends CheckBox {

    private OnCheckedChangeListener checkedChangeListener;

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With notifyListener false, the listener is detached, the state is set, and the stored
     * listener is reattached, so no callback fires.
     */
    public void setCheckedQuietly(boolean checked, boolean notifyListener) {
        if (notifyListener) {
            super.setChecked(checked);
        } else {
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Stored here because the framework offers no getter for it, and setCheckedQuietly needs
        // it to reattach.
        this.checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
