/*
 * Pairs a display label with a Locale and orders instances by label. Ordering uses a Collator for
 * the default locale, fetched once when the class loads and shared by all instances. Sorting a
 * list of these therefore follows that locale's collation rules rather than raw char order.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

import java.text.Collator;
import java.util.Locale;

/**
 * 自定义Locale
 */

public class SDKLocaleInfo implements Comparable<SDKLocaleInfo>, SDKParsable {
    /**
     * Collator.getInstance reads the default locale once at class load, so a later change of
     * default locale does not affect ordering.
     */
    private static final Collator collator =  Collator.getInstance();
    private String label;
    private Locale locale;

    private SDKLocaleInfo() {

    }

    public SDKLocaleInfo(String label, Locale locale) {
        this();
        this.label = label;
        this.locale = locale;
    }

    @Override
    public int compareTo(SDKLocaleInfo otherLocale) {
        // Only labels are compared, so two entries with the same label but different locales
        // compare as 0.
        return collator.compare(this.label, otherLocale.label);
    }

    public String getLabel() {
        return label;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public String toString() {
        return "SDKLocaleInfo{" +
                "label='" + label + '\'' +
                ", locale=" + locale +
                '}';
    }
}
