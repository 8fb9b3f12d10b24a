package com.bririvan.sdk.common.proto;

import androidx.core.content.b_2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import util.HttpStatementFactory;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class Config {
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_NewTargetOption_fieldAccessorTable;

    public interface NewTargetOptionOrBuilder extends MessageOrBuilder {
        String getAdSlotId();

        ByteString getAdSlotIdBytes();

        int getAppEvokeOptimization();

        int getClickEnlargeValue();

        int getClickReduceValue();

        int getDspId(int index);

        int getDspIdCount();

        List<Integer> getDspIdList();

        String getEndTime();

        ByteString getEndTimeBytes();

        String getGyroscopeSensitivity();

        ByteString getGyroscopeSensitivityBytes();

        boolean getOpen();

        int getRatio();

        String getStartTime();

        ByteString getStartTimeBytes();

        long getTemplateId(int index);

        int getTemplateIdCount();

        List<Long> getTemplateIdList();
    }

    public static final class NewTargetOption extends GeneratedMessage implements NewTargetOptionOrBuilder {
        public static final Parser<NewTargetOption> PARSER;
        public volatile Object adSlotId_ = "";
        public int appEvokeOptimization_ = 0;
        public int clickEnlargeValue_ = 0;
        public int clickReduceValue_ = 0;
        public int dspIdMemoizedSerializedSize = -1;
        public Internal.IntList dspId_ = GeneratedMessage.emptyIntList();
        public volatile Object endTime_ = "";
        public volatile Object gyroscopeSensitivity_ = "";
        public byte memoizedIsInitialized = -1;
        public boolean open_ = false;
        public int ratio_ = 0;
        public volatile Object startTime_ = "";
        public int templateIdMemoizedSerializedSize = -1;
        public Internal.LongList templateId_ = GeneratedMessage.emptyLongList();

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_dm_sdk_NewTargetOption_fieldAccessorTable.ensureFieldAccessorsInitialized(NewTargetOption.class, Builder.class);
        }

        /**
         * The string field holds either a String or a ByteString. Each accessor converts the value
         * and caches the result back into the field, so repeated calls don't re-encode.
         */
        public ByteString getEndTimeBytes() {
            Object obj = this.endTime_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.endTime_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Decoding is lazy. The parser stores what readStringRequireUtf8 returned, and the first
         * String read caches the decoded value here.
         */
        public String getGyroscopeSensitivity() {
            Object obj = this.gyroscopeSensitivity_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.gyroscopeSensitivity_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getGyroscopeSensitivityBytes() {
            Object obj = this.gyroscopeSensitivity_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.gyroscopeSensitivity_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean getOpen() {
            return this.open_;
        }

        @Override
        public Parser<NewTargetOption> getParserForType() {
            return PARSER;
        }

        public int getRatio() {
            return this.ratio_;
        }

        @Override
        public int getSerializedSize() {
            // The size is memoized in memoizedSize. -1 means not yet computed. This is only sound
            // because a built message is not mutated afterwards.
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int templateIndex = 0;
            int dspIndex = 0;
            int size;
            // Proto3 rule: fields holding their default value (false, 0, empty string, empty list)
            // are neither counted nor written. Both getSerializedSize and writeTo must keep the
            // same skip conditions.
            if (this.open_) {
                size = CodedOutputStream.computeBoolSize(1, this.open_) + 0;
            } else {
                size = 0;
            }
            if (!GeneratedMessage.isStringEmpty(this.startTime_)) {
                size += GeneratedMessage.computeStringSize(2, this.startTime_);
            }
            if (!GeneratedMessage.isStringEmpty(this.endTime_)) {
                size += GeneratedMessage.computeStringSize(3, this.endTime_);
            }
            int templateDataSize = 0;
            while (templateIndex < this.templateId_.size()) {
                templateDataSize += CodedOutputStream.computeInt64SizeNoTag(this.templateId_.getLong(templateIndex));
                templateIndex++;
            }
            int sizeWithTemplates = size + templateDataSize;
            // A non-empty packed list adds one tag byte (field 4, wire type 2 = 34) and a varint
            // length prefix. An empty list adds nothing.
            if (!getTemplateIdList().isEmpty()) {
                int withTag = sizeWithTemplates + 1;
                sizeWithTemplates = withTag + CodedOutputStream.computeInt32SizeNoTag(templateDataSize);
            }
            // Cached so that writeTo can emit the length prefix without walking the list again. It
            // must be set before writeTo runs, which is why writeTo calls getSerializedSize first.
            this.templateIdMemoizedSerializedSize = templateDataSize;
            int dspDataSize = 0;
            while (dspIndex < this.dspId_.size()) {
                // Negative int32 values encode as ten-byte varints, so a single negative dspId
                // costs 10 bytes here.
                dspDataSize += CodedOutputStream.computeInt32SizeNoTag(this.dspId_.getInt(dspIndex));
                dspIndex++;
            }
            int total = sizeWithTemplates + dspDataSize;
            // Same packed layout as templateId: one tag byte (field 5, wire type 2 = 42) plus the
            // payload length.
            if (!getDspIdList().isEmpty()) {
                int withTag = total + 1;
                total = withTag + CodedOutputStream.computeInt32SizeNoTag(dspDataSize);
            }
            this.dspIdMemoizedSerializedSize = dspDataSize;
            if (!GeneratedMessage.isStringEmpty(this.adSlotId_)) {
                total += GeneratedMessage.computeStringSize(6, this.adSlotId_);
            }
            int appEvokeOptimization = this.appEvokeOptimization_;
            if (appEvokeOptimization != 0) {
                total += CodedOutputStream.computeInt32Size(7, appEvokeOptimization);
            }
            int ratio = this.ratio_;
            if (ratio != 0) {
                // Field numbers 20 and up need a two-byte tag, so these fields cost one byte more
                // than fields 1 to 7.
                total += CodedOutputStream.computeInt32Size(20, ratio);
            }
            if (!GeneratedMessage.isStringEmpty(this.gyroscopeSensitivity_)) {
                total += GeneratedMessage.computeStringSize(21, this.gyroscopeSensitivity_);
            }
            int clickEnlargeValue = this.clickEnlargeValue_;
            if (clickEnlargeValue != 0) {
                total += CodedOutputStream.computeInt32Size(22, clickEnlargeValue);
            }
            int clickReduceValue = this.clickReduceValue_;
            if (clickReduceValue != 0) {
                total += CodedOutputStream.computeInt32Size(23, clickReduceValue);
            }
            int serializedSize = total + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public String getStartTime() {
            Object obj = this.startTime_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.startTime_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getStartTimeBytes() {
            Object obj = this.startTime_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.startTime_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public long getTemplateId(int index) {
            return this.templateId_.getLong(index);
        }

        public int getTemplateIdCount() {
            return this.templateId_.size();
        }

        public List<Long> getTemplateIdList() {
            return this.templateId_;
        }

        @Override
        public int hashCode() {
            // A hash of 0 is treated as "not computed", so a message whose real hash is 0 is
            // recomputed on every call.
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its field number between multipliers 37 and 53, so equal values
            // in different fields hash differently.
            int hash = HttpStatementFactory.combineHash(((getDescriptor().hashCode() + 779) * 37 + 1) * 53,
                    Internal.hashBoolean(getOpen()), 37, 2, 53);
            hash = ((getStartTime().hashCode() + hash) * 37 + 3) * 53;
            hash = getEndTime().hashCode() + hash;
            // Empty repeated fields are left out of the hash, which matches how they are left out
            // of serialization.
            if (getTemplateIdCount() > 0) {
                hash = b_2.b(hash, 37, 4, 53) + getTemplateIdList().hashCode();
            }
            hash = b_2.b(getDspIdCount() > 0 ? b_2.b(hash, 37, 5, 53) + getDspIdList().hashCode() : hash, 37, 6, 53);
            hash = ((getAdSlotId().hashCode() + hash) * 37 + 7) * 53;
            hash = ((getAppEvokeOptimization() + hash) * 37 + 20) * 53;
            hash = ((getRatio() + hash) * 37 + 21) * 53;
            hash = ((getGyroscopeSensitivity().hashCode() + hash) * 37 + 22) * 53;
            hash = ((getClickEnlargeValue() + hash) * 37 + 23) * 53;
            hash = (getClickReduceValue() + hash) * 29 + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so the check always ends up true. The byte
            // caches 1 once evaluated, and -1 means unchecked.
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) {
                return true;
            }
            if (memoizedIsInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // This call fills templateIdMemoizedSerializedSize and dspIdMemoizedSerializedSize,
            // which the packed headers below read. Removing it would write stale or -1 lengths.
            getSerializedSize();
            if (this.open_) {
                output.writeBool(1, this.open_);
            }
            if (!GeneratedMessage.isStringEmpty(this.startTime_)) {
                GeneratedMessage.writeString(output, 2, this.startTime_);
            }
            if (!GeneratedMessage.isStringEmpty(this.endTime_)) {
                GeneratedMessage.writeString(output, 3, this.endTime_);
            }
            // The order of fields written here must match the order counted in getSerializedSize.
            // Otherwise the memoized size disagrees with the bytes actually emitted.
            if (getTemplateIdList().size() > 0) {
                // 34 is the tag for field 4 with wire type 2 (4 << 3 | 2). It has to match the 34
                // branch in the parser.
                output.writeUInt32NoTag(34);
                output.writeUInt32NoTag(this.templateIdMemoizedSerializedSize);
            }
            for (int templateIndex = 0; templateIndex < this.templateId_.size(); templateIndex++) {
                output.writeInt64NoTag(this.templateId_.getLong(templateIndex));
            }
            if (getDspIdList().size() > 0) {
                // 42 is the tag for field 5 with wire type 2 (5 << 3 | 2).
                output.writeUInt32NoTag(42);
                output.writeUInt32NoTag(this.dspIdMemoizedSerializedSize);
            }
            for (int dspIndex = 0; dspIndex < this.dspId_.size(); dspIndex++) {
                output.writeInt32NoTag(this.dspId_.getInt(dspIndex));
            }
            if (!GeneratedMessage.isStringEmpty(this.adSlotId_)) {
                GeneratedMessage.writeString(output, 6, this.adSlotId_);
            }
            int appEvokeOptimization = this.appEvokeOptimization_;
            if (appEvokeOptimization != 0) {
                output.writeInt32(7, appEvokeOptimization);
            }
            int ratio = this.ratio_;
            if (ratio != 0) {
                output.writeInt32(20, ratio);
            }
            if (!GeneratedMessage.isStringEmpty(this.gyroscopeSensitivity_)) {
                GeneratedMessage.writeString(output, 21, this.gyroscopeSensitivity_);
            }
            int clickEnlargeValue = this.clickEnlargeValue_;
            if (clickEnlargeValue != 0) {
                output.writeInt32(22, clickEnlargeValue);
            }
            int clickReduceValue = this.clickReduceValue_;
            if (clickReduceValue != 0) {
                output.writeInt32(23, clickReduceValue);
            }
            getUnknownFields().writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements NewTargetOptionOrBuilder {
            public int appEvokeOptimization_;
            public int bitField0_;
            public int clickEnlargeValue_;
            public int clickReduceValue_;
            public Object startTime_ = "";
            public Object endTime_ = "";
            public Internal.LongList templateId_ = NewTargetOption.emptyLongList();
            public Internal.IntList dspId_ = NewTargetOption.emptyIntList();
            public Object adSlotId_ = "";
            public int ratio_;
            public Object gyroscopeSensitivity_ = "";
            public boolean open_;

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent builderParent) {
                super(builderParent);
            }

            @Override
            public NewTargetOption build() {
                NewTargetOption option = buildPartial();
                if (!option.isInitialized()) {
                    throw newUninitializedMessageException(option);
                }
                return option;
            }

            @Override
            public NewTargetOption buildPartial() {
                NewTargetOption option = new NewTargetOption(this);
                // bitField0_ records which fields were set on the builder. When no bit is set,
                // copying is skipped and the message keeps its defaults.
                if (this.bitField0_ != 0) {
                    buildPartial0(option);
                }
                onBuilt();
                return option;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.open_ = false;
                this.startTime_ = "";
                this.endTime_ = "";
                this.templateId_ = GeneratedMessage.emptyLongList();
                this.dspId_ = GeneratedMessage.emptyIntList();
                this.adSlotId_ = "";
                this.appEvokeOptimization_ = 0;
                this.ratio_ = 0;
                this.gyroscopeSensitivity_ = "";
                this.clickEnlargeValue_ = 0;
                this.clickReduceValue_ = 0;
                return this;
            }

            @Override
            public NewTargetOption getDefaultInstanceForType() {
                return NewTargetOption.getDefaultInstance();
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof NewTargetOption) {
                    return mergeFrom((NewTargetOption) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(NewTargetOption other) {
                // Merging the default instance is a no-op shortcut, since every one of its fields
                // is at its default.
                if (other == NewTargetOption.getDefaultInstance()) {
                    return this;
                }
                // Merge only copies values that differ from the default. A false or 0 or empty
                // value in other can therefore never reset a value already set in this builder.
                if (other.getOpen()) {
                    setOpen(other.getOpen());
                }
                if (!other.getStartTime().isEmpty()) {
                    this.startTime_ = other.startTime_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getEndTime().isEmpty()) {
                    this.endTime_ = other.endTime_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                // Repeated fields append rather than replace. When this list is empty, the other
                // list is shared and frozen instead of copied. A later add goes through
                // ensureTemplateIdIsMutable, which must copy it first.
                if (!other.templateId_.isEmpty()) {
                    if (this.templateId_.isEmpty()) {
                        this.templateId_ = other.templateId_;
                        this.templateId_.makeImmutable();
                        this.bitField0_ |= 8;
                    } else {
                        ensureTemplateIdIsMutable();
                        this.templateId_.addAll(other.templateId_);
                    }
                    onChanged();
                }
                // Same share-then-copy-on-write rule as templateId, with bit 16 marking dspId.
                if (!other.dspId_.isEmpty()) {
                    if (this.dspId_.isEmpty()) {
                        this.dspId_ = other.dspId_;
                        this.dspId_.makeImmutable();
                        this.bitField0_ |= 16;
                    } else {
                        ensureDspIdIsMutable();
                        this.dspId_.addAll(other.dspId_);
                    }
                    onChanged();
                }
                if (!other.getAdSlotId().isEmpty()) {
                    this.adSlotId_ = other.adSlotId_;
                    this.bitField0_ |= 32;
                    onChanged();
                }
                if (other.getAppEvokeOptimization() != 0) {
                    setAppEvokeOptimization(other.getAppEvokeOptimization());
                }
                if (other.getRatio() != 0) {
                    setRatio(other.getRatio());
                }
                if (!other.getGyroscopeSensitivity().isEmpty()) {
                    this.gyroscopeSensitivity_ = other.gyroscopeSensitivity_;
                    this.bitField0_ |= 256;
                    onChanged();
                }
                if (other.getClickEnlargeValue() != 0) {
                    setClickEnlargeValue(other.getClickEnlargeValue());
                }
                if (other.getClickReduceValue() != 0) {
                    setClickReduceValue(other.getClickReduceValue());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // A null registry is rejected up front, even though this message declares no
                // extensions.
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = input.readTag();
                            // Tag 0 means end of input, and so does a group-end tag that
                            // parseUnknownField refuses. Any other unknown tag is kept as an
                            // unknown field.
                            if (readTag != 0) {
                                if (readTag == 8) {
                                    this.open_ = input.readBool();
                                    this.bitField0_ |= 1;
                                } else if (readTag == 18) {
                                    this.startTime_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                } else if (readTag == 26) {
                                    this.endTime_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 4;
                                } else if (readTag == 32) {
                                    long readInt64 = input.readInt64();
                                    ensureTemplateIdIsMutable();
                                    this.templateId_.addLong(readInt64);
                                } else if (readTag == 34) {
                                    // pushLimit confines reads to the declared payload length.
                                    // popLimit restores the outer limit, so a malformed length
                                    // cannot make the loop read past the field.
                                    int pushLimit = input.pushLimit(input.readRawVarint32());
                                    ensureTemplateIdIsMutable();
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.templateId_.addLong(input.readInt64());
                                    }
                                    input.popLimit(pushLimit);
                                } else if (readTag == 40) {
                                    int readInt32 = input.readInt32();
                                    ensureDspIdIsMutable();
                                    this.dspId_.addInt(readInt32);
                                } else if (readTag == 42) {
                                    int pushLimit2 = input.pushLimit(input.readRawVarint32());
                                    ensureDspIdIsMutable();
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.dspId_.addInt(input.readInt32());
                                    }
                                    input.popLimit(pushLimit2);
                                } else if (readTag == 50) {
                                    this.adSlotId_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 32;
                                } else if (readTag == 56) {
                                    this.appEvokeOptimization_ = input.readInt32();
                                    this.bitField0_ |= 64;
                                } else if (readTag == 160) {
                                    this.ratio_ = input.readInt32();
                                    this.bitField0_ |= 128;
                                } else if (readTag == 170) {
                                    this.gyroscopeSensitivity_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 256;
                                } else if (readTag == 176) {
                                    this.clickEnlargeValue_ = input.readInt32();
                                    this.bitField0_ |= 512;
                                } else if (readTag == 184) {
                                    this.clickReduceValue_ = input.readInt32();
                                    this.bitField0_ |= 1024;
                                } else if (!super.parseUnknownField(input, extensionRegistry, readTag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException exception) {
                            // Errors are unwrapped to their underlying IOException where there is
                            // one. The finally block still calls onChanged, so fields parsed
                            // before the failure stay in the builder.
                            throw exception.unwrapIOException();
                        }
                    }
                } finally {
                    onChanged();
                }
                return this;
            }
        }
    }
}
