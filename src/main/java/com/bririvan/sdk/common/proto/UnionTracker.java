/*
 * Builds the dm_sdk protobuf schema when the class loads, from hand-assembled descriptor protos,
 * and pairs it with message classes that keep their fields in plain Java fields. Each message and
 * enum class finds its descriptor by its position in the file descriptor. Each accessor table
 * pairs the descriptor's fields by position with accessor names that the library looks up by
 * reflection. Builders hold mutable copies of every field, and buildPartial folds pending nested
 * builders back in before the message constructor copies them. Enum fields are stored as raw ints
 * and become constants only when read, with unknown numbers reading as UNRECOGNIZED.
 */
package com.bririvan.sdk.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.ProtocolMessageEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The union trackers (union_tracker.proto): per-channel bid records (UnionDspTracker) and the SDK
 * report that carries them with the device and app facts (UnionSdkTracker). Serialized through the
 * descriptor's field accessors.
 */
public final class UnionTracker {
    /**
     * Assigned exactly once, in the static block. Every getDescriptor in this class reads it, so
     * touching any nested type first runs that block.
     */
    private static final Descriptors.FileDescriptor descriptor;

    static {
        // The package dm_sdk is what lets the fully qualified type names such as .dm_sdk.CostMode
        // resolve inside this same file.
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder().setName("union_tracker.proto")
                .setPackage("dm_sdk").setSyntax("proto3");
        // proto3 requires an enum's first value to be zero. CPM is 0 and is the only declared
        // value. This enum is added first, so it sits at enum index 0.
        file.addEnumType(EnumDescriptorProto.newBuilder().setName("CostMode")
                .addValue(EnumValueDescriptorProto.newBuilder().setName("CPM").setNumber(0)));
        file.addEnumType(EnumDescriptorProto.newBuilder().setName("Platform")
                .addValue(EnumValueDescriptorProto.newBuilder().setName("Android").setNumber(0)));
        // Declared with no fields. It is the first message added, so getMessageTypes().get(0)
        // finds it.
        file.addMessageType(DescriptorProto.newBuilder().setName("Material"));
        // This is the second message, at index 1. Both bid_mode and cost_mode point at the
        // CostMode enum, and material points at the Material message, all by full name.
        file.addMessageType(DescriptorProto.newBuilder().setName("UnionDspTracker")
                .addField(field("union_dsp_id", 1, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("union_appid", 2, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("union_ad_zone_id", 3, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("bid_mode", 4, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_ENUM).setTypeName(".dm_sdk.CostMode"))
                .addField(field("cost_mode", 5, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_ENUM).setTypeName(".dm_sdk.CostMode"))
                .addField(field("bid", 6, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT64))
                .addField(field("bid_ts", 7, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT64))
                .addField(field("profit", 8, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("material", 9, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".dm_sdk.Material")));
        // This is the third message, at index 2. Field 5 is the only repeated field in the schema
        // and holds UnionDspTracker entries.
        file.addMessageType(DescriptorProto.newBuilder().setName("UnionSdkTracker")
                .addField(field("sdk_version", 1, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("req_id", 2, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("exchange_id", 3, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("ad_zone_id", 4, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("union_dsp_tracker", 5, FieldDescriptorProto.Label.LABEL_REPEATED, FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".dm_sdk.UnionDspTracker"))
                .addField(field("bid_mode", 6, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_ENUM).setTypeName(".dm_sdk.CostMode"))
                .addField(field("cost_mode", 7, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_ENUM).setTypeName(".dm_sdk.CostMode"))
                .addField(field("bid", 8, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT64))
                .addField(field("dev_group", 9, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("application_id", 10, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("template_id", 11, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("imei", 12, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("imei_md5", 13, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("oaid", 14, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("oaid_md5", 15, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("android_id", 16, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("user_agent", 17, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("client_ip", 18, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("client_ipv6", 19, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("platform", 20, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_ENUM).setTypeName(".dm_sdk.Platform"))
                .addField(field("brand", 21, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("model", 22, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("package_name", 23, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING)));
        // If any type name fails to resolve or any field number clashes, validation throws here.
        try {
            // buildFrom receives no dependency files, so every referenced type must be declared
            // within this one file.
            descriptor = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // Wrapping the failure makes the class fail to initialise. Any later use of
            // UnionTracker or its nested types then fails with an error instead of running with a
            // null descriptor.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Private, so the class only serves as a holder for its static members and nested types.
     */
    private UnionTracker() {
    }

    /**
     * Returns the builder rather than a built proto, so callers can chain setTypeName for enum and
     * message fields before addField takes it.
     */
    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Label label, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setLabel(label).setType(type);
    }

    /**
     * The nested getDescriptor methods index into this descriptor. Reordering the addEnumType or
     * addMessageType calls above would point them at the wrong types.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The wire number is the ordinal, so constants must stay in number order. UNRECOGNIZED must
     * stay last, because forNumber uses its ordinal as the bound.
     */
    public enum CostMode implements ProtocolMessageEnum {
        CPM,
        UNRECOGNIZED;

        public final int getNumber() {
            // UNRECOGNIZED has no wire number. Enum setters that pass it through getNumber
            // therefore throw instead of storing a value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return ordinal();
        }

        public static CostMode forNumber(int value) {
            // The bound is UNRECOGNIZED's ordinal, which is 1. forNumber(0) gives CPM, while
            // forNumber(1), forNumber(7) and forNumber(-1) all give null.
            return value >= 0 && value < UNRECOGNIZED.ordinal() ? values()[value] : null;
        }

        public static CostMode valueOf(Descriptors.EnumValueDescriptor desc) {
            // An index of -1 marks a descriptor that is not declared in this enum and maps to
            // UNRECOGNIZED. Other indexes map by position.
            return desc.getIndex() == -1 ? UNRECOGNIZED : values()[desc.getIndex()];
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // The number is used as the list position, which holds only while numbers equal
            // positions. Called on UNRECOGNIZED, it throws from getNumber.
            return getDescriptor().getValues().get(getNumber());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            // Index 0 because CostMode is the first enum added in the static block.
            return UnionTracker.getDescriptor().getEnumTypes().get(0);
        }
    }

    /**
     * Built the same way as CostMode: Android is number 0 and UNRECOGNIZED is last. forNumber
     * therefore accepts only 0.
     */
    public enum Platform implements ProtocolMessageEnum {
        Android,
        UNRECOGNIZED;

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return ordinal();
        }

        public static Platform forNumber(int value) {
            // Gives Platform.Android for 0 and null for every other number.
            return value >= 0 && value < UNRECOGNIZED.ordinal() ? values()[value] : null;
        }

        public static Platform valueOf(Descriptors.EnumValueDescriptor desc) {
            // An index of -1 maps to UNRECOGNIZED. Other indexes map by position in this enum.
            return desc.getIndex() == -1 ? UNRECOGNIZED : values()[desc.getIndex()];
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(getNumber());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            // Index 1 because Platform is the second enum added.
            return UnionTracker.getDescriptor().getEnumTypes().get(1);
        }
    }

    /**
     * Has no fields, so its instances carry no data of their own beyond what the base message
     * class keeps.
     */
    public static final class Material extends GeneratedMessage {
        /**
         * The no-arg constructor makes an empty message, which is shared as the default value
         * wherever no Material has been set.
         */
        private static final Material DEFAULT_INSTANCE = new Material();
        /**
         * The name array is empty because the descriptor has no fields.
         */
        private static final FieldAccessorTable FIELD_ACCESSOR_TABLE = new FieldAccessorTable(getDescriptor(), new String[]{});

        private Material() {
        }

        private Material(Builder builder) {
            super(builder);
        }

        public static Descriptors.Descriptor getDescriptor() {
            return UnionTracker.getDescriptor().getMessageTypes().get(0);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // The table binds its accessors lazily on first use. This is called for reflective
            // access such as toBuilder's merge.
            return FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(Material.class, Builder.class);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Material getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            // The library calls this to make a builder nested under a parent. Changes then notify
            // that parent through onChanged.
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // Copies through the library's reflective merge, which goes through the accessor table
            // rather than through direct field reads.
            return (Builder) newBuilder().mergeFrom(this);
        }

        @Override
        public Material getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Has nothing of its own to set, so building only produces a new empty Material.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> {

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(Material.class, Builder.class);
            }

            @Override
            public Material getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Material build() {
                Material result = buildPartial();
                // Builds first and checks afterwards, so the uninitialized-message exception
                // carries the built result.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Material buildPartial() {
                // onBuilt tells the base builder that a message has been produced from it.
                Material result = new Material(this);
                onBuilt();
                return result;
            }

        }
    }

    /**
     * Holds one record: two int fields, two strings, two enums stored as ints, two longs and an
     * optional Material.
     */
    public static final class UnionDspTracker extends GeneratedMessage {
        private static final UnionDspTracker DEFAULT_INSTANCE = new UnionDspTracker();
        /**
         * Each name pairs by position with descriptor fields 1 to 9. Its accessors are then found
         * by reflection, so adding a field needs both a name here in the same slot and methods
         * matching it.
         */
        private static final FieldAccessorTable FIELD_ACCESSOR_TABLE = new FieldAccessorTable(getDescriptor(), new String[]{"UnionDspId", "UnionAppid", "UnionAdZoneId", "BidMode", "CostMode", "Bid", "BidTs", "Profit", "Material"});
        private int unionDspId_ = 0;
        private String unionAppid_ = "";
        private String unionAdZoneId_ = "";
        /**
         * Holds the raw enum number, not a constant. A number the enum doesn't know is kept as it
         * is.
         */
        private int bidMode_;
        private int costMode_;
        private long bid_ = 0L;
        private long bidTs_ = 0L;
        private int profit_ = 0;
        /**
         * A null value means no Material was set, and hasMaterial reads exactly that.
         */
        private Material material_;

        private UnionDspTracker() {
        }

        /**
         * Copies every field from the builder. Later builder changes to these fields therefore
         * don't reach the built message.
         */
        private UnionDspTracker(Builder builder) {
            super(builder);
            unionDspId_ = builder.unionDspId_;
            unionAppid_ = builder.unionAppid_;
            unionAdZoneId_ = builder.unionAdZoneId_;
            bidMode_ = builder.bidMode_;
            costMode_ = builder.costMode_;
            bid_ = builder.bid_;
            bidTs_ = builder.bidTs_;
            profit_ = builder.profit_;
            material_ = builder.material_;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return UnionTracker.getDescriptor().getMessageTypes().get(1);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(UnionDspTracker.class, Builder.class);
        }

        public int getUnionDspId() {
            return unionDspId_;
        }

        public String getUnionAppid() {
            return unionAppid_;
        }

        /**
         * Encodes the string to UTF-8 on every call rather than caching the bytes.
         */
        public ByteString getUnionAppidBytes() {
            return ByteString.copyFromUtf8(unionAppid_);
        }

        public String getUnionAdZoneId() {
            return unionAdZoneId_;
        }

        public ByteString getUnionAdZoneIdBytes() {
            return ByteString.copyFromUtf8(unionAdZoneId_);
        }

        public int getBidModeValue() {
            return bidMode_;
        }

        /**
         * An unknown raw number reads as UNRECOGNIZED. For example, a bidMode_ of 5 gives
         * UNRECOGNIZED here while getBidModeValue still returns 5.
         */
        public CostMode getBidMode() {
            CostMode result = CostMode.forNumber(bidMode_);
            return result == null ? CostMode.UNRECOGNIZED : result;
        }

        public int getCostModeValue() {
            return costMode_;
        }

        /**
         * Unknown numbers map to UNRECOGNIZED the same way as getBidMode.
         */
        public CostMode getCostMode() {
            CostMode result = CostMode.forNumber(costMode_);
            return result == null ? CostMode.UNRECOGNIZED : result;
        }

        public long getBid() {
            return bid_;
        }

        public long getBidTs() {
            return bidTs_;
        }

        public int getProfit() {
            return profit_;
        }

        /**
         * True only when a Material was set, even if that Material is the empty default.
         */
        public boolean hasMaterial() {
            return material_ != null;
        }

        /**
         * Returns the shared empty default when unset, so callers never see null. They need
         * hasMaterial to tell an empty message from an unset one.
         */
        public Material getMaterial() {
            return material_ == null ? Material.getDefaultInstance() : material_;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnionDspTracker getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // Copies through the library's reflective merge and the accessor table.
            return (Builder) newBuilder().mergeFrom(this);
        }

        @Override
        public UnionDspTracker getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mirrors the message's fields and can also hold a live nested builder for material. That
         * nested builder takes precedence until it is folded back in.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private int unionDspId_ = 0;
            private String unionAppid_ = "";
            private String unionAdZoneId_ = "";
            private int bidMode_;
            private int costMode_;
            private long bid_ = 0L;
            private long bidTs_ = 0L;
            private int profit_ = 0;
            private Material material_;
            /**
             * While this is set, its current contents, not material_, are what getMaterial and
             * buildPartial use.
             */
            private Material.Builder materialBuilder_;

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(UnionDspTracker.class, Builder.class);
            }

            @Override
            public UnionDspTracker getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public UnionDspTracker build() {
                UnionDspTracker result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UnionDspTracker buildPartial() {
                // Called for its side effect: it builds any pending material builder into
                // material_. Without this call, the constructor would copy a stale material_ and
                // lose edits made through getMaterialBuilder.
                getMaterial();
                UnionDspTracker result = new UnionDspTracker(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // Resets the state the base builder keeps before the field-by-field reset below.
                super.clear();
                // Each clear goes through its setter with the field's default, so every step also
                // calls onChanged. clearMaterial also drops the nested builder.
                return clearUnionDspId().clearUnionAppid().clearUnionAdZoneId().clearBidMode().clearCostMode()
                        .clearBid().clearBidTs().clearProfit().clearMaterial();
            }

            public int getUnionDspId() {
                return unionDspId_;
            }

            public String getUnionAppid() {
                return unionAppid_;
            }

            public ByteString getUnionAppidBytes() {
                return ByteString.copyFromUtf8(unionAppid_);
            }

            public String getUnionAdZoneId() {
                return unionAdZoneId_;
            }

            public ByteString getUnionAdZoneIdBytes() {
                return ByteString.copyFromUtf8(unionAdZoneId_);
            }

            public int getBidModeValue() {
                return bidMode_;
            }

            public CostMode getBidMode() {
                CostMode result = CostMode.forNumber(bidMode_);
                return result == null ? CostMode.UNRECOGNIZED : result;
            }

            public int getCostModeValue() {
                return costMode_;
            }

            public CostMode getCostMode() {
                CostMode result = CostMode.forNumber(costMode_);
                return result == null ? CostMode.UNRECOGNIZED : result;
            }

            public long getBid() {
                return bid_;
            }

            public long getBidTs() {
                return bidTs_;
            }

            public int getProfit() {
                return profit_;
            }

            public boolean hasMaterial() {
                // Counts a pending nested builder as present even if material_ is still null.
                return material_ != null || materialBuilder_ != null;
            }

            public Material getMaterial() {
                if (materialBuilder_ != null) {
                    // Rebuilds from the nested builder on every call and overwrites material_. The
                    // builder stays attached, so later edits to it show on the next read.
                    material_ = materialBuilder_.build();
                }
                return material_ == null ? Material.getDefaultInstance() : material_;
            }

            public Builder setUnionDspId(int value) {
                unionDspId_ = value;
                onChanged();
                return this;
            }

            public Builder clearUnionDspId() {
                // Resets to 0, the proto3 default, which reads the same as a field that was never
                // set.
                return setUnionDspId(0);
            }

            public Builder setUnionAppid(String value) {
                unionAppid_ = value;
                onChanged();
                return this;
            }

            public Builder clearUnionAppid() {
                return setUnionAppid("");
            }

            public Builder setUnionAppidBytes(ByteString value) {
                // Decodes the bytes as UTF-8 and stores the resulting string, so the Bytes and
                // String setters share one field.
                return setUnionAppid(value.toStringUtf8());
            }

            public Builder setUnionAdZoneId(String value) {
                unionAdZoneId_ = value;
                onChanged();
                return this;
            }

            public Builder clearUnionAdZoneId() {
                return setUnionAdZoneId("");
            }

            public Builder setUnionAdZoneIdBytes(ByteString value) {
                return setUnionAdZoneId(value.toStringUtf8());
            }

            /**
             * Stores any int as given. For example, 7 is kept and later reads as UNRECOGNIZED
             * through getBidMode.
             */
            public Builder setBidModeValue(int value) {
                bidMode_ = value;
                onChanged();
                return this;
            }

            public Builder setBidMode(CostMode value) {
                // Passing UNRECOGNIZED throws IllegalArgumentException from getNumber before
                // anything is stored.
                return setBidModeValue(value.getNumber());
            }

            public Builder clearBidMode() {
                return setBidModeValue(0);
            }

            public Builder setCostModeValue(int value) {
                costMode_ = value;
                onChanged();
                return this;
            }

            public Builder setCostMode(CostMode value) {
                // Same as setBidMode: UNRECOGNIZED throws and CPM stores 0.
                return setCostModeValue(value.getNumber());
            }

            public Builder clearCostMode() {
                return setCostModeValue(0);
            }

            public Builder setBid(long value) {
                bid_ = value;
                onChanged();
                return this;
            }

            public Builder clearBid() {
                return setBid(0L);
            }

            public Builder setBidTs(long value) {
                bidTs_ = value;
                onChanged();
                return this;
            }

            public Builder clearBidTs() {
                return setBidTs(0L);
            }

            public Builder setProfit(int value) {
                profit_ = value;
                onChanged();
                return this;
            }

            public Builder clearProfit() {
                return setProfit(0);
            }

            public Builder setMaterial(Material value) {
                // Dropping the nested builder first stops a later getMaterial or buildPartial from
                // overwriting the value set here.
                materialBuilder_ = null;
                material_ = value;
                onChanged();
                return this;
            }

            public Material.Builder getMaterialBuilder() {
                if (materialBuilder_ == null) {
                    // Created on first call from the current material, or from the empty default
                    // when unset. Later calls return that same builder until setMaterial or
                    // clearMaterial drops it.
                    materialBuilder_ = getMaterial().toBuilder();
                }
                return materialBuilder_;
            }

            public Builder clearMaterial() {
                // Setting null clears both material_ and the nested builder, so hasMaterial turns
                // false and getMaterial returns the default.
                return setMaterial(null);
            }

        }
    }

    /**
     * Carries request and device fields, with a list of UnionDspTracker records as field 5.
     */
    public static final class UnionSdkTracker extends GeneratedMessage {
        private static final UnionSdkTracker DEFAULT_INSTANCE = new UnionSdkTracker();
        /**
         * Twenty-three names pair by position with descriptor fields 1 to 23. UnionDspTracker sits
         * fifth to match the repeated field.
         */
        private static final FieldAccessorTable FIELD_ACCESSOR_TABLE = new FieldAccessorTable(getDescriptor(), new String[]{"SdkVersion", "ReqId", "ExchangeId", "AdZoneId", "UnionDspTracker", "BidMode", "CostMode", "Bid", "DevGroup", "ApplicationId", "TemplateId", "Imei", "ImeiMd5", "Oaid", "OaidMd5", "AndroidId", "UserAgent", "ClientIp", "ClientIpv6", "Platform", "Brand", "Model", "PackageName"});
        private String sdkVersion_ = "";
        private String reqId_ = "";
        private String exchangeId_ = "";
        private String adZoneId_ = "";
        /**
         * Starts as the shared empty immutable list, which is what the default instance exposes.
         */
        private List<UnionDspTracker> unionDspTracker_ = Collections.emptyList();
        private int bidMode_;
        private int costMode_;
        private long bid_ = 0L;
        private int devGroup_ = 0;
        private int applicationId_ = 0;
        private int templateId_ = 0;
        private String imei_ = "";
        private String imeiMd5_ = "";
        private String oaid_ = "";
        private String oaidMd5_ = "";
        private String androidId_ = "";
        private String userAgent_ = "";
        private String clientIp_ = "";
        private String clientIpv6_ = "";
        /**
         * Holds the raw Platform number. 0 reads as Android and anything else reads as
         * UNRECOGNIZED.
         */
        private int platform_;
        private String brand_ = "";
        private String model_ = "";
        private String packageName_ = "";

        private UnionSdkTracker() {
        }

        private UnionSdkTracker(Builder builder) {
            super(builder);
            sdkVersion_ = builder.sdkVersion_;
            reqId_ = builder.reqId_;
            exchangeId_ = builder.exchangeId_;
            adZoneId_ = builder.adZoneId_;
            // Copies the builder's list and wraps the copy read-only. Later builder changes don't
            // show here, and callers can't modify the message's list.
            unionDspTracker_ = Collections.unmodifiableList(new ArrayList<>(builder.unionDspTracker_));
            bidMode_ = builder.bidMode_;
            costMode_ = builder.costMode_;
            bid_ = builder.bid_;
            devGroup_ = builder.devGroup_;
            applicationId_ = builder.applicationId_;
            templateId_ = builder.templateId_;
            imei_ = builder.imei_;
            imeiMd5_ = builder.imeiMd5_;
            oaid_ = builder.oaid_;
            oaidMd5_ = builder.oaidMd5_;
            androidId_ = builder.androidId_;
            userAgent_ = builder.userAgent_;
            clientIp_ = builder.clientIp_;
            clientIpv6_ = builder.clientIpv6_;
            platform_ = builder.platform_;
            brand_ = builder.brand_;
            model_ = builder.model_;
            packageName_ = builder.packageName_;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return UnionTracker.getDescriptor().getMessageTypes().get(2);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(UnionSdkTracker.class, Builder.class);
        }

        public String getSdkVersion() {
            return sdkVersion_;
        }

        public ByteString getSdkVersionBytes() {
            return ByteString.copyFromUtf8(sdkVersion_);
        }

        public String getReqId() {
            return reqId_;
        }

        public ByteString getReqIdBytes() {
            return ByteString.copyFromUtf8(reqId_);
        }

        public String getExchangeId() {
            return exchangeId_;
        }

        public ByteString getExchangeIdBytes() {
            return ByteString.copyFromUtf8(exchangeId_);
        }

        public String getAdZoneId() {
            return adZoneId_;
        }

        public ByteString getAdZoneIdBytes() {
            return ByteString.copyFromUtf8(adZoneId_);
        }

        public List<UnionDspTracker> getUnionDspTrackerList() {
            // Returns the read-only list, so add or set on it throws
            // UnsupportedOperationException.
            return unionDspTracker_;
        }

        public UnionDspTracker getUnionDspTracker(int index) {
            // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
            return unionDspTracker_.get(index);
        }

        public int getUnionDspTrackerCount() {
            return unionDspTracker_.size();
        }

        public int getBidModeValue() {
            return bidMode_;
        }

        public CostMode getBidMode() {
            CostMode result = CostMode.forNumber(bidMode_);
            return result == null ? CostMode.UNRECOGNIZED : result;
        }

        public int getCostModeValue() {
            return costMode_;
        }

        public CostMode getCostMode() {
            CostMode result = CostMode.forNumber(costMode_);
            return result == null ? CostMode.UNRECOGNIZED : result;
        }

        public long getBid() {
            return bid_;
        }

        public int getDevGroup() {
            return devGroup_;
        }

        public int getApplicationId() {
            return applicationId_;
        }

        public int getTemplateId() {
            return templateId_;
        }

        public String getImei() {
            return imei_;
        }

        public ByteString getImeiBytes() {
            return ByteString.copyFromUtf8(imei_);
        }

        public String getImeiMd5() {
            return imeiMd5_;
        }

        public ByteString getImeiMd5Bytes() {
            return ByteString.copyFromUtf8(imeiMd5_);
        }

        public String getOaid() {
            return oaid_;
        }

        public ByteString getOaidBytes() {
            return ByteString.copyFromUtf8(oaid_);
        }

        public String getOaidMd5() {
            return oaidMd5_;
        }

        public ByteString getOaidMd5Bytes() {
            return ByteString.copyFromUtf8(oaidMd5_);
        }

        public String getAndroidId() {
            return androidId_;
        }

        public ByteString getAndroidIdBytes() {
            return ByteString.copyFromUtf8(androidId_);
        }

        public String getUserAgent() {
            return userAgent_;
        }

        public ByteString getUserAgentBytes() {
            return ByteString.copyFromUtf8(userAgent_);
        }

        public String getClientIp() {
            return clientIp_;
        }

        public ByteString getClientIpBytes() {
            return ByteString.copyFromUtf8(clientIp_);
        }

        public String getClientIpv6() {
            return clientIpv6_;
        }

        public ByteString getClientIpv6Bytes() {
            return ByteString.copyFromUtf8(clientIpv6_);
        }

        public int getPlatformValue() {
            return platform_;
        }

        public Platform getPlatform() {
            // The same null-to-UNRECOGNIZED mapping as the CostMode getters, applied to Platform.
            Platform result = Platform.forNumber(platform_);
            return result == null ? Platform.UNRECOGNIZED : result;
        }

        public String getBrand() {
            return brand_;
        }

        public ByteString getBrandBytes() {
            return ByteString.copyFromUtf8(brand_);
        }

        public String getModel() {
            return model_;
        }

        public ByteString getModelBytes() {
            return ByteString.copyFromUtf8(model_);
        }

        public String getPackageName() {
            return packageName_;
        }

        public ByteString getPackageNameBytes() {
            return ByteString.copyFromUtf8(packageName_);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static UnionSdkTracker getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return (Builder) newBuilder().mergeFrom(this);
        }

        @Override
        public UnionSdkTracker getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> {
            private String sdkVersion_ = "";
            private String reqId_ = "";
            private String exchangeId_ = "";
            private String adZoneId_ = "";
            /**
             * A mutable list owned by the builder, which the add methods append to directly.
             */
            private List<UnionDspTracker> unionDspTracker_ = new ArrayList<>();
            /**
             * Keyed by list position. It holds builders handed out by getUnionDspTrackerBuilder
             * whose edits still have to be folded into the list.
             */
            private Map<Integer, UnionDspTracker.Builder> unionDspTrackerBuilders_ = new HashMap<>();
            private int bidMode_;
            private int costMode_;
            private long bid_ = 0L;
            private int devGroup_ = 0;
            private int applicationId_ = 0;
            private int templateId_ = 0;
            private String imei_ = "";
            private String imeiMd5_ = "";
            private String oaid_ = "";
            private String oaidMd5_ = "";
            private String androidId_ = "";
            private String userAgent_ = "";
            private String clientIp_ = "";
            private String clientIpv6_ = "";
            private int platform_;
            private String brand_ = "";
            private String model_ = "";
            private String packageName_ = "";

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(UnionSdkTracker.class, Builder.class);
            }

            @Override
            public UnionSdkTracker getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public UnionSdkTracker build() {
                UnionSdkTracker result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UnionSdkTracker buildPartial() {
                // Called for its side effect: it writes every pending element builder into the
                // list. Otherwise the constructor would copy elements without those edits.
                getUnionDspTrackerList();
                UnionSdkTracker result = new UnionSdkTracker(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                // Resets every field through its clear method, including dropping pending element
                // builders and replacing the list.
                return clearSdkVersion().clearReqId().clearExchangeId().clearAdZoneId().clearUnionDspTracker()
                        .clearBidMode().clearCostMode().clearBid().clearDevGroup().clearApplicationId().clearTemplateId()
                        .clearImei().clearImeiMd5().clearOaid().clearOaidMd5().clearAndroidId().clearUserAgent()
                        .clearClientIp().clearClientIpv6().clearPlatform().clearBrand().clearModel().clearPackageName();
            }

            public String getSdkVersion() {
                return sdkVersion_;
            }

            public ByteString getSdkVersionBytes() {
                return ByteString.copyFromUtf8(sdkVersion_);
            }

            public String getReqId() {
                return reqId_;
            }

            public ByteString getReqIdBytes() {
                return ByteString.copyFromUtf8(reqId_);
            }

            public String getExchangeId() {
                return exchangeId_;
            }

            public ByteString getExchangeIdBytes() {
                return ByteString.copyFromUtf8(exchangeId_);
            }

            public String getAdZoneId() {
                return adZoneId_;
            }

            public ByteString getAdZoneIdBytes() {
                return ByteString.copyFromUtf8(adZoneId_);
            }

            public List<UnionDspTracker> getUnionDspTrackerList() {
                // Rebuilds each pending builder into its slot. The builders stay in the map, so
                // later edits to them are folded again on the next call.
                for (Map.Entry<Integer, UnionDspTracker.Builder> entry : unionDspTrackerBuilders_.entrySet()) {
                    unionDspTracker_.set(entry.getKey(), entry.getValue().build());
                }
                // Returns the builder's own list, not a copy, after the fold.
                return unionDspTracker_;
            }

            public UnionDspTracker getUnionDspTracker(int index) {
                // Folds every pending builder, not just the one at this index, before reading.
                return getUnionDspTrackerList().get(index);
            }

            public int getUnionDspTrackerCount() {
                // Reads the size without folding, since element builders change contents but never
                // the count.
                return unionDspTracker_.size();
            }

            public int getBidModeValue() {
                return bidMode_;
            }

            public CostMode getBidMode() {
                CostMode result = CostMode.forNumber(bidMode_);
                return result == null ? CostMode.UNRECOGNIZED : result;
            }

            public int getCostModeValue() {
                return costMode_;
            }

            public CostMode getCostMode() {
                CostMode result = CostMode.forNumber(costMode_);
                return result == null ? CostMode.UNRECOGNIZED : result;
            }

            public long getBid() {
                return bid_;
            }

            public int getDevGroup() {
                return devGroup_;
            }

            public int getApplicationId() {
                return applicationId_;
            }

            public int getTemplateId() {
                return templateId_;
            }

            public String getImei() {
                return imei_;
            }

            public ByteString getImeiBytes() {
                return ByteString.copyFromUtf8(imei_);
            }

            public String getImeiMd5() {
                return imeiMd5_;
            }

            public ByteString getImeiMd5Bytes() {
                return ByteString.copyFromUtf8(imeiMd5_);
            }

            public String getOaid() {
                return oaid_;
            }

            public ByteString getOaidBytes() {
                return ByteString.copyFromUtf8(oaid_);
            }

            public String getOaidMd5() {
                return oaidMd5_;
            }

            public ByteString getOaidMd5Bytes() {
                return ByteString.copyFromUtf8(oaidMd5_);
            }

            public String getAndroidId() {
                return androidId_;
            }

            public ByteString getAndroidIdBytes() {
                return ByteString.copyFromUtf8(androidId_);
            }

            public String getUserAgent() {
                return userAgent_;
            }

            public ByteString getUserAgentBytes() {
                return ByteString.copyFromUtf8(userAgent_);
            }

            public String getClientIp() {
                return clientIp_;
            }

            public ByteString getClientIpBytes() {
                return ByteString.copyFromUtf8(clientIp_);
            }

            public String getClientIpv6() {
                return clientIpv6_;
            }

            public ByteString getClientIpv6Bytes() {
                return ByteString.copyFromUtf8(clientIpv6_);
            }

            public int getPlatformValue() {
                return platform_;
            }

            public Platform getPlatform() {
                Platform result = Platform.forNumber(platform_);
                return result == null ? Platform.UNRECOGNIZED : result;
            }

            public String getBrand() {
                return brand_;
            }

            public ByteString getBrandBytes() {
                return ByteString.copyFromUtf8(brand_);
            }

            public String getModel() {
                return model_;
            }

            public ByteString getModelBytes() {
                return ByteString.copyFromUtf8(model_);
            }

            public String getPackageName() {
                return packageName_;
            }

            public ByteString getPackageNameBytes() {
                return ByteString.copyFromUtf8(packageName_);
            }

            public Builder setSdkVersion(String value) {
                sdkVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearSdkVersion() {
                return setSdkVersion("");
            }

            public Builder setSdkVersionBytes(ByteString value) {
                return setSdkVersion(value.toStringUtf8());
            }

            public Builder setReqId(String value) {
                reqId_ = value;
                onChanged();
                return this;
            }

            public Builder clearReqId() {
                return setReqId("");
            }

            public Builder setReqIdBytes(ByteString value) {
                return setReqId(value.toStringUtf8());
            }

            public Builder setExchangeId(String value) {
                exchangeId_ = value;
                onChanged();
                return this;
            }

            public Builder clearExchangeId() {
                return setExchangeId("");
            }

            public Builder setExchangeIdBytes(ByteString value) {
                return setExchangeId(value.toStringUtf8());
            }

            public Builder setAdZoneId(String value) {
                adZoneId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAdZoneId() {
                return setAdZoneId("");
            }

            public Builder setAdZoneIdBytes(ByteString value) {
                return setAdZoneId(value.toStringUtf8());
            }

            public Builder setUnionDspTracker(int index, UnionDspTracker value) {
                // Drops any pending builder for this slot first. Otherwise the next fold would
                // overwrite the value set here. An index outside the list throws from set.
                unionDspTrackerBuilders_.remove(index);
                unionDspTracker_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addUnionDspTracker(UnionDspTracker value) {
                // Appends without touching the builder map, so existing slot keys stay valid.
                unionDspTracker_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllUnionDspTracker(Iterable<? extends UnionDspTracker> values) {
                // Appends each element in iteration order and calls onChanged once after the whole
                // loop.
                for (UnionDspTracker value : values) {
                    unionDspTracker_.add(value);
                }
                onChanged();
                return this;
            }

            public UnionDspTracker.Builder getUnionDspTrackerBuilder(int index) {
                // Creates a builder from the element at this index on first request and returns
                // the same one afterwards. An out-of-range index throws IndexOutOfBoundsException
                // from get.
                return unionDspTrackerBuilders_.computeIfAbsent(index, i -> unionDspTracker_.get(i).toBuilder());
            }

            public Builder clearUnionDspTracker() {
                // Clears the pending builders together with the list. Stale index keys would
                // otherwise fold into positions of the new list.
                unionDspTrackerBuilders_.clear();
                // Replaced with a fresh list rather than emptied in place, so a list returned
                // earlier by getUnionDspTrackerList is left as it was.
                unionDspTracker_ = new ArrayList<>();
                onChanged();
                return this;
            }

            public Builder setBidModeValue(int value) {
                bidMode_ = value;
                onChanged();
                return this;
            }

            public Builder setBidMode(CostMode value) {
                // Passing UNRECOGNIZED throws before the raw field changes.
                return setBidModeValue(value.getNumber());
            }

            public Builder clearBidMode() {
                return setBidModeValue(0);
            }

            public Builder setCostModeValue(int value) {
                costMode_ = value;
                onChanged();
                return this;
            }

            public Builder setCostMode(CostMode value) {
                // Passing UNRECOGNIZED throws before the raw field changes, as with setBidMode.
                return setCostModeValue(value.getNumber());
            }

            public Builder clearCostMode() {
                return setCostModeValue(0);
            }

            public Builder setBid(long value) {
                bid_ = value;
                onChanged();
                return this;
            }

            public Builder clearBid() {
                return setBid(0L);
            }

            public Builder setDevGroup(int value) {
                devGroup_ = value;
                onChanged();
                return this;
            }

            public Builder clearDevGroup() {
                return setDevGroup(0);
            }

            public Builder setApplicationId(int value) {
                applicationId_ = value;
                onChanged();
                return this;
            }

            public Builder clearApplicationId() {
                return setApplicationId(0);
            }

            public Builder setTemplateId(int value) {
                templateId_ = value;
                onChanged();
                return this;
            }

            public Builder clearTemplateId() {
                return setTemplateId(0);
            }

            public Builder setImei(String value) {
                imei_ = value;
                onChanged();
                return this;
            }

            public Builder clearImei() {
                return setImei("");
            }

            public Builder setImeiBytes(ByteString value) {
                return setImei(value.toStringUtf8());
            }

            public Builder setImeiMd5(String value) {
                imeiMd5_ = value;
                onChanged();
                return this;
            }

            public Builder clearImeiMd5() {
                return setImeiMd5("");
            }

            public Builder setImeiMd5Bytes(ByteString value) {
                return setImeiMd5(value.toStringUtf8());
            }

            public Builder setOaid(String value) {
                oaid_ = value;
                onChanged();
                return this;
            }

            public Builder clearOaid() {
                return setOaid("");
            }

            public Builder setOaidBytes(ByteString value) {
                return setOaid(value.toStringUtf8());
            }

            public Builder setOaidMd5(String value) {
                oaidMd5_ = value;
                onChanged();
                return this;
            }

            public Builder clearOaidMd5() {
                return setOaidMd5("");
            }

            public Builder setOaidMd5Bytes(ByteString value) {
                return setOaidMd5(value.toStringUtf8());
            }

            public Builder setAndroidId(String value) {
                androidId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAndroidId() {
                return setAndroidId("");
            }

            public Builder setAndroidIdBytes(ByteString value) {
                return setAndroidId(value.toStringUtf8());
            }

            public Builder setUserAgent(String value) {
                userAgent_ = value;
                onChanged();
                return this;
            }

            public Builder clearUserAgent() {
                return setUserAgent("");
            }

            public Builder setUserAgentBytes(ByteString value) {
                return setUserAgent(value.toStringUtf8());
            }

            public Builder setClientIp(String value) {
                clientIp_ = value;
                onChanged();
                return this;
            }

            public Builder clearClientIp() {
                return setClientIp("");
            }

            public Builder setClientIpBytes(ByteString value) {
                return setClientIp(value.toStringUtf8());
            }

            public Builder setClientIpv6(String value) {
                clientIpv6_ = value;
                onChanged();
                return this;
            }

            public Builder clearClientIpv6() {
                return setClientIpv6("");
            }

            public Builder setClientIpv6Bytes(ByteString value) {
                return setClientIpv6(value.toStringUtf8());
            }

            public Builder setPlatformValue(int value) {
                // Stores any int. Only 0 reads back as Android, and other values read as
                // UNRECOGNIZED.
                platform_ = value;
                onChanged();
                return this;
            }

            public Builder setPlatform(Platform value) {
                // Passing UNRECOGNIZED throws IllegalArgumentException. Android stores 0.
                return setPlatformValue(value.getNumber());
            }

            public Builder clearPlatform() {
                // Resets to 0, which reads back as Android, so a cleared platform can't be told
                // apart from an explicit Android.
                return setPlatformValue(0);
            }

            public Builder setBrand(String value) {
                brand_ = value;
                onChanged();
                return this;
            }

            public Builder clearBrand() {
                return setBrand("");
            }

            public Builder setBrandBytes(ByteString value) {
                return setBrand(value.toStringUtf8());
            }

            public Builder setModel(String value) {
                model_ = value;
                onChanged();
                return this;
            }

            public Builder clearModel() {
                return setModel("");
            }

            public Builder setModelBytes(ByteString value) {
                return setModel(value.toStringUtf8());
            }

            public Builder setPackageName(String value) {
                packageName_ = value;
                onChanged();
                return this;
            }

            public Builder clearPackageName() {
                return setPackageName("");
            }

            public Builder setPackageNameBytes(ByteString value) {
                // Decodes the bytes as UTF-8 into the same field that setPackageName writes.
                return setPackageName(value.toStringUtf8());
            }

        }
    }
}
