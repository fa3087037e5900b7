package com.renvivex.obvara.server;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.IHwBinder;
import android.view.Surface;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.decode.CAVLCReader;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.common.io.BitReader;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;

/**
 * The panel's hardware H.264 encoder with an input surface, as the host plays it (the host's
 * shadow of MediaCodec, named in robolectric.properties): a codec configured to encode that makes
 * its input surface gets the pictures a producer (the camera, the screen capture) posts to that
 * surface, encodes them to H.264 (jcodec) at its configured size and hands out, through the
 * codec's callback, first the SPS and PPS as codec config and then each frame, key frames marked.
 * A picture posted while the encoder is still busy with the last one is dropped, as a real input
 * surface drops what its consumer does not take. Every other codec is Robolectric's, except that a
 * decoder gives out nothing for codec config (parameter sets), as a real one gives out pictures only,
 * and that an H.264 decoder tells its output format as a panel's does: once it has read the picture's
 * size from the stream's sequence parameter set (given at configure as csd-0 or in the stream), and
 * again when a new one changes it, with the crop window; a frame before any SPS gets the configured size.
 */
@Implements(MediaCodec.class)
public class ShadowPanelEncoder extends ShadowMediaCodec {
    private static final int EVENT_CALLBACK = 1;
    private static final int CB_OUTPUT_AVAILABLE = 2;
    private static final int CB_OUTPUT_FORMAT_CHANGE = 4;
    private static final int OUTPUT_BUFFERS = 4;
    /** The H.264 profiles whose SPS carries chroma format, bit depths and scaling lists (H.264 7.3.2.1.1). */
    private static final List<Integer> HIGH_PROFILES = Arrays.asList(100, 110, 122, 244, 44, 83, 86, 118, 128, 138, 139, 134, 135);
    private static final Map<Surface, ShadowPanelEncoder> inputSurfaces =
            Collections.synchronizedMap(new WeakHashMap<>());

    @RealObject private MediaCodec realCodec;
    private final ArrayDeque<Integer> freeOutputs = new ArrayDeque<>();
    private final ByteBuffer[] outputs = new ByteBuffer[OUTPUT_BUFFERS];
    private Surface inputSurface;
    private boolean encoding;
    private int width;
    private int height;
    private H264Encoder encoder;
    private boolean configSent;
    private boolean keyFrameRequested;
    private boolean busy;
    /** An H.264 decoder: the format it was configured with, and the picture size it last told (null before). */
    private boolean avcDecoder;
    private final Map<String, Object> configuredFormat = new LinkedHashMap<>();
    private int[] pictureSize;

    private String name;
    private boolean nameIsType;
    private boolean isEncoder;

