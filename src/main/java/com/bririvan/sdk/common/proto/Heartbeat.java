/*
 * Defines two dm_sdk protobuf messages, HeartbeatRequest and HeartbeatResponse, each with an
 * immutable message class, a mutable Builder and a shared PARSER, plus an outer class that builds
 * their descriptors. The outer static block builds the file descriptor from serialized descriptor
 * data and from the descriptors of Config, DMDevice, DMLog, Stats, MyApp and Status, then caches
 * the per-message descriptors and field accessor tables that reflection and both Builders read.
 * Data enters through Builder setters or through PARSER, which runs Builder.mergeFrom over a
 * CodedInputStream and then buildPartial, copying the fields marked in the builder's bitField0_
 * into a new message. On output, writeTo relies on sizes that getSerializedSize memoizes and skips
 * fields holding their default value. String fields hold either a String or a UTF-8 ByteString and
 * convert lazily, caching whichever form was last asked for.
 */
package com.bririvan.sdk.common.proto;

import androidx.core.content.b_2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.RuntimeVersion;

import util.HttpStatementFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Outer holder for the file descriptor and the two message types. HeartbeatRequest and
 * HeartbeatResponse read its internal_static fields, so Heartbeat's static block must complete
 * before their descriptor or reflection methods work. Touching one of those fields triggers that
 * initialization.
 */
public final class Heartbeat {
  /**
   * Registers nothing, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Forwards the full registry to the Lite overload, which does nothing, so either overload is a
    // no-op.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of HeartbeatRequest, taken from the file descriptor as message type 0 during static
   * initialization and never reassigned.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_dm_sdk_HeartbeatRequest_descriptor;
  /**
   * Maps HeartbeatRequest's fields to accessor methods by the camel-case names listed in the
   * static block. The message and its Builder fetch it through ensureFieldAccessorsInitialized,
   * which binds it to their classes on first use.
   */
  public static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_dm_sdk_HeartbeatRequest_fieldAccessorTable;
  /**
   * Descriptor of HeartbeatResponse, message type 1 of the file descriptor.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
    internal_static_dm_sdk_HeartbeatResponse_descriptor;
  /**
   * Accessor table for HeartbeatResponse, bound the same way as the request's table.
   */
  public static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_dm_sdk_HeartbeatResponse_fieldAccessorTable;

