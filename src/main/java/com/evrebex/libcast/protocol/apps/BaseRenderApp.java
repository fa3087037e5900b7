/*
 * Handles a cast mirroring session from the receiver side. An OFFER in the webrtc namespace is
 * parsed and one video stream (h264 preferred) and one audio stream are chosen, with their AES
 * keys decoded into fields. A free UDP port is found and the CastReceiver is started with the
 * remote SSRCs and keys, and an ANSWER message is built. The ANSWER is held until responseOffer
 * sends it. Decoded frames come back through the CastCallback methods and are passed on to the
 * callback given by setCastCallback; stop sends a message, then stops the receiver and the base
 * app.
 */
package com.evrebex.libcast.protocol.apps;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.evrebex.libcast.CastCallback;
import com.evrebex.libcast.CastReceiver;
import com.evrebex.libcast.LocalMessenger;
import com.evrebex.libcast.data.proto.CastChannel;
import com.evrebex.libcast.protocol.ProtocolHandler;
import com.evrebex.libcast.protocol.model.AnswerInfo;
import com.evrebex.libcast.protocol.model.CastMessageWrapper;
import com.evrebex.libcast.protocol.model.OfferInfo;
import com.evrebex.libcast.protocol.model.Payload;

import log.Logger;
import util.KeyUtils;
import app.net.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 镜像渲染应用基类，处理cast协议的OFFER并启动接收端
 */
@Keep
public abstract class BaseRenderApp extends BaseApp implements CastCallback {

  /**
   * Keys of the map that parseOfferInfo returns and handleOffer reads back.
   */
  private static final String KEY_SENDER_INDEX = "sender_index";
  private static final String KEY_SSRC_INDEX = "ssrcs";
  private static final String KEY_REMOTE_SSRC_INDEX = "remote_ssrcs";
  /**
   * Set as a side effect of parseOfferInfo; a null video key after parsing makes handleOffer drop
   * the offer.
   */
  protected KeyUtils.KeyInfo mVideoKeyInfo;
  protected KeyUtils.KeyInfo mAudioKeyInfo;

  /** 音视频流 */
  private OfferInfo.Offer.SupportedStreams mAudioStream;

  private OfferInfo.Offer.SupportedStreams mVideoStream;

  /**
   * Kept so responseOffer can reply to the offer after handleOffer has returned.
   */
  private CastMessageWrapper mOfferMessageWrapper;
  /**
   * Sent by responseOffer and then cleared, so each built answer goes out at most once.
   */
  private CastChannel.CastMessage mResponseOfferMessage;
  /**
   * Frames are dropped when this is null.
   */
  private CastCallback mCastCallback;

  protected BaseRenderApp(String appId) {
    super(appId);
  }

  /**
   * 修正audiostream的SampleRate 如果protocl明确给出SampleRate值，以protocl值为准 如果未给出SampleRate值，采用{@link
   * OfferInfo.Offer.SupportedStreams#getTimeBase()}手动计算采样率
   *
   * @param audioStream 会被修改SampleRate值
   */
  private void correctSampleRate(OfferInfo.Offer.SupportedStreams audioStream) {
    // A non-zero rate from the protocol is kept. Otherwise a timeBase like "1/48000" splits into 1
    // and 48000, giving 48000 / 1 = 48000. Any other format or non-numeric parts leave the rate at
    // 0.
    if (audioStream.getSampleRate() == 0) {
      String timeBase = audioStream.getTimeBase();
      if (!TextUtils.isEmpty(timeBase)) {
        String[] timeBasePart = timeBase.split("/");
        if (timeBasePart.length == 2) {
          int numerator;
          int denominator;
          try {
            numerator = Integer.parseInt(timeBasePart[0].trim());
            denominator = Integer.parseInt(timeBasePart[1].trim());
          } catch (NumberFormatException e) {
            Logger.warn("invalid timeBase: " + timeBase);
            return;
          }
          // Skipping zero parts avoids a division by zero. The division is integer, so a
          // fractional rate is truncated.
          if (numerator != 0 && denominator != 0) {
            audioStream.setSampleRate(denominator / numerator);
          }
        }
      }
    }
  }

  private void handleGetStatus(CastMessageWrapper messageWrapper) {}

  private void handleGetCapabilities(CastMessageWrapper messageWrapper) {}

  private void handlePresentation(CastMessageWrapper messageWrapper) {}

