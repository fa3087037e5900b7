package com.renvivex.obvara.protocol.airplay;

import com.renvivex.obvara.protocol.Message;

/**
 * Request for the AirPlay Bonjour records; authorizeMode 1 asks the admin first.
 */
public class BonjourRequest extends Message {
    private int authorizeMode;

    public int getAuthorizeMode() {
        return authorizeMode;
    }

    public void setAuthorizeMode(int authorizeMode) {
        this.authorizeMode = authorizeMode;
    }

    @Override
    public String toString() {
        return super.toString() + " BonjourRequest{" + "authorizeMode=" + authorizeMode + "}";
    }
}