  /**
   * Returns the descriptor assigned in the static block. The static block calls this method itself
   * right after assigning the field, so that assignment must stay ahead of the later getDescriptor
   * calls there.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Unlike the per-message fields this is not final, but the shown code assigns it only once, in
   * the static block below.
   */
  public static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Checks that the protobuf runtime on the classpath accepts message classes of version 4.27.1
    // before any descriptor is built, so a mismatched runtime is rejected at class initialization
    // rather than failing later during parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "",
        Heartbeat.class.getName());
    // Serialized descriptor split into string pieces that are joined by concatenation. The
    // protobuf runtime parses these bytes, so changing any character changes the schema or makes
    // the build in the next statement fail.
    String[] descriptorData = {
      "\n\026heartbeat_server.proto\022\006dm_sdk\032\022config" +
      "_types.proto\032\022device_types.proto\032\017log_ty" +
      "pes.proto\032\021stats_types.proto\032\017app_types." +
      "proto\032\022status_types.proto\"\342\002\n\020HeartbeatR" +
      "equest\022\023\n\013sdk_version\030\001 \001(\t\022\020\n\010is_debug\030" +
      "\002 \001(\010\022\020\n\010boot_uid\030\003 \001(\t\022\022\n\nrequest_id\030\004 " +
      "\001(\t\022\036\n\006device\030\005 \001(\0132\016.dm_sdk.Device\022\030\n\003ap" +
      "p\030\006 \001(\0132\013.dm_sdk.App\022:\n\025config_effective_" +
      "info\030\007 \001(\0132\033.dm_sdk.ConfigEffectiveInfo\022" +
      "!\n\010log_info\030\010 \003(\0132\017.dm_sdk.LogInfo\022\'\n\013ev" +
      "ent_stats\030\t \001(\0132\022.dm_sdk.EventStats\022\024\n\fr" +
      "equest_time\030\n \001(\t\022\027\n\017request_time_ts\030\013 \001" +
      "(\003\022\020\n\010adapters\030\014 \003(\005\"V\n\021HeartbeatRespons" +
      "e\022 \n\004code\030\001 \001(\0162\022.dm_sdk.StatusCode\022\013\n\003m" +
      "sg\030\002 \001(\t\022\022\n\nrequest_id\030\003 \001(\tB\'\n\032com.domo" +
      "b.sdk.common.protoB\tHeartbeatb\006proto3"
    };
    // Builds the file descriptor from the serialized data and resolves its type references against
    // the six dependency descriptors. Calling getDescriptor on each dependency here makes sure
    // those are built first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          Config.getDescriptor(),
          DMDevice.getDescriptor(),
          DMLog.getDescriptor(),
          Stats.getDescriptor(),
          MyApp.getDescriptor(),
          Status.getDescriptor(),
        });
    // Message types are indexed in declaration order: index 0 here and index 1 below must stay
    // aligned with the name tables, or each accessor table would describe the other message.
    internal_static_dm_sdk_HeartbeatRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name must match, in field order, an accessor family such as getSdkVersion,
    // setSdkVersion and hasDevice on the message and Builder. Reflection resolves the methods by
    // these names, so renaming a method without updating this list breaks reflective get and set.
    internal_static_dm_sdk_HeartbeatRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_dm_sdk_HeartbeatRequest_descriptor,
        new String[] { "SdkVersion", "IsDebug", "BootUid", "RequestId", "Device", "App", "ConfigEffectiveInfo", "LogInfo", "EventStats", "RequestTime", "RequestTimeTs", "Adapters", });
    internal_static_dm_sdk_HeartbeatResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Three names, one for each of HeartbeatResponse's fields 1 to 3, resolved by name as for the
    // request.
    internal_static_dm_sdk_HeartbeatResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_dm_sdk_HeartbeatResponse_descriptor,
        new String[] { "Code", "Msg", "RequestId", });
    // Resolves feature settings across the finished descriptor tree and freezes them, so later
    // lookups read fixed values instead of resolving lazily.
    descriptor.resolveAllFeaturesImmutable();
    // Calls each dependency's getDescriptor again after resolution and discards the results, so
    // only the class-initialization effect remains.
    Config.getDescriptor();
    DMDevice.getDescriptor();
    DMLog.getDescriptor();
    Stats.getDescriptor();
    MyApp.getDescriptor();
    Status.getDescriptor();
  }

  /**
   * Read-only view shared by HeartbeatRequest and its Builder, so code can inspect a finished
   * message or one still being built through one type. Each repeated field is exposed as a list, a
   * count, an indexed getter and an OrBuilder form.
   */
  public interface HeartbeatRequestOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>string sdk_version = 1;</code>
     * @return The sdkVersion.
     */
    String getSdkVersion();
    /**
     * <code>string sdk_version = 1;</code>
     * @return The bytes for sdkVersion.
     */
    com.google.protobuf.ByteString
        getSdkVersionBytes();

    /**
     * <code>bool is_debug = 2;</code>
     * @return The isDebug.
     */
    boolean getIsDebug();

    /**
     * <code>string boot_uid = 3;</code>
     * @return The bootUid.
     */
    String getBootUid();
    /**
     * <code>string boot_uid = 3;</code>
     * @return The bytes for bootUid.
     */
    com.google.protobuf.ByteString
        getBootUidBytes();

    /**
     * <code>string request_id = 4;</code>
     * @return The requestId.
     */
    String getRequestId();
    /**
     * <code>string request_id = 4;</code>
     * @return The bytes for requestId.
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <code>.dm_sdk.Device device = 5;</code>
     * @return Whether the device field is set.
     */
    boolean hasDevice();
    /**
     * <code>.dm_sdk.Device device = 5;</code>
     * @return The device.
     */
    DMDevice.Device getDevice();
    /**
     * <code>.dm_sdk.Device device = 5;</code>
     */
    DMDevice.DeviceOrBuilder getDeviceOrBuilder();

    /**
     * <code>.dm_sdk.App app = 6;</code>
     * @return Whether the app field is set.
     */
    boolean hasApp();
    /**
     * <code>.dm_sdk.App app = 6;</code>
     * @return The app.
     */
    MyApp.App getApp();
    /**
     * <code>.dm_sdk.App app = 6;</code>
     */
    MyApp.AppOrBuilder getAppOrBuilder();

    /**
     * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
     * @return Whether the configEffectiveInfo field is set.
     */
    boolean hasConfigEffectiveInfo();
    /**
     * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
     * @return The configEffectiveInfo.
     */
    Config.ConfigEffectiveInfo getConfigEffectiveInfo();
    /**
     * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder();

    /**
     * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
     */
    java.util.List<DMLog.LogInfo> 
        getLogInfoList();
    /**
     * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
     */
    DMLog.LogInfo getLogInfo(int index);
    /**
     * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
     */
    int getLogInfoCount();
    /**
     * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
     */
    java.util.List<? extends DMLog.LogInfoOrBuilder> 
        getLogInfoOrBuilderList();
    /**
     * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
     */
    DMLog.LogInfoOrBuilder getLogInfoOrBuilder(
        int index);

    /**
     * <code>.dm_sdk.EventStats event_stats = 9;</code>
     * @return Whether the eventStats field is set.
     */
    boolean hasEventStats();
    /**
     * <code>.dm_sdk.EventStats event_stats = 9;</code>
     * @return The eventStats.
     */
    Stats.EventStats getEventStats();
    /**
     * <code>.dm_sdk.EventStats event_stats = 9;</code>
     */
    Stats.EventStatsOrBuilder getEventStatsOrBuilder();

    /**
     * <code>string request_time = 10;</code>
     * @return The requestTime.
     */
    String getRequestTime();
    /**
     * <code>string request_time = 10;</code>
     * @return The bytes for requestTime.
     */
    com.google.protobuf.ByteString
        getRequestTimeBytes();

    /**
     * <code>int64 request_time_ts = 11;</code>
     * @return The requestTimeTs.
     */
    long getRequestTimeTs();

    /**
     * <code>repeated int32 adapters = 12;</code>
     * @return A list containing the adapters.
     */
    List<Integer> getAdaptersList();
    /**
     * <code>repeated int32 adapters = 12;</code>
     * @return The count of adapters.
     */
    int getAdaptersCount();
    /**
     * <code>repeated int32 adapters = 12;</code>
     * @param index The index of the element to return.
     * @return The adapters at the given index.
     */
    int getAdapters(int index);
  }
  /**
   * Protobuf type {@code dm_sdk.HeartbeatRequest}
   */
  public  static final class HeartbeatRequest extends
      com.google.protobuf.GeneratedMessage implements
      HeartbeatRequestOrBuilder {
  /**
   * Immutable heartbeat request with twelve fields. Presence of the four submessage fields is
   * tracked in bitField0_, while strings, scalars and lists count as absent when they hold their
   * default. Instances come from the Builder or from PARSER, and the shared DEFAULT_INSTANCE
   * stands for the empty message.
   */
  public static final long serialVersionUID = 0L;
    static {
      // Repeats the runtime version check for this nested class, because it can be initialized on
      // its own, apart from the outer class.
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "",
          HeartbeatRequest.class.getName());
    }
    // Use HeartbeatRequest.newBuilder() to construct.
    private HeartbeatRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Leaves every field at its declaration value. Builder.buildPartial then copies the
      // builder's fields in, which is why logInfo_, declared without a value, must always be
      // assigned there.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE in this file. Sets every field to its default, including the empty
     * logInfo_ and adapters_ lists, so no getter on the default instance sees null.
     */
    public HeartbeatRequest() {
      sdkVersion_ = "";
      bootUid_ = "";
      requestId_ = "";
      logInfo_ = java.util.Collections.emptyList();
      requestTime_ = "";
      adapters_ = emptyIntList();
    }

    /**
     * Static lookup into the outer class, valid once Heartbeat's static block has run.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return Heartbeat.internal_static_dm_sdk_HeartbeatRequest_descriptor;
    }

    /**
     * Reflection entry point. The first call binds the name table to this class and Builder; later
     * calls return the same table.
     */
    @Override
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return Heartbeat.internal_static_dm_sdk_HeartbeatRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              HeartbeatRequest.class, Builder.class);
    }

    /**
     * Message presence bits: 0x1 device, 0x2 app, 0x4 configEffectiveInfo, 0x8 eventStats.
     * Builder.buildPartial0 translates the builder's own bit layout into these.
     */
    public int bitField0_;
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    /**
     * Holds the String or the UTF-8 ByteString form of field 1. It is volatile so that a form
     * cached by one thread's getter is seen complete by other threads.
     */
    public volatile Object sdkVersion_ = "";
    /**
     * Decodes a ByteString once and caches the String. Two threads converting at the same time
     * store equal strings, so either write may remain.
     */
    @Override
    public String getSdkVersion() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      sdkVersion_ = s;
      return s;
    }
    /**
     * Encodes the String to UTF-8 once and caches the ByteString, which writeTo and
     * getSerializedSize can then reuse. The field keeps whichever form was requested last, so
     * alternating calls convert back and forth.
     */
    @Override
    public ByteString getSdkVersionBytes() {
      Object ref = sdkVersion_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        sdkVersion_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    public static final int IS_DEBUG_FIELD_NUMBER = 2;
    /**
     * The default false is never written to the wire, so a parsed message cannot tell false from
     * unset.
     */
    public boolean isDebug_ = false;
    @Override
    public boolean getIsDebug() {
      return isDebug_;
    }

    public static final int BOOT_UID_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching as sdkVersion_, for field 3.
     */
    public volatile Object bootUid_ = "";
    @Override
    public String getBootUid() {
      Object ref = bootUid_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      bootUid_ = s;
      return s;
    }
    @Override
    public ByteString getBootUidBytes() {
      Object ref = bootUid_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        bootUid_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString caching as sdkVersion_, for field 4.
     */
    public volatile Object requestId_ = "";
    @Override
    public String getRequestId() {
      Object ref = requestId_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      requestId_ = s;
      return s;
    }
    @Override
    public ByteString getRequestIdBytes() {
      Object ref = requestId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        requestId_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    public static final int DEVICE_FIELD_NUMBER = 5;
    /**
     * Null until set. getDevice and getDeviceOrBuilder substitute the default Device, so callers
     * never receive null; hasDevice reads presence from bit 0x1.
     */
    public DMDevice.Device device_;
    @Override
    public boolean hasDevice() {
      // Presence comes from the bit, not from device_ being non-null, so a device set to the
      // default instance still counts as present and is still written.
      return (bitField0_ & 0x00000001) != 0;
    }
    @Override
    public DMDevice.Device getDevice() {
      return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
    }
    @Override
    public DMDevice.DeviceOrBuilder getDeviceOrBuilder() {
      return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
    }

    public static final int APP_FIELD_NUMBER = 6;
    /**
     * Same pattern as device_, with presence in bit 0x2.
     */
    public MyApp.App app_;
    @Override
    public boolean hasApp() {
      return (bitField0_ & 0x00000002) != 0;
    }
    @Override
    public MyApp.App getApp() {
      return app_ == null ? MyApp.App.getDefaultInstance() : app_;
    }
    @Override
    public MyApp.AppOrBuilder getAppOrBuilder() {
      return app_ == null ? MyApp.App.getDefaultInstance() : app_;
    }

    public static final int CONFIG_EFFECTIVE_INFO_FIELD_NUMBER = 7;
    /**
     * Same pattern as device_, with presence in bit 0x4.
     */
    public Config.ConfigEffectiveInfo configEffectiveInfo_;
    @Override
    public boolean hasConfigEffectiveInfo() {
      return (bitField0_ & 0x00000004) != 0;
    }
    @Override
    public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
      return configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo_;
    }
    @Override
    public Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder() {
      return configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo_;
    }

    public static final int LOG_INFO_FIELD_NUMBER = 8;
    /**
     * Declared without a default but always assigned by the constructors or
     * buildPartialRepeatedFields. It holds the list the Builder hands over, wrapped unmodifiable
     * when the builder held a plain list.
     */
    public List<DMLog.LogInfo> logInfo_;
    @Override
    public List<DMLog.LogInfo> getLogInfoList() {
      return logInfo_;
    }
    @Override
    public List<? extends DMLog.LogInfoOrBuilder> getLogInfoOrBuilderList() {
      return logInfo_;
    }
    @Override
    public int getLogInfoCount() {
      return logInfo_.size();
    }
    /**
     * An index outside 0 to count minus one throws IndexOutOfBoundsException from List.get.
     */
    @Override
    public DMLog.LogInfo getLogInfo(int index) {
      return logInfo_.get(index);
    }
    @Override
    public DMLog.LogInfoOrBuilder getLogInfoOrBuilder(int index) {
      return logInfo_.get(index);
    }

    public static final int EVENT_STATS_FIELD_NUMBER = 9;
    /**
     * Same pattern as device_, with presence in bit 0x8.
     */
    public Stats.EventStats eventStats_;
    @Override
    public boolean hasEventStats() {
      return (bitField0_ & 0x00000008) != 0;
    }
    @Override
    public Stats.EventStats getEventStats() {
      return eventStats_ == null ? Stats.EventStats.getDefaultInstance() : eventStats_;
    }
    @Override
    public Stats.EventStatsOrBuilder getEventStatsOrBuilder() {
      return eventStats_ == null ? Stats.EventStats.getDefaultInstance() : eventStats_;
    }

    public static final int REQUEST_TIME_FIELD_NUMBER = 10;
    /**
     * Same String-or-ByteString caching as sdkVersion_, for field 10.
     */
    public volatile Object requestTime_ = "";
    @Override
    public String getRequestTime() {
      Object ref = requestTime_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      requestTime_ = s;
      return s;
    }
    @Override
    public ByteString getRequestTimeBytes() {
      Object ref = requestTime_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        requestTime_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
    /**
     * Zero is the default and is omitted from the wire.
     */
    public long requestTimeTs_ = 0L;
    @Override
    public long getRequestTimeTs() {
      return requestTimeTs_;
    }

    public static final int ADAPTERS_FIELD_NUMBER = 12;
    /**
     * Packed int list; the Builder freezes it before handing it over in buildPartial0.
     */
    public Internal.IntList adapters_ = emptyIntList();
    @Override
    public List<Integer> getAdaptersList() {
      return adapters_;
    }
    @Override
    public int getAdaptersCount() {
      return adapters_.size();
    }
    @Override
    public int getAdapters(int index) {
      // Reads the primitive int directly, without the Integer boxing that getAdaptersList().get
      // would cause.
      return adapters_.getInt(index);
    }
    /**
     * Byte length of the packed adapters payload, excluding tag and length prefix.
     * getSerializedSize fills it and writeTo writes it as the length prefix; it is -1 until the
     * first size computation.
     */
    public int adaptersMemoizedSerializedSize = -1;

    /**
     * Three-state cache: -1 not yet checked, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * This message has no field checks, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order and skips any that are absent or at their default.
     * Unknown fields kept from parsing are appended last, so they survive a parse and re-serialize
     * round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fills adaptersMemoizedSerializedSize for the packed field below
      getSerializedSize();
      // isStringEmpty accepts either stored form, so this works whether the field currently holds
      // a String or a ByteString.
      if (!GeneratedMessage.isStringEmpty(sdkVersion_)) {
        GeneratedMessage.writeString(output, 1, sdkVersion_);
      }
      if (isDebug_) {
        output.writeBool(2, isDebug_);
      }
      if (!GeneratedMessage.isStringEmpty(bootUid_)) {
        GeneratedMessage.writeString(output, 3, bootUid_);
      }
      if (!GeneratedMessage.isStringEmpty(requestId_)) {
        GeneratedMessage.writeString(output, 4, requestId_);
      }
      // A submessage is written whenever its presence bit is set, even when it equals the default
      // instance.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeMessage(5, getDevice());
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeMessage(6, getApp());
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeMessage(7, getConfigEffectiveInfo());
      }
      // Each LogInfo is written as its own field-8 record, because message entries cannot be
      // packed. An empty list writes nothing.
      for (int i = 0; i < logInfo_.size(); i++) {
        output.writeMessage(8, logInfo_.get(i));
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeMessage(9, getEventStats());
      }
      if (!GeneratedMessage.isStringEmpty(requestTime_)) {
        GeneratedMessage.writeString(output, 10, requestTime_);
      }
      if (requestTimeTs_ != 0L) {
        output.writeInt64(11, requestTimeTs_);
      }
      // Packed encoding: tag 98 is field 12 with wire type 2, since (12 << 3) | 2 = 98. It is
      // followed by the payload length stored by getSerializedSize, and an empty list writes
      // neither tag nor length.
      if (getAdaptersList().size() > 0) {
        output.writeUInt32NoTag(98);
        output.writeUInt32NoTag(adaptersMemoizedSerializedSize);
      }
      // Each int is written as a bare varint. For adapters [1, 300] this writes 1, then 172 and 2,
      // which matches the length 3 written above.
      for (int i = 0; i < adapters_.size(); i++) {
        output.writeInt32NoTag(adapters_.getInt(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Computes the encoded byte count once and caches it in memoizedSize, where -1 means not yet
     * computed. The cache assumes the fields are not changed after the message is built.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each compute call counts the tag and the value together and uses the same skip conditions
      // as writeTo, so the total equals the bytes written.
      if (!GeneratedMessage.isStringEmpty(sdkVersion_)) {
        size += GeneratedMessage.computeStringSize(1, sdkVersion_);
      }
      if (isDebug_) {
        size += CodedOutputStream.computeBoolSize(2, isDebug_);
      }
      if (!GeneratedMessage.isStringEmpty(bootUid_)) {
        size += GeneratedMessage.computeStringSize(3, bootUid_);
      }
      if (!GeneratedMessage.isStringEmpty(requestId_)) {
        size += GeneratedMessage.computeStringSize(4, requestId_);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputStream.computeMessageSize(5, getDevice());
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputStream.computeMessageSize(6, getApp());
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputStream.computeMessageSize(7, getConfigEffectiveInfo());
      }
      // Every list entry adds its own tag, length prefix and body.
      for (int i = 0; i < logInfo_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(8, logInfo_.get(i));
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputStream.computeMessageSize(9, getEventStats());
      }
      if (!GeneratedMessage.isStringEmpty(requestTime_)) {
        size += GeneratedMessage.computeStringSize(10, requestTime_);
      }
      if (requestTimeTs_ != 0L) {
        size += CodedOutputStream.computeInt64Size(11, requestTimeTs_);
      }
      {
        // Example: adapters [1, 300] gives dataSize 1 + 2 = 3, plus 1 byte for tag 98 and 1 byte
        // for the length 3, so 5 bytes in total. A negative value costs 10 bytes, because int32
        // varints are sign-extended to 64 bits.
        int dataSize = 0;
        for (int i = 0; i < adapters_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(adapters_.getInt(i));
        }
        size += dataSize;
        // The tag and length are counted only for a non-empty list, matching writeTo. The tag
        // takes one byte because 98 is below 128.
        if (!getAdaptersList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored even for an empty list, as 0. It is refreshed only when memoizedSize was -1 on
        // entry, which is why writeTo calls getSerializedSize before using it.
        adaptersMemoizedSerializedSize = dataSize;
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares field by field through the getters, so String and ByteString forms of the same text
     * are equal. For submessages, presence is compared first: a message whose device is set to the
     * default Device differs from one with no device, although getDevice returns equal values for
     * both.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      // A non-HeartbeatRequest argument goes to the superclass comparison instead of returning
      // false outright.
      if (!(obj instanceof HeartbeatRequest)) {
        return super.equals(obj);
      }
      HeartbeatRequest other = (HeartbeatRequest) obj;

      if (!getSdkVersion().equals(other.getSdkVersion())) return false;
      if (getIsDebug() != other.getIsDebug()) return false;
      if (!getBootUid().equals(other.getBootUid())) return false;
      if (!getRequestId().equals(other.getRequestId())) return false;
      if (hasDevice() != other.hasDevice()) return false;
      if (hasDevice()) {
        if (!getDevice().equals(other.getDevice())) return false;
      }
      if (hasApp() != other.hasApp()) return false;
      if (hasApp()) {
        if (!getApp().equals(other.getApp())) return false;
      }
      if (hasConfigEffectiveInfo() != other.hasConfigEffectiveInfo()) return false;
      if (hasConfigEffectiveInfo()) {
        if (!getConfigEffectiveInfo().equals(other.getConfigEffectiveInfo())) return false;
      }
      // List equality depends on order, so the same LogInfo entries in a different order make the
      // messages unequal.
      if (!getLogInfoList().equals(other.getLogInfoList())) return false;
      if (hasEventStats() != other.hasEventStats()) return false;
      if (hasEventStats()) {
        if (!getEventStats().equals(other.getEventStats())) return false;
      }
      if (!getRequestTime().equals(other.getRequestTime())) return false;
      if (getRequestTimeTs() != other.getRequestTimeTs()) return false;
      if (!getAdaptersList().equals(other.getAdaptersList())) return false;
      // Unknown fields take part, so two messages that differ only in unrecognized data are
      // unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Caches the result in memoizedHashCode, where 0 means not computed, so a hash that happens to
     * be 0 is recomputed on every call. Each field is mixed in together with its field number
     * using 37 and 53. Submessages and lists contribute only when present or non-empty, which
     * keeps equal messages at equal hashes.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds with the descriptor's hash, so equal field values in different message types tend to
      // hash apart.
      int hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
      hash = HttpStatementFactory.combineHash(((getSdkVersion().hashCode() + hash) * 37 + 2) * 53,
          Internal.hashBoolean(getIsDebug()), 37, 3, 53);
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
      if (getLogInfoCount() > 0) {
        hash = b_2.b(hash, 37, 8, 53) + getLogInfoList().hashCode();
      }
      if (hasEventStats()) {
        hash = b_2.b(hash, 37, 9, 53) + getEventStats().hashCode();
      }
      hash = b_2.b(hash, 37, 10, 53);
      hash = ((getRequestTime().hashCode() + hash) * 37 + 11) * 53 + Internal.hashLong(getRequestTimeTs());
      if (getAdaptersCount() > 0) {
        int prefix = b_2.b(hash, 37, 12, 53);
        hash = getAdaptersList().hashCode() + prefix;
      }
      // Unknown fields are folded in last with multiplier 29, matching their part in equals.
      hash = hash * 29 + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Malformed input raises
     * InvalidProtocolBufferException with the partly read message attached.
     */
    public static HeartbeatRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HeartbeatRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HeartbeatRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HeartbeatRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HeartbeatRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HeartbeatRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, so a real I/O failure surfaces as
     * IOException instead of as a protocol error.
     */
    public static HeartbeatRequest parseFrom(
        InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static HeartbeatRequest parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can be read
     * one after another from one stream. It returns null when the stream is already at its end.
     */
    public static HeartbeatRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static HeartbeatRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static HeartbeatRequest parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static HeartbeatRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the empty default, which toBuilder turns into a fresh Builder without any merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies every non-default field of prototype into a new builder; prototype itself is left
     * unchanged.
     */
    public static Builder newBuilder(HeartbeatRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to merge, so it skips mergeFrom; any other message is
     * copied in by the rules of mergeFrom(HeartbeatRequest).
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under parent, which this builder's onChanged calls notify, so an
     * enclosing builder learns of edits made here.
     */
    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code dm_sdk.HeartbeatRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        HeartbeatRequestOrBuilder {
      /**
       * Static variant of the descriptor lookup for code that holds only the Builder class.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return Heartbeat.internal_static_dm_sdk_HeartbeatRequest_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Heartbeat.internal_static_dm_sdk_HeartbeatRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                HeartbeatRequest.class, Builder.class);
      }

      // Construct using Heartbeat.HeartbeatRequest.newBuilder()
      private Builder() {
        // Creates the field builders eagerly only when the library-wide alwaysUseFieldBuilders
        // flag is on. Otherwise each is created on the first call to its getXFieldBuilder method.
        maybeForceBuilderInitialization();
      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        // Registers parent so that changes in this builder propagate upward.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getDeviceFieldBuilder();
          getAppFieldBuilder();
          getConfigEffectiveInfoFieldBuilder();
          getLogInfoFieldBuilder();
          getEventStatsFieldBuilder();
        }
      }
      /**
       * Returns the builder to the empty state with every bit cleared. Submessage field builders
       * are disposed and dropped so they stop forwarding changes here; logInfoBuilder_ is kept and
       * emptied instead.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        sdkVersion_ = "";
        isDebug_ = false;
        bootUid_ = "";
        requestId_ = "";
        device_ = null;
        if (deviceBuilder_ != null) {
          deviceBuilder_.dispose();
          deviceBuilder_ = null;
        }
        app_ = null;
        if (appBuilder_ != null) {
          appBuilder_.dispose();
          appBuilder_ = null;
        }
        configEffectiveInfo_ = null;
        if (configEffectiveInfoBuilder_ != null) {
          configEffectiveInfoBuilder_.dispose();
          configEffectiveInfoBuilder_ = null;
        }
        // When a RepeatedFieldBuilder exists it owns the entries, so logInfo_ is set to null and
        // the field builder is cleared rather than replaced.
        if (logInfoBuilder_ == null) {
          logInfo_ = java.util.Collections.emptyList();
        } else {
          logInfo_ = null;
          logInfoBuilder_.clear();
        }
        // Clears the owned-list bit, so the next list write copies before mutating.
        bitField0_ = (bitField0_ & ~0x00000080);
        eventStats_ = null;
        if (eventStatsBuilder_ != null) {
          eventStatsBuilder_.dispose();
          eventStatsBuilder_ = null;
        }
        requestTime_ = "";
        requestTimeTs_ = 0L;
        adapters_ = emptyIntList();
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Heartbeat.internal_static_dm_sdk_HeartbeatRequest_descriptor;
      }

      @Override
      public HeartbeatRequest getDefaultInstanceForType() {
        return HeartbeatRequest.getDefaultInstance();
      }

      /**
       * isInitialized always returns true for this message, so build returns the same result as
       * buildPartial and never throws here.
       */
      @Override
      public HeartbeatRequest build() {
        HeartbeatRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The repeated-field copy runs unconditionally, because the message's logInfo_ has no
       * default and would otherwise stay null. Example: a builder where only addLogInfo was called
       * has bitField0_ 0x80; buildPartialRepeatedFields clears that bit, so bitField0_ is 0 and
       * buildPartial0 is skipped.
       */
      @Override
      public HeartbeatRequest buildPartial() {
        HeartbeatRequest result = new HeartbeatRequest(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        // Library hook run once the message exists; it resets the builder's change tracking toward
        // its parent.
        onBuilt();
        return result;
      }

      /**
       * Hands the list to the message. A plain list is wrapped unmodifiable and its owned bit
       * cleared, so builder and message share the entries and any later builder edit copies first.
       * A field builder produces its own list instead.
       */
      private void buildPartialRepeatedFields(HeartbeatRequest result) {
        if (logInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000080) != 0)) {
            logInfo_ = java.util.Collections.unmodifiableList(logInfo_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.logInfo_ = logInfo_;
        } else {
          result.logInfo_ = logInfoBuilder_.build();
        }
      }

      /**
       * Copies only fields whose builder bit is set, so unset fields keep the message's defaults,
       * and rebuilds the message's presence bits: builder bits 0x10, 0x20, 0x40 and 0x100 become
       * message bits 0x1, 0x2, 0x4 and 0x8. Example: builder bits 0x111 (sdkVersion, device,
       * eventStats) yield a message bitField0_ of 0x9.
       */
      private void buildPartial0(HeartbeatRequest result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.sdkVersion_ = sdkVersion_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.isDebug_ = isDebug_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.bootUid_ = bootUid_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.requestId_ = requestId_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          // When a field builder exists it holds the current value and device_ is null, so the
          // value is built from the field builder.
          result.device_ = deviceBuilder_ == null
              ? device_
              : deviceBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.app_ = appBuilder_ == null
              ? app_
              : appBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.configEffectiveInfo_ = configEffectiveInfoBuilder_ == null
              ? configEffectiveInfo_
              : configEffectiveInfoBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.eventStats_ = eventStatsBuilder_ == null
              ? eventStats_
              : eventStatsBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.requestTime_ = requestTime_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.requestTimeTs_ = requestTimeTs_;
        }
        // The list is frozen before it is shared, so the message's list cannot change. The
        // builder's next adapters write finds it unmodifiable and copies first.
        if (((from_bitField0_ & 0x00000800) != 0)) {
          adapters_.makeImmutable();
          result.adapters_ = adapters_;
        }
        // ORed into the message's bits, which start at 0 after the private constructor.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * Same-type messages use the typed merge below; any other message goes through the
       * superclass, which merges by descriptor.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof HeartbeatRequest) {
          return mergeFrom((HeartbeatRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges by field kind: non-empty strings and non-default scalars overwrite, present
       * submessages merge recursively, and repeated fields append. The default instance returns at
       * once because it has nothing to add. Example: this with sdkVersion "a" and adapters [1],
       * merged with sdkVersion "" and adapters [2, 3], keeps "a" and ends with [1, 2, 3].
       */
      public Builder mergeFrom(HeartbeatRequest other) {
        if (other == HeartbeatRequest.getDefaultInstance()) return this;
        if (!other.getSdkVersion().isEmpty()) {
          // Copies the stored form directly, String or ByteString, without converting; both forms
          // are immutable and can be shared.
          sdkVersion_ = other.sdkVersion_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        // false is the default and cannot be told apart from unset, so it never overwrites a true
        // already here.
        if (other.getIsDebug() != false) {
          setIsDebug(other.getIsDebug());
        }
        if (!other.getBootUid().isEmpty()) {
          bootUid_ = other.bootUid_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getRequestId().isEmpty()) {
          requestId_ = other.requestId_;
          bitField0_ |= 0x00000008;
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
        if (logInfoBuilder_ == null) {
          if (!other.logInfo_.isEmpty()) {
            // An empty local list adopts other's immutable list without copying and clears the
            // owned bit, so the first later edit copies it and other stays unchanged.
            if (logInfo_.isEmpty()) {
              logInfo_ = other.logInfo_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureLogInfoIsMutable();
              logInfo_.addAll(other.logInfo_);
            }
            onChanged();
          }
        } else {
          if (!other.logInfo_.isEmpty()) {
            // When the field builder holds nothing, it is disposed and other's list is adopted the
            // same way. A new field builder is created only if the library flag requires one.
            if (logInfoBuilder_.isEmpty()) {
              logInfoBuilder_.dispose();
              logInfoBuilder_ = null;
              logInfo_ = other.logInfo_;
              bitField0_ = (bitField0_ & ~0x00000080);
              logInfoBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getLogInfoFieldBuilder() : null;
            } else {
              logInfoBuilder_.addAllMessages(other.logInfo_);
            }
          }
        }
        if (other.hasEventStats()) {
          mergeEventStats(other.getEventStats());
        }
        if (!other.getRequestTime().isEmpty()) {
          requestTime_ = other.requestTime_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        if (other.getRequestTimeTs() != 0L) {
          setRequestTimeTs(other.getRequestTimeTs());
        }
        // An empty local list adopts other's list after freezing it. A non-empty one is copied to
        // a writable list if needed and then extended, so other's list is never modified.
        if (!other.adapters_.isEmpty()) {
          if (adapters_.isEmpty()) {
            adapters_ = other.adapters_;
            adapters_.makeImmutable();
            bitField0_ |= 0x00000800;
          } else {
            ensureAdaptersIsMutable();
            adapters_.addAll(other.adapters_);
          }
          onChanged();
        }
        // Other's unknown fields are merged too, so unrecognized data survives the merge.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * There are no field checks, so even an incomplete builder counts as initialized.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until tag 0 (end of input) or an end-group tag, switching on the raw tag, which
       * is field number × 8 plus wire type. A repeated scalar field overwrites the earlier value,
       * submessages merge into their field builder, and repeated fields append. A null
       * extensionRegistry is rejected before any read.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              // 10 = (1 << 3) | 2, field 1 length-delimited. readStringRequireUtf8 throws on
              // invalid UTF-8 instead of storing the bytes.
              case 10: {
                sdkVersion_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // 16 = (2 << 3) | 0, field 2 as a varint.
              case 16: {
                isDebug_ = input.readBool();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              // 26 = (3 << 3) | 2, field 3 length-delimited.
              case 26: {
                bootUid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              // 34 = (4 << 3) | 2, field 4.
              case 34: {
                requestId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              // 42 = (5 << 3) | 2. The bytes merge into the device field builder, so a second
              // device record in the same input merges with the first instead of replacing it.
              case 42: {
                input.readMessage(
                    getDeviceFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 50: {
                input.readMessage(
                    getAppFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              case 58: {
                input.readMessage(
                    getConfigEffectiveInfoFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              // 66 = (8 << 3) | 2. Each record is parsed as a complete LogInfo and appended, so
              // the repeated field builder is not forced into existence.
              case 66: {
                DMLog.LogInfo m =
                    input.readMessage(
                        DMLog.LogInfo.parser(),
                        extensionRegistry);
                if (logInfoBuilder_ == null) {
                  ensureLogInfoIsMutable();
                  logInfo_.add(m);
                } else {
                  logInfoBuilder_.addMessage(m);
                }
                break;
              } // case 66
              // 74 = (9 << 3) | 2, merged into the eventStats field builder like device.
              case 74: {
                input.readMessage(
                    getEventStatsFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000100;
                break;
              } // case 74
              case 82: {
                requestTime_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              // 88 = (11 << 3) | 0, the int64 varint of field 11.
              case 88: {
                requestTimeTs_ = input.readInt64();
                bitField0_ |= 0x00000400;
                break;
              } // case 88
              // 96 = (12 << 3) | 0, field 12 sent unpacked with one varint per tag. It is accepted
              // alongside the packed form, so either encoding parses into the same list.
              case 96: {
                int v = input.readInt32();
                ensureAdaptersIsMutable();
                adapters_.addInt(v);
                break;
              } // case 96
              // 98 = field 12 packed. pushLimit bounds reads to the declared length and the loop
              // reads varints until it is used up. Example: bytes 98, 3, 1, 172, 2 give a 3-byte
              // limit and append 1, then 300 (44 + 2 × 128).
              case 98: {
                int limit = input.pushLimit(input.readRawVarint32());
                ensureAdaptersIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  adapters_.addInt(input.readInt32());
                }
                input.popLimit(limit);
                break;
              } // case 98
              // Unknown tags go into the unknown-field set and are kept. parseUnknownField returns
              // false only for an end-group tag, which ends this message.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Unwraps an I/O failure that was wrapped as a protocol exception, so stream errors
          // surface as their original IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs even after a failure, so a parent builder learns of fields already read before
          // the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder bits use their own layout: 0x1 sdkVersion, 0x2 isDebug, 0x4 bootUid, 0x8
       * requestId, 0x10 device, 0x20 app, 0x40 configEffectiveInfo, 0x80 logInfo_ is a private
       * writable list, 0x100 eventStats, 0x200 requestTime, 0x400 requestTimeTs, 0x800 adapters.
       * buildPartial0 copies a field only when its bit is set.
       */
      public int bitField0_;

      /**
       * Holds a String or a ByteString like the message's field but, unlike it, is not volatile.
       */
      public Object sdkVersion_ = "";
      /**
       * <code>string sdk_version = 1;</code>
       * @return The sdkVersion.
       */
      public String getSdkVersion() {
        Object ref = sdkVersion_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          sdkVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string sdk_version = 1;</code>
       * @return The bytes for sdkVersion.
       */
      public com.google.protobuf.ByteString
          getSdkVersionBytes() {
        Object ref = sdkVersion_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          sdkVersion_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string sdk_version = 1;</code>
       * @param value The sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersion(
          String value) {
        // Null throws. An empty string is accepted and sets the bit, but writeTo still omits it
        // because it is empty.
        if (value == null) { throw new NullPointerException(); }
        sdkVersion_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string sdk_version = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSdkVersion() {
        // Resets to the default instance's value and clears the bit, so buildPartial0 leaves the
        // message's own default.
        sdkVersion_ = getDefaultInstance().getSdkVersion();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string sdk_version = 1;</code>
       * @param value The bytes for sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8 before storing them, so getSdkVersion can always
        // decode the field.
        checkByteStringIsUtf8(value);
        sdkVersion_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public boolean isDebug_ ;
      /**
       * <code>bool is_debug = 2;</code>
       * @return The isDebug.
       */
      public boolean getIsDebug() {
        return isDebug_;
      }
      /**
       * <code>bool is_debug = 2;</code>
       * @param value The isDebug to set.
       * @return This builder for chaining.
       */
      public Builder setIsDebug(boolean value) {

        // Sets the bit even for false; buildPartial0 then copies false, which equals the default,
        // so the output is unchanged.
        isDebug_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>bool is_debug = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsDebug() {
        bitField0_ = (bitField0_ & ~0x00000002);
        isDebug_ = false;
        onChanged();
        return this;
      }

      public Object bootUid_ = "";
      /**
       * <code>string boot_uid = 3;</code>
       * @return The bootUid.
       */
      public String getBootUid() {
        Object ref = bootUid_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          bootUid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string boot_uid = 3;</code>
       * @return The bytes for bootUid.
       */
      public com.google.protobuf.ByteString
          getBootUidBytes() {
        Object ref = bootUid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          bootUid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string boot_uid = 3;</code>
       * @param value The bootUid to set.
       * @return This builder for chaining.
       */
      public Builder setBootUid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // Null is rejected above, so the field never holds null.
        bootUid_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string boot_uid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearBootUid() {
        bootUid_ = getDefaultInstance().getBootUid();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string boot_uid = 3;</code>
       * @param value The bytes for bootUid to set.
       * @return This builder for chaining.
       */
      public Builder setBootUidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setSdkVersionBytes.
        checkByteStringIsUtf8(value);
        bootUid_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      public Object requestId_ = "";
      /**
       * <code>string request_id = 4;</code>
       * @return The requestId.
       */
      public String getRequestId() {
        Object ref = requestId_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          requestId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string request_id = 4;</code>
       * @return The bytes for requestId.
       */
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        Object ref = requestId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          requestId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string request_id = 4;</code>
       * @param value The requestId to set.
       * @return This builder for chaining.
       */
      public Builder setRequestId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // Null is rejected above; the value is stored as given.
        requestId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>string request_id = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestId() {
        requestId_ = getDefaultInstance().getRequestId();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>string request_id = 4;</code>
       * @param value The bytes for requestId to set.
       * @return This builder for chaining.
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setSdkVersionBytes.
        checkByteStringIsUtf8(value);
        requestId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Plain value used until getDeviceFieldBuilder creates deviceBuilder_. From then on the
       * field builder owns the value and device_ stays null.
       */
      public DMDevice.Device device_;
      public com.google.protobuf.SingleFieldBuilder<
          DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> deviceBuilder_;
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       * @return Whether the device field is set.
       */
      public boolean hasDevice() {
        // Builder bit 0x10 becomes the message's bit 0x1 in buildPartial0.
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       * @return The device.
       */
      public DMDevice.Device getDevice() {
        // Reads from whichever holder is active; with neither set, the default Device is returned,
        // never null.
        if (deviceBuilder_ == null) {
          return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
        } else {
          return deviceBuilder_.getMessage();
        }
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       */
      public Builder setDevice(DMDevice.Device value) {
        // Without a field builder, null is rejected here; with one, the value goes to setMessage
        // instead.
        if (deviceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          device_ = value;
        } else {
          deviceBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       */
      public Builder setDevice(
          DMDevice.Device.Builder builderForValue) {
        // builderForValue is built immediately, so later edits to that builder do not reach this
        // field.
        if (deviceBuilder_ == null) {
          device_ = builderForValue.build();
        } else {
          deviceBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       */
      public Builder mergeDevice(DMDevice.Device value) {
        // Merges field by field only when a non-default device is already present; otherwise value
        // replaces the stored device outright. Example: with no device set, mergeDevice(d) stores
        // d itself; with device e set, the result combines e and d by Device's merge rules.
        if (deviceBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            device_ != null &&
            device_ != DMDevice.Device.getDefaultInstance()) {
            // getDeviceBuilder creates the field builder, moving device_ into it, before merging.
            getDeviceBuilder().mergeFrom(value);
          } else {
            device_ = value;
          }
        } else {
          deviceBuilder_.mergeFrom(value);
        }
        if (device_ != null) {
          bitField0_ |= 0x00000010;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       */
      public Builder clearDevice() {
        // Disposes the field builder so it detaches from this builder; the next access creates a
        // fresh one from the default.
        bitField0_ = (bitField0_ & ~0x00000010);
        device_ = null;
        if (deviceBuilder_ != null) {
          deviceBuilder_.dispose();
          deviceBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       */
      public DMDevice.Device.Builder getDeviceBuilder() {
        // Sets the presence bit at once, so the nested builder's contents are included by
        // buildPartial0 even if the caller changes nothing.
        bitField0_ |= 0x00000010;
        onChanged();
        return getDeviceFieldBuilder().getBuilder();
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       */
      public DMDevice.DeviceOrBuilder getDeviceOrBuilder() {
        if (deviceBuilder_ != null) {
          return deviceBuilder_.getMessageOrBuilder();
        } else {
          return device_ == null ?
              DMDevice.Device.getDefaultInstance() : device_;
        }
      }
      /**
       * <code>.dm_sdk.Device device = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder> 
          getDeviceFieldBuilder() {
        // Created lazily from the current value. device_ is then set to null, so the field builder
        // is the only holder and every accessor above takes its field-builder branch.
        if (deviceBuilder_ == null) {
          deviceBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              DMDevice.Device, DMDevice.Device.Builder, DMDevice.DeviceOrBuilder>(
                  getDevice(),
                  getParentForChildren(),
                  isClean());
          device_ = null;
        }
        return deviceBuilder_;
      }

      /**
       * Same plain-value or field-builder scheme as device_, with builder bit 0x20 mapping to the
       * message's 0x2.
       */
      public MyApp.App app_;
      public com.google.protobuf.SingleFieldBuilder<
          MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> appBuilder_;
      /**
       * <code>.dm_sdk.App app = 6;</code>
       * @return Whether the app field is set.
       */
      public boolean hasApp() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       * @return The app.
       */
      public MyApp.App getApp() {
        if (appBuilder_ == null) {
          return app_ == null ? MyApp.App.getDefaultInstance() : app_;
        } else {
          return appBuilder_.getMessage();
        }
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       */
      public Builder setApp(MyApp.App value) {
        if (appBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          app_ = value;
        } else {
          appBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       */
      public Builder setApp(
          MyApp.App.Builder builderForValue) {
        if (appBuilder_ == null) {
          app_ = builderForValue.build();
        } else {
          appBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       */
      public Builder mergeApp(MyApp.App value) {
        // Same merge rule as mergeDevice: field-by-field merge only onto a present, non-default
        // App.
        if (appBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            app_ != null &&
            app_ != MyApp.App.getDefaultInstance()) {
            getAppBuilder().mergeFrom(value);
          } else {
            app_ = value;
          }
        } else {
          appBuilder_.mergeFrom(value);
        }
        if (app_ != null) {
          bitField0_ |= 0x00000020;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       */
      public Builder clearApp() {
        bitField0_ = (bitField0_ & ~0x00000020);
        app_ = null;
        if (appBuilder_ != null) {
          appBuilder_.dispose();
          appBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       */
      public MyApp.App.Builder getAppBuilder() {
        // Marks app present before handing out its builder, as getDeviceBuilder does.
        bitField0_ |= 0x00000020;
        onChanged();
        return getAppFieldBuilder().getBuilder();
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       */
      public MyApp.AppOrBuilder getAppOrBuilder() {
        if (appBuilder_ != null) {
          return appBuilder_.getMessageOrBuilder();
        } else {
          return app_ == null ?
              MyApp.App.getDefaultInstance() : app_;
        }
      }
      /**
       * <code>.dm_sdk.App app = 6;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder> 
          getAppFieldBuilder() {
        // Lazily moves app_ into the field builder and sets app_ to null.
        if (appBuilder_ == null) {
          appBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              MyApp.App, MyApp.App.Builder, MyApp.AppOrBuilder>(
                  getApp(),
                  getParentForChildren(),
                  isClean());
          app_ = null;
        }
        return appBuilder_;
      }

      /**
       * Same scheme as device_, with builder bit 0x40 mapping to the message's 0x4.
       */
      public Config.ConfigEffectiveInfo configEffectiveInfo_;
      public com.google.protobuf.SingleFieldBuilder<
          Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> configEffectiveInfoBuilder_;
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       * @return Whether the configEffectiveInfo field is set.
       */
      public boolean hasConfigEffectiveInfo() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       * @return The configEffectiveInfo.
       */
      public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
        if (configEffectiveInfoBuilder_ == null) {
          return configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo_;
        } else {
          return configEffectiveInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder setConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
        if (configEffectiveInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          configEffectiveInfo_ = value;
        } else {
          configEffectiveInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder setConfigEffectiveInfo(
          Config.ConfigEffectiveInfo.Builder builderForValue) {
        if (configEffectiveInfoBuilder_ == null) {
          configEffectiveInfo_ = builderForValue.build();
        } else {
          configEffectiveInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder mergeConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
        // Same merge rule as mergeDevice, for ConfigEffectiveInfo.
        if (configEffectiveInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            configEffectiveInfo_ != null &&
            configEffectiveInfo_ != Config.ConfigEffectiveInfo.getDefaultInstance()) {
            getConfigEffectiveInfoBuilder().mergeFrom(value);
          } else {
            configEffectiveInfo_ = value;
          }
        } else {
          configEffectiveInfoBuilder_.mergeFrom(value);
        }
        if (configEffectiveInfo_ != null) {
          bitField0_ |= 0x00000040;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder clearConfigEffectiveInfo() {
        bitField0_ = (bitField0_ & ~0x00000040);
        configEffectiveInfo_ = null;
        if (configEffectiveInfoBuilder_ != null) {
          configEffectiveInfoBuilder_.dispose();
          configEffectiveInfoBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Config.ConfigEffectiveInfo.Builder getConfigEffectiveInfoBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getConfigEffectiveInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Config.ConfigEffectiveInfoOrBuilder getConfigEffectiveInfoOrBuilder() {
        if (configEffectiveInfoBuilder_ != null) {
          return configEffectiveInfoBuilder_.getMessageOrBuilder();
        } else {
          return configEffectiveInfo_ == null ?
              Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo_;
        }
      }
      /**
       * <code>.dm_sdk.ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder> 
          getConfigEffectiveInfoFieldBuilder() {
        // Lazily moves configEffectiveInfo_ into the field builder and sets the plain field to
        // null.
        if (configEffectiveInfoBuilder_ == null) {
          configEffectiveInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Config.ConfigEffectiveInfo, Config.ConfigEffectiveInfo.Builder, Config.ConfigEffectiveInfoOrBuilder>(
                  getConfigEffectiveInfo(),
                  getParentForChildren(),
                  isClean());
          configEffectiveInfo_ = null;
        }
        return configEffectiveInfoBuilder_;
      }

      /**
       * Starts as the shared immutable empty list. Bit 0x80 tells whether logInfo_ is a private
       * ArrayList that may be edited in place.
       */
      public java.util.List<DMLog.LogInfo> logInfo_ =
        java.util.Collections.emptyList();
      /**
       * Copies into a new ArrayList on the first write, so a list adopted from a message or a
       * merge is never changed. Example: after mergeFrom adopts other's [a, b], addLogInfo(c)
       * copies to [a, b, c] and other keeps [a, b].
       */
      private void ensureLogInfoIsMutable() {
        if (!((bitField0_ & 0x00000080) != 0)) {
          logInfo_ = new java.util.ArrayList<DMLog.LogInfo>(logInfo_);
          bitField0_ |= 0x00000080;
        }
      }

      /**
       * Null until a builder-returning accessor such as getLogInfoBuilder or addLogInfoBuilder
       * runs. Afterwards it owns the entries and logInfo_ is null.
       */
      public com.google.protobuf.RepeatedFieldBuilder<
          DMLog.LogInfo, DMLog.LogInfo.Builder, DMLog.LogInfoOrBuilder> logInfoBuilder_;

      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public java.util.List<DMLog.LogInfo> getLogInfoList() {
        // Returns an unmodifiable view, so callers cannot edit the builder's list through it.
        if (logInfoBuilder_ == null) {
          return java.util.Collections.unmodifiableList(logInfo_);
        } else {
          return logInfoBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public int getLogInfoCount() {
        if (logInfoBuilder_ == null) {
          return logInfo_.size();
        } else {
          return logInfoBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public DMLog.LogInfo getLogInfo(int index) {
        if (logInfoBuilder_ == null) {
          return logInfo_.get(index);
        } else {
          return logInfoBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder setLogInfo(
          int index, DMLog.LogInfo value) {
        // Replaces the entry at index. An index outside the list throws from List.set after the
        // list has been made writable.
        if (logInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLogInfoIsMutable();
          logInfo_.set(index, value);
          onChanged();
        } else {
          logInfoBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder setLogInfo(
          int index, DMLog.LogInfo.Builder builderForValue) {
        if (logInfoBuilder_ == null) {
          ensureLogInfoIsMutable();
          logInfo_.set(index, builderForValue.build());
          onChanged();
        } else {
          logInfoBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder addLogInfo(DMLog.LogInfo value) {
        if (logInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLogInfoIsMutable();
          logInfo_.add(value);
          onChanged();
        } else {
          logInfoBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder addLogInfo(
          int index, DMLog.LogInfo value) {
        if (logInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLogInfoIsMutable();
          logInfo_.add(index, value);
          onChanged();
        } else {
          logInfoBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder addLogInfo(
          DMLog.LogInfo.Builder builderForValue) {
        if (logInfoBuilder_ == null) {
          ensureLogInfoIsMutable();
          logInfo_.add(builderForValue.build());
          onChanged();
        } else {
          logInfoBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder addLogInfo(
          int index, DMLog.LogInfo.Builder builderForValue) {
        if (logInfoBuilder_ == null) {
          ensureLogInfoIsMutable();
          logInfo_.add(index, builderForValue.build());
          onChanged();
        } else {
          logInfoBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder addAllLogInfo(
          Iterable<? extends DMLog.LogInfo> values) {
        if (logInfoBuilder_ == null) {
          ensureLogInfoIsMutable();
          // Appends values in iteration order to the now-writable list.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, logInfo_);
          onChanged();
        } else {
          logInfoBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder clearLogInfo() {
        // Replaces the list with the shared empty list and clears the owned bit; with a field
        // builder, that builder is emptied instead.
        if (logInfoBuilder_ == null) {
          logInfo_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          logInfoBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public Builder removeLogInfo(int index) {
        if (logInfoBuilder_ == null) {
          ensureLogInfoIsMutable();
          // Shifts later entries down by one; an index outside the list throws.
          logInfo_.remove(index);
          onChanged();
        } else {
          logInfoBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public DMLog.LogInfo.Builder getLogInfoBuilder(
          int index) {
        // Forces the switch to the field builder, after which the plain list is no longer used.
        return getLogInfoFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public DMLog.LogInfoOrBuilder getLogInfoOrBuilder(
          int index) {
        if (logInfoBuilder_ == null) {
          return logInfo_.get(index);  } else {
          return logInfoBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public java.util.List<? extends DMLog.LogInfoOrBuilder> 
           getLogInfoOrBuilderList() {
        if (logInfoBuilder_ != null) {
          return logInfoBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(logInfo_);
        }
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public DMLog.LogInfo.Builder addLogInfoBuilder() {
        // Appends a builder seeded from the default LogInfo and returns it; edits made through it
        // appear in the next build.
        return getLogInfoFieldBuilder().addBuilder(
            DMLog.LogInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public DMLog.LogInfo.Builder addLogInfoBuilder(
          int index) {
        return getLogInfoFieldBuilder().addBuilder(
            index, DMLog.LogInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .dm_sdk.LogInfo log_info = 8;</code>
       */
      public java.util.List<DMLog.LogInfo.Builder> 
           getLogInfoBuilderList() {
        return getLogInfoFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          DMLog.LogInfo, DMLog.LogInfo.Builder, DMLog.LogInfoOrBuilder> 
          getLogInfoFieldBuilder() {
        if (logInfoBuilder_ == null) {
          // Hands over the current list with its owned flag, so the field builder knows whether it
          // may edit that list in place. logInfo_ is then set to null.
          logInfoBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              DMLog.LogInfo, DMLog.LogInfo.Builder, DMLog.LogInfoOrBuilder>(
                  logInfo_,
                  ((bitField0_ & 0x00000080) != 0),
                  getParentForChildren(),
                  isClean());
          logInfo_ = null;
        }
        return logInfoBuilder_;
      }

      /**
       * Same scheme as device_, with builder bit 0x100 mapping to the message's 0x8.
       */
      public Stats.EventStats eventStats_;
      public com.google.protobuf.SingleFieldBuilder<
          Stats.EventStats, Stats.EventStats.Builder, Stats.EventStatsOrBuilder> eventStatsBuilder_;
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       * @return Whether the eventStats field is set.
       */
      public boolean hasEventStats() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       * @return The eventStats.
       */
      public Stats.EventStats getEventStats() {
        if (eventStatsBuilder_ == null) {
          return eventStats_ == null ? Stats.EventStats.getDefaultInstance() : eventStats_;
        } else {
          return eventStatsBuilder_.getMessage();
        }
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       */
      public Builder setEventStats(Stats.EventStats value) {
        if (eventStatsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          eventStats_ = value;
        } else {
          eventStatsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       */
      public Builder setEventStats(
          Stats.EventStats.Builder builderForValue) {
        if (eventStatsBuilder_ == null) {
          eventStats_ = builderForValue.build();
        } else {
          eventStatsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       */
      public Builder mergeEventStats(Stats.EventStats value) {
        // Same merge rule as mergeDevice, for EventStats.
        if (eventStatsBuilder_ == null) {
          if (((bitField0_ & 0x00000100) != 0) &&
            eventStats_ != null &&
            eventStats_ != Stats.EventStats.getDefaultInstance()) {
            getEventStatsBuilder().mergeFrom(value);
          } else {
            eventStats_ = value;
          }
        } else {
          eventStatsBuilder_.mergeFrom(value);
        }
        if (eventStats_ != null) {
          bitField0_ |= 0x00000100;
          onChanged();
        }
        return this;
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       */
      public Builder clearEventStats() {
        bitField0_ = (bitField0_ & ~0x00000100);
        eventStats_ = null;
        if (eventStatsBuilder_ != null) {
          eventStatsBuilder_.dispose();
          eventStatsBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       */
      public Stats.EventStats.Builder getEventStatsBuilder() {
        // Marks eventStats present before handing out its builder.
        bitField0_ |= 0x00000100;
        onChanged();
        return getEventStatsFieldBuilder().getBuilder();
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       */
      public Stats.EventStatsOrBuilder getEventStatsOrBuilder() {
        if (eventStatsBuilder_ != null) {
          return eventStatsBuilder_.getMessageOrBuilder();
        } else {
          return eventStats_ == null ?
              Stats.EventStats.getDefaultInstance() : eventStats_;
        }
      }
      /**
       * <code>.dm_sdk.EventStats event_stats = 9;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          Stats.EventStats, Stats.EventStats.Builder, Stats.EventStatsOrBuilder> 
          getEventStatsFieldBuilder() {
        if (eventStatsBuilder_ == null) {
          eventStatsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Stats.EventStats, Stats.EventStats.Builder, Stats.EventStatsOrBuilder>(
                  getEventStats(),
                  getParentForChildren(),
                  isClean());
          eventStats_ = null;
        }
        return eventStatsBuilder_;
      }

      /**
       * Same String-or-ByteString scheme as sdkVersion_, with builder bit 0x200.
       */
      public Object requestTime_ = "";
      /**
       * <code>string request_time = 10;</code>
       * @return The requestTime.
       */
      public String getRequestTime() {
        Object ref = requestTime_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          requestTime_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string request_time = 10;</code>
       * @return The bytes for requestTime.
       */
      public com.google.protobuf.ByteString
          getRequestTimeBytes() {
        Object ref = requestTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          requestTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string request_time = 10;</code>
       * @param value The requestTime to set.
       * @return This builder for chaining.
       */
      public Builder setRequestTime(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        requestTime_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <code>string request_time = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestTime() {
        requestTime_ = getDefaultInstance().getRequestTime();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <code>string request_time = 10;</code>
       * @param value The bytes for requestTime to set.
       * @return This builder for chaining.
       */
      public Builder setRequestTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setSdkVersionBytes.
        checkByteStringIsUtf8(value);
        requestTime_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * Builder value of field 11, copied to the message only when bit 0x400 is set.
       */
      public long requestTimeTs_ ;
      /**
       * <code>int64 request_time_ts = 11;</code>
       * @return The requestTimeTs.
       */
      public long getRequestTimeTs() {
        return requestTimeTs_;
      }
      /**
       * <code>int64 request_time_ts = 11;</code>
       * @param value The requestTimeTs to set.
       * @return This builder for chaining.
       */
      public Builder setRequestTimeTs(long value) {

        // Setting 0 still sets the bit, but 0 equals the default and is not written.
        requestTimeTs_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <code>int64 request_time_ts = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestTimeTs() {
        bitField0_ = (bitField0_ & ~0x00000400);
        requestTimeTs_ = 0L;
        onChanged();
        return this;
      }

      /**
       * May be a frozen list shared with a built message or a merged source, so every write first
       * goes through ensureAdaptersIsMutable.
       */
      public com.google.protobuf.Internal.IntList adapters_ = emptyIntList();
      /**
       * Copies only when the current list is frozen, then sets bit 0x800 so buildPartial0 hands
       * the list over.
       */
      private void ensureAdaptersIsMutable() {
        if (!adapters_.isModifiable()) {
          adapters_ = makeMutableCopy(adapters_);
        }
        bitField0_ |= 0x00000800;
      }

      /**
       * <code>repeated int32 adapters = 12;</code>
       * @return A list containing the adapters.
       */
      public List<Integer>
          getAdaptersList() {
        // Freezes the list before exposing it, so the caller's view cannot change; the next
        // builder write copies first.
        adapters_.makeImmutable();
        return adapters_;
      }
      /**
       * <code>repeated int32 adapters = 12;</code>
       * @return The count of adapters.
       */
      public int getAdaptersCount() {
        return adapters_.size();
      }
      /**
       * <code>repeated int32 adapters = 12;</code>
       * @param index The index of the element to return.
       * @return The adapters at the given index.
       */
      public int getAdapters(int index) {
        return adapters_.getInt(index);
      }
      /**
       * <code>repeated int32 adapters = 12;</code>
       * @param index The index to set the value at.
       * @param value The adapters to set.
       * @return This builder for chaining.
       */
      public Builder setAdapters(
          int index, int value) {

        ensureAdaptersIsMutable();
        // An index outside the list throws. The bit set again below is already set by
        // ensureAdaptersIsMutable.
        adapters_.setInt(index, value);
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 adapters = 12;</code>
       * @param value The adapters to add.
       * @return This builder for chaining.
       */
      public Builder addAdapters(int value) {

        ensureAdaptersIsMutable();
        adapters_.addInt(value);
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 adapters = 12;</code>
       * @param values The adapters to add.
       * @return This builder for chaining.
       */
      public Builder addAllAdapters(
          Iterable<? extends Integer> values) {
        ensureAdaptersIsMutable();
        // Appends each value in order to the now-writable list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, adapters_);
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 adapters = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdapters() {
        // Replaces the list with a fresh empty one and clears the bit, so buildPartial0 leaves the
        // message's empty default.
        adapters_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }
    }

    /**
     * Shared empty message. newBuilder, toBuilder and both mergeFrom variants compare against it
     * by identity to skip needless work.
     */
    public static final HeartbeatRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new HeartbeatRequest();
    }

    public static HeartbeatRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses by running Builder.mergeFrom and returning buildPartial. On any failure the thrown
     * exception carries the partly built message through setUnfinishedMessage, so callers can
     * still inspect the fields read before the error.
     */
    public static final com.google.protobuf.Parser<HeartbeatRequest>
        PARSER = new com.google.protobuf.AbstractParser<HeartbeatRequest>() {
      @Override
      public HeartbeatRequest parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          // Converted to InvalidProtocolBufferException, so callers handle one exception type,
          // with the partial message attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain I/O errors are wrapped the same way, with the partial message attached.
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<HeartbeatRequest> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<HeartbeatRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public HeartbeatRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public interface HeartbeatResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>.dm_sdk.StatusCode code = 1;</code>
     * @return The enum numeric value on the wire for code.
     */
    int getCodeValue();
    /**
     * <code>.dm_sdk.StatusCode code = 1;</code>
     * @return The code.
     */
    Status.StatusCode getCode();

    /**
     * <code>string msg = 2;</code>
     * @return The msg.
     */
    String getMsg();
    /**
     * <code>string msg = 2;</code>
     * @return The bytes for msg.
     */
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <code>string request_id = 3;</code>
     * @return The requestId.
     */
    String getRequestId();
    /**
     * <code>string request_id = 3;</code>
     * @return The bytes for requestId.
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();
  }
  /**
   * Protobuf type {@code dm_sdk.HeartbeatResponse}
   */
  public  static final class HeartbeatResponse extends
      com.google.protobuf.GeneratedMessage implements
      HeartbeatResponseOrBuilder {
  /**
   * Immutable heartbeat response with three fields: a StatusCode stored as its raw number, a
   * message text and a request id. It keeps no presence bits; each field is omitted from the wire
   * when it holds its default.
   */
  public static final long serialVersionUID = 0L;
    static {
      // Same runtime version check as the request class, for independent initialization.
      RuntimeVersion.validateProtobufGencodeVersion(
          RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "",
          HeartbeatResponse.class.getName());
    }
    // Use HeartbeatResponse.newBuilder() to construct.
    private HeartbeatResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults used for DEFAULT_INSTANCE: code 0 and empty strings.
     */
    public HeartbeatResponse() {
      code_ = 0;
      msg_ = "";
      requestId_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return Heartbeat.internal_static_dm_sdk_HeartbeatResponse_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return Heartbeat.internal_static_dm_sdk_HeartbeatResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              HeartbeatResponse.class, Builder.class);
    }

    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Raw enum number, kept even when no StatusCode constant matches it, so such values survive a
     * parse and re-serialize round trip.
     */
    public int code_ = 0;
    @Override
    public int getCodeValue() {
      return code_;
    }
    /**
     * Maps the stored number through forNumber; when forNumber yields null, UNRECOGNIZED is
     * returned here while getCodeValue still gives the raw number. Example: if no constant has
     * number 999, code_ 999 gives UNRECOGNIZED from getCode and 999 from getCodeValue.
     */
    @Override
    public Status.StatusCode getCode() {
      Status.StatusCode result = Status.StatusCode.forNumber(code_);
      return result == null ? Status.StatusCode.UNRECOGNIZED : result;
    }

    public static final int MSG_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString caching as the request's string fields.
     */
    public volatile Object msg_ = "";
    @Override
    public String getMsg() {
      Object ref = msg_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      msg_ = s;
      return s;
    }
    @Override
    public ByteString getMsgBytes() {
      Object ref = msg_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        msg_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching, for field 3.
     */
    public volatile Object requestId_ = "";
    @Override
    public String getRequestId() {
      Object ref = requestId_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      requestId_ = s;
      return s;
    }
    @Override
    public ByteString getRequestIdBytes() {
      Object ref = requestId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        requestId_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    /**
     * Same three-state cache as the request's; with no checks it settles at 1.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // code_ is omitted when it equals the number of StatusCode.OK, which is treated here as the
      // default.
      if (code_ != Status.StatusCode.OK.getNumber()) {
        output.writeEnum(1, code_);
      }
      if (!GeneratedMessage.isStringEmpty(msg_)) {
        GeneratedMessage.writeString(output, 2, msg_);
      }
      if (!GeneratedMessage.isStringEmpty(requestId_)) {
        GeneratedMessage.writeString(output, 3, requestId_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // Cached like the request's size, with -1 meaning not yet computed; the skip conditions
      // mirror writeTo.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (code_ != Status.StatusCode.OK.getNumber()) {
        size += CodedOutputStream.computeEnumSize(1, code_);
      }
      if (!GeneratedMessage.isStringEmpty(msg_)) {
        size += GeneratedMessage.computeStringSize(2, msg_);
      }
      if (!GeneratedMessage.isStringEmpty(requestId_)) {
        size += GeneratedMessage.computeStringSize(3, requestId_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the raw enum number, so two different unknown numbers are unequal even though both
     * report UNRECOGNIZED.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof HeartbeatResponse)) {
        return super.equals(obj);
      }
      HeartbeatResponse other = (HeartbeatResponse) obj;

      if (code_ != other.code_) return false;
      if (!getMsg().equals(other.getMsg())) return false;
      if (!getRequestId().equals(other.getRequestId())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Same memoized hash scheme as the request, mixing each field with its field number; unknown
     * fields are folded in last with 29.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = HttpStatementFactory.combineHash(((getDescriptor().hashCode() + 779) * 37 + 1) * 53,
          code_, 37, 2, 53);
      hash = ((getMsg().hashCode() + hash) * 37 + 3) * 53;
      hash = (getRequestId().hashCode() + hash) * 29 + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each overload delegates to PARSER, as for the request.
     */
    public static HeartbeatResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HeartbeatResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HeartbeatResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static HeartbeatResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(
        InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static HeartbeatResponse parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, returning null when the stream is
     * already at its end.
     */
    public static HeartbeatResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static HeartbeatResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static HeartbeatResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the empty default through toBuilder, as for the request.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(HeartbeatResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance skips the merge; any other message is copied in by
      // mergeFrom(HeartbeatResponse).
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      // Nested builder that reports changes to parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code dm_sdk.HeartbeatResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        HeartbeatResponseOrBuilder {
      /**
       * Static descriptor lookup for code that holds only the Builder class.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return Heartbeat.internal_static_dm_sdk_HeartbeatResponse_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Heartbeat.internal_static_dm_sdk_HeartbeatResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                HeartbeatResponse.class, Builder.class);
      }

      // Construct using Heartbeat.HeartbeatResponse.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Clears every bit and resets code_ to 0 and both strings to empty.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        code_ = 0;
        msg_ = "";
        requestId_ = "";
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Heartbeat.internal_static_dm_sdk_HeartbeatResponse_descriptor;
      }

      @Override
      public HeartbeatResponse getDefaultInstanceForType() {
        return HeartbeatResponse.getDefaultInstance();
      }

      @Override
      public HeartbeatResponse build() {
        // isInitialized always returns true here, so build never throws and equals buildPartial.
        HeartbeatResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * With no bits set nothing is copied and the result keeps the constructor defaults: code 0
       * and empty strings.
       */
      @Override
      public HeartbeatResponse buildPartial() {
        HeartbeatResponse result = new HeartbeatResponse(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Copies each field whose bit is set: 0x1 code, 0x2 msg, 0x4 requestId.
       */
      private void buildPartial0(HeartbeatResponse result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.code_ = code_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.msg_ = msg_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.requestId_ = requestId_;
        }
      }

      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof HeartbeatResponse) {
          return mergeFrom((HeartbeatResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Code is copied only when non-zero, so merging never resets a code already set back to 0.
       * Non-empty strings overwrite, and unknown fields are merged as well.
       */
      public Builder mergeFrom(HeartbeatResponse other) {
        if (other == HeartbeatResponse.getDefaultInstance()) return this;
        if (other.code_ != 0) {
          setCodeValue(other.getCodeValue());
        }
        if (!other.getMsg().isEmpty()) {
          msg_ = other.msg_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getRequestId().isEmpty()) {
          requestId_ = other.requestId_;
          bitField0_ |= 0x00000004;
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

      /**
       * Same tag loop as the request parser, for three fields: 8 = (1 << 3) | 0, 18 = (2 << 3) | 2
       * and 26 = (3 << 3) | 2.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              case 8: {
                // readEnum returns the raw number without checking it against StatusCode, so
                // unknown numbers are stored as they are.
                code_ = input.readEnum();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 18: {
                msg_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                requestId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              default: {
                // Unknown tags are kept in the unknown-field set; an end-group tag ends the
                // message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Restores the original IOException when one was wrapped.
          throw e.unwrapIOException();
        } finally {
          // Runs even after a failure, so a parent builder learns of fields read before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder bits: 0x1 code, 0x2 msg, 0x4 requestId; buildPartial0 copies a field only when its
       * bit is set.
       */
      public int bitField0_;

      public int code_ = 0;
      /**
       * <code>.dm_sdk.StatusCode code = 1;</code>
       * @return The enum numeric value on the wire for code.
       */
      @Override public int getCodeValue() {
        return code_;
      }
      /**
       * <code>.dm_sdk.StatusCode code = 1;</code>
       * @param value The enum numeric value on the wire for code to set.
       * @return This builder for chaining.
       */
      public Builder setCodeValue(int value) {
        // Accepts any int, including numbers that match no StatusCode constant.
        code_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.StatusCode code = 1;</code>
       * @return The code.
       */
      @Override
      public Status.StatusCode getCode() {
        Status.StatusCode result = Status.StatusCode.forNumber(code_);
        return result == null ? Status.StatusCode.UNRECOGNIZED : result;
      }
      /**
       * <code>.dm_sdk.StatusCode code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(Status.StatusCode value) {
        // Rejects null, then stores the constant's number and marks the field set.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        code_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.StatusCode code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        // Resets to 0 and clears the bit, so buildPartial0 leaves the message's default.
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString scheme as the message's msg_, but not volatile.
       */
      public Object msg_ = "";
      /**
       * <code>string msg = 2;</code>
       * @return The msg.
       */
      public String getMsg() {
        Object ref = msg_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          msg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string msg = 2;</code>
       * @return The bytes for msg.
       */
      public com.google.protobuf.ByteString
          getMsgBytes() {
        Object ref = msg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          msg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string msg = 2;</code>
       * @param value The msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsg(
          String value) {
        // Null throws; an empty string sets the bit but is still omitted from the wire.
        if (value == null) { throw new NullPointerException(); }
        msg_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string msg = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsg() {
        // Resets to the default instance's value and clears the bit.
        msg_ = getDefaultInstance().getMsg();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string msg = 2;</code>
       * @param value The bytes for msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8 before storing them.
        checkByteStringIsUtf8(value);
        msg_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Same scheme as msg_, for field 3.
       */
      public Object requestId_ = "";
      /**
       * <code>string request_id = 3;</code>
       * @return The requestId.
       */
      public String getRequestId() {
        Object ref = requestId_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          requestId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string request_id = 3;</code>
       * @return The bytes for requestId.
       */
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        Object ref = requestId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          requestId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>string request_id = 3;</code>
       * @param value The requestId to set.
       * @return This builder for chaining.
       */
      public Builder setRequestId(
          String value) {
        // Null throws; the value is stored as given.
        if (value == null) { throw new NullPointerException(); }
        requestId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string request_id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearRequestId() {
        requestId_ = getDefaultInstance().getRequestId();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string request_id = 3;</code>
       * @param value The bytes for requestId to set.
       * @return This builder for chaining.
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8 before storing them.
        checkByteStringIsUtf8(value);
        requestId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
    }

    /**
     * Shared empty response; the merge and builder paths compare against it by identity.
     */
    public static final HeartbeatResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new HeartbeatResponse();
    }

    public static HeartbeatResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses by running Builder.mergeFrom and returning buildPartial, attaching the partly built
     * response to any exception, as the request parser does.
     */
    public static final com.google.protobuf.Parser<HeartbeatResponse>
        PARSER = new com.google.protobuf.AbstractParser<HeartbeatResponse>() {
      @Override
      public HeartbeatResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<HeartbeatResponse> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<HeartbeatResponse> getParserForType() {
      return PARSER;
    }

    @Override
    public HeartbeatResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

}
