/*
 * The 8-byte ASCII markers that begin the Opus header and tags packets.
 */
package opus.ogg;

import org.gagravarr.ogg.IOUtils;

public interface OpusConstants {

    /** 音频流的标示 */
    public static final byte[] HEAD_MAGIC = IOUtils.toUTF8Bytes("OpusHead");
    public static final byte[] TAGS_MAGIC = IOUtils.toUTF8Bytes("OpusTags");

}
