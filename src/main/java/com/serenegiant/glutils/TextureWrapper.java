/*
 * Carries a GL texture's id, target, width and height across a Parcel as four ints. CREATOR
 * rebuilds it through the protected constructor, which reads them back in the order they are
 * written.
 */
package com.serenegiant.glutils;

import android.os.Parcel;
import android.os.Parcelable;

public class TextureWrapper implements Parcelable {
    public final int texId;
    public final int texTarget;
    public final int texWidth, texHeight;

    protected TextureWrapper(final Parcel in) {
        texId = in.readInt();
        texTarget = in.readInt();
        texWidth = in.readInt();
        texHeight = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order must match the Parcel constructor; swapping two writes would swap those fields
        // on the receiving side without any error.
        dest.writeInt(texId);
        dest.writeInt(texTarget);
        dest.writeInt(texWidth);
        dest.writeInt(texHeight);
    }

    public static final Creator<TextureWrapper> CREATOR = new Creator<TextureWrapper>() {
        @Override
        public TextureWrapper createFromParcel(final Parcel in) {
            return new TextureWrapper(in);
        }

        @Override
        public TextureWrapper[] newArray(final int size) {
            return new TextureWrapper[size];
        }
    };
}