  private void handleOffer(CastMessageWrapper messageWrapper) {
    mOfferMessageWrapper = messageWrapper;

    // 从49400开始查找可用的UDP端口
    int udpPort = NetUtils.availablePort(49400);

    OfferInfo offerInfo = Payload.parsePayload(messageWrapper.getMessage(), OfferInfo.class);
    if (offerInfo == null || offerInfo.getOffer() == null
        || offerInfo.getOffer().getSupportedStreams() == null) {
      Logger.warn("offer without supported streams, ignore it");
      return;
    }
    // Cleared before parsing because parseOfferInfo only fills a stream field while it is still
    // null; stale values from an earlier offer would otherwise block the new ones.
    mVideoStream = null;
    mAudioStream = null;
    mVideoKeyInfo = null;
    mAudioKeyInfo = null;
    List<List<String>> rtpExt = new ArrayList<>();
    Map<String, List<Integer>> parseResult = parseOfferInfo(
        offerInfo.getOffer().getSupportedStreams(), rtpExt);
    // Audio is optional but video is required.
    if (mVideoKeyInfo == null) {
      Logger.warn("offer without video stream, ignore it");
      return;
    }

    AnswerInfo.Answer answer = AnswerInfo.Answer.AnswerBuilder.newBuilder()
        .setCastMode("mirroring")
        .setReceiverGetStatus(true)
        .setSendIndexes(parseResult.get(KEY_SENDER_INDEX))
        .setSsrcs(parseResult.get(KEY_SSRC_INDEX))
        .setRtpExtensions(rtpExt)
        .setUdpPort(udpPort).build();

    AnswerInfo answerInfo = AnswerInfo.AnswerInfoBuilder.newBuilder()
        .setAnswer(answer)
        .setResult("ok")
        .setSeqNum(offerInfo.getSeqNum())
        .setType("ANSWER")
        .build();

    // 没有音频密钥时使用视频密钥
    List<Integer> remoteSsrcList = parseResult.get(KEY_REMOTE_SSRC_INDEX);
    // The list is always audio then video, as built in parseOfferInfo. The audio SSRC is 0 when
    // the offer had no audio stream.
    CastReceiver.getInstance()
        .startReceiver(remoteSsrcList.get(0), remoteSsrcList.get(1),
            mAudioKeyInfo != null ? mAudioKeyInfo.getKey() : mVideoKeyInfo.getKey(),
            mAudioKeyInfo != null ? mAudioKeyInfo.getIv() : mVideoKeyInfo.getIv(),
            mVideoKeyInfo.getKey(), mVideoKeyInfo.getIv(), udpPort);
    CastReceiver.getInstance().setCallback(this);

    startMirroringCast();

    Logger.debug("handle offer senderId: " + messageWrapper.getMessage().getSourceId());
    // Built now but not sent here; responseOffer sends it later on the stored offer.
    mResponseOfferMessage =
        Payload.buildFromObject(messageWrapper.getMessage(), answerInfo);
    mChannel = messageWrapper.getChannel();
  }

  /**
   * 解析OfferInfo
   *
   * @param supportedStreams 传输的流信息
   */
  private Map<String, List<Integer>> parseOfferInfo(List<OfferInfo.Offer.SupportedStreams> supportedStreams, List<List<String>> rtpExt) {
    // Returns sender indexes, local SSRCs and remote SSRCs under the three keys. It also fills
    // rtpExt and the stream and key fields.
    Map<String, List<Integer>> map = new HashMap<>(2);

    List<Integer> senderIndexes = new ArrayList<>();
    List<Integer> localSsrcs = new ArrayList<>();
    int videoRemoteSsrc = 0;
    int audioRemoteSsrc = 0;

    // 是否有h264视频流
    boolean hasH264VideoStream = false;
    // The first pass lets the second skip non-h264 video whatever the order. For an offer of [vp8
    // video, h264 video], vp8 is skipped and h264 is chosen.
    for (OfferInfo.Offer.SupportedStreams stream : supportedStreams) {
      if (stream != null && "h264".equals(stream.getCodecName())) {
        hasH264VideoStream = true;
        break;
      }
    }

    for (OfferInfo.Offer.SupportedStreams stream : supportedStreams) {
      if (stream == null) {
        continue;
      }
      String type = stream.getType();
      String codecName = stream.getCodecName();

      boolean addStream = false;
      if ("video_source".equals(type) && hasH264VideoStream && !"h264".equals(codecName)) {
        // 本可以有h264 还是用了其他流，跳过
      } else if ("video_source".equals(type) && mVideoStream == null) {
        videoRemoteSsrc = stream.getSsrc();
        // 解码密钥
        mVideoKeyInfo = new KeyUtils.KeyInfo(KeyUtils.decode(stream.getAesKey()), KeyUtils.decode(stream.getAesIvMask()));
        mVideoStream = stream;
        addStream = true;
      } else if ("audio_source".equals(type) && mAudioStream == null) {
        audioRemoteSsrc = stream.getSsrc();
        // 解码密钥
        mAudioKeyInfo = new KeyUtils.KeyInfo(KeyUtils.decode(stream.getAesKey()), KeyUtils.decode(stream.getAesIvMask()));
        mAudioStream = stream;
        addStream = true;

        // 修正音频的采样率
        correctSampleRate(stream);
      } else {
        Logger.warn("stream type: " + type + " codecName:" + stream.getCodecName() + " just not handle it");
      }

      // The three lists stay index-aligned per accepted stream, in offer order. For example, video
      // with index 0 and ssrc 1000 adds 0, 1001 and its extensions.
      if (addStream) {
        senderIndexes.add(stream.getIndex());
        // 本地SSRC = 源SSRC + 1
        localSsrcs.add(stream.getSsrc() + 1);
        rtpExt.add(stream.getRtpExtensions());
      }
    }

    // Fixed two entries; a missing stream type leaves its SSRC at 0.
    List<Integer> remoteSsrcList = new ArrayList<>();
    remoteSsrcList.add(audioRemoteSsrc);
    remoteSsrcList.add(videoRemoteSsrc);

    map.put(KEY_SENDER_INDEX, senderIndexes);
    map.put(KEY_SSRC_INDEX, localSsrcs);
    map.put(KEY_REMOTE_SSRC_INDEX, remoteSsrcList);
    return map;
  }

