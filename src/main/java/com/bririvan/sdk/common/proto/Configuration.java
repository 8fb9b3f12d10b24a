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
import java.util.Objects;

public final class Configuration {
   public static Descriptors.FileDescriptor descriptor;
   public static final Descriptors.Descriptor internal_static_dm_sdk_ConfigurationRequest_descriptor;
   public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_ConfigurationRequest_fieldAccessorTable;
   public static final Descriptors.Descriptor internal_static_dm_sdk_ConfigurationResponse_descriptor;
   public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_ConfigurationResponse_fieldAccessorTable;

   // Builds the file descriptor from the serialized proto definition and its dependencies.
   static {
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", Configuration.class.getName());
      Configuration.descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001aconfiguration_server.proto\u0012\u0006dm_sdk\u001a\u0012config_types.proto\u001a\u0012device_types.proto\u001a\u000fapp_types.proto\u001a\u0012status_types.proto\"\u0088\u0002\n\u0014ConfigurationRequest\u0012\u0013\n\u000bsdk_version\u0018\u0001 \u0001(\t\u0012\u0010\n\bis_debug\u0018\u0002 \u0001(\b\u0012\u0010\n\bboot_uid\u0018\u0003 \u0001(\t\u0012\u0012\n\nrequest_id\u0018\u0004 \u0001(\t\u0012\u001e\n\u0006device\u0018\u0005 \u0001(\u000b2\u000e.dm_sdk.Device\u0012\u0018\n\u0003app\u0018\u0006 \u0001(\u000b2\u000b.dm_sdk.App\u0012:\n\u0015config_effective_info\u0018\u0007 \u0001(\u000b2\u001b.dm_sdk.ConfigEffectiveInfo\u0012\u0014\n\frequest_time\u0018\n \u0001(\t\u0012\u0017\n\u000frequest_time_ts\u0018\u000b \u0001(\u0003\"{\n\u0015ConfigurationResponse\u0012 \n\u0004code\u0018\u0001 \u0001(\u000e2\u0012.dm_sdk.StatusCode\u0012\u0012\n\nrequest_id\u0018\u0003 \u0001(\t\u0012,\n\rconfiguration\u0018\n \u0001(\u000b2\u0015.dm_sdk.ConfigurationB+\n\u001acom.domob.sdk.common.protoB\rConfigurationb\u0006proto3"},
            new Descriptors.FileDescriptor[]{Config.getDescriptor(), DMDevice.getDescriptor(), MyApp.getDescriptor(), Status.getDescriptor()});
      internal_static_dm_sdk_ConfigurationRequest_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_dm_sdk_ConfigurationRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dm_sdk_ConfigurationRequest_descriptor,
            new String[]{"SdkVersion", "IsDebug", "BootUid", "RequestId", "Device", "App", "ConfigEffectiveInfo", "RequestTime", "RequestTimeTs"});
      internal_static_dm_sdk_ConfigurationResponse_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      internal_static_dm_sdk_ConfigurationResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dm_sdk_ConfigurationResponse_descriptor,
            new String[]{"Code", "RequestId", "Configuration"});
      Configuration.descriptor.resolveAllFeaturesImmutable();
      Config.getDescriptor();
      DMDevice.getDescriptor();
      MyApp.getDescriptor();
      Status.getDescriptor();
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public interface ConfigurationResponseOrBuilder extends MessageOrBuilder {
      int getCodeValue();

      Status.StatusCode getCode();

      String getRequestId();

      ByteString getRequestIdBytes();

      boolean hasConfiguration();

      Config.Configuration getConfiguration();

      Config.ConfigurationOrBuilder getConfigurationOrBuilder();
   }

   public static final class ConfigurationResponse extends GeneratedMessage implements ConfigurationResponseOrBuilder {
      public static final long serialVersionUID = 0L;
      public int bitField0_;
      public static final int CODE_FIELD_NUMBER = 1;
      public int code_;
      public static final int REQUEST_ID_FIELD_NUMBER = 3;
      public volatile Object requestId_;
      public static final int CONFIGURATION_FIELD_NUMBER = 10;
      public Config.Configuration configuration_;
      public byte memoizedIsInitialized;
      public static final ConfigurationResponse DEFAULT_INSTANCE;
      public static final Parser<ConfigurationResponse> PARSER;

      public static Parser<ConfigurationResponse> parser() {
         return PARSER;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return Configuration.internal_static_dm_sdk_ConfigurationResponse_descriptor;
      }

      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return Configuration.internal_static_dm_sdk_ConfigurationResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfigurationResponse.class, ConfigurationResponse.Builder.class);
      }

      private ConfigurationResponse(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.code_ = 0;
         this.requestId_ = "";
         this.memoizedIsInitialized = -1;
      }

      public ConfigurationResponse() {
         this.code_ = 0;
         this.requestId_ = "";
         this.memoizedIsInitialized = -1;
         this.requestId_ = "";
      }

      public int getCodeValue() {
         return this.code_;
      }

      public Status.StatusCode getCode() {
         Status.StatusCode code = Status.StatusCode.forNumber(this.code_);
         return code == null ? Status.StatusCode.UNRECOGNIZED : code;
      }

      public String getRequestId() {
         Object ref = this.requestId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            this.requestId_ = string;
            return string;
         }
      }

      public ByteString getRequestIdBytes() {
         Object ref = this.requestId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.requestId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasConfiguration() {
         return (this.bitField0_ & 1) != 0;
      }

      public Config.Configuration getConfiguration() {
         return this.configuration_ == null ? Config.Configuration.getDefaultInstance() : this.configuration_;
      }

      public Config.ConfigurationOrBuilder getConfigurationOrBuilder() {
         return this.configuration_ == null ? Config.Configuration.getDefaultInstance() : this.configuration_;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.code_ != Status.StatusCode.OK.getNumber()) {
            output.writeEnum(1, this.code_);
         }

         if (!isStringEmpty(this.requestId_)) {
            writeString(output, 3, this.requestId_);
         }

         if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(10, this.getConfiguration());
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = super.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.code_ != Status.StatusCode.OK.getNumber()) {
               size += CodedOutputStream.computeEnumSize(1, this.code_);
            }

            if (!isStringEmpty(this.requestId_)) {
               size += computeStringSize(3, this.requestId_);
            }

            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputStream.computeMessageSize(10, this.getConfiguration());
            }

            size += this.getUnknownFields().getSerializedSize();
            super.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ConfigurationResponse)) {
            return super.equals(obj);
         } else {
            ConfigurationResponse other = (ConfigurationResponse)obj;
            if (this.code_ != other.code_) {
               return false;
            } else if (!this.getRequestId().equals(other.getRequestId())) {
               return false;
            } else if (this.hasConfiguration() != other.hasConfiguration()) {
               return false;
            } else if (this.hasConfiguration() && !this.getConfiguration().equals(other.getConfiguration())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      public int hashCode() {
         int hash = super.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = (779 + getDescriptor().hashCode()) * 37 + 1;
            int mixed = HttpStatementFactory.combineHash(hash * 53, this.code_, 37, 3, 53);
            hash = mixed + this.getRequestId().hashCode();
            if (this.hasConfiguration()) {
               hash = b_2.b(hash, 37, 10, 53);
               hash += this.getConfiguration().hashCode();
            }

            hash = hash * 29 + this.getUnknownFields().hashCode();
            super.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ConfigurationResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (ConfigurationResponse)PARSER.parseFrom(data);
      }

      public static ConfigurationResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ConfigurationResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ConfigurationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ConfigurationResponse)PARSER.parseFrom(data);
      }

      public static ConfigurationResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ConfigurationResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ConfigurationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ConfigurationResponse)PARSER.parseFrom(data);
      }

      public static ConfigurationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ConfigurationResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ConfigurationResponse parseFrom(InputStream input) throws IOException {
         return (ConfigurationResponse)parseWithIOException(PARSER, input);
      }

      public static ConfigurationResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ConfigurationResponse)parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ConfigurationResponse parseDelimitedFrom(InputStream input) throws IOException {
         return (ConfigurationResponse)parseDelimitedWithIOException(PARSER, input);
      }

      public static ConfigurationResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ConfigurationResponse)parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ConfigurationResponse parseFrom(CodedInputStream input) throws IOException {
         return (ConfigurationResponse)parseWithIOException(PARSER, input);
      }

      public static ConfigurationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ConfigurationResponse)parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(ConfigurationResponse prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
      }

      public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new Builder(parent);
      }

      public static ConfigurationResponse getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public Parser<ConfigurationResponse> getParserForType() {
         return PARSER;
      }

      public ConfigurationResponse getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", ConfigurationResponse.class.getName());
         DEFAULT_INSTANCE = new ConfigurationResponse();
         PARSER = new AbstractParser<ConfigurationResponse>() {
            public ConfigurationResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               Builder builder = Configuration.ConfigurationResponse.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements ConfigurationResponseOrBuilder {
         public int bitField0_;
         public int code_;
         public Object requestId_;
         public Config.Configuration configuration_;
         public SingleFieldBuilder<Config.Configuration, Config.Configuration.Builder, Config.ConfigurationOrBuilder> configurationBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return Configuration.internal_static_dm_sdk_ConfigurationResponse_descriptor;
         }

         public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Configuration.internal_static_dm_sdk_ConfigurationResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfigurationResponse.class, Builder.class);
         }

         private Builder() {
            this.code_ = 0;
            this.requestId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.code_ = 0;
            this.requestId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               this.getConfigurationFieldBuilder();
            }

         }

         public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.code_ = 0;
            this.requestId_ = "";
            this.configuration_ = null;
            if (this.configurationBuilder_ != null) {
               this.configurationBuilder_.dispose();
               this.configurationBuilder_ = null;
            }

            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Configuration.internal_static_dm_sdk_ConfigurationResponse_descriptor;
         }

         public ConfigurationResponse getDefaultInstanceForType() {
            return Configuration.ConfigurationResponse.getDefaultInstance();
         }

         public ConfigurationResponse build() {
            ConfigurationResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ConfigurationResponse buildPartial() {
            ConfigurationResponse result = new ConfigurationResponse(this);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(ConfigurationResponse result) {
            int fromBitField0 = this.bitField0_;
            int toBitField0 = 0;
            if ((fromBitField0 & 1) != 0) {
               result.code_ = this.code_;
            }

            if ((fromBitField0 & 2) != 0) {
               result.requestId_ = this.requestId_;
            }

            if ((fromBitField0 & 4) != 0) {
               result.configuration_ = this.configurationBuilder_ == null ? this.configuration_ : (Config.Configuration)this.configurationBuilder_.build();
               toBitField0 |= 1;
            }

            result.bitField0_ |= toBitField0;
         }

         public Builder mergeFrom(Message other) {
            if (other instanceof ConfigurationResponse) {
               return this.mergeFrom((ConfigurationResponse)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(ConfigurationResponse other) {
            if (other == Configuration.ConfigurationResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.code_ != 0) {
                  this.setCodeValue(other.getCodeValue());
               }

               if (!other.getRequestId().isEmpty()) {
                  this.requestId_ = other.requestId_;
                  this.bitField0_ |= 2;
                  this.onChanged();
               }

               if (other.hasConfiguration()) {
                  this.mergeConfiguration(other.getConfiguration());
               }

               this.mergeUnknownFields(other.getUnknownFields());
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Objects.requireNonNull(extensionRegistry);

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 8) {
                     this.code_ = input.readEnum();
                     this.bitField0_ |= 1;
                  } else if (tag == 26) {
                     this.requestId_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 2;
                  } else if (tag == 82) {
                     input.readMessage(this.getConfigurationFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 4;
                  } else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         public int getCodeValue() {
            return this.code_;
         }

         public Builder setCodeValue(int value) {
            this.code_ = value;
            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public Status.StatusCode getCode() {
            Status.StatusCode code = Status.StatusCode.forNumber(this.code_);
            return code == null ? Status.StatusCode.UNRECOGNIZED : code;
         }

         public Builder setCode(Status.StatusCode value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.code_ = value.getNumber();
            this.onChanged();
            return this;
         }

         public Builder clearCode() {
            this.bitField0_ &= -2;
            this.code_ = 0;
            this.onChanged();
            return this;
         }

         public String getRequestId() {
            Object ref = this.requestId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               this.requestId_ = string;
               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getRequestIdBytes() {
            Object ref = this.requestId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.requestId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setRequestId(String value) {
            Objects.requireNonNull(value);
            this.requestId_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public Builder clearRequestId() {
            this.requestId_ = ConfigurationResponse.getDefaultInstance().getRequestId();
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         public Builder setRequestIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.requestId_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public boolean hasConfiguration() {
            return (this.bitField0_ & 4) != 0;
         }

         public Config.Configuration getConfiguration() {
            if (this.configurationBuilder_ == null) {
               return this.configuration_ == null ? Config.Configuration.getDefaultInstance() : this.configuration_;
            } else {
               return (Config.Configuration)this.configurationBuilder_.getMessage();
            }
         }

         public Builder setConfiguration(Config.Configuration value) {
            if (this.configurationBuilder_ == null) {
               Objects.requireNonNull(value);
               this.configuration_ = value;
            } else {
               this.configurationBuilder_.setMessage(value);
            }

            this.bitField0_ |= 4;
            this.onChanged();
            return this;
         }

         public Builder setConfiguration(Config.Configuration.Builder builderForValue) {
            if (this.configurationBuilder_ == null) {
               this.configuration_ = builderForValue.build();
            } else {
               this.configurationBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 4;
            this.onChanged();
            return this;
         }

         public Builder mergeConfiguration(Config.Configuration value) {
            if (this.configurationBuilder_ == null) {
               if ((this.bitField0_ & 4) != 0 && this.configuration_ != null && this.configuration_ != Config.Configuration.getDefaultInstance()) {
                  this.getConfigurationBuilder().mergeFrom(value);
               } else {
                  this.configuration_ = value;
               }
            } else {
               this.configurationBuilder_.mergeFrom(value);
            }

            if (this.configuration_ != null) {
               this.bitField0_ |= 4;
               this.onChanged();
            }

            return this;
         }

         public Builder clearConfiguration() {
            this.bitField0_ &= -5;
            this.configuration_ = null;
            if (this.configurationBuilder_ != null) {
               this.configurationBuilder_.dispose();
               this.configurationBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public Config.Configuration.Builder getConfigurationBuilder() {
            this.bitField0_ |= 4;
            this.onChanged();
            return (Config.Configuration.Builder)this.getConfigurationFieldBuilder().getBuilder();
         }

         public Config.ConfigurationOrBuilder getConfigurationOrBuilder() {
            if (this.configurationBuilder_ != null) {
               return (Config.ConfigurationOrBuilder)this.configurationBuilder_.getMessageOrBuilder();
            } else {
               return this.configuration_ == null ? Config.Configuration.getDefaultInstance() : this.configuration_;
            }
         }

         private SingleFieldBuilder<Config.Configuration, Config.Configuration.Builder, Config.ConfigurationOrBuilder> getConfigurationFieldBuilder() {
            if (this.configurationBuilder_ == null) {
               this.configurationBuilder_ = new SingleFieldBuilder(this.getConfiguration(), this.getParentForChildren(), this.isClean());
               this.configuration_ = null;
            }

            return this.configurationBuilder_;
         }
      }
   }

   public interface ConfigurationRequestOrBuilder extends MessageOrBuilder {
      String getSdkVersion();

      ByteString getSdkVersionBytes();

      boolean getIsDebug();

      String getBootUid();

      ByteString getBootUidBytes();

      String getRequestId();

      ByteString getRequestIdBytes();

      boolean hasDevice();

      DMDevice.Device getDevice();

      DMDevice.DeviceOrBuilder getDeviceOrBuilder();

      boolean hasApp();

      MyApp.App getApp();

      MyApp.AppOrBuilder getAppOrBuilder();

      boolean hasConfigEffectiveInfo();

      Config.ConfigEffectiveInfo getConfigEffectiveInfo();

      Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder();

      String getRequestTime();

      ByteString getRequestTimeBytes();

      long getRequestTimeTs();
   }

   public static final class ConfigurationRequest extends GeneratedMessage implements ConfigurationRequestOrBuilder {
      public static final long serialVersionUID = 0L;
      public int bitField0_;
      public static final int SDK_VERSION_FIELD_NUMBER = 1;
      public volatile Object sdkVersion_;
      public static final int IS_DEBUG_FIELD_NUMBER = 2;
      public boolean isDebug_;
      public static final int BOOT_UID_FIELD_NUMBER = 3;
      public volatile Object bootUid_;
      public static final int REQUEST_ID_FIELD_NUMBER = 4;
      public volatile Object requestId_;
      public static final int DEVICE_FIELD_NUMBER = 5;
      public DMDevice.Device device_;
      public static final int APP_FIELD_NUMBER = 6;
      public MyApp.App app_;
      public static final int CONFIG_EFFECTIVE_INFO_FIELD_NUMBER = 7;
      public Config.ConfigEffectiveInfo configEffectiveInfo_;
      public static final int REQUEST_TIME_FIELD_NUMBER = 10;
      public volatile Object requestTime_;
      public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
      public long requestTimeTs_;
      public byte memoizedIsInitialized;
      public static final ConfigurationRequest DEFAULT_INSTANCE;
      public static final Parser<ConfigurationRequest> PARSER;

      public static Parser<ConfigurationRequest> parser() {
         return PARSER;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return Configuration.internal_static_dm_sdk_ConfigurationRequest_descriptor;
      }

      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return Configuration.internal_static_dm_sdk_ConfigurationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfigurationRequest.class, ConfigurationRequest.Builder.class);
      }

      private ConfigurationRequest(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.sdkVersion_ = "";
         this.isDebug_ = false;
         this.bootUid_ = "";
         this.requestId_ = "";
         this.requestTime_ = "";
         this.requestTimeTs_ = 0L;
         this.memoizedIsInitialized = -1;
      }

      public ConfigurationRequest() {
         this.sdkVersion_ = "";
         this.isDebug_ = false;
         this.bootUid_ = "";
         this.requestId_ = "";
         this.requestTime_ = "";
         this.requestTimeTs_ = 0L;
         this.memoizedIsInitialized = -1;
         this.sdkVersion_ = "";
         this.bootUid_ = "";
         this.requestId_ = "";
         this.requestTime_ = "";
      }

      public String getSdkVersion() {
         Object ref = this.sdkVersion_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            this.sdkVersion_ = string;
            return string;
         }
      }

      public ByteString getSdkVersionBytes() {
         Object ref = this.sdkVersion_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.sdkVersion_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean getIsDebug() {
         return this.isDebug_;
      }

      public String getBootUid() {
         Object ref = this.bootUid_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            this.bootUid_ = string;
            return string;
         }
      }

      public ByteString getBootUidBytes() {
         Object ref = this.bootUid_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.bootUid_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getRequestId() {
         Object ref = this.requestId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            this.requestId_ = string;
            return string;
         }
      }

      public ByteString getRequestIdBytes() {
         Object ref = this.requestId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.requestId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasDevice() {
         return (this.bitField0_ & 1) != 0;
      }

      public DMDevice.Device getDevice() {
         return this.device_ == null ? DMDevice.Device.getDefaultInstance() : this.device_;
      }

      public DMDevice.DeviceOrBuilder getDeviceOrBuilder() {
         return this.device_ == null ? DMDevice.Device.getDefaultInstance() : this.device_;
      }

      public boolean hasApp() {
         return (this.bitField0_ & 2) != 0;
      }

      public MyApp.App getApp() {
         return this.app_ == null ? MyApp.App.getDefaultInstance() : this.app_;
      }

      public MyApp.AppOrBuilder getAppOrBuilder() {
         return this.app_ == null ? MyApp.App.getDefaultInstance() : this.app_;
      }

      public boolean hasConfigEffectiveInfo() {
         return (this.bitField0_ & 4) != 0;
      }

      public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
         return this.configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : this.configEffectiveInfo_;
      }

      public Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder() {
         return this.configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : this.configEffectiveInfo_;
      }

      public String getRequestTime() {
         Object ref = this.requestTime_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            this.requestTime_ = string;
            return string;
         }
      }

      public ByteString getRequestTimeBytes() {
         Object ref = this.requestTime_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.requestTime_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public long getRequestTimeTs() {
         return this.requestTimeTs_;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if (!isStringEmpty(this.sdkVersion_)) {
            writeString(output, 1, this.sdkVersion_);
         }

         if (this.isDebug_) {
            output.writeBool(2, this.isDebug_);
         }

         if (!isStringEmpty(this.bootUid_)) {
            writeString(output, 3, this.bootUid_);
         }

         if (!isStringEmpty(this.requestId_)) {
            writeString(output, 4, this.requestId_);
         }

         if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(5, this.getDevice());
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeMessage(6, this.getApp());
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeMessage(7, this.getConfigEffectiveInfo());
         }

         if (!isStringEmpty(this.requestTime_)) {
            writeString(output, 10, this.requestTime_);
         }

         if (this.requestTimeTs_ != 0L) {
            output.writeInt64(11, this.requestTimeTs_);
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = super.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!isStringEmpty(this.sdkVersion_)) {
               size += computeStringSize(1, this.sdkVersion_);
            }

            if (this.isDebug_) {
               size += CodedOutputStream.computeBoolSize(2, this.isDebug_);
            }

            if (!isStringEmpty(this.bootUid_)) {
               size += computeStringSize(3, this.bootUid_);
            }

            if (!isStringEmpty(this.requestId_)) {
               size += computeStringSize(4, this.requestId_);
            }

            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputStream.computeMessageSize(5, this.getDevice());
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeMessageSize(6, this.getApp());
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputStream.computeMessageSize(7, this.getConfigEffectiveInfo());
            }

            if (!isStringEmpty(this.requestTime_)) {
               size += computeStringSize(10, this.requestTime_);
            }

            if (this.requestTimeTs_ != 0L) {
               size += CodedOutputStream.computeInt64Size(11, this.requestTimeTs_);
            }

            size += this.getUnknownFields().getSerializedSize();
            super.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ConfigurationRequest)) {
            return super.equals(obj);
         } else {
            ConfigurationRequest other = (ConfigurationRequest)obj;
            if (!this.getSdkVersion().equals(other.getSdkVersion())) {
               return false;
            } else if (this.getIsDebug() != other.getIsDebug()) {
               return false;
            } else if (!this.getBootUid().equals(other.getBootUid())) {
               return false;
            } else if (!this.getRequestId().equals(other.getRequestId())) {
               return false;
            } else if (this.hasDevice() != other.hasDevice()) {
               return false;
            } else if (this.hasDevice() && !this.getDevice().equals(other.getDevice())) {
               return false;
            } else if (this.hasApp() != other.hasApp()) {
               return false;
            } else if (this.hasApp() && !this.getApp().equals(other.getApp())) {
               return false;
            } else if (this.hasConfigEffectiveInfo() != other.hasConfigEffectiveInfo()) {
               return false;
            } else if (this.hasConfigEffectiveInfo() && !this.getConfigEffectiveInfo().equals(other.getConfigEffectiveInfo())) {
               return false;
            } else if (!this.getRequestTime().equals(other.getRequestTime())) {
               return false;
            } else if (this.getRequestTimeTs() != other.getRequestTimeTs()) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      public int hashCode() {
         int hash = super.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = (779 + getDescriptor().hashCode()) * 37 + 1;
            hash = hash * 53 + this.getSdkVersion().hashCode();
            hash = HttpStatementFactory.combineHash((hash * 37 + 2) * 53, Internal.hashBoolean(this.getIsDebug()), 37, 3, 53);
            hash += this.getBootUid().hashCode();
            hash = hash * 37 + 4;
            hash = hash * 53 + this.getRequestId().hashCode();
            if (this.hasDevice()) {
               hash = b_2.b(hash, 37, 5, 53);
               hash += this.getDevice().hashCode();
            }

            if (this.hasApp()) {
               hash = b_2.b(hash, 37, 6, 53);
               hash += this.getApp().hashCode();
            }

            if (this.hasConfigEffectiveInfo()) {
               hash = b_2.b(hash, 37, 7, 53);
               hash += this.getConfigEffectiveInfo().hashCode();
            }

            hash = b_2.b(hash, 37, 10, 53);
            hash += this.getRequestTime().hashCode();
            hash = (hash * 37 + 11) * 53 + Internal.hashLong(this.getRequestTimeTs());
            hash = hash * 29 + this.getUnknownFields().hashCode();
            super.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ConfigurationRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (ConfigurationRequest)PARSER.parseFrom(data);
      }

      public static ConfigurationRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ConfigurationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ConfigurationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ConfigurationRequest)PARSER.parseFrom(data);
      }

      public static ConfigurationRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ConfigurationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ConfigurationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ConfigurationRequest)PARSER.parseFrom(data);
      }

      public static ConfigurationRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ConfigurationRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ConfigurationRequest parseFrom(InputStream input) throws IOException {
         return (ConfigurationRequest)parseWithIOException(PARSER, input);
      }

      public static ConfigurationRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ConfigurationRequest)parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ConfigurationRequest parseDelimitedFrom(InputStream input) throws IOException {
         return (ConfigurationRequest)parseDelimitedWithIOException(PARSER, input);
      }

      public static ConfigurationRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ConfigurationRequest)parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ConfigurationRequest parseFrom(CodedInputStream input) throws IOException {
         return (ConfigurationRequest)parseWithIOException(PARSER, input);
      }

      public static ConfigurationRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ConfigurationRequest)parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(ConfigurationRequest prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
      }

      public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
         return new Builder(parent);
      }

      public static ConfigurationRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public Parser<ConfigurationRequest> getParserForType() {
         return PARSER;
      }

      public ConfigurationRequest getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      static {
         RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", ConfigurationRequest.class.getName());
         DEFAULT_INSTANCE = new ConfigurationRequest();
         PARSER = new AbstractParser<ConfigurationRequest>() {
            public ConfigurationRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               Builder builder = Configuration.ConfigurationRequest.newBuilder();

               try {
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(builder.buildPartial());
               } catch (UninitializedMessageException e) {
                  throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
               }

               return builder.buildPartial();
            }
         };
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements ConfigurationRequestOrBuilder {
         public int bitField0_;
         public Object sdkVersion_;
         public boolean isDebug_;
         public Object bootUid_;
         public Object requestId_;
         public DMDevice.Device device_;
         public SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> deviceBuilder_;
         public MyApp.App app_;
         public SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> appBuilder_;
         public Config.ConfigEffectiveInfo configEffectiveInfo_;
         public SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> configEffectiveInfoBuilder_;
         public Object requestTime_;
         public long requestTimeTs_;

         public static final Descriptors.Descriptor getDescriptor() {
            return Configuration.internal_static_dm_sdk_ConfigurationRequest_descriptor;
         }

         public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Configuration.internal_static_dm_sdk_ConfigurationRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ConfigurationRequest.class, Builder.class);
         }

         private Builder() {
            this.sdkVersion_ = "";
            this.bootUid_ = "";
            this.requestId_ = "";
            this.requestTime_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.sdkVersion_ = "";
            this.bootUid_ = "";
            this.requestId_ = "";
            this.requestTime_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               this.getDeviceFieldBuilder();
               this.getAppFieldBuilder();
               this.getConfigEffectiveInfoFieldBuilder();
            }

         }

         public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.sdkVersion_ = "";
            this.isDebug_ = false;
            this.bootUid_ = "";
            this.requestId_ = "";
            this.device_ = null;
            if (this.deviceBuilder_ != null) {
               this.deviceBuilder_.dispose();
               this.deviceBuilder_ = null;
            }

            this.app_ = null;
            if (this.appBuilder_ != null) {
               this.appBuilder_.dispose();
               this.appBuilder_ = null;
            }

            this.configEffectiveInfo_ = null;
            if (this.configEffectiveInfoBuilder_ != null) {
               this.configEffectiveInfoBuilder_.dispose();
               this.configEffectiveInfoBuilder_ = null;
            }

            this.requestTime_ = "";
            this.requestTimeTs_ = 0L;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Configuration.internal_static_dm_sdk_ConfigurationRequest_descriptor;
         }

         public ConfigurationRequest getDefaultInstanceForType() {
            return Configuration.ConfigurationRequest.getDefaultInstance();
         }

         public ConfigurationRequest build() {
            ConfigurationRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ConfigurationRequest buildPartial() {
            ConfigurationRequest result = new ConfigurationRequest(this);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(ConfigurationRequest result) {
            int fromBitField0 = this.bitField0_;
            int toBitField0 = 0;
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

            if ((fromBitField0 & 16) != 0) {
               result.device_ = this.deviceBuilder_ == null ? this.device_ : (DMDevice.Device)this.deviceBuilder_.build();
               toBitField0 |= 1;
            }

            if ((fromBitField0 & 32) != 0) {
               result.app_ = this.appBuilder_ == null ? this.app_ : (MyApp.App)this.appBuilder_.build();
               toBitField0 |= 2;
            }

            if ((fromBitField0 & 64) != 0) {
               result.configEffectiveInfo_ = this.configEffectiveInfoBuilder_ == null ? this.configEffectiveInfo_ : (Config.ConfigEffectiveInfo)this.configEffectiveInfoBuilder_.build();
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

         public Builder mergeFrom(Message other) {
            if (other instanceof ConfigurationRequest) {
               return this.mergeFrom((ConfigurationRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(ConfigurationRequest other) {
            if (other == Configuration.ConfigurationRequest.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getSdkVersion().isEmpty()) {
                  this.sdkVersion_ = other.sdkVersion_;
                  this.bitField0_ |= 1;
                  this.onChanged();
               }

               if (other.getIsDebug()) {
                  this.setIsDebug(other.getIsDebug());
               }

               if (!other.getBootUid().isEmpty()) {
                  this.bootUid_ = other.bootUid_;
                  this.bitField0_ |= 4;
                  this.onChanged();
               }

               if (!other.getRequestId().isEmpty()) {
                  this.requestId_ = other.requestId_;
                  this.bitField0_ |= 8;
                  this.onChanged();
               }

               if (other.hasDevice()) {
                  this.mergeDevice(other.getDevice());
               }

               if (other.hasApp()) {
                  this.mergeApp(other.getApp());
               }

               if (other.hasConfigEffectiveInfo()) {
                  this.mergeConfigEffectiveInfo(other.getConfigEffectiveInfo());
               }

               if (!other.getRequestTime().isEmpty()) {
                  this.requestTime_ = other.requestTime_;
                  this.bitField0_ |= 128;
                  this.onChanged();
               }

               if (other.getRequestTimeTs() != 0L) {
                  this.setRequestTimeTs(other.getRequestTimeTs());
               }

               this.mergeUnknownFields(other.getUnknownFields());
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Objects.requireNonNull(extensionRegistry);

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 10) {
                     this.sdkVersion_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 1;
                  } else if (tag == 16) {
                     this.isDebug_ = input.readBool();
                     this.bitField0_ |= 2;
                  } else if (tag == 26) {
                     this.bootUid_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 4;
                  } else if (tag == 34) {
                     this.requestId_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 8;
                  } else if (tag == 42) {
                     input.readMessage(this.getDeviceFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 16;
                  } else if (tag == 50) {
                     input.readMessage(this.getAppFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 32;
                  } else if (tag == 58) {
                     input.readMessage(this.getConfigEffectiveInfoFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 64;
                  } else if (tag == 82) {
                     this.requestTime_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 128;
                  } else if (tag == 88) {
                     this.requestTimeTs_ = input.readInt64();
                     this.bitField0_ |= 256;
                  } else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            } finally {
               this.onChanged();
            }

            return this;
         }

         public String getSdkVersion() {
            Object ref = this.sdkVersion_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               this.sdkVersion_ = string;
               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getSdkVersionBytes() {
            Object ref = this.sdkVersion_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.sdkVersion_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setSdkVersion(String value) {
            Objects.requireNonNull(value);
            this.sdkVersion_ = value;
            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public Builder clearSdkVersion() {
            this.sdkVersion_ = ConfigurationRequest.getDefaultInstance().getSdkVersion();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         public Builder setSdkVersionBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.sdkVersion_ = value;
            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public boolean getIsDebug() {
            return this.isDebug_;
         }

         public Builder setIsDebug(boolean value) {
            this.isDebug_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public Builder clearIsDebug() {
            this.bitField0_ &= -3;
            this.isDebug_ = false;
            this.onChanged();
            return this;
         }

         public String getBootUid() {
            Object ref = this.bootUid_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               this.bootUid_ = string;
               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getBootUidBytes() {
            Object ref = this.bootUid_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.bootUid_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setBootUid(String value) {
            Objects.requireNonNull(value);
            this.bootUid_ = value;
            this.bitField0_ |= 4;
            this.onChanged();
            return this;
         }

         public Builder clearBootUid() {
            this.bootUid_ = ConfigurationRequest.getDefaultInstance().getBootUid();
            this.bitField0_ &= -5;
            this.onChanged();
            return this;
         }

         public Builder setBootUidBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.bootUid_ = value;
            this.bitField0_ |= 4;
            this.onChanged();
            return this;
         }

         public String getRequestId() {
            Object ref = this.requestId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               this.requestId_ = string;
               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getRequestIdBytes() {
            Object ref = this.requestId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.requestId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setRequestId(String value) {
            Objects.requireNonNull(value);
            this.requestId_ = value;
            this.bitField0_ |= 8;
            this.onChanged();
            return this;
         }

         public Builder clearRequestId() {
            this.requestId_ = ConfigurationRequest.getDefaultInstance().getRequestId();
            this.bitField0_ &= -9;
            this.onChanged();
            return this;
         }

         public Builder setRequestIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.requestId_ = value;
            this.bitField0_ |= 8;
            this.onChanged();
            return this;
         }

         public boolean hasDevice() {
            return (this.bitField0_ & 16) != 0;
         }

         public DMDevice.Device getDevice() {
            if (this.deviceBuilder_ == null) {
               return this.device_ == null ? DMDevice.Device.getDefaultInstance() : this.device_;
            } else {
               return (DMDevice.Device)this.deviceBuilder_.getMessage();
            }
         }

         public Builder setDevice(DMDevice.Device value) {
            if (this.deviceBuilder_ == null) {
               Objects.requireNonNull(value);
               this.device_ = value;
            } else {
               this.deviceBuilder_.setMessage(value);
            }

            this.bitField0_ |= 16;
            this.onChanged();
            return this;
         }

         public Builder setDevice(DMDevice.Device.Builder builderForValue) {
            if (this.deviceBuilder_ == null) {
               this.device_ = builderForValue.build();
            } else {
               this.deviceBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 16;
            this.onChanged();
            return this;
         }

         public Builder mergeDevice(DMDevice.Device value) {
            if (this.deviceBuilder_ == null) {
               if ((this.bitField0_ & 16) != 0 && this.device_ != null && this.device_ != DMDevice.Device.getDefaultInstance()) {
                  this.getDeviceBuilder().mergeFrom(value);
               } else {
                  this.device_ = value;
               }
            } else {
               this.deviceBuilder_.mergeFrom(value);
            }

            if (this.device_ != null) {
               this.bitField0_ |= 16;
               this.onChanged();
            }

            return this;
         }

         public Builder clearDevice() {
            this.bitField0_ &= -17;
            this.device_ = null;
            if (this.deviceBuilder_ != null) {
               this.deviceBuilder_.dispose();
               this.deviceBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public DMDevice.Device.Builder getDeviceBuilder() {
            this.bitField0_ |= 16;
            this.onChanged();
            return (DMDevice.Device.Builder)this.getDeviceFieldBuilder().getBuilder();
         }

         public DMDevice.DeviceOrBuilder getDeviceOrBuilder() {
            if (this.deviceBuilder_ != null) {
               return (DMDevice.DeviceOrBuilder)this.deviceBuilder_.getMessageOrBuilder();
            } else {
               return this.device_ == null ? DMDevice.Device.getDefaultInstance() : this.device_;
            }
         }

         private SingleFieldBuilder<DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> getDeviceFieldBuilder() {
            if (this.deviceBuilder_ == null) {
               this.deviceBuilder_ = new SingleFieldBuilder(this.getDevice(), this.getParentForChildren(), this.isClean());
               this.device_ = null;
            }

            return this.deviceBuilder_;
         }

         public boolean hasApp() {
            return (this.bitField0_ & 32) != 0;
         }

         public MyApp.App getApp() {
            if (this.appBuilder_ == null) {
               return this.app_ == null ? MyApp.App.getDefaultInstance() : this.app_;
            } else {
               return (MyApp.App)this.appBuilder_.getMessage();
            }
         }

         public Builder setApp(MyApp.App value) {
            if (this.appBuilder_ == null) {
               Objects.requireNonNull(value);
               this.app_ = value;
            } else {
               this.appBuilder_.setMessage(value);
            }

            this.bitField0_ |= 32;
            this.onChanged();
            return this;
         }

         public Builder setApp(MyApp.App.Builder builderForValue) {
            if (this.appBuilder_ == null) {
               this.app_ = builderForValue.build();
            } else {
               this.appBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 32;
            this.onChanged();
            return this;
         }

         public Builder mergeApp(MyApp.App value) {
            if (this.appBuilder_ == null) {
               if ((this.bitField0_ & 32) != 0 && this.app_ != null && this.app_ != MyApp.App.getDefaultInstance()) {
                  this.getAppBuilder().mergeFrom(value);
               } else {
                  this.app_ = value;
               }
            } else {
               this.appBuilder_.mergeFrom(value);
            }

            if (this.app_ != null) {
               this.bitField0_ |= 32;
               this.onChanged();
            }

            return this;
         }

         public Builder clearApp() {
            this.bitField0_ &= -33;
            this.app_ = null;
            if (this.appBuilder_ != null) {
               this.appBuilder_.dispose();
               this.appBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public MyApp.App.Builder getAppBuilder() {
            this.bitField0_ |= 32;
            this.onChanged();
            return (MyApp.App.Builder)this.getAppFieldBuilder().getBuilder();
         }

         public MyApp.AppOrBuilder getAppOrBuilder() {
            if (this.appBuilder_ != null) {
               return (MyApp.AppOrBuilder)this.appBuilder_.getMessageOrBuilder();
            } else {
               return this.app_ == null ? MyApp.App.getDefaultInstance() : this.app_;
            }
         }

         private SingleFieldBuilder<MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> getAppFieldBuilder() {
            if (this.appBuilder_ == null) {
               this.appBuilder_ = new SingleFieldBuilder(this.getApp(), this.getParentForChildren(), this.isClean());
               this.app_ = null;
            }

            return this.appBuilder_;
         }

         public boolean hasConfigEffectiveInfo() {
            return (this.bitField0_ & 64) != 0;
         }

         public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
            if (this.configEffectiveInfoBuilder_ == null) {
               return this.configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : this.configEffectiveInfo_;
            } else {
               return (Config.ConfigEffectiveInfo)this.configEffectiveInfoBuilder_.getMessage();
            }
         }

         public Builder setConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
            if (this.configEffectiveInfoBuilder_ == null) {
               Objects.requireNonNull(value);
               this.configEffectiveInfo_ = value;
            } else {
               this.configEffectiveInfoBuilder_.setMessage(value);
            }

            this.bitField0_ |= 64;
            this.onChanged();
            return this;
         }

         public Builder setConfigEffectiveInfo(Config.ConfigEffectiveInfo.Builder builderForValue) {
            if (this.configEffectiveInfoBuilder_ == null) {
               this.configEffectiveInfo_ = builderForValue.build();
            } else {
               this.configEffectiveInfoBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 64;
            this.onChanged();
            return this;
         }

         public Builder mergeConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
            if (this.configEffectiveInfoBuilder_ == null) {
               if ((this.bitField0_ & 64) != 0 && this.configEffectiveInfo_ != null && this.configEffectiveInfo_ != Config.ConfigEffectiveInfo.getDefaultInstance()) {
                  this.getConfigEffectiveInfoBuilder().mergeFrom(value);
               } else {
                  this.configEffectiveInfo_ = value;
               }
            } else {
               this.configEffectiveInfoBuilder_.mergeFrom(value);
            }

            if (this.configEffectiveInfo_ != null) {
               this.bitField0_ |= 64;
               this.onChanged();
            }

            return this;
         }

         public Builder clearConfigEffectiveInfo() {
            this.bitField0_ &= -65;
            this.configEffectiveInfo_ = null;
            if (this.configEffectiveInfoBuilder_ != null) {
               this.configEffectiveInfoBuilder_.dispose();
               this.configEffectiveInfoBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public Config.ConfigEffectiveInfo.Builder getConfigEffectiveInfoBuilder() {
            this.bitField0_ |= 64;
            this.onChanged();
            return (Config.ConfigEffectiveInfo.Builder)this.getConfigEffectiveInfoFieldBuilder().getBuilder();
         }

         public Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder() {
            if (this.configEffectiveInfoBuilder_ != null) {
               return (Config.ConfigEffectiveInfoOrBuilder)this.configEffectiveInfoBuilder_.getMessageOrBuilder();
            } else {
               return this.configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : this.configEffectiveInfo_;
            }
         }

         private SingleFieldBuilder<Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> getConfigEffectiveInfoFieldBuilder() {
            if (this.configEffectiveInfoBuilder_ == null) {
               this.configEffectiveInfoBuilder_ = new SingleFieldBuilder(this.getConfigEffectiveInfo(), this.getParentForChildren(), this.isClean());
               this.configEffectiveInfo_ = null;
            }

            return this.configEffectiveInfoBuilder_;
         }

         public String getRequestTime() {
            Object ref = this.requestTime_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               this.requestTime_ = string;
               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getRequestTimeBytes() {
            Object ref = this.requestTime_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.requestTime_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setRequestTime(String value) {
            Objects.requireNonNull(value);
            this.requestTime_ = value;
            this.bitField0_ |= 128;
            this.onChanged();
            return this;
         }

         public Builder clearRequestTime() {
            this.requestTime_ = ConfigurationRequest.getDefaultInstance().getRequestTime();
            this.bitField0_ &= -129;
            this.onChanged();
            return this;
         }

         public Builder setRequestTimeBytes(ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            this.requestTime_ = value;
            this.bitField0_ |= 128;
            this.onChanged();
            return this;
         }

         public long getRequestTimeTs() {
            return this.requestTimeTs_;
         }

         public Builder setRequestTimeTs(long value) {
            this.requestTimeTs_ = value;
            this.bitField0_ |= 256;
            this.onChanged();
            return this;
         }

         public Builder clearRequestTimeTs() {
            this.bitField0_ &= -257;
            this.requestTimeTs_ = 0L;
            this.onChanged();
            return this;
         }
      }
   }
}
