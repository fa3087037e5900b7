/*
 * Serializes single values to and from a Parcel, with one nested class for each boxed primitive,
 * String and CharSequence. Each Object-typed writer casts the value and delegates to a typed
 * overload. Short and char are widened to int on write and narrowed on read, and booleans travel
 * as the ints 1 and 0. For example, Short -5 is written as int -5 and read back as (short) -5. A
 * value of the wrong runtime type throws ClassCastException at the cast. A null value throws
 * NullPointerException when it is unboxed for the primitive writers.
 */
package com.valdefen.andlinker;

import android.os.Parcel;
import android.text.TextUtils;

/**
 * Pairs a Parcel writer (writeToParcel) with its reader (createFromParcel). Parcel data carries no type tags,
 * so each reader must consume exactly what its writer wrote.
 */
interface Type {

    public abstract void writeToParcel(Parcel parcel, int flags, Object value);

    public abstract Object createFromParcel(Parcel in);

    /**
     * Writes nothing and reads nothing, always producing null, so it keeps the parcel position
     * unchanged on both sides.
     */
    static final class EmptyType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
        }

        @Override
        public Object createFromParcel(Parcel in) {
            return null;
        }
    }

    static final class ByteType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Byte) value);
        }

        @Override
        public Byte createFromParcel(Parcel in) {
            return in.readByte();
        }

        public void writeToParcel(Parcel parcel, int flags, Byte value) {
            parcel.writeByte(value);
        }
    }

    /**
     * Takes a full int slot on the wire, so its reader must read an int rather than a short.
     */
    static final class ShortType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Short) value);
        }

        @Override
        public Short createFromParcel(Parcel in) {
            // The cast narrows the int; a value written by ShortType always fits, so it
            // round-trips exactly.
            return (short) in.readInt();
        }

        public void writeToParcel(Parcel parcel, int flags, Short value) {
            parcel.writeInt(value);
        }
    }

    static final class IntType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Integer) value);
        }

        @Override
        public Integer createFromParcel(Parcel in) {
            return in.readInt();
        }

        public void writeToParcel(Parcel parcel, int flags, Integer value) {
            parcel.writeInt(value);
        }
    }

    static final class LongType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Long) value);
        }

        @Override
        public Long createFromParcel(Parcel in) {
            return in.readLong();
        }

        public void writeToParcel(Parcel parcel, int flags, Long value) {
            parcel.writeLong(value);
        }
    }

    static final class FloatType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Float) value);
        }

        @Override
        public Float createFromParcel(Parcel in) {
            return in.readFloat();
        }

        public void writeToParcel(Parcel parcel, int flags, Float value) {
            parcel.writeFloat(value);
        }
    }

    static final class DoubleType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Double) value);
        }

        @Override
        public Double createFromParcel(Parcel in) {
            return in.readDouble();
        }

        public void writeToParcel(Parcel parcel, int flags, Double value) {
            parcel.writeDouble(value);
        }
    }

    static final class BooleanType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Boolean) value);
        }

        /**
         * Only the int 1 reads as true; 0, or any other value read here, gives false.
         */
        @Override
        public Boolean createFromParcel(Parcel in) {
            return in.readInt() == 1;
        }

        public void writeToParcel(Parcel parcel, int flags, Boolean value) {
            parcel.writeInt(value ? 1 : 0);
        }
    }

    /**
     * Stores the UTF-16 code unit as an int, for example 'A' as 65, and narrows it back to char on
     * read.
     */
    static final class CharType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (Character) value);
        }

        @Override
        public Character createFromParcel(Parcel in) {
            return (char) in.readInt();
        }

        public void writeToParcel(Parcel parcel, int flags, Character value) {
            parcel.writeInt((int) value);
        }
    }

    static final class StringType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (String) value);
        }

        @Override
        public String createFromParcel(Parcel in) {
            return in.readString();
        }

        public void writeToParcel(Parcel parcel, int flags, String value) {
            parcel.writeString(value);
        }
    }

    static final class CharSequenceType implements Type {
        @Override
        public void writeToParcel(Parcel parcel, int flags, Object value) {
            writeToParcel(parcel, flags, (CharSequence) value);
        }

        @Override
        public CharSequence createFromParcel(Parcel in) {
            // Reads with the TextUtils creator that matches TextUtils.writeToParcel below, so both
            // sides use the same CharSequence layout.
            return readCharSequence(in);
        }

        public void writeToParcel(Parcel parcel, int flags, CharSequence value) {
            writeCharSequence(parcel, value);
        }

        static CharSequence readCharSequence(Parcel in) {
            return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }

        static void writeCharSequence(Parcel parcel, CharSequence value) {
            // Passes 0 as the flags, so the flags given to the typed writer are not forwarded.
            TextUtils.writeToParcel(value, parcel, 0);
        }
    }
}
