package opus.ogg;

import ef.c_2;

/**
 * HEAD_MAGIC needs at least 8 bytes; OpusHeadPacket copies exactly 8.
 */
public interface OpusConstants {

    /** 音频流的标示 */
    public static final byte[] HEAD_MAGIC = c_2.f("OpusHead");
    public static final byte[] TAGS_MAGIC = c_2.f("OpusTags");

}
