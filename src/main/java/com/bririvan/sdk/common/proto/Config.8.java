package com.bririvan.sdk.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Outer holder for the dm.sdk Configuration schema: descriptors and accessor tables shared by
 * every Configuration message and builder.
 */
public final class Config {
    public static final Descriptors.Descriptor internal_static_dm_sdk_Configuration_descriptor;
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_Configuration_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_dm_sdk_Configuration_CloseButtonsEntry_descriptor;

    /**
     * Message for the SDK configuration. Its string fields hold either a String or a UTF-8
     * ByteString, and readers convert lazily between the two.
     */
    public static final class Configuration extends
            GeneratedMessage implements
            ConfigurationOrBuilder {
        /**
         * Declared volatile because a lazy getter may replace the stored String or ByteString with
         * the other form while another thread reads it.
         */
        public volatile Object version_ = "";
        public LazyStringArrayList installApps_ = LazyStringArrayList.emptyList();
        public volatile Object wxAppid_ = "";
        public LazyStringArrayList markets_ = LazyStringArrayList.emptyList();
        public List<MediaOption> mediaOption_;
        public List<NewTargetOption> adConfigOption_;

        /**
         * Builder for Configuration. bitField0_ records which fields were touched: 0x01 version,
         * 0x02 mediaOption, 0x04 installApps, 0x08 closeButtons, 0x10 wxAppid, 0x20 adConfigOption
         * and 0x40 markets.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                ConfigurationOrBuilder {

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
             * Presence bits, one per field, as listed on the class. A setter ORs its bit in and a
             * clear method masks it out; for example, setVersion followed by setWxAppid leaves
             * 0x11.
             */
            public int bitField0_;

            /**
             * Holds a String or a ByteString; both getters below swap the stored form in place and
             * cache the result.
             */
            public Object version_ = "";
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
             * Starts as, or is reset to, the shared empty list; each mutator calls
             * ensureInstallAppsIsMutable before writing, so the shared instance is never changed.
             */
            public LazyStringArrayList installApps_;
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
             * Same dual String/ByteString storage and caching as version_.
             */
            public Object wxAppid_;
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
             * Same copy-on-write rule as installApps_: the shared empty list is replaced before
             * the first write.
             */
            public LazyStringArrayList markets_;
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
             * Used only while mediaOptionBuilder_ is null. Once the field builder exists, it owns
             * the elements and this list is not read.
             */
            public List<MediaOption> mediaOption_;

            /**
             * Created on first use by getMediaOptionFieldBuilder. From then on, every accessor
             * below goes through it instead of mediaOption_.
             */
            public RepeatedFieldBuilder<
                    MediaOption, MediaOption.Builder, MediaOptionOrBuilder> mediaOptionBuilder_;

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
             * Plain-list storage for adConfigOption, used only until adConfigOptionBuilder_ is
             * created.
             */
            public List<NewTargetOption> adConfigOption_;

            /**
             * Once created, this field builder is the only source for adConfigOption elements.
             */
            public RepeatedFieldBuilder<
                    NewTargetOption, NewTargetOption.Builder, NewTargetOptionOrBuilder> adConfigOptionBuilder_;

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

        /**
         * Default entry for the closeButtons map: int32 key 0 and string value "". It is used to
         * describe the map's entry type.
         */
        public static final class CloseButtonsDefaultEntryHolder {
            public static final MapEntry<
                    Integer, String> defaultEntry =
                    MapEntry
                            .<Integer, String>newDefaultInstance(
                                    Config.internal_static_dm_sdk_Configuration_CloseButtonsEntry_descriptor,
                                    WireFormat.FieldType.INT32,
                                    0,
                                    WireFormat.FieldType.STRING,
                                    "");
        }
    }

    /**
     * Read view shared by NewTargetOption messages and builders: DSP ids, ratio, time window,
     * template ids and click adjustments.
     */
    public interface NewTargetOptionOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         *dsp id
         * </pre>
         *
         * @return A list containing the dspId.
         */
        List<Integer> getDspIdList();
        /**
         * <pre>
         *dsp id
         * </pre>
         *
         * @return The count of dspId.
         */
        int getDspIdCount();
        /**
         * <pre>
         *dsp id
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The dspId at the given index.
         */
        int getDspId(int index);

