package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class Config {
    public static final Descriptors.Descriptor
            internal_static_dm_sdk_ConfigEffectiveInfo_descriptor;
    public static final
    GeneratedMessage.FieldAccessorTable
            internal_static_dm_sdk_ConfigEffectiveInfo_fieldAccessorTable;

    public interface
    NewTargetOptionOrBuilder extends
            MessageOrBuilder {

        String getAdSlotId();

        ByteString
        getAdSlotIdBytes();

        List<Integer> getDspIdList();

        int getDspIdCount();

        int getDspId(int index);

        boolean getOpen();

        String getStartTime();

        ByteString
        getStartTimeBytes();

        String getEndTime();

        ByteString
        getEndTimeBytes();

        String getGyroscopeSensitivity();

        ByteString
        getGyroscopeSensitivityBytes();

        List<Long> getTemplateIdList();

        int getTemplateIdCount();

        long getTemplateId(int index);

        int getRatio();

        int getClickEnlargeValue();

        int getClickReduceValue();

        int getAppEvokeOptimization();
    }

    public interface
    MediaOptionOrBuilder extends
            MessageOrBuilder {

        String getAdpId();

        ByteString
        getAdpIdBytes();

        String getAdpName();

        ByteString
        getAdpNameBytes();

        List<Long> getTagIdList();

        int getTagIdCount();

        long getTagId(int index);

        long getTemplateId();

        boolean getPlaySounds();

        int getRenderTypeValue();

        MediaOption.RenderType getRenderType();

        int getAwardCbTypeValue();

        MediaOption.AwardCallbackType getAwardCbType();

        String getAwardCbUrl();

        ByteString
        getAwardCbUrlBytes();
    }

    public interface ConfigurationOrBuilder extends
            MessageOrBuilder {

        List<MediaOption>
        getMediaOptionList();

        MediaOption getMediaOption(int index);

        int getMediaOptionCount();

        List<? extends MediaOptionOrBuilder>
        getMediaOptionOrBuilderList();

        MediaOptionOrBuilder getMediaOptionOrBuilder(
                int index);

        String getVersion();

        ByteString
        getVersionBytes();

        List<String>
        getMarketsList();

        int getMarketsCount();

        String getMarkets(int index);

        ByteString
        getMarketsBytes(int index);

        List<String>
        getInstallAppsList();

        int getInstallAppsCount();

        String getInstallApps(int index);

        ByteString
        getInstallAppsBytes(int index);

        List<NewTargetOption>
        getAdConfigOptionList();

        NewTargetOption getAdConfigOption(int index);

        int getAdConfigOptionCount();

        List<? extends NewTargetOptionOrBuilder>
        getAdConfigOptionOrBuilderList();

        NewTargetOptionOrBuilder getAdConfigOptionOrBuilder(
                int index);

        int getCloseButtonsCount();

        boolean containsCloseButtons(
                int key);

        /**
         * Use {@link #getCloseButtonsMap()} instead.
         */
        @Deprecated
        Map<Integer, String>
        getCloseButtons();

        Map<Integer, String>
        getCloseButtonsMap();

        String getCloseButtonsOrDefault(
                int key,
                String defaultValue);

        String getCloseButtonsOrThrow(
                int key);

        String getWxAppid();

        ByteString
        getWxAppidBytes();
    }

    public static final class ConfigEffectiveInfo extends
            GeneratedMessage implements
            ConfigEffectiveInfoOrBuilder {
        public static final long serialVersionUID = 0L;

        static {
            // Checks at class load that the protobuf runtime can run code generated for 4.27.1 in
            // the public domain, and fails there rather than at first use.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 27,
                    /* patch= */ 1,
                    /* suffix= */ "",
                    ConfigEffectiveInfo.class.getName());
        }

        private ConfigEffectiveInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        public ConfigEffectiveInfo() {
            configVersion_ = "";
        }

        public static final int CONFIG_VERSION_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a UTF-8 ByteString. The getters below swap it for the other
         * form on first use, so repeated calls do not convert again. Volatile so that swap is seen
         * by other threads reading the same message.
         */
        public volatile Object configVersion_ = "";

        public static final int EFFECTIVE_TIME_FIELD_NUMBER = 2;
        public long effectiveTime_ = 0L;

        public byte memoizedIsInitialized = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 rules: an empty string and zero are defaults and are not written at all, so a
            // message with both fields at default serializes to zero bytes apart from unknown
            // fields.
            if (!GeneratedMessage.isStringEmpty(configVersion_)) {
                GeneratedMessage.writeString(output, 1, configVersion_);
            }
            if (effectiveTime_ != 0L) {
                output.writeInt64(2, effectiveTime_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {

            // memoizedSize starts at -1, meaning not yet computed. The message does not change
            // after it is built, so the first result is cached and returned from then on.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!GeneratedMessage.isStringEmpty(configVersion_)) {
                size += GeneratedMessage.computeStringSize(1, configVersion_);
            }
            if (effectiveTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, effectiveTime_);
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
            // A non-ConfigEffectiveInfo is passed to the generic comparison rather than rejected
            // here.
            if (!(obj instanceof ConfigEffectiveInfo)) {
                return super.equals(obj);
            }
            ConfigEffectiveInfo other = (ConfigEffectiveInfo) obj;

            if (!getConfigVersion()
                    .equals(other.getConfigVersion())) return false;
            if (getEffectiveTime()
                    != other.getEffectiveTime()) return false;
            // Unknown fields count, so two messages with the same known fields but different
            // unknown data are not equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A cached hash of 0 is taken to mean not computed, so a message whose hash really is
            // 0 is recomputed on every call, with the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // Each field number is mixed in before its value, so equal values in different fields
            // give different hashes.
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CONFIG_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getConfigVersion().hashCode();
            hash = (37 * hash) + EFFECTIVE_TIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getEffectiveTime());
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConfigEffectiveInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ConfigEffectiveInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static ConfigEffectiveInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ConfigEffectiveInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ConfigEffectiveInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so an empty builder is enough. Any other
            // message is merged into a new builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public String getConfigVersion() {
            Object ref = configVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // Only a ByteString can be here besides a String, so the cast does not fail. The
                // decoded string replaces the bytes so later calls return it directly.
                ByteString bs = (ByteString) ref;
                String converted = bs.toStringUtf8();
                configVersion_ = converted;
                return converted;
            }
        }

        @Override
        public ByteString
        getConfigVersionBytes() {
            Object ref = configVersion_;
            if (ref instanceof String) {
                // The encoded bytes replace the string so serialization and later calls reuse them
                // instead of encoding again.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                configVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public long getEffectiveTime() {
            return effectiveTime_;
        }

        @Override
        public Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ConfigEffectiveInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Config.internal_static_dm_sdk_ConfigEffectiveInfo_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Config.internal_static_dm_sdk_ConfigEffectiveInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ConfigEffectiveInfo.class, Builder.class);
        }

        public static final ConfigEffectiveInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ConfigEffectiveInfo();
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not checked yet, 1 means initialized, and 0 means not initialized. This
            // message has no required fields, so the check always ends with 1.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                ConfigEffectiveInfoOrBuilder {
            /**
             * Bit 0x1 marks configVersion_ as set and bit 0x2 marks effectiveTime_. Only fields
             * with their bit set are copied into a built message.
             */
            public int bitField0_;

            public Object configVersion_ = "";

            public long effectiveTime_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return Config.internal_static_dm_sdk_ConfigEffectiveInfo_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Config.internal_static_dm_sdk_ConfigEffectiveInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ConfigEffectiveInfo.class, Builder.class);
            }

            private Builder() {

            }

            private Builder(
                    AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public ConfigEffectiveInfo build() {
                ConfigEffectiveInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ConfigEffectiveInfo buildPartial() {
                ConfigEffectiveInfo result = new ConfigEffectiveInfo(this);
                // When no bit is set the new message keeps its constructor defaults, so the copy
                // step is skipped.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            // Copies only the fields that were set on this builder
            private void buildPartial0(ConfigEffectiveInfo result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.configVersion_ = configVersion_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.effectiveTime_ = effectiveTime_;
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                configVersion_ = "";
                effectiveTime_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Config.internal_static_dm_sdk_ConfigEffectiveInfo_descriptor;
            }

            @Override
            public ConfigEffectiveInfo getDefaultInstanceForType() {
                return ConfigEffectiveInfo.getDefaultInstance();
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ConfigEffectiveInfo) {
                    return mergeFrom((ConfigEffectiveInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ConfigEffectiveInfo other) {
                // Merging the shared default instance changes nothing, so it returns early.
                if (other == ConfigEffectiveInfo.getDefaultInstance()) return this;
                // Only non-default values overwrite this builder. Merging a message whose version
                // is "" or whose time is 0 leaves the current values here unchanged.
                if (!other.getConfigVersion().isEmpty()) {
                    // The raw field is copied, whether String or ByteString, so no conversion is
                    // needed.
                    configVersion_ = other.configVersion_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (other.getEffectiveTime() != 0L) {
                    setEffectiveTime(other.getEffectiveTime());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parsing with a null registry is refused at once, before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which is the normal way
                            // this loop stops.
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Wire tag 10 is field 1 with wire type 2 (length-delimited): (1
                                // << 3) | 2 = 10. The bytes must be valid UTF-8 or parsing fails,
                                // so a value read here can later be returned by getConfigVersion
                                // without loss.
                                configVersion_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 16: {
                                // Wire tag 16 is field 2 with wire type 0 (varint): (2 << 3) | 0 =
                                // 16. A negative value still decodes here, since int64 keeps the
                                // sign.
                                effectiveTime_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            default: {
                                // Any other tag, including fields this class does not know, is
                                // kept in the unknown field set, so a round trip through this
                                // builder preserves it. A false return means an end-group tag,
                                // which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Unwrapping turns an I/O failure carried inside the protobuf exception back
                    // into a plain IOException, so callers see the original error type.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so fields already read are reported as changed
                    // to any parent builder.
                    onChanged();
                }
                return this;
            }

            @Override
            public String getConfigVersion() {
                Object ref = configVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    configVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getConfigVersionBytes() {
                Object ref = configVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    configVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setConfigVersion(
                    String value) {
                // Null is refused, since proto3 strings have no null state; clearConfigVersion is
                // the way to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                configVersion_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            public Builder clearConfigVersion() {

                // Resets to the default instance's value, which is "", and clears bit 0x1 so build
                // leaves the field at its default.
                configVersion_ = getDefaultInstance().getConfigVersion();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            public Builder setConfigVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 are rejected here, so a built message never holds
                // a version that cannot be decoded.
                checkByteStringIsUtf8(value);

                configVersion_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            @Override
            public long getEffectiveTime() {
                return effectiveTime_;
            }

            public Builder setEffectiveTime(long value) {

                effectiveTime_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            public Builder clearEffectiveTime() {
                // The bit and the value are both reset, so a later build writes 0, which is not
                // serialized.
                bitField0_ = (bitField0_ & ~0x00000002);
                effectiveTime_ = 0L;
                onChanged();
                return this;
            }
        }

        public static final Parser<ConfigEffectiveInfo>
                PARSER = new AbstractParser<ConfigEffectiveInfo>() {
            @Override
            public ConfigEffectiveInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly built message is attached to the exception, so a caller can still
                    // inspect the fields read before the failure.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O error is wrapped so this parser only ever throws
                    // InvalidProtocolBufferException, as its signature requires.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<ConfigEffectiveInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<ConfigEffectiveInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public ConfigEffectiveInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public interface ConfigEffectiveInfoOrBuilder extends
            MessageOrBuilder {

        String getConfigVersion();

        ByteString
        getConfigVersionBytes();

        long getEffectiveTime();
    }
}
