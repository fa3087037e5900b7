/*
 * Gives App one ViewModelStore, so view models fetched through this owner live as long as the
 * owner does.
 */
package com.renvivex.obvara.server;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class AppViewModelStoreOwner implements ViewModelStoreOwner {

    private ViewModelStore viewModelStore = new ViewModelStore();


    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
