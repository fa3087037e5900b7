/*
 * Holds a protobuf-lite envelope with three optional embedded messages: an AuthChallenge in field
 * 1 (bit 1), an AuthResponse in field 2 (bit 2) and a CastChannel.AuthError in field 3 (bit 4).
 * The fields start null, and the getters substitute default instances so serialization never
 * handles null. Builder can set only the response; the challenge and error arrive by parsing or
 * merging. Parsing merges a repeated embedded field into the one already present. IS_INITIALIZED
 * asks a present response or error for its own isInitialized() and can memoize the outcome.
 */
package com.evrebex.libcast.data.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

public final class DeviceAuthMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DeviceAuthMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Field 1, presence bit 1. It stays null until parsed or merged.
     */
    private AuthChallenge challenge_;
    /**
     * Field 3, presence bit 4.
     */
    private CastChannel.AuthError error_;
    /**
     * -1 means not checked, 0 means failed and 1 means passed. It starts at -1 in the constructor.
     */
    private byte memoizedIsInitialized;
    // Bit mask of the optional fields that have been set.
    private int presenceBits_;
    /**
     * Field 2, presence bit 2. This is the only embedded field with a setter.
     */
    private AuthResponse response_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(DeviceAuthMessage.defaultInstanceForBuilder());
        }

        /**
         * copyOnWrite() comes first so the change applies to the builder's own instance, as the
         * base Builder expects.
         */
        public Builder setResponse(AuthResponse authResponse) {
            copyOnWrite();
            DeviceAuthMessage.setResponseOnBuilder((DeviceAuthMessage) this.instance, authResponse);
            return this;
        }
    }

    static {
        DeviceAuthMessage deviceAuthMessage = new DeviceAuthMessage();
        DEFAULT_INSTANCE = deviceAuthMessage;
        deviceAuthMessage.makeImmutable();
    }

    private DeviceAuthMessage() {
        // Embedded fields are left null here. Their getters and the presence bits cover the absent
        // case.
        this.memoizedIsInitialized = (byte) -1;
    }

    static DeviceAuthMessage defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridge so Builder can reach the private assignResponse.
     */
    static void setResponseOnBuilder(DeviceAuthMessage deviceAuthMessage, AuthResponse authResponse) {
        deviceAuthMessage.assignResponse(authResponse);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    private void assignResponse(AuthResponse authResponse) {
        // Null is rejected before the field or bit change. A second call replaces the earlier
        // response.
        Objects.requireNonNull(authResponse);
        this.response_ = authResponse;
        this.presenceBits_ |= 2;
    }

    /**
     * A null field yields the default instance, so callers, getSerializedSize() and writeTo() never receive null from
     * these getters.
     */
    public AuthChallenge getChallenge() {
        AuthChallenge authChallenge = this.challenge_;
        return authChallenge == null ? AuthChallenge.getDefaultInstance() : authChallenge;
    }

    public CastChannel.AuthError getError() {
        CastChannel.AuthError authError = this.error_;
        return authError == null ? CastChannel.AuthError.getDefaultInstance() : authError;
    }

    public AuthResponse getResponse() {
        AuthResponse authResponse = this.response_;
        return authResponse == null ? AuthResponse.getDefaultInstance() : authResponse;
    }

    /**
     * Tests bit 4 (error). hasResponse() tests bit 2.
     */
    public boolean hasError() {
        return (this.presenceBits_ & 4) == 4;
    }

    public boolean hasResponse() {
        return (this.presenceBits_ & 2) == 2;
    }

    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // computeMessageSize counts the tag, the length prefix and the embedded message's own
        // serialized size. For example, a 20-byte challenge adds 1 + 1 + 20 = 22.
        int size = (this.presenceBits_ & 1) == 1 ? CodedOutputStream.computeMessageSize(1, getChallenge()) + 0 : 0;
        if ((this.presenceBits_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, getResponse());
        }
        if ((this.presenceBits_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, getError());
        }
        int totalSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Uses the same bits and field order as getSerializedSize(), so the length that was
        // counted matches what is written.
        if ((this.presenceBits_ & 1) == 1) {
            codedOutputStream.writeMessage(1, getChallenge());
        }
        if ((this.presenceBits_ & 2) == 2) {
            codedOutputStream.writeMessage(2, getResponse());
        }
        if ((this.presenceBits_ & 4) == 4) {
            codedOutputStream.writeMessage(3, getError());
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceAuthMessage();
            case IS_INITIALIZED:
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }
                // obj decides whether the result is stored in memoizedIsInitialized.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The challenge is not checked. A present response must itself pass; for an
                // AuthResponse, that means both signature and client certificate are set. For
                // example, a response with only a signature makes this return null.
                if (hasResponse() && !getResponse().isInitialized()) {
                    if (booleanValue) {
                        this.memoizedIsInitialized = (byte) 0;
                    }
                    return null;
                } else if (hasError() && !getError().isInitialized()) {
                    if (booleanValue) {
                        this.memoizedIsInitialized = (byte) 0;
                    }
                    return null;
                } else {
                    if (booleanValue) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                }
            case MAKE_IMMUTABLE:
                // Nothing is frozen here; the embedded messages are left as they are.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                DeviceAuthMessage deviceAuthMessage = (DeviceAuthMessage) obj2;
                // Each embedded message, null or not, is passed to visitor.visitMessage together with the
                // other message's value.
                this.challenge_ = (AuthChallenge) visitor.visitMessage(this.challenge_, deviceAuthMessage.challenge_);
                this.response_ = (AuthResponse) visitor.visitMessage(this.response_, deviceAuthMessage.response_);
                this.error_ = (CastChannel.AuthError) visitor.visitMessage(this.error_, deviceAuthMessage.error_);
                // Presence bits are combined only for the MergeFromVisitor.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // Bits from the other message are ORed in, so a field set on either side
                    // counts as present afterwards.
                    this.presenceBits_ |= deviceAuthMessage.presenceBits_;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) obj;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire
                        // type. A tag of 0 ends input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Under protobuf rules, a repeated occurrence of a singular message
                            // field merges into the earlier one. When bit 1 is already set, the
                            // new value goes through toBuilder(), mergeFrom and buildPartial() on the existing challenge.
                            // Otherwise the parsed message is stored as is.
                            AuthChallenge.Builder challengeBuilder = (this.presenceBits_ & 1) == 1 ? (AuthChallenge.Builder) this.challenge_.toBuilder() : null;
                            // The nested bytes are parsed with AuthChallenge's own parser and the
                            // same extension registry.
                            AuthChallenge authChallenge = (AuthChallenge) input.readMessage(AuthChallenge.parser(), extensionRegistry);
                            this.challenge_ = authChallenge;
                            if (challengeBuilder != null) {
                                challengeBuilder.mergeFrom(authChallenge);
                                // buildPartial() keeps the merged result even if a required nested
                                // field is still missing.
                                this.challenge_ = (AuthChallenge) challengeBuilder.buildPartial();
                            }
                            this.presenceBits_ |= 1;
                        } else if (tag == 18) {
                            // Same merge pattern as the challenge: an existing response is turned
                            // into a builder before the new one is read.
                            AuthResponse.Builder responseBuilder = (this.presenceBits_ & 2) == 2 ? (AuthResponse.Builder) this.response_.toBuilder() : null;
                            AuthResponse authResponse = (AuthResponse) input.readMessage(AuthResponse.parser(), extensionRegistry);
                            this.response_ = authResponse;
                            if (responseBuilder != null) {
                                responseBuilder.mergeFrom(authResponse);
                                // Merging with buildPartial() means a repeated response keeps
                                // certificates from both occurrences, because the list is merged
                                // rather than replaced.
                                this.response_ = (AuthResponse) responseBuilder.buildPartial();
                            }
                            this.presenceBits_ |= 2;
                        } else if (tag == 26) {
                            // Same merge pattern for the error, keyed on bit 4.
                            CastChannel.AuthError.Builder errorBuilder = (this.presenceBits_ & 4) == 4 ? (CastChannel.AuthError.Builder) this.error_.toBuilder() : null;
                            CastChannel.AuthError authError = (CastChannel.AuthError) input.readMessage(CastChannel.AuthError.parser(), extensionRegistry);
                            this.error_ = authError;
                            if (errorBuilder != null) {
                                errorBuilder.mergeFrom(authError);
                                this.error_ = (CastChannel.AuthError) errorBuilder.buildPartial();
                            }
                            this.presenceBits_ |= 4;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures carry this partly parsed envelope inside an unchecked
                        // exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors are converted to InvalidProtocolBufferException before
                        // wrapping.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through to return DEFAULT_INSTANCE, as GET_DEFAULT_INSTANCE also does.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking so one shared parser is built lazily.
                if (PARSER == null) {
                    synchronized (DeviceAuthMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Method kinds not handled above are rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