    @Implementation
    @Override
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        super.__constructor__(name, nameIsType, encoder);
        this.name = name;
        this.nameIsType = nameIsType;
        this.isEncoder = encoder;
    }

    /** The codec's name in the codec list (a codec made by type is the first that serves it). */
    @Implementation
    protected String getCanonicalName() {
        if (nameIsType) {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder() == isEncoder && Arrays.asList(info.getSupportedTypes()).contains(name)) {
                    return info.getName();
                }
            }
        }
        return name;
    }

    @Implementation
    protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto,
                                    IHwBinder descrambler, int flags) {
        super.native_configure(keys, values, surface, crypto, descrambler, flags);
        encoding = (flags & MediaCodec.CONFIGURE_FLAG_ENCODE) != 0;
        configuredFormat.clear();
        for (int i = 0; i < keys.length; i++) {
            configuredFormat.put(keys[i], values[i]);
            if (MediaFormat.KEY_WIDTH.equals(keys[i])) {
                width = (Integer) values[i];
            } else if (MediaFormat.KEY_HEIGHT.equals(keys[i])) {
                height = (Integer) values[i];
            }
        }
        avcDecoder = !encoding && MediaFormat.MIMETYPE_VIDEO_AVC.equals(configuredFormat.get(MediaFormat.KEY_MIME));
        pictureSize = null;
        if (avcDecoder) {
            // The output format waits for the picture's size: getOutputFormat gives the configured one until then.
            ReflectionHelpers.setField(ShadowMediaCodec.class, this, "outputFormat",
                    ReflectionHelpers.getField(this, "pendingOutputFormat"));
            ReflectionHelpers.setField(ShadowMediaCodec.class, this, "pendingOutputFormat", null);
        }
    }

    /**
     * Codec config goes into a decoder as decode-only input: Robolectric's codec then gives out nothing
     * for it. An H.264 decoder first reads the picture's size from an SPS among the input.
     */
    @Implementation
    @Override
    protected void native_queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        boolean config = !encoding && (flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        ByteBuffer queued = super.getBuffer(true, index);
        if (avcDecoder && queued != null) {
            ByteBuffer input = queued.duplicate();
            input.clear().position(offset);
            byte[] bytes = new byte[Math.min(size, input.remaining())];
            input.get(bytes);
            int[] picture = streamPictureSize(bytes);
            if (picture != null && !Arrays.equals(picture, pictureSize)) {
                tellPictureSize(picture);
            } else if (pictureSize == null && !config) {
                tellPictureSize(new int[] {width, height, 0, 0, width - 1, height - 1});
            }
        }
        super.native_queueInputBuffer(index, offset, size, presentationTimeUs,
                config ? flags | MediaCodec.BUFFER_FLAG_DECODE_ONLY : flags);
    }

    /**
     * A callback set after configure (the platform allows it until start) still makes the codec
     * asynchronous; Robolectric's codec decides that at configure only.
     */
    @Implementation
    @Override
    protected void native_setCallback(MediaCodec.Callback callback) {
        super.native_setCallback(callback);
        ReflectionHelpers.setField(ShadowMediaCodec.class, this, "isAsync", callback != null);
    }

    @Implementation
    protected Surface createInputSurface() {
        if (!encoding) {
            throw new IllegalStateException("not configured to encode");
        }
        inputSurface = new Surface(new SurfaceTexture(false));
        inputSurfaces.put(inputSurface, this);
        return inputSurface;
    }

    /** An encoder fed by its surface reports its output format and then waits for pictures. */
    @Implementation
    protected void native_start() {
        if (inputSurface == null && avcDecoder) {
            startDecoder();
            return;
        }
        if (inputSurface == null) {
            super.native_start();
            return;
        }
        synchronized (this) {
            encoder = H264Encoder.createH264Encoder();
            configSent = false;
            freeOutputs.clear();
            for (int i = 0; i < OUTPUT_BUFFERS; i++) {
                freeOutputs.add(i);
            }
        }
        Map<String, Object> format = new HashMap<>();
        format.put(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        format.put(MediaFormat.KEY_WIDTH, width);
        format.put(MediaFormat.KEY_HEIGHT, height);
        post(CB_OUTPUT_FORMAT_CHANGE, 0, format);
    }

    /**
     * An H.264 decoder starts as Robolectric's codec does, but tells its output format only when it
     * knows the picture's size: now, if csd-0 carried an SPS.
     */
    private void startDecoder() {
        boolean async = ReflectionHelpers.getField(this, "isAsync");
        ReflectionHelpers.setField(ShadowMediaCodec.class, this, "isAsync", false);
        super.native_start();
        ReflectionHelpers.setField(ShadowMediaCodec.class, this, "isAsync", async);
        Object csd = configuredFormat.get("csd-0");
        if (csd instanceof ByteBuffer) {
            ByteBuffer config = ((ByteBuffer) csd).duplicate();
            byte[] bytes = new byte[config.remaining()];
            config.get(bytes);
            int[] picture = streamPictureSize(bytes);
            if (picture != null) {
                tellPictureSize(picture);
            }
        }
        if (async) {
            BlockingQueue<Integer> inputs = ReflectionHelpers.getField(this, "inputBuffersPendingDequeue");
            ReflectionHelpers.callInstanceMethod(ShadowMediaCodec.class, this, "makeInputBufferAvailable",
                    ClassParameter.from(int.class, inputs.remove()));
        }
    }

    /**
     * Tells the decoder's output format with this picture size ({width, height, crop left, top,
     * right, bottom}): to the callback of an asynchronous codec, else at the next dequeueOutputBuffer.
     */
    private void tellPictureSize(int[] picture) {
        pictureSize = picture;
        Map<String, Object> format = new LinkedHashMap<>(configuredFormat);
        format.put(MediaFormat.KEY_WIDTH, picture[0]);
        format.put(MediaFormat.KEY_HEIGHT, picture[1]);
        format.put("crop-left", picture[2]);
        format.put("crop-top", picture[3]);
        format.put("crop-right", picture[4]);
        format.put("crop-bottom", picture[5]);
        MediaFormat output = ReflectionHelpers.callStaticMethod(ShadowMediaCodec.class, "recreateMediaFormatFromKeysValues",
                ClassParameter.from(String[].class, format.keySet().toArray(new String[0])),
                ClassParameter.from(Object[].class, format.values().toArray()));
        if ((Boolean) ReflectionHelpers.getField(this, "isAsync")) {
            ReflectionHelpers.setField(ShadowMediaCodec.class, this, "outputFormat", output);
            post(CB_OUTPUT_FORMAT_CHANGE, 0, format);
        } else {
            ReflectionHelpers.setField(ShadowMediaCodec.class, this, "pendingOutputFormat", output);
        }
    }

    /** The picture size the last SPS among these H.264 NAL units (Annex B) gives, or null if none. */
    private static int[] streamPictureSize(byte[] bytes) {
        int[] picture = null;
        for (int i = 0; i + 3 < bytes.length; i++) {
            if (bytes[i] == 0 && bytes[i + 1] == 0 && bytes[i + 2] == 1 && (bytes[i + 3] & 0x1f) == 7) {
                int end = i + 4;
                while (end + 2 < bytes.length && !(bytes[end] == 0 && bytes[end + 1] == 0 && bytes[end + 2] == 1)) {
                    end++;
                }
                int[] read = spsPictureSize(Arrays.copyOfRange(bytes, i + 4, end + 2 < bytes.length ? end : bytes.length));
                picture = read != null ? read : picture;
            }
        }
        return picture;
    }

    /**
     * The picture an SPS (its bytes after the NAL header, as sent) describes: {width, height, crop
     * left, top, right, bottom} in pixels, the crop window's edges inclusive, from
     * pic_width_in_mbs, pic_height_in_map_units, frame_mbs_only and frame cropping (H.264
     * 7.3.2.1.1, 7.4.2.1.1); null for an SPS it cannot read, which a decoder passes over.
     */
    private static int[] spsPictureSize(byte[] sps) {
        try {
            ByteBuffer rbsp = ByteBuffer.wrap(sps);
            H264Utils.unescapeNAL(rbsp);
            BitReader in = BitReader.createBitReader(rbsp);
            int profile = in.readNBit(8);
            in.readNBit(16); // constraint flags, reserved bits, level_idc
            CAVLCReader.readUE(in); // seq_parameter_set_id
            int chromaFormat = 1;
            boolean separatePlanes = false;
            if (HIGH_PROFILES.contains(profile)) {
                chromaFormat = CAVLCReader.readUE(in);
                separatePlanes = chromaFormat == 3 && in.read1Bit() == 1;
                CAVLCReader.readUE(in); // bit_depth_luma_minus8
                CAVLCReader.readUE(in); // bit_depth_chroma_minus8
                in.read1Bit(); // qpprime_y_zero_transform_bypass_flag
                if (in.read1Bit() == 1) { // seq_scaling_matrix_present_flag
                    for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                        if (in.read1Bit() == 1) {
                            SeqParameterSet.readScalingList(in, i < 6 ? 16 : 64);
                        }
                    }
                }
            }
            CAVLCReader.readUE(in); // log2_max_frame_num_minus4
            int pictureOrderCountType = CAVLCReader.readUE(in);
            if (pictureOrderCountType == 0) {
                CAVLCReader.readUE(in); // log2_max_pic_order_cnt_lsb_minus4
            } else if (pictureOrderCountType == 1) {
                in.read1Bit(); // delta_pic_order_always_zero_flag
                CAVLCReader.readSE(in, "offset_for_non_ref_pic");
                CAVLCReader.readSE(in, "offset_for_top_to_bottom_field");
                for (int i = CAVLCReader.readUE(in); i > 0; i--) {
                    CAVLCReader.readSE(in, "offset_for_ref_frame");
                }
            }
            CAVLCReader.readUE(in); // max_num_ref_frames
            in.read1Bit(); // gaps_in_frame_num_value_allowed_flag
            int width = (CAVLCReader.readUE(in) + 1) * 16;
            int mapUnits = CAVLCReader.readUE(in) + 1;
            boolean frameMbsOnly = in.read1Bit() == 1;
            if (!frameMbsOnly) {
                in.read1Bit(); // mb_adaptive_frame_field_flag
            }
            in.read1Bit(); // direct_8x8_inference_flag
            int height = (frameMbsOnly ? 1 : 2) * mapUnits * 16;
            int[] picture = {width, height, 0, 0, width - 1, height - 1};
            if (in.read1Bit() == 1) { // frame_cropping_flag: offsets in chroma samples (a field's rows count twice)
                int chromaArrayType = separatePlanes ? 0 : chromaFormat;
                int unitX = chromaArrayType == 1 || chromaArrayType == 2 ? 2 : 1;
                int unitY = (chromaArrayType == 1 ? 2 : 1) * (frameMbsOnly ? 1 : 2);
                picture[2] = CAVLCReader.readUE(in) * unitX;
                picture[4] = width - 1 - CAVLCReader.readUE(in) * unitX;
                picture[3] = CAVLCReader.readUE(in) * unitY;
                picture[5] = height - 1 - CAVLCReader.readUE(in) * unitY;
            }
            return picture[4] >= picture[2] && picture[5] >= picture[3] ? picture : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Implementation
    protected void native_stop() {
        synchronized (this) {
            encoder = null;
        }
    }

    @Implementation
    protected void native_release() {
        native_stop();
        if (inputSurface != null) {
            inputSurfaces.remove(inputSurface);
        }
    }

    /** A request for a sync frame makes the next picture a key frame. */
    @Implementation
    protected void setParameters(String[] keys, Object[] values) {
        for (String key : keys) {
            if (MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME.equals(key)) {
                keyFrameRequested = true;
            }
        }
    }

    @Implementation
    @Override
    protected ByteBuffer getBuffer(boolean input, int index) {
        if (inputSurface == null || input) {
            return super.getBuffer(input, index);
        }
        return index >= 0 && index < OUTPUT_BUFFERS ? outputs[index] : null;
    }

    @Implementation
    @Override
    protected void releaseOutputBuffer(int index, boolean render) {
        if (inputSurface == null) {
            super.releaseOutputBuffer(index, render);
            return;
        }
        synchronized (this) {
            if (index >= 0 && index < OUTPUT_BUFFERS && !freeOutputs.contains(index)) {
                freeOutputs.add(index);
            }
        }
    }

    /**
     * Whether this surface is an encoder's input surface; if so, the encoder takes the picture
     * unless it is still busy with the last one (then it is dropped).
     */
    static boolean post(Surface surface, PanelGraphics.Picture picture) {
        ShadowPanelEncoder codec = inputSurfaces.get(surface);
        if (codec != null) {
            codec.take(picture);
        }
        return codec != null;
    }

    private void take(PanelGraphics.Picture picture) {
        H264Encoder current;
        boolean keyFrame;
        synchronized (this) {
            // A picture needs two free output buffers (codec config and frame) and an idle encoder.
            if (encoder == null || busy || freeOutputs.size() < 2) {
                return;
            }
            busy = true;
            current = encoder;
            keyFrame = keyFrameRequested || !configSent;
            keyFrameRequested = false;
        }
        Thread encoding = new Thread(() -> {
            try {
                Picture yuv = toYuv(picture);
                ByteBuffer out = ByteBuffer.allocate(width * height * 3 / 2 + 4096);
                output(keyFrame ? current.encodeIDRFrame(yuv, out) : current.encodeFrame(yuv, out).getData(),
                        System.nanoTime() / 1000);
            } finally {
                synchronized (this) {
                    busy = false;
                }
            }
        }, "PanelEncoder");
        encoding.setDaemon(true);
        encoding.start();
    }

    /** Hands out the encoded NAL units: SPS and PPS once as codec config, then the frame. */
    private void output(ByteBuffer data, long timeUs) {
        ByteArrayOutputStream config = new ByteArrayOutputStream();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        boolean key = false;
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        int start = nextStartCode(bytes, 0);
        while (start >= 0) {
            int next = nextStartCode(bytes, start + 4);
            int end = next < 0 ? bytes.length : next;
            int type = bytes[start + 4] & 0x1f;
            (type == 7 || type == 8 ? config : frame).write(bytes, start, end - start);
            key |= type == 5;
            start = next;
        }
        synchronized (this) {
            if (!configSent && config.size() > 0) {
                configSent = true;
                available(config.toByteArray(), MediaCodec.BUFFER_FLAG_CODEC_CONFIG, timeUs);
            }
        }
        available(frame.toByteArray(), key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0, timeUs);
    }

    private static int nextStartCode(byte[] bytes, int from) {
        for (int i = from; i + 4 < bytes.length; i++) {
            if (bytes[i] == 0 && bytes[i + 1] == 0 && bytes[i + 2] == 0 && bytes[i + 3] == 1) {
                return i;
            }
        }
        return -1;
    }

    private void available(byte[] bytes, int flags, long timeUs) {
        int index;
        synchronized (this) {
            Integer free = freeOutputs.poll();
            if (free == null || encoder == null) {
                return;
            }
            index = free;
            outputs[index] = ByteBuffer.wrap(bytes);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, bytes.length, timeUs, flags);
        post(CB_OUTPUT_AVAILABLE, index, info);
    }

    /** The picture scaled to the encoder's size, in full-range YUV 4:2:0 as jcodec takes it. */
    private Picture toYuv(PanelGraphics.Picture source) {
        int[] argb = source.argb;
        int pictureWidth = source.width;
        int pictureHeight = source.height;
        Picture picture = Picture.create(width, height, ColorSpace.YUV420J);
        byte[] y = picture.getPlaneData(0);
        byte[] u = picture.getPlaneData(1);
        byte[] v = picture.getPlaneData(2);
        int chromaWidth = picture.getPlaneWidth(1);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int pixel = argb[(row * pictureHeight / height) * pictureWidth + col * pictureWidth / width];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                y[row * width + col] = (byte) ((77 * r + 150 * g + 29 * b >> 8) - 128);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int chroma = (row / 2) * chromaWidth + col / 2;
                    u[chroma] = (byte) ((-43 * r - 85 * g + 128 * b) >> 8);
                    v[chroma] = (byte) ((128 * r - 107 * g - 21 * b) >> 8);
                }
            }
        }
        return picture;
    }

    private void post(int what, int index, Object obj) {
        ReflectionHelpers.callInstanceMethod(MediaCodec.class, realCodec, "postEventFromNative",
                ClassParameter.from(int.class, EVENT_CALLBACK), ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, index), ClassParameter.from(Object.class, obj));
    }
}
