/*
 * Defines a protobuf-lite message that command frames are built into and parsed from. Callers get
 * a Builder from createBuilder(), whose public setters copy-on-write the wrapped message and call
 * the private setters, and they decode bytes with parseBytes(). getSerializedSize() and writeTo()
 * must stay in step on field numbers and omissions. dynamicMethod supplies the hooks the
 * protobuf-lite base class calls to create, merge, parse and look up the parser. One immutable
 * defaultInstance backs getDefault(), new builders and the parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Lite protobuf message with six scalar fields. Zero numbers and an empty path count as unset and
 * are never written, so an unset field and one holding its default read back the same. In a
 * command frame type is the version, width the command type, height the command id, margin the
 * sequence and path the JSON body.
 */
public final class ImageMeta extends GeneratedMessageLite<ImageMeta, ImageMeta.Builder> implements MessageLiteOrBuilder {
    private void setHeight(int value)
    {
        this.height = value;
    }

    private void setWidth(int value)
    {
        this.width = value;
    }

    /**
     * Rejecting null keeps path non-null, which getSerializedSize, writeTo and the visitor rely on
     * when they call isEmpty().
     */
    private void setPath(String value)
    {
        if (value == null) {
            throw new NullPointerException();
        }
        this.path = value;
    }

    private void setMargin(int value)
    {
        this.margin = value;
    }

    private void setTimestamp(long value)
    {
        this.timestamp = value;
    }

    private void setType(int value)
    {
        this.type = value;
    }

    public static ImageMeta getDefault()
    {
        return defaultInstance;
    }

    public int getHeight()
    {
        return this.height;
    }

    public int getCommandType()
    {
        return this.width;
    }

