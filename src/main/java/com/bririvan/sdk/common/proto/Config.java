package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import androidx.core.content.b_2;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import util.HttpStatementFactory;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.LazyStringArrayList;
import java.util.Map;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.WireFormat;
import java.util.Collections;
import util.TextUtil;

public final class Config {


    public static Descriptors.FileDescriptor descriptor;

    public static final Descriptors.Descriptor internal_static_dm_sdk_ConfigEffectiveInfo_descriptor;

    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_ConfigEffectiveInfo_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_dm_sdk_Configuration_descriptor;

    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_Configuration_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_dm_sdk_Configuration_CloseButtonsEntry_descriptor;

    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_Configuration_CloseButtonsEntry_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_dm_sdk_MediaOption_descriptor;

    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_MediaOption_fieldAccessorTable;

    public static final Descriptors.Descriptor internal_static_dm_sdk_NewTargetOption_descriptor;

    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_NewTargetOption_fieldAccessorTable;


    static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 1,
                /* suffix= */ "",
                Config.class.getName());
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0012config_types.proto\u0012\u0006dm_sdk\"E\n\u0013ConfigEffectiveInfo\u0012\u0016\n\u000econfig_version\u0018\u0001 \u0001(\t\u0012\u0016\n\u000eeffective_time\u0018\u0002 \u0001(\u0003\"\u00ac\u0002\n\rConfiguration\u0012\u000f\n\u0007version\u0018\u0001 \u0001(\t\u0012)\n\fmedia_option\u0018\t \u0003(\u000b2\u0013.dm_sdk.MediaOption\u0012\u0014\n\finstall_apps\u0018\f \u0003(\t\u0012>\n\rclose_buttons\u0018\r \u0003(\u000b2'.dm_sdk.Configuration.CloseButtonsEntry\u0012\u0010\n\bwx_appid\u0018\u000e \u0001(\t\u00121\n\u0010ad_config_option\u0018\u0014 \u0003(\u000b2\u0017.dm_sdk.NewTargetOption\u0012\u000f\n\u0007markets\u0018\u0015 \u0003(\t\u001a3\n\u0011CloseButtonsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"\u00eb\u0002\n\u000bMediaOption\u00123\n\u000brender_type\u0018\u0001 \u0001(\u000e2\u001e.dm_sdk.MediaOption.RenderType\u0012\u0013\n\u000btemplate_id\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006tag_id\u0018\u0003 \u0003(\u0003\u0012\u000e\n\u0006adp_id\u0018\u0004 \u0001(\t\u0012\u0010\n\badp_name\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bplay_sounds\u0018\u0007 \u0001(\b\u0012<\n\raward_cb_type\u0018\t \u0001(\u000e2%.dm_sdk.MediaOption.AwardCallbackType\u0012\u0014\n\faward_cb_url\u0018\n \u0001(\t\"8\n\nRenderType\u0012\u0016\n\u0012TEMPLATE_RENDERING\u0010\0\u0012\u0012\n\u000eSELF_RENDERING\u0010\u0001\"=\n\u0011AwardCallbackType\u0012\u0013\n\u000fCLIENT_CALLBACK\u0010\0\u0012\u0013\n\u000fSERVER_CALLBACK\u0010\u0001\"\u0085\u0002\n\u000fNewTargetOption\u0012\f\n\u0004open\u0018\u0001 \u0001(\b\u0012\u0012\n\nstart_time\u0018\u0002 \u0001(\t\u0012\u0010\n\bend_time\u0018\u0003 \u0001(\t\u0012\u0013\n\u000btemplate_id\u0018\u0004 \u0003(\u0003\u0012\u000e\n\u0006dsp_id\u0018\u0005 \u0003(\u0005\u0012\u0012\n\nad_slot_id\u0018\u0006 \u0001(\t\u0012\u001e\n\u0016app_evoke_optimization\u0018\u0007 \u0001(\u0005\u0012\r\n\u0005ratio\u0018\u0014 \u0001(\u0005\u0012\u001d\n\u0015gyroscope_sensitivity\u0018\u0015 \u0001(\t\u0012\u001b\n\u0013click_enlarge_value\u0018\u0016 \u0001(\u0005\u0012\u001a\n\u0012click_reduce_value\u0018\u0017 \u0001(\u0005B$\n\u001acom.domob.sdk.common.protoB\u0006Configb\u0006proto3"},
                new Descriptors.FileDescriptor[0]);
        internal_static_dm_sdk_ConfigEffectiveInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_dm_sdk_ConfigEffectiveInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_dm_sdk_ConfigEffectiveInfo_descriptor,
                new String[]{"ConfigVersion", "EffectiveTime"});
        internal_static_dm_sdk_Configuration_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_dm_sdk_Configuration_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_dm_sdk_Configuration_descriptor,
                new String[]{"Version", "MediaOption", "InstallApps", "CloseButtons", "WxAppid", "AdConfigOption",
                        "Markets"});
        internal_static_dm_sdk_Configuration_CloseButtonsEntry_descriptor =
                internal_static_dm_sdk_Configuration_descriptor.getNestedTypes().get(0);
        internal_static_dm_sdk_Configuration_CloseButtonsEntry_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_dm_sdk_Configuration_CloseButtonsEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_dm_sdk_MediaOption_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_dm_sdk_MediaOption_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_dm_sdk_MediaOption_descriptor,
                new String[]{"RenderType", "TemplateId", "TagId", "AdpId", "AdpName", "PlaySounds", "AwardCbType",
                        "AwardCbUrl"});
        internal_static_dm_sdk_NewTargetOption_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_dm_sdk_NewTargetOption_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_dm_sdk_NewTargetOption_descriptor,
                new String[]{"Open", "StartTime", "EndTime", "TemplateId", "DspId", "AdSlotId", "AppEvokeOptimization",
                        "Ratio", "GyroscopeSensitivity", "ClickEnlargeValue", "ClickReduceValue"});
        descriptor.resolveAllFeaturesImmutable();
    }


    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }


    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }



    //广告配置
    //
    //Protobuf type {@code dm_sdk.NewTargetOption}
    public static final class NewTargetOption extends
            GeneratedMessage implements
            NewTargetOptionOrBuilder {

        public static final long serialVersionUID = 0L;

        public static final NewTargetOption DEFAULT_INSTANCE;

        public static final Parser<NewTargetOption> PARSER;


        static {
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 27,
                    /* patch= */ 1,
                    /* suffix= */ "",
                    NewTargetOption.class.getName());
            DEFAULT_INSTANCE = new NewTargetOption();
            PARSER = new AbstractParser<NewTargetOption>() {
                @Override
                public NewTargetOption parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    Builder builder = NewTargetOption.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };
        }


        // Use NewTargetOption.newBuilder() to construct.
        private NewTargetOption(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }


        public NewTargetOption() {
            startTime_ = "";
            endTime_ = "";
            templateId_ = emptyLongList();
            dspId_ = emptyIntList();
            adSlotId_ = "";
            gyroscopeSensitivity_ = "";
        }


        public static final Descriptors.Descriptor
        getDescriptor() {
            return Config.internal_static_dm_sdk_NewTargetOption_descriptor;
        }


        public static final Parser<NewTargetOption> parser() {
            return PARSER;
        }


        public static final int OPEN_FIELD_NUMBER = 1;

        public boolean open_ = false;


        public static final int START_TIME_FIELD_NUMBER = 2;

        public volatile Object startTime_ = "";


        public static final int END_TIME_FIELD_NUMBER = 3;

        public volatile Object endTime_ = "";


        /**
         * <pre>
         *结束时间
         * </pre>
         *
         * <code>string end_time = 3;</code>
         *
         * @return The endTime.
         */
        @Override
        public String getEndTime() {
            Object ref = endTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                endTime_ = s;
                return s;
            }
        }


        public static final int TEMPLATE_ID_FIELD_NUMBER = 4;

        @SuppressWarnings("serial")
        public Internal.LongList templateId_ =
                emptyLongList();

        public int templateIdMemoizedSerializedSize = -1;


        public static final int DSP_ID_FIELD_NUMBER = 5;

        @SuppressWarnings("serial")
        public Internal.IntList dspId_ =
                emptyIntList();

        public int dspIdMemoizedSerializedSize = -1;


        /**
         * <pre>
         *DSP ID
         * </pre>
         *
         * <code>repeated int32 dsp_id = 5;</code>
         *
         * @return A list containing the dspId.
         */
        @Override
        public List<Integer>
        getDspIdList() {
            return dspId_;
        }


        /**
         * <pre>
         *DSP ID
         * </pre>
         *
         * <code>repeated int32 dsp_id = 5;</code>
         *
         * @return The count of dspId.
         */
        @Override
        public int getDspIdCount() {
            return dspId_.size();
        }


        /**
         * <pre>
         *DSP ID
         * </pre>
         *
         * <code>repeated int32 dsp_id = 5;</code>
         *
         * @param index The index of the element to return.
         * @return The dspId at the given index.
         */
        @Override
        public int getDspId(int index) {
            return dspId_.getInt(index);
        }


        public static final int AD_SLOT_ID_FIELD_NUMBER = 6;

        public volatile Object adSlotId_ = "";


        /**
         * <pre>
         *ad_slot_id 广告位ID
         * </pre>
         *
         * <code>string ad_slot_id = 6;</code>
         *
         * @return The adSlotId.
         */
        @Override
        public String getAdSlotId() {
            Object ref = adSlotId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                adSlotId_ = s;
                return s;
            }
        }


        /**
         * <pre>
         *ad_slot_id 广告位ID
         * </pre>
         *
         * <code>string ad_slot_id = 6;</code>
         *
         * @return The bytes for adSlotId.
         */
        @Override
        public ByteString
        getAdSlotIdBytes() {
            Object ref = adSlotId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                adSlotId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        public static final int APP_EVOKE_OPTIMIZATION_FIELD_NUMBER = 7;

        public int appEvokeOptimization_ = 0;


        /**
         *
         * <pre>
         *app唤起优化
         * </pre>
         *
         * <code>int32 app_evoke_optimization = 7;</code>
         *
         * @return The appEvokeOptimization.
         */
        @Override
        public int getAppEvokeOptimization() {
            return appEvokeOptimization_;
        }


        public static final int RATIO_FIELD_NUMBER = 20;

        public int ratio_ = 0;


        public static final int GYROSCOPE_SENSITIVITY_FIELD_NUMBER = 21;

        public volatile Object gyroscopeSensitivity_ = "";


        public static final int CLICK_ENLARGE_VALUE_FIELD_NUMBER = 22;

        public int clickEnlargeValue_ = 0;


        /**
         *
         * <pre>
         *扩大热区
         * </pre>
         *
         * <code>int32 click_enlarge_value = 22;</code>
         *
         * @return The clickEnlargeValue.
         */
        @Override
        public int getClickEnlargeValue() {
            return clickEnlargeValue_;
        }


        public static final int CLICK_REDUCE_VALUE_FIELD_NUMBER = 23;

        public int clickReduceValue_ = 0;


        /**
         *
         * <pre>
         *缩小热区
         * </pre>
         *
         * <code>int32 click_reduce_value = 23;</code>
         *
         * @return The clickReduceValue.
         */
        @Override
        public int getClickReduceValue() {
            return clickReduceValue_;
        }


        public byte memoizedIsInitialized = -1;


        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NewTargetOption)) {
                return super.equals(obj);
            }
            NewTargetOption other = (NewTargetOption) obj;

            if (getOpen()
                    != other.getOpen()) return false;
            if (!getStartTime()
                    .equals(other.getStartTime())) return false;
            if (!getEndTime()
                    .equals(other.getEndTime())) return false;
            if (!getTemplateIdList()
                    .equals(other.getTemplateIdList())) return false;
            if (!getDspIdList()
                    .equals(other.getDspIdList())) return false;
            if (!getAdSlotId()
                    .equals(other.getAdSlotId())) return false;
            if (getAppEvokeOptimization()
                    != other.getAppEvokeOptimization()) return false;
            if (getRatio()
                    != other.getRatio()) return false;
            if (!getGyroscopeSensitivity()
                    .equals(other.getGyroscopeSensitivity())) return false;
            if (getClickEnlargeValue()
                    != other.getClickEnlargeValue()) return false;
            if (getClickReduceValue()
                    != other.getClickReduceValue()) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }


        public static NewTargetOption parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static NewTargetOption parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static NewTargetOption parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static NewTargetOption parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static NewTargetOption parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }


        public static NewTargetOption parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }


        public static NewTargetOption parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }


        public static NewTargetOption parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        public static NewTargetOption parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }


        public static NewTargetOption parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }


        public static NewTargetOption parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }


        public static NewTargetOption parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }


        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }


        public static Builder newBuilder(NewTargetOption prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }


        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }


        @Override
        public Builder newBuilderForType(
                AbstractMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }


        public static NewTargetOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        @Override
        public NewTargetOption getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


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
                    this.dspId_ = (Internal.IntList) NewTargetOption.makeMutableCopy(this.dspId_);
                }
                this.bitField0_ |= 16;
            }


            /**
             * Copy-on-write for templateId_, like ensureDspIdIsMutable; sets bit 8.
             */
            private void ensureTemplateIdIsMutable() {
                if (!this.templateId_.isModifiable()) {
                    this.templateId_ = (Internal.LongList) NewTargetOption.makeMutableCopy(this.templateId_);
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
                this.dspId_ = NewTargetOption.emptyIntList();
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
                this.templateId_ = NewTargetOption.emptyLongList();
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
                NewTargetOption.checkByteStringIsUtf8(byteString);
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
                NewTargetOption.checkByteStringIsUtf8(byteString);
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
                NewTargetOption.checkByteStringIsUtf8(byteString);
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
                NewTargetOption.checkByteStringIsUtf8(byteString);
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



    /**
     * <pre>
     *广告配置
     * </pre>
     *
     * Protobuf type {@code dm_sdk.NewTargetOption}
     */
    public interface NewTargetOptionOrBuilder extends
            MessageOrBuilder {


        /**
         * <pre>
         *是否开放
         * </pre>
         *
         * <code>bool open = 1;</code>
         *
         * @return The open.
         */
        boolean getOpen();


        /**
         * <pre>
         *开始时间
         * </pre>
         *
         * <code>string start_time = 2;</code>
         *
         * @return The startTime.
         */
        String getStartTime();


        /**
         * <pre>
         *开始时间
         * </pre>
         *
         * <code>string start_time = 2;</code>
         *
         * @return The bytes for startTime.
         */
        ByteString
        getStartTimeBytes();


        /**
         * <pre>
         *结束时间
         * </pre>
         *
         * <code>string end_time = 3;</code>
         *
         * @return The endTime.
         */
        String getEndTime();


        /**
         * <pre>
         *结束时间
         * </pre>
         *
         * <code>string end_time = 3;</code>
         *
         * @return The bytes for endTime.
         */
        ByteString
        getEndTimeBytes();


        /**
         * <pre>
         *模版样式
         * </pre>
         *
         * <code>repeated int64 template_id = 4;</code>
         *
         * @return A list containing the templateId.
         */
        List<Long> getTemplateIdList();


        /**
         * <pre>
         *模版样式
         * </pre>
         *
         * <code>repeated int64 template_id = 4;</code>
         *
         * @return The count of templateId.
         */
        int getTemplateIdCount();


        /**
         * <pre>
         *模版样式
         * </pre>
         *
         * <code>repeated int64 template_id = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The templateId at the given index.
         */
        long getTemplateId(int index);


        /**
         * <pre>
         *DSP ID
         * </pre>
         *
         * <code>repeated int32 dsp_id = 5;</code>
         *
         * @return A list containing the dspId.
         */
        List<Integer> getDspIdList();


        /**
         * <pre>
         *DSP ID
         * </pre>
         *
         * <code>repeated int32 dsp_id = 5;</code>
         *
         * @return The count of dspId.
         */
        int getDspIdCount();


        /**
         * <pre>
         *DSP ID
         * </pre>
         *
         * <code>repeated int32 dsp_id = 5;</code>
         *
         * @param index The index of the element to return.
         * @return The dspId at the given index.
         */
        int getDspId(int index);


        /**
         * <pre>
         *ad_slot_id 广告位ID
         * </pre>
         *
         * <code>string ad_slot_id = 6;</code>
         *
         * @return The adSlotId.
         */
        String getAdSlotId();


        /**
         * <pre>
         *ad_slot_id 广告位ID
         * </pre>
         *
         * <code>string ad_slot_id = 6;</code>
         *
         * @return The bytes for adSlotId.
         */
        ByteString
        getAdSlotIdBytes();


        /**
         * <pre>
         *app唤起优化
         * </pre>
         *
         * <code>int32 app_evoke_optimization = 7;</code>
         *
         * @return The appEvokeOptimization.
         */
        int getAppEvokeOptimization();


        /**
         * <code>int32 ratio = 20;</code>
         *
         * @return The ratio.
         */
        int getRatio();


        /**
         * <pre>
         *陀螺仪灵敏度
         * </pre>
         *
         * <code>string gyroscope_sensitivity = 21;</code>
         *
         * @return The gyroscopeSensitivity.
         */
        String getGyroscopeSensitivity();


        /**
         * <pre>
         *陀螺仪灵敏度
         * </pre>
         *
         * <code>string gyroscope_sensitivity = 21;</code>
         *
         * @return The bytes for gyroscopeSensitivity.
         */
        ByteString
        getGyroscopeSensitivityBytes();


        /**
         * <pre>
         *扩大热区
         * </pre>
         *
         * <code>int32 click_enlarge_value = 22;</code>
         *
         * @return The clickEnlargeValue.
         */
        int getClickEnlargeValue();


        /**
         * <pre>
         *缩小热区
         * </pre>
         *
         * <code>int32 click_reduce_value = 23;</code>
         *
         * @return The clickReduceValue.
         */
        int getClickReduceValue();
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

        @Override
        public long getTemplateId() {
            return templateId_;
        }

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

        @Override
        public boolean getPlaySounds() {
            return playSounds_;
        }

        @Override public int getAwardCbTypeValue() {
            return awardCbType_;
        }

        @Override public AwardCallbackType getAwardCbType() {
            // Unknown numbers are reported as UNRECOGNIZED, while the raw value in awardCbType_ is
            // kept and re-serialized.
            AwardCallbackType result = AwardCallbackType.forNumber(awardCbType_);
            return result == null ? AwardCallbackType.UNRECOGNIZED : result;
        }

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


        public static com.google.protobuf.Parser<MediaOption> parser() {
            return PARSER;
        }


        @Override
        public com.google.protobuf.Parser<MediaOption> getParserForType() {
            return PARSER;
        }



    /**
     * Protobuf type {@code dm_sdk.MediaOption}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:dm_sdk.MediaOption)
        MediaOptionOrBuilder {

      public static final Descriptors.Descriptor
          getDescriptor() {
        return Config.internal_static_dm_sdk_MediaOption_descriptor;
      }


      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Accessors are initialized lazily on first use of reflection, binding the descriptor to
        // this message and builder.
        return Config.internal_static_dm_sdk_MediaOption_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MediaOption.class, Builder.class);
      }


      private Builder() {

      }


      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }

      @Override
      public Builder clear() {
        super.clear();
        // All presence bits are reset along with the values, so a build right after clear yields a
        // message whose fields are all defaults.
        bitField0_ = 0;
        renderType_ = 0;
        templateId_ = 0L;
        tagId_ = emptyLongList();
        adpId_ = "";
        adpName_ = "";
        playSounds_ = false;
        awardCbType_ = 0;
        awardCbUrl_ = "";
        return this;
      }


      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Config.internal_static_dm_sdk_MediaOption_descriptor;
      }


      @Override
      public MediaOption getDefaultInstanceForType() {
        return MediaOption.getDefaultInstance();
      }


      @Override
      public MediaOption build() {
        MediaOption result = buildPartial();
        // isInitialized always returns true here, since no field is required, so this check never
        // throws for this type.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }


      @Override
      public MediaOption buildPartial() {
        MediaOption result = new MediaOption(this);
        // With no presence bits set, every field of the new message keeps its declared default, so
        // the copy step is skipped entirely.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }


      private void buildPartial0(MediaOption result) {
        // Each bit marks one field written on this builder: 0x01 render_type, 0x02 template_id,
        // 0x04 tag_id, 0x08 adp_id, 0x10 adp_name, 0x20 play_sounds, 0x40 award_cb_type, 0x80
        // award_cb_url. Only marked fields are copied.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.renderType_ = renderType_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.templateId_ = templateId_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          // The list is frozen and handed to the result without copying; the builder keeps the
          // same reference, so any further builder write must copy it first, which
          // ensureTagIdIsMutable does.
          tagId_.makeImmutable();
          result.tagId_ = tagId_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.adpId_ = adpId_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.adpName_ = adpName_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.playSounds_ = playSounds_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.awardCbType_ = awardCbType_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.awardCbUrl_ = awardCbUrl_;
        }
      }


      @Override
      public Builder mergeFrom(Message other) {
        // A MediaOption is merged through the typed overload; any other Message falls back to the
        // generic, descriptor-driven merge.
        if (other instanceof MediaOption) {
          return mergeFrom((MediaOption)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }


      /**
       * Scalar and string fields overwrite this builder's value only when the other message holds
       * a non-default value (non-zero, non-empty, true); tag_id values are appended. A default in
       * the other message never clears a value here.
       */
      public Builder mergeFrom(MediaOption other) {
        // Merging the shared default instance would change nothing, so it returns early without
        // firing onChanged.
        if (other == MediaOption.getDefaultInstance()) return this;
        if (other.renderType_ != 0) {
          setRenderTypeValue(other.getRenderTypeValue());
        }
        if (other.getTemplateId() != 0L) {
          setTemplateId(other.getTemplateId());
        }
        // When this builder's list is empty it shares the other message's list instead of copying,
        // and freezes it; any later add goes through ensureTagIdIsMutable, which copies before
        // writing, so the other message is never changed.
        if (!other.tagId_.isEmpty()) {
          if (tagId_.isEmpty()) {
            tagId_ = other.tagId_;
            tagId_.makeImmutable();
            bitField0_ |= 0x00000004;
          } else {
            ensureTagIdIsMutable();
            tagId_.addAll(other.tagId_);
          }
          onChanged();
        }
        if (!other.getAdpId().isEmpty()) {
          adpId_ = other.adpId_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getAdpName().isEmpty()) {
          adpName_ = other.adpName_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (other.getPlaySounds() != false) {
          setPlaySounds(other.getPlaySounds());
        }
        if (other.awardCbType_ != 0) {
          setAwardCbTypeValue(other.getAwardCbTypeValue());
        }
        if (!other.getAwardCbUrl().isEmpty()) {
          awardCbUrl_ = other.awardCbUrl_;
          bitField0_ |= 0x00000080;
          onChanged();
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
        // A null registry is rejected up front, even though no field here uses extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left three bits ORed with the wire type; for
            // example field 2 as a varint gives 2 << 3 | 0 = 16. Zero means end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // Enum numbers are stored raw, so numbers unknown to RenderType are kept and
                // survive a re-encode; getRenderType maps them to UNRECOGNIZED.
                renderType_ = input.readEnum();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 16: {
                templateId_ = input.readInt64();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              // Tag 24 is field 3 sent as one unpacked varint (3 << 3 | 0 = 24); each such tag
              // appends a single value, so repeated unpacked entries accumulate rather than
              // replace.
              case 24: {
                long v = input.readInt64();
                ensureTagIdIsMutable();
                tagId_.addLong(v);
                break;
              } // case 24
              // Tag 26 is field 3 with wire type 2 (3 << 3 | 2 = 26), the packed form: a byte
              // length followed by back-to-back varints. Both forms must be accepted because a
              // sender may use either for a repeated int64.
              case 26: {
                int length = input.readRawVarint32();
                // The limit confines reads to the packed block so the loop below stops exactly at
                // its end; popLimit must run afterwards or later fields would be read against the
                // wrong bound.
                int limit = input.pushLimit(length);
                ensureTagIdIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  tagId_.addLong(input.readInt64());
                }
                input.popLimit(limit);
                break;
              } // case 26
              case 34: {
                // Strings are checked for valid UTF-8 while parsing; invalid bytes raise
                // InvalidProtocolBufferException instead of being stored.
                adpId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                adpName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 56: {
                playSounds_ = input.readBool();
                bitField0_ |= 0x00000020;
                break;
              } // case 56
              case 72: {
                awardCbType_ = input.readEnum();
                bitField0_ |= 0x00000040;
                break;
              } // case 72
              case 82: {
                awardCbUrl_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 82
              default: {
                // Unrecognized fields are kept as unknown fields; a false return means an
                // end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Parse errors that wrap an underlying I/O failure are rethrown as that IOException so
          // callers see the original cause.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so listeners learn about any fields already applied
          // before the error.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Presence bits for builder fields, read by buildPartial0 to decide which values are copied
       * into the built message.
       */
      public int bitField0_;


      public int renderType_ = 0;

      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @return The enum numeric value on the wire for renderType.
       */
      @Override public int getRenderTypeValue() {
        return renderType_;
      }

      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @param value The enum numeric value on the wire for renderType to set.
       * @return This builder for chaining.
       */
      public Builder setRenderTypeValue(int value) {
        renderType_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @return The renderType.
       */
      @Override
      public RenderType getRenderType() {
        // forNumber gives null for a number with no matching constant; UNRECOGNIZED is returned
        // then, while getRenderTypeValue still exposes the raw number.
        RenderType result = RenderType.forNumber(renderType_);
        return result == null ? RenderType.UNRECOGNIZED : result;
      }

      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @param value The renderType to set.
       * @return This builder for chaining.
       */
      public Builder setRenderType(RenderType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        renderType_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearRenderType() {
        // Clearing the bit as well as the value stops buildPartial from copying the field; the
        // value is reset too, so getters report the default at once.
        bitField0_ = (bitField0_ & ~0x00000001);
        renderType_ = 0;
        onChanged();
        return this;
      }


      public long templateId_ ;

      /**
       * <code>int64 template_id = 2;</code>
       * @return The templateId.
       */
      @Override
      public long getTemplateId() {
        return templateId_;
      }

      /**
       * <code>int64 template_id = 2;</code>
       * @param value The templateId to set.
       * @return This builder for chaining.
       */
      public Builder setTemplateId(long value) {

        templateId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * <code>int64 template_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTemplateId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        templateId_ = 0L;
        onChanged();
        return this;
      }


      public Internal.LongList tagId_ = emptyLongList();

      /**
       * The list may be shared with a built message or a merged source after makeImmutable;
       * copying it here before any write keeps those owners unaffected. The presence bit is set
       * even when no value is then added.
       */
      private void ensureTagIdIsMutable() {
        if (!tagId_.isModifiable()) {
          tagId_ = makeMutableCopy(tagId_);
        }
        bitField0_ |= 0x00000004;
      }

      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @return A list containing the tagId.
       */
      @Override
      public java.util.List<Long>
          getTagIdList() {
        // Freezing the list before handing it out means callers cannot mutate builder state
        // through the returned view; the next builder write will copy it first.
        tagId_.makeImmutable();
        return tagId_;
      }

      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @return The count of tagId.
       */
      @Override
      public int getTagIdCount() {
        return tagId_.size();
      }

      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param index The index of the element to return.
       * @return The tagId at the given index.
       */
      @Override
      public long getTagId(int index) {
        return tagId_.getLong(index);
      }

      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param index The index to set the value at.
       * @param value The tagId to set.
       * @return This builder for chaining.
       */
      public Builder setTagId(
          int index, long value) {

        ensureTagIdIsMutable();
        tagId_.setLong(index, value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param value The tagId to add.
       * @return This builder for chaining.
       */
      public Builder addTagId(long value) {

        ensureTagIdIsMutable();
        tagId_.addLong(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param values The tagId to add.
       * @return This builder for chaining.
       */
      public Builder addAllTagId(
          Iterable<? extends Long> values) {
        ensureTagIdIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, tagId_);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTagId() {
        // Replaces the list rather than emptying it in place, because the current list may be
        // shared with a built message and frozen.
        tagId_ = emptyLongList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }


      public Object adpId_ = "";

      /**
       * <code>string adp_id = 4;</code>
       * @return The adpId.
       */
      @Override
      public String getAdpId() {
        // The field holds either a String or a ByteString. The first String read decodes the bytes
        // once and caches the result; getAdpIdBytes does the reverse, so switching between the two
        // forms converts each time.
        Object ref = adpId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          adpId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string adp_id = 4;</code>
       * @return The bytes for adpId.
       */
      @Override
      public ByteString
          getAdpIdBytes() {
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

      /**
       * <code>string adp_id = 4;</code>
       * @param value The adpId to set.
       * @return This builder for chaining.
       */
      public Builder setAdpId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        adpId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * <code>string adp_id = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdpId() {
        // Resets to the default instance's value, the empty string, and clears the presence bit so
        // buildPartial leaves the field at its default.
        adpId_ = getDefaultInstance().getAdpId();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }

      /**
       * <code>string adp_id = 4;</code>
       * @param value The bytes for adpId to set.
       * @return This builder for chaining.
       */
      public Builder setAdpIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes are rejected here unless they are valid UTF-8, keeping the same rule the parser
        // applies, so getAdpId can decode them without loss.
        checkByteStringIsUtf8(value);
        adpId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }


      public Object adpName_ = "";

      /**
       * <code>string adp_name = 5;</code>
       * @return The adpName.
       */
      @Override
      public String getAdpName() {
        Object ref = adpName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          adpName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string adp_name = 5;</code>
       * @return The bytes for adpName.
       */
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

      /**
       * <code>string adp_name = 5;</code>
       * @param value The adpName to set.
       * @return This builder for chaining.
       */
      public Builder setAdpName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        adpName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * <code>string adp_name = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdpName() {
        adpName_ = getDefaultInstance().getAdpName();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }

      /**
       * <code>string adp_name = 5;</code>
       * @param value The bytes for adpName to set.
       * @return This builder for chaining.
       */
      public Builder setAdpNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        adpName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }


      public boolean playSounds_ ;

      /**
       * <code>bool play_sounds = 7;</code>
       * @return The playSounds.
       */
      @Override
      public boolean getPlaySounds() {
        return playSounds_;
      }

      /**
       * <code>bool play_sounds = 7;</code>
       * @param value The playSounds to set.
       * @return This builder for chaining.
       */
      public Builder setPlaySounds(boolean value) {

        playSounds_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * <code>bool play_sounds = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlaySounds() {
        bitField0_ = (bitField0_ & ~0x00000020);
        playSounds_ = false;
        onChanged();
        return this;
      }


      public int awardCbType_ = 0;

      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @return The enum numeric value on the wire for awardCbType.
       */
      @Override public int getAwardCbTypeValue() {
        return awardCbType_;
      }

      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @param value The enum numeric value on the wire for awardCbType to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbTypeValue(int value) {
        awardCbType_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @return The awardCbType.
       */
      @Override
      public AwardCallbackType getAwardCbType() {
        AwardCallbackType result = AwardCallbackType.forNumber(awardCbType_);
        return result == null ? AwardCallbackType.UNRECOGNIZED : result;
      }

      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @param value The awardCbType to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbType(AwardCallbackType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        awardCbType_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearAwardCbType() {
        bitField0_ = (bitField0_ & ~0x00000040);
        awardCbType_ = 0;
        onChanged();
        return this;
      }


      public Object awardCbUrl_ = "";

      /**
       * <code>string award_cb_url = 10;</code>
       * @return The awardCbUrl.
       */
      @Override
      public String getAwardCbUrl() {
        Object ref = awardCbUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          awardCbUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string award_cb_url = 10;</code>
       * @return The bytes for awardCbUrl.
       */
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

      /**
       * <code>string award_cb_url = 10;</code>
       * @param value The awardCbUrl to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbUrl(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        awardCbUrl_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * <code>string award_cb_url = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearAwardCbUrl() {
        awardCbUrl_ = getDefaultInstance().getAwardCbUrl();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      /**
       * <code>string award_cb_url = 10;</code>
       * @param value The bytes for awardCbUrl to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbUrlBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        awardCbUrl_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
}


    /**
     * Protobuf enum {@code dm.sdk.MediaOption.RenderType}
     */
    public enum RenderType
        implements com.google.protobuf.ProtocolMessageEnum {

      /**
       * <pre>
       *  模板渲染
       * </pre>
       *
       * <code>TEMPLATE_RENDERING = 0;</code>
       */
      TEMPLATE_RENDERING(0),
      /**
       * <pre>
       *  自渲染
       * </pre>
       *
       * <code>SELF_RENDERING = 1;</code>
       */
      SELF_RENDERING(1),
      UNRECOGNIZED(-1),
      ;


      public static final int SELF_RENDERING_VALUE = 1;

      public static final int TEMPLATE_RENDERING_VALUE = 0;

      public static final Internal.EnumLiteMap<RenderType> internalValueMap;

      public static final RenderType[] VALUES;

      public final int value;


      static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "",
            RenderType.class.getName());
        internalValueMap = new Internal.EnumLiteMap<RenderType>() {
          @Override
          public RenderType findValueByNumber(int number) {
            return RenderType.forNumber(number);
          }
        };
        VALUES = values();
      }


      RenderType(int value) {
        this.value = value;
      }


      @Deprecated
      public static RenderType valueOf(int number) {
        return forNumber(number);
      }


      public static RenderType valueOf(Descriptors.EnumValueDescriptor descriptor) {
        if (descriptor.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // Index -1 marks a value not known to this enum, mapped to UNRECOGNIZED instead of
        // indexing VALUES.
        if (descriptor.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        // VALUES comes from values() in declaration order, which matches descriptor index order.
        return VALUES[descriptor.getIndex()];
      }


      /**
       * Returns null for any number other than 0 or 1; callers must handle null, since
       * UNRECOGNIZED is never returned here.
       */
      public static RenderType forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            return null;
          }
          return SELF_RENDERING;
        }
        return TEMPLATE_RENDERING;
      }


      public static final Descriptors.EnumDescriptor getDescriptor() {
        // Index 0 in the message's enum list; the order of nested enum declarations must not
        // change.
        return MediaOption.getDescriptor().getEnumTypes().get(0);
      }


      public static Internal.EnumLiteMap<RenderType> internalGetValueMap() {
        return internalValueMap;
      }


      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }


      /**
       * UNRECOGNIZED holds -1, which is not a wire value, so asking for its number throws.
       */
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
      }


      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses ordinal as the descriptor index, so the declared constants must keep descriptor
        // order.
        return getDescriptor().getValues().get(ordinal());
      }
}



    /**
     * Protobuf enum {@code dm.sdk.MediaOption.AwardCallbackType}
     *
     * <pre>
     *  奖励回调模式
     * </pre>
     */
    public enum AwardCallbackType
        implements com.google.protobuf.ProtocolMessageEnum {

      /**
       * <pre>
       *  客户端回调（默认）
       * </pre>
       *
       * <code>CLIENT_CALLBACK = 0;</code>
       */
      CLIENT_CALLBACK(0),
      /**
       * <pre>
       *  中服回调
       * </pre>
       *
       * <code>SERVER_CALLBACK = 1;</code>
       */
      SERVER_CALLBACK(1),
      UNRECOGNIZED(-1),
      ;


      public static final int CLIENT_CALLBACK_VALUE = 0;

      public static final int SERVER_CALLBACK_VALUE = 1;

      public static final Internal.EnumLiteMap<AwardCallbackType> internalValueMap;

      public static final AwardCallbackType[] VALUES;

      public final int value;


      static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "",
            AwardCallbackType.class.getName());
        internalValueMap = new Internal.EnumLiteMap<AwardCallbackType>() {
          @Override
          public AwardCallbackType findValueByNumber(int number) {
            return AwardCallbackType.forNumber(number);
          }
        };
        VALUES = values();
      }


      AwardCallbackType(int value) {
        this.value = value;
      }


      @Deprecated
      public static AwardCallbackType valueOf(int number) {
        return forNumber(number);
      }


      public static AwardCallbackType valueOf(Descriptors.EnumValueDescriptor descriptor) {
        if (descriptor.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // Index -1 marks a value not known to this enum, mapped to UNRECOGNIZED.
        if (descriptor.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[descriptor.getIndex()];
      }


      /**
       * Only 0 and 1 map to constants; any other number yields null.
       */
      public static AwardCallbackType forNumber(int number) {
        if (number != 0) {
          if (number != 1) {
            return null;
          }
          return SERVER_CALLBACK;
        }
        return CLIENT_CALLBACK;
      }


      public static final Descriptors.EnumDescriptor getDescriptor() {
        // Index 1 in the message's enum list, after RenderType.
        return MediaOption.getDescriptor().getEnumTypes().get(1);
      }


      public static Internal.EnumLiteMap<AwardCallbackType> internalGetValueMap() {
        return internalValueMap;
      }


      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }


      /**
       * UNRECOGNIZED has no wire number, so asking for it throws.
       */
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
      }


      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        // Ordinal doubles as descriptor index, so constant order must match the descriptor.
        return getDescriptor().getValues().get(ordinal());
      }
}
}



  /**
   * 配置消息
   */
  public static final class Configuration extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:dm.sdk.Configuration)
      ConfigurationOrBuilder {

    public static final long serialVersionUID = 0L;

    public static final Configuration DEFAULT_INSTANCE;

    public static final Parser<Configuration> PARSER;


    // Use Configuration.newBuilder() to construct.
    private Configuration(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Every list and string field starts empty rather than null, so the getters can call size and
     * get without null checks.
     */
    public Configuration() {
      version_ = "";
      mediaOption_ = java.util.Collections.emptyList();
      installApps_ = LazyStringArrayList.emptyList();
      wxAppid_ = "";
      adConfigOption_ = java.util.Collections.emptyList();
      markets_ = LazyStringArrayList.emptyList();
    }


    public static final int VERSION_FIELD_NUMBER = 1;

    /**
     * Holds either a String or a ByteString; volatile so a lazily decoded String is seen by other
     * threads.
     */
    public volatile Object version_ = "";


    public static final int MEDIA_OPTION_FIELD_NUMBER = 9;

    public List<MediaOption> mediaOption_;

    @Override
    public List<MediaOption> getMediaOptionList() {
      return mediaOption_;
    }

    @Override
    public List<? extends MediaOptionOrBuilder>
        getMediaOptionOrBuilderList() {
      return mediaOption_;
    }

    @Override
    public int getMediaOptionCount() {
      return mediaOption_.size();
    }

    @Override
    public MediaOption getMediaOption(int index) {
      return mediaOption_.get(index);
    }

    @Override
    public MediaOptionOrBuilder getMediaOptionOrBuilder(
        int index) {
      return mediaOption_.get(index);
    }


    public static final int INSTALL_APPS_FIELD_NUMBER = 12;

    /**
     * Lazy list keeps entries as bytes until read as String; getInstallAppsBytes returns the raw
     * bytes of one entry.
     */
    public LazyStringArrayList installApps_ = LazyStringArrayList.emptyList();

    @Override
    public com.google.protobuf.ProtocolStringList
        getInstallAppsList() {
      return installApps_;
    }

    @Override
    public int getInstallAppsCount() {
      return installApps_.size();
    }

    @Override
    public String getInstallApps(int index) {
      return installApps_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
        getInstallAppsBytes(int index) {
      return installApps_.getByteString(index);
    }


    public static final int CLOSE_BUTTONS_FIELD_NUMBER = 13;


    /**
     * Holder class defers building the default entry until the map field is first touched, after
     * the file descriptor exists.
     */
    public static final class CloseButtonsDefaultEntryHolder {

      public static final com.google.protobuf.MapEntry<
          Integer, String> defaultEntry =
              com.google.protobuf.MapEntry
              .<Integer, String>newDefaultInstance(
                  Config.internal_static_dm_sdk_Configuration_CloseButtonsEntry_descriptor, 
                  com.google.protobuf.WireFormat.FieldType.INT32,
                  0,
                  com.google.protobuf.WireFormat.FieldType.STRING,
                  "");
}

    public com.google.protobuf.MapField<
        Integer, String> closeButtons_;

    private com.google.protobuf.MapField<Integer, String>
    internalGetCloseButtons() {
      // A null map field stands for an empty map, so readers never see null; the shared empty
      // instance is built from the default entry (key 0, value "").
      if (closeButtons_ == null) {
        return com.google.protobuf.MapField.emptyMapField(
            CloseButtonsDefaultEntryHolder.defaultEntry);
      }
      return closeButtons_;
    }


    @Override
    public int getCloseButtonsCount() {
      return internalGetCloseButtons().getMap().size();
    }

    @Override
    public boolean containsCloseButtons(
        int key) {
      return internalGetCloseButtons().getMap().containsKey(key);
    }

    /**
     * Use {@link #getCloseButtonsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<Integer, String> getCloseButtons() {
      return getCloseButtonsMap();
    }

    @Override
    public Map<Integer, String> getCloseButtonsMap() {
      return internalGetCloseButtons().getMap();
    }

    @Override
    public String getCloseButtonsOrDefault(
        int key, String defaultValue) {
      Map<Integer, String> map = 
          internalGetCloseButtons().getMap();
      // Checks containsKey rather than testing get for null, so a present key always returns its
      // stored value.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public String getCloseButtonsOrThrow(
        int key) {
      Map<Integer, String> map = 
          internalGetCloseButtons().getMap();
      // An absent key throws instead of returning null, keeping null out of callers that expect a
      // value.
      if (!map.containsKey(key)) {
        // Carries no message; callers only get the exception type.
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }


    public static final int WX_APPID_FIELD_NUMBER = 14;

    /**
     * Same String-or-ByteString storage as version_.
     */
    public volatile Object wxAppid_ = "";


    public static final int AD_CONFIG_OPTION_FIELD_NUMBER = 20;

    public List<NewTargetOption> adConfigOption_;

    @Override
    public List<NewTargetOption> getAdConfigOptionList() {
      return adConfigOption_;
    }

    @Override
    public List<? extends NewTargetOptionOrBuilder>
        getAdConfigOptionOrBuilderList() {
      return adConfigOption_;
    }

    @Override
    public int getAdConfigOptionCount() {
      return adConfigOption_.size();
    }

    @Override
    public NewTargetOption getAdConfigOption(int index) {
      return adConfigOption_.get(index);
    }

    @Override
    public NewTargetOptionOrBuilder getAdConfigOptionOrBuilder(
        int index) {
      return adConfigOption_.get(index);
    }


    public static final int MARKETS_FIELD_NUMBER = 21;

    /**
     * Same lazy storage as installApps_; entries decode to String on first get.
     */
    public LazyStringArrayList markets_ = LazyStringArrayList.emptyList();

    @Override
    public com.google.protobuf.ProtocolStringList
        getMarketsList() {
      return markets_;
    }

    @Override
    public int getMarketsCount() {
      return markets_.size();
    }

    @Override
    public String getMarkets(int index) {
      return markets_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
        getMarketsBytes(int index) {
      return markets_.getByteString(index);
    }


    /**
     * Cache for isInitialized: -1 not yet computed, and the runtime stores 0 or 1 afterwards.
     */
    public byte memoizedIsInitialized = -1;


    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Configuration)) {
        // A non-Configuration argument falls back to the base equality, which compares by
        // descriptor and fields.
        return super.equals(o);
      }
      Configuration other = (Configuration) o;
      if (!getVersion().equals(other.getVersion())) {
        return false;
      }
      if (!getMediaOptionList().equals(other.getMediaOptionList())) {
        return false;
      }
      if (!getInstallAppsList().equals(other.getInstallAppsList())) {
        return false;
      }
      // Compares map fields directly; a null field and an empty map compare equal since both go
      // through internalGetCloseButtons.
      if (!internalGetCloseButtons().equals(other.internalGetCloseButtons())) {
        return false;
      }
      if (!getWxAppid().equals(other.getWxAppid())) {
        return false;
      }
      if (!getAdConfigOptionList().equals(other.getAdConfigOptionList())) {
        return false;
      }
      if (!getMarketsList().equals(other.getMarketsList())) {
        return false;
      }
      // Unknown fields count too, so two messages with the same known fields but different unread
      // data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }


    public static Configuration parseFrom(ByteBuffer buffer)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(buffer);
    }

    public static Configuration parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(buffer, lite);
    }

    public static Configuration parseFrom(ByteString string)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(string);
    }

    public static Configuration parseFrom(ByteString string, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(string, lite);
    }

    public static Configuration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Configuration parseFrom(byte[] data, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, lite);
    }

    /**
     * Stream variants surface plain IOException instead of wrapping it as a protobuf parse error.
     */
    public static Configuration parseFrom(InputStream stream)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, stream);
    }

    public static Configuration parseFrom(InputStream stream, ExtensionRegistryLite lite)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, stream, lite);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from
     * one stream.
     */
    public static Configuration parseDelimitedFrom(InputStream stream)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, stream);
    }

    public static Configuration parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
        throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, stream, lite);
    }

    public static Configuration parseFrom(CodedInputStream stream)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, stream);
    }

    public static Configuration parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
        throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, stream, lite);
    }


    @Override
    public Configuration.Builder newBuilderForType() {
      return newBuilder();
    }

    public static Configuration.Builder newBuilder() {
      // New builders start from the default instance, which toBuilder turns into an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Configuration.Builder newBuilder(Configuration prototype) {
      // Merging into an empty builder yields a copy of the prototype's set fields and unknown
      // fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Configuration.Builder toBuilder() {
      // The default instance holds nothing to copy, so a fresh builder is equivalent and skips the
      // merge.
      if (this == DEFAULT_INSTANCE) {
        return new Configuration.Builder();
      }
      return new Configuration.Builder().mergeFrom(this);
    }


    @Override
    public Configuration.Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new Configuration.Builder(parent);
    }


    public static Configuration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }


    public static final Descriptors.Descriptor getDescriptor() {
      return Config.internal_static_dm_sdk_Configuration_descriptor;
    }


    public static Parser<Configuration> parser() {
      return PARSER;
    }


    public Parser<Configuration> getParserForType() {
      return PARSER;
    }


    @Override
    public Configuration getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }


    static {
      // Fails class loading if the protobuf runtime is older than the generated code expects
      // (4.27.1); this must run before DEFAULT_INSTANCE and PARSER are created.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "",
          Configuration.class.getName());
      // Created before PARSER because the parser builds through newBuilder, which reads
      // DEFAULT_INSTANCE.
      DEFAULT_INSTANCE = new Configuration();
      PARSER = new AbstractParser<Configuration>() {
        @Override
        public Configuration parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
            throws InvalidProtocolBufferException {
          Configuration.Builder builder = Configuration.newBuilder();
          try {
            builder.mergeFrom(stream, lite);
          } catch (InvalidProtocolBufferException e) {
            // Parse failures carry whatever was read so far as the unfinished message, so callers
            // can inspect a partial result.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // A missing required field is reported as the same checked parse exception as
            // malformed bytes, so callers handle one type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Any other I/O failure is wrapped so parsePartialFrom throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
          }
          // Partial build: required-field checks are not enforced here, only by the parseFrom
          // wrappers in the protobuf runtime.
          return builder.buildPartial();
        }
      };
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



            private void buildPartialRepeatedFields(Configuration result) {
                if (mediaOptionBuilder_ == null) {
                    if ((bitField0_ & 0x00000002) != 0) {
                        mediaOption_ = Collections.unmodifiableList(mediaOption_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.mediaOption_ = mediaOption_;
                } else {
                    result.mediaOption_ = mediaOptionBuilder_.build();
                }
                if (adConfigOptionBuilder_ == null) {
                    if ((bitField0_ & 0x00000020) != 0) {
                        adConfigOption_ = Collections.unmodifiableList(adConfigOption_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.adConfigOption_ = adConfigOption_;
                } else {
                    result.adConfigOption_ = adConfigOptionBuilder_.build();
                }
            }


            private void buildPartial0(Configuration result) {
                int from_bitField0_ = bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.version_ = version_;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    installApps_.makeImmutable();
                    result.installApps_ = installApps_;
                }
                if ((from_bitField0_ & 0x00000008) != 0) {
                    result.closeButtons_ = internalGetCloseButtons();
                    result.closeButtons_.makeImmutable();
                }
                if ((from_bitField0_ & 0x00000010) != 0) {
                    result.wxAppid_ = wxAppid_;
                }
                if ((from_bitField0_ & 0x00000040) != 0) {
                    markets_.makeImmutable();
                    result.markets_ = markets_;
                }
            }


            public Configuration.Builder mergeFrom(Configuration other) {
                if (other == Configuration.getDefaultInstance()) return this;
                if (!other.getVersion().isEmpty()) {
                    version_ = other.version_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (mediaOptionBuilder_ == null) {
                    if (!other.mediaOption_.isEmpty()) {
                        if (mediaOption_.isEmpty()) {
                            mediaOption_ = other.mediaOption_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureMediaOptionIsMutable();
                            mediaOption_.addAll(other.mediaOption_);
                        }
                        onChanged();
                    }
                } else if (!other.mediaOption_.isEmpty()) {
                    if (mediaOptionBuilder_.isEmpty()) {
                        mediaOptionBuilder_.dispose();
                        mediaOptionBuilder_ = null;
                        mediaOption_ = other.mediaOption_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        mediaOptionBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getMediaOptionFieldBuilder() : null;
                    } else {
                        mediaOptionBuilder_.addAllMessages(other.mediaOption_);
                    }
                }
                if (!other.installApps_.isEmpty()) {
                    if (installApps_.isEmpty()) {
                        installApps_ = other.installApps_;
                        bitField0_ |= 0x00000004;
                    } else {
                        ensureInstallAppsIsMutable();
                        installApps_.addAll(other.installApps_);
                    }
                    onChanged();
                }
                internalGetMutableCloseButtons().mergeFrom(other.internalGetCloseButtons());
                bitField0_ |= 0x00000008;
                if (!other.getWxAppid().isEmpty()) {
                    wxAppid_ = other.wxAppid_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (adConfigOptionBuilder_ == null) {
                    if (!other.adConfigOption_.isEmpty()) {
                        if (adConfigOption_.isEmpty()) {
                            adConfigOption_ = other.adConfigOption_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureAdConfigOptionIsMutable();
                            adConfigOption_.addAll(other.adConfigOption_);
                        }
                        onChanged();
                    }
                } else if (!other.adConfigOption_.isEmpty()) {
                    if (adConfigOptionBuilder_.isEmpty()) {
                        adConfigOptionBuilder_.dispose();
                        adConfigOptionBuilder_ = null;
                        adConfigOption_ = other.adConfigOption_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                        adConfigOptionBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getAdConfigOptionFieldBuilder() : null;
                    } else {
                        adConfigOptionBuilder_.addAllMessages(other.adConfigOption_);
                    }
                }
                if (!other.markets_.isEmpty()) {
                    if (markets_.isEmpty()) {
                        markets_ = other.markets_;
                        bitField0_ |= 0x00000040;
                    } else {
                        ensureMarketsIsMutable();
                        markets_.addAll(other.markets_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }


            @Override
            public Configuration.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                version_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            case 74: {
                                MediaOption m = input.readMessage(MediaOption.parser(), extensionRegistry);
                                if (mediaOptionBuilder_ == null) {
                                    ensureMediaOptionIsMutable();
                                    mediaOption_.add(m);
                                } else {
                                    mediaOptionBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 98: {
                                String s = input.readStringRequireUtf8();
                                ensureInstallAppsIsMutable();
                                installApps_.add(s);
                                break;
                            }
                            case 106: {
                                MapEntry<Integer, String> closeButtons__ = input.readMessage(
                                        CloseButtonsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                                internalGetMutableCloseButtons().getMutableMap().put(closeButtons__.getKey(), closeButtons__.getValue());
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            case 114:
                                wxAppid_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            case 162: {
                                NewTargetOption m = input.readMessage(NewTargetOption.parser(), extensionRegistry);
                                if (adConfigOptionBuilder_ == null) {
                                    ensureAdConfigOptionIsMutable();
                                    adConfigOption_.add(m);
                                } else {
                                    adConfigOptionBuilder_.addMessage(m);
                                }
                                break;
                            }
                            case 170: {
                                String s = input.readStringRequireUtf8();
                                ensureMarketsIsMutable();
                                markets_.add(s);
                                break;
                            }
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }


            private void ensureMediaOptionIsMutable() {
                if ((bitField0_ & 0x00000002) == 0) {
                    mediaOption_ = new java.util.ArrayList<>(mediaOption_);
                    bitField0_ |= 0x00000002;
                }
            }


            private void ensureAdConfigOptionIsMutable() {
                if ((bitField0_ & 0x00000020) == 0) {
                    adConfigOption_ = new java.util.ArrayList<>(adConfigOption_);
                    bitField0_ |= 0x00000020;
                }
            }


            private void ensureInstallAppsIsMutable() {
                if (!installApps_.isModifiable()) {
                    installApps_ = new LazyStringArrayList(installApps_);
                }
                bitField0_ |= 0x00000004;
            }


            private void ensureMarketsIsMutable() {
                if (!markets_.isModifiable()) {
                    markets_ = new LazyStringArrayList(markets_);
                }
                bitField0_ |= 0x00000040;
            }


            private RepeatedFieldBuilder<MediaOption, MediaOption.Builder, MediaOptionOrBuilder> getMediaOptionFieldBuilder() {
                if (mediaOptionBuilder_ == null) {
                    mediaOptionBuilder_ = new RepeatedFieldBuilder<>(
                            mediaOption_, (bitField0_ & 0x00000002) != 0, getParentForChildren(), isClean());
                    mediaOption_ = null;
                }
                return mediaOptionBuilder_;
            }


            private RepeatedFieldBuilder<NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> getAdConfigOptionFieldBuilder() {
                if (adConfigOptionBuilder_ == null) {
                    adConfigOptionBuilder_ = new RepeatedFieldBuilder<>(
                            adConfigOption_, (bitField0_ & 0x00000020) != 0, getParentForChildren(), isClean());
                    adConfigOption_ = null;
                }
                return adConfigOptionBuilder_;
            }


            private MapField<Integer, String> internalGetCloseButtons() {
                if (closeButtons_ == null) {
                    return MapField.emptyMapField(CloseButtonsDefaultEntryHolder.defaultEntry);
                }
                return closeButtons_;
            }


            private MapField<Integer, String> internalGetMutableCloseButtons() {
                if (closeButtons_ == null) {
                    closeButtons_ = MapField.newMapField(CloseButtonsDefaultEntryHolder.defaultEntry);
                }
                if (!closeButtons_.isMutable()) {
                    closeButtons_ = closeButtons_.copy();
                }
                bitField0_ |= 0x00000008;
                onChanged();
                return closeButtons_;
            }

            /**
             * Reflection hook for map fields. Field number 13 (closeButtons) is the only map here,
             * so any other number throws a RuntimeException rather than returning null.
             */
            @SuppressWarnings({"rawtypes"})
            public MapFieldReflectionAccessor internalGetMapFieldReflection(
                    int number) {
                switch (number) {
                    case 13:
                        return internalGetCloseButtons();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * Mutable counterpart of the hook above. It accepts the same single field number 13
             * and throws the same exception for any other.
             */
            @SuppressWarnings({"rawtypes"})
            public MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
                    int number) {
                switch (number) {
                    case 13:
                        return internalGetMutableCloseButtons();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * The accessor table is filled in on first use, so this call must come before any
             * reflective field access through the builder.
             */
            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Config.internal_static_dm_sdk_Configuration_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Configuration.class, Builder.class);
            }


            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Config.internal_static_dm_sdk_Configuration_descriptor;
            }


            /**
             * Always true: no field of this message is checked for presence before building.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * <pre>
             *版本
             * </pre>
             *
             * @return The version.
             */
            @Override
            public String getVersion() {
                // A ByteString here is decoded once and the String is stored back, so later calls
                // skip the UTF-8 decode.
                Object ref = version_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    version_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *版本
             * </pre>
             *
             * @return The bytes for version.
             */
            @Override
            public ByteString
            getVersionBytes() {
                // The reverse of getVersion: the String is encoded once and the ByteString is
                // cached in place of it.
                Object ref = version_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    version_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *版本
             * </pre>
             *
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(
                    String value) {
                // Nulls are rejected, because the getters only ever expect a String or a
                // ByteString.
                if (value == null) { throw new NullPointerException(); }
                version_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *版本
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                // Resets to the value taken from the default instance, not to null, so the getters
                // never meet a null reference.
                version_ = Configuration.getDefaultInstance().getVersion();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *版本
             * </pre>
             *
             * @param value The bytes for version to set.
             * @return This builder for chaining.
             */
            public Builder setVersionBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // The bytes must be valid UTF-8. This keeps a later getVersion decode lossless and
                // makes invalid input fail here instead of at read time.
                checkByteStringIsUtf8(value);
                version_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已安装应用
             * </pre>
             *
             * @return The count of installApps.
             */
            @Override
            public int getInstallAppsCount() {
                return installApps_.size();
            }

            /**
             * <pre>
             *已安装应用
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The installApps at the given index.
             */
            @Override
            public String getInstallApps(int index) {
                return installApps_.get(index);
            }

            /**
             * <pre>
             *已安装应用
             * </pre>
             *
             * @param index The index of the value to return.
             * @return The bytes of the installApps at the given index.
             */
            @Override
            public ByteString
            getInstallAppsBytes(int index) {
                // Returns the entry as bytes; the list itself handles conversion between its
                // String and ByteString forms.
                return installApps_.getByteString(index);
            }

            /**
             * <pre>
             *已安装应用
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The installApps to set.
             * @return This builder for chaining.
             */
            public Builder setInstallApps(
                    int index, String value) {
                // Throws on null. An index outside 0..count-1 fails in the list's set call.
                if (value == null) { throw new NullPointerException(); }
                ensureInstallAppsIsMutable();
                installApps_.set(index, value);
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已安装应用
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearInstallApps() {
                // Swaps in the shared empty list instead of clearing in place, so a list already
                // handed out through a built message is left untouched.
                installApps_ =
                        LazyStringArrayList.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已安装应用
             * </pre>
             *
             * @param value The bytes of the installApps to add.
             * @return This builder for chaining.
             */
            public Builder addInstallAppsBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Same UTF-8 check as setVersionBytes, so each stored entry can later be read back
                // as a String.
                checkByteStringIsUtf8(value);
                ensureInstallAppsIsMutable();
                installApps_.add(value);
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *微信APPID
             * </pre>
             *
             * @return The wxAppid.
             */
            @Override
            public String getWxAppid() {
                Object ref = wxAppid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    wxAppid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *微信APPID
             * </pre>
             *
             * @return The bytes for wxAppid.
             */
            @Override
            public ByteString
            getWxAppidBytes() {
                Object ref = wxAppid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    wxAppid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *微信APPID
             * </pre>
             *
             * @param value The wxAppid to set.
             * @return This builder for chaining.
             */
            public Builder setWxAppid(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                wxAppid_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *微信APPID
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearWxAppid() {
                // Reset from the default instance, which mirrors clearVersion.
                wxAppid_ = Configuration.getDefaultInstance().getWxAppid();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *微信APPID
             * </pre>
             *
             * @param value The bytes for wxAppid to set.
             * @return This builder for chaining.
             */
            public Builder setWxAppidBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Invalid UTF-8 is rejected before the field or its 0x10 bit changes.
                checkByteStringIsUtf8(value);
                wxAppid_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已有应用市场
             * </pre>
             *
             * @return The count of markets.
             */
            @Override
            public int getMarketsCount() {
                return markets_.size();
            }

            /**
             * <pre>
             *已有应用市场
             * </pre>
             *
             * @param index The index of the element to return.
             * @return The markets at the given index.
             */
            @Override
            public String getMarkets(int index) {
                return markets_.get(index);
            }

            /**
             * <pre>
             *已有应用市场
             * </pre>
             *
             * @param index The index of the value to return.
             * @return The bytes of the markets at the given index.
             */
            @Override
            public ByteString
            getMarketsBytes(int index) {
                return markets_.getByteString(index);
            }

            /**
             * <pre>
             *已有应用市场
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The markets to set.
             * @return This builder for chaining.
             */
            public Builder setMarkets(
                    int index, String value) {
                if (value == null) { throw new NullPointerException(); }
                // The list is made private to this builder before the element is replaced.
                ensureMarketsIsMutable();
                markets_.set(index, value);
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已有应用市场
             * </pre>
             *
             * @param value The markets to add.
             * @return This builder for chaining.
             */
            public Builder addInstallApps(String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureInstallAppsIsMutable();
                installApps_.add(value);
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            public Builder addMarkets(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureMarketsIsMutable();
                markets_.add(value);
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已有应用市场
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearMarkets() {
                // Replaces the list rather than clearing it, so earlier references keep their
                // contents.
                markets_ =
                        LazyStringArrayList.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *已有应用市场
             * </pre>
             *
             * @param value The bytes of the markets to add.
             * @return This builder for chaining.
             */
            public Builder addMarketsBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Each added entry must be valid UTF-8; on failure, neither the list nor the 0x40
                // bit is touched.
                checkByteStringIsUtf8(value);
                ensureMarketsIsMutable();
                markets_.add(value);
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }


            /**
             * <pre>
             *流量配
             * </pre>
             */
            @Override
            public List<MediaOption> getMediaOptionList() {
                // In plain-list mode, callers get a read-only view, so changes must go through the
                // builder methods.
                if (mediaOptionBuilder_ == null) {
                    return Collections.unmodifiableList(mediaOption_);
                } else {
                    return mediaOptionBuilder_.getMessageList();
                }
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            @Override
            public int getMediaOptionCount() {
                if (mediaOptionBuilder_ == null) {
                    return mediaOption_.size();
                } else {
                    return mediaOptionBuilder_.getCount();
                }
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            @Override
            public MediaOption getMediaOption(int index) {
                if (mediaOptionBuilder_ == null) {
                    return mediaOption_.get(index);
                } else {
                    return mediaOptionBuilder_.getMessage(index);
                }
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            public Builder clearMediaOption() {
                // Only the plain-list branch clears bit 0x02 and calls onChanged here; in
                // field-builder mode, the nested builder's clear handles the reset.
                if (mediaOptionBuilder_ == null) {
                    mediaOption_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    mediaOptionBuilder_.clear();
                }
                return this;
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            public Builder removeMediaOption(int index) {
                // Removal copies a shared list first. An index outside 0..count-1 throws from the
                // list or from the field builder.
                if (mediaOptionBuilder_ == null) {
                    ensureMediaOptionIsMutable();
                    mediaOption_.remove(index);
                    onChanged();
                } else {
                    mediaOptionBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            public MediaOption.Builder getMediaOptionBuilder(
                    int index) {
                // Calling this switches the field into field-builder mode for good, and edits to
                // the returned builder appear in later reads.
                return getMediaOptionFieldBuilder().getBuilder(index);
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            @Override
            public MediaOptionOrBuilder getMediaOptionOrBuilder(
                    int index) {
                // Both branches return a read-only view of the element: the message itself, or its
                // current builder.
                if (mediaOptionBuilder_ == null) {
                    return mediaOption_.get(index);
                } else {
                    return mediaOptionBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            @Override
            public List<? extends MediaOptionOrBuilder>
            getMediaOptionOrBuilderList() {
                // The branch order is reversed from the other accessors, but the rule is the same:
                // the field builder, if present, wins.
                if (mediaOptionBuilder_ != null) {
                    return mediaOptionBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(mediaOption_);
                }
            }

            /**
             * <pre>
             *流量配
             * </pre>
             */
            public List<MediaOption.Builder>
            getMediaOptionBuilderList() {
                // Like getMediaOptionBuilder, this forces field-builder mode, and it exposes every
                // element as an editable builder.
                return getMediaOptionFieldBuilder().getBuilderList();
            }


            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            @Override
            public List<NewTargetOption> getAdConfigOptionList() {
                if (adConfigOptionBuilder_ == null) {
                    return Collections.unmodifiableList(adConfigOption_);
                } else {
                    return adConfigOptionBuilder_.getMessageList();
                }
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            @Override
            public int getAdConfigOptionCount() {
                if (adConfigOptionBuilder_ == null) {
                    return adConfigOption_.size();
                } else {
                    return adConfigOptionBuilder_.getCount();
                }
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            @Override
            public NewTargetOption getAdConfigOption(int index) {
                if (adConfigOptionBuilder_ == null) {
                    return adConfigOption_.get(index);
                } else {
                    return adConfigOptionBuilder_.getMessage(index);
                }
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            public Builder clearAdConfigOption() {
                // Only the plain-list path clears presence bit 0x20; the field builder handles its
                // own reset.
                if (adConfigOptionBuilder_ == null) {
                    adConfigOption_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    adConfigOptionBuilder_.clear();
                }
                return this;
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            public Builder removeAdConfigOption(int index) {
                // Copies the list before removing, so lists already handed out are not affected.
                if (adConfigOptionBuilder_ == null) {
                    ensureAdConfigOptionIsMutable();
                    adConfigOption_.remove(index);
                    onChanged();
                } else {
                    adConfigOptionBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            public NewTargetOption.Builder getAdConfigOptionBuilder(
                    int index) {
                // Forces field-builder mode for adConfigOption; edits to the returned builder
                // affect later reads.
                return getAdConfigOptionFieldBuilder().getBuilder(index);
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            @Override
            public NewTargetOptionOrBuilder getAdConfigOptionOrBuilder(
                    int index) {
                if (adConfigOptionBuilder_ == null) {
                    return adConfigOption_.get(index);
                } else {
                    return adConfigOptionBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            @Override
            public List<? extends NewTargetOptionOrBuilder>
            getAdConfigOptionOrBuilderList() {
                if (adConfigOptionBuilder_ != null) {
                    return adConfigOptionBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(adConfigOption_);
                }
            }

            /**
             * <pre>
             *dsp定向配置
             * </pre>
             */
            public List<NewTargetOption.Builder>
            getAdConfigOptionBuilderList() {
                return getAdConfigOptionFieldBuilder().getBuilderList();
            }


            @Override
            public int getCloseButtonsCount() {
                // Counts the entries in the read-only view of the map field.
                return internalGetCloseButtons().getMap().size();
            }

            /**
             * <pre>
             *关闭按钮控制
             * </pre>
             */
            @Override
            public boolean containsCloseButtons(
                    int key) {

                // Keys are int32. A key that was never put reports false, even for 0, the default
                // entry key.
                return internalGetCloseButtons().getMap().containsKey(key);
            }

            /**
             * Use {@link #getCloseButtonsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<Integer, String> getCloseButtons() {
                return getCloseButtonsMap();
            }

            /**
             * <pre>
             *关闭按钮控制
             * </pre>
             */
            @Override
            public Map<Integer, String> getCloseButtonsMap() {
                // Read-only view; mutations go through put, remove or clear.
                return internalGetCloseButtons().getMap();
            }

            /**
             * <pre>
             *关闭按钮控制
             * </pre>
             */
            @Override
            public String getCloseButtonsOrDefault(
                    int key,

                    String defaultValue) {

                Map<Integer, String> map =
                        internalGetCloseButtons().getMap();
                // The containsKey check lets a stored value win over defaultValue. Because
                // putCloseButtons rejects null values, a null result can only come from a null
                // defaultValue.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <pre>
             *关闭按钮控制
             * </pre>
             */
            @Override
            public String getCloseButtonsOrThrow(
                    int key) {

                Map<Integer, String> map =
                        internalGetCloseButtons().getMap();
                // A missing key throws IllegalArgumentException instead of returning null.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearCloseButtons() {
                // Bit 0x08 is cleared first; the mutable map is then emptied in place.
                bitField0_ = (bitField0_ & ~0x00000008);
                internalGetMutableCloseButtons().getMutableMap()
                        .clear();
                return this;
            }

            /**
             * <pre>
             *关闭按钮控制
             * </pre>
             */
            public Builder removeCloseButtons(
                    int key) {

                // Only the entry is removed, and the presence bit is left as it was. Removing a
                // missing key does nothing.
                internalGetMutableCloseButtons().getMutableMap()
                        .remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<Integer, String>
            getMutableCloseButtons() {
                // The bit is set before the map is handed out, since the caller may change it
                // directly.
                bitField0_ |= 0x00000008;
                return internalGetMutableCloseButtons().getMutableMap();
            }

            /**
             * <pre>
             *关闭按钮控制
             * </pre>
             */
            public Builder putCloseButtons(
                    int key,
                    String value) {

                // Null values are refused, so every stored value is a non-null String.
                if (value == null) { throw new NullPointerException("map value"); }

                // Putting an existing key replaces its value, so duplicate keys keep the last one
                // put.
                internalGetMutableCloseButtons().getMutableMap()
                        .put(key, value);
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * <pre>
             *关闭按钮控制
             * </pre>
             */
            public Builder putAllCloseButtons(
                    Map<Integer, String> values) {
                // Entries from values overwrite existing keys, and the bit is set even when values
                // is empty.
                internalGetMutableCloseButtons().getMutableMap()
                        .putAll(values);
                bitField0_ |= 0x00000008;
                return this;
            }
}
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
