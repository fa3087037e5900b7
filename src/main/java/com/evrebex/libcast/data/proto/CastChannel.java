package com.evrebex.libcast.data.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The CASTV2 channel messages (protobuf lite, proto2) that are not in their own files: the framed
 * CastMessage, the device-auth AuthError, and the enums the auth messages use. Fields that no code
 * here reads (CastMessage's payload_binary, field 7; AuthError's error type, field 1) are kept as
 * unknown fields, so they are parsed and written back unchanged.
 */
public final class CastChannel {

    private CastChannel() {
    }

    /**
     * Signature algorithm of AuthChallenge/AuthResponse (field 1 of each).
     */
    public enum SignatureAlgorithm implements Internal.EnumLite {
        UNSPECIFIED(0),
        RSASSA_PKCS1v15(1),
        RSASSA_PSS(2);

        private final int value;

        SignatureAlgorithm(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /**
         * @return the constant for a wire number, or null when the number is unknown
         */
        public static SignatureAlgorithm forNumber(int value) {
            switch (value) {
                case 0:
                    return UNSPECIFIED;
                case 1:
                    return RSASSA_PKCS1v15;
                case 2:
                    return RSASSA_PSS;
                default:
                    return null;
            }
        }
    }

    /**
     * Hash algorithm of AuthChallenge/AuthResponse (field 3 of each).
     */
    public enum HashAlgorithm implements Internal.EnumLite {
        SHA1(0),
        SHA256(1);

        private final int value;

        HashAlgorithm(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /**
         * @return the constant for a wire number, or null when the number is unknown
         */
        public static HashAlgorithm forNumber(int value) {
            switch (value) {
                case 0:
                    return SHA1;
                case 1:
                    return SHA256;
                default:
                    return null;
            }
        }
    }

    /**
     * The error part of a DeviceAuthMessage (field 3). Its fields travel as unknown fields.
     */
    public static final class AuthError extends GeneratedMessageLite<AuthError, AuthError.Builder> implements MessageLiteOrBuilder {
        private static final AuthError DEFAULT_INSTANCE;
        private static volatile Parser<AuthError> PARSER;

        public static final class Builder extends GeneratedMessageLite.Builder<AuthError, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        static {
            DEFAULT_INSTANCE = new AuthError();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private AuthError() {
        }

