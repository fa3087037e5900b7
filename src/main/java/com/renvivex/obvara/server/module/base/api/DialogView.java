/*
 * A dialog that is shown inside a given ViewGroup and later dismissed.
 */
package com.renvivex.obvara.server.module.base.api;

import android.view.ViewGroup;

public interface DialogView {
    void show(ViewGroup viewGroup);
    void dismiss();
}
