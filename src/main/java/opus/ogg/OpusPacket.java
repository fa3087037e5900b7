package opus.ogg;

import ef.i_2;

/**
 * The byte array goes straight to the superclass constructor, unchecked.
 */
public class OpusPacket extends i_2 implements OpusConstants
{
    private int  startPos = -1;
    private int   endPos  = -1;

    public OpusPacket (byte[] data)
    {
        super(data);
    }
}
