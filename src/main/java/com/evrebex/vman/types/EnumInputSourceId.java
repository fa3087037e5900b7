/*
 * Sends input-source ids across a Parcel as ordinals. The order fixes each number: SOURCE_ID_HDMI4
 * is 17 and sits after SOURCE_ID_DP at 16, the SOURCE_ID_NULL names match their ordinals 18 to 23,
 * SOURCE_ID_ANDROID is 24 and SOURCE_ID_MAX is 25. OnTVinputListener decodes ids through valueOf.
 */
package com.evrebex.vman.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumInputSourceId implements Parcelable {
    SOURCE_ID_ATV,
    SOURCE_ID_AV1,
    SOURCE_ID_AV2,
    SOURCE_ID_DTV,
    SOURCE_ID_VGA1,
    SOURCE_ID_HDMI1,
    SOURCE_ID_HDMI2,
    SOURCE_ID_HDMI3,
    SOURCE_ID_PC,
    SOURCE_ID_HDMI5,
    SOURCE_ID_HDMI6,
    SOURCE_ID_HDMI7,
    SOURCE_ID_HDMI8,
    SOURCE_ID_ADTV,
    SOURCE_ID_TYPEC1,
    SOURCE_ID_TYPEC2,
    SOURCE_ID_DP,
    SOURCE_ID_HDMI4,
    SOURCE_ID_NULL_18,
    SOURCE_ID_NULL_19,
    SOURCE_ID_NULL_20,
    SOURCE_ID_NULL_21,
    SOURCE_ID_NULL_22,
    SOURCE_ID_NULL_23,
    SOURCE_ID_ANDROID,
    SOURCE_ID_MAX, ;

    public static final Creator<EnumInputSourceId> CREATOR = new Creator<EnumInputSourceId>() {
        @Override
        public EnumInputSourceId createFromParcel(Parcel source) {
            // An int outside 0 to 25 throws ArrayIndexOutOfBoundsException instead of becoming
            // SOURCE_ID_MAX.
            return EnumInputSourceId.values()[source.readInt()];
        }

        @Override
        public EnumInputSourceId[] newArray(int size) {
            return new EnumInputSourceId[size];
        }
    };

    private static EnumInputSourceId[] values = null;

    /**
     * The value 24 gives SOURCE_ID_ANDROID, while 25, -1 or anything larger gives SOURCE_ID_MAX,
     * so callers see a sentinel rather than an exception.
     */
    public static EnumInputSourceId valueOf(int value) {
        if (value >= 0 && value < SOURCE_ID_MAX.ordinal()) {
            if (values == null)
                values = values();

            return values[value];
        } else {
            return SOURCE_ID_MAX;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
