/*
 * Holds a userName and ps pair, changeable through setters. The no-arg constructor leaves both
 * null, and the two-argument constructor stores them unchecked.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

public class SDKPCUser implements SDKParsable {
    private String userName;
    private String ps;

    public SDKPCUser() {

    }

    public SDKPCUser(String userName, String ps) {
        this.userName = userName;
        this.ps = ps;
    }

    public String getPs() {
        return ps;
    }

    public String getUserName() {
        return userName;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
