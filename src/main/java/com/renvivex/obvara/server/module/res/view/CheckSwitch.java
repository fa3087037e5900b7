/*
 * A Switch whose setChecked does not change the state. It only reports the requested state to an
 * OnCheckClickListener, and the state changes only through setCheckedInternal, so the owner
 * decides whether a toggle takes effect.
 */
package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class CheckSwitch extends Switch {

    public CheckSwitch(Context context) {
        super(context);
    }

    public CheckSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The only way to really change the checked state, because the overridden setChecked never
     * calls super.
     */
    public void setCheckedInternal(boolean checked) {
        super.setChecked(checked);
    }

    public interface OnCheckClickListener {
        void onCheckChanged(boolean isChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        if(checkClickListener != null) {
            checkClickListener.onCheckChanged(checked);
        }
    }

    public void setCheckClickListener(OnCheckClickListener checkClickListener) {
        this.checkClickListener = checkClickListener;
    }

    private OnCheckClickListener checkClickListener;
}
