/*
 * Holds a protobuf-lite message with three optional fields: an enum in field 1 (bit 1 of
 * presenceBits_), bytes in field 2 (bit 2) and an enum in field 3 (bit 4). The MERGE_FROM_STREAM
 * case of dynamicMethod reads tags and fills fields and bits. getSerializedSize() and writeTo()
 * then emit only the fields whose bit is set, in field-number order, followed by any unknown
 * fields. One immutable default instance, built in the static block, backs the Builder, the parser
 * and getDefaultInstance(). Builder adds no setters, so values come in only by parsing or by
 * merging another message through VISIT.
 */
package com.evrebex.libcast.data.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class AuthChallenge extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared immutable default. It is also the non-null result of several dynamicMethod cases.
     */
    private static final AuthChallenge DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER. It is volatile so that a parser published inside the
     * synchronized block is seen by threads that skip the lock.
     */
    private static volatile Parser PARSER;
    /**
     * Field 3. Its presence bit is 4, not 2, because bit 2 belongs to senderNonce_.
     */
    private int hashAlgorithm_;
    // Bit mask of the optional fields that have been set.
    private int presenceBits_;
    /**
     * Field 1, presence bit 1.
     */
    private int signatureAlgorithm_;
    /**
     * Field 2, presence bit 2. It starts as ByteString.EMPTY rather than null.
     */
    private ByteString senderNonce_;

    /**
     * Starts from DEFAULT_INSTANCE. It declares no setters of its own, so it can only use what the
     * base Builder provides.
     */
    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(AuthChallenge.defaultInstanceForBuilder());
        }
    }

    static {
        AuthChallenge defaultInstance = new AuthChallenge();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the default only after it is stored. makeImmutable() reaches the MAKE_IMMUTABLE
        // case, which has nothing to freeze here.
        defaultInstance.makeImmutable();
    }

    private AuthChallenge() {
        // Field 1 starts at 1, but its presence bit stays clear, so getSerializedSize() and writeTo() leave it out until
        // a value is parsed or merged in.
        this.signatureAlgorithm_ = 1;
        this.senderNonce_ = ByteString.EMPTY;
    }

    static AuthChallenge defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object on every call. Callers must not expect a fresh or mutable
     * message.
     */
    public static AuthChallenge getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Tests bit 4 (field 3). hasSenderNonce() tests bit 2 and hasSignatureAlgorithm() tests bit 1.
     */
    public boolean hasHashAlgorithm() {
        return (this.presenceBits_ & 4) == 4;
    }

    public boolean hasSenderNonce() {
        return (this.presenceBits_ & 2) == 2;
    }

    public boolean hasSignatureAlgorithm() {
        return (this.presenceBits_ & 1) == 1;
    }

    @Override
    public int getSerializedSize() {
        // A value other than -1 means the size was already computed, and it is returned without
        // recounting.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Each present field costs its tag plus its value. For example, field 1 set to 1 costs 1
        // tag byte plus 1 varint byte, which is 2. An 8-byte nonce in field 2 costs 1 tag byte, 1
        // length byte and 8 data bytes, which is 10.
        int size = (this.presenceBits_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.signatureAlgorithm_) : 0;
        if ((this.presenceBits_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.senderNonce_);
        }
        if ((this.presenceBits_ & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(3, this.hashAlgorithm_);
        }
        int totalSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Uses the same bit tests and field order as getSerializedSize(), so the bytes written
        // match the size that was counted.
        if ((this.presenceBits_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.signatureAlgorithm_);
        }
        if ((this.presenceBits_ & 2) == 2) {
            codedOutputStream.writeBytes(2, this.senderNonce_);
        }
        if ((this.presenceBits_ & 4) == 4) {
            codedOutputStream.writeEnum(3, this.hashAlgorithm_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AuthChallenge();
            case IS_INITIALIZED:
                // No field is required, so the initialized check always succeeds with a non-null
                // result.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                AuthChallenge authChallenge = (AuthChallenge) obj2;
                // Both sides' presence flags go to the visitor along with the values, so it can
                // choose which value to keep.
                this.signatureAlgorithm_ = visitor.visitInt(hasSignatureAlgorithm(), this.signatureAlgorithm_, authChallenge.hasSignatureAlgorithm(), authChallenge.signatureAlgorithm_);
                this.senderNonce_ = visitor.visitByteString(hasSenderNonce(), this.senderNonce_, authChallenge.hasSenderNonce(), authChallenge.senderNonce_);
                this.hashAlgorithm_ = visitor.visitInt(hasHashAlgorithm(), this.hashAlgorithm_, authChallenge.hasHashAlgorithm(), authChallenge.hashAlgorithm_);
                // Presence bits are combined only for the MergeFromVisitor. Other visitors leave this
                // message's bits as they are.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits_ |= authChallenge.presenceBits_;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) obj;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3 and ORed with the wire type.
                        // 8 is field 1 varint, 18 is field 2 length-delimited and 24 is field 3
                        // varint. A tag of 0 means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int value = input.readEnum();
                            // A number that CastChannel.SignatureAlgorithm does not know goes to
                            // super.mergeVarintField with field number 1. The field and its bit stay untouched.
                            if (CastChannel.SignatureAlgorithm.forNumber(value) == null) {
                                super.mergeVarintField(1, value);
                            } else {
                                this.presenceBits_ |= 1;
                                this.signatureAlgorithm_ = value;
                            }
                        } else if (tag == 18) {
                            this.presenceBits_ |= 2;
                            // A repeated field 2 replaces the earlier nonce, and the last
                            // occurrence wins.
                            this.senderNonce_ = input.readBytes();
                        } else if (tag == 24) {
                            int value = input.readEnum();
                            // An unknown hash number is kept through mergeVarintField with field
                            // number 3. It leaves hashAlgorithm_ and bit 4 as they were.
                            if (CastChannel.HashAlgorithm.forNumber(value) == null) {
                                super.mergeVarintField(3, value);
                            } else {
                                this.presenceBits_ |= 4;
                                this.hashAlgorithm_ = value;
                            }
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions that carry this partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are turned into InvalidProtocolBufferException so
                        // callers see a single error type with the partial message attached.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through to the final return of DEFAULT_INSTANCE, as GET_DEFAULT_INSTANCE
                // also does.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the second null test inside the lock stops two threads
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (AuthChallenge.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any method kind not listed above is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
