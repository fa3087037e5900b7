/*
 * Reorders RTP payloads on its own looper thread before feeding them to the sink. postPacket hands
 * each packet to the handler, which inserts it into a queue sorted by extended sequence number and
 * then drains every packet that continues the last delivered number. When the queue head is ahead
 * of the expected number, delivery stalls: a wait clock starts, the listener is asked once for a
 * retransmission, and once 50 ms have passed since that request the missing number is reported
 * lost and delivery skips ahead. start must run before postPacket, because the handler is created
 * there.
 */
package com.evrebex.miracastsdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;

class TunnelRenderer extends HandlerThread
{
    /**
     * Message code for queued packets; handleMessage ignores every other code.
     */
    private static int packetMessage = 1;
    /**
     * Payload bytes held in the queue; raised in insertPacket and lowered whenever a packet leaves
     * the queue, whether delivered or discarded.
     */
    private long bufferedBytes;
    private IndexCallback listener;

    /**
     * Buffers in ascending extended sequence order, touched only from the handler thread and the
     * constructor.
     */
    private LinkedList packetQueue;
    private Handler handler;
    private WFDSink sink;
    /**
     * Extended number of the last packet fed to the sink; -1 until the first delivery, which
     * accepts whatever number is at the head.
     */
    private int lastReturnedSeq;
    /**
     * When the current wait began, in milliseconds since the epoch, or -1 when not waiting.
     */
    private long gapStartTime;
    private boolean retransmitRequested;

    /**
     * Returns the next in-order packet, or null while waiting (up to 50 ms) for a missing one.
     */
    private Buffer2 pollNextPacket()
    {
        Buffer2 oldestPacket = null;
        int oldestPacketSeqNo = -1;
        do
        {
            if (this.packetQueue.isEmpty())
                break;
            // Discards stale heads: anything at or below the last delivered number is removed
            // until a newer packet remains or the queue is empty.
            Buffer2 item = (Buffer2) this.packetQueue.peekFirst();
            oldestPacketSeqNo = item.getSequence();
            if ((this.lastReturnedSeq >= 0) && (oldestPacketSeqNo <= this.lastReturnedSeq))
            {
                Log.d("TunnelRenderer", "This is a retransmission of a packet we've already returned.");
                oldestPacket = null;
                oldestPacketSeqNo = -1;
                this.bufferedBytes -= item.getData().length;
                this.packetQueue.removeFirst();
            }
            else
            {
                oldestPacket = item;
                break;
            }
        }
        while (true);
        // An empty queue starts the wait clock if none is running, so a gap seen on the next
        // arrival is timed from here.
        if (oldestPacket == null)
        {
            if (this.gapStartTime < 0L)
            {
                this.gapStartTime = System.currentTimeMillis();
                this.retransmitRequested = false;
            }
            else
            {
                Log.d("TunnelRenderer", "no packets available for " + (System.currentTimeMillis() - this.gapStartTime) / 1000L + " secs");
            }
            return null;
        }
        // Gap case. For example, with 100 last delivered and 103 at the head, the first pass
        // starts the clock, the next asks for 101 and restarts it, and a pass 50 ms or more later
        // reports 101 lost and delivers 103, passing over 102 as well.
        if ((this.lastReturnedSeq >= 0) && (oldestPacketSeqNo != this.lastReturnedSeq + 1))
        {
            if (this.gapStartTime < 0L)
            {
                this.gapStartTime = System.currentTimeMillis();
                return null;
            }
            // The 50 ms limit is checked only when this runs, which happens only when another
            // packet arrives.
            if (this.gapStartTime + 50L > System.currentTimeMillis() || !this.retransmitRequested)
            {
                if (!retransmitRequested)
                {
                    this.gapStartTime = System.currentTimeMillis();
                    // Masked to 16 bits so the request carries the plain RTP sequence number, not
                    // the extended one.
                    int retransSeq = (this.lastReturnedSeq + 1) & 0xFFFF;
                    Log.w("TunnelRenderer", "requesting retransmission of seqNo " + retransSeq);
                    listener.onRetransmitRequested(retransSeq);
                    retransmitRequested = true;
                }
                return null;
            }
            Log.e("TunnelRenderer", "dropping packet. extSeqNo " + (this.lastReturnedSeq + 1) + " didn't arrive in time");
            listener.onPacketLost(this.lastReturnedSeq + 1);
            this.lastReturnedSeq = oldestPacketSeqNo;
            this.gapStartTime = -1L;
            this.retransmitRequested = false;
            this.bufferedBytes -= oldestPacket.getData().length;
            this.packetQueue.removeFirst();
            return oldestPacket;
        }
        else
        {
            //We got the packet we were waiting on
            if (this.retransmitRequested)
            {
                Log.d("TunnelRenderer", "Recovered after requesting retransmission of " + oldestPacketSeqNo);
            }
            // Either the expected packet or the first one ever: it is delivered and the wait state
            // is cleared.
            this.lastReturnedSeq = oldestPacketSeqNo;
            this.gapStartTime = -1L;
            this.retransmitRequested = false;
            this.packetQueue.removeFirst();
            this.bufferedBytes -= oldestPacket.getData().length;
        }
        return oldestPacket;
    }

