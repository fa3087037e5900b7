package com.evrebex.maxhub.openwrtapi.luci.base;

/**
 * A LuCI JSON-RPC reply: the request id and the result text.
 */
public class LuciResponse {
    private int id;
    private String result;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
