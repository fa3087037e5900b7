/*
 * Holds three display fields as strings and moves them across a Parcel so instances can pass
 * between processes. writeToParcel and readFromParcel use the same order: connector_type, crtc_id,
 * then connect_state. The Parcel constructor and CREATOR both go through readFromParcel, so
 * changing one order without the other swaps fields on read.
 */
package com.evrebex.vman.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityDisplayInfo implements Parcelable {
    public String connector_type;
    public String crtc_id;
    public String connect_state;


    public EntityDisplayInfo() {
    }

    public EntityDisplayInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {

        this.connector_type = in.readString();
        this.crtc_id = in.readString();
        this.connect_state = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.connector_type);
        dest.writeString(this.crtc_id);
        dest.writeString(this.connect_state);
    }

    public static final Creator<EntityDisplayInfo> CREATOR = new Creator<EntityDisplayInfo>() {
        @Override
        public EntityDisplayInfo createFromParcel(Parcel in) {
            return new EntityDisplayInfo(in);
        }

        @Override
        public EntityDisplayInfo[] newArray(int size) {
            return new EntityDisplayInfo[size];
        }
    };

}
