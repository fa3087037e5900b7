package opus.ogg;

import org.gagravarr.vorbis.VorbisStyleComments;

import java.io.OutputStream;

/**
 * Writes the Opus comment header in Vorbis-comment style. It uses the 8-byte "OpusTags" magic in
 * place of a Vorbis header, with no footer and no framing bit.
 */
public class OpusTagsPacket extends VorbisStyleComments implements OpusConstants
{

    @Override
    protected int getHeaderSize ()
    {
        // Matches the length of TAGS_MAGIC, which populateMetadataHeader writes.
        return 8;
    }

    @Override
    protected void populateMetadataFooter (OutputStream out)
    {

    }

    @Override
    protected boolean hasFramingBit ()
    {
        return false;
    }

    @Override
    protected void populateMetadataHeader (byte[] data, int offset)
    {
        // Copies to index 0 and does not use offset.
        System.arraycopy(TAGS_MAGIC, 0, data, 0, TAGS_MAGIC.length);
    }
}
