/*
 * FocusTextView for the settings guide. It narrows the root parent used by its base class to the
 * descendant with id userGuideConnectContainer when that view exists; otherwise it keeps the
 * parent the base class returned.
 */
package com.renvivex.obvara.server.module.ui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivex.obvara.server.module.res.view.focus.FocusTextView;
import com.renvivex.obvara.server.module.ui.renvivex.R;

class SettingsFocusTextView extends FocusTextView {

    public SettingsFocusTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsFocusTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ViewGroup getRootParent() {
        ViewGroup rootParent = super.getRootParent();
        // findViewById checks rootParent itself and all its descendants, and yields null when no
        // view has this id.
        ViewGroup target = rootParent.findViewById(R.id.userGuideConnectContainer);
        if (target != null) {
            return target;
        } else {
            return rootParent;
        }
    }

}
