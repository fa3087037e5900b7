/*
 * Holds the list of system locale info entries; the public constructor sets it after this(), and
 * setList replaces it.
 */
package com.renvivex.sdk.internal.response.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKLocaleInfo;

import java.util.List;

public class RespGetAllSystemLocales implements SDKParsable {

    private List locales;

    @SuppressWarnings("unused")
    private RespGetAllSystemLocales() {
        super();
    }

    public RespGetAllSystemLocales(final List<SDKLocaleInfo> locales) {
        this();
        this.locales = locales;
    }

    /**
     * Hands back the stored list without copying it, so a null list passed in comes back as null.
     */
    public List<SDKLocaleInfo> getList() {
        return this.locales;
    }

    public void setList(final List<SDKLocaleInfo> locales) {
        this.locales = locales;
    }

}
