package com.bririvan.sdk.common.proto;

import androidx.core.content.b_2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import util.TextUtil;

public final class Config {
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_Configuration_fieldAccessorTable;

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

    public static final class Configuration extends GeneratedMessage implements ConfigurationOrBuilder {
        public MapField<Integer, String> closeButtons_;
        public volatile Object version_ = "";
        public LazyStringArrayList installApps_ = LazyStringArrayList.emptyList();
        public volatile Object wxAppid_ = "";
        public LazyStringArrayList markets_ = LazyStringArrayList.emptyList();
        public byte memoizedIsInitialized = -1;
        public List<MediaOption> mediaOption_;
        public List<NewTargetOption> adConfigOption_;

        public static final class CloseButtonsDefaultEntryHolder {
            public static final MapEntry<Integer, String> defaultEntry = MapEntry.newDefaultInstance(Config.internal_static_dm_sdk_Configuration_CloseButtonsEntry_descriptor,
                    WireFormat.FieldType.INT32, 0, WireFormat.FieldType.STRING, "");
        }

        /**
         * Cached in memoizedSize, where -1 means not yet computed. The total must match exactly
         * what writeTo emits, field for field, or framed output will be misread.
         */
        public int getSerializedSize() {
            int cachedSize = memoizedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size;
            // An empty version is not written at all, so it adds nothing to the size. writeTo
            // applies the same test.
            if (!GeneratedMessage.isStringEmpty(version_)) {
                size = GeneratedMessage.computeStringSize(1, version_);
            } else {
                size = 0;
            }
            for (int i = 0; i < mediaOption_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(9, mediaOption_.get(i));
            }
            int installAppsDataSize = 0;
            for (int i = 0; i < installApps_.size(); i++) {
                // getRaw is used so that elements not yet converted from bytes are sized without
                // decoding them.
                installAppsDataSize += GeneratedMessage.computeStringSizeNoTag(installApps_.getRaw(i));
            }
            // Adds one byte per install-app element for the tag of field 12. Field numbers below
            // 16 encode their tag in a single byte. For example, three apps of 5, 7 and 9 bytes
            // add 3 length bytes, 21 data bytes and 3 tag bytes, 27 in all.
            size = size + installAppsDataSize + getInstallAppsList().size();
            // Each map entry is sized as a separate key/value message under field 13, built from
            // the shared default entry. This mirrors serializeIntegerMapTo in writeTo.
            for (Map.Entry<Integer, String> entry : internalGetCloseButtons().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(13,
                        CloseButtonsDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey())
                        .setValue(entry.getValue()).build());
            }
            if (!GeneratedMessage.isStringEmpty(wxAppid_)) {
                size += GeneratedMessage.computeStringSize(14, wxAppid_);
            }
            for (int i = 0; i < adConfigOption_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(20, adConfigOption_.get(i));
            }
            int marketsDataSize = 0;
            for (int i = 0; i < markets_.size(); i++) {
                marketsDataSize += GeneratedMessage.computeStringSizeNoTag(markets_.getRaw(i));
            }
            // field 21 uses a two-byte tag per element
            return memoizedSize = getMarketsList().size() * 2 + (size + marketsDataSize)
                    + getUnknownFields().getSerializedSize();
        }

        /**
         * The field holds either a String or the raw ByteString it was parsed from. The first read
         * decodes it as UTF-8 and stores the String back, so later reads skip the decoding.
         */
        @Override
        public String getVersion() {
            Object ref = this.version_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.version_ = s;
            return s;
        }

