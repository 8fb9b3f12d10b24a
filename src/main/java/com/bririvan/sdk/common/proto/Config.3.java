package com.bririvan.sdk.common.proto;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.List;

public final class Config {
    public static final Descriptors.Descriptor internal_static_dm_sdk_NewTargetOption_descriptor;
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_NewTargetOption_fieldAccessorTable;

    public interface MediaOptionOrBuilder extends MessageOrBuilder {
        String getAdpId();

        ByteString getAdpIdBytes();

        String getAdpName();

        ByteString getAdpNameBytes();

        MediaOption.AwardCallbackType getAwardCbType();

        int getAwardCbTypeValue();

        String getAwardCbUrl();

        ByteString getAwardCbUrlBytes();

        boolean getPlaySounds();

        MediaOption.RenderType getRenderType();

        int getRenderTypeValue();

        long getTagId(int index);

        int getTagIdCount();

        List<Long> getTagIdList();

        long getTemplateId();
    }

    public static final class NewTargetOption extends GeneratedMessage implements NewTargetOptionOrBuilder {
        public boolean open_ = false;
        public volatile Object startTime_ = "";
        public volatile Object endTime_ = "";
        public Internal.LongList templateId_ = GeneratedMessage.emptyLongList();
        public Internal.IntList dspId_ = GeneratedMessage.emptyIntList();
        public volatile Object adSlotId_ = "";
        public int appEvokeOptimization_ = 0;
        public int ratio_ = 0;
        public volatile Object gyroscopeSensitivity_ = "";
        public int clickEnlargeValue_ = 0;
        public int clickReduceValue_ = 0;

        public static final class Builder extends GeneratedMessage.Builder<NewTargetOption.Builder> implements NewTargetOptionOrBuilder {
            public int appEvokeOptimization_;
            public int bitField0_;
            public int clickEnlargeValue_;
            public int clickReduceValue_;
            public boolean open_;
            public int ratio_;
            public Object startTime_ = "";
            public Object endTime_ = "";
            public Internal.LongList templateId_ = NewTargetOption.initialTemplateIdList();
            public Internal.IntList dspId_ = NewTargetOption.initialDspIdList();
            public Object adSlotId_ = "";
            public Object gyroscopeSensitivity_ = "";

            private void buildPartial0(NewTargetOption option) {
                // Each bit of bitField0_ records one field set on this builder; only those fields
                // are copied, so the message keeps its own defaults for the rest. Bits run 1 open,
                // 2 startTime, 4 endTime, 8 templateId, 16 dspId, 32 adSlotId, 64
                // appEvokeOptimization, 128 ratio, 256 gyroscopeSensitivity, 512
                // clickEnlargeValue, 1024 clickReduceValue.
                int bits = this.bitField0_;
                if ((bits & 1) != 0) {
                    option.open_ = this.open_;
                }
                if ((bits & 2) != 0) {
                    option.startTime_ = this.startTime_;
                }
                if ((bits & 4) != 0) {
                    option.endTime_ = this.endTime_;
                }
                if ((bits & 8) != 0) {
                    // The list is frozen before the message takes it, so the built message and
                    // this builder share one list that neither can change; the next edit on the
                    // builder copies it first.
                    this.templateId_.makeImmutable();
                    option.templateId_ = this.templateId_;
                }
                if ((bits & 16) != 0) {
                    // Frozen for the same reason as templateId_: the message and the builder share
                    // this list after the build.
                    this.dspId_.makeImmutable();
                    option.dspId_ = this.dspId_;
                }
                if ((bits & 32) != 0) {
                    option.adSlotId_ = this.adSlotId_;
                }
                if ((bits & 64) != 0) {
                    option.appEvokeOptimization_ = this.appEvokeOptimization_;
                }
                if ((bits & 128) != 0) {
                    option.ratio_ = this.ratio_;
                }
                if ((bits & 256) != 0) {
                    option.gyroscopeSensitivity_ = this.gyroscopeSensitivity_;
                }
                if ((bits & 512) != 0) {
                    option.clickEnlargeValue_ = this.clickEnlargeValue_;
                }
                if ((bits & 1024) != 0) {
                    option.clickReduceValue_ = this.clickReduceValue_;
                }
            }

