package opus.ogg;

import org.gagravarr.ogg.OggStreamAudioData;

/**
 * Wraps one encoded Opus frame as Ogg audio data. OpusOggWriter reads its granule position and
 * written packet.
 */
public class OpusPacket extends OggStreamAudioData implements OpusConstants
{
    private int  startPos = -1;
    private int   endPos  = -1;

    public OpusPacket (byte[] data)
    {
        super(data);
    }
}
