/*
 * Defines a protobuf message, LogInfo, that carries one log record (a level, a type, a 64-bit
 * time, a module string and a message string), plus the two enums LogType and LogLevel that its
 * level and type fields hold. The static block of DMLog builds the file descriptor and field
 * accessor table before any message class reads them. Callers create immutable LogInfo instances
 * through LogInfo.Builder, where bitField0_ records which fields were set and buildPartial copies
 * only those fields. A message is written by writeTo, whose size is precomputed by
 * getSerializedSize, and read by PARSER, which feeds a Builder through
 * mergeFrom(CodedInputStream). The string fields hold either a String or a UTF-8 ByteString, and
 * the getters convert between the two on demand and cache the result.
 */
package com.bririvan.sdk.common.proto;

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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import util.HttpStatementFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class: it owns the shared static descriptor objects and nests the read interface,
 * both enums and the message class with its builder.
 */
public final class DMLog {

    //  This file is auto generated

    public static Descriptors.FileDescriptor descriptor;

    /**
     * Descriptor of the LogInfo message, assigned once in the static block below as message type 0
     * of the file descriptor; LogInfo.getDescriptor and the builder return it.
     */
    public static final Descriptors.Descriptor
            internal_static_dm_sdk_LogInfo_descriptor;
    /**
     * Reflection table that pairs each descriptor field with the LogInfo and Builder accessors, so
     * generic protobuf code can read or set fields by descriptor.
     */
    public static final GeneratedMessage.FieldAccessorTable
            internal_static_dm_sdk_LogInfo_fieldAccessorTable;

