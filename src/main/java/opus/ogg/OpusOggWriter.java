package opus.ogg;

import org.gagravarr.ogg.OggFile;
import org.gagravarr.ogg.OggPacketWriter;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects Opus packets in memory and writes them as one Ogg logical stream on close: the head
 * packet, the tags packet, then the audio packets. Pages are flushed when the granule position
 * changes or when more than 16384 bytes are pending.
 */
public class OpusOggWriter implements Closeable {

    private OggFile           oggStream;
    private OggPacketWriter           pageWriter;
    private List          packets;
    private OpusHeadPacket head;
    private OpusTagsPacket tags;
    private int           streamSerial = -1;

    public OpusOggWriter (OutputStream out, OpusHeadPacket head, OpusTagsPacket tags) {
        this(out, -1, head, tags);
    }

    public OpusOggWriter (OutputStream out, int streamSerial, OpusHeadPacket head, OpusTagsPacket tags)
    {
        this.oggStream = new OggFile(out);
        // A serial of 0 or less lets the library choose one, which is then read back with getSid.
        if (streamSerial > 0) {
            this.pageWriter = oggStream.getPacketWriter(streamSerial);
            this.streamSerial = streamSerial;
        } else {
            this.pageWriter = oggStream.getPacketWriter();
            this.streamSerial = pageWriter.getSid();
        }

        packets = new ArrayList();
        this.head = head;
        this.tags = tags;
    }

    /**
     * Packets are only queued here. Nothing reaches the stream until close.
     */
    public void addPacket (OpusPacket packet)
    {
        packets.add(packet);
    }

    @Override
    public void close () throws IOException
    {
        // The null check makes a second close do nothing, because the first close clears
        // pageWriter.
        if (pageWriter != null) {
            // The head is buffered with flush set to true, and the tags with it set to false.
            pageWriter.bufferPacket(head.write(), true);
            pageWriter.bufferPacket(tags.write(), false);

            // Starting at 0 means a first packet whose getGranulePosition() is 0 causes no flush.
            long granule = 0;
            for (int i = 0; i < packets.size(); i++) {
                OpusPacket packet = (OpusPacket)packets.get(i);
                // A negative getGranulePosition(), or one equal to the last, joins the current data; a new value
                // flushes first.
                if (packet.getGranulePosition() >= 0 && granule != packet.getGranulePosition()) {
                    pageWriter.flush();
                    granule = packet.getGranulePosition();
                    // This granule applies to the page the following packets fill.
                    pageWriter.setGranulePosition(granule);
                }
                pageWriter.bufferPacket(packet.write());

                // Limits pending data to just over 16384 bytes before writing a page.
                if (pageWriter.getSizePendingFlush() > 16384) {
                    pageWriter.flush();
                }
            }
            pageWriter.close();
            pageWriter = null;
            oggStream.close();
            oggStream = null;
        }
    }
}
