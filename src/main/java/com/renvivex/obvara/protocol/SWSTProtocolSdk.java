package com.renvivex.obvara.protocol;

import android.util.Log;

import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The legacy frame format of older senders: a 4-byte body length, then command type, command id
 * and version (one byte each), a 4-byte sequence, and the JSON body. Bytes of a frame that is not
 * complete yet are kept per session until the rest arrives or the session is released.
 */
public final class SWSTProtocolSdk {
    private static final String TAG = "SWSTProtocolSdk";
    /** Length field plus the 7 header bytes that it does not count. */
    public static final int HEADER_LENGTH = 11;
    private static final Map<String, byte[]> PENDING = new ConcurrentHashMap<>();

    private SWSTProtocolSdk() {
    }

    /**
     * Reads every complete frame of the session's pending bytes followed by data. A frame whose
     * body cannot be read is skipped.
     */
    public static Message[] bufferToFrame(String session, byte[] data) {
        return bufferToFrame(session, data, false);
    }

    /** As above; udp reads the bodies by the UDP table (ProtocolConstant.getUdpClass). */
    public static Message[] bufferToFrame(String session, byte[] data, boolean udp) {
        byte[] pending = PENDING.remove(session);
        ByteBuffer buffer;
        if (pending == null) {
            buffer = ByteBuffer.wrap(data);
        } else {
            buffer = ByteBuffer.allocate(pending.length + data.length);
            buffer.put(pending).put(data);
            buffer.flip();
        }
        Gson gson = GsonProvider.INSTANCE.provide();
        List<Message> messages = new ArrayList<>();
        while (buffer.remaining() >= HEADER_LENGTH) {
            int start = buffer.position();
            int length = buffer.getInt();
            if (length < 0 || buffer.remaining() < length + HEADER_LENGTH - 4) {
                buffer.position(start);
                if (length < 0) {
                    Log.e(TAG, "negative length: " + length + ", drop " + buffer.remaining() + " bytes");
                    buffer.position(buffer.limit());
                }
                break;
            }
            byte type = buffer.get();
            byte id = buffer.get();
            byte version = buffer.get();
            int sequence = buffer.getInt();
            String body = new String(buffer.array(), buffer.arrayOffset() + buffer.position(), length, StandardCharsets.UTF_8);
            buffer.position(buffer.position() + length);
            try {
                Message message = gson.fromJson(body.isEmpty() ? "{}" : body, udp ? ProtocolConstant.getUdpClass(type, id) : ProtocolConstant.getClass(type, id));
                message.buildBaseMessage(type, id, sequence);
                message.setVersion(version);
                messages.add(message);
            } catch (RuntimeException e) {
                Log.e(TAG, "drop frame " + type + "/" + id + ": " + e);
            }
        }
        if (buffer.hasRemaining()) {
            byte[] rest = new byte[buffer.remaining()];
            buffer.get(rest);
            PENDING.put(session, rest);
        }
        return messages.toArray(new Message[0]);
    }

    public static byte[] frameToBuffer(Message message) {
        byte[] body = GsonProvider.INSTANCE.provide().toJson(message).getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(HEADER_LENGTH + body.length)
                .putInt(body.length)
                .put(message.getCommandType())
                .put(message.getCommandId())
                .put(message.getVersion())
                .putInt(message.getSequence())
                .put(body)
                .array();
    }

    /** Drops what is kept for the session. */
    public static void release(String session) {
        PENDING.remove(session);
    }
}
