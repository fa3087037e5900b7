/*
 * Reads TLV fields from a message body into a SourceMessage, each field having a 1-byte type and a
 * 2-byte unsigned length. It reads until no bytes remain.
 */
package mice;

import app.input.HexUtil;
import log.Logger;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

abstract class TlvParser {

    private final static String TAG = "TLVParser";

    /**
     * Type 类型
     * 0：Source Name 会话名称，UTF-16LE 字符串
     * 2：RTSP Port 会话 RTSP 端口号
     * 3：Session Code 会话标识码
     * Length 表示其后面 Value 的数据块大小
     * Value 对应值
     */
    static SourceMessage parse(ByteBuf tlv) {
        SourceMessage message = new SourceMessage();
        try {
            while (tlv.readableBytes() > 0) {
                byte type = tlv.readByte();
                int length = tlv.readUnsignedShort();
                // A length beyond the remaining bytes ends parsing, and the fields already read
                // are kept.
                if (length > tlv.readableBytes()) {
                    Logger.debug(TAG, "Truncated value, type: " + type + " length: " + length);
                    break;
                }
                if (type == 0) {
                    byte[] valueBytes = new byte[length];
                    tlv.readBytes(valueBytes);
                    // 设备友好名称
                    message.friendlyName = new String(valueBytes, StandardCharsets.UTF_16LE);
                    continue;
                }
                if (type == 2) {
                    // rtsp port
                    message.rtspPort = tlv.readUnsignedShort();
                    continue;
                }
                if (type == 3) {
                    // sourceId
                    byte[] valueBytes = new byte[length];
                    tlv.readBytes(valueBytes);
                    // The session code reaches the listener as a hex string of its raw bytes.
                    message.sourceId = HexUtil.toHex(valueBytes);
                    continue;
                }
                Logger.debug(TAG, "Unknown type: " + type);
                // 跳过未知类型的 Value，保持后续 TLV 对齐
                tlv.skipBytes(Math.max(0, Math.min(length, tlv.readableBytes())));
            }
        } catch (Exception e) {
            // Any exception is printed, and the message is still returned with the fields read so
            // far.
            e.printStackTrace();
        }
        return message;
    }

}
