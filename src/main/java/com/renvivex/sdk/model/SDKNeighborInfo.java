/*
 * Pairs a match flag with a raw byte array and renders the bytes as hex in toString. Both fields
 * are public, and the array reference is kept as passed, so the caller's later writes to that
 * array show up here.
 */
package com.renvivex.sdk.model;

public class SDKNeighborInfo {

    public boolean isMatch;
    public byte[] data;

    private SDKNeighborInfo() {
    }

    public SDKNeighborInfo(boolean isMatch, byte[] data) {
        this();
        this.isMatch = isMatch;
        this.data = data;
    }

    /**
     * Example: bytes {10, -1} give "0X0A 0XFF ". Masking with 0xFF turns -1 into 255 before
     * toHexString, the single digit a is padded to 0a, and the final toUpperCase also capitalises
     * each x.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // An empty array yields an empty string. A null array throws NullPointerException here,
        // which toString passes on.
        for(byte b: bytes){
            String hex = Integer.toHexString(b & 0xFF);
            sb.append("0x");
            if(hex.length() == 1){
                sb.append("0");
            }
            sb.append(hex).append(" ");
        }
        return sb.toString().toUpperCase();
    }

    @Override
    public String toString() {
        return "{ isMatch: " + isMatch + " data: " + bytesToHex(data) + " }";
    }

}
