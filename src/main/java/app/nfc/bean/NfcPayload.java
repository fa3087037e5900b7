/*
 * Pairs an arbitrary payload object with a record type string and turns the pair into JSON through
 * JsonHelper.
 */
package app.nfc.bean;

import com.google.gson.annotations.SerializedName;

import com.renvivex.obvara.server.module.dongle.utils.JsonHelper;

public class NfcPayload {
    /**
     * SerializedName pins the JSON keys to payload and recordType, independent of how the fields
     * are renamed.
     */
    @SerializedName("payload")
    public Object payload;
    @SerializedName("recordType")
    public String recordType;

    public NfcPayload(Object payload, String recordType) {
        this.payload = payload;
        this.recordType = recordType;
    }

    public String toJson() {
        return JsonHelper.toJson(this);
    }


    @Override
    public String toString() {
        return "DongleNfcBean{" +
                "payload=" + payload +
                ", recordType='" + recordType + '\'' +
                '}';
    }
}
