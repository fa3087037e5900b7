/*
 * String constants naming the LuCI RPC libraries; LuciSession appends the chosen one to the
 * request URL path.
 */
package com.evrebex.maxhub.openwrtapi.luci.base;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({Library.SYS, Library.UCI, Library.AUTH})
@Retention(RetentionPolicy.SOURCE)
public @interface Library {
    String SYS = "sys";
    String UCI = "uci";
    String AUTH = "auth";
}
