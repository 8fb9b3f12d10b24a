package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import java.io.IOException;

public final class Config {
  /**
   * Descriptor for dm_sdk.MediaOption; the builder and its reflection table both depend on it.
   */
  public static final Descriptors.Descriptor internal_static_dm_sdk_MediaOption_descriptor;
  public static final
    GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_MediaOption_fieldAccessorTable;
  public interface MediaOptionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:dm_sdk.MediaOption)
      MessageOrBuilder {

    /**
     * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
     * @return The enum numeric value on the wire for renderType.
     */
    int getRenderTypeValue();
    /**
     * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
     * @return The renderType.
     */
    MediaOption.RenderType getRenderType();

    /**
     * <code>int64 template_id = 2;</code>
     * @return The templateId.
     */
    long getTemplateId();

    /**
     * <code>repeated int64 tag_id = 3;</code>
     * @return A list containing the tagId.
     */
    java.util.List<Long> getTagIdList();
    /**
     * <code>repeated int64 tag_id = 3;</code>
     * @return The count of tagId.
     */
    int getTagIdCount();
    /**
     * <code>repeated int64 tag_id = 3;</code>
     * @param index The index of the element to return.
     * @return The tagId at the given index.
     */
    long getTagId(int index);

    /**
     * <code>string adp_id = 4;</code>
     * @return The adpId.
     */
    String getAdpId();
    /**
     * <code>string adp_id = 4;</code>
     * @return The bytes for adpId.
     */
    ByteString
        getAdpIdBytes();

    /**
     * <code>string adp_name = 5;</code>
     * @return The adpName.
     */
    String getAdpName();
    /**
     * <code>string adp_name = 5;</code>
     * @return The bytes for adpName.
     */
    ByteString
        getAdpNameBytes();

    /**
     * <code>bool play_sounds = 7;</code>
     * @return The playSounds.
     */
    boolean getPlaySounds();

    /**
     * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
     * @return The enum numeric value on the wire for awardCbType.
     */
    int getAwardCbTypeValue();
    /**
     * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
     * @return The awardCbType.
     */
    MediaOption.AwardCallbackType getAwardCbType();

    /**
     * <code>string award_cb_url = 10;</code>
     * @return The awardCbUrl.
     */
    String getAwardCbUrl();
    /**
     * <code>string award_cb_url = 10;</code>
     * @return The bytes for awardCbUrl.
     */
    ByteString
        getAwardCbUrlBytes();
  }
  /**
   * Protobuf type {@code dm_sdk.MediaOption}
   */
  public static final class MediaOption extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:dm_sdk.MediaOption)
      MediaOptionOrBuilder {
    /**
     * Fields start at proto3 defaults and are overwritten only by buildPartial0 for fields the
     * builder marked as present.
     */
    public int renderType_ = 0;

    public long templateId_ = 0L;

    public Internal.LongList tagId_ =
        emptyLongList();

    /**
     * Holds a String or a ByteString and is converted on demand; volatile makes the cached
     * conversion visible to other threads.
     */
    @SuppressWarnings("serial")
    public volatile Object adpId_ = "";

    @SuppressWarnings("serial")
    public volatile Object adpName_ = "";

    public boolean playSounds_ = false;

    public int awardCbType_ = 0;

    @SuppressWarnings("serial")
    public volatile Object awardCbUrl_ = "";

    /**
     * Protobuf type {@code dm_sdk.MediaOption}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:dm_sdk.MediaOption)
        MediaOptionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return Config.internal_static_dm_sdk_MediaOption_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Accessors are initialized lazily on first use of reflection, binding the descriptor to
        // this message and builder.
        return Config.internal_static_dm_sdk_MediaOption_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MediaOption.class, Builder.class);
      }

      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);

      }
      @Override
      public Builder clear() {
        super.clear();
        // All presence bits are reset along with the values, so a build right after clear yields a
        // message whose fields are all defaults.
        bitField0_ = 0;
        renderType_ = 0;
        templateId_ = 0L;
        tagId_ = emptyLongList();
        adpId_ = "";
        adpName_ = "";
        playSounds_ = false;
        awardCbType_ = 0;
        awardCbUrl_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return Config.internal_static_dm_sdk_MediaOption_descriptor;
      }

      @Override
      public MediaOption getDefaultInstanceForType() {
        return MediaOption.getDefaultInstance();
      }

      @Override
      public MediaOption build() {
        MediaOption result = buildPartial();
        // isInitialized always returns true here, since no field is required, so this check never
        // throws for this type.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public MediaOption buildPartial() {
        MediaOption result = new MediaOption(this);
        // With no presence bits set, every field of the new message keeps its declared default, so
        // the copy step is skipped entirely.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(MediaOption result) {
        // Each bit marks one field written on this builder: 0x01 render_type, 0x02 template_id,
        // 0x04 tag_id, 0x08 adp_id, 0x10 adp_name, 0x20 play_sounds, 0x40 award_cb_type, 0x80
        // award_cb_url. Only marked fields are copied.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.renderType_ = renderType_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.templateId_ = templateId_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          // The list is frozen and handed to the result without copying; the builder keeps the
          // same reference, so any further builder write must copy it first, which
          // ensureTagIdIsMutable does.
          tagId_.makeImmutable();
          result.tagId_ = tagId_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.adpId_ = adpId_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.adpName_ = adpName_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.playSounds_ = playSounds_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.awardCbType_ = awardCbType_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.awardCbUrl_ = awardCbUrl_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A MediaOption is merged through the typed overload; any other Message falls back to the
        // generic, descriptor-driven merge.
        if (other instanceof MediaOption) {
          return mergeFrom((MediaOption)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalar and string fields overwrite this builder's value only when the other message holds
       * a non-default value (non-zero, non-empty, true); tag_id values are appended. A default in
       * the other message never clears a value here.
       */
      public Builder mergeFrom(MediaOption other) {
        // Merging the shared default instance would change nothing, so it returns early without
        // firing onChanged.
        if (other == MediaOption.getDefaultInstance()) return this;
        if (other.renderType_ != 0) {
          setRenderTypeValue(other.getRenderTypeValue());
        }
        if (other.getTemplateId() != 0L) {
          setTemplateId(other.getTemplateId());
        }
        // When this builder's list is empty it shares the other message's list instead of copying,
        // and freezes it; any later add goes through ensureTagIdIsMutable, which copies before
        // writing, so the other message is never changed.
        if (!other.tagId_.isEmpty()) {
          if (tagId_.isEmpty()) {
            tagId_ = other.tagId_;
            tagId_.makeImmutable();
            bitField0_ |= 0x00000004;
          } else {
            ensureTagIdIsMutable();
            tagId_.addAll(other.tagId_);
          }
          onChanged();
        }
        if (!other.getAdpId().isEmpty()) {
          adpId_ = other.adpId_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getAdpName().isEmpty()) {
          adpName_ = other.adpName_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (other.getPlaySounds() != false) {
          setPlaySounds(other.getPlaySounds());
        }
        if (other.awardCbType_ != 0) {
          setAwardCbTypeValue(other.getAwardCbTypeValue());
        }
        if (!other.getAwardCbUrl().isEmpty()) {
          awardCbUrl_ = other.awardCbUrl_;
          bitField0_ |= 0x00000080;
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

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front, even though no field here uses extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left three bits ORed with the wire type; for
            // example field 2 as a varint gives 2 << 3 | 0 = 16. Zero means end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // Enum numbers are stored raw, so numbers unknown to RenderType are kept and
                // survive a re-encode; getRenderType maps them to UNRECOGNIZED.
                renderType_ = input.readEnum();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 16: {
                templateId_ = input.readInt64();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              // Tag 24 is field 3 sent as one unpacked varint (3 << 3 | 0 = 24); each such tag
              // appends a single value, so repeated unpacked entries accumulate rather than
              // replace.
              case 24: {
                long v = input.readInt64();
                ensureTagIdIsMutable();
                tagId_.addLong(v);
                break;
              } // case 24
              // Tag 26 is field 3 with wire type 2 (3 << 3 | 2 = 26), the packed form: a byte
              // length followed by back-to-back varints. Both forms must be accepted because a
              // sender may use either for a repeated int64.
              case 26: {
                int length = input.readRawVarint32();
                // The limit confines reads to the packed block so the loop below stops exactly at
                // its end; popLimit must run afterwards or later fields would be read against the
                // wrong bound.
                int limit = input.pushLimit(length);
                ensureTagIdIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  tagId_.addLong(input.readInt64());
                }
                input.popLimit(limit);
                break;
              } // case 26
              case 34: {
                // Strings are checked for valid UTF-8 while parsing; invalid bytes raise
                // InvalidProtocolBufferException instead of being stored.
                adpId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                adpName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 56: {
                playSounds_ = input.readBool();
                bitField0_ |= 0x00000020;
                break;
              } // case 56
              case 72: {
                awardCbType_ = input.readEnum();
                bitField0_ |= 0x00000040;
                break;
              } // case 72
              case 82: {
                awardCbUrl_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 82
              default: {
                // Unrecognized fields are kept as unknown fields; a false return means an
                // end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Parse errors that wrap an underlying I/O failure are rethrown as that IOException so
          // callers see the original cause.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so listeners learn about any fields already applied
          // before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits for builder fields, read by buildPartial0 to decide which values are copied
       * into the built message.
       */
      public int bitField0_;

      public int renderType_ = 0;
      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @return The enum numeric value on the wire for renderType.
       */
      @Override public int getRenderTypeValue() {
        return renderType_;
      }
      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @param value The enum numeric value on the wire for renderType to set.
       * @return This builder for chaining.
       */
      public Builder setRenderTypeValue(int value) {
        renderType_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @return The renderType.
       */
      @Override
      public RenderType getRenderType() {
        // forNumber gives null for a number with no matching constant; UNRECOGNIZED is returned
        // then, while getRenderTypeValue still exposes the raw number.
        RenderType result = RenderType.forNumber(renderType_);
        return result == null ? RenderType.UNRECOGNIZED : result;
      }
      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @param value The renderType to set.
       * @return This builder for chaining.
       */
      public Builder setRenderType(RenderType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        renderType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.MediaOption.RenderType render_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearRenderType() {
        // Clearing the bit as well as the value stops buildPartial from copying the field; the
        // value is reset too, so getters report the default at once.
        bitField0_ = (bitField0_ & ~0x00000001);
        renderType_ = 0;
        onChanged();
        return this;
      }

      public long templateId_ ;
      /**
       * <code>int64 template_id = 2;</code>
       * @return The templateId.
       */
      @Override
      public long getTemplateId() {
        return templateId_;
      }
      /**
       * <code>int64 template_id = 2;</code>
       * @param value The templateId to set.
       * @return This builder for chaining.
       */
      public Builder setTemplateId(long value) {

        templateId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>int64 template_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTemplateId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        templateId_ = 0L;
        onChanged();
        return this;
      }

      public Internal.LongList tagId_ = emptyLongList();
      /**
       * The list may be shared with a built message or a merged source after makeImmutable;
       * copying it here before any write keeps those owners unaffected. The presence bit is set
       * even when no value is then added.
       */
      private void ensureTagIdIsMutable() {
        if (!tagId_.isModifiable()) {
          tagId_ = makeMutableCopy(tagId_);
        }
        bitField0_ |= 0x00000004;
      }
      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @return A list containing the tagId.
       */
      @Override
      public java.util.List<Long>
          getTagIdList() {
        // Freezing the list before handing it out means callers cannot mutate builder state
        // through the returned view; the next builder write will copy it first.
        tagId_.makeImmutable();
        return tagId_;
      }
      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @return The count of tagId.
       */
      @Override
      public int getTagIdCount() {
        return tagId_.size();
      }
      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param index The index of the element to return.
       * @return The tagId at the given index.
       */
      @Override
      public long getTagId(int index) {
        return tagId_.getLong(index);
      }
      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param index The index to set the value at.
       * @param value The tagId to set.
       * @return This builder for chaining.
       */
      public Builder setTagId(
          int index, long value) {

        ensureTagIdIsMutable();
        tagId_.setLong(index, value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param value The tagId to add.
       * @return This builder for chaining.
       */
      public Builder addTagId(long value) {

        ensureTagIdIsMutable();
        tagId_.addLong(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @param values The tagId to add.
       * @return This builder for chaining.
       */
      public Builder addAllTagId(
          Iterable<? extends Long> values) {
        ensureTagIdIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, tagId_);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>repeated int64 tag_id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTagId() {
        // Replaces the list rather than emptying it in place, because the current list may be
        // shared with a built message and frozen.
        tagId_ = emptyLongList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }

      public Object adpId_ = "";
      /**
       * <code>string adp_id = 4;</code>
       * @return The adpId.
       */
      @Override
      public String getAdpId() {
        // The field holds either a String or a ByteString. The first String read decodes the bytes
        // once and caches the result; getAdpIdBytes does the reverse, so switching between the two
        // forms converts each time.
        Object ref = adpId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          adpId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string adp_id = 4;</code>
       * @return The bytes for adpId.
       */
      @Override
      public ByteString
          getAdpIdBytes() {
        Object ref = adpId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          adpId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string adp_id = 4;</code>
       * @param value The adpId to set.
       * @return This builder for chaining.
       */
      public Builder setAdpId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        adpId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>string adp_id = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdpId() {
        // Resets to the default instance's value, the empty string, and clears the presence bit so
        // buildPartial leaves the field at its default.
        adpId_ = getDefaultInstance().getAdpId();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>string adp_id = 4;</code>
       * @param value The bytes for adpId to set.
       * @return This builder for chaining.
       */
      public Builder setAdpIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes are rejected here unless they are valid UTF-8, keeping the same rule the parser
        // applies, so getAdpId can decode them without loss.
        checkByteStringIsUtf8(value);
        adpId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      public Object adpName_ = "";
      /**
       * <code>string adp_name = 5;</code>
       * @return The adpName.
       */
      @Override
      public String getAdpName() {
        Object ref = adpName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          adpName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string adp_name = 5;</code>
       * @return The bytes for adpName.
       */
      @Override
      public ByteString
          getAdpNameBytes() {
        Object ref = adpName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          adpName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string adp_name = 5;</code>
       * @param value The adpName to set.
       * @return This builder for chaining.
       */
      public Builder setAdpName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        adpName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>string adp_name = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdpName() {
        adpName_ = getDefaultInstance().getAdpName();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <code>string adp_name = 5;</code>
       * @param value The bytes for adpName to set.
       * @return This builder for chaining.
       */
      public Builder setAdpNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        adpName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      public boolean playSounds_ ;
      /**
       * <code>bool play_sounds = 7;</code>
       * @return The playSounds.
       */
      @Override
      public boolean getPlaySounds() {
        return playSounds_;
      }
      /**
       * <code>bool play_sounds = 7;</code>
       * @param value The playSounds to set.
       * @return This builder for chaining.
       */
      public Builder setPlaySounds(boolean value) {

        playSounds_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>bool play_sounds = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlaySounds() {
        bitField0_ = (bitField0_ & ~0x00000020);
        playSounds_ = false;
        onChanged();
        return this;
      }

      public int awardCbType_ = 0;
      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @return The enum numeric value on the wire for awardCbType.
       */
      @Override public int getAwardCbTypeValue() {
        return awardCbType_;
      }
      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @param value The enum numeric value on the wire for awardCbType to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbTypeValue(int value) {
        awardCbType_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @return The awardCbType.
       */
      @Override
      public AwardCallbackType getAwardCbType() {
        AwardCallbackType result = AwardCallbackType.forNumber(awardCbType_);
        return result == null ? AwardCallbackType.UNRECOGNIZED : result;
      }
      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @param value The awardCbType to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbType(AwardCallbackType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        awardCbType_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>.dm_sdk.MediaOption.AwardCallbackType award_cb_type = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearAwardCbType() {
        bitField0_ = (bitField0_ & ~0x00000040);
        awardCbType_ = 0;
        onChanged();
        return this;
      }

      public Object awardCbUrl_ = "";
      /**
       * <code>string award_cb_url = 10;</code>
       * @return The awardCbUrl.
       */
      @Override
      public String getAwardCbUrl() {
        Object ref = awardCbUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          awardCbUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string award_cb_url = 10;</code>
       * @return The bytes for awardCbUrl.
       */
      @Override
      public ByteString
          getAwardCbUrlBytes() {
        Object ref = awardCbUrl_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          awardCbUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string award_cb_url = 10;</code>
       * @param value The awardCbUrl to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbUrl(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        awardCbUrl_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>string award_cb_url = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearAwardCbUrl() {
        awardCbUrl_ = getDefaultInstance().getAwardCbUrl();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <code>string award_cb_url = 10;</code>
       * @param value The bytes for awardCbUrl to set.
       * @return This builder for chaining.
       */
      public Builder setAwardCbUrlBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        awardCbUrl_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dm_sdk.MediaOption)
    }

    // @@protoc_insertion_point(class_scope:dm_sdk.MediaOption)
  }

  // @@protoc_insertion_point(outer_class_scope)
}
