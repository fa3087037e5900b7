/*
 * The silent-set behaviour of CustomSwitch plus a click debounce. Each constructor installs a
 * click listener that disables the switch for debounceMs after a click, so repeated taps cannot
 * toggle it again within that time.
 */
package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/**
 * A switch customized
 */
public class CustomSwitchCheck extends Switch  {
    
    public CustomSwitchCheck(Context context) {
        super(context);
        setupClickListener();
    }

    public CustomSwitchCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public CustomSwitchCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    /**
     * setChecked silent without listener callback
     * @param checked
     * @param withNotify notify listener callback
     */
    public void setCheckedSilently(boolean checked, boolean withNotify) {
        if(!withNotify){
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            super.setChecked(checked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
    
    private OnCheckedChangeListener checkedChangeListener;

    /**
     * True while clicks are accepted; a click clears it and the delayed runnable sets it back.
     */
    boolean clickEnabled = true;
    /**
     * Length of the debounce window in milliseconds.
     */
    final long debounceMs = 800;
    
    private void setupClickListener() {
        // Calling setOnClickListener elsewhere replaces this listener and removes the debounce.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stops clicks inside the window from posting more re-enable runnables.
                if (clickEnabled) {
                    clickEnabled = false;
                    // A disabled view ignores touches, so the switch cannot be toggled again until
                    // the runnable runs.
                    setEnabled(false);
                    // The Handler binds to the looper of the calling thread, which for click
                    // callbacks is the main thread, so the re-enable runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setEnabled(true);
                            clickEnabled = true;
                        }
                    }, debounceMs);;
                }
            }
        });
    }
}
