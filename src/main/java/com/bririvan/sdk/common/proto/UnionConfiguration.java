package com.bririvan.sdk.common.proto;

import androidx.core.content.b_2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import util.HttpStatementFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UnionConfiguration {
    public static final Descriptors.Descriptor internal_static_dm_sdk_UnionConfigurationRequest_descriptor;
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_UnionConfigurationRequest_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_dm_sdk_UnionConfigurationResponse_descriptor;
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_UnionConfigurationResponse_fieldAccessorTable;
    public static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", UnionConfiguration.class.getName());
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n union_configuration_server.proto\u0012\u0006dm_sdk\u001a\u0018union_config_types.proto\u001a\u0012config_types.proto\u001a\u0012device_types.proto\u001a\u000fapp_types.proto\u001a\u0012status_types.proto\"\u008d\u0002\n\u0019UnionConfigurationRequest\u0012\u0013\n\u000bsdk_version\u0018\u0001 \u0001(\t\u0012\u0010\n\bis_debug\u0018\u0002 \u0001(\b\u0012\u0010\n\bboot_uid\u0018\u0003 \u0001(\t\u0012\u0012\n\nrequest_id\u0018\u0004 \u0001(\t\u0012\u001e\n\u0006device\u0018\u0005 \u0001(\u000b2\u000e.dm_sdk.Device\u0012\u0018\n\u0003app\u0018\u0006 \u0001(\u000b2\u000b.dm_sdk.App\u0012:\n\u0015config_effective_info\u0018\u0007 \u0001(\u000b2\u001b.dm_sdk.ConfigEffectiveInfo\u0012\u0014\n\frequest_time\u0018\n \u0001(\t\u0012\u0017\n\u000frequest_time_ts\u0018\u000b \u0001(\u0003\"\u008b\u0001\n\u001aUnionConfigurationResponse\u0012 \n\u0004code\u0018\u0001 \u0001(\u000e2\u0012.dm_sdk.StatusCode\u0012\u0012\n\nrequest_id\u0018\u0003 \u0001(\t\u00127\n\u0013union_configuration\u0018\n \u0001(\u000b2\u001a.dm_sdk.UnionConfigurationB0\n\u001acom.domob.sdk.common.protoB\u0012UnionConfigurationb\u0006proto3"}, new Descriptors.FileDescriptor[]{UnionConfig.getDescriptor(), Config.getDescriptor(), DMDevice.getDescriptor(), MyApp.getDescriptor(), Status.getDescriptor()});
        internal_static_dm_sdk_UnionConfigurationRequest_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_dm_sdk_UnionConfigurationRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dm_sdk_UnionConfigurationRequest_descriptor, new String[]{"SdkVersion", "IsDebug", "BootUid", "RequestId", "Device", "App", "ConfigEffectiveInfo", "RequestTime", "RequestTimeTs"});
        internal_static_dm_sdk_UnionConfigurationResponse_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_dm_sdk_UnionConfigurationResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dm_sdk_UnionConfigurationResponse_descriptor, new String[]{"Code", "RequestId", "UnionConfiguration"});
        descriptor.resolveAllFeaturesImmutable();
        UnionConfig.getDescriptor();
        Config.getDescriptor();
        DMDevice.getDescriptor();
        MyApp.getDescriptor();
        Status.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface UnionConfigurationRequestOrBuilder extends MessageOrBuilder {
        String getBootUid();

        ByteString getBootUidBytes();

        Config.ConfigEffectiveInfo getConfigEffectiveInfo();

        Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder();

        MyApp.App getApp();

        MyApp.AppOrBuilder getAppOrBuilder();

        DMDevice.Device getDevice();

        DMDevice.DeviceOrBuilder getDeviceOrBuilder();

        boolean getIsDebug();

        String getRequestId();

        ByteString getRequestIdBytes();

        String getRequestTime();

        ByteString getRequestTimeBytes();

        long getRequestTimeTs();

        String getSdkVersion();

        ByteString getSdkVersionBytes();

        boolean hasApp();

        boolean hasConfigEffectiveInfo();

        boolean hasDevice();
    }

    public interface UnionConfigurationResponseOrBuilder extends MessageOrBuilder {
        Status.StatusCode getCode();

        int getCodeValue();

        String getRequestId();

        ByteString getRequestIdBytes();

        UnionConfig.UnionConfiguration getUnionConfiguration();

        UnionConfig.UnionConfigurationOrBuilder getUnionConfigurationOrBuilder();

        boolean hasUnionConfiguration();
    }

    public static final class UnionConfigurationRequest extends GeneratedMessage implements UnionConfigurationRequestOrBuilder {
        public static final int APP_FIELD_NUMBER = 6;
        public static final int BOOT_UID_FIELD_NUMBER = 3;
        public static final int CONFIG_EFFECTIVE_INFO_FIELD_NUMBER = 7;
        public static final int DEVICE_FIELD_NUMBER = 5;
        public static final int IS_DEBUG_FIELD_NUMBER = 2;
        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        public static final int REQUEST_TIME_FIELD_NUMBER = 10;
        public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
        public static final int SDK_VERSION_FIELD_NUMBER = 1;
        public static final UnionConfigurationRequest DEFAULT_INSTANCE;
        public static final Parser<UnionConfigurationRequest> PARSER;
        public static final long serialVersionUID = 0;
        public MyApp.App app_;
        public int bitField0_;
        public volatile Object bootUid_ = "";
        public Config.ConfigEffectiveInfo configEffectiveInfo_;
        public DMDevice.Device device_;
        public boolean isDebug_;
        public byte memoizedIsInitialized = -1;
        public volatile Object requestId_ = "";
        public volatile Object requestTime_ = "";
        public long requestTimeTs_;
        public volatile Object sdkVersion_ = "";

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements UnionConfigurationRequestOrBuilder {
            public SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> appBuilder_;
            public MyApp.App app_;
            public int bitField0_;
            public Object bootUid_;
            public SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> configEffectiveInfoBuilder_;
            public Config.ConfigEffectiveInfo configEffectiveInfo_;
            public SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> deviceBuilder_;
            public DMDevice.Device device_;
            public boolean isDebug_;
            public Object requestId_;
            public Object requestTime_;
            public long requestTimeTs_;
            public Object sdkVersion_;

            public Builder mergeApp(MyApp.App app) {
                SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> singleFieldBuilder = this.appBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 32) != 0) {
                        MyApp.App app2 = this.app_;
                        if (app2 != null && app2 != MyApp.App.getDefaultInstance()) {
                            getAppBuilder().mergeFrom(app);
                        } else {
                            this.app_ = app;
                        }
                    } else {
                        this.app_ = app;
                    }
                } else {
                    singleFieldBuilder.mergeFrom(app);
                }
                if (this.app_ != null) {
                    this.bitField0_ |= 32;
                    onChanged();
                }
                return this;
            }

            public Builder setApp(MyApp.App builder) {
                SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> singleFieldBuilder = this.appBuilder_;
                if (singleFieldBuilder == null) {
                    builder.getClass();
                    this.app_ = builder;
                } else {
                    singleFieldBuilder.setMessage(builder);
                }
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder setApp(MyApp.App.Builder builderForValue) {
                SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> singleFieldBuilder = this.appBuilder_;
                if (singleFieldBuilder == null) {
                    this.app_ = builderForValue.build();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder mergeConfigEffectiveInfo(Config.ConfigEffectiveInfo configEffectiveInfo) {
                SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> singleFieldBuilder = this.configEffectiveInfoBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 64) != 0) {
                        Config.ConfigEffectiveInfo configEffectiveInfo2 = this.configEffectiveInfo_;
                        if (configEffectiveInfo2 != null && configEffectiveInfo2 != Config.ConfigEffectiveInfo.getDefaultInstance()) {
                            getConfigEffectiveInfoBuilder().mergeFrom(configEffectiveInfo);
                        } else {
                            this.configEffectiveInfo_ = configEffectiveInfo;
                        }
                    } else {
                        this.configEffectiveInfo_ = configEffectiveInfo;
                    }
                } else {
                    singleFieldBuilder.mergeFrom(configEffectiveInfo);
                }
                if (this.configEffectiveInfo_ != null) {
                    this.bitField0_ |= 64;
                    onChanged();
                }
                return this;
            }

            public Builder setConfigEffectiveInfo(Config.ConfigEffectiveInfo builder) {
                SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> singleFieldBuilder = this.configEffectiveInfoBuilder_;
                if (singleFieldBuilder == null) {
                    builder.getClass();
                    this.configEffectiveInfo_ = builder;
                } else {
                    singleFieldBuilder.setMessage(builder);
                }
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder setConfigEffectiveInfo(Config.ConfigEffectiveInfo.Builder builderForValue) {
                SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> singleFieldBuilder = this.configEffectiveInfoBuilder_;
                if (singleFieldBuilder == null) {
                    this.configEffectiveInfo_ = builderForValue.build();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder mergeDevice(DMDevice.Device device) {
                SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> singleFieldBuilder = this.deviceBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 16) != 0) {
                        DMDevice.Device device2 = this.device_;
                        if (device2 != null && device2 != DMDevice.Device.getDefaultInstance()) {
                            getDeviceBuilder().mergeFrom(device);
                        } else {
                            this.device_ = device;
                        }
                    } else {
                        this.device_ = device;
                    }
                } else {
                    singleFieldBuilder.mergeFrom(device);
                }
                if (this.device_ != null) {
                    this.bitField0_ |= 16;
                    onChanged();
                }
                return this;
            }

            public Builder setDevice(DMDevice.Device builder) {
                SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> singleFieldBuilder = this.deviceBuilder_;
                if (singleFieldBuilder == null) {
                    builder.getClass();
                    this.device_ = builder;
                } else {
                    singleFieldBuilder.setMessage(builder);
                }
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder setDevice(DMDevice.Device.Builder builderForValue) {
                SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> singleFieldBuilder = this.deviceBuilder_;
                if (singleFieldBuilder == null) {
                    this.device_ = builderForValue.build();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            private Builder() {
                this.sdkVersion_ = "";
                this.bootUid_ = "";
                this.requestId_ = "";
                this.requestTime_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(AbstractMessage.BuilderParent builderParent) {
                super(builderParent);
                this.sdkVersion_ = "";
                this.bootUid_ = "";
                this.requestId_ = "";
                this.requestTime_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationRequest_descriptor;
            }

            public UnionConfigurationRequest build() {
                UnionConfigurationRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UnionConfigurationRequest buildPartial() {
                UnionConfigurationRequest result = new UnionConfigurationRequest(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(UnionConfigurationRequest result) {
                int fromBitField0 = this.bitField0_;
                if ((fromBitField0 & 1) != 0) {
                    result.sdkVersion_ = this.sdkVersion_;
                }
                if ((fromBitField0 & 2) != 0) {
                    result.isDebug_ = this.isDebug_;
                }
                if ((fromBitField0 & 4) != 0) {
                    result.bootUid_ = this.bootUid_;
                }
                if ((fromBitField0 & 8) != 0) {
                    result.requestId_ = this.requestId_;
                }
                // the message keeps its own presence bits: 1 device, 2 app, 4 config effective info
                int toBitField0 = 0;
                if ((fromBitField0 & 16) != 0) {
                    SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> deviceBuilder = this.deviceBuilder_;
                    result.device_ = deviceBuilder == null ? this.device_ : deviceBuilder.build();
                    toBitField0 = 1;
                }
                if ((fromBitField0 & 32) != 0) {
                    SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> appBuilder = this.appBuilder_;
                    result.app_ = appBuilder == null ? this.app_ : appBuilder.build();
                    toBitField0 |= 2;
                }
                if ((fromBitField0 & 64) != 0) {
                    SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> configEffectiveInfoBuilder = this.configEffectiveInfoBuilder_;
                    result.configEffectiveInfo_ = configEffectiveInfoBuilder == null ? this.configEffectiveInfo_ : configEffectiveInfoBuilder.build();
                    toBitField0 |= 4;
                }
                if ((fromBitField0 & 128) != 0) {
                    result.requestTime_ = this.requestTime_;
                }
                if ((fromBitField0 & 256) != 0) {
                    result.requestTimeTs_ = this.requestTimeTs_;
                }
                result.bitField0_ |= toBitField0;
            }

            public UnionConfigurationRequest getDefaultInstanceForType() {
                return UnionConfigurationRequest.getDefaultInstance();
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.sdkVersion_ = "";
                this.isDebug_ = false;
                this.bootUid_ = "";
                this.requestId_ = "";
                this.device_ = null;
                SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> deviceBuilder = this.deviceBuilder_;
                if (deviceBuilder != null) {
                    deviceBuilder.dispose();
                    this.deviceBuilder_ = null;
                }
                this.app_ = null;
                SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> appBuilder = this.appBuilder_;
                if (appBuilder != null) {
                    appBuilder.dispose();
                    this.appBuilder_ = null;
                }
                this.configEffectiveInfo_ = null;
                SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> configEffectiveInfoBuilder = this.configEffectiveInfoBuilder_;
                if (configEffectiveInfoBuilder != null) {
                    configEffectiveInfoBuilder.dispose();
                    this.configEffectiveInfoBuilder_ = null;
                }
                this.requestTime_ = "";
                this.requestTimeTs_ = 0;
                return this;
            }

            private SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> getAppFieldBuilder() {
                if (this.appBuilder_ == null) {
                    this.appBuilder_ = new SingleFieldBuilder<>(getApp(), getParentForChildren(), isClean());
                    this.app_ = null;
                }
                return this.appBuilder_;
            }

            private SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> getConfigEffectiveInfoFieldBuilder() {
                if (this.configEffectiveInfoBuilder_ == null) {
                    this.configEffectiveInfoBuilder_ = new SingleFieldBuilder<>(getConfigEffectiveInfo(), getParentForChildren(), isClean());
                    this.configEffectiveInfo_ = null;
                }
                return this.configEffectiveInfoBuilder_;
            }

            private SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> getDeviceFieldBuilder() {
                if (this.deviceBuilder_ == null) {
                    this.deviceBuilder_ = new SingleFieldBuilder<>(getDevice(), getParentForChildren(), isClean());
                    this.device_ = null;
                }
                return this.deviceBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getDeviceFieldBuilder();
                    getAppFieldBuilder();
                    getConfigEffectiveInfoFieldBuilder();
                }
            }

            public Builder clearApp() {
                this.bitField0_ &= -33;
                this.app_ = null;
                SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> singleFieldBuilder = this.appBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    this.appBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Builder clearBootUid() {
                this.bootUid_ = DEFAULT_INSTANCE.getBootUid();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder clearConfigEffectiveInfo() {
                this.bitField0_ &= -65;
                this.configEffectiveInfo_ = null;
                SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> singleFieldBuilder = this.configEffectiveInfoBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    this.configEffectiveInfoBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Builder clearDevice() {
                this.bitField0_ &= -17;
                this.device_ = null;
                SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> singleFieldBuilder = this.deviceBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    this.deviceBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Builder clearIsDebug() {
                this.bitField0_ &= -3;
                this.isDebug_ = false;
                onChanged();
                return this;
            }

            public Builder clearRequestId() {
                this.requestId_ = DEFAULT_INSTANCE.getRequestId();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public Builder clearRequestTime() {
                this.requestTime_ = DEFAULT_INSTANCE.getRequestTime();
                this.bitField0_ &= -129;
                onChanged();
                return this;
            }

            public Builder clearRequestTimeTs() {
                this.bitField0_ &= -257;
                this.requestTimeTs_ = 0;
                onChanged();
                return this;
            }

            public Builder clearSdkVersion() {
                this.sdkVersion_ = DEFAULT_INSTANCE.getSdkVersion();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationRequest_descriptor;
            }

            public MyApp.App getApp() {
                SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> singleFieldBuilder = this.appBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessage();
                }
                MyApp.App app2 = this.app_;
                return app2 == null ? MyApp.App.getDefaultInstance() : app2;
            }

            public MyApp.App.Builder getAppBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return getAppFieldBuilder().getBuilder();
            }

            public MyApp.AppOrBuilder getAppOrBuilder() {
                SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> singleFieldBuilder = this.appBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                MyApp.App app2 = this.app_;
                return app2 == null ? MyApp.App.getDefaultInstance() : app2;
            }

            public String getBootUid() {
                Object obj = this.bootUid_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.bootUid_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            public ByteString getBootUidBytes() {
                Object obj = this.bootUid_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.bootUid_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
                SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> singleFieldBuilder = this.configEffectiveInfoBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessage();
                }
                Config.ConfigEffectiveInfo configEffectiveInfo2 = this.configEffectiveInfo_;
                return configEffectiveInfo2 == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo2;
            }

            public Config.ConfigEffectiveInfo.Builder getConfigEffectiveInfoBuilder() {
                this.bitField0_ |= 64;
                onChanged();
                return getConfigEffectiveInfoFieldBuilder().getBuilder();
            }

            public Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder() {
                SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> singleFieldBuilder = this.configEffectiveInfoBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                Config.ConfigEffectiveInfo configEffectiveInfo2 = this.configEffectiveInfo_;
                return configEffectiveInfo2 == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo2;
            }

            public DMDevice.Device getDevice() {
                SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> singleFieldBuilder = this.deviceBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessage();
                }
                DMDevice.Device device2 = this.device_;
                return device2 == null ? DMDevice.Device.getDefaultInstance() : device2;
            }

            public DMDevice.Device.Builder getDeviceBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return getDeviceFieldBuilder().getBuilder();
            }

            public DMDevice.DeviceOrBuilder getDeviceOrBuilder() {
                SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> singleFieldBuilder = this.deviceBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                DMDevice.Device device2 = this.device_;
                return device2 == null ? DMDevice.Device.getDefaultInstance() : device2;
            }

            public boolean getIsDebug() {
                return this.isDebug_;
            }

            public String getRequestId() {
                Object obj = this.requestId_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.requestId_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            public ByteString getRequestIdBytes() {
                Object obj = this.requestId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.requestId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public String getRequestTime() {
                Object obj = this.requestTime_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.requestTime_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            public ByteString getRequestTimeBytes() {
                Object obj = this.requestTime_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.requestTime_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public long getRequestTimeTs() {
                return this.requestTimeTs_;
            }

            public String getSdkVersion() {
                Object obj = this.sdkVersion_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.sdkVersion_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            public ByteString getSdkVersionBytes() {
                Object obj = this.sdkVersion_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.sdkVersion_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public boolean hasApp() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasConfigEffectiveInfo() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasDevice() {
                return (this.bitField0_ & 16) != 0;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(UnionConfigurationRequest.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder setBootUid(String value) {
                value.getClass();
                this.bootUid_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setBootUidBytes(ByteString value) {
                value.getClass();
                GeneratedMessage.checkByteStringIsUtf8(value);
                this.bootUid_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setIsDebug(boolean value) {
                this.isDebug_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setRequestId(String value) {
                value.getClass();
                this.requestId_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setRequestIdBytes(ByteString value) {
                value.getClass();
                GeneratedMessage.checkByteStringIsUtf8(value);
                this.requestId_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder setRequestTime(String value) {
                value.getClass();
                this.requestTime_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder setRequestTimeBytes(ByteString value) {
                value.getClass();
                GeneratedMessage.checkByteStringIsUtf8(value);
                this.requestTime_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder setRequestTimeTs(long value) {
                this.requestTimeTs_ = value;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            public Builder setSdkVersion(String value) {
                value.getClass();
                this.sdkVersion_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setSdkVersionBytes(ByteString value) {
                value.getClass();
                GeneratedMessage.checkByteStringIsUtf8(value);
                this.sdkVersion_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof UnionConfigurationRequest) {
                    return mergeFrom((UnionConfigurationRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(UnionConfigurationRequest other) {
                if (other == UnionConfigurationRequest.getDefaultInstance()) {
                    return this;
                }
                if (!other.getSdkVersion().isEmpty()) {
                    this.sdkVersion_ = other.sdkVersion_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (other.getIsDebug()) {
                    setIsDebug(other.getIsDebug());
                }
                if (!other.getBootUid().isEmpty()) {
                    this.bootUid_ = other.bootUid_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getRequestId().isEmpty()) {
                    this.requestId_ = other.requestId_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (other.hasDevice()) {
                    mergeDevice(other.getDevice());
                }
                if (other.hasApp()) {
                    mergeApp(other.getApp());
                }
                if (other.hasConfigEffectiveInfo()) {
                    mergeConfigEffectiveInfo(other.getConfigEffectiveInfo());
                }
                if (!other.getRequestTime().isEmpty()) {
                    this.requestTime_ = other.requestTime_;
                    this.bitField0_ |= 128;
                    onChanged();
                }
                if (other.getRequestTimeTs() != 0) {
                    setRequestTimeTs(other.getRequestTimeTs());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag != 10) {
                                    if (tag != 16) {
                                        if (tag != 26) {
                                            if (tag != 34) {
                                                if (tag != 42) {
                                                    if (tag != 50) {
                                                        if (tag != 58) {
                                                            if (tag != 82) {
                                                                if (tag != 88) {
                                                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                                                        done = true;
                                                                    }
                                                                } else {
                                                                    this.requestTimeTs_ = input.readInt64();
                                                                    this.bitField0_ |= 256;
                                                                }
                                                            } else {
                                                                this.requestTime_ = input.readStringRequireUtf8();
                                                                this.bitField0_ |= 128;
                                                            }
                                                        } else {
                                                            input.readMessage(getConfigEffectiveInfoFieldBuilder().getBuilder(), extensionRegistry);
                                                            this.bitField0_ |= 64;
                                                        }
                                                    } else {
                                                        input.readMessage(getAppFieldBuilder().getBuilder(), extensionRegistry);
                                                        this.bitField0_ |= 32;
                                                    }
                                                } else {
                                                    input.readMessage(getDeviceFieldBuilder().getBuilder(), extensionRegistry);
                                                    this.bitField0_ |= 16;
                                                }
                                            } else {
                                                this.requestId_ = input.readStringRequireUtf8();
                                                this.bitField0_ |= 8;
                                            }
                                        } else {
                                            this.bootUid_ = input.readStringRequireUtf8();
                                            this.bitField0_ |= 4;
                                        }
                                    } else {
                                        this.isDebug_ = input.readBool();
                                        this.bitField0_ |= 2;
                                    }
                                } else {
                                    this.sdkVersion_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 1;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }
        }

        private UnionConfigurationRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public UnionConfigurationRequest() {
            this.memoizedIsInitialized = -1;
            this.sdkVersion_ = "";
            this.bootUid_ = "";
            this.requestId_ = "";
            this.requestTime_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationRequest_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(UnionConfigurationRequest.class, Builder.class);
        }

        public String getSdkVersion() {
            Object obj = this.sdkVersion_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.sdkVersion_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getSdkVersionBytes() {
            Object obj = this.sdkVersion_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.sdkVersion_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean getIsDebug() {
            return this.isDebug_;
        }

        public String getBootUid() {
            Object obj = this.bootUid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.bootUid_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getBootUidBytes() {
            Object obj = this.bootUid_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.bootUid_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public String getRequestId() {
            Object obj = this.requestId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.requestId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getRequestIdBytes() {
            Object obj = this.requestId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.requestId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasDevice() {
            return (this.bitField0_ & 1) != 0;
        }

        public DMDevice.Device getDevice() {
            DMDevice.Device device = this.device_;
            return device == null ? DMDevice.Device.getDefaultInstance() : device;
        }

        public DMDevice.DeviceOrBuilder getDeviceOrBuilder() {
            DMDevice.Device device = this.device_;
            return device == null ? DMDevice.Device.getDefaultInstance() : device;
        }

        public boolean hasApp() {
            return (this.bitField0_ & 2) != 0;
        }

        public MyApp.App getApp() {
            MyApp.App app = this.app_;
            return app == null ? MyApp.App.getDefaultInstance() : app;
        }

        public MyApp.AppOrBuilder getAppOrBuilder() {
            MyApp.App app = this.app_;
            return app == null ? MyApp.App.getDefaultInstance() : app;
        }

        public boolean hasConfigEffectiveInfo() {
            return (this.bitField0_ & 4) != 0;
        }

        public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
            Config.ConfigEffectiveInfo configEffectiveInfo = this.configEffectiveInfo_;
            return configEffectiveInfo == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo;
        }

        public Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder() {
            Config.ConfigEffectiveInfo configEffectiveInfo = this.configEffectiveInfo_;
            return configEffectiveInfo == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo;
        }

        public String getRequestTime() {
            Object obj = this.requestTime_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.requestTime_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getRequestTimeBytes() {
            Object obj = this.requestTime_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.requestTime_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public long getRequestTimeTs() {
            return this.requestTimeTs_;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessage.isStringEmpty(this.sdkVersion_)) {
                GeneratedMessage.writeString(output, 1, this.sdkVersion_);
            }
            boolean z = this.isDebug_;
            if (z) {
                output.writeBool(2, z);
            }
            if (!GeneratedMessage.isStringEmpty(this.bootUid_)) {
                GeneratedMessage.writeString(output, 3, this.bootUid_);
            }
            if (!GeneratedMessage.isStringEmpty(this.requestId_)) {
                GeneratedMessage.writeString(output, 4, this.requestId_);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(5, getDevice());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(6, getApp());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(7, getConfigEffectiveInfo());
            }
            if (!GeneratedMessage.isStringEmpty(this.requestTime_)) {
                GeneratedMessage.writeString(output, 10, this.requestTime_);
            }
            long j = this.requestTimeTs_;
            if (j != 0) {
                output.writeInt64(11, j);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int size3 = !GeneratedMessage.isStringEmpty(this.sdkVersion_) ? 0 + GeneratedMessage.computeStringSize(1, this.sdkVersion_) : 0;
            boolean z = this.isDebug_;
            if (z) {
                size3 += CodedOutputStream.computeBoolSize(2, z);
            }
            if (!GeneratedMessage.isStringEmpty(this.bootUid_)) {
                size3 += GeneratedMessage.computeStringSize(3, this.bootUid_);
            }
            if (!GeneratedMessage.isStringEmpty(this.requestId_)) {
                size3 += GeneratedMessage.computeStringSize(4, this.requestId_);
            }
            if ((this.bitField0_ & 1) != 0) {
                size3 += CodedOutputStream.computeMessageSize(5, getDevice());
            }
            if ((this.bitField0_ & 2) != 0) {
                size3 += CodedOutputStream.computeMessageSize(6, getApp());
            }
            if ((this.bitField0_ & 4) != 0) {
                size3 += CodedOutputStream.computeMessageSize(7, getConfigEffectiveInfo());
            }
            if (!GeneratedMessage.isStringEmpty(this.requestTime_)) {
                size3 += GeneratedMessage.computeStringSize(10, this.requestTime_);
            }
            long j = this.requestTimeTs_;
            if (j != 0) {
                size2 = size3 + CodedOutputStream.computeInt64Size(11, j);
            } else {
                size2 = size3;
            }
            int serializedSize = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UnionConfigurationRequest)) {
                return super.equals(obj);
            }
            UnionConfigurationRequest other = (UnionConfigurationRequest) obj;
            if (!getSdkVersion().equals(other.getSdkVersion()) || getIsDebug() != other.getIsDebug() || !getBootUid().equals(other.getBootUid()) || !getRequestId().equals(other.getRequestId()) || hasDevice() != other.hasDevice()) {
                return false;
            }
            if ((hasDevice() && !getDevice().equals(other.getDevice())) || hasApp() != other.hasApp()) {
                return false;
            }
            if ((hasApp() && !getApp().equals(other.getApp())) || hasConfigEffectiveInfo() != other.hasConfigEffectiveInfo()) {
                return false;
            }
            if ((!hasConfigEffectiveInfo() || getConfigEffectiveInfo().equals(other.getConfigEffectiveInfo())) && getRequestTime().equals(other.getRequestTime()) && getRequestTimeTs() == other.getRequestTimeTs() && getUnknownFields().equals(other.getUnknownFields())) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // each present field mixes its field number (x37) and value (x53) into the hash
            int hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
            hash = HttpStatementFactory.combineHash(((getSdkVersion().hashCode() + hash) * 37 + 2) * 53, Internal.hashBoolean(getIsDebug()), 37, 3, 53);
            hash = ((getBootUid().hashCode() + hash) * 37 + 4) * 53;
            hash = getRequestId().hashCode() + hash;
            if (hasDevice()) {
                hash = b_2.b(hash, 37, 5, 53) + getDevice().hashCode();
            }
            if (hasApp()) {
                hash = b_2.b(hash, 37, 6, 53) + getApp().hashCode();
            }
            if (hasConfigEffectiveInfo()) {
                hash = b_2.b(hash, 37, 7, 53) + getConfigEffectiveInfo().hashCode();
            }
            hash = b_2.b(hash, 37, 10, 53);
            int hash2 = (((getRequestTime().hashCode() + hash) * 37 + 11) * 53 + Internal.hashLong(getRequestTimeTs())) * 29 + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static UnionConfigurationRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UnionConfigurationRequest) PARSER.parseFrom(data);
        }

        public static UnionConfigurationRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UnionConfigurationRequest) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UnionConfigurationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UnionConfigurationRequest) PARSER.parseFrom(data);
        }

        public static UnionConfigurationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UnionConfigurationRequest) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UnionConfigurationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UnionConfigurationRequest) PARSER.parseFrom(data);
        }

        public static UnionConfigurationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UnionConfigurationRequest) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UnionConfigurationRequest parseFrom(InputStream input) throws IOException {
            return (UnionConfigurationRequest) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UnionConfigurationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UnionConfigurationRequest) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static UnionConfigurationRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (UnionConfigurationRequest) GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static UnionConfigurationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UnionConfigurationRequest) GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static UnionConfigurationRequest parseFrom(CodedInputStream input) throws IOException {
            return (UnionConfigurationRequest) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UnionConfigurationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UnionConfigurationRequest) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UnionConfigurationRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", UnionConfigurationRequest.class.getName());
            UnionConfigurationRequest unionConfigurationRequest = new UnionConfigurationRequest();
            DEFAULT_INSTANCE = unionConfigurationRequest;
            PARSER = new AbstractParser<UnionConfigurationRequest>() {
                public UnionConfigurationRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = UnionConfigurationRequest.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e2) {
                        throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e3) {
                        throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        public static UnionConfigurationRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UnionConfigurationRequest> parser() {
            return PARSER;
        }

        public Parser<UnionConfigurationRequest> getParserForType() {
            return PARSER;
        }

        public UnionConfigurationRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class UnionConfigurationResponse extends GeneratedMessage implements UnionConfigurationResponseOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int REQUEST_ID_FIELD_NUMBER = 3;
        public static final int UNION_CONFIGURATION_FIELD_NUMBER = 10;
        public static final UnionConfigurationResponse DEFAULT_INSTANCE;
        public static final Parser<UnionConfigurationResponse> PARSER;
        public static final long serialVersionUID = 0;
        public int bitField0_;
        public int code_;
        public byte memoizedIsInitialized;
        public volatile Object requestId_;
        public UnionConfig.UnionConfiguration unionConfiguration_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements UnionConfigurationResponseOrBuilder {
            public int bitField0_;
            public int code_;
            public Object requestId_;
            public SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> unionConfigurationBuilder_;
            public UnionConfig.UnionConfiguration unionConfiguration_;

            public Builder mergeUnionConfiguration(UnionConfig.UnionConfiguration unionConfiguration) {
                SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> singleFieldBuilder = this.unionConfigurationBuilder_;
                if (singleFieldBuilder == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        UnionConfig.UnionConfiguration unionConfiguration2 = this.unionConfiguration_;
                        if (unionConfiguration2 != null && unionConfiguration2 != UnionConfig.UnionConfiguration.getDefaultInstance()) {
                            getUnionConfigurationBuilder().mergeFrom(unionConfiguration);
                        } else {
                            this.unionConfiguration_ = unionConfiguration;
                        }
                    } else {
                        this.unionConfiguration_ = unionConfiguration;
                    }
                } else {
                    singleFieldBuilder.mergeFrom(unionConfiguration);
                }
                if (this.unionConfiguration_ != null) {
                    this.bitField0_ |= 4;
                    onChanged();
                }
                return this;
            }

            public Builder setUnionConfiguration(UnionConfig.UnionConfiguration builder) {
                SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> singleFieldBuilder = this.unionConfigurationBuilder_;
                if (singleFieldBuilder == null) {
                    builder.getClass();
                    this.unionConfiguration_ = builder;
                } else {
                    singleFieldBuilder.setMessage(builder);
                }
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder setUnionConfiguration(UnionConfig.UnionConfiguration.Builder builderForValue) {
                SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> singleFieldBuilder = this.unionConfigurationBuilder_;
                if (singleFieldBuilder == null) {
                    this.unionConfiguration_ = builderForValue.build();
                } else {
                    singleFieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            private Builder() {
                this.code_ = 0;
                this.requestId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(AbstractMessage.BuilderParent builderParent) {
                super(builderParent);
                this.code_ = 0;
                this.requestId_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationResponse_descriptor;
            }

            public UnionConfigurationResponse build() {
                UnionConfigurationResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public UnionConfigurationResponse buildPartial() {
                UnionConfigurationResponse result = new UnionConfigurationResponse(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(UnionConfigurationResponse result) {
                int fromBitField0 = this.bitField0_;
                if ((fromBitField0 & 1) != 0) {
                    result.code_ = this.code_;
                }
                if ((fromBitField0 & 2) != 0) {
                    result.requestId_ = this.requestId_;
                }
                // the message marks the union configuration as present with bit 1
                int toBitField0 = 0;
                if ((fromBitField0 & 4) != 0) {
                    SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> unionConfigurationBuilder = this.unionConfigurationBuilder_;
                    result.unionConfiguration_ = unionConfigurationBuilder == null ? this.unionConfiguration_ : unionConfigurationBuilder.build();
                    toBitField0 = 1;
                }
                result.bitField0_ |= toBitField0;
            }

            public UnionConfigurationResponse getDefaultInstanceForType() {
                return UnionConfigurationResponse.getDefaultInstance();
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.code_ = 0;
                this.requestId_ = "";
                this.unionConfiguration_ = null;
                SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> singleFieldBuilder = this.unionConfigurationBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    this.unionConfigurationBuilder_ = null;
                }
                return this;
            }

            private SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> getUnionConfigurationFieldBuilder() {
                if (this.unionConfigurationBuilder_ == null) {
                    this.unionConfigurationBuilder_ = new SingleFieldBuilder<>(getUnionConfiguration(), getParentForChildren(), isClean());
                    this.unionConfiguration_ = null;
                }
                return this.unionConfigurationBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getUnionConfigurationFieldBuilder();
                }
            }

            public Builder clearCode() {
                this.bitField0_ &= -2;
                this.code_ = 0;
                onChanged();
                return this;
            }

            public Builder clearRequestId() {
                this.requestId_ = DEFAULT_INSTANCE.getRequestId();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder clearUnionConfiguration() {
                this.bitField0_ &= -5;
                this.unionConfiguration_ = null;
                SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> singleFieldBuilder = this.unionConfigurationBuilder_;
                if (singleFieldBuilder != null) {
                    singleFieldBuilder.dispose();
                    this.unionConfigurationBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationResponse_descriptor;
            }

            public Status.StatusCode getCode() {
                Status.StatusCode result = Status.StatusCode.forNumber(this.code_);
                return result == null ? Status.StatusCode.UNRECOGNIZED : result;
            }

            public int getCodeValue() {
                return this.code_;
            }

            public String getRequestId() {
                Object obj = this.requestId_;
                if (!(obj instanceof String)) {
                    String stringUtf8 = ((ByteString) obj).toStringUtf8();
                    this.requestId_ = stringUtf8;
                    return stringUtf8;
                }
                return (String) obj;
            }

            public ByteString getRequestIdBytes() {
                Object obj = this.requestId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.requestId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public UnionConfig.UnionConfiguration getUnionConfiguration() {
                SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> singleFieldBuilder = this.unionConfigurationBuilder_;
                if (singleFieldBuilder == null) {
                    UnionConfig.UnionConfiguration unionConfiguration2 = this.unionConfiguration_;
                    return unionConfiguration2 == null ? UnionConfig.UnionConfiguration.getDefaultInstance() : unionConfiguration2;
                }
                return singleFieldBuilder.getMessage();
            }

            public UnionConfig.UnionConfiguration.Builder getUnionConfigurationBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getUnionConfigurationFieldBuilder().getBuilder();
            }

            public UnionConfig.UnionConfigurationOrBuilder getUnionConfigurationOrBuilder() {
                SingleFieldBuilder<UnionConfig.UnionConfiguration, UnionConfig.UnionConfiguration.Builder, UnionConfig.UnionConfigurationOrBuilder> singleFieldBuilder = this.unionConfigurationBuilder_;
                if (singleFieldBuilder != null) {
                    return singleFieldBuilder.getMessageOrBuilder();
                }
                UnionConfig.UnionConfiguration unionConfiguration2 = this.unionConfiguration_;
                return unionConfiguration2 == null ? UnionConfig.UnionConfiguration.getDefaultInstance() : unionConfiguration2;
            }

            public boolean hasUnionConfiguration() {
                return (this.bitField0_ & 4) != 0;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(UnionConfigurationResponse.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder setCode(Status.StatusCode value) {
                value.getClass();
                this.bitField0_ |= 1;
                this.code_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder setCodeValue(int value) {
                this.code_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setRequestId(String value) {
                value.getClass();
                this.requestId_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setRequestIdBytes(ByteString value) {
                value.getClass();
                GeneratedMessage.checkByteStringIsUtf8(value);
                this.requestId_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof UnionConfigurationResponse) {
                    return mergeFrom((UnionConfigurationResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(UnionConfigurationResponse other) {
                if (other == UnionConfigurationResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.code_ != 0) {
                    setCodeValue(other.getCodeValue());
                }
                if (!other.getRequestId().isEmpty()) {
                    this.requestId_ = other.requestId_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (other.hasUnionConfiguration()) {
                    mergeUnionConfiguration(other.getUnionConfiguration());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.code_ = input.readEnum();
                                    this.bitField0_ |= 1;
                                } else if (tag == 26) {
                                    this.requestId_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                } else if (tag != 82) {
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    input.readMessage(getUnionConfigurationFieldBuilder().getBuilder(), extensionRegistry);
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        onChanged();
                        throw th;
                    }
                }
                onChanged();
                return this;
            }
        }

        private UnionConfigurationResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.code_ = 0;
            this.requestId_ = "";
            this.memoizedIsInitialized = -1;
        }

        public UnionConfigurationResponse() {
            this.code_ = 0;
            this.requestId_ = "";
            this.memoizedIsInitialized = -1;
            this.code_ = 0;
            this.requestId_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationResponse_descriptor;
        }

        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UnionConfiguration.internal_static_dm_sdk_UnionConfigurationResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(UnionConfigurationResponse.class, Builder.class);
        }

        public int getCodeValue() {
            return this.code_;
        }

        public Status.StatusCode getCode() {
            Status.StatusCode result = Status.StatusCode.forNumber(this.code_);
            return result == null ? Status.StatusCode.UNRECOGNIZED : result;
        }

        public String getRequestId() {
            Object obj = this.requestId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.requestId_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getRequestIdBytes() {
            Object obj = this.requestId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.requestId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasUnionConfiguration() {
            return (this.bitField0_ & 1) != 0;
        }

        public UnionConfig.UnionConfiguration getUnionConfiguration() {
            UnionConfig.UnionConfiguration unionConfiguration = this.unionConfiguration_;
            return unionConfiguration == null ? UnionConfig.UnionConfiguration.getDefaultInstance() : unionConfiguration;
        }

        public UnionConfig.UnionConfigurationOrBuilder getUnionConfigurationOrBuilder() {
            UnionConfig.UnionConfiguration unionConfiguration = this.unionConfiguration_;
            return unionConfiguration == null ? UnionConfig.UnionConfiguration.getDefaultInstance() : unionConfiguration;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.code_ != Status.StatusCode.OK.getNumber()) {
                output.writeEnum(1, this.code_);
            }
            if (!GeneratedMessage.isStringEmpty(this.requestId_)) {
                GeneratedMessage.writeString(output, 3, this.requestId_);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(10, getUnionConfiguration());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.code_ != Status.StatusCode.OK.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.code_);
            }
            if (!GeneratedMessage.isStringEmpty(this.requestId_)) {
                size2 += GeneratedMessage.computeStringSize(3, this.requestId_);
            }
            if ((this.bitField0_ & 1) != 0) {
                size2 += CodedOutputStream.computeMessageSize(10, getUnionConfiguration());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UnionConfigurationResponse)) {
                return super.equals(obj);
            }
            UnionConfigurationResponse other = (UnionConfigurationResponse) obj;
            if (this.code_ != other.code_ || !getRequestId().equals(other.getRequestId()) || hasUnionConfiguration() != other.hasUnionConfiguration()) {
                return false;
            }
            if ((!hasUnionConfiguration() || getUnionConfiguration().equals(other.getUnionConfiguration())) && getUnknownFields().equals(other.getUnknownFields())) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // each present field mixes its field number (x37) and value (x53) into the hash
            int hashCode = HttpStatementFactory.combineHash(((getDescriptor().hashCode() + 779) * 37 + 1) * 53, this.code_, 37, 3, 53);
            hashCode = getRequestId().hashCode() + hashCode;
            if (hasUnionConfiguration()) {
                hashCode = getUnionConfiguration().hashCode() + b_2.b(hashCode, 37, 10, 53);
            }
            int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static UnionConfigurationResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UnionConfigurationResponse) PARSER.parseFrom(data);
        }

        public static UnionConfigurationResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UnionConfigurationResponse) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UnionConfigurationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UnionConfigurationResponse) PARSER.parseFrom(data);
        }

        public static UnionConfigurationResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UnionConfigurationResponse) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UnionConfigurationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UnionConfigurationResponse) PARSER.parseFrom(data);
        }

        public static UnionConfigurationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UnionConfigurationResponse) PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static UnionConfigurationResponse parseFrom(InputStream input) throws IOException {
            return (UnionConfigurationResponse) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UnionConfigurationResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UnionConfigurationResponse) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static UnionConfigurationResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (UnionConfigurationResponse) GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static UnionConfigurationResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UnionConfigurationResponse) GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static UnionConfigurationResponse parseFrom(CodedInputStream input) throws IOException {
            return (UnionConfigurationResponse) GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UnionConfigurationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UnionConfigurationResponse) GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UnionConfigurationResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", UnionConfigurationResponse.class.getName());
            UnionConfigurationResponse unionConfigurationResponse = new UnionConfigurationResponse();
            DEFAULT_INSTANCE = unionConfigurationResponse;
            PARSER = new AbstractParser<UnionConfigurationResponse>() {
                public UnionConfigurationResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = UnionConfigurationResponse.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e2) {
                        throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e3) {
                        throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        public static UnionConfigurationResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UnionConfigurationResponse> parser() {
            return PARSER;
        }

        public Parser<UnionConfigurationResponse> getParserForType() {
            return PARSER;
        }

        public UnionConfigurationResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
