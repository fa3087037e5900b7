/*
 * Builds the Opus identification header as an Ogg packet. It fills a byte array with the magic and
 * fields at fixed offsets, then hands the array to the Ogg library.
 */
package opus.ogg;

import org.gagravarr.ogg.HighLevelOggStreamPacket;
import org.gagravarr.ogg.IOUtils;
import org.gagravarr.ogg.OggPacket;

public class OpusHeadPacket extends HighLevelOggStreamPacket implements OpusConstants {
    private byte version = 1;
    private int  channelCount;
    private int  preSkip;
    private long inputSampleRate;
    private int  outputGain;

    private byte mappingFamily;

    private byte streamCount;
    private byte coupledStreamCount;
    private byte[] channelMapping;

    @Override
    public OggPacket write () {
        byte[] data;
        // A non-zero mapping family adds stream count, coupled count and one mapping byte per
        // channel. Example: 2 channels with a non-zero family give 19 + 2 + 2 = 23 bytes.
        if (mappingFamily != 0) {
            data = new byte[19+2+channelCount];
        } else {
            data = new byte[19];
        }
        // Layout: magic at 0–7, version at 8, channels at 9, preSkip at 10–11, sample rate at
        // 12–15, gain at 16–17, mapping family at 18.
        System.arraycopy(HEAD_MAGIC, 0, data, 0, 8);
        data[8] = version;
        // Counts above 255 wrap, because only the low byte is stored.
        data[9] = (byte)channelCount;
        IOUtils.putInt2(data, 8+2, preSkip);
        IOUtils.putInt4(data, 8+4, inputSampleRate);
        IOUtils.putInt2(data, 8+8, outputGain);
        data[8+10] = mappingFamily;
        if (mappingFamily != 0) {
            data[8+11] = streamCount;
            data[8+12] = coupledStreamCount;
            // channelMapping must hold at least channelCount bytes when this branch runs.
            System.arraycopy(channelMapping, 0, data, 8+13, channelCount);
        }
        setData(data);
        return super.write();
    }

    public void setChannelCount (int count)
    {
        channelCount = count;
    }

    public void setInputSampleRate (long rate)
    {
        inputSampleRate = rate;
    }
}