            /**
             * Copy-on-write: a frozen list, whether shared with a built message, handed out by
             * getDspIdList or the shared empty default, is replaced by a mutable copy before any
             * edit. It also sets bit 16, so even an edit that adds nothing marks the field as set.
             */
            private void ensureDspIdIsMutable() {
                if (!this.dspId_.isModifiable()) {
                    this.dspId_ = (Internal.IntList) NewTargetOption.mutableDspIdCopy(this.dspId_);
                }
                this.bitField0_ |= 16;
            }

            /**
             * Copy-on-write for templateId_, like ensureDspIdIsMutable; sets bit 8.
             */
            private void ensureTemplateIdIsMutable() {
                if (!this.templateId_.isModifiable()) {
                    this.templateId_ = (Internal.LongList) NewTargetOption.mutableTemplateIdCopy(this.templateId_);
                }
                this.bitField0_ |= 8;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Config.internal_static_dm_sdk_NewTargetOption_descriptor;
            }

            /**
             * Adds every element of the iterable in order. The list is made mutable first, because
             * addAll writes straight into it.
             */
            public NewTargetOption.Builder addAllDspId(Iterable<? extends Integer> iterable) {
                ensureDspIdIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.dspId_);
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            /**
             * Adds every element of the iterable to templateId_ in order, after making the list
             * mutable.
             */
            public NewTargetOption.Builder addAllTemplateId(Iterable<? extends Long> iterable) {
                ensureTemplateIdIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.templateId_);
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder addDspId(int value) {
                ensureDspIdIsMutable();
                this.dspId_.addInt(value);
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder addTemplateId(long value) {
                ensureTemplateIdIsMutable();
                this.templateId_.addLong(value);
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearAdSlotId() {
                this.adSlotId_ = NewTargetOption.getDefaultInstance().getAdSlotId();
                // -33 is ~32, so this clears only the adSlotId bit and leaves all other set-field
                // bits alone.
                this.bitField0_ &= -33;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearAppEvokeOptimization() {
                // -65 is ~64, which clears only the appEvokeOptimization bit.
                this.bitField0_ &= -65;
                this.appEvokeOptimization_ = 0;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearClickEnlargeValue() {
                // -513 is ~512, which clears only the clickEnlargeValue bit.
                this.bitField0_ &= -513;
                this.clickEnlargeValue_ = 0;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearClickReduceValue() {
                // -1025 is ~1024, which clears only the clickReduceValue bit.
                this.bitField0_ &= -1025;
                this.clickReduceValue_ = 0;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearDspId() {
                // Switches to the shared empty list instead of clearing the current one in place,
                // because that list may already belong to a built message.
                this.dspId_ = NewTargetOption.emptyDspIdList();
                // -17 is ~16, which clears only the dspId bit.
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearEndTime() {
                this.endTime_ = NewTargetOption.getDefaultInstance().getEndTime();
                // -5 is ~4, which clears only the endTime bit.
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearGyroscopeSensitivity() {
                this.gyroscopeSensitivity_ = NewTargetOption.getDefaultInstance().getGyroscopeSensitivity();
                // -257 is ~256, which clears only the gyroscopeSensitivity bit.
                this.bitField0_ &= -257;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearOpen() {
                // -2 is ~1, which clears only the open bit.
                this.bitField0_ &= -2;
                this.open_ = false;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearRatio() {
                // -129 is ~128, which clears only the ratio bit.
                this.bitField0_ &= -129;
                this.ratio_ = 0;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearStartTime() {
                this.startTime_ = NewTargetOption.getDefaultInstance().getStartTime();
                // -3 is ~2, which clears only the startTime bit.
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder clearTemplateId() {
                // Switches to the shared empty list rather than clearing in place; -9 below is ~8,
                // which clears the templateId bit.
                this.templateId_ = NewTargetOption.emptyTemplateIdList();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            @Override
            public String getAdSlotId() {
                // The field holds either a String or a ByteString. The first String read decodes
                // the UTF-8 bytes once and caches the String, so later reads skip the decoding.
                Object obj = this.adSlotId_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.adSlotId_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getAdSlotIdBytes() {
                // Works the other way round from getAdSlotId: the String is encoded once and the
                // ByteString is cached.
                Object obj = this.adSlotId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.adSlotId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public int getAppEvokeOptimization() {
                return this.appEvokeOptimization_;
            }

            @Override
            public int getClickEnlargeValue() {
                return this.clickEnlargeValue_;
            }

            @Override
            public int getClickReduceValue() {
                return this.clickReduceValue_;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Config.internal_static_dm_sdk_NewTargetOption_descriptor;
            }

            @Override
            public int getDspId(int index) {
                return this.dspId_.getInt(index);
            }

            @Override
            public int getDspIdCount() {
                return this.dspId_.size();
            }

            @Override
            public List<Integer> getDspIdList() {
                // The list is frozen before it goes to the caller, so the caller cannot change
                // builder state through it. A later addDspId or setDspId therefore works on a
                // fresh copy, and a list returned earlier no longer tracks the builder.
                this.dspId_.makeImmutable();
                return this.dspId_;
            }

            @Override
            public String getEndTime() {
                // Decodes once and caches, like getAdSlotId.
                Object obj = this.endTime_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.endTime_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getEndTimeBytes() {
                // Encodes once and caches, like getAdSlotIdBytes.
                Object obj = this.endTime_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.endTime_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public String getGyroscopeSensitivity() {
                // Decodes once and caches, like getAdSlotId.
                Object obj = this.gyroscopeSensitivity_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.gyroscopeSensitivity_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getGyroscopeSensitivityBytes() {
                // Encodes once and caches, like getAdSlotIdBytes.
                Object obj = this.gyroscopeSensitivity_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.gyroscopeSensitivity_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public boolean getOpen() {
                return this.open_;
            }

            @Override
            public int getRatio() {
                return this.ratio_;
            }

            @Override
            public String getStartTime() {
                // Decodes once and caches, like getAdSlotId.
                Object obj = this.startTime_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.startTime_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            @Override
            public ByteString getStartTimeBytes() {
                // Encodes once and caches, like getAdSlotIdBytes.
                Object obj = this.startTime_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.startTime_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            @Override
            public long getTemplateId(int index) {
                return this.templateId_.getLong(index);
            }

            @Override
            public int getTemplateIdCount() {
                return this.templateId_.size();
            }

            @Override
            public List<Long> getTemplateIdList() {
                // Freezes the list before returning it, like getDspIdList, so later edits go to a
                // fresh copy.
                this.templateId_.makeImmutable();
                return this.templateId_;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Config.internal_static_dm_sdk_NewTargetOption_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        NewTargetOption.class, NewTargetOption.Builder.class);
            }

            /**
             * Always true, because this message declares no required fields that could be missing.
             */
            public final boolean isInitialized() {
                return true;
            }

            public NewTargetOption.Builder setAdSlotId(String str) {
                // getClass() serves as the null check: a null argument throws NullPointerException
                // before any builder state changes.
                str.getClass();
                this.adSlotId_ = str;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setAdSlotIdBytes(ByteString byteString) {
                byteString.getClass();
                // The bytes are checked before they are stored, so a value that fails the check
                // leaves the field and its bit unchanged.
                NewTargetOption.checkAdSlotIdBytes(byteString);
                this.adSlotId_ = byteString;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setAppEvokeOptimization(int value) {
                this.appEvokeOptimization_ = value;
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setClickEnlargeValue(int value) {
                this.clickEnlargeValue_ = value;
                this.bitField0_ |= 512;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setClickReduceValue(int value) {
                this.clickReduceValue_ = value;
                this.bitField0_ |= 1024;
                onChanged();
                return this;
            }

            /**
             * index must already exist in the list; setInt replaces an element and never grows the
             * list.
             */
            public NewTargetOption.Builder setDspId(int index, int value) {
                ensureDspIdIsMutable();
                this.dspId_.setInt(index, value);
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setEndTime(String str) {
                str.getClass();
                this.endTime_ = str;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setEndTimeBytes(ByteString byteString) {
                byteString.getClass();
                NewTargetOption.checkEndTimeBytes(byteString);
                this.endTime_ = byteString;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setGyroscopeSensitivity(String str) {
                str.getClass();
                this.gyroscopeSensitivity_ = str;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setGyroscopeSensitivityBytes(ByteString byteString) {
                byteString.getClass();
                NewTargetOption.checkGyroscopeSensitivityBytes(byteString);
                this.gyroscopeSensitivity_ = byteString;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setOpen(boolean open) {
                this.open_ = open;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setRatio(int value) {
                this.ratio_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setStartTime(String str) {
                str.getClass();
                this.startTime_ = str;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public NewTargetOption.Builder setStartTimeBytes(ByteString byteString) {
                byteString.getClass();
                NewTargetOption.checkStartTimeBytes(byteString);
                this.startTime_ = byteString;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            /**
             * index must already exist in the list; setLong replaces an element and never grows
             * the list.
             */
            public NewTargetOption.Builder setTemplateId(int index, long value) {
                ensureTemplateIdIsMutable();
                this.templateId_.setLong(index, value);
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }
        }
    }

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

    public static final class MediaOption extends GeneratedMessage implements MediaOptionOrBuilder {
        /**
         * These are wire field numbers, not positions. Changing one breaks compatibility with data
         * that is already encoded.
         */
        public static final int ADP_ID_FIELD_NUMBER = 4;
        public static final int ADP_NAME_FIELD_NUMBER = 5;
        public static final int AWARD_CB_TYPE_FIELD_NUMBER = 9;
        public static final int AWARD_CB_URL_FIELD_NUMBER = 10;
        public static final int PLAY_SOUNDS_FIELD_NUMBER = 7;
        public static final int RENDER_TYPE_FIELD_NUMBER = 1;
        public static final int TAG_ID_FIELD_NUMBER = 3;
        public static final int TEMPLATE_ID_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0L;
        public static final MediaOption DEFAULT_INSTANCE;
        public static final Parser<MediaOption> PARSER;
        public int renderType_ = 0;
        public long templateId_ = 0L;
        public Internal.LongList tagId_ = GeneratedMessage.emptyLongList();
        /**
         * -1 means the packed size of tagId_ has not been computed yet.
         */
        public int tagIdMemoizedSerializedSize = -1;
        public volatile Object adpId_ = "";
        public volatile Object adpName_ = "";
        public boolean playSounds_ = false;
        public int awardCbType_ = 0;
        public volatile Object awardCbUrl_ = "";
        /**
         * -1 means not yet computed; the result is cached after the first isInitialized check.
         */
        public byte memoizedIsInitialized = -1;

        static {
            // Fails class loading early if the protobuf runtime does not match the 4.27.1 gencode
            // this class expects.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "",
                    MediaOption.class.getName());
            DEFAULT_INSTANCE = new MediaOption();
            PARSER = new AbstractParser<MediaOption>() {
                @Override
                public MediaOption parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                        throws InvalidProtocolBufferException {
                    // Any parse failure carries the fields read so far through
                    // setUnfinishedMessage, so callers can inspect partial data. Every error type
                    // is wrapped as InvalidProtocolBufferException.
                    MediaOption.Builder builder = MediaOption.newBuilder();
                    try {
                        // This block never runs. It only lets the IOException catch below compile,
                        // since Java rejects a catch for a checked exception that the try body
                        // cannot throw.
                        if (false) {
                            throw (IOException) null;
                        }
                        builder.mergeFrom(stream, lite);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial, not build, so parsePartialFrom itself never rejects a message
                    // for missing required fields.
                    return builder.buildPartial();
                }
            };
        }

        public static MediaOption.Builder newBuilder() {
            // Each call starts a new builder from the shared default instance; the default itself
            // is never changed.
            return DEFAULT_INSTANCE.toBuilder();
        }
    }
}