        /**
         * <pre>
         *投放比例
         * </pre>
         *
         * @return The ratio.
         */
        int getRatio();

        /**
         * <pre>
         *是否开启该定向
         * </pre>
         *
         * @return The open.
         */
        boolean getOpen();

        /**
         * <pre>
         *开始时间
         * </pre>
         *
         * @return The startTime.
         */
        String getStartTime();
        /**
         * <pre>
         *开始时间
         * </pre>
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
         * @return The endTime.
         */
        String getEndTime();
        /**
         * <pre>
         *结束时间
         * </pre>
         *
         * @return The bytes for endTime.
         */
        ByteString
        getEndTimeBytes();

        /**
         * @return The appEvokeOptimization.
         */
        int getAppEvokeOptimization();

        /**
         * <pre>
         *陀螺仪灵敏度
         * </pre>
         *
         * @return The gyroscopeSensitivity.
         */
        String getGyroscopeSensitivity();
        /**
         * <pre>
         *陀螺仪灵敏度
         * </pre>
         *
         * @return The bytes for gyroscopeSensitivity.
         */
        ByteString
        getGyroscopeSensitivityBytes();

        /**
         * @return A list containing the templateId.
         */
        List<Long> getTemplateIdList();
        /**
         * @return The count of templateId.
         */
        int getTemplateIdCount();
        /**
         * @param index The index of the element to return.
         * @return The templateId at the given index.
         */
        long getTemplateId(int index);

        /**
         * <pre>
         *广告位id
         * </pre>
         *
         * @return The adSlotId.
         */
        String getAdSlotId();
        /**
         * <pre>
         *广告位id
         * </pre>
         *
         * @return The bytes for adSlotId.
         */
        ByteString
        getAdSlotIdBytes();

        /**
         * @return The clickReduceValue.
         */
        int getClickReduceValue();

        /**
         * @return The clickEnlargeValue.
         */
        int getClickEnlargeValue();
    }

    /**
     * Read view shared by MediaOption messages and builders. Enum fields can be read either as raw
     * wire numbers or as enum constants.
     */
    public interface MediaOptionOrBuilder extends
            MessageOrBuilder {

        /**
         * <pre>
         *广告位 id
         * </pre>
         *
         * @return The adpId.
         */
        String getAdpId();
        /**
         * <pre>
         *广告位 id
         * </pre>
         *
         * @return The bytes for adpId.
         */
        ByteString
        getAdpIdBytes();

        /**
         * <pre>
         *广告位名称
         * </pre>
         *
         * @return The adpName.
         */
        String getAdpName();
        /**
         * <pre>
         *广告位名称
         * </pre>
         *
         * @return The bytes for adpName.
         */
        ByteString
        getAdpNameBytes();

        /**
         * <pre>
         *是否播放声音
         * </pre>
         *
         * @return The playSounds.
         */
        boolean getPlaySounds();

        /**
         * <pre>
         *广告展示渲染类型
         * </pre>
         *
         * @return The enum numeric value on the wire for renderType.
         */
        int getRenderTypeValue();
        /**
         * <pre>
         *广告展示渲染类型
         * </pre>
         *
         * @return The renderType.
         */
        MediaOption.RenderType getRenderType();

        /**
         * <pre>
         *模板 id
         * </pre>
         *
         * @return The templateId.
         */
        long getTemplateId();

        /**
         * <pre>
         *标签 id
         * </pre>
         *
         * @return A list containing the tagId.
         */
        List<Long> getTagIdList();
        /**
         * <pre>
         *标签 id
         * </pre>
         *
         * @return The count of tagId.
         */
        int getTagIdCount();
        /**
         * <pre>
         *标签 id
         * </pre>
         *
         * @param index The index of the element to return.
         * @return The tagId at the given index.
         */
        long getTagId(int index);

        /**
         * <pre>
         *奖励广告回调类型
         * </pre>
         *
         * @return The enum numeric value on the wire for awardCbType.
         */
        int getAwardCbTypeValue();
        /**
         * <pre>
         *奖励广告回调类型
         * </pre>
         *
         * @return The awardCbType.
         */
        MediaOption.AwardCallbackType getAwardCbType();

        /**
         * @return The awardCbUrl.
         */
        String getAwardCbUrl();
        /**
         * @return The bytes for awardCbUrl.
         */
        ByteString
        getAwardCbUrlBytes();
    }
}
