package mice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * The TLV fields of a MICE source's message: its name (UTF-16LE), RTSP port and source id (hex);
 * a field of another type is stepped over, and a value longer than what is left ends the parse
 * with what was read so far.
 */
@RunWith(RobolectricTestRunner.class)
public class TlvParserTest {

    private static ByteBuf tlv(int type, byte[] value) {
        return Unpooled.buffer().writeByte(type).writeShort(value.length).writeBytes(value);
    }

    @Test
    public void readsNamePortAndSourceIdAndStepsOverOtherFields() {
        ByteBuf message = Unpooled.wrappedBuffer(
                tlv(0, "Laptop 7".getBytes(StandardCharsets.UTF_16LE)),
                tlv(7, new byte[] {9, 9, 9}),
                tlv(2, new byte[] {0x1F, (byte) 0x90}),
                tlv(3, new byte[] {0x0A, (byte) 0xFF, 0x12, 0x34}));
        SourceMessage source = TlvParser.parse(message);
        assertEquals("Laptop 7", source.friendlyName);
        assertEquals(8080, source.rtspPort);
        assertEquals("0AFF1234", source.sourceId);
    }

    @Test
    public void aValueLongerThanTheMessageEndsTheParse() {
        ByteBuf message = Unpooled.wrappedBuffer(
                tlv(2, new byte[] {0x27, 0x10}),
                Unpooled.buffer().writeByte(0).writeShort(40).writeBytes(new byte[] {'L', 0}));
        SourceMessage source = TlvParser.parse(message);
        assertEquals(10000, source.rtspPort);
        assertEquals("Selvirel-Sender", source.friendlyName);
        assertNull(source.sourceId);
    }
}
