package opus.ogg;

import gf.a_2;

import java.io.OutputStream;

public class OpusTagsPacket extends a_2 implements OpusConstants
{

    @Override
    protected int d ()
    {
        return 8;
    }

    @Override
    protected void e (OutputStream out)
    {

    }

    @Override
    protected void f (byte[] data, int offset)
    {
        // Copies all of TAGS_MAGIC to the start of data.
        System.arraycopy(TAGS_MAGIC, 0, data, 0, TAGS_MAGIC.length);
    }
}