        public static AuthError getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AuthError> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuthError();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    return this;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0 || !parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (AuthError.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * One frame of the cast channel. Protocol version (1), source id (2), destination id (3),
     * namespace (4) and payload type (5) are required; the UTF-8 payload (6) is optional.
     * Presence bits: 1, 2, 4, 8, 16, 32 in field order.
     */
    public static final class CastMessage extends GeneratedMessageLite<CastMessage, CastMessage.Builder> implements MessageLiteOrBuilder {
        private static final CastMessage DEFAULT_INSTANCE;
        private static volatile Parser<CastMessage> PARSER;
        private int presenceBits_;
        private int protocolVersion_;
        private String sourceId_ = "";
        private String destinationId_ = "";
        private String namespace_ = "";
        private int payloadType_;
        private String payloadUtf8_ = "";
        private byte memoizedIsInitialized = -1;

        public enum ProtocolVersion implements Internal.EnumLite {
            CASTV2_1_0(0);

            private final int value;

            ProtocolVersion(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            public static ProtocolVersion forNumber(int value) {
                return value == 0 ? CASTV2_1_0 : null;
            }
        }

        public enum PayloadType implements Internal.EnumLite {
            STRING(0),
            BINARY(1);

            private final int value;

            PayloadType(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            public static PayloadType forNumber(int value) {
                switch (value) {
                    case 0:
                        return STRING;
                    case 1:
                        return BINARY;
                    default:
                        return null;
                }
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CastMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setProtocolVersion(ProtocolVersion value) {
                copyOnWrite();
                instance.setProtocolVersion(value);
                return this;
            }

            public Builder setSourceId(String value) {
                copyOnWrite();
                instance.setSourceId(value);
                return this;
            }

            public Builder setDestinationId(String value) {
                copyOnWrite();
                instance.setDestinationId(value);
                return this;
            }

            public Builder setNamespace(String value) {
                copyOnWrite();
                instance.setNamespace(value);
                return this;
            }

            public Builder setPayloadType(PayloadType value) {
                copyOnWrite();
                instance.setPayloadType(value);
                return this;
            }

            public Builder setPayloadUtf8(String value) {
                copyOnWrite();
                instance.setPayloadUtf8(value);
                return this;
            }

            public Builder clearPayloadUtf8() {
                copyOnWrite();
                instance.clearPayloadUtf8();
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE = new CastMessage();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private CastMessage() {
        }

        public static CastMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CastMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CastMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public boolean hasProtocolVersion() {
            return (presenceBits_ & 1) == 1;
        }

        public ProtocolVersion getProtocolVersion() {
            ProtocolVersion result = ProtocolVersion.forNumber(protocolVersion_);
            return result == null ? ProtocolVersion.CASTV2_1_0 : result;
        }

        private void setProtocolVersion(ProtocolVersion value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits_ |= 1;
            protocolVersion_ = value.getNumber();
        }

        public boolean hasSourceId() {
            return (presenceBits_ & 2) == 2;
        }

        public String getSourceId() {
            return sourceId_;
        }

        private void setSourceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits_ |= 2;
            sourceId_ = value;
        }

        public boolean hasDestinationId() {
            return (presenceBits_ & 4) == 4;
        }

        public String getDestinationId() {
            return destinationId_;
        }

        private void setDestinationId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits_ |= 4;
            destinationId_ = value;
        }

        public boolean hasNamespace() {
            return (presenceBits_ & 8) == 8;
        }

        public String getNamespace() {
            return namespace_;
        }

        private void setNamespace(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits_ |= 8;
            namespace_ = value;
        }

        public boolean hasPayloadType() {
            return (presenceBits_ & 16) == 16;
        }

        public PayloadType getPayloadType() {
            PayloadType result = PayloadType.forNumber(payloadType_);
            return result == null ? PayloadType.STRING : result;
        }

        private void setPayloadType(PayloadType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits_ |= 16;
            payloadType_ = value.getNumber();
        }

        public boolean hasPayloadUtf8() {
            return (presenceBits_ & 32) == 32;
        }

        public String getPayloadUtf8() {
            return payloadUtf8_;
        }

        private void setPayloadUtf8(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits_ |= 32;
            payloadUtf8_ = value;
        }

        private void clearPayloadUtf8() {
            presenceBits_ &= ~32;
            payloadUtf8_ = DEFAULT_INSTANCE.getPayloadUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((presenceBits_ & 1) == 1) {
                output.writeEnum(1, protocolVersion_);
            }
            if ((presenceBits_ & 2) == 2) {
                output.writeString(2, sourceId_);
            }
            if ((presenceBits_ & 4) == 4) {
                output.writeString(3, destinationId_);
            }
            if ((presenceBits_ & 8) == 8) {
                output.writeString(4, namespace_);
            }
            if ((presenceBits_ & 16) == 16) {
                output.writeEnum(5, payloadType_);
            }
            if ((presenceBits_ & 32) == 32) {
                output.writeString(6, payloadUtf8_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((presenceBits_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(1, protocolVersion_);
            }
            if ((presenceBits_ & 2) == 2) {
                size += CodedOutputStream.computeStringSize(2, sourceId_);
            }
            if ((presenceBits_ & 4) == 4) {
                size += CodedOutputStream.computeStringSize(3, destinationId_);
            }
            if ((presenceBits_ & 8) == 8) {
                size += CodedOutputStream.computeStringSize(4, namespace_);
            }
            if ((presenceBits_ & 16) == 16) {
                size += CodedOutputStream.computeEnumSize(5, payloadType_);
            }
            if ((presenceBits_ & 32) == 32) {
                size += CodedOutputStream.computeStringSize(6, payloadUtf8_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CastMessage();
                case IS_INITIALIZED: {
                    // The five required fields must be set; the answer is remembered when asked to.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasProtocolVersion() || !hasSourceId() || !hasDestinationId() || !hasNamespace() || !hasPayloadType()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    CastMessage other = (CastMessage) arg1;
                    protocolVersion_ = visitor.visitInt(hasProtocolVersion(), protocolVersion_, other.hasProtocolVersion(), other.protocolVersion_);
                    sourceId_ = visitor.visitString(hasSourceId(), sourceId_, other.hasSourceId(), other.sourceId_);
                    destinationId_ = visitor.visitString(hasDestinationId(), destinationId_, other.hasDestinationId(), other.destinationId_);
                    namespace_ = visitor.visitString(hasNamespace(), namespace_, other.hasNamespace(), other.namespace_);
                    payloadType_ = visitor.visitInt(hasPayloadType(), payloadType_, other.hasPayloadType(), other.payloadType_);
                    payloadUtf8_ = visitor.visitString(hasPayloadUtf8(), payloadUtf8_, other.hasPayloadUtf8(), other.payloadUtf8_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        presenceBits_ |= other.presenceBits_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tags: field number << 3 | wire type (0 varint, 2 length-delimited).
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    int value = input.readEnum();
                                    if (ProtocolVersion.forNumber(value) == null) {
                                        super.mergeVarintField(1, value);
                                    } else {
                                        presenceBits_ |= 1;
                                        protocolVersion_ = value;
                                    }
                                    break;
                                }
                                case 18:
                                    presenceBits_ |= 2;
                                    sourceId_ = input.readString();
                                    break;
                                case 26:
                                    presenceBits_ |= 4;
                                    destinationId_ = input.readString();
                                    break;
                                case 34:
                                    presenceBits_ |= 8;
                                    namespace_ = input.readString();
                                    break;
                                case 40: {
                                    int value = input.readEnum();
                                    if (PayloadType.forNumber(value) == null) {
                                        super.mergeVarintField(5, value);
                                    } else {
                                        presenceBits_ |= 16;
                                        payloadType_ = value;
                                    }
                                    break;
                                }
                                case 50:
                                    presenceBits_ |= 32;
                                    payloadUtf8_ = input.readString();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (CastMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }
    }
}
