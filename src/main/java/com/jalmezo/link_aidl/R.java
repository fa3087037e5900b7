package com.jalmezo.link_aidl;

public final class R {

    private R() {
    }

}
