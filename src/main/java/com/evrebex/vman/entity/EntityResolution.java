/*
 * Carries one display resolution (width, height, interlace flag, frequency and video-type flag)
 * and moves it across a Parcel. Reads mirror writes field for field: ints stay ints, and each
 * boolean travels as one byte.
 */
package com.evrebex.vman.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityResolution implements Parcelable {

    public EntityResolution() {
    }

    public EntityResolution(Parcel in) {
        readFromParcel(in);
    }


    public int horizontal;
    public int vertical;
    public boolean interlace;
    public int frequency;
    public boolean isVideoType;

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in)
    {
        this.horizontal = in.readInt();
        this.vertical = in.readInt();
        // Any nonzero byte reads as true. writeToParcel only sends 1 or 0, so a true interlace is
        // written as 1 and reads back as true.
        this.interlace = in.readByte() != 0;
        this.frequency = in.readInt();
        this.isVideoType = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(horizontal);
        dest.writeInt(vertical);
        dest.writeByte((byte) (interlace ? 1 : 0));
        dest.writeInt(frequency);
        dest.writeByte((byte) (isVideoType ? 1 : 0));
    }

    public static final Creator<EntityResolution> CREATOR = new Creator<EntityResolution>() {
        @Override
        public EntityResolution createFromParcel(Parcel in) {
            return new EntityResolution(in);
        }

        @Override
        public EntityResolution[] newArray(int size) {
            return new EntityResolution[size];
        }
    };
}
