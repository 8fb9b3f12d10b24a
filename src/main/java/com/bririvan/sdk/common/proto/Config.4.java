package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class  Config {

    public static final Descriptors.Descriptor
    internal_static_dm_sdk_MediaOption_descriptor;
    public static final
    GeneratedMessage.FieldAccessorTable
       internal_static_dm_sdk_MediaOption_fieldAccessorTable;

    public interface MediaOptionOrBuilder extends
            MessageOrBuilder {
        String getAdpId();

        ByteString getAdpIdBytes();

        String getAdpName();

        ByteString getAdpNameBytes();

        MediaOption.AwardCallbackType getAwardCbType();

        int getAwardCbTypeValue();

        String getAwardCbUrl();

        ByteString
        getAwardCbUrlBytes();

        boolean getPlaySounds();

        MediaOption.RenderType getRenderType();

        int getRenderTypeValue();

        long getTagId(int index);

        int getTagIdCount();

        List<Long> getTagIdList();

        long getTemplateId();
    }

    /**
     * This is a protobuf message for the media options of a dm.sdk config. Field numbers 1, 2, 3,
     * 4, 5, 7, 9 and 10 are part of the wire format, so changing them breaks compatibility with
     * data that has already been encoded.
     */
    public static final class MediaOption extends
            GeneratedMessage implements
            MediaOptionOrBuilder {

        // Use MediaOption.newBuilder() to construct.
        private MediaOption(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        /**
         * This sets every field to its proto3 default: zero enums, an empty list and empty
         * strings. The message serializes to zero bytes until a field changes.
         */
        public MediaOption() {
            renderType_ = 0;
            tagId_ = emptyLongList();
            adpId_ = "";
            adpName_ = "";
            awardCbType_ = 0;
            awardCbUrl_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_dm_sdk_MediaOption_descriptor;
        }
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_dm_sdk_MediaOption_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Config.MediaOption.class, Builder.class);
        }

        public int renderType_ = 0;
        @Override public int getRenderTypeValue() {
            return renderType_;
        }

        @Override public RenderType getRenderType() {
            // Numbers with no matching constant, such as values from a newer sender, map to
            // UNRECOGNIZED rather than null. The raw number is still available from
            // getRenderTypeValue and is written back unchanged.
            RenderType result = RenderType.forNumber(renderType_);
            return result == null ? RenderType.UNRECOGNIZED : result;
        }

        public long templateId_ = 0L;
        @Override
        public long getTemplateId() {
            return templateId_;
        }

        @SuppressWarnings("serial")
        public Internal.LongList tagId_ =
                emptyLongList();
        @Override
        public List<Long>
        getTagIdList() {
            return tagId_;
        }

        public int getTagIdCount() {
            return tagId_.size();
        }
        public long getTagId(int index) {
            return tagId_.getLong(index);
        }
        public int tagIdMemoizedSerializedSize = -1;

        @SuppressWarnings("serial")
        public volatile Object adpId_ = "";
        @Override
        public String getAdpId() {
            // The field holds either a String or the UTF-8 ByteString it was read as. The first
            // String read decodes the bytes and caches the String in place of them. The volatile
            // field lets other threads see the swapped reference.
            Object ref = adpId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                adpId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getAdpIdBytes() {
            // This is the reverse of getAdpId: a cached String is encoded once to UTF-8 and
            // replaced by the bytes, so repeated serialization does not re-encode it.
            Object ref = adpId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                adpId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @SuppressWarnings("serial")
        public volatile Object adpName_ = "";
        @Override
        public String getAdpName() {
            // Same lazy String/ByteString caching as adpId_.
            Object ref = adpName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                adpName_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getAdpNameBytes() {
            Object ref = adpName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                adpName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean playSounds_ = false;
        @Override
        public boolean getPlaySounds() {
            return playSounds_;
        }

        public int awardCbType_ = 0;
        @Override public int getAwardCbTypeValue() {
            return awardCbType_;
        }
        @Override public AwardCallbackType getAwardCbType() {
            // Unknown numbers are reported as UNRECOGNIZED, while the raw value in awardCbType_ is
            // kept and re-serialized.
            AwardCallbackType result = AwardCallbackType.forNumber(awardCbType_);
            return result == null ? AwardCallbackType.UNRECOGNIZED : result;
        }

        @SuppressWarnings("serial")
        public volatile Object awardCbUrl_ = "";
        @Override
        public String getAwardCbUrl() {
            // Same lazy String/ByteString caching as adpId_.
            Object ref = awardCbUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                awardCbUrl_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getAwardCbUrlBytes() {
            Object ref = awardCbUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                awardCbUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            // This caches 1 for true and 0 for false, with -1 meaning not yet computed. The
            // message has no required fields, so the result is always true once checked.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computing the size first is required: it stores tagIdMemoizedSerializedSize, the
            // packed length prefix written for field 3 below. Without this call a fresh message
            // would write the initial -1 as that length.
            getSerializedSize();
            // Fields equal to their default are not written. For renderType the default is
            // TEMPLATE_RENDERING's number, so that value never goes on the wire and reads back as
            // the default.
            if (renderType_ != RenderType.TEMPLATE_RENDERING.getNumber()) {
                output.writeEnum(1, renderType_);
            }
            if (templateId_ != 0L) {
                output.writeInt64(2, templateId_);
            }
            if (getTagIdList().size() > 0) {
                // packed tag of field 3 (length-delimited)
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(tagIdMemoizedSerializedSize);
            }
            for (int i = 0; i < tagId_.size(); i++) {
                output.writeInt64NoTag(tagId_.getLong(i));
            }
            if (!isStringEmpty(adpId_)) {
                GeneratedMessage.writeString(output, 4, adpId_);
            }
            if (!isStringEmpty(adpName_)) {
                GeneratedMessage.writeString(output, 5, adpName_);
            }
            if (playSounds_) {
                output.writeBool(7, playSounds_);
            }
            // CLIENT_CALLBACK's number is treated as the default for awardCbType, so that value is
            // omitted from the output.
            if (awardCbType_ != AwardCallbackType.CLIENT_CALLBACK.getNumber()) {
                output.writeEnum(9, awardCbType_);
            }
            if (!isStringEmpty(awardCbUrl_)) {
                GeneratedMessage.writeString(output, 10, awardCbUrl_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call, and the cached value is returned from then
            // on. This stays correct only while the fields are not changed after that first call.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (renderType_ != RenderType.TEMPLATE_RENDERING.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, renderType_);
            }
            if (templateId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, templateId_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < tagId_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt64SizeNoTag(tagId_.getLong(i));
                }
                size += dataSize;
                if (!getTagIdList().isEmpty()) {
                    // One byte for the field 3 packed tag (26 = field 3 << 3 | wire type 2), plus
                    // the varint length of the payload below.
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                // Holds only the payload bytes of the packed tag ids, without the tag byte and
                // length prefix; writeTo emits it as the length. Example: ids 1 and 300 take 1 + 2
                // = 3 bytes, so 3 is stored here.
                tagIdMemoizedSerializedSize = dataSize;
            }
            if (!isStringEmpty(adpId_)) {
                size += GeneratedMessage.computeStringSize(4, adpId_);
            }
            if (!isStringEmpty(adpName_)) {
                size += GeneratedMessage.computeStringSize(5, adpName_);
            }
            if (playSounds_) {
                size += CodedOutputStream.computeBoolSize(7, playSounds_);
            }
            if (awardCbType_ != AwardCallbackType.CLIENT_CALLBACK.getNumber()) {
                size += CodedOutputStream.computeEnumSize(9, awardCbType_);
            }
            if (!isStringEmpty(awardCbUrl_)) {
                size += GeneratedMessage.computeStringSize(10, awardCbUrl_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of another type fall back to the superclass comparison instead of returning
            // false directly.
            if (!(obj instanceof Config.MediaOption)) {
                return super.equals(obj);
            }
            Config.MediaOption other = (Config.MediaOption) obj;

            // The enum fields are compared by their raw numbers, so two different unrecognized
            // values are not equal even though both getters return UNRECOGNIZED.
            if (renderType_ != other.renderType_) return false;
            if (getTemplateId()
                    != other.getTemplateId()) return false;
            if (!getTagIdList()
                    .equals(other.getTagIdList())) return false;
            if (!getAdpId()
                    .equals(other.getAdpId())) return false;
            if (!getAdpName()
                    .equals(other.getAdpName())) return false;
            if (getPlaySounds()
                    != other.getPlaySounds()) return false;
            if (awardCbType_ != other.awardCbType_) return false;
            if (!getAwardCbUrl()
                    .equals(other.getAwardCbUrl())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed. A real hash that happens to equal 0 is recomputed on
            // every call, but it is still correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + renderType_;
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Internal.hashLong(
                    getTemplateId());
            // The tag list adds to the hash only when it is non-empty. Each other field mixes in
            // its field number and then its value, so the hash stays consistent with equals.
            if (getTagIdCount() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getTagIdList().hashCode();
            }
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getAdpId().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getAdpName().hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + Internal.hashBoolean(
                    getPlaySounds());
            hash = (37 * hash) + 9;
            hash = (53 * hash) + awardCbType_;
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getAwardCbUrl().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static MediaOption parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MediaOption parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MediaOption parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MediaOption parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MediaOption parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MediaOption parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * This reads the whole stream as one message. Use parseDelimitedFrom when several
         * varint-length-prefixed messages share a stream.
         */
        public static MediaOption parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static MediaOption parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MediaOption parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static MediaOption parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static MediaOption parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static MediaOption parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(MediaOption prototype) {
            // The prototype is merged into an empty builder, so fields left at their defaults in
            // the prototype are not set.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a fresh Builder and the merge
            // is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static MediaOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public MediaOption getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<MediaOption> PARSER;

        public static com.google.protobuf.Parser<MediaOption> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<MediaOption> getParserForType() {
            return PARSER;
        }

        public static final Config.MediaOption DEFAULT_INSTANCE;

    }

}
