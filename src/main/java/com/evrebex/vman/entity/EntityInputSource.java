/*
 * Describes one input source (id, name, status and input id) and moves it across a Parcel. The
 * Parcel constructor and CREATOR both rebuild the fields through readFromParcel. That method reads
 * in exactly the order writeToParcel writes: the id as an int, the name, the status as a
 * Serializable, then the input id.
 */
package com.evrebex.vman.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrebex.vman.types.EnumInputSourceId;
import com.evrebex.vman.types.EnumInputStatus;

public class EntityInputSource implements Parcelable {

    public EnumInputSourceId sourceId;
    public String name;
    public EnumInputStatus status;
    public String inputId;

    /**
     * The isSignal argument fills status, and inputId is set to an empty string instead of being
     * left null.
     */
    public EntityInputSource(EnumInputSourceId sourceId, String name, EnumInputStatus isSignal) {
        this.sourceId = sourceId;
        this.name = name;
        this.status = isSignal;
        this.inputId = "";
    }

    public EntityInputSource(EnumInputSourceId sourceId, String name, EnumInputStatus isSignal, String inputId) {
        this.sourceId = sourceId;
        this.name = name;
        this.status = isSignal;
        this.inputId = inputId;
    }

    public EntityInputSource() {
    }

    public EntityInputSource(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInputSourceName() {
        return name;
    }

    public void readFromParcel(Parcel in) {
        this.sourceId = EnumInputSourceId.valueOf(in.readInt());
        this.name = in.readString();
        this.status = (EnumInputStatus) in.readSerializable();
        this.inputId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // sourceId goes out as its ordinal and is rebuilt with EnumInputSourceId.valueOf(int), so
        // the two must use the same numbering. A null sourceId, as the no-arg constructor leaves
        // it, throws here.
        dest.writeInt(this.sourceId.ordinal());
        dest.writeString(this.name);
        dest.writeSerializable(this.status);
        dest.writeString(this.inputId);
    }

    public static final Creator<EntityInputSource> CREATOR = new Creator<EntityInputSource>() {
        @Override
        public EntityInputSource createFromParcel(Parcel in) {
            return new EntityInputSource(in);
        }

        @Override
        public EntityInputSource[] newArray(int size) {
            return new EntityInputSource[size];
        }
    };
}