        /**
         * The reverse of getVersion: a String is encoded once, and the bytes replace it for later
         * byte reads.
         */
        @Override
        public ByteString getVersionBytes() {
            Object ref = this.version_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.version_ = bytes;
                return bytes;
            }
            return (ByteString) ref;
        }

        /**
         * Same lazy String/ByteString swap as getVersion, applied to wxAppid_.
         */
        @Override
        public String getWxAppid() {
            Object ref = this.wxAppid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.wxAppid_ = s;
            return s;
        }

        @Override
        public ByteString getWxAppidBytes() {
            Object ref = this.wxAppid_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.wxAppid_ = bytes;
                return bytes;
            }
            return (ByteString) ref;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not yet computed. A real hash of 0 is
         * therefore recomputed on every call, but the result is unchanged.
         */
        @Override
        public int hashCode() {
            int cachedHash = memoizedHashCode;
            if (cachedHash != 0) {
                return cachedHash;
            }
            // The seed comes from the message descriptor, so messages of other types with equal
            // field values still hash differently.
            int seed = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
            // version and wxAppid are always mixed in, even when empty. Repeated and map fields
            // take part only when they are non-empty.
            int hash = getVersion().hashCode() + seed;
            // b_2.b mixes the field number into the running hash
            if (getMediaOptionCount() > 0) {
                int mixed = b_2.b(hash, 37, 9, 53);
                hash = getMediaOptionList().hashCode() + mixed;
            }
            if (getInstallAppsCount() > 0) {
                int mixed = b_2.b(hash, 37, 12, 53);
                hash = getInstallAppsList().hashCode() + mixed;
            }
            if (!internalGetCloseButtons().getMap().isEmpty()) {
                int mixed = b_2.b(hash, 37, 13, 53);
                hash = internalGetCloseButtons().hashCode() + mixed;
            }
            int mixed = b_2.b(hash, 37, 14, 53);
            int result = getWxAppid().hashCode() + mixed;
            if (getAdConfigOptionCount() > 0) {
                int mixedOption = b_2.b(result, 37, 20, 53);
                result = getAdConfigOptionList().hashCode() + mixedOption;
            }
            if (getMarketsCount() > 0) {
                int mixedMarkets = b_2.b(result, 37, 21, 53);
                result = getMarketsList().hashCode() + mixedMarkets;
            }
            // Unknown fields are mixed in last, so two messages differing only in unrecognised
            // data hash differently.
            return memoizedHashCode = result * 29 + getUnknownFields().hashCode();
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Config.internal_static_dm_sdk_Configuration_fieldAccessorTable.ensureFieldAccessorsInitialized(Configuration.class,
                    Configuration.Builder.class);
        }

        /**
         * Field 13, closeButtons, is the only map field. Any other number is rejected with a
         * RuntimeException naming it.
         */
        public MapFieldReflectionAccessor internalGetMapFieldReflection(int fieldNumber) {
            if (fieldNumber != 13) {
                throw new RuntimeException(TextUtil.appendNumber(fieldNumber, "Invalid map field number: "));
            }
            return internalGetCloseButtons();
        }

        /**
         * The message has no required fields, so the check always ends in true. The byte caches
         * that result: -1 means unchecked, 1 means initialized and 0 means not initialized.
         */
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Fields are written in ascending field-number order, with unknown fields last. Sizes must
         * agree with getSerializedSize.
         */
        public void writeTo(CodedOutputStream stream) throws IOException {
            if (!GeneratedMessage.isStringEmpty(version_)) {
                GeneratedMessage.writeString(stream, 1, version_);
            }
            for (int i = 0; i < mediaOption_.size(); i++) {
                stream.writeMessage(9, mediaOption_.get(i));
            }
            for (int i = 0; i < installApps_.size(); i++) {
                GeneratedMessage.writeString(stream, 12, installApps_.getRaw(i));
            }
            // Each closeButtons entry is written as its own field-13 message. An empty map writes
            // nothing.
            GeneratedMessage.serializeIntegerMapTo(stream, internalGetCloseButtons(),
                    CloseButtonsDefaultEntryHolder.defaultEntry, 13);
            if (!GeneratedMessage.isStringEmpty(wxAppid_)) {
                GeneratedMessage.writeString(stream, 14, wxAppid_);
            }
            for (int i = 0; i < adConfigOption_.size(); i++) {
                stream.writeMessage(20, adConfigOption_.get(i));
            }
            for (int i = 0; i < markets_.size(); i++) {
                GeneratedMessage.writeString(stream, 21, markets_.getRaw(i));
            }
            getUnknownFields().writeTo(stream);
        }

        /**
         * A field may live either in its plain list or in its RepeatedFieldBuilder. Once the field
         * builder exists, every change to that field must go through it.
         */
        public static final class Builder extends GeneratedMessage.Builder<Configuration.Builder>
                implements ConfigurationOrBuilder {
            public RepeatedFieldBuilder<NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> adConfigOptionBuilder_;
            public int bitField0_;
            public MapField<Integer, String> closeButtons_;
            public RepeatedFieldBuilder<MediaOption, MediaOption.Builder, MediaOptionOrBuilder> mediaOptionBuilder_;
            public Object version_ = "";
            public List<MediaOption> mediaOption_;
            public LazyStringArrayList installApps_;
            public Object wxAppid_;
            public List<NewTargetOption> adConfigOption_;
            public LazyStringArrayList markets_;

            /**
             * The null check here covers only the plain-list path. With a field builder present,
             * addMessage receives the option directly.
             */
            public Configuration.Builder addAdConfigOption(NewTargetOption option) {
                RepeatedFieldBuilder<NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> fieldBuilder = this.adConfigOptionBuilder_;
                if (fieldBuilder == null) {
                    if (option == null) {
                        throw new NullPointerException();
                    }
                    // The list may be a shared empty or immutable list, so a mutable copy is
                    // ensured before adding. onChanged then notifies any parent builder.
                    ensureAdConfigOptionIsMutable();
                    adConfigOption_.add(option);
                    onChanged();
                    return this;
                }
                fieldBuilder.addMessage(option);
                return this;
            }

            /**
             * Adds a default-valued element and returns its builder. Edits made through that
             * builder show up in this message.
             */
            public NewTargetOption.Builder addAdConfigOptionBuilder() {
                return (NewTargetOption.Builder) getAdConfigOptionFieldBuilder()
                        .addBuilder(NewTargetOption.getDefaultInstance());
            }

            public Configuration.Builder addMediaOption(MediaOption option) {
                RepeatedFieldBuilder<MediaOption, MediaOption.Builder, MediaOptionOrBuilder> fieldBuilder = this.mediaOptionBuilder_;
                if (fieldBuilder == null) {
                    if (option == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaOptionIsMutable();
                    mediaOption_.add(option);
                    onChanged();
                    return this;
                }
                fieldBuilder.addMessage(option);
                return this;
            }

            public MediaOption.Builder addMediaOptionBuilder() {
                return (MediaOption.Builder) getMediaOptionFieldBuilder().addBuilder(MediaOption.getDefaultInstance());
            }

            public Configuration.Builder setAdConfigOption(int index, NewTargetOption option) {
                RepeatedFieldBuilder<NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> fieldBuilder = this.adConfigOptionBuilder_;
                if (fieldBuilder == null) {
                    if (option == null) {
                        throw new NullPointerException();
                    }
                    ensureAdConfigOptionIsMutable();
                    adConfigOption_.set(index, option);
                    onChanged();
                    return this;
                }
                fieldBuilder.setMessage(index, option);
                return this;
            }

            public Configuration.Builder setMediaOption(int index, MediaOption option) {
                RepeatedFieldBuilder<MediaOption, MediaOption.Builder, MediaOptionOrBuilder> fieldBuilder = this.mediaOptionBuilder_;
                if (fieldBuilder == null) {
                    if (option == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaOptionIsMutable();
                    mediaOption_.set(index, option);
                    onChanged();
                    return this;
                }
                fieldBuilder.setMessage(index, option);
                return this;
            }

            /**
             * The list is frozen before it is returned, so callers cannot change the builder's
             * contents through it.
             */
            @Override
            public ProtocolStringList getInstallAppsList() {
                installApps_.makeImmutable();
                return installApps_;
            }

            @Override
            public ProtocolStringList getMarketsList() {
                markets_.makeImmutable();
                return markets_;
            }

            private Builder() {
                mediaOption_ = Collections.emptyList();
                installApps_ = LazyStringArrayList.emptyList();
                wxAppid_ = "";
                adConfigOption_ = Collections.emptyList();
                markets_ = LazyStringArrayList.emptyList();
            }

            @Override
            public Configuration build() {
                // buildPartial does the work. The initialization check then only guards the
                // result, and it never fails for this message.
                Configuration configuration = buildPartial();
                if (!configuration.isInitialized()) {
                    throw GeneratedMessage.Builder.newUninitializedMessageException(configuration);
                }
                return configuration;
            }

            @Override
            public Configuration buildPartial() {
                // The repeated fields are moved over first. Singular fields are copied only if any
                // presence bit is set in bitField0_.
                Configuration configuration = new Configuration(this);
                buildPartialRepeatedFields(configuration);
                if (bitField0_ != 0) {
                    buildPartial0(configuration);
                }
                // onBuilt is called after the message is fully assembled.
                onBuilt();
                return configuration;
            }

            @Override
            public Configuration getDefaultInstanceForType() {
                return Configuration.getDefaultInstance();
            }

            public NewTargetOption.Builder addAdConfigOptionBuilder(int index) {
                return (NewTargetOption.Builder) getAdConfigOptionFieldBuilder()
                        .addBuilder(index, NewTargetOption.getDefaultInstance());
            }

            public MediaOption.Builder addMediaOptionBuilder(int index) {
                return (MediaOption.Builder) getMediaOptionFieldBuilder()
                        .addBuilder(index, MediaOption.getDefaultInstance());
            }

            /**
             * Each field is reset to the same state a newly constructed builder starts with.
             */
            @Override
            public Configuration.Builder clear() {
                super.clear();
                bitField0_ = 0;
                version_ = "";
                RepeatedFieldBuilder<MediaOption, MediaOption.Builder, MediaOptionOrBuilder> mediaFieldBuilder = this.mediaOptionBuilder_;
                if (mediaFieldBuilder == null) {
                    mediaOption_ = Collections.emptyList();
                } else {
                    // When a field builder owns the elements, the plain list is set to null and
                    // the builder is cleared. This keeps a single owner for the field.
                    mediaOption_ = null;
                    mediaFieldBuilder.clear();
                }
                // Clears the bit paired with mediaOption_ after that list has been reset.
                bitField0_ &= ~2;
                installApps_ = LazyStringArrayList.emptyList();
                internalGetMutableCloseButtons().clear();
                wxAppid_ = "";
                RepeatedFieldBuilder<NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> adConfigFieldBuilder = this.adConfigOptionBuilder_;
                if (adConfigFieldBuilder == null) {
                    adConfigOption_ = Collections.emptyList();
                } else {
                    adConfigOption_ = null;
                    adConfigFieldBuilder.clear();
                }
                // Clears the bit paired with adConfigOption_ after that list has been reset.
                bitField0_ &= ~0x20;
                markets_ = LazyStringArrayList.emptyList();
                return this;
            }

            /**
             * Inserts at the given index. An index outside 0..size makes the list or field builder
             * throw.
             */
            public Configuration.Builder addAdConfigOption(int index, NewTargetOption option) {
                RepeatedFieldBuilder<NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> fieldBuilder = this.adConfigOptionBuilder_;
                if (fieldBuilder == null) {
                    if (option == null) {
                        throw new NullPointerException();
                    }
                    ensureAdConfigOptionIsMutable();
                    adConfigOption_.add(index, option);
                    onChanged();
                    return this;
                }
                fieldBuilder.addMessage(index, option);
                return this;
            }

            public Configuration.Builder addMediaOption(int index, MediaOption option) {
                RepeatedFieldBuilder<MediaOption, MediaOption.Builder, MediaOptionOrBuilder> fieldBuilder = this.mediaOptionBuilder_;
                if (fieldBuilder == null) {
                    if (option == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaOptionIsMutable();
                    mediaOption_.add(index, option);
                    onChanged();
                    return this;
                }
                fieldBuilder.addMessage(index, option);
                return this;
            }

            /**
             * Merging from another Configuration takes the typed path. Any other message goes
             * through the generic reflective merge.
             */
            @Override
            public Configuration.Builder mergeFrom(Message message) {
                if (message instanceof Configuration) {
                    return mergeFrom((Configuration) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * The given builder is built immediately, so later edits to it do not affect this
             * element. A null builder fails on build().
             */
            public Configuration.Builder setAdConfigOption(int index, NewTargetOption.Builder builder) {
                RepeatedFieldBuilder<NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> fieldBuilder = this.adConfigOptionBuilder_;
                if (fieldBuilder == null) {
                    ensureAdConfigOptionIsMutable();
                    adConfigOption_.set(index, builder.build());
                    onChanged();
                    return this;
                }
                fieldBuilder.setMessage(index, builder.build());
                return this;
            }

            public Configuration.Builder setMediaOption(int index, MediaOption.Builder builder) {
                RepeatedFieldBuilder<MediaOption, MediaOption.Builder, MediaOptionOrBuilder> fieldBuilder = this.mediaOptionBuilder_;
                if (fieldBuilder == null) {
                    ensureMediaOptionIsMutable();
                    mediaOption_.set(index, builder.build());
                    onChanged();
                    return this;
                }
                fieldBuilder.setMessage(index, builder.build());
                return this;
            }

            /**
             * The parent is informed of changes through onChanged, so a nested builder keeps its
             * enclosing builder up to date.
             */
            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
                mediaOption_ = Collections.emptyList();
                installApps_ = LazyStringArrayList.emptyList();
                wxAppid_ = "";
                adConfigOption_ = Collections.emptyList();
                markets_ = LazyStringArrayList.emptyList();
            }
        }
    }
}
