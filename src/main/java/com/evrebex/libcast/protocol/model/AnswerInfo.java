/*
 * Gson-mapped model of an answer message: an outer AnswerInfo with result, sequence number and
 * type, holding one nested Answer that lists cast mode, receiver status flag, RTP extensions, send
 * indexes, SSRCs and a UDP port. Neither class has public setters. Each is filled by its own
 * builder, whose build() makes a fresh object and copies every collected value into it through
 * package-private static setters. The @Expose marks matter only to a Gson instance set to require
 * them, and the @SerializedName keys fix the JSON names independently of the Java field names.
 */
package com.evrebex.libcast.protocol.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields are written only by the static helpers at the bottom of the class, so outside this
 * package an instance comes either from AnswerInfoBuilder or from Gson deserialization.
 */
public class AnswerInfo {
    @Expose
    @SerializedName("answer")
    private Answer mAnswer;

    @Expose
    @SerializedName("result")
    private String mResult;

    /**
     * A primitive, so it serializes as 0 when the builder never set it, rather than being left
     * out.
     */
    @Expose
    @SerializedName("seqNum")
    private int mSeqNum;

    @Expose
    @SerializedName("type")
    private String mType;

    public static class Answer {
        @Expose
        @SerializedName("castMode")
        private String mCastMode;

        @Expose
        @SerializedName("receiverGetStatus")
        private boolean mReceiverGetStatus;

        /**
         * Maps to a JSON array of string arrays, for example [["a","b"],["c"]].
         */
        @Expose
        @SerializedName("rtpExtensions")
        private List<List<String>> rtpExtensions;

        @Expose
        @SerializedName("sendIndexes")
        private List<Integer> mSendIndexes;

        @Expose
        @SerializedName("ssrcs")
        private List<Integer> mSsrcs;

        @Expose
        @SerializedName("udpPort")
        private int mUdpPort;

        /**
         * Builder holds values until build(); every call to build() yields a new Answer, but list
         * arguments are stored by reference, so answers built from the same builder share those
         * lists.
         */
        public static final class AnswerBuilder {
            private String mCastMode;
            private boolean mReceiverGetStatus;
            private List<List<String>> mRtpExtensions;
            private List<Integer> mSendIndexes;
            private List<Integer> mSsrcs;
            private int mUdpPort;

            private AnswerBuilder() {
            }

            public static AnswerBuilder newBuilder() {
                return new AnswerBuilder();
            }

            /**
             * Copies all six builder fields in one pass; unset fields stay null for the lists and
             * cast mode, false for the status flag and 0 for the port.
             */
            public AnswerInfo.Answer build() {
                Answer answer = new Answer();
                Answer.setCastMode(answer, this.mCastMode);
                Answer.setReceiverGetStatus(answer, this.mReceiverGetStatus);
                Answer.setSendIndexes(answer, this.mSendIndexes);
                Answer.setSsrcs(answer, this.mSsrcs);
                Answer.setUdpPort(answer, this.mUdpPort);
                Answer.setRtpExtensions(answer, this.mRtpExtensions);
                return answer;
            }

            public AnswerBuilder setCastMode(String castMode) {
                this.mCastMode = castMode;
                return this;
            }

            public AnswerBuilder setReceiverGetStatus(boolean receiverGetStatus) {
                this.mReceiverGetStatus = receiverGetStatus;
                return this;
            }

            public AnswerBuilder setRtpExtensions(List<List<String>> rtpExtensions) {
                this.mRtpExtensions = rtpExtensions;
                return this;
            }

            public AnswerBuilder setSendIndexes(List<Integer> sendIndexes) {
                this.mSendIndexes = sendIndexes;
                return this;
            }

            public AnswerBuilder setSsrcs(List<Integer> ssrcs) {
                this.mSsrcs = ssrcs;
                return this;
            }

            public AnswerBuilder setUdpPort(int udpPort) {
                this.mUdpPort = udpPort;
                return this;
            }
        }

        /**
         * Static package-private helpers are the only writers of Answer's fields shown here, which
         * keeps outside code from changing an Answer after it is built.
         */
        static void setCastMode(Answer answer, String castMode) {
            answer.mCastMode = castMode;
        }

        static void setReceiverGetStatus(Answer answer, boolean receiverGetStatus) {
            answer.mReceiverGetStatus = receiverGetStatus;
        }

        /**
         * Takes a raw List, so the element type is not checked when the value is stored.
         */
        static void setRtpExtensions(Answer answer, List rtpExtensions) {
            answer.rtpExtensions = rtpExtensions;
        }

        static void setSendIndexes(Answer answer, List sendIndexes) {
            answer.mSendIndexes = sendIndexes;
        }

        static void setSsrcs(Answer answer, List ssrcs) {
            answer.mSsrcs = ssrcs;
        }

        static void setUdpPort(Answer answer, int udpPort) {
            answer.mUdpPort = udpPort;
        }
    }

    /**
     * Same pattern as AnswerBuilder: values are gathered, then copied into a new AnswerInfo on
     * each build().
     */
    public static final class AnswerInfoBuilder {
        private Answer mAnswer;
        private String mResult;
        private int mSeqNum;
        private String mType;

        private AnswerInfoBuilder() {
        }

        public static AnswerInfoBuilder newBuilder() {
            return new AnswerInfoBuilder();
        }

        /**
         * The Answer is stored by reference, so later changes to that Answer object show up in
         * every AnswerInfo built with it.
         */
        public AnswerInfo build() {
            AnswerInfo answerInfo = new AnswerInfo();
            AnswerInfo.setAnswer(answerInfo, this.mAnswer);
            AnswerInfo.setResult(answerInfo, this.mResult);
            AnswerInfo.setType(answerInfo, this.mType);
            AnswerInfo.setSeqNum(answerInfo, this.mSeqNum);
            return answerInfo;
        }

        public AnswerInfoBuilder setAnswer(Answer answer) {
            this.mAnswer = answer;
            return this;
        }

        public AnswerInfoBuilder setResult(String result) {
            this.mResult = result;
            return this;
        }

        public AnswerInfoBuilder setSeqNum(int seqNum) {
            this.mSeqNum = seqNum;
            return this;
        }

        public AnswerInfoBuilder setType(String type) {
            this.mType = type;
            return this;
        }
    }

    /**
     * Package-private writers used by AnswerInfoBuilder.build(); there is no public way to change
     * an AnswerInfo after building.
     */
    static void setAnswer(AnswerInfo answerInfo, Answer answer) {
        answerInfo.mAnswer = answer;
    }

    static void setResult(AnswerInfo answerInfo, String result) {
        answerInfo.mResult = result;
    }

    static void setSeqNum(AnswerInfo answerInfo, int seqNum) {
        answerInfo.mSeqNum = seqNum;
    }

    static void setType(AnswerInfo answerInfo, String type) {
        answerInfo.mType = type;
    }
}
