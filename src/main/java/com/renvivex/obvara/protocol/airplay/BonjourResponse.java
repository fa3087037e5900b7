package com.renvivex.obvara.protocol.airplay;

import com.renvivex.obvara.protocol.BaseResponse;

/**
 * The AirPlay and AirTunes Bonjour records of this panel.
 */
public class BonjourResponse extends BaseResponse {
    private int port;
    private String airplayName;
    private String airplayTxt;
    private String airtunesName;
    private String airtunesTxt;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getAirplayName() {
        return airplayName;
    }

    public void setAirplayName(String airplayName) {
        this.airplayName = airplayName;
    }

    public String getAirplayTxt() {
        return airplayTxt;
    }

    public void setAirplayTxt(String airplayTxt) {
        this.airplayTxt = airplayTxt;
    }

    public String getAirtunesName() {
        return airtunesName;
    }

    public void setAirtunesName(String airtunesName) {
        this.airtunesName = airtunesName;
    }

    public String getAirtunesTxt() {
        return airtunesTxt;
    }

    public void setAirtunesTxt(String airtunesTxt) {
        this.airtunesTxt = airtunesTxt;
    }

    @Override
    public String toString() {
        return super.toString() + " BonjourResponse{" + "port=" + port
                + ", airplayName=" + airplayName + ", airplayTxt=" + airplayTxt
                + ", airtunesName=" + airtunesName + ", airtunesTxt=" + airtunesTxt + "}";
    }
}