    public int getMargin()
    {
        return this.margin;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public int getType()
    {
        return this.type;
    }

    /**
     * Each setter calls copyOnWrite() before changing instance, so the builder stops sharing the
     * immutable default and later mutations never reach defaultInstance or an already built
     * message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ImageMeta, Builder> implements MessageLiteOrBuilder {

        private Builder()
        {

            super(ImageMeta.defaultInstance);
        }

        public Builder setCommandId(int value)
        {
            this.copyOnWrite();
            instance.setHeight(value);
            return this;
        }

        public Builder setSequence(int value)
        {
            this.copyOnWrite();
            instance.setMargin(value);
            return this;
        }

        /**
         * A null body throws NullPointerException from setPath.
         */
        public Builder setBody(String value)
        {
            this.copyOnWrite();
            instance.setPath(value);
            return this;
        }

        public Builder setTimestamp(long value)
        {
            this.copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        public Builder setVersion(int value)
        {
            this.copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setCommandType(int value)
        {
            this.copyOnWrite();
            instance.setWidth(value);
            return this;
        }
    }

    /**
     * Volatile so that the double-checked locking in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser parser;
    private static final ImageMeta defaultInstance = new ImageMeta();
    private int type;
    private int width;
    private int height;
    private int margin;
    private long timestamp;
    private String path;

    static
    {
        // Freezes the shared default, so builders must copy it before they write.
        ImageMeta.defaultInstance.makeImmutable();
    }

    private ImageMeta()
    {
        // Starts path as empty, never null, so an unset body is simply omitted when writing.
        this.path = "";
    }

    /**
     * The builder starts from the default instance, so every field begins unset.
     */
    public static Builder createBuilder()
    {
        return ImageMeta.defaultInstance.toBuilder();
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferException. Unknown fields are skipped rather than
     * rejected.
     */
    public static ImageMeta parseBytes(byte[] bytes)
        throws InvalidProtocolBufferException
    {
        return ((ImageMeta) GeneratedMessageLite.parseFrom(ImageMeta.defaultInstance, bytes));
    }

    @Override
    public int getSerializedSize()
    {
        // The serialized size is computed once and kept in memoizedSerializedSize, where -1 means
        // it has not been computed yet.
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize == -1) {
            int size = 0;
            int typeValue = this.type;
            if (typeValue != 0) {
                // Each int32 costs one tag byte plus its varint. For example, type 1 takes 2
                // bytes, and a negative value takes 11 because it is encoded as ten varint bytes.
                size = 0 + CodedOutputStream.computeInt32Size(1, typeValue);
            }
            int widthValue = this.width;
            if (widthValue != 0) {
                size += CodedOutputStream.computeInt32Size(2, widthValue);
            }
            int heightValue = this.height;
            if (heightValue != 0) {
                size += CodedOutputStream.computeInt32Size(3, heightValue);
            }
            int marginValue = this.margin;
            // Margin is added the same way, only as a conditional. For example, type 1 and margin
            // 300 give 2 + (1 + 2) = 5 bytes.
            int sizeWithMargin = marginValue != 0 ? size + CodedOutputStream.computeInt32Size(4, marginValue) : size;
            long timestampValue = this.timestamp;
            int totalSize = timestampValue != 0 ? sizeWithMargin + CodedOutputStream.computeInt64Size(5, timestampValue) : sizeWithMargin;
            if (!this.path.isEmpty()) {
                // A string costs its tag, a length varint and its UTF-8 bytes, so "{}" adds 1 + 1
                // + 2 = 4.
                totalSize += CodedOutputStream.computeStringSize(6, this.getPath());
            }
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }
        return cachedSize;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new ImageMeta();
                break;
            // A non-null result marks the message as initialized; no field is required.
            case IS_INITIALIZED:
                result = ImageMeta.defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                // There are no repeated or nested fields to freeze, so nothing else is done.
                result = null;
                break;
            case NEW_BUILDER:
                result = new ImageMeta.Builder();
                break;
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ImageMeta other = (ImageMeta) arg1;
                // When merging, a field of other that holds a non-default value replaces this one.
                // For example, this.type 2 with other.type 0 stays 2, while other.type 5 gives 5.
                this.type = visitor.visitInt(this.type != 0, this.type, other.type != 0, other.type);
                this.width = visitor.visitInt(this.width != 0, this.width, other.width != 0, other.width);
                this.height = visitor.visitInt(this.height != 0, this.height, other.height != 0, other.height);
                this.margin = visitor.visitInt(this.margin != 0, this.margin, other.margin != 0, other.margin);
                this.timestamp = visitor.visitLong(this.timestamp != 0L, this.timestamp, other.timestamp != 0L, other.timestamp);
                this.path = visitor.visitString(!this.path.isEmpty(), this.path, !other.path.isEmpty(), other.path);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                result = this;
                break;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3, combined with the wire
                        // type. So 8 through 40 are fields 1 to 5 as varints, 50 is field 6 as
                        // length-delimited, and 0 means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.type = input.readInt32();
                        } else if (tag == 16) {
                            this.width = input.readInt32();
                        } else if (tag == 24) {
                            this.height = input.readInt32();
                        } else if (tag == 32) {
                            this.margin = input.readInt32();
                        } else if (tag == 40) {
                            this.timestamp = input.readInt64();
                        } else if (tag == 50) {
                            // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException
                            // here.
                            this.path = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the loop as unchecked exceptions that carry the
                        // partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                result = ImageMeta.defaultInstance;
                break;
            }
            case GET_DEFAULT_INSTANCE:
                result = ImageMeta.defaultInstance;
                break;
            case GET_PARSER:
                // Double-checked locking creates at most one parser; the second check inside the
                // lock stops two threads from both creating one.
                if (ImageMeta.parser == null) {
                    synchronized (ImageMeta.class) {
                        if (ImageMeta.parser == null) {
                            ImageMeta.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ImageMeta.defaultInstance);
                        }
                    }
                }
                result = ImageMeta.parser;
                break;
            default:
                // Any hook not handled above is refused.
                throw new UnsupportedOperationException();
        }
        return result;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException
    {
        // Fields are written in field-number order, with zero or empty values omitted, matching
        // the sizing in getSerializedSize().
        int typeValue = this.type;
        if (typeValue != 0) {
            output.writeInt32(1, typeValue);
        }
        int widthValue = this.width;
        if (widthValue != 0) {
            output.writeInt32(2, widthValue);
        }
        int heightValue = this.height;
        if (heightValue != 0) {
            output.writeInt32(3, heightValue);
        }
        int marginValue = this.margin;
        if (marginValue != 0) {
            output.writeInt32(4, marginValue);
        }
        long timestampValue = this.timestamp;
        if (timestampValue != 0) {
            output.writeInt64(5, timestampValue);
        }
        if (!this.path.isEmpty()) {
            // Written as tag 50, the length, then the UTF-8 bytes.
            output.writeString(6, this.getPath());
        }
    }

    public String getPath()
    {
        return this.path;
    }
}