    static {
        // Checks at class load that the protobuf runtime on the classpath accepts code declared
        // for version 4.27.1, and fails class initialization otherwise, before any descriptor is
        // built.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 1,
                /* suffix= */ "",
                DMLog.class.getName());
        // Builds the file descriptor from its serialized form; the empty array means it is built
        // with no other files as dependencies.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                new String[]{
                        "\n\017log_types.proto\022\006dm_sdk\"x\n\007LogInfo\022\037" +
                                "\n\005level\030\001 \001(\0162\020.dm_sdk.LogLevel\022\035\n\004type\030\002" +
                                " \001(\0162\017.dm_sdk.LogType\022\020\n\010log_time\030\003 \001(\003\022" +
                                "\016\n\006module\030\004 \001(\t\022\013\n\003msg\030\005 \001(\t*=\n\007LogType\022" +
                                "\013\n\007RUNNING\020\000\022\016\n\nIMPRESSION\020\001\022\t\n\005CLICK\020\002\022" +
                                "\n\n\006ACTION\020\003*4\n\010LogLevel\022\t\n\005DEBUG\020\000\022\010\n\004INF" +
                                "O\020\001\022\010\n\004WARN\020\002\022\t\n\005ERROR\020\003B#\n\032com.domob.sd" +
                                "k.common.protoB\005DMLogb\006proto3"
                }, new Descriptors.FileDescriptor[]{
                });
        // Must run after the descriptor assignment above, because getDescriptor only returns the
        // static field and would be null earlier.
        internal_static_dm_sdk_LogInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are listed in field-number order (1 to 5), and the table resolves accessors
        // such as getLevel and setLevel from them, so this list must follow any field that is
        // added, renamed or reordered.
        internal_static_dm_sdk_LogInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_dm_sdk_LogInfo_descriptor,
                new String[]{"Level", "Type", "LogTime", "Module", "Msg",});
        // Resolves the feature settings of every descriptor in the file now, after all the lookups
        // above have been done.
        descriptor.resolveAllFeaturesImmutable();
    }

    /**
     * The body is empty, so registering this file adds nothing to either kind of registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast sends the full registry to the Lite overload, so both overloads behave the
        // same.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view shared by LogInfo and LogInfo.Builder, so code that only reads fields can
     * accept either a built message or a builder in progress.
     */
    public interface LogInfoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dm_sdk.LogInfo)
            MessageOrBuilder {

        /**
         * <pre>
         *日志等级
         * </pre>
         *
         * <code>.dm_sdk.LogLevel level = 1;</code>
         *
         * @return The enum numeric value on the wire for level.
         */
        int getLevelValue();

        /**
         * <pre>
         *日志等级
         * </pre>
         *
         * <code>.dm_sdk.LogLevel level = 1;</code>
         *
         * @return The level.
         */
        LogLevel getLevel();

        /**
         * <pre>
         *日志类型
         * </pre>
         *
         * <code>.dm_sdk.LogType type = 2;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();

        /**
         * <pre>
         *日志类型
         * </pre>
         *
         * <code>.dm_sdk.LogType type = 2;</code>
         *
         * @return The type.
         */
        LogType getType();

        /**
         * <pre>
         *日志产生时间
         * </pre>
         *
         * <code>int64 log_time = 3;</code>
         *
         * @return The logTime.
         */
        long getLogTime();

        /**
         * <pre>
         *产生日志的模块
         * </pre>
         *
         * <code>string module = 4;</code>
         *
         * @return The module.
         */
        String getModule();

        /**
         * <pre>
         *产生日志的模块
         * </pre>
         *
         * <code>string module = 4;</code>
         *
         * @return The bytes for module.
         */
        ByteString
        getModuleBytes();

        /**
         * <pre>
         *日志信息
         * </pre>
         *
         * <code>string msg = 5;</code>
         *
         * @return The msg.
         */
        String getMsg();

        /**
         * <pre>
         *日志信息
         * </pre>
         *
         * <code>string msg = 5;</code>
         *
         * @return The bytes for msg.
         */
        ByteString
        getMsgBytes();
    }

    /**
     * <pre>
     *@note 这是哪种类型的日志
     * </pre>
     *
     * Protobuf enum {@code dm_sdk.LogType}
     */
    public
    enum LogType
            implements ProtocolMessageEnum {
        /**
         * <code>RUNNING = 0;</code>
         */
        RUNNING(0),
        /**
         * <pre>
         *表示一次曝光
         * </pre>
         *
         * <code>IMPRESSION = 1;</code>
         */
        IMPRESSION(1),
        /**
         * <pre>
         *表示一次点击
         * </pre>
         *
         * <code>CLICK = 2;</code>
         */
        CLICK(2),
        /**
         * <code>ACTION = 3;</code>
         */
        ACTION(3),
        /**
         * Stands for any wire number that has no named constant; its -1 is never written, since
         * getNumber throws for it.
         */
        UNRECOGNIZED(-1),
        ;

        static {
            // Same runtime version check as the outer class, run when this enum is first loaded.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 27,
                    /* patch= */ 1,
                    /* suffix= */ "",
                    LogType.class.getName());
        }

        /**
         * <code>RUNNING = 0;</code>
         */
        public static final int RUNNING_VALUE = 0;
        /**
         * <pre>
         *表示一次曝光
         * </pre>
         *
         * <code>IMPRESSION = 1;</code>
         */
        public static final int IMPRESSION_VALUE = 1;
        /**
         * <pre>
         *表示一次点击
         * </pre>
         *
         * <code>CLICK = 2;</code>
         */
        public static final int CLICK_VALUE = 2;
        /**
         * <code>ACTION = 3;</code>
         */
        public static final int ACTION_VALUE = 3;
        /**
         * Lets the protobuf runtime turn wire numbers into constants; it only delegates to
         * forNumber, so unknown numbers give null here too.
         */
        public static final Internal.EnumLiteMap<
                LogType> internalValueMap =
                new Internal.EnumLiteMap<LogType>() {
                    @Override
                    public LogType findValueByNumber(int number) {
                        return LogType.forNumber(number);
                    }
                };
        /**
         * Cached copy of values(), which includes UNRECOGNIZED as the last element;
         * valueOf(EnumValueDescriptor) indexes into it by descriptor index.
         */
        public static final LogType[] VALUES = values();

        /**
         * Wire number of the constant, for example 2 for CLICK; read through getNumber, which
         * guards the UNRECOGNIZED case.
         */
        public final int value;

        LogType(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LogType valueOf(int value) {
            // Same result as forNumber, including null for numbers with no constant.
            return forNumber(value);
        }

        /**
         * @return The enum associated with the given numeric wire value,
         * or null if the value is unknown.
         */
        public static LogType forNumber(int value) {
            // Maps each known wire number to its constant; any other value, such as 4 or -1, falls
            // to default and yields null, not UNRECOGNIZED, so callers must map null themselves as
            // the LogInfo getters do.
            switch (value) {
                case 0:
                    return RUNNING;
                case 1:
                    return IMPRESSION;
                case 2:
                    return CLICK;
                case 3:
                    return ACTION;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LogType> internalGetValueMap() {
            // Returns the same shared map instance each time.
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 0 is this enum's position among the top-level enums of the file descriptor;
            // LogLevel uses index 1, so the indices must match that order.
            return DMLog.getDescriptor().getEnumTypes().get(0);
        }

        public static LogType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Identity comparison: a value descriptor of any other enum type is rejected even if
            // it has the same name or number.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 stands for a value descriptor that is not in the declared list, which maps
            // to UNRECOGNIZED.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Relies on each constant's ordinal equalling its index in the descriptor, so
            // reordering the constants above would return the wrong constant; for example, index 2
            // gives CLICK.
            return VALUES[desc.getIndex()];
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            // Same descriptor as the static getDescriptor, exposed through the instance interface.
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no real wire number, so asking for one throws instead of returning
            // -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // No descriptor value exists for UNRECOGNIZED, so this throws before the ordinal
            // lookup below would run past the end of the descriptor's value list.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Uses the same ordinal-to-index correspondence as valueOf above, in the other
            // direction.
            return getDescriptor().getValues().get(ordinal());
        }
    }

    /**
     * <pre>
     *日志等级
     * </pre>
     *
     * Protobuf enum {@code dm_sdk.LogLevel}
     */
    public
    enum LogLevel
            implements ProtocolMessageEnum {
        /**
         * <pre>
         *调试
         * </pre>
         *
         * <code>DEBUG = 0;</code>
         */
        DEBUG(0),
        /**
         * <pre>
         *信息
         * </pre>
         *
         * <code>INFO = 1;</code>
         */
        INFO(1),
        /**
         * <pre>
         *警告
         * </pre>
         *
         * <code>WARN = 2;</code>
         */
        WARN(2),
        /**
         * <pre>
         * 错误
         * </pre>
         *
         * <code>ERROR = 3;</code>
         */
        ERROR(3),
        /**
         * Stands for any level number without a named constant; like LogType.UNRECOGNIZED, its -1
         * is never written because getNumber throws for it.
         */
        UNRECOGNIZED(-1),
        ;

        static {
            // Runtime version check, run when this enum is first loaded.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 27,
                    /* patch= */ 1,
                    /* suffix= */ "",
                    LogLevel.class.getName());
        }

        /**
         * <pre>
         *调试
         * </pre>
         *
         * <code>DEBUG = 0;</code>
         */
        public static final int DEBUG_VALUE = 0;
        /**
         * <pre>
         *信息
         * </pre>
         *
         * <code>INFO = 1;</code>
         */
        public static final int INFO_VALUE = 1;
        /**
         * <pre>
         *警告
         * </pre>
         *
         * <code>WARN = 2;</code>
         */
        public static final int WARN_VALUE = 2;
        /**
         * <pre>
         * 错误
         * </pre>
         *
         * <code>ERROR = 3;</code>
         */
        public static final int ERROR_VALUE = 3;
        /**
         * Number-to-constant map for the runtime; it only forwards to forNumber, so unknown levels
         * give null.
         */
        public static final Internal.EnumLiteMap<
                LogLevel> internalValueMap =
                new Internal.EnumLiteMap<LogLevel>() {
                    @Override
                    public LogLevel findValueByNumber(int number) {
                        return LogLevel.forNumber(number);
                    }
                };
        /**
         * Cached copy of values() with UNRECOGNIZED last, indexed by descriptor index in valueOf
         * below.
         */
        public static final LogLevel[] VALUES = values();

        /**
         * Wire number of the level, for example 3 for ERROR.
         */
        public final int value;

        LogLevel(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LogLevel valueOf(int value) {
            // Same as forNumber, including null for unknown numbers.
            return forNumber(value);
        }

        /**
         * @return The enum associated with the given numeric wire value,
         * or null if the value is unknown.
         */
        public static LogLevel forNumber(int value) {
            // Known levels 0 to 3 map to constants; any other number, such as 7, yields null
            // rather than UNRECOGNIZED.
            switch (value) {
                case 0:
                    return DEBUG;
                case 1:
                    return INFO;
                case 2:
                    return WARN;
                case 3:
                    return ERROR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LogLevel> internalGetValueMap() {
            // Returns the shared map instance.
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Index 1 is this enum's position among the file's top-level enums, after LogType at
            // index 0.
            return DMLog.getDescriptor().getEnumTypes().get(1);
        }

        public static LogLevel valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Rejects value descriptors from any other enum type by identity comparison.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // A descriptor index of -1 marks a value outside the declared list and maps to
            // UNRECOGNIZED.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // Relies on ordinal and descriptor index agreeing; for example, index 1 gives INFO.
            return VALUES[desc.getIndex()];
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            // Instance form of the static getDescriptor.
            return getDescriptor();
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED cannot report a wire number, so this throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // UNRECOGNIZED has no descriptor entry, so this throws instead of indexing past the
            // declared values.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Same ordinal-to-index mapping as valueOf, reversed.
            return getDescriptor().getValues().get(ordinal());
        }
    }

    /**
     * <pre>
     *@note 日志信息
     * </pre>
     *
     * Protobuf type {@code dm_sdk.LogInfo}
     */
    public static final class LogInfo extends
            // @@protoc_insertion_point(message_implements:dm_sdk.LogInfo)
            GeneratedMessage
            implements LogInfoOrBuilder {
        /**
         * Field numbers 1 to 5 as used in the tags read by Builder.mergeFrom and written by
         * writeTo.
         */
        public static final int LEVEL_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int LOG_TIME_FIELD_NUMBER = 3;
        public static final int MODULE_FIELD_NUMBER = 4;
        public static final int MSG_FIELD_NUMBER = 5;
        /**
         * Fixed serialization id for Java serialization of the message class.
         */
        public static final long serialVersionUID = 0L;
        /**
         * Shared empty message with every field at its default; newBuilder and toBuilder compare
         * against it by identity.
         */
        public static final LogInfo DEFAULT_INSTANCE;
        /**
         * Parser shared by every parseFrom overload and returned by parser and getParserForType.
         */
        public static final Parser<LogInfo> PARSER;

        static {
            // Runtime version check, run before the default instance and parser are created.
            RuntimeVersion.validateProtobufGencodeVersion(
                    RuntimeVersion.RuntimeDomain.PUBLIC,
                    /* major= */ 4,
                    /* minor= */ 27,
                    /* patch= */ 1,
                    /* suffix= */ "",
                    LogInfo.class.getName());
            // Created before PARSER; the parser calls newBuilder only when it parses, and
            // newBuilder reads this field.
            DEFAULT_INSTANCE = new LogInfo();
            // Parses by filling a fresh builder, so parsing and manual merging share the same
            // field-reading code in Builder.mergeFrom.
            PARSER = new AbstractParser<LogInfo>() {
                @Override
                public LogInfo parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // newBuilder goes through the default instance, so this is an empty builder
                    // with no field bits set.
                    Builder builder = newBuilder();
                    try {
                        // Reads tags until end of input or an end-group tag, storing known fields
                        // and keeping unknown ones.
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches whatever was read before the failure, so a caller can inspect
                        // the partial message from the exception.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // Converts the missing-fields exception into a parse exception, again
                        // carrying the partial message.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Wraps any other I/O failure in a parse exception that also carries the
                        // partial message.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // Returns without an initialization check; that check belongs to the
                    // non-partial parse entry points.
                    return builder.buildPartial();
                }
            };
        }

        /**
         * Raw wire numbers of level and type, kept as ints so numbers with no enum constant
         * survive a parse and re-serialize unchanged; log time defaults to zero.
         */
        public int level_ = 0;
        public int type_ = 0;
        public long logTime_ = 0L;
        /**
         * <pre>
         *产生日志的模块
         * </pre>
         *
         * <code>string module = 4;</code>
         */
        public volatile Object module_ = "";
        /**
         * <pre>
         *日志信息
         * </pre>
         *
         * <code>string msg = 5;</code>
         */
        public volatile Object msg_ = "";
        /**
         * Cached result of isInitialized: -1 means not yet checked, 1 means initialized, 0 means
         * not.
         */
        public byte memoizedIsInitialized = -1;

        // Use LogInfo.newBuilder() to construct.
        private LogInfo(GeneratedMessage.Builder<?> builder) {
            // Field values are copied in afterwards by Builder.buildPartial0, and only for the
            // fields whose bit is set.
            super(builder);
        }

        /**
         * Sets every field to its default; DEFAULT_INSTANCE is built through this.
         */
        public LogInfo() {
            level_ = 0;
            type_ = 0;
            module_ = "";
            msg_ = "";
        }

        public static Builder newBuilder() {
            // Since toBuilder is called on the default instance itself, this takes the branch that
            // returns a plain new Builder without merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(LogInfo prototype) {
            // Starts empty and copies every non-default field of prototype, plus its unknown
            // fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static LogInfo parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            // All byte-based overloads delegate to PARSER; they throw
            // InvalidProtocolBufferException on malformed input.
            return PARSER.parseFrom(data);
        }

        public static LogInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LogInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LogInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LogInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LogInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LogInfo parseFrom(InputStream input) throws IOException {
            // The stream overloads report read failures as IOException rather than wrapping them
            // in a parse exception.
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static LogInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LogInfo parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix first and then exactly that many bytes, so several
            // messages can follow each other in one stream; at end of stream it returns null.
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static LogInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LogInfo parseFrom(CodedInputStream input) throws IOException {
            // Reads from an existing coded stream up to its end or current limit.
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static LogInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LogInfo getDefaultInstance() {
            // Shared empty instance; never null once the class has been initialized.
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Reads the descriptor that the DMLog static block set.
            return DMLog.internal_static_dm_sdk_LogInfo_descriptor;
        }

        public static Parser<LogInfo> parser() {
            return PARSER;
        }

        @Override
        public LogInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder toBuilder() {
            // The default instance yields a bare builder; any other message is merged in, so only
            // its non-default fields and unknown fields are copied.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            // Same as the static newBuilder.
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            // Builder tied to a parent builder, which it notifies of changes through onChanged.
            return new Builder(parent);
        }

        @Override
        public boolean equals(Object obj) {
            // Identity shortcut before any field comparison.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LogInfo)) {
                // Other message types are compared by the superclass, which works through
                // descriptors and field values.
                return super.equals(obj);
            }
            LogInfo other = (LogInfo) obj;

            // Compares raw numbers, so two unknown levels such as 7 and 8 differ even though both
            // read back as UNRECOGNIZED.
            if (level_ != other.level_) return false;
            if (type_ != other.type_) return false;
            if (getLogTime() != other.getLogTime()) return false;
            // The getters turn a cached ByteString into a String first, so a message holding bytes
            // and one holding a String with the same text are equal.
            if (!getModule().equals(other.getModule())) return false;
            if (!getMsg().equals(other.getMsg())) return false;
            // Unknown fields also take part, so messages that differ only in unrecognized tags are
            // not equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means the hash has not yet been computed; a hash that happens to come out as
            // zero is recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seed from the descriptor's hash: add 779, multiply by 37, add 1, multiply by 53.
            int hash = ((getDescriptor().hashCode() + 779) * 37 + 1) * 53;
            // combineHash is given the hash, the field value, the two multipliers and the field
            // number. Only the argument pattern is shown here, so keep the same multipliers used
            // on the inline lines that follow.
            hash = HttpStatementFactory.combineHash(hash, level_, 37, 2, 53);
            // Same argument pattern as the level line above, with the type number as the value.
            hash = HttpStatementFactory.combineHash(hash, type_, 37, 3, 53);
            // The 64-bit time is first reduced to an int by Internal.hashLong before it is
            // combined.
            hash = HttpStatementFactory.combineHash(hash, Internal.hashLong(getLogTime()), 37, 4, 53);
            // The module's string hash is added, then the total is multiplied by 37, 5 is added
            // and the result is multiplied by 53.
            hash = ((getModule().hashCode() + hash) * 37 + 5) * 53;
            // The message text's hash is added and multiplied by 29, then the unknown fields' hash
            // is added, matching what equals compares.
            hash = (getMsg().hashCode() + hash) * 29 + getUnknownFields().hashCode();
            // Cached so later calls return at once; safe to reuse because the message does not
            // change after it is built.
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * <code>.dm_sdk.LogLevel level = 1;</code>
         *
         * @return The enum numeric value on the wire for level.
         */
        @Override
        public int getLevelValue() {
            // Raw number, which may be one with no LogLevel constant.
            return level_;
        }

        /**
         * <code>.dm_sdk.LogLevel level = 1;</code>
         *
         * @return The level.
         */
        @Override
        public LogLevel getLevel() {
            LogLevel result = LogLevel.forNumber(level_);
            // Maps a number with no constant, for example 9, to UNRECOGNIZED instead of returning
            // null.
            return result == null ? LogLevel.UNRECOGNIZED : result;
        }

        /**
         * <code>.dm_sdk.LogType type = 2;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            // Raw number, which may be one with no LogType constant.
            return type_;
        }

        /**
         * <code>.dm_sdk.LogType type = 2;</code>
         *
         * @return The type.
         */
        @Override
        public LogType getType() {
            LogType result = LogType.forNumber(type_);
            // An unknown type number reads as UNRECOGNIZED rather than null.
            return result == null ? LogType.UNRECOGNIZED : result;
        }

        /**
         * <code>int64 log_time = 3;</code>
         *
         * @return The logTime.
         */
        @Override
        public long getLogTime() {
            // Zero both when the time was never set and when it was set to zero; the two cannot be
            // told apart.
            return logTime_;
        }

        /**
         * <code>string module = 4;</code>
         *
         * @return The module.
         */
        @Override
        public String getModule() {
            // module_ holds either a String or a ByteString; reading it once into a local keeps
            // the check and the cast on the same object.
            Object ref = module_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                // Decodes the bytes as UTF-8 and caches the String in the volatile field, so later
                // calls skip the decode.
                String s = bs.toStringUtf8();
                module_ = s;
                return s;
            }
        }

        /**
         * <code>string module = 4;</code>
         *
         * @return The bytes for module.
         */
        @Override
        public ByteString
        getModuleBytes() {
            Object ref = module_;
            if (ref instanceof String) {
                // Encodes the String as UTF-8 and caches the bytes, which then replace the String
                // in the field until getModule converts it back.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                module_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string msg = 5;</code>
         *
         * @return The msg.
         */
        @Override
        public String getMsg() {
            // Same String-or-ByteString handling as getModule, for the message text.
            Object ref = msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String for later calls.
                String s = bs.toStringUtf8();
                msg_ = s;
                return s;
            }
        }

        /**
         * <code>string msg = 5;</code>
         *
         * @return The bytes for msg.
         */
        @Override
        public ByteString
        getMsgBytes() {
            Object ref = msg_;
            if (ref instanceof String) {
                // Encodes as UTF-8 and caches the bytes in place of the String.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public Parser<LogInfo> getParserForType() {
            // Same shared parser as the static parser method.
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1, which means not yet computed; any other value is reused
            // directly.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Default values are left out of the encoding, so DEBUG (0) costs nothing; WARN (2)
            // costs 2 bytes, one for the tag and one for the varint.
            if (level_ != LogLevel.DEBUG.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, level_);
            }
            // RUNNING (0) is left out; any other type number costs a tag byte plus its varint.
            if (type_ != LogType.RUNNING.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, type_);
            }
            // Zero time is left out; for example, 300 encodes as a 2-byte varint plus 1 tag byte,
            // so 3 bytes, while a negative time takes a 10-byte varint plus the tag.
            if (logTime_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, logTime_);
            }
            // Empty strings are left out; otherwise the size is the tag, a varint length and the
            // UTF-8 bytes.
            if (!GeneratedMessage.isStringEmpty(module_)) {
                size += GeneratedMessage.computeStringSize(4, module_);
            }
            if (!GeneratedMessage.isStringEmpty(msg_)) {
                size += GeneratedMessage.computeStringSize(5, msg_);
            }
            // Unknown fields kept from parsing are counted because writeTo writes them too.
            size += getUnknownFields().getSerializedSize();
            // These conditions must match writeTo field for field, or the cached size would
            // disagree with the bytes written.
            memoizedSize = size;
            return size;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Makes sure the accessors are resolved against LogInfo and its Builder before the
            // table is returned.
            return DMLog.internal_static_dm_sdk_LogInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LogInfo.class, LogInfo.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Reuses the cached answer once it is known.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Nothing else is checked before this, so a fresh message records 1 and reports true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes in field-number order and skips default values, using the same conditions as
            // getSerializedSize.
            if (level_ != LogLevel.DEBUG.getNumber()) {
                output.writeEnum(1, level_);
            }
            if (type_ != LogType.RUNNING.getNumber()) {
                output.writeEnum(2, type_);
            }
            if (logTime_ != 0L) {
                output.writeInt64(3, logTime_);
            }
            // isStringEmpty checks whichever form module_ currently holds, String or ByteString,
            // without converting it.
            if (!GeneratedMessage.isStringEmpty(module_)) {
                GeneratedMessage.writeString(output, 4, module_);
            }
            if (!GeneratedMessage.isStringEmpty(msg_)) {
                GeneratedMessage.writeString(output, 5, msg_);
            }
            // Unknown fields are written last, after the known fields.
            getUnknownFields().writeTo(output);
        }

        /**
         * Protobuf type {@code dm_sdk.LogInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:dm_sdk.LogInfo)
                LogInfoOrBuilder {

            /**
             * One bit per field, recording that it was set or merged: 0x01 level, 0x02 type, 0x04
             * time, 0x08 module, 0x10 msg; buildPartial0 copies only fields whose bit is on.
             */
            public int bitField0_;

            /**
             * Raw wire number, like the level_ and type_ fields of the message.
             */
            public int level_ = 0;

            public int type_ = 0;

            /**
             * Starts at zero through Java's field default.
             */
            public long logTime_;

            /**
             * Holds a String or a UTF-8 ByteString, like the message's field.
             */
            public Object module_ = "";

            public Object msg_ = "";

            /**
             * Reached through LogInfo.newBuilder and toBuilder.
             */
            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                // Registers the parent so that onChanged notifies it of edits.
                super(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return DMLog.internal_static_dm_sdk_LogInfo_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same accessor table as the message uses, resolved for both classes.
                return DMLog.internal_static_dm_sdk_LogInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LogInfo.class, LogInfo.Builder.class);
            }

            @Override
            public Builder clear() {
                // The superclass clears unknown fields before the field values below are reset.
                super.clear();
                // Dropping every bit means buildPartial copies nothing, and the result keeps its
                // defaults.
                bitField0_ = 0;
                level_ = 0;
                type_ = 0;
                logTime_ = 0L;
                module_ = "";
                msg_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DMLog.internal_static_dm_sdk_LogInfo_descriptor;
            }

            @Override
            public LogInfo getDefaultInstanceForType() {
                // The builder reports the shared empty message as its default instance.
                return LogInfo.getDefaultInstance();
            }

            @Override
            public LogInfo build() {
                // Builds first, then checks; a freshly built result has its cached check at -1, so
                // isInitialized reports true.
                LogInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LogInfo buildPartial() {
                // The new message starts with default field values.
                LogInfo result = new LogInfo(this);
                // When no bit is set, every field is left at its default, which skips the copy
                // step.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                // Tells the superclass that a message has been built from this builder.
                onBuilt();
                return result;
            }

            private void buildPartial0(LogInfo result) {
                // Copies the bits to a local once; each test below reads the local.
                int from_bitField0_ = bitField0_;
                // For example, after only setLevel(WARN) the bits are 0x01, so level 2 is copied
                // and every other field keeps its default.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.level_ = level_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.type_ = type_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.logTime_ = logTime_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    // The String or ByteString object is shared with the message rather than
                    // copied.
                    result.module_ = module_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.msg_ = msg_;
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A LogInfo takes the typed merge below; any other message goes through the
                // reflective merge of the superclass.
                if (other instanceof LogInfo) {
                    return mergeFrom((LogInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(LogInfo other) {
                // Merging the shared empty instance changes nothing, so it returns at once.
                if (other == LogInfo.getDefaultInstance()) return this;
                // Only non-default values overwrite, so merging cannot reset a field: a builder at
                // WARN merged with a DEBUG (0) message stays WARN.
                if (other.level_ != 0) {
                    setLevelValue(other.getLevelValue());
                }
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                if (other.getLogTime() != 0L) {
                    setLogTime(other.getLogTime());
                }
                // getModule forces a conversion to check emptiness, and the stored object is then
                // shared directly.
                if (!other.getModule().isEmpty()) {
                    module_ = other.module_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getMsg().isEmpty()) {
                    msg_ = other.msg_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                // Unknown fields of the other message are merged too, so they survive into the
                // built result.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Any builder state can be built, so this reports true without checking fields.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is refused before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag packs the field number and the wire type as number times 8 plus
                        // type.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the input ended, which finishes the loop normally.
                            case 0:
                                done = true;
                                break;
                            // 8 is field 1 with varint wire type 0; the raw number is stored even
                            // when it has no LogLevel constant.
                            case 8: {
                                level_ = input.readEnum();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            // case 8
                            case 16: {
                                // Tag 16 is field 2 as a varint.
                                type_ = input.readEnum();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            // case 16
                            case 24: {
                                // Tag 24 is field 3 as a varint; a repeated field replaces the
                                // earlier value.
                                logTime_ = input.readInt64();
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            // case 24
                            case 34: {
                                // Tag 34 is field 4 with length-delimited wire type 2; bytes that
                                // are not valid UTF-8 make the read throw.
                                module_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            // case 34
                            case 42: {
                                // Tag 42 is field 5, length-delimited, under the same UTF-8 rule.
                                msg_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            }
                            // case 42
                            default: {
                                // Unknown tags are kept as unknown fields; false is returned only
                                // for an end-group tag, which ends the loop.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Throws the underlying IOException when the parse exception wraps one,
                    // otherwise the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even on failure, so fields already read are still reported as changed.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * <pre>
             *日志等级
             * </pre>
             *
             * <code>.dm_sdk.LogLevel level = 1;</code>
             *
             * @return The enum numeric value on the wire for level.
             */
            @Override
            public int getLevelValue() {
                // Raw number, which may have no LogLevel constant.
                return level_;
            }

            /**
             * <pre>
             *日志等级
             * </pre>
             *
             * <code>.dm_sdk.LogLevel level = 1;</code>
             *
             * @param value The enum numeric value on the wire for level to set.
             * @return This builder for chaining.
             */
            public Builder setLevelValue(int value) {
                // Accepts any int, including numbers with no constant; getLevel then returns
                // UNRECOGNIZED for them.
                level_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志等级
             * </pre>
             *
             * <code>.dm_sdk.LogLevel level = 1;</code>
             *
             * @return The level.
             */
            @Override
            public LogLevel getLevel() {
                LogLevel result = LogLevel.forNumber(level_);
                return result == null ? LogLevel.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             *日志等级
             * </pre>
             *
             * <code>.dm_sdk.LogLevel level = 1;</code>
             *
             * @param value The level to set.
             * @return This builder for chaining.
             */
            public Builder setLevel(LogLevel value) {
                // Null is refused; passing UNRECOGNIZED throws from getNumber below, before level_
                // is changed but after the bit is set.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                level_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志等级
             * </pre>
             *
             * <code>.dm_sdk.LogLevel level = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLevel() {
                // Clears the bit and resets the number to 0, so a build leaves the level at DEBUG.
                bitField0_ = (bitField0_ & ~0x00000001);
                level_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志类型
             * </pre>
             *
             * <code>.dm_sdk.LogType type = 2;</code>
             *
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                // Raw number, which may have no LogType constant.
                return type_;
            }

            /**
             * <pre>
             *日志类型
             * </pre>
             *
             * <code>.dm_sdk.LogType type = 2;</code>
             *
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                // Accepts any int; unknown numbers read back as UNRECOGNIZED through getType.
                type_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志类型
             * </pre>
             *
             * <code>.dm_sdk.LogType type = 2;</code>
             *
             * @return The type.
             */
            @Override
            public LogType getType() {
                // Maps unknown numbers through null to UNRECOGNIZED below.
                LogType result = LogType.forNumber(type_)
                        ;
                return result == null ? LogType.UNRECOGNIZED : result;
            }

            /**
             * <pre>
             *日志类型
             * </pre>
             *
             * <code>.dm_sdk.LogType type = 2;</code>
             *
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(LogType value) {
                // Null is refused; UNRECOGNIZED makes getNumber throw after the bit is already
                // set.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                type_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志类型
             * </pre>
             *
             * <code>.dm_sdk.LogType type = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearType() {
                // Clearing brings back RUNNING (0) and drops the bit.
                bitField0_ = (bitField0_ & ~0x00000002);
                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志产生时间
             * </pre>
             *
             * <code>int64 log_time = 3;</code>
             *
             * @return The logTime.
             */
            @Override
            public long getLogTime() {
                return logTime_;
            }

            /**
             * <pre>
             *日志产生时间
             * </pre>
             *
             * <code>int64 log_time = 3;</code>
             *
             * @param value The logTime to set.
             * @return This builder for chaining.
             */
            public Builder setLogTime(long value) {

                // Any long is accepted; a value of 0 is set here but is not written out, since
                // writeTo skips zero.
                logTime_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志产生时间
             * </pre>
             *
             * <code>int64 log_time = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLogTime() {
                // Resets the time to zero and drops its bit.
                bitField0_ = (bitField0_ & ~0x00000004);
                logTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *产生日志的模块
             * </pre>
             *
             * <code>string module = 4;</code>
             *
             * @return The module.
             */
            @Override
            public String getModule() {
                // Same String-or-ByteString handling as the message getter; the decoded String is
                // cached in module_.
                Object ref = module_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    module_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *产生日志的模块
             * </pre>
             *
             * <code>string module = 4;</code>
             *
             * @return The bytes for module.
             */
            @Override
            public ByteString
            getModuleBytes() {
                // Encodes a held String once and keeps the bytes in its place.
                Object ref = module_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    module_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *产生日志的模块
             * </pre>
             *
             * <code>string module = 4;</code>
             *
             * @param value The module to set.
             * @return This builder for chaining.
             */
            public Builder setModule(
                    String value) {
                // Null is refused; an empty string is allowed and is treated as unset when the
                // message is written.
                if (value == null) {
                    throw new NullPointerException();
                }
                module_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *产生日志的模块
             * </pre>
             *
             * <code>string module = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearModule() {
                // Takes the default from the shared empty message, which is the empty string.
                module_ = getDefaultInstance().getModule();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *产生日志的模块
             * </pre>
             *
             * <code>string module = 4;</code>
             *
             * @param value The bytes for module to set.
             * @return This builder for chaining.
             */
            public Builder setModuleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 with an exception before storing them, so
                // the field never holds invalid text.
                checkByteStringIsUtf8(value);

                module_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志信息
             * </pre>
             *
             * <code>string msg = 5;</code>
             *
             * @return The msg.
             */
            @Override
            public String getMsg() {
                // Decodes held bytes once and caches the String.
                Object ref = msg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    msg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             *日志信息
             * </pre>
             *
             * <code>string msg = 5;</code>
             *
             * @return The bytes for msg.
             */
            @Override
            public ByteString
            getMsgBytes() {
                // Encodes a held String once and keeps the bytes.
                Object ref = msg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    msg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             *日志信息
             * </pre>
             *
             * <code>string msg = 5;</code>
             *
             * @param value The msg to set.
             * @return This builder for chaining.
             */
            public Builder setMsg(
                    String value) {
                // Null is refused; an empty string counts as unset when the message is written.
                if (value == null) {
                    throw new NullPointerException();
                }
                msg_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志信息
             * </pre>
             *
             * <code>string msg = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMsg() {
                // Resets the text to the default instance's empty string and drops its bit.
                msg_ = getDefaultInstance().getMsg();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <pre>
             *日志信息
             * </pre>
             *
             * <code>string msg = 5;</code>
             *
             * @param value The bytes for msg to set.
             * @return This builder for chaining.
             */
            public Builder setMsgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setModuleBytes, done before the bytes are stored.
                checkByteStringIsUtf8(value);

                msg_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:dm_sdk.LogInfo)
        }
    }
}
