package opus.ogg;

import ef.b;
import ef.c_2;
import ef.e;

public class OpusHeadPacket extends b implements OpusConstants {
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
    public e c () {
        byte[] data;
        // Family 0 has the fixed 19-byte layout; any other family adds stream count, coupled count
        // and one mapping byte per channel, so 2 channels give 23 bytes.
        if (mappingFamily != 0) {
            data = new byte[19+2+channelCount];
        } else {
            data = new byte[19];
        }
        System.arraycopy(HEAD_MAGIC, 0, data, 0, 8);
        data[8] = version;
        data[9] = (byte)channelCount;
        c_2.b(data, 8+2, preSkip);
        c_2.c(data, 8+4, inputSampleRate);
        c_2.b(data, 8+8, outputGain);
        data[8+10] = mappingFamily;
        if (mappingFamily != 0) {
            data[8+11] = streamCount;
            data[8+12] = coupledStreamCount;
            // channelMapping must hold at least channelCount bytes, or arraycopy throws.
            System.arraycopy(channelMapping, 0, data, 8+13, channelCount);
        }
        b(data);
        return super.c();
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
