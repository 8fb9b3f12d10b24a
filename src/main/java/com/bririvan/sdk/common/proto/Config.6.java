package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/*
 * 广告配置
 */
public final class Config {
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_dm_sdk_Configuration_descriptor;
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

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
  }
  public static final class MediaOption extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:dm.sdk.MediaOption)
      MediaOptionOrBuilder {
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
}
