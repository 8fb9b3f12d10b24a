package com.bririvan.sdk.common.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * The status code the SDK's servers answer with (status_types.proto).
 */
public final class Status {
    public static Descriptors.FileDescriptor descriptor;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0012status_types.proto\u0012\u0006dm_sdk*\u0014\n\nStatusCode\u0012\u0006\n\u0002OK\u0010\u0000B'\n\u001dcom.bririvan.sdk.common.protoB\u0006Statusb\u0006proto3"},
                new Descriptors.FileDescriptor[0]);
        descriptor.resolveAllFeaturesImmutable();
    }

    private Status() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public enum StatusCode implements ProtocolMessageEnum {
        OK(0),
        UNRECOGNIZED(-1);

        public static final int OK_VALUE = 0;
        private static final Internal.EnumLiteMap<StatusCode> internalValueMap = StatusCode::forNumber;
        private static final StatusCode[] VALUES = values();
        private final int value;

        StatusCode(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StatusCode forNumber(int value) {
            return value == 0 ? OK : null;
        }

        public static Internal.EnumLiteMap<StatusCode> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return Status.getDescriptor().getEnumTypes().get(0);
        }

        public static StatusCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
        }
    }
}
