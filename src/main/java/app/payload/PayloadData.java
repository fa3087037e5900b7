/*
 * Holds one payload as a byte array with a length and a timestamp. setData copies exactly
 * getLength() bytes from the start of its source into that array.
 */
package app.payload;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 视频数据，有效负载数据
 */
public abstract class PayloadData {

  private int mLength;

  private long mTimeStamp;

  private byte[] mData;

  public PayloadData() {

  }

  public PayloadData(int length) {
    this.mData = new byte[length];
    this.mLength = length;
  }

  public void setData(byte[] data) {
    // After the no-arg constructor, the array is allocated lazily from mLength, so setLength must
    // come first. An existing array is never resized, and a source shorter than mLength throws.
    if (null == mData) {
      mData = new byte[mLength];
    }
    System.arraycopy(data, 0, mData, 0, mLength);
  }

  public void setData(ByteBuffer srcData) {
    if (null == srcData) {
      return;
    }
    if (null == mData) {
      mData = new byte[mLength];
    }
    ((Buffer) srcData).rewind();
    // The source is rewound first, so copying starts at index 0 whatever its position was.
    srcData.get(mData, 0, mLength);
  }

  public byte[] getData() {
    return mData;
  }

  public int getLength() {
    return mLength;
  }

  public long getTimeStamp() {
    return mTimeStamp;
  }

  public void setLength(int mLength) {
    this.mLength = mLength;
  }

  public void setTimeStamp(long timeStamp) {
    this.mTimeStamp = timeStamp;
  }

  @Override
  public String toString() {
    return "PayLoadData{" +
            "mLength=" + mLength +
            ", mTimeStamp=" + mTimeStamp +
            ", mData=" + (null == mData ? "null" : Arrays.toString(Arrays.copyOf(mData, 8))) +
            '}';
  }
}
