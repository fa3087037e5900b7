/*
 * Plays received Opus audio by copying each packet into a byte array and handing it, with its
 * timestamp, to a decoder from the media codec library. Start starts the decoder, and Stop pauses,
 * stops and drops it, after which Enqueue and Start do nothing. In debug builds each raw packet is
 * also appended to a dump file, named with the elapsed realtime at construction and released on
 * Stop.
 */
package audio;

import android.os.SystemClock;

import com.evrebex.maxhub.crcp.audio.server.IAudioSink;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.libmediacodec.AbsAudioDecoder;
import com.renvivex.libmediacodec.audio.AudioDecoderFactory;
import com.renvivex.libmediacodec.utils.FileWriter;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import log.Logger;

public class OpusAudioPlayer implements IAudioSink {
    private int sampleRate;
    private int channelCount;
    private int bytesPerSample;
    private byte[] buffer;
    private boolean started = false;
    /**
     * The writer is created for every instance, but it is written and released only when
     * AppConfig.isDebug is set.
     */
    private FileWriter dumpWriter = new FileWriter(SystemUtil.getFileDir() + File.separator + "audio-" + SystemClock.elapsedRealtime() + ".opus");
    private AbsAudioDecoder decoder;
    private String codecName;
    private byte[] frameBuffer;

    public OpusAudioPlayer(String taskId, String codecName, int sampleRate, int channelCnt, int framePerPacket, int bitDepth) {
        this.codecName = codecName;
        this.sampleRate = sampleRate;
        this.channelCount = channelCnt;
        // 16 bits map to 2 bytes, and any other value maps to 4.
        this.bytesPerSample = bitDepth == 16 ? 2 : 4;
        Logger.log("AudioPlayer", "AudioPlayer: codecName=" + codecName + ", sampleRate=" + sampleRate + ", channels=" + channelCnt
                + ", framePacket=" + framePerPacket + ", bitDepth=" + this.bytesPerSample);

        decoder = AudioDecoderFactory.createDecoderBuilder(taskId, "audio/opus")
                .bitDepth(2)
                .fileDir(SystemUtil.getFileDir())
                .channelCount(channelCnt)
                .sampleRate(sampleRate)
                .dumpPcmFile(false)
                .printDebugInfo(false)
                .framePerPacket(framePerPacket)
                .useCacheQueue(false)
                .build();
    }

    @Override
    public void Enqueue(ByteBuffer mqBuffer, long pts) {
        if (AppConfig.isDebug) {
            ((Buffer) mqBuffer).rewind();
            int dataLen = mqBuffer.remaining();
            // The dump array is reused and only grown, so a 200-byte packet after a 300-byte one
            // reuses the 300-byte array and writes only its first 200 bytes.
            if (buffer == null || dataLen > buffer.length) {
                buffer = new byte[dataLen];
            }
            mqBuffer.get(buffer, 0, dataLen);
            dumpWriter.write2File(buffer, dataLen);
            ((Buffer) mqBuffer).rewind();
        }

        if (decoder != null) {
            ((Buffer) mqBuffer).rewind();
            // Each packet gets a new array sized to the buffer's limit and copied from position 0
            // after the rewind; a packet with limit 160 yields a 160-byte frame.
            frameBuffer = new byte[mqBuffer.limit()];
            mqBuffer.get(frameBuffer, 0, mqBuffer.limit());
            decoder.addAudioFrame(frameBuffer, pts);
        }
    }

    @Override
    public void Start() {
        if (decoder != null) {
            Logger.log("AudioPlayer", "audio player Start");
            decoder.start();
            started = true;
        }
    }

    @Override
    public void Stop() {
        // started is cleared before the decoder check, so isStarted returns false even if Stop was
        // already called once.
        started = false;
        if (decoder != null) {
            Logger.log("AudioPlayer", "audio player stop");
            decoder.pause();
            decoder.stop();
            decoder = null;
        }

        if (AppConfig.isDebug) {
            dumpWriter.release();
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }
}
