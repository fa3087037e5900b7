/*
 * Holds a protobuf-lite message with six optional fields, each tracked by a presenceBits_ bit,
 * plus a repeated bytes field 3 for intermediate certificates. The bits are signature_ 1,
 * clientCertificate_ 2, signatureAlgorithm_ 4, ocspResponse_ 8, hashAlgorithm_ 16 and crl_ 32.
 * Builder offers three setters; each calls copyOnWrite() and then a static bridge that reaches a
 * private setter to store the value and set its bit. Serialization writes set fields in
 * field-number order, with the certificate list between fields 2 and 4. IS_INITIALIZED requires
 * both signature_ and clientCertificate_ and can memoize the outcome in memoizedIsInitialized.
 */
package com.evrebex.libcast.data.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class AuthResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final AuthResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Field 2, presence bit 2. It is required by the IS_INITIALIZED check.
     */
    private ByteString clientCertificate_;
    private ByteString crl_;
    /**
     * Field 6, presence bit 16. Only numbers that CastChannel.HashAlgorithm knows are stored here
     * by parsing.
     */
    private int hashAlgorithm_;
    /**
     * Field 3, repeated and with no presence bit. It starts as the shared empty list and is copied
     * before the first add.
     */
    private Internal.ProtobufList intermediateCertificates_;
    /**
     * -1 means not yet checked, 0 means a required field was missing and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    private ByteString ocspResponse_;
    // Bit mask of the optional fields that have been set.
    private int presenceBits_;
    /**
     * Field 1, presence bit 1, also required.
     */
    private ByteString signature_;
    /**
     * Field 4, presence bit 4. It starts at 1 with its bit clear, so it is not written until set
     * by parsing or merging.
     */
    private int signatureAlgorithm_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(AuthResponse.defaultInstanceForBuilder());
        }

        /**
         * copyOnWrite() runs before each change, as the base Builder expects, so the edit lands on
         * the builder's own instance.
         */
        public Builder addIntermediateCertificate(ByteString byteString) {
            copyOnWrite();
            AuthResponse.appendIntermediateCertificate((AuthResponse) this.instance, byteString);
            return this;
        }

        public Builder setClientCertificate(ByteString byteString) {
            copyOnWrite();
            AuthResponse.setClientCertificateOnBuilder((AuthResponse) this.instance, byteString);
            return this;
        }

        public Builder setSignature(ByteString byteString) {
            copyOnWrite();
            AuthResponse.setSignatureOnBuilder((AuthResponse) this.instance, byteString);
            return this;
        }
    }

    static {
        AuthResponse authResponse = new AuthResponse();
        DEFAULT_INSTANCE = authResponse;
        authResponse.makeImmutable();
    }

    private AuthResponse() {
        this.memoizedIsInitialized = (byte) -1;
        ByteString byteString = ByteString.EMPTY;
        this.signature_ = byteString;
        this.clientCertificate_ = byteString;
        this.intermediateCertificates_ = GeneratedMessageLite.emptyProtobufList();
        this.signatureAlgorithm_ = 1;
        this.ocspResponse_ = byteString;
        this.crl_ = byteString;
    }

    static AuthResponse defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static bridge that lets Builder call the private instance method.
     */
    static void appendIntermediateCertificate(AuthResponse authResponse, ByteString byteString) {
        authResponse.addIntermediateCertificate(byteString);
    }

    private void addIntermediateCertificate(ByteString byteString) {
        // A null element throws NullPointerException before the list is touched.
        Objects.requireNonNull(byteString);
        ensureIntermediateCertificatesMutable();
        this.intermediateCertificates_.add(byteString);
    }

    /**
     * When isModifiable() is false, the list is replaced by GeneratedMessageLite.mutableCopy of itself before any add.
     * The parse loop repeats this same check for field 3.
     */
    private void ensureIntermediateCertificatesMutable() {
        if (this.intermediateCertificates_.isModifiable()) {
            return;
        }
        this.intermediateCertificates_ = GeneratedMessageLite.mutableCopy(this.intermediateCertificates_);
    }

    public static AuthResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Rejects null, then sets bit 2 so the value is serialized and counts toward IS_INITIALIZED.
     */
    private void setClientCertificate(ByteString byteString) {
        Objects.requireNonNull(byteString);
        this.presenceBits_ |= 2;
        this.clientCertificate_ = byteString;
    }

    static void setClientCertificateOnBuilder(AuthResponse authResponse, ByteString byteString) {
        authResponse.setClientCertificate(byteString);
    }

    /**
     * Rejects null, then sets bit 1. A second call replaces the earlier signature.
     */
    private void setSignature(ByteString byteString) {
        Objects.requireNonNull(byteString);
        this.presenceBits_ |= 1;
        this.signature_ = byteString;
    }

    static void setSignatureOnBuilder(AuthResponse authResponse, ByteString byteString) {
        authResponse.setSignature(byteString);
    }

    /**
     * Returns the field itself. After MAKE_IMMUTABLE, that list has been made immutable.
     */
    public List getIntermediateCertificatesList() {
        return this.intermediateCertificates_;
    }

    public boolean hasClientCertificate() {
        return (this.presenceBits_ & 2) == 2;
    }

    public boolean hasCrl() {
        return (this.presenceBits_ & 32) == 32;
    }

    public boolean hasHashAlgorithm() {
        return (this.presenceBits_ & 16) == 16;
    }

    public boolean hasOcspResponse() {
        return (this.presenceBits_ & 8) == 8;
    }

    public boolean hasSignature() {
        return (this.presenceBits_ & 1) == 1;
    }

    public boolean hasSignatureAlgorithm() {
        return (this.presenceBits_ & 4) == 4;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Any other value is returned as is.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // A present field 1 costs its tag, its length prefix and its bytes. For example, 64 bytes
        // costs 1 + 1 + 64 = 66.
        int fieldsSize = (this.presenceBits_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, this.signature_) + 0 : 0;
        if ((this.presenceBits_ & 2) == 2) {
            fieldsSize += CodedOutputStream.computeBytesSize(2, this.clientCertificate_);
        }
        int certificatesSize = 0;
        // Counts each element's length prefix plus data, without its tag.
        for (int i = 0; i < this.intermediateCertificates_.size(); i++) {
            certificatesSize += CodedOutputStream.computeBytesSizeNoTag((ByteString) this.intermediateCertificates_.get(i));
        }
        // Each element then adds 1 tag byte, because tag 26 fits in one byte. For example,
        // certificates of 100 and 200 bytes give 101 + 202 + 2 = 305, since a length of 200 needs
        // a 2-byte varint.
        int size = fieldsSize + certificatesSize + (getIntermediateCertificatesList().size() * 1);
        if ((this.presenceBits_ & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(4, this.signatureAlgorithm_);
        }
        if ((this.presenceBits_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(5, this.ocspResponse_);
        }
        if ((this.presenceBits_ & 16) == 16) {
            size += CodedOutputStream.computeEnumSize(6, this.hashAlgorithm_);
        }
        if ((this.presenceBits_ & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(7, this.crl_);
        }
        int totalSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.presenceBits_ & 1) == 1) {
            codedOutputStream.writeBytes(1, this.signature_);
        }
        if ((this.presenceBits_ & 2) == 2) {
            codedOutputStream.writeBytes(2, this.clientCertificate_);
        }
        // Each certificate is written as its own field 3 record, in list order, between fields 2
        // and 4.
        for (int i = 0; i < this.intermediateCertificates_.size(); i++) {
            codedOutputStream.writeBytes(3, (ByteString) this.intermediateCertificates_.get(i));
        }
        if ((this.presenceBits_ & 4) == 4) {
            codedOutputStream.writeEnum(4, this.signatureAlgorithm_);
        }
        if ((this.presenceBits_ & 8) == 8) {
            codedOutputStream.writeBytes(5, this.ocspResponse_);
        }
        if ((this.presenceBits_ & 16) == 16) {
            codedOutputStream.writeEnum(6, this.hashAlgorithm_);
        }
        if ((this.presenceBits_ & 32) == 32) {
            codedOutputStream.writeBytes(7, this.crl_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AuthResponse();
            case IS_INITIALIZED:
                // The memo short-circuits: 1 returns DEFAULT_INSTANCE and 0 returns null without
                // checking again.
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }
                // obj is a Boolean that decides whether the outcome is memoized.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // A message with only a client certificate fails here and returns null. One with a
                // signature but no certificate fails at the next test. Both bits are needed to
                // reach the success branch.
                if (!hasSignature()) {
                    if (booleanValue) {
                        this.memoizedIsInitialized = (byte) 0;
                    }
                    return null;
                } else if (!hasClientCertificate()) {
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
                // Freezes the certificate list. Later adds on a builder must go through the
                // mutable copy first.
                this.intermediateCertificates_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                AuthResponse authResponse = (AuthResponse) obj2;
                // Each visit call receives both sides' presence flags and values, so the visitor
                // chooses the result field by field.
                this.signature_ = visitor.visitByteString(hasSignature(), this.signature_, authResponse.hasSignature(), authResponse.signature_);
                this.clientCertificate_ = visitor.visitByteString(hasClientCertificate(), this.clientCertificate_, authResponse.hasClientCertificate(), authResponse.clientCertificate_);
                // The certificate lists of both messages go through visitor.visitList together. No
                // presence bit is involved.
                this.intermediateCertificates_ = visitor.visitList(this.intermediateCertificates_, authResponse.intermediateCertificates_);
                this.signatureAlgorithm_ = visitor.visitInt(hasSignatureAlgorithm(), this.signatureAlgorithm_, authResponse.hasSignatureAlgorithm(), authResponse.signatureAlgorithm_);
                this.ocspResponse_ = visitor.visitByteString(hasOcspResponse(), this.ocspResponse_, authResponse.hasOcspResponse(), authResponse.ocspResponse_);
                this.hashAlgorithm_ = visitor.visitInt(hasHashAlgorithm(), this.hashAlgorithm_, authResponse.hasHashAlgorithm(), authResponse.hashAlgorithm_);
                this.crl_ = visitor.visitByteString(hasCrl(), this.crl_, authResponse.hasCrl(), authResponse.crl_);
                // Presence bits are combined only for the MergeFromVisitor.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits_ |= authResponse.presenceBits_;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) obj;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags by field: 10 signature, 18 client certificate, 26 certificate, 32
                        // signature enum, 42 OCSP bytes, 48 hash enum, 58 CRL. Bytes fields
                        // repeated on the wire replace earlier values.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.presenceBits_ |= 1;
                            this.signature_ = input.readBytes();
                        } else if (tag == 18) {
                            this.presenceBits_ |= 2;
                            this.clientCertificate_ = input.readBytes();
                        } else if (tag == 26) {
                            if (!this.intermediateCertificates_.isModifiable()) {
                                this.intermediateCertificates_ = GeneratedMessageLite.mutableCopy(this.intermediateCertificates_);
                            }
                            // Unlike the bytes fields, each tag 26 appends, so certificates build
                            // up in wire order.
                            this.intermediateCertificates_.add(input.readBytes());
                        } else if (tag == 32) {
                            int value = input.readEnum();
                            // Enum numbers unknown to CastChannel.SignatureAlgorithm, or to
                            // CastChannel.HashAlgorithm below, go to super.mergeVarintField with their field
                            // number. The field and its bit stay unchanged.
                            if (CastChannel.SignatureAlgorithm.forNumber(value) == null) {
                                super.mergeVarintField(4, value);
                            } else {
                                this.presenceBits_ |= 4;
                                this.signatureAlgorithm_ = value;
                            }
                        } else if (tag == 42) {
                            this.presenceBits_ |= 8;
                            this.ocspResponse_ = input.readBytes();
                        } else if (tag == 48) {
                            int value = input.readEnum();
                            if (CastChannel.HashAlgorithm.forNumber(value) == null) {
                                super.mergeVarintField(6, value);
                            } else {
                                this.presenceBits_ |= 16;
                                this.hashAlgorithm_ = value;
                            }
                        } else if (tag == 58) {
                            this.presenceBits_ |= 32;
                            this.crl_ = input.readBytes();
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors become unchecked exceptions that carry the partly parsed
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are wrapped as InvalidProtocolBufferException with
                        // the partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        // Any other Throwable propagates unchanged.
                        throw th;
                    }
                }
                // Falls through to the final return of DEFAULT_INSTANCE.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking so only one parser is created, even under concurrent
                // first use.
                if (PARSER == null) {
                    synchronized (AuthResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Method kinds not handled above are unsupported.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
