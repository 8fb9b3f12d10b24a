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
}
