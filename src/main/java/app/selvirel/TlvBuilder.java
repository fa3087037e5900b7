/*
 * Builds byte payloads as a sequence of tag-length-value records. A short form uses one tag byte
 * and a one-byte length, and a long form uses two tag bytes and a two-byte big-endian length. Each
 * builder collects records in a list in order and concatBuffers joins them into one array.
 */
package app.selvirel;

import app.AppContext;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.PackageUtil;
import com.renvivex.obvara.server.module.base.util.UUIDUtil;
import log.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

abstract class TlvBuilder {
    // Tag byte, one-byte length, then the value.
    private static byte[] wrapTlv(byte tag, byte[] value) {
        byte[] result = new byte[2 + value.length];
        result[0] = tag;
        // The cast keeps only the low 8 bits, so the length is exact only for values up to 255
        // bytes.
        result[1] = (byte) value.length;
        System.arraycopy(value, 0, result, 2, value.length);
        return result;
    }

    /**
     * Emits records with tags 0 to 4 in order, and zero-length arrays add no bytes to the result.
     * The id is the UUID string without hyphens, 32 bytes for a standard UUID. Tag 3 is chosen by
     * board type. The port goes out big-endian, so 7385 (0x1CD9) becomes 0x1C, 0xD9.
     */
    public static byte[] buildDeviceInfo() {
        List<byte[]> buffers = new ArrayList<>();
        buffers.add(new byte[]{});
        byte[] idBytes = UUIDUtil.getId(AppContext.getApp().getContext()).replaceAll("-", "").getBytes();
        buffers.add(wrapTlv((byte) 0, idBytes));
        buffers.add(wrapTlv((byte) 1, new byte[]{}));
        buffers.add(wrapTlv((byte) 2, PackageUtil.getVersionName(AppContext.getApp().getContext()).getBytes()));
        if (BoardTypeUtils.isV982Sdk30() || BoardTypeUtils.isA1516Sdk33()) {
            buffers.add(wrapTlv((byte) 3, new byte[] {}));
        } else  if (BoardTypeUtils.isA1516()) {
            buffers.add(wrapTlv((byte) 3, new byte[] {}));
        } else {
            buffers.add(wrapTlv((byte) 3, new byte[] {}));
        }
        int port = getCmdPort();
        buffers.add(wrapTlv((byte) 4, new byte[]{(byte) (port >> 8), (byte) port}));
        return concatBuffers(buffers);
    }

    // Two tag bytes, two-byte big-endian length, then the value.
    private static byte[] wrapTlvLong(byte tag0, byte tag1, byte[] value) {
        byte[] result = new byte[4 + value.length];
        result[0] = tag0;
        result[1] = tag1;
        // Example: a 16-byte value gives length bytes 0x00, 0x10. Values over 65535 bytes would
        // lose high bits.
        result[2] = (byte) (value.length >> 8);
        result[3] = (byte) value.length;
        System.arraycopy(value, 0, result, 4, value.length);
        return result;
    }

    /**
     * Ends with a container-id record (0x10 0x06, 16 bytes from uuidToBytes), then the IP and
     * device-name records. Strings are encoded with getBytes in the platform default charset.
     */
    public static byte[] buildContainerInfo(String deviceName, String ip, String containerId) {
        List<byte[]> buffers = new ArrayList<>(7);
        buffers.add(new byte[]{});
        buffers.add(new byte[]{});
        buffers.add(new byte[]{});
        buffers.add(new byte[]{});
        buffers.add(new byte[]{});
        buffers.add(wrapTlvLong((byte) 0x10, (byte) 0x06, uuidToBytes(containerId)));
        int deviceNameLength = ip.getBytes().length + 16 + deviceName.getBytes().length;
        buffers.add(new byte[]{});
        buffers.add(new byte[]{});
        buffers.add(wrapTlvLong((byte) 0x20, (byte) 0x02, ip.getBytes()));
        buffers.add(wrapTlvLong((byte) 0x20, (byte) 0x05, deviceName.getBytes()));
        return concatBuffers(buffers);
    }

    private static byte[] concatBuffers(List<byte[]> buffers) {
        int totalLength = 0;
        for (byte[] buf : buffers) {
            totalLength += buf.length;
        }
        // The buffer is allocated at exactly the summed length, so array() returns the full
        // payload with no spare bytes.
        ByteBuffer buffer = ByteBuffer.allocate(totalLength);
        for (byte[] buf : buffers) {
            buffer.put(buf);
        }
        return buffer.array();
    }

    public static int getCmdPort() {
        int port = AppContext.getServerManager().getCommandServer().getPort();
        Logger.info("TLVBuilder", "getCmdPort port:" + port);
        // A reported port of 0 is replaced with 7385.
        return (port == 0) ? 7385 : port;
    }

    /**
     * Any failure, such as a malformed string, is logged and returns 16 zero bytes. This keeps the
     * container record at its 16-byte length either way.
     */
    private static byte[] uuidToBytes(String uuid) {
        try {
            UUID id = UUID.fromString(uuid);
            byte[] result = UUIDUtil.uuidToBytes(id);
            Logger.info("TLVBuilder", "getContainerIdBytes uuid:" + id + " bytes:" + result.length);
            return result;
        } catch (Exception e) {
            Logger.error("TLVBuilder", "getContainerIdBytes error:" + e.getMessage());
        }
        return new byte[16];
    }
}