  private void startMirroringCast() {
    Logger.debug("startMirroringCast");
    Message msg = Message.obtain();
    // 开始镜像
    msg.what = 4097;
    // transportId comes from BaseApp and travels as the message object.
    msg.obj = transportId;
    // Sent sticky, while stop uses a plain send.
    LocalMessenger.getInstance().sendSticky(msg);
  }

  public OfferInfo.Offer.SupportedStreams getAudioStream() {
    return mAudioStream;
  }

  public OfferInfo.Offer.SupportedStreams getVideoStream() {
    return mVideoStream;
  }

  @Override
  public void handleMessageWrapper(CastMessageWrapper messageWrapper) {
    CastChannel.CastMessage castMessage = messageWrapper.getMessage();
    String namespace = castMessage.getNamespace();
    Payload.Message payloadMsg = Payload.parsePayload(messageWrapper.getMessage(), Payload.Message.class);
    // A payload that fails to parse throws here, so no handler runs for it.
    String type = Objects.requireNonNull(payloadMsg).getType();
    Logger.debug("type: " + type + " namespace: " + namespace);

    // Messages in other namespaces and unknown types are ignored.
    if ("urn:x-cast:com.google.cast.webrtc".equals(namespace)) {
      if ("OFFER".equals(type)) {
        handleOffer(messageWrapper);
      } else if ("GET_STATUS".equals(type)) {
        handleGetStatus(messageWrapper);
      } else if ("GET_CAPABILITIES".equals(type)) {
        handleGetCapabilities(messageWrapper);
      } else if ("PRESENTATION".equals(type)) {
        handlePresentation(messageWrapper);
      }
    }
  }

  @Override
  public void onAudioFrameAvailable(byte[] data, long timeStamp, long trackId) {
    // A null buffer means the receiver failed to decrypt or decode the frame; it is logged and not
    // forwarded.
    if (data == null) {
      // 收到非正常音频帧
      Logger.warn("dec audio frame failed.");
      return;
    }
    if (mCastCallback != null) {
      mCastCallback.onAudioFrameAvailable(data, timeStamp, trackId);
    }
  }

  @Override
  public void onVideoFrameAvailable(byte[] data, long timeStamp, long trackId) {
    if (data == null) {
      Logger.warn("dec video frame failed. ");
      return;
    }
    if (mCastCallback != null) {
      mCastCallback.onVideoFrameAvailable(data, timeStamp, trackId);
    }
  }

  public void responseOffer() {
    // Needs handleOffer to have completed for the current offer; otherwise only a warning is
    // logged.
    if (mOfferMessageWrapper != null && mResponseOfferMessage != null) {
      Logger.debug("responseOffer");
      ProtocolHandler.response(mOfferMessageWrapper, mResponseOfferMessage, false);
      mResponseOfferMessage = null;
    } else {
      Logger.warn("messageWrapper or response null");
    }
  }

  public void setCastCallback(CastCallback callback) {
    this.mCastCallback = callback;
  }

  @Override
  public void stop() {
    Logger.info("Stop", "BaseRenderApp stop");
    Message msg = Message.obtain();
    // 停止镜像
    msg.what = 4098;
    // The message goes out before the receiver is stopped, and the base stop runs last.
    LocalMessenger.getInstance().send(msg);
    CastReceiver.getInstance().stopReceiver();

    super.stop();
  }
}