    private void deliverReadyPackets()
    {
        while (true)
        {
            // Stops at the first null, so one arrival can release a whole run of packets that were
            // held behind a gap.
            Buffer2 item = pollNextPacket();
            if (item == null)
                break;
            this.sink.feedData(item.getData());
        }
    }

    private void insertPacket(Buffer2 packet)
    {
        this.bufferedBytes += packet.getData().length;

        if (this.packetQueue.isEmpty())
        {
            this.packetQueue.add(packet);
        }
        else
        {
            // Walks from the tail, so an in-order packet is placed after one comparison. For
            // example, with a queue of 5, 6, 8, packet 7 stops at 6 (index 1) and goes in at index
            // 2. A number already queued is not added, and a number below all others is put first.
            int seqNo = packet.getSequence();
            Buffer2 firstPacket = (Buffer2) this.packetQueue.peekFirst();
            Iterator iterator = this.packetQueue.descendingIterator();
            for (int index = this.packetQueue.size() - 1; iterator.hasNext(); --index)
            {
                Buffer2 tmpPacket = (Buffer2) iterator.next();
                int tmpSeqNo = tmpPacket.getSequence();
                if (tmpSeqNo == seqNo)
                    break;
                if (tmpSeqNo < seqNo)
                {
                    this.packetQueue.add(index + 1, packet);
                    break;
                }
                if (firstPacket != null && tmpPacket == firstPacket)
                {
                    this.packetQueue.addFirst(packet);
                    break;
                }
            }
        }
    }

    void postPacket(Buffer2 data)
    {
        // Message.obtain reuses pooled messages; the handler exists only after start, so calls
        // before start find it null.
        Message message = Message.obtain();
        message.what = packetMessage;
        message.obj = data;

        handler.sendMessage(message);
    }

    @Override
    public synchronized void start()
    {
        // getLooper blocks until the new thread's looper is ready, so the handler below runs its
        // messages on that thread.
        super.start();
        this.handler = new Handler(getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                if (msg.what != packetMessage)
                    return;
                Buffer2 data = (Buffer2) msg.obj;
                insertPacket(data);
                deliverReadyPackets();
            }
        };
    }

    TunnelRenderer(IndexCallback listener, WFDSink sink)
    {
        super("TunnelRenderer", -19);
        // State starts with nothing delivered, no wait running, no retransmission asked for and an
        // empty queue.
        this.bufferedBytes = 0L;
        this.lastReturnedSeq = -1;
        this.gapStartTime = -1L;
        this.retransmitRequested = false;

        this.packetQueue = new LinkedList();

        this.listener = listener;
        this.sink = sink;
    }

}
