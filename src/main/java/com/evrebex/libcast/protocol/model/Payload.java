/*
 * Converts between Cast channel protobuf messages and the JSON models of this package. Incoming
 * payloads go through parsePayload, which reads the UTF-8 text with one shared Gson that honors
 * @Expose, writes nulls and uses a hand-written reader for OfferInfo stream entries. Outgoing
 * replies are made by buildMessage, which copies the namespace of the message being answered and
 * swaps its source and destination, so callers pass in the request they reply to. buildFromJson
 * and buildFromObject only turn their argument into a string first. Message is the common base for
 * bodies, carrying type, requestId and responseType.
 */
package com.evrebex.libcast.protocol.model;

import android.text.TextUtils;

import com.evrebex.libcast.data.proto.CastChannel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import log.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class Payload {

    /**
     * Uses the JsonObject's toString text as the payload and replies to the incoming sender.
     */
    public static CastChannel.CastMessage buildFromJson(CastChannel.CastMessage message, JsonObject json){
        return buildMessage(message, json.toString(), null);
    }

    public static CastChannel.CastMessage buildFromObject(CastChannel.CastMessage message, Object object){
        String data = GSON.toJson(object);
        return buildMessage(message, data, null);
    }

    /**
     * Source becomes the incoming destination, and destination is receiverid unless it is null or
     * empty, in which case it is the incoming source. Example: a request from sender-0 to
     * receiver-0 with no receiverid yields a reply from receiver-0 to sender-0 on the same
     * namespace.
     */
    public static CastChannel.CastMessage buildMessage(CastChannel.CastMessage message, String payload, String receiverid){
        String destinationId = TextUtils.isEmpty(receiverid) ? message.getSourceId() : receiverid;

        return CastChannel.CastMessage.newBuilder()
                .setProtocolVersion(CastChannel.CastMessage.ProtocolVersion.CASTV2_1_0)
                .setSourceId(message.getDestinationId())
                .setDestinationId(destinationId)
                .setNamespace(message.getNamespace())
                .setPayloadType(CastChannel.CastMessage.PayloadType.STRING)
                .setPayloadUtf8(payload)
                .build();
    }

    /**
     * Built once when the class loads and shared by every method. The adapter only changes how
     * SupportedStreams is read, and enableComplexMapKeySerialization writes maps whose keys are
     * not primitives as arrays of key/value pairs.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(OfferInfo.Offer.SupportedStreams.class, (JsonDeserializer) (json, typeOfT, context) ->
                    deserializeSupportedStreams(json, typeOfT, context))
            .serializeNulls()
            .enableComplexMapKeySerialization()
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    /**
     * Reparses the Gson tree as text with org.json, so an absent key falls back to opt defaults: 0
     * for numbers, an empty string for text, false for booleans. A non-object element or a
     * JSONException gives null, which Gson then stores as a null list element.
     */
    private static OfferInfo.Offer.SupportedStreams deserializeSupportedStreams(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {
        OfferInfo.Offer.SupportedStreams supportedStreams = new OfferInfo.Offer.SupportedStreams();
        if (json.isJsonObject()) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json.getAsJsonObject().toString());
                supportedStreams.setIndex(jsonObject.optInt("index"));
                supportedStreams.setCodecName(jsonObject.optString("codecName"));
                supportedStreams.setRtpProfile(jsonObject.optString("rtpProfile"));
                supportedStreams.setRtpPayloadType(jsonObject.optInt("rtpPayloadType"));
                supportedStreams.setSsrc(jsonObject.optInt("ssrc"));
                supportedStreams.setTargetDelay(jsonObject.optInt("targetDelay"));
                supportedStreams.setAesKey(jsonObject.optString("aesKey"));
                supportedStreams.setAesIvMask(jsonObject.optString("aesIvMask"));
                supportedStreams.setTimeBase(jsonObject.optString("timeBase"));
                supportedStreams.setReceiverRtcpEventLog(jsonObject.optBoolean("receiverRtcpEventLog"));

                List<String> rtpExtension = new ArrayList<>();
                // getJSONArray also throws when the key is missing, so that case lands in the
                // catch below as well.
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("rtpExtensions");
                    for(int i = 0;i < jsonArray.length(); i++) {
                        rtpExtension.add(jsonArray.getString(i));
                    }
                }catch (Exception e){
                    // rtpExtensions is not an array: keep it as a single string
                    Logger.log("DEBUG", "catch exception\n" + e);
                    rtpExtension.add(jsonObject.optString("rtpExtensions"));
                }
                supportedStreams.setRtpExtensions(rtpExtension);

                supportedStreams.setReceiverRtcpDscp(jsonObject.optInt("receiverRtcpDscp"));
                supportedStreams.setType(jsonObject.optString("type"));
                supportedStreams.setBitRate(jsonObject.optInt("bitRate"));
                supportedStreams.setSampleRate(jsonObject.optInt("sampleRate"));
                supportedStreams.setChannels(jsonObject.optInt("channels"));

                List<OfferInfo.Offer.SupportedStreams.Resolution> resolutions = new ArrayList<>();
                // optJSONArray gives null for a missing or non-array value, which leaves the list
                // empty rather than null.
                JSONArray jsonArray = jsonObject.optJSONArray("resolutions");
                if (jsonArray != null){
                    // A plain Gson is enough because Resolution needs only the @SerializedName
                    // mapping of width and height. A non-object entry makes getJSONObject throw,
                    // and the outer catch then turns the whole stream into null.
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        resolutions.add(gson.fromJson(jsonArray.getJSONObject(i).toString(),
                                OfferInfo.Offer.SupportedStreams.Resolution.class));
                    }
                }

                supportedStreams.setResolutions(resolutions);
                supportedStreams.setMaxBitRate(jsonObject.optInt("maxBitRate"));
                supportedStreams.setMaxFrameRate(jsonObject.optString("maxFrameRate"));
                return supportedStreams;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty payload and for text the shared GSON rejects with a syntax
     * error; otherwise it returns an instance of classOfT. Example: parsing
     * {"type":"LAUNCH","requestId":1,"appId":"X"} as ReceiverModels.Launch fills type, requestId
     * and appId.
     */
    public static <T> T parsePayload(CastChannel.CastMessage protoMessage, Class<T> classOfT){
        T object;
        String data = protoMessage.getPayloadUtf8();
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            object = GSON.fromJson(data, classOfT);
        } catch (JsonSyntaxException e) {
            Logger.log("catch exception when parse msg: \n" + e);
            object = null;
        }

        return object;
    }

    /**
     * requestId is a boxed Integer, so an absent id stays null, and with serializeNulls it is
     * written out as null.
     */
    public static class Message {
        @Expose
        @SerializedName("type")
        protected String type;
        @Expose
        @SerializedName("requestId")
        private Integer requestId;
        @Expose
        @SerializedName("responseType")
        private String responseType;

        public Message() {
            this(null, null);
        }

        /**
         * Leaves requestId null.
         */
        public Message(String type, String responseType) {
            this(type, responseType, null);
        }


        public Message(String type, String responseType, Integer requestId) {
            this.type = type;
            this.responseType = responseType;
            this.requestId = requestId;
        }


        public final Integer getRequestId() {
            return requestId;
        }

        public final String getType() {
            return type;
        }

        /**
         * responseType is left out of this text.
         */
        @Override
        public String toString() {
            return "type: " + type + " requestId: " + requestId;
        }
    }
}
