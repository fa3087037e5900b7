/*
 * Holds a battery snapshot and moves it through a Parcel. writeToParcel writes the nine fields in
 * a fixed order, and CREATOR rebuilds an instance through the protected constructor, which reads
 * them back in that same order. The fields are public and mutable, and toString prints every one.
 */
package com.serenegiant.system;

import android.os.Parcel;
import android.os.Parcelable;

public class BatteryInfo implements Parcelable {
    public int level;
    public int scale;
    public float temperature;
    public float battery;
    public float voltage;
    public String technology;
    public int status;
    public int health;
    public int plugged;

    protected BatteryInfo(final Parcel in) {
        level = in.readInt();
        scale = in.readInt();
        temperature = in.readFloat();
        battery = in.readFloat();
        voltage = in.readFloat();
        // technology is the only object field; Parcel string reads and writes accept null, so a
        // missing value survives the round trip.
        technology = in.readString();
        status = in.readInt();
        health = in.readInt();
        plugged = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "level=" + level +
                ", scale=" + scale +
                ", temperature=" + temperature +
                ", battery=" + battery +
                ", voltage=" + voltage +
                ", technology=" + technology +
                ", status=" + status +
                ", health=" + health +
                ", plugged=" + plugged +
                '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each write must mirror the constructor's read at the same position, ints as ints and
        // floats as floats, or every later field is read from the wrong bytes.
        dest.writeInt(level);
        dest.writeInt(scale);
        dest.writeFloat(temperature);
        dest.writeFloat(battery);
        dest.writeFloat(voltage);
        dest.writeString(technology);
        dest.writeInt(status);
        dest.writeInt(health);
        dest.writeInt(plugged);
    }

    public static final Creator<BatteryInfo> CREATOR = new Creator<BatteryInfo>() {
        @Override
        public BatteryInfo createFromParcel(final Parcel in) {
            return new BatteryInfo(in);
        }

        @Override
        public BatteryInfo[] newArray(final int size) {
            return new BatteryInfo[size];
        }
    };
}
