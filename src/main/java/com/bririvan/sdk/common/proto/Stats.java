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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Stats {

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", Stats.class.getName());
    }

    public static Descriptors.FileDescriptor descriptor =
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011stats_types.proto\u0012\u0006dm_sdk\"t\n\nEventStats\u0012\u0015\n\rrequest_times\u0018\u0001 \u0001(\u0005\u0012\u0014\n\fbidding_rate\u0018\u0002 \u0001(\u0005\u0012\u0010\n\bimp_rate\u0018\u0003 \u0001(\u0005\u0012\u0012\n\nclick_rate\u0018\u0004 \u0001(\u0005\u0012\u0013\n\u000bimp_lag_avg\u0018\u0005 \u0001(\u0005B#\n\u001acom.domob.sdk.common.protoB\u0005Statsb\u0006proto3"}, new Descriptors.FileDescriptor[]{});
    public static final Descriptors.Descriptor internal_static_dm_sdk_EventStats_descriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_EventStats_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dm_sdk_EventStats_descriptor, new String[]{"RequestTimes", "BiddingRate", "ImpRate", "ClickRate", "ImpLagAvg"});

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor.resolveAllFeaturesImmutable();
    }

    public interface EventStatsOrBuilder extends MessageOrBuilder {
        int getBiddingRate();

        int getClickRate();

        int getImpLagAvg();

        int getImpRate();

        int getRequestTimes();
    }

    public static final class EventStats extends GeneratedMessage implements EventStatsOrBuilder {
        public static final int BIDDING_RATE_FIELD_NUMBER = 2;
        public static final int CLICK_RATE_FIELD_NUMBER = 4;
        public static final int IMP_LAG_AVG_FIELD_NUMBER = 5;
        public static final int IMP_RATE_FIELD_NUMBER = 3;
        public static final int REQUEST_TIMES_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0;

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 27, 1, "", EventStats.class.getName());
        }

        public static final EventStats DEFAULT_INSTANCE = new EventStats();
        public static final Parser<EventStats> PARSER = new AbstractParser<EventStats>() {
            @Override
            public EventStats parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                EventStats.Builder builder = EventStats.newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        public int biddingRate_;
        public int clickRate_;
        public int impLagAvg_;
        public int impRate_;
        public byte memoizedIsInitialized;
        public int requestTimes_;

        private EventStats(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.requestTimes_ = 0;
            this.biddingRate_ = 0;
            this.impRate_ = 0;
            this.clickRate_ = 0;
            this.impLagAvg_ = 0;
            this.memoizedIsInitialized = (byte) -1;
        }

        public EventStats() {
            this.requestTimes_ = 0;
            this.biddingRate_ = 0;
            this.impRate_ = 0;
            this.clickRate_ = 0;
            this.impLagAvg_ = 0;
            this.memoizedIsInitialized = (byte) -1;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Stats.internal_static_dm_sdk_EventStats_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Stats.internal_static_dm_sdk_EventStats_fieldAccessorTable.ensureFieldAccessorsInitialized(EventStats.class, Builder.class);
        }

        public int getRequestTimes() {
            return this.requestTimes_;
        }

        public int getBiddingRate() {
            return this.biddingRate_;
        }

        public int getImpRate() {
            return this.impRate_;
        }

        public int getClickRate() {
            return this.clickRate_;
        }

        public int getImpLagAvg() {
            return this.impLagAvg_;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int requestTimes = this.requestTimes_;
            if (requestTimes != 0) {
                codedOutputStream.writeInt32(1, requestTimes);
            }
            int biddingRate = this.biddingRate_;
            if (biddingRate != 0) {
                codedOutputStream.writeInt32(2, biddingRate);
            }
            int impRate = this.impRate_;
            if (impRate != 0) {
                codedOutputStream.writeInt32(3, impRate);
            }
            int clickRate = this.clickRate_;
            if (clickRate != 0) {
                codedOutputStream.writeInt32(4, clickRate);
            }
            int impLagAvg = this.impLagAvg_;
            if (impLagAvg != 0) {
                codedOutputStream.writeInt32(5, impLagAvg);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            int requestTimes = this.requestTimes_;
            if (requestTimes != 0) {
                size = 0 + CodedOutputStream.computeInt32Size(1, requestTimes);
            }
            int biddingRate = this.biddingRate_;
            if (biddingRate != 0) {
                size += CodedOutputStream.computeInt32Size(2, biddingRate);
            }
            int impRate = this.impRate_;
            if (impRate != 0) {
                size += CodedOutputStream.computeInt32Size(3, impRate);
            }
            int clickRate = this.clickRate_;
            if (clickRate != 0) {
                size += CodedOutputStream.computeInt32Size(4, clickRate);
            }
            int impLagAvg = this.impLagAvg_;
            if (impLagAvg != 0) {
                size += CodedOutputStream.computeInt32Size(5, impLagAvg);
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EventStats)) {
                return super.equals(obj);
            }
            EventStats eventStats = (EventStats) obj;
            return getRequestTimes() == eventStats.getRequestTimes() && getBiddingRate() == eventStats.getBiddingRate() && getImpRate() == eventStats.getImpRate() && getClickRate() == eventStats.getClickRate() && getImpLagAvg() == eventStats.getImpLagAvg() && getUnknownFields().equals(eventStats.getUnknownFields());
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int descriptorHash = getDescriptor().hashCode() + 779;
            int partialHash = (((((((((((((((descriptorHash * 37) + 1) * 53) + getRequestTimes()) * 37) + 2) * 53) + getBiddingRate()) * 37) + 3) * 53) + getImpRate()) * 37) + 4) * 53) + getClickRate();
            int result = (((((partialHash * 37) + 5) * 53) + getImpLagAvg()) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static EventStats parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static EventStats parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static EventStats parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static EventStats parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static EventStats parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EventStats parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static EventStats parseFrom(InputStream inputStream) throws IOException {
            return (EventStats) GeneratedMessage.parseWithIOException(PARSER, inputStream);
        }

        public static EventStats parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (EventStats) GeneratedMessage.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static EventStats parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (EventStats) GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static EventStats parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (EventStats) GeneratedMessage.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static EventStats parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (EventStats) GeneratedMessage.parseWithIOException(PARSER, codedInputStream);
        }

        public static EventStats parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (EventStats) GeneratedMessage.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EventStats eventStats) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(eventStats);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements EventStatsOrBuilder {
            public int bitField0_;
            public int biddingRate_;
            public int clickRate_;
            public int impLagAvg_;
            public int impRate_;
            public int requestTimes_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Stats.internal_static_dm_sdk_EventStats_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Stats.internal_static_dm_sdk_EventStats_fieldAccessorTable.ensureFieldAccessorsInitialized(EventStats.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent builderParent) {
                super(builderParent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.requestTimes_ = 0;
                this.biddingRate_ = 0;
                this.impRate_ = 0;
                this.clickRate_ = 0;
                this.impLagAvg_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Stats.internal_static_dm_sdk_EventStats_descriptor;
            }

            @Override
            public EventStats getDefaultInstanceForType() {
                return EventStats.getDefaultInstance();
            }

            @Override
            public EventStats build() {
                EventStats result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public EventStats buildPartial() {
                EventStats eventStats = new EventStats(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(eventStats);
                }
                onBuilt();
                return eventStats;
            }

            private void buildPartial0(EventStats eventStats) {
                int bits = this.bitField0_;
                if ((bits & 1) != 0) {
                    eventStats.requestTimes_ = this.requestTimes_;
                }
                if ((bits & 2) != 0) {
                    eventStats.biddingRate_ = this.biddingRate_;
                }
                if ((bits & 4) != 0) {
                    eventStats.impRate_ = this.impRate_;
                }
                if ((bits & 8) != 0) {
                    eventStats.clickRate_ = this.clickRate_;
                }
                if ((bits & 16) != 0) {
                    eventStats.impLagAvg_ = this.impLagAvg_;
                }
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof EventStats) {
                    return mergeFrom((EventStats) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(EventStats eventStats) {
                if (eventStats == EventStats.getDefaultInstance()) {
                    return this;
                }
                if (eventStats.getRequestTimes() != 0) {
                    setRequestTimes(eventStats.getRequestTimes());
                }
                if (eventStats.getBiddingRate() != 0) {
                    setBiddingRate(eventStats.getBiddingRate());
                }
                if (eventStats.getImpRate() != 0) {
                    setImpRate(eventStats.getImpRate());
                }
                if (eventStats.getClickRate() != 0) {
                    setClickRate(eventStats.getClickRate());
                }
                if (eventStats.getImpLagAvg() != 0) {
                    setImpLagAvg(eventStats.getImpLagAvg());
                }
                mergeUnknownFields(eventStats.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                extensionRegistryLite.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = codedInputStream.readTag();
                            if (tag != 0) {
                                if (tag != 8) {
                                    if (tag != 16) {
                                        if (tag != 24) {
                                            if (tag != 32) {
                                                if (tag != 40) {
                                                    if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                                        done = true;
                                                    }
                                                } else {
                                                    this.impLagAvg_ = codedInputStream.readInt32();
                                                    this.bitField0_ |= 16;
                                                }
                                            } else {
                                                this.clickRate_ = codedInputStream.readInt32();
                                                this.bitField0_ |= 8;
                                            }
                                        } else {
                                            this.impRate_ = codedInputStream.readInt32();
                                            this.bitField0_ |= 4;
                                        }
                                    } else {
                                        this.biddingRate_ = codedInputStream.readInt32();
                                        this.bitField0_ |= 2;
                                    }
                                } else {
                                    this.requestTimes_ = codedInputStream.readInt32();
                                    this.bitField0_ |= 1;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        onChanged();
                        throw e;
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public int getRequestTimes() {
                return this.requestTimes_;
            }

            public Builder setRequestTimes(int value) {
                this.requestTimes_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearRequestTimes() {
                this.bitField0_ &= -2;
                this.requestTimes_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getBiddingRate() {
                return this.biddingRate_;
            }

            public Builder setBiddingRate(int value) {
                this.biddingRate_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearBiddingRate() {
                this.bitField0_ &= -3;
                this.biddingRate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getImpRate() {
                return this.impRate_;
            }

            public Builder setImpRate(int value) {
                this.impRate_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearImpRate() {
                this.bitField0_ &= -5;
                this.impRate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getClickRate() {
                return this.clickRate_;
            }

            public Builder setClickRate(int value) {
                this.clickRate_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearClickRate() {
                this.bitField0_ &= -9;
                this.clickRate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getImpLagAvg() {
                return this.impLagAvg_;
            }

            public Builder setImpLagAvg(int value) {
                this.impLagAvg_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder clearImpLagAvg() {
                this.bitField0_ &= -17;
                this.impLagAvg_ = 0;
                onChanged();
                return this;
            }
        }

        @Override
        public Parser<EventStats> getParserForType() {
            return PARSER;
        }

        @Override
        public EventStats getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static EventStats getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EventStats> parser() {
            return PARSER;
        }
    }
}
