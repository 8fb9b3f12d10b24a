/*
 * Defines three protobuf message types and one enum for a union ad configuration.
 * UnionConfiguration holds a version string, scalar ids and per-format timeouts, plus a repeated
 * list of UnionDspOption; each UnionDspOption holds scalar fields plus a repeated list of
 * UnionZoneOption. Bytes come in through the static parseFrom methods or PARSER, which run a fresh
 * Builder's mergeFrom(CodedInputStream) tag by tag and then buildPartial to copy builder state
 * into a new message; writeTo sends it back out, skipping the same fields that getSerializedSize
 * skips. The outer static block builds the file descriptor and the field accessor tables that
 * every getDescriptor and internalGetFieldAccessorTable call reads, so reflection depends on this
 * class having loaded.
 */
package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the nested message, builder and enum types. They all share the descriptor and
 * accessor-table statics assigned in the static block at the end, so touching any nested type's
 * descriptor first forces that block to run.
 */
public final class UnionConfig {
  static {
    // Checks, when the class loads, that the protobuf runtime on the classpath is compatible with
    // the version triple 4, 27, 1 given here. An incompatible runtime makes class initialization
    // fail at once instead of failing later in the middle of parsing or serialization.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4, 27, 1,
      "",
      UnionConfig.class.getName());
  }

  /**
   * No message declared in this file has extension fields, so there is nothing to add and the
   * registry is returned to the caller unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The full ExtensionRegistry overload only widens its argument to the lite type and delegates,
    // so both entry points behave the same and both leave the registry unchanged.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both UnionZoneOption and its Builder. Callers, and the parent
   * message's OrBuilder list accessors, can read a finished message or an in-progress builder
   * through this one type without building first.
   */
  public interface UnionZoneOptionOrBuilder extends
      MessageOrBuilder {

    String getAdZoneId();
    /**
     * Returns the same field as getAdZoneId, but as UTF-8 bytes. Implementations store a single
     * Object and cache whichever form was asked for last, so alternating between the two getters
     * keeps converting back and forth.
     */
    ByteString getAdZoneIdBytes();

    String getUnionAdZoneId();
    ByteString getUnionAdZoneIdBytes();

    /**
     * A proto3 int32 with no presence tracking: a value of 0 cannot be told apart from a field
     * that was never set, on the wire or here.
     */
    int getProfitMargin();
  }

  /**
   * <pre>
   * 联盟广告位，对应于媒体广告位
   * </pre>
   *
   * Protobuf type {@code dm_sdk.UnionZoneOption}
   */
  public static final class UnionZoneOption extends GeneratedMessage implements
      UnionZoneOptionOrBuilder {
    public static final long serialVersionUID = 0L;
    static {
      // Repeats the runtime compatibility check for this nested type, so loading UnionZoneOption
      // directly still validates the runtime before any instance exists.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 27, 1,
        "",
        UnionZoneOption.class.getName());
    }
    /**
     * Used only by Builder.buildPartial. The superclass constructor takes the builder's unknown
     * fields; the field values are then copied into the new message by buildPartial0, so a message
     * made here holds defaults until that copy runs.
     */
    private UnionZoneOption(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * The public no-arg constructor yields the all-default message, and DEFAULT_INSTANCE is made
     * with it. Both strings start as "" and profitMargin_ as 0, which is exactly what writeTo
     * omits, so the default instance serializes to zero bytes.
     */
    public UnionZoneOption() {
      adZoneId_ = "";
      unionAdZoneId_ = "";
    }

    /**
     * Returns the UnionZoneOption descriptor assigned in the outer static block. Reading that
     * static field triggers UnionConfig's initialization first, so the descriptor is already built
     * when it is returned.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_dm_sdk_UnionZoneOption_descriptor;
    }

    /**
     * Binds reflective accessors to this class and its Builder on first use, using the name list
     * "AdZoneId", "UnionAdZoneId", "ProfitMargin" from the outer static block. Each name must
     * match a getter and setter suffix here, or reflective access fails.
     */
    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_dm_sdk_UnionZoneOption_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UnionZoneOption.class, Builder.class);
    }

    /**
     * Field number 1 is length-delimited on the wire (wire type 2), so its tag is (1 << 3) | 2 =
     * 10, the case the Builder's parser matches for this field.
     */
    public static final int AD_ZONE_ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, whichever was produced or requested last.
     * Volatile so that the cached conversion a getter writes back is seen by other threads reading
     * the same message.
     */
    @SuppressWarnings("serial")
    public volatile Object adZoneId_ = "";
    /**
     * <pre>
     * 广告位ID
     * </pre>
     *
     * <code>string ad_zone_id = 1;</code>
     * @return The adZoneId.
     */
    @Override
    public String getAdZoneId() {
      // Reads the field once into a local, so the instanceof test and the cast act on the same
      // reference even if another thread replaces the cached form in the meantime.
      Object ref = adZoneId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // Decodes the bytes and caches the String, so later calls take the instanceof String
        // branch at once. Bytes that reached a message through the parser or setAdZoneIdBytes were
        // already checked as valid UTF-8.
        String s = bs.toStringUtf8();
        adZoneId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 广告位ID
     * </pre>
     *
     * <code>string ad_zone_id = 1;</code>
     * @return The bytes for adZoneId.
     */
    @Override
    public ByteString
        getAdZoneIdBytes() {
      Object ref = adZoneId_;
      if (ref instanceof String) {
        // Encodes the String once and caches the ByteString, so repeated serialization does not
        // re-encode. From then on the field holds bytes until getAdZoneId converts it back.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        adZoneId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field number 2, also length-delimited: tag (2 << 3) | 2 = 18.
     */
    public static final int UNION_AD_ZONE_ID_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString storage and caching rules as adZoneId_, applied to field 2.
     */
    @SuppressWarnings("serial")
    public volatile Object unionAdZoneId_ = "";
    /**
     * <pre>
     * 联盟媒体广告位ID
     * </pre>
     *
     * <code>string union_ad_zone_id = 2;</code>
     * @return The unionAdZoneId.
     */
    @Override
    public String getUnionAdZoneId() {
      // Works exactly like getAdZoneId: it returns a cached String, or else decodes the stored
      // bytes once and caches the result.
      Object ref = unionAdZoneId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        unionAdZoneId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 联盟媒体广告位ID
     * </pre>
     *
     * <code>string union_ad_zone_id = 2;</code>
     * @return The bytes for unionAdZoneId.
     */
    @Override
    public ByteString
        getUnionAdZoneIdBytes() {
      // Works like getAdZoneIdBytes: it encodes a stored String once and caches the bytes for
      // later serialization.
      Object ref = unionAdZoneId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        unionAdZoneId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field number 3 is a varint (wire type 0), so its tag is (3 << 3) | 0 = 24. A plain int needs
     * no caching.
     */
    public static final int PROFIT_MARGIN_FIELD_NUMBER = 3;
    public int profitMargin_ = 0;
    /**
     * <code>int32 profit_margin = 3;</code>
     * @return The profitMargin.
     */
    @Override
    public int getProfitMargin() {
      return profitMargin_;
    }

    /**
     * Three-state cache for isInitialized: -1 means not yet computed, 0 means false, and 1 means
     * true.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // This message has no required fields and no nested messages, so the check always succeeds;
      // caching 1 makes later calls return at the first test.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 scalars equal to their default are not written. isStringEmpty accepts either stored
      // form, so an empty String and an empty ByteString both leave field 1 out.
      if (!isStringEmpty(adZoneId_)) {
        GeneratedMessage.writeString(output, 1, adZoneId_);
      }
      if (!isStringEmpty(unionAdZoneId_)) {
        GeneratedMessage.writeString(output, 2, unionAdZoneId_);
      }
      if (profitMargin_ != 0) {
        // writeInt32 sign-extends negative values to 64 bits, so a negative profit margin such as
        // -1 costs a 10-byte varint plus its 1-byte tag, while 0 is not written at all.
        output.writeInt32(3, profitMargin_);
      }
      // Unknown fields kept from parsing are written after the known ones, so data from fields
      // this schema lacks survives a parse-then-serialize round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size is not yet computed. Once cached, it is returned without recomputing, so
      // the message's fields must not change after the first call or a parent's length prefix will
      // be wrong.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // These tests mirror writeTo field by field. If one method included a field that the other
      // skipped, the length prefix a parent writes before this message would not match the bytes
      // that follow it.
      if (!isStringEmpty(adZoneId_)) {
        size += GeneratedMessage.computeStringSize(1, adZoneId_);
      }
      if (!isStringEmpty(unionAdZoneId_)) {
        size += GeneratedMessage.computeStringSize(2, unionAdZoneId_);
      }
      if (profitMargin_ != 0) {
        // For example, profitMargin_ = 5 costs 1 tag byte plus 1 varint byte = 2, while 300 needs
        // a 2-byte varint, giving 3.
        size += CodedOutputStream
          .computeInt32Size(3, profitMargin_);
      }
      // Unknown fields count toward the size because writeTo always emits them.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // An object of any other type goes to the superclass comparison, which works through
      // descriptors and reflective field values rather than these typed getters.
      if (!(obj instanceof UnionZoneOption)) {
        return super.equals(obj);
      }
      UnionZoneOption other = (UnionZoneOption) obj;

      // Compares through the getters, so a String on one side and an equal ByteString on the other
      // still match. Each getter call may also cache the converted form on both messages.
      if (!getAdZoneId()
          .equals(other.getAdZoneId())) return false;
      if (!getUnionAdZoneId()
          .equals(other.getUnionAdZoneId())) return false;
      if (getProfitMargin()
          != other.getProfitMargin()) return false;
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different retained unknown data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed. A hash that happens to come out as 0 is recomputed on every
      // call; the result is still correct, just not cached.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number and value with different prime
      // multipliers; int overflow wraps, which does no harm to a hash. With all defaults the
      // string terms are "".hashCode() = 0 and the int term is 0, so only the descriptor, the
      // field numbers and the unknown fields shape the result.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + AD_ZONE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getAdZoneId().hashCode();
      hash = (37 * hash) + UNION_AD_ZONE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getUnionAdZoneId().hashCode();
      hash = (37 * hash) + PROFIT_MARGIN_FIELD_NUMBER;
      hash = (53 * hash) + getProfitMargin();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. The buffer and byte-array forms throw
     * InvalidProtocolBufferException; the stream forms go through parseWithIOException, so a
     * failure of the underlying stream reaches the caller as a plain IOException.
     */
    public static UnionZoneOption parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionZoneOption parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionZoneOption parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionZoneOption parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionZoneOption parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionZoneOption parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as a single message. When several messages share one stream,
     * use parseDelimitedFrom, which reads a varint length before each message.
     */
    public static UnionZoneOption parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static UnionZoneOption parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. If the stream is already at
     * its end before the prefix, the protobuf helper returns null instead of a message, so callers
     * must check.
     */
    public static UnionZoneOption parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static UnionZoneOption parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static UnionZoneOption parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static UnionZoneOption parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without any
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UnionZoneOption prototype) {
      // Copies the prototype's non-default fields and its unknown fields into a fresh Builder; the
      // prototype itself is not changed.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a bare Builder is returned. Any other message
      // is merged in, and that merge takes over only its non-empty strings, non-zero ints and
      // unknown fields.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder attached to a parent builder, so changes made here are reported to the
     * parent when this message is edited inside a containing builder.
     */
    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 联盟广告位，对应于媒体广告位
     * </pre>
     *
     * Protobuf type {@code dm_sdk.UnionZoneOption}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        UnionZoneOptionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_dm_sdk_UnionZoneOption_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_dm_sdk_UnionZoneOption_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UnionZoneOption.class, Builder.class);
      }

      // Construct using UnionConfig.UnionZoneOption.newBuilder()
      private Builder() {

      }

      /**
       * Attaches this Builder to a parent, which receives change notices through the onChanged
       * calls made by the setters and merges.
       */
      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      /**
       * Resets every field to its default and clears all presence bits, so a buildPartial right
       * after this leaves the new message holding only constructor defaults.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        adZoneId_ = "";
        unionAdZoneId_ = "";
        profitMargin_ = 0;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_dm_sdk_UnionZoneOption_descriptor;
      }

      @Override
      public UnionZoneOption getDefaultInstanceForType() {
        return UnionZoneOption.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws and returns the same
       * thing as buildPartial.
       */
      @Override
      public UnionZoneOption build() {
        UnionZoneOption result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public UnionZoneOption buildPartial() {
        // Creates the new message first and then copies state into it. The builder keeps its own
        // fields and can go on being edited and built again.
        UnionZoneOption result = new UnionZoneOption(this);
        // When no presence bit is set there is nothing to copy, so the call is skipped and the
        // result keeps the constructor defaults.
        if (bitField0_ != 0) { buildPartial0(result); }
        // Lets the superclass note that the current state has been built, before the result is
        // handed back.
        onBuilt();
        return result;
      }

      /**
       * Copies only fields whose presence bit is set: 0x1 for adZoneId_, 0x2 for unionAdZoneId_,
       * 0x4 for profitMargin_. For example, after setProfitMargin(7) alone, bitField0_ is 0x4, so
       * only profitMargin_ = 7 is copied and both strings stay "".
       */
      private void buildPartial0(UnionZoneOption result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.adZoneId_ = adZoneId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.unionAdZoneId_ = unionAdZoneId_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.profitMargin_ = profitMargin_;
        }
      }

      /**
       * A message of the same type uses the typed field-wise merge below. Any other Message goes
       * to the superclass's reflective merge, which requires the other message to have this type's
       * descriptor.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof UnionZoneOption) {
          return mergeFrom((UnionZoneOption)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(UnionZoneOption other) {
        // Merging the default instance cannot change anything, so it returns at once and skips
        // even the unknown-field merge and the change notice.
        if (other == UnionZoneOption.getDefaultInstance()) return this;
        // Proto3 merge rule: a non-empty string in other replaces ours, an empty one leaves ours
        // untouched, so a merge can never clear a field. The raw stored form, String or
        // ByteString, is taken over without conversion.
        if (!other.getAdZoneId().isEmpty()) {
          adZoneId_ = other.adZoneId_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getUnionAdZoneId().isEmpty()) {
          unionAdZoneId_ = other.unionAdZoneId_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        // The same rule for the int: 0 in other never overwrites. With ours 5 and other 0 the
        // value stays 5; with other 9 it becomes 9. The setter also sets presence bit 0x4.
        if (other.getProfitMargin() != 0) {
          setProfitMargin(other.getProfitMargin());
        }
        // Unknown fields from other are added to ours rather than replacing them.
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
        // The registry argument is required even though these messages have no extensions; a null
        // registry fails here before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, or at the end of an enclosing
            // length-limited nested message, which ends the loop. When a field appears more than
            // once, the last value read wins.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2. Field 1 arriving with another wire type gets a
              // different tag and ends up among the unknown fields instead of being parsed here.
              case 10: {
                // Throws InvalidProtocolBufferException for bytes that are not valid UTF-8, so
                // this field only ever receives a decoded String from the wire.
                adZoneId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                unionAdZoneId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Tag 24 is field 3 as a varint. readInt32 keeps the low 32 bits of the varint, so a
              // 10-byte sign-extended negative reads back as the original negative int.
              case 24: {
                profitMargin_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 24
              // Tags this type does not know are stored in the unknown field set and written back
              // out later. A false return means an end-group tag closed the current group, which
              // ends parsing.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the parse exception only wraps a failure of the underlying stream, that IOException
          // is rethrown as is; otherwise the parse error itself propagates.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder is still told about the fields read
          // before the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits for this builder's three fields, mapped as described for buildPartial0.
       * Setters set them, clear methods and clear() reset them, and only fields with set bits are
       * copied on build.
       */
      public int bitField0_;

      /**
       * Builder-side storage: a String or a UTF-8 ByteString, starting as the empty string.
       */
      public Object adZoneId_ = "";
      /**
       * <pre>
       * 广告位ID
       * </pre>
       *
       * <code>string ad_zone_id = 1;</code>
       * @return The adZoneId.
       */
      public String getAdZoneId() {
        // Tests for the non-String case first, but has the same effect as the message getter:
        // bytes are decoded once and the String is cached.
        Object ref = adZoneId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          adZoneId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 广告位ID
       * </pre>
       *
       * <code>string ad_zone_id = 1;</code>
       * @return The bytes for adZoneId.
       */
      public ByteString
          getAdZoneIdBytes() {
        // Encodes a stored String once and caches the bytes, like the message-side getter.
        Object ref = adZoneId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          adZoneId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 广告位ID
       * </pre>
       *
       * <code>string ad_zone_id = 1;</code>
       * @param value The adZoneId to set.
       * @return This builder for chaining.
       */
      public Builder setAdZoneId(
          String value) {
        // Null is rejected because this field has no way to record absence; use clearAdZoneId to
        // go back to the default.
        if (value == null) { throw new NullPointerException(); }
        adZoneId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 广告位ID
       * </pre>
       *
       * <code>string ad_zone_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdZoneId() {
        // Restores the default instance's value, "", and drops presence bit 0x1, so buildPartial
        // leaves the message's own default in place instead of copying.
        adZoneId_ = getDefaultInstance().getAdZoneId();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 广告位ID
       * </pre>
       *
       * <code>string ad_zone_id = 1;</code>
       * @param value The bytes for adZoneId to set.
       * @return This builder for chaining.
       */
      public Builder setAdZoneIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Throws IllegalArgumentException unless the bytes are valid UTF-8, so a ByteString stored
        // here always decodes without error in getAdZoneId.
        checkByteStringIsUtf8(value);
        adZoneId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public Object unionAdZoneId_ = "";
      /**
       * <pre>
       * 联盟媒体广告位ID
       * </pre>
       *
       * <code>string union_ad_zone_id = 2;</code>
       * @return The unionAdZoneId.
       */
      public String getUnionAdZoneId() {
        Object ref = unionAdZoneId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          unionAdZoneId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 联盟媒体广告位ID
       * </pre>
       *
       * <code>string union_ad_zone_id = 2;</code>
       * @return The bytes for unionAdZoneId.
       */
      public ByteString
          getUnionAdZoneIdBytes() {
        Object ref = unionAdZoneId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          unionAdZoneId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 联盟媒体广告位ID
       * </pre>
       *
       * <code>string union_ad_zone_id = 2;</code>
       * @param value The unionAdZoneId to set.
       * @return This builder for chaining.
       */
      public Builder setUnionAdZoneId(
          String value) {
        // Same null rule and presence bit handling as setAdZoneId, using bit 0x2.
        if (value == null) { throw new NullPointerException(); }
        unionAdZoneId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 联盟媒体广告位ID
       * </pre>
       *
       * <code>string union_ad_zone_id = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUnionAdZoneId() {
        // Resets to "" and clears bit 0x2, in the same way as clearAdZoneId.
        unionAdZoneId_ = getDefaultInstance().getUnionAdZoneId();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 联盟媒体广告位ID
       * </pre>
       *
       * <code>string union_ad_zone_id = 2;</code>
       * @param value The bytes for unionAdZoneId to set.
       * @return This builder for chaining.
       */
      public Builder setUnionAdZoneIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The same UTF-8 check as setAdZoneIdBytes, for field 2.
        checkByteStringIsUtf8(value);
        unionAdZoneId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Starts at 0 by Java's default field initialization, which equals the proto3 default.
       */
      public int profitMargin_ ;
      /**
       * <code>int32 profit_margin = 3;</code>
       * @return The profitMargin.
       */
      @Override
      public int getProfitMargin() {
        return profitMargin_;
      }
      /**
       * <code>int32 profit_margin = 3;</code>
       * @param value The profitMargin to set.
       * @return This builder for chaining.
       */
      public Builder setProfitMargin(int value) {

        // Any int is accepted, including 0 and negatives. Setting 0 still sets bit 0x4, but the
        // built message omits the value on the wire because it equals the default.
        profitMargin_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>int32 profit_margin = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearProfitMargin() {
        // Clears the presence bit and restores 0, so the next build keeps the message default.
        bitField0_ = (bitField0_ & ~0x00000004);
        profitMargin_ = 0;
        onChanged();
        return this;
      }
    }

    /**
     * Shared all-default instance. newBuilder, toBuilder and both mergeFrom shortcuts compare
     * against it by identity (==), not by equals.
     */
    public static final UnionZoneOption DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UnionZoneOption();
    }

    public static UnionZoneOption getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a fresh Builder. On any failure the thrown exception carries whatever was
     * parsed up to that point through setUnfinishedMessage, so callers can still look at the
     * partial data.
     */
    public static final Parser<UnionZoneOption>
        PARSER = new AbstractParser<UnionZoneOption>() {
      @Override
      public UnionZoneOption parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial message is built from the builder state as it stood at the failure.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Turned into the same checked exception type as the other failures, with the partial
          // message attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain I/O failures are wrapped, so InvalidProtocolBufferException is the only checked
          // exception this method throws.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check; since isInitialized is always true for this
        // type, the result is the same as build would give.
        return builder.buildPartial();
      }
    };

    public static Parser<UnionZoneOption> parser() {
      return PARSER;
    }

    @Override
    public Parser<UnionZoneOption> getParserForType() {
      return PARSER;
    }

    @Override
    public UnionZoneOption getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by UnionDspOption and its Builder, including indexed and list access to
   * the nested UnionZoneOption entries.
   */
  public interface UnionDspOptionOrBuilder extends
      MessageOrBuilder {

    int getUnionDspId();

    String getUnionAppid();
    ByteString
        getUnionAppidBytes();

    /**
     * The list accessors expose the repeated field. On a builder they may be backed by a plain
     * list or by a field builder, depending on which one currently holds the data.
     */
    List<UnionZoneOption> 
        getUnionZoneOptionList();
    UnionZoneOption getUnionZoneOption(int index);
    int getUnionZoneOptionCount();
    List<? extends UnionZoneOptionOrBuilder> 
        getUnionZoneOptionOrBuilderList();
    UnionZoneOptionOrBuilder getUnionZoneOptionOrBuilder(
        int index);

    /**
     * A proto3 int32, so 0 also stands for not set.
     */
    int getImpRatio();

    String getExpandChannelId();
    ByteString
        getExpandChannelIdBytes();
  }

  /**
   * <pre>
   * 联盟DSP配置选项
   * </pre>
   *
   * Protobuf type {@code dm_sdk.UnionDspOption}
   */
  public static final class UnionDspOption extends GeneratedMessage implements
      UnionDspOptionOrBuilder {
    public static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 27, 1,
        "",
        UnionDspOption.class.getName());
    }
    /**
     * Used only by Builder.buildPartial; field values are filled in afterwards by
     * buildPartialRepeatedFields and buildPartial0.
     */
    private UnionDspOption(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * The repeated field starts as the shared Collections.emptyList(), which cannot be changed;
     * builders copy it into their own list before changing anything.
     */
    public UnionDspOption() {
      unionAppid_ = "";
      unionZoneOption_ = Collections.emptyList();
      expandChannelId_ = "";
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_dm_sdk_UnionDspOption_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_dm_sdk_UnionDspOption_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UnionDspOption.class, Builder.class);
    }

    /**
     * Field number 1 is a varint: tag (1 << 3) | 0 = 8.
     */
    public static final int UNION_DSP_ID_FIELD_NUMBER = 1;
    public int unionDspId_ = 0;
    /**
     * <pre>
     * 联盟平台ID
     * </pre>
     *
     * <code>int32 union_dsp_id = 1;</code>
     * @return The unionDspId.
     */
    @Override
    public int getUnionDspId() {
      return unionDspId_;
    }

    /**
     * Field number 2 is length-delimited: tag 18. It uses the same String-or-ByteString caching as
     * the string fields of UnionZoneOption.
     */
    public static final int UNION_APPID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    public volatile Object unionAppid_ = "";
    /**
     * <pre>
     * 联盟平台分配的应用ID
     * </pre>
     *
     * <code>string union_appid = 2;</code>
     * @return The unionAppid.
     */
    @Override
    public String getUnionAppid() {
      Object ref = unionAppid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        unionAppid_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 联盟平台分配的应用ID
     * </pre>
     *
     * <code>string union_appid = 2;</code>
     * @return The bytes for unionAppid.
     */
    @Override
    public ByteString
        getUnionAppidBytes() {
      Object ref = unionAppid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        unionAppid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field number 3 holds nested messages, each one written as its own length-delimited entry
     * with tag (3 << 3) | 2 = 26.
     */
    public static final int UNION_ZONE_OPTION_FIELD_NUMBER = 3;
    /**
     * In a built message this list comes from the builder: the shared empty list, a wrapped copy
     * made read-only by buildPartialRepeatedFields, the list built by the field builder, or a list
     * shared from another message during a merge.
     */
    @SuppressWarnings("serial")
    public List<UnionZoneOption> unionZoneOption_;
    /**
     * <pre>
     * 联盟广告位选项
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
     */
    @Override
    public List<UnionZoneOption> getUnionZoneOptionList() {
      // Returns the stored list itself, not a copy.
      return unionZoneOption_;
    }
    /**
     * <pre>
     * 联盟广告位选项
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
     */
    @Override
    public List<? extends UnionZoneOptionOrBuilder> 
        getUnionZoneOptionOrBuilderList() {
      // The same list, typed as OrBuilder views; each built message serves as its own OrBuilder.
      return unionZoneOption_;
    }
    /**
     * <pre>
     * 联盟广告位选项
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
     */
    @Override
    public int getUnionZoneOptionCount() {
      // 0 for a message that never received any zone options.
      return unionZoneOption_.size();
    }
    /**
     * <pre>
     * 联盟广告位选项
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
     */
    @Override
    public UnionZoneOption getUnionZoneOption(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
      return unionZoneOption_.get(index);
    }
    /**
     * <pre>
     * 联盟广告位选项
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
     */
    @Override
    public UnionZoneOptionOrBuilder getUnionZoneOptionOrBuilder(
        int index) {
      return unionZoneOption_.get(index);
    }

    /**
     * Field number 4 is a varint: tag 32.
     */
    public static final int IMP_RATIO_FIELD_NUMBER = 4;
    public int impRatio_ = 0;
    /**
     * <pre>
     * 权重
     * </pre>
     *
     * <code>int32 imp_ratio = 4;</code>
     * @return The impRatio.
     */
    @Override
    public int getImpRatio() {
      return impRatio_;
    }

    /**
     * Field number 5 is length-delimited: tag 42.
     */
    public static final int EXPAND_CHANNEL_ID_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    public volatile Object expandChannelId_ = "";
    /**
     * <pre>
     * 扩展字段，渠道号
     * </pre>
     *
     * <code>string expand_channel_id = 5;</code>
     * @return The expandChannelId.
     */
    @Override
    public String getExpandChannelId() {
      Object ref = expandChannelId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        expandChannelId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 扩展字段，渠道号
     * </pre>
     *
     * <code>string expand_channel_id = 5;</code>
     * @return The bytes for expandChannelId.
     */
    @Override
    public ByteString
        getExpandChannelIdBytes() {
      Object ref = expandChannelId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        expandChannelId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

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
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field-number order, each scalar only when it is not the
      // default.
      if (unionDspId_ != 0) {
        output.writeInt32(1, unionDspId_);
      }
      if (!isStringEmpty(unionAppid_)) {
        GeneratedMessage.writeString(output, 2, unionAppid_);
      }
      // Each nested option is written even when it is the all-default message, as a tag and a zero
      // length, because repeated entries keep their count and order on the wire.
      for (int i = 0; i < unionZoneOption_.size(); i++) {
        output.writeMessage(3, unionZoneOption_.get(i));
      }
      if (impRatio_ != 0) {
        output.writeInt32(4, impRatio_);
      }
      if (!isStringEmpty(expandChannelId_)) {
        GeneratedMessage.writeString(output, 5, expandChannelId_);
      }
      // Unknown fields go last, as in UnionZoneOption.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (unionDspId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(1, unionDspId_);
      }
      if (!isStringEmpty(unionAppid_)) {
        size += GeneratedMessage.computeStringSize(2, unionAppid_);
      }
      // computeMessageSize adds the tag, the length prefix and the nested message's own
      // getSerializedSize. For example, an option whose body is 12 bytes costs 1 + 1 + 12 = 14.
      for (int i = 0; i < unionZoneOption_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, unionZoneOption_.get(i));
      }
      if (impRatio_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(4, impRatio_);
      }
      if (!isStringEmpty(expandChannelId_)) {
        size += GeneratedMessage.computeStringSize(5, expandChannelId_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof UnionDspOption)) {
        return super.equals(obj);
      }
      UnionDspOption other = (UnionDspOption) obj;

      if (getUnionDspId()
          != other.getUnionDspId()) return false;
      if (!getUnionAppid()
          .equals(other.getUnionAppid())) return false;
      // Lists are compared element by element in order, so the same options in a different order
      // make the messages unequal.
      if (!getUnionZoneOptionList()
          .equals(other.getUnionZoneOptionList())) return false;
      if (getImpRatio()
          != other.getImpRatio()) return false;
      if (!getExpandChannelId()
          .equals(other.getExpandChannelId())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + UNION_DSP_ID_FIELD_NUMBER;
      hash = (53 * hash) + getUnionDspId();
      hash = (37 * hash) + UNION_APPID_FIELD_NUMBER;
      hash = (53 * hash) + getUnionAppid().hashCode();
      // The list term is skipped when the list is empty. Equal messages still hash equally, since
      // both then have empty lists.
      if (getUnionZoneOptionCount() > 0) {
        hash = (37 * hash) + UNION_ZONE_OPTION_FIELD_NUMBER;
        hash = (53 * hash) + getUnionZoneOptionList().hashCode();
      }
      hash = (37 * hash) + IMP_RATIO_FIELD_NUMBER;
      hash = (53 * hash) + getImpRatio();
      hash = (37 * hash) + EXPAND_CHANNEL_ID_FIELD_NUMBER;
      hash = (53 * hash) + getExpandChannelId().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static UnionDspOption parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionDspOption parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionDspOption parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionDspOption parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionDspOption parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionDspOption parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionDspOption parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static UnionDspOption parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static UnionDspOption parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static UnionDspOption parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static UnionDspOption parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static UnionDspOption parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UnionDspOption prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance gives a bare Builder; any other message is merged into a new one,
      // which shares its zone option list until the first change to the builder's list.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 联盟DSP配置选项
     * </pre>
     *
     * Protobuf type {@code dm_sdk.UnionDspOption}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        UnionDspOptionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_dm_sdk_UnionDspOption_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_dm_sdk_UnionDspOption_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UnionDspOption.class, Builder.class);
      }

      // Construct using UnionConfig.UnionDspOption.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      /**
       * Resets every field. The list is reset according to which storage owns it: the plain list
       * becomes the empty list, while an existing field builder is emptied and the plain reference
       * set to null, because the field builder owns the entries from then on.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        unionDspId_ = 0;
        unionAppid_ = "";
        // A null field builder means the plain list holds the data.
        if (unionZoneOptionBuilder_ == null) {
          unionZoneOption_ = Collections.emptyList();
        } else {
          unionZoneOption_ = null;
          unionZoneOptionBuilder_.clear();
        }
        // Clears the list mutability bit so the next change copies into a fresh ArrayList.
        bitField0_ = (bitField0_ & ~0x00000004);
        impRatio_ = 0;
        expandChannelId_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_dm_sdk_UnionDspOption_descriptor;
      }

      @Override
      public UnionDspOption getDefaultInstanceForType() {
        return UnionDspOption.getDefaultInstance();
      }

      @Override
      public UnionDspOption build() {
        UnionDspOption result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public UnionDspOption buildPartial() {
        UnionDspOption result = new UnionDspOption(this);
        // The repeated field is handled first because it uses bit 0x4 for list mutability rather
        // than presence, and clears that bit once the list has been handed to the message.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Without a field builder: if this builder owns a mutable ArrayList (bit 0x4), it is wrapped
       * as unmodifiable and the bit cleared, so a later builder change makes a copy instead of
       * changing the built message's list. With a field builder, the message receives the list
       * that its build returns.
       */
      private void buildPartialRepeatedFields(UnionDspOption result) {
        if (unionZoneOptionBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            // After this the builder and the message share the same read-only list;
            // ensureUnionZoneOptionIsMutable will copy it before any change.
            unionZoneOption_ = Collections.unmodifiableList(unionZoneOption_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.unionZoneOption_ = unionZoneOption_;
        } else {
          result.unionZoneOption_ = unionZoneOptionBuilder_.build();
        }
      }

      /**
       * Bits copied here: 0x1 unionDspId_, 0x2 unionAppid_, 0x8 impRatio_, 0x10 expandChannelId_.
       * Bit 0x4 is left out because it belongs to the repeated list.
       */
      private void buildPartial0(UnionDspOption result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.unionDspId_ = unionDspId_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.unionAppid_ = unionAppid_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.impRatio_ = impRatio_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.expandChannelId_ = expandChannelId_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof UnionDspOption) {
          return mergeFrom((UnionDspOption)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(UnionDspOption other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == UnionDspOption.getDefaultInstance()) return this;
        if (other.getUnionDspId() != 0) {
          setUnionDspId(other.getUnionDspId());
        }
        if (!other.getUnionAppid().isEmpty()) {
          unionAppid_ = other.unionAppid_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        // Plain list mode: if ours is empty, take other's list by reference and clear the
        // mutability bit, so nothing is copied until the next change; otherwise make ours mutable
        // and append all of other's entries. Ours [A] plus other [B, C] gives [A, B, C].
        if (unionZoneOptionBuilder_ == null) {
          if (!other.unionZoneOption_.isEmpty()) {
            if (unionZoneOption_.isEmpty()) {
              unionZoneOption_ = other.unionZoneOption_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              // Copies the shared list into a private ArrayList before appending, so the other
              // message's list is not changed.
              ensureUnionZoneOptionIsMutable();
              unionZoneOption_.addAll(other.unionZoneOption_);
            }
            onChanged();
          }
        } else {
          // Field builder mode with other non-empty: if the field builder holds nothing it is
          // dropped and other's list is shared directly; otherwise other's messages are appended
          // to it.
          if (!other.unionZoneOption_.isEmpty()) {
            if (unionZoneOptionBuilder_.isEmpty()) {
              // Detaches the empty field builder from this builder before the reference is
              // dropped.
              unionZoneOptionBuilder_.dispose();
              unionZoneOptionBuilder_ = null;
              unionZoneOption_ = other.unionZoneOption_;
              bitField0_ = (bitField0_ & ~0x00000004);
              // A new field builder is created only when the library-wide alwaysUseFieldBuilders
              // flag is set; otherwise the builder stays in plain list mode.
              unionZoneOptionBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getUnionZoneOptionFieldBuilder() : null;
            } else {
              unionZoneOptionBuilder_.addAllMessages(other.unionZoneOption_);
            }
          }
        }
        // Zero ints and empty strings in other never overwrite ours; non-default ones do and set
        // their presence bits.
        if (other.getImpRatio() != 0) {
          setImpRatio(other.getImpRatio());
        }
        if (!other.getExpandChannelId().isEmpty()) {
          expandChannelId_ = other.expandChannelId_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        // Unknown fields are added rather than replaced, then a single change notice is sent.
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
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Tags handled below: 8 and 32 are varint fields 1 and 4; 18 and 42 are string fields
            // 2 and 5; 26 is the repeated nested field 3. Anything else is kept as unknown.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                unionDspId_ = input.readInt32();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 18: {
                unionAppid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Tag 26: the nested message is parsed by UnionZoneOption's own parser within its
              // length limit, then appended to whichever storage holds the list right now.
              case 26: {
                UnionZoneOption m =
                    input.readMessage(
                        UnionZoneOption.parser(),
                        extensionRegistry);
                // In plain list mode the shared list is first copied into an ArrayList if this
                // builder does not yet own it.
                if (unionZoneOptionBuilder_ == null) {
                  ensureUnionZoneOptionIsMutable();
                  unionZoneOption_.add(m);
                } else {
                  unionZoneOptionBuilder_.addMessage(m);
                }
                break;
              } // case 26
              // Tag 32 = (4 << 3) | 0, the varint for field 4; it sets presence bit 0x8, not 0x4,
              // which belongs to the list.
              case 32: {
                impRatio_ = input.readInt32();
                bitField0_ |= 0x00000008;
                break;
              } // case 32
              // Tag 42 = (5 << 3) | 2; the string must be valid UTF-8 and sets bit 0x10.
              case 42: {
                expandChannelId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bits: 0x1 unionDspId_, 0x2 unionAppid_, 0x4 unionZoneOption_ is a private mutable list,
       * 0x8 impRatio_, 0x10 expandChannelId_.
       */
      public int bitField0_;

      /**
       * Starts at 0, the proto3 default.
       */
      public int unionDspId_ ;
      /**
       * <pre>
       * 联盟平台ID
       * </pre>
       *
       * <code>int32 union_dsp_id = 1;</code>
       * @return The unionDspId.
       */
      @Override
      public int getUnionDspId() {
        return unionDspId_;
      }
      /**
       * <pre>
       * 联盟平台ID
       * </pre>
       *
       * <code>int32 union_dsp_id = 1;</code>
       * @param value The unionDspId to set.
       * @return This builder for chaining.
       */
      public Builder setUnionDspId(int value) {

        // Any int is accepted; 0 sets the bit but is still omitted on the wire.
        unionDspId_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 联盟平台ID
       * </pre>
       *
       * <code>int32 union_dsp_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUnionDspId() {
        // Clears the bit and restores 0, so building keeps the message default.
        bitField0_ = (bitField0_ & ~0x00000001);
        unionDspId_ = 0;
        onChanged();
        return this;
      }

      public Object unionAppid_ = "";
      /**
       * <pre>
       * 联盟平台分配的应用ID
       * </pre>
       *
       * <code>string union_appid = 2;</code>
       * @return The unionAppid.
       */
      public String getUnionAppid() {
        Object ref = unionAppid_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          unionAppid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 联盟平台分配的应用ID
       * </pre>
       *
       * <code>string union_appid = 2;</code>
       * @return The bytes for unionAppid.
       */
      public ByteString
          getUnionAppidBytes() {
        Object ref = unionAppid_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          unionAppid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 联盟平台分配的应用ID
       * </pre>
       *
       * <code>string union_appid = 2;</code>
       * @param value The unionAppid to set.
       * @return This builder for chaining.
       */
      public Builder setUnionAppid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        unionAppid_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 联盟平台分配的应用ID
       * </pre>
       *
       * <code>string union_appid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUnionAppid() {
        unionAppid_ = getDefaultInstance().getUnionAppid();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 联盟平台分配的应用ID
       * </pre>
       *
       * <code>string union_appid = 2;</code>
       * @param value The bytes for unionAppid to set.
       * @return This builder for chaining.
       */
      public Builder setUnionAppidBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Throws IllegalArgumentException for bytes that are not valid UTF-8, so stored bytes
        // always decode.
        checkByteStringIsUtf8(value);
        unionAppid_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list. Bit 0x4 of bitField0_ records whether this reference is a
       * private ArrayList that this builder may change in place.
       */
      public List<UnionZoneOption> unionZoneOption_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first change after the list was shared or built copies it into a new
       * ArrayList and sets the bit, and later changes reuse that copy. Skipping this before a
       * change would either fail on a read-only list or change a list another message also holds.
       */
      private void ensureUnionZoneOptionIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          unionZoneOption_ = new ArrayList<UnionZoneOption>(unionZoneOption_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Null until a nested builder is requested. Once created it owns the entries and
       * unionZoneOption_ is null, so every list method checks this field first to pick the storage
       * in use.
       */
      public 
        RepeatedFieldBuilder<
          UnionZoneOption, UnionZoneOption.Builder, UnionZoneOptionOrBuilder> unionZoneOptionBuilder_;

      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public List<UnionZoneOption> getUnionZoneOptionList() {
        if (unionZoneOptionBuilder_ == null) {
          // In plain list mode callers get a read-only view, so entries can only change through
          // the builder methods that keep bit 0x4 and change notices correct.
          return Collections.unmodifiableList(unionZoneOption_);
        } else {
          return unionZoneOptionBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public int getUnionZoneOptionCount() {
        if (unionZoneOptionBuilder_ == null) {
          return unionZoneOption_.size();
        } else {
          // In field builder mode the count comes from the field builder, because the plain list
          // reference is null.
          return unionZoneOptionBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public UnionZoneOption getUnionZoneOption(int index) {
        if (unionZoneOptionBuilder_ == null) {
          return unionZoneOption_.get(index);
        } else {
          return unionZoneOptionBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder setUnionZoneOption(
          int index, UnionZoneOption value) {
        // Null is rejected explicitly in plain list mode; in field builder mode the value goes
        // straight to setMessage.
        if (unionZoneOptionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUnionZoneOptionIsMutable();
          // Throws IndexOutOfBoundsException for an index outside 0 to size - 1; set never grows
          // the list.
          unionZoneOption_.set(index, value);
          onChanged();
        } else {
          unionZoneOptionBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder setUnionZoneOption(
          int index, UnionZoneOption.Builder builderForValue) {
        // builderForValue.build() takes a snapshot, so later edits to that sub-builder do not
        // reach the entry stored here.
        if (unionZoneOptionBuilder_ == null) {
          ensureUnionZoneOptionIsMutable();
          unionZoneOption_.set(index, builderForValue.build());
          onChanged();
        } else {
          unionZoneOptionBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder addUnionZoneOption(UnionZoneOption value) {
        if (unionZoneOptionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUnionZoneOptionIsMutable();
          unionZoneOption_.add(value);
          onChanged();
        } else {
          unionZoneOptionBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder addUnionZoneOption(
          int index, UnionZoneOption value) {
        if (unionZoneOptionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUnionZoneOptionIsMutable();
          // An index equal to the current size appends; a larger one throws
          // IndexOutOfBoundsException.
          unionZoneOption_.add(index, value);
          onChanged();
        } else {
          unionZoneOptionBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder addUnionZoneOption(
          UnionZoneOption.Builder builderForValue) {
        if (unionZoneOptionBuilder_ == null) {
          ensureUnionZoneOptionIsMutable();
          unionZoneOption_.add(builderForValue.build());
          onChanged();
        } else {
          unionZoneOptionBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder addUnionZoneOption(
          int index, UnionZoneOption.Builder builderForValue) {
        if (unionZoneOptionBuilder_ == null) {
          ensureUnionZoneOptionIsMutable();
          unionZoneOption_.add(index, builderForValue.build());
          onChanged();
        } else {
          unionZoneOptionBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder addAllUnionZoneOption(
          Iterable<? extends UnionZoneOption> values) {
        // Appends every element of values in order after making the list mutable; the library
        // helper rejects null elements.
        if (unionZoneOptionBuilder_ == null) {
          ensureUnionZoneOptionIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, unionZoneOption_);
          onChanged();
        } else {
          unionZoneOptionBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder clearUnionZoneOption() {
        // Plain list mode goes back to the shared empty list and clears bit 0x4; field builder
        // mode empties the field builder, which stays in charge.
        if (unionZoneOptionBuilder_ == null) {
          unionZoneOption_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          unionZoneOptionBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public Builder removeUnionZoneOption(int index) {
        // Later entries move down by one; an index out of range throws.
        if (unionZoneOptionBuilder_ == null) {
          ensureUnionZoneOptionIsMutable();
          unionZoneOption_.remove(index);
          onChanged();
        } else {
          unionZoneOptionBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public UnionZoneOption.Builder getUnionZoneOptionBuilder(
          int index) {
        // Forces a switch to field builder mode; the plain list stays unused until a merge into an
        // empty field builder drops it.
        return getUnionZoneOptionFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public UnionZoneOptionOrBuilder getUnionZoneOptionOrBuilder(
          int index) {
        if (unionZoneOptionBuilder_ == null) {
          // Reads from whichever storage is active; in plain list mode the stored message serves
          // as its own OrBuilder.
          return unionZoneOption_.get(index);  } else {
          return unionZoneOptionBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public List<? extends UnionZoneOptionOrBuilder> 
           getUnionZoneOptionOrBuilderList() {
        if (unionZoneOptionBuilder_ != null) {
          return unionZoneOptionBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(unionZoneOption_);
        }
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public UnionZoneOption.Builder addUnionZoneOptionBuilder() {
        // Appends a new empty nested builder and returns it. Its later edits show up in this
        // builder's list because the field builder links the two.
        return getUnionZoneOptionFieldBuilder().addBuilder(
            UnionZoneOption.getDefaultInstance());
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public UnionZoneOption.Builder addUnionZoneOptionBuilder(
          int index) {
        return getUnionZoneOptionFieldBuilder().addBuilder(
            index, UnionZoneOption.getDefaultInstance());
      }
      /**
       * <pre>
       * 联盟广告位选项
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionZoneOption union_zone_option = 3;</code>
       */
      public List<UnionZoneOption.Builder> 
           getUnionZoneOptionBuilderList() {
        // Gives live nested builders for every entry, which switches to field builder mode first.
        return getUnionZoneOptionFieldBuilder().getBuilderList();
      }
      private 
        RepeatedFieldBuilder<
          UnionZoneOption, UnionZoneOption.Builder, UnionZoneOptionOrBuilder> 
          getUnionZoneOptionFieldBuilder() {
        // Switch to field builder mode: the current list and its mutability flag go to a new
        // RepeatedFieldBuilder, together with the parent link and whether this builder is clean.
        if (unionZoneOptionBuilder_ == null) {
          unionZoneOptionBuilder_ = new RepeatedFieldBuilder<
              UnionZoneOption, UnionZoneOption.Builder, UnionZoneOptionOrBuilder>(
                  unionZoneOption_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          // The plain list reference is dropped so the two storages are never both in use.
          unionZoneOption_ = null;
        }
        return unionZoneOptionBuilder_;
      }

      public int impRatio_ ;
      /**
       * <pre>
       * 权重
       * </pre>
       *
       * <code>int32 imp_ratio = 4;</code>
       * @return The impRatio.
       */
      @Override
      public int getImpRatio() {
        return impRatio_;
      }
      /**
       * <pre>
       * 权重
       * </pre>
       *
       * <code>int32 imp_ratio = 4;</code>
       * @param value The impRatio to set.
       * @return This builder for chaining.
       */
      public Builder setImpRatio(int value) {

        // Sets bit 0x8; a value of 0 is still omitted on the wire.
        impRatio_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 权重
       * </pre>
       *
       * <code>int32 imp_ratio = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearImpRatio() {
        // Clears bit 0x8 and restores 0.
        bitField0_ = (bitField0_ & ~0x00000008);
        impRatio_ = 0;
        onChanged();
        return this;
      }

      public Object expandChannelId_ = "";
      /**
       * <pre>
       * 扩展字段，渠道号
       * </pre>
       *
       * <code>string expand_channel_id = 5;</code>
       * @return The expandChannelId.
       */
      public String getExpandChannelId() {
        Object ref = expandChannelId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          expandChannelId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 扩展字段，渠道号
       * </pre>
       *
       * <code>string expand_channel_id = 5;</code>
       * @return The bytes for expandChannelId.
       */
      public ByteString
          getExpandChannelIdBytes() {
        Object ref = expandChannelId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          expandChannelId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 扩展字段，渠道号
       * </pre>
       *
       * <code>string expand_channel_id = 5;</code>
       * @param value The expandChannelId to set.
       * @return This builder for chaining.
       */
      public Builder setExpandChannelId(
          String value) {
        // Null is rejected; the String is stored as is and bit 0x10 set.
        if (value == null) { throw new NullPointerException(); }
        expandChannelId_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 扩展字段，渠道号
       * </pre>
       *
       * <code>string expand_channel_id = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearExpandChannelId() {
        // Restores "" and clears bit 0x10.
        expandChannelId_ = getDefaultInstance().getExpandChannelId();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 扩展字段，渠道号
       * </pre>
       *
       * <code>string expand_channel_id = 5;</code>
       * @param value The bytes for expandChannelId to set.
       * @return This builder for chaining.
       */
      public Builder setExpandChannelIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // UTF-8 check as for the other byte setters.
        checkByteStringIsUtf8(value);
        expandChannelId_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
    }

    /**
     * Shared all-default instance, compared by identity in newBuilder, toBuilder and the typed
     * mergeFrom.
     */
    public static final UnionDspOption DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UnionDspOption();
    }

    public static UnionDspOption getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<UnionDspOption>
        PARSER = new AbstractParser<UnionDspOption>() {
      @Override
      public UnionDspOption parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses into a fresh Builder and attaches the partial message to any exception, like
        // UnionZoneOption's parser.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is enough because isInitialized is always true for this type.
        return builder.buildPartial();
      }
    };

    public static Parser<UnionDspOption> parser() {
      return PARSER;
    }

    @Override
    public Parser<UnionDspOption> getParserForType() {
      return PARSER;
    }

    @Override
    public UnionDspOption getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by UnionConfiguration and its Builder, with indexed and list access to
   * the nested UnionDspOption entries.
   */
  public interface UnionConfigurationOrBuilder extends
      MessageOrBuilder {

    String getVersion();
    ByteString
        getVersionBytes();

    List<UnionDspOption> 
        getUnionDspOptionList();
    UnionDspOption getUnionDspOption(int index);
    int getUnionDspOptionCount();
    List<? extends UnionDspOptionOrBuilder> 
        getUnionDspOptionOrBuilderList();
    UnionDspOptionOrBuilder getUnionDspOptionOrBuilder(
        int index);

    /**
     * The int getters below are proto3 int32 fields, so 0 also means not set.
     */
    int getExchangeId();

    int getApplicationId();

    /**
     * Units for the timeout and cache fields are not fixed by this code; the values are passed
     * through as plain ints.
     */
    int getSplashReqTimeout();

    int getFeedReqTimeout();

    int getBannerReqTimeout();

    int getInteractionReqTimeout();

    int getRewardVideoReqTimeout();

    /**
     * Like the others, a plain int32 that is omitted on the wire when 0.
     */
    int getCacheValidity();
  }

  /**
   * <pre>
   * 联盟总配置
   * </pre>
   *
   * Protobuf type {@code dm_sdk.UnionConfiguration}
   */
  public static final class UnionConfiguration extends GeneratedMessage implements
      UnionConfigurationOrBuilder {
    public static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 27, 1,
        "",
        UnionConfiguration.class.getName());
    }
    private UnionConfiguration(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * The version starts as "" and the DSP option list as the shared empty list.
     */
    public UnionConfiguration() {
      version_ = "";
      unionDspOption_ = Collections.emptyList();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_dm_sdk_UnionConfiguration_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_dm_sdk_UnionConfiguration_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UnionConfiguration.class, Builder.class);
    }

    /**
     * Field number 1, length-delimited: tag 10. It uses the String-or-ByteString caching seen on
     * the other string fields.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    public volatile Object version_ = "";
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string version = 1;</code>
     * @return The version.
     */
    @Override
    public String getVersion() {
      Object ref = version_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        version_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>string version = 1;</code>
     * @return The bytes for version.
     */
    @Override
    public ByteString
        getVersionBytes() {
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
     * Field number 4; this message uses no field 2 or 3. Each entry is written with tag (4 << 3) |
     * 2 = 34.
     */
    public static final int UNION_DSP_OPTION_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    public List<UnionDspOption> unionDspOption_;
    /**
     * <pre>
     * DSP配置选项，允许配置多个
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
     */
    @Override
    public List<UnionDspOption> getUnionDspOptionList() {
      return unionDspOption_;
    }
    /**
     * <pre>
     * DSP配置选项，允许配置多个
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
     */
    @Override
    public List<? extends UnionDspOptionOrBuilder> 
        getUnionDspOptionOrBuilderList() {
      return unionDspOption_;
    }
    /**
     * <pre>
     * DSP配置选项，允许配置多个
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
     */
    @Override
    public int getUnionDspOptionCount() {
      return unionDspOption_.size();
    }
    /**
     * <pre>
     * DSP配置选项，允许配置多个
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
     */
    @Override
    public UnionDspOption getUnionDspOption(int index) {
      return unionDspOption_.get(index);
    }
    /**
     * <pre>
     * DSP配置选项，允许配置多个
     * </pre>
     *
     * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
     */
    @Override
    public UnionDspOptionOrBuilder getUnionDspOptionOrBuilder(
        int index) {
      return unionDspOption_.get(index);
    }

    /**
     * Fields 5 through 12 are all varints, so field n has tag n << 3: exchange_id at 5 gives 40,
     * and cache_validity at 12 gives 96.
     */
    public static final int EXCHANGE_ID_FIELD_NUMBER = 5;
    public int exchangeId_ = 0;
    /**
     * <pre>
     * 联盟ID
     * </pre>
     *
     * <code>int32 exchange_id = 5;</code>
     * @return The exchangeId.
     */
    @Override
    public int getExchangeId() {
      return exchangeId_;
    }

    public static final int APPLICATION_ID_FIELD_NUMBER = 6;
    public int applicationId_ = 0;
    /**
     * <pre>
     * 应用id
     * </pre>
     *
     * <code>int32 application_id = 6;</code>
     * @return The applicationId.
     */
    @Override
    public int getApplicationId() {
      return applicationId_;
    }

    public static final int SPLASH_REQ_TIMEOUT_FIELD_NUMBER = 7;
    /**
     * Stored as a plain int with no range check; any value, including negatives, passes through
     * parse and serialization unchanged.
     */
    public int splashReqTimeout_ = 0;
    /**
     * <pre>
     * 开屏广告请求超时时间
     * </pre>
     *
     * <code>int32 splash_req_timeout = 7;</code>
     * @return The splashReqTimeout.
     */
    @Override
    public int getSplashReqTimeout() {
      return splashReqTimeout_;
    }

    public static final int FEED_REQ_TIMEOUT_FIELD_NUMBER = 8;
    public int feedReqTimeout_ = 0;
    /**
     * <pre>
     * 信息流广告请求超时时间
     * </pre>
     *
     * <code>int32 feed_req_timeout = 8;</code>
     * @return The feedReqTimeout.
     */
    @Override
    public int getFeedReqTimeout() {
      return feedReqTimeout_;
    }

    public static final int BANNER_REQ_TIMEOUT_FIELD_NUMBER = 9;
    public int bannerReqTimeout_ = 0;
    /**
     * <pre>
     * banner广告请求超时时间
     * </pre>
     *
     * <code>int32 banner_req_timeout = 9;</code>
     * @return The bannerReqTimeout.
     */
    @Override
    public int getBannerReqTimeout() {
      return bannerReqTimeout_;
    }

    public static final int INTERACTION_REQ_TIMEOUT_FIELD_NUMBER = 10;
    public int interactionReqTimeout_ = 0;
    /**
     * <pre>
     * 插屏广告请求超时时间
     * </pre>
     *
     * <code>int32 interaction_req_timeout = 10;</code>
     * @return The interactionReqTimeout.
     */
    @Override
    public int getInteractionReqTimeout() {
      return interactionReqTimeout_;
    }

    public static final int REWARD_VIDEO_REQ_TIMEOUT_FIELD_NUMBER = 11;
    public int rewardVideoReqTimeout_ = 0;
    /**
     * <pre>
     * 激励视频广告请求超时时间
     * </pre>
     *
     * <code>int32 reward_video_req_timeout = 11;</code>
     * @return The rewardVideoReqTimeout.
     */
    @Override
    public int getRewardVideoReqTimeout() {
      return rewardVideoReqTimeout_;
    }

    public static final int CACHE_VALIDITY_FIELD_NUMBER = 12;
    public int cacheValidity_ = 0;
    /**
     * <pre>
     * 广告缓存有效时间
     * </pre>
     *
     * <code>int32 cache_validity = 12;</code>
     * @return The cacheValidity.
     */
    @Override
    public int getCacheValidity() {
      return cacheValidity_;
    }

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
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!isStringEmpty(version_)) {
        GeneratedMessage.writeString(output, 1, version_);
      }
      // DSP options are written in list order after the version and before the scalar fields,
      // keeping ascending field-number order.
      for (int i = 0; i < unionDspOption_.size(); i++) {
        output.writeMessage(4, unionDspOption_.get(i));
      }
      // Each scalar from field 5 to field 12 is written only when it is not 0.
      if (exchangeId_ != 0) {
        output.writeInt32(5, exchangeId_);
      }
      if (applicationId_ != 0) {
        output.writeInt32(6, applicationId_);
      }
      if (splashReqTimeout_ != 0) {
        output.writeInt32(7, splashReqTimeout_);
      }
      if (feedReqTimeout_ != 0) {
        output.writeInt32(8, feedReqTimeout_);
      }
      if (bannerReqTimeout_ != 0) {
        output.writeInt32(9, bannerReqTimeout_);
      }
      if (interactionReqTimeout_ != 0) {
        output.writeInt32(10, interactionReqTimeout_);
      }
      if (rewardVideoReqTimeout_ != 0) {
        output.writeInt32(11, rewardVideoReqTimeout_);
      }
      if (cacheValidity_ != 0) {
        output.writeInt32(12, cacheValidity_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!isStringEmpty(version_)) {
        size += GeneratedMessage.computeStringSize(1, version_);
      }
      // Each entry adds its tag, length prefix and nested size. A nested UnionDspOption of 30
      // bytes costs 1 + 1 + 30 = 32.
      for (int i = 0; i < unionDspOption_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, unionDspOption_.get(i));
      }
      if (exchangeId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(5, exchangeId_);
      }
      if (applicationId_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(6, applicationId_);
      }
      if (splashReqTimeout_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, splashReqTimeout_);
      }
      if (feedReqTimeout_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, feedReqTimeout_);
      }
      if (bannerReqTimeout_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(9, bannerReqTimeout_);
      }
      if (interactionReqTimeout_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(10, interactionReqTimeout_);
      }
      if (rewardVideoReqTimeout_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(11, rewardVideoReqTimeout_);
      }
      if (cacheValidity_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(12, cacheValidity_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof UnionConfiguration)) {
        return super.equals(obj);
      }
      UnionConfiguration other = (UnionConfiguration) obj;

      if (!getVersion()
          .equals(other.getVersion())) return false;
      if (!getUnionDspOptionList()
          .equals(other.getUnionDspOptionList())) return false;
      if (getExchangeId()
          != other.getExchangeId()) return false;
      if (getApplicationId()
          != other.getApplicationId()) return false;
      if (getSplashReqTimeout()
          != other.getSplashReqTimeout()) return false;
      if (getFeedReqTimeout()
          != other.getFeedReqTimeout()) return false;
      if (getBannerReqTimeout()
          != other.getBannerReqTimeout()) return false;
      if (getInteractionReqTimeout()
          != other.getInteractionReqTimeout()) return false;
      if (getRewardVideoReqTimeout()
          != other.getRewardVideoReqTimeout()) return false;
      if (getCacheValidity()
          != other.getCacheValidity()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getVersion().hashCode();
      // The list term is mixed in only when the list is non-empty, which keeps hashCode consistent
      // with equals.
      if (getUnionDspOptionCount() > 0) {
        hash = (37 * hash) + UNION_DSP_OPTION_FIELD_NUMBER;
        hash = (53 * hash) + getUnionDspOptionList().hashCode();
      }
      hash = (37 * hash) + EXCHANGE_ID_FIELD_NUMBER;
      // The int values are added to the hash directly, with no hashCode call.
      hash = (53 * hash) + getExchangeId();
      hash = (37 * hash) + APPLICATION_ID_FIELD_NUMBER;
      hash = (53 * hash) + getApplicationId();
      hash = (37 * hash) + SPLASH_REQ_TIMEOUT_FIELD_NUMBER;
      hash = (53 * hash) + getSplashReqTimeout();
      hash = (37 * hash) + FEED_REQ_TIMEOUT_FIELD_NUMBER;
      hash = (53 * hash) + getFeedReqTimeout();
      hash = (37 * hash) + BANNER_REQ_TIMEOUT_FIELD_NUMBER;
      hash = (53 * hash) + getBannerReqTimeout();
      hash = (37 * hash) + INTERACTION_REQ_TIMEOUT_FIELD_NUMBER;
      hash = (53 * hash) + getInteractionReqTimeout();
      hash = (37 * hash) + REWARD_VIDEO_REQ_TIMEOUT_FIELD_NUMBER;
      hash = (53 * hash) + getRewardVideoReqTimeout();
      hash = (37 * hash) + CACHE_VALIDITY_FIELD_NUMBER;
      hash = (53 * hash) + getCacheValidity();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static UnionConfiguration parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionConfiguration parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionConfiguration parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionConfiguration parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionConfiguration parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionConfiguration parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionConfiguration parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static UnionConfiguration parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static UnionConfiguration parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static UnionConfiguration parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static UnionConfiguration parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static UnionConfiguration parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UnionConfiguration prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 联盟总配置
     * </pre>
     *
     * Protobuf type {@code dm_sdk.UnionConfiguration}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        UnionConfigurationOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_dm_sdk_UnionConfiguration_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_dm_sdk_UnionConfiguration_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UnionConfiguration.class, Builder.class);
      }

      // Construct using UnionConfig.UnionConfiguration.newBuilder()
      private Builder() {

      }

      private Builder(
          AbstractMessage.BuilderParent parent) {
        super(parent);
      }
      @Override
      public Builder clear() {
        super.clear();
        // Clearing starts from all bits at zero; the list storage is then reset according to
        // whether a field builder exists.
        bitField0_ = 0;
        version_ = "";
        if (unionDspOptionBuilder_ == null) {
          unionDspOption_ = Collections.emptyList();
        } else {
          unionDspOption_ = null;
          unionDspOptionBuilder_.clear();
        }
        // Clears the list mutability bit 0x2.
        bitField0_ = (bitField0_ & ~0x00000002);
        exchangeId_ = 0;
        applicationId_ = 0;
        splashReqTimeout_ = 0;
        feedReqTimeout_ = 0;
        bannerReqTimeout_ = 0;
        interactionReqTimeout_ = 0;
        rewardVideoReqTimeout_ = 0;
        cacheValidity_ = 0;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_dm_sdk_UnionConfiguration_descriptor;
      }

      @Override
      public UnionConfiguration getDefaultInstanceForType() {
        return UnionConfiguration.getDefaultInstance();
      }

      @Override
      public UnionConfiguration build() {
        UnionConfiguration result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public UnionConfiguration buildPartial() {
        UnionConfiguration result = new UnionConfiguration(this);
        // The list is handed over first, since its bit 0x2 is a mutability flag that
        // buildPartialRepeatedFields clears; buildPartial0 then copies the remaining fields whose
        // presence bits are set.
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Without a field builder: a private mutable list (bit 0x2) is wrapped read-only and the bit
       * cleared before the message takes it, so later builder changes copy instead of touching the
       * message's list.
       */
      private void buildPartialRepeatedFields(UnionConfiguration result) {
        if (unionDspOptionBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            unionDspOption_ = Collections.unmodifiableList(unionDspOption_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.unionDspOption_ = unionDspOption_;
        } else {
          result.unionDspOption_ = unionDspOptionBuilder_.build();
        }
      }

      /**
       * Bit mapping: 0x1 version_, 0x4 exchangeId_, 0x8 applicationId_, 0x10 splash, 0x20 feed,
       * 0x40 banner, 0x80 interaction, 0x100 reward video, 0x200 cache validity. With only
       * setFeedReqTimeout and setCacheValidity called, bitField0_ is 0x20 | 0x200 = 0x220, so just
       * those two are copied.
       */
      private void buildPartial0(UnionConfiguration result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.version_ = version_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.exchangeId_ = exchangeId_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.applicationId_ = applicationId_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.splashReqTimeout_ = splashReqTimeout_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.feedReqTimeout_ = feedReqTimeout_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.bannerReqTimeout_ = bannerReqTimeout_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.interactionReqTimeout_ = interactionReqTimeout_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.rewardVideoReqTimeout_ = rewardVideoReqTimeout_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.cacheValidity_ = cacheValidity_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof UnionConfiguration) {
          return mergeFrom((UnionConfiguration)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(UnionConfiguration other) {
        // Merging the default instance returns at once with no change notice.
        if (other == UnionConfiguration.getDefaultInstance()) return this;
        if (!other.getVersion().isEmpty()) {
          version_ = other.version_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        // Same list merge as in UnionDspOption: share other's list when ours is empty, otherwise
        // copy ours if needed and append; in field builder mode, either replace an empty field
        // builder or append to it.
        if (unionDspOptionBuilder_ == null) {
          if (!other.unionDspOption_.isEmpty()) {
            if (unionDspOption_.isEmpty()) {
              unionDspOption_ = other.unionDspOption_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureUnionDspOptionIsMutable();
              unionDspOption_.addAll(other.unionDspOption_);
            }
            onChanged();
          }
        } else {
          if (!other.unionDspOption_.isEmpty()) {
            if (unionDspOptionBuilder_.isEmpty()) {
              unionDspOptionBuilder_.dispose();
              unionDspOptionBuilder_ = null;
              unionDspOption_ = other.unionDspOption_;
              bitField0_ = (bitField0_ & ~0x00000002);
              unionDspOptionBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getUnionDspOptionFieldBuilder() : null;
            } else {
              unionDspOptionBuilder_.addAllMessages(other.unionDspOption_);
            }
          }
        }
        // Each non-zero scalar in other overwrites ours through its setter, which also sets the
        // presence bit; zeros never overwrite.
        if (other.getExchangeId() != 0) {
          setExchangeId(other.getExchangeId());
        }
        if (other.getApplicationId() != 0) {
          setApplicationId(other.getApplicationId());
        }
        if (other.getSplashReqTimeout() != 0) {
          setSplashReqTimeout(other.getSplashReqTimeout());
        }
        if (other.getFeedReqTimeout() != 0) {
          setFeedReqTimeout(other.getFeedReqTimeout());
        }
        if (other.getBannerReqTimeout() != 0) {
          setBannerReqTimeout(other.getBannerReqTimeout());
        }
        if (other.getInteractionReqTimeout() != 0) {
          setInteractionReqTimeout(other.getInteractionReqTimeout());
        }
        if (other.getRewardVideoReqTimeout() != 0) {
          setRewardVideoReqTimeout(other.getRewardVideoReqTimeout());
        }
        if (other.getCacheValidity() != 0) {
          setCacheValidity(other.getCacheValidity());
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
              case 10: {
                // Tag 10 is the version string; invalid UTF-8 fails the parse.
                version_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 34: a nested UnionDspOption is parsed by its own parser, which in turn reads
              // its UnionZoneOption entries, then appended to the active storage.
              case 34: {
                UnionDspOption m =
                    input.readMessage(
                        UnionDspOption.parser(),
                        extensionRegistry);
                if (unionDspOptionBuilder_ == null) {
                  ensureUnionDspOptionIsMutable();
                  unionDspOption_.add(m);
                } else {
                  unionDspOptionBuilder_.addMessage(m);
                }
                break;
              } // case 34
              // Tags 40 to 96 in steps of 8 are fields 5 to 12 as varints; for example 72 >> 3 = 9
              // is the banner timeout. Each case sets the bit buildPartial0 checks for that field.
              case 40: {
                exchangeId_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              } // case 40
              case 48: {
                applicationId_ = input.readInt32();
                bitField0_ |= 0x00000008;
                break;
              } // case 48
              case 56: {
                splashReqTimeout_ = input.readInt32();
                bitField0_ |= 0x00000010;
                break;
              } // case 56
              case 64: {
                feedReqTimeout_ = input.readInt32();
                bitField0_ |= 0x00000020;
                break;
              } // case 64
              case 72: {
                bannerReqTimeout_ = input.readInt32();
                bitField0_ |= 0x00000040;
                break;
              } // case 72
              case 80: {
                interactionReqTimeout_ = input.readInt32();
                bitField0_ |= 0x00000080;
                break;
              } // case 80
              case 88: {
                rewardVideoReqTimeout_ = input.readInt32();
                bitField0_ |= 0x00000100;
                break;
              } // case 88
              case 96: {
                cacheValidity_ = input.readInt32();
                bitField0_ |= 0x00000200;
                break;
              } // case 96
              default: {
                // Unknown tags are kept for writing back out; an end-group tag ends the loop.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Bits 0x1 and 0x4 to 0x200 mark fields that were set; bit 0x2 means the DSP option list is
       * a private mutable ArrayList.
       */
      public int bitField0_;

      public Object version_ = "";
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string version = 1;</code>
       * @return The version.
       */
      public String getVersion() {
        Object ref = version_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          version_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string version = 1;</code>
       * @return The bytes for version.
       */
      public ByteString
          getVersionBytes() {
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
       * 版本号
       * </pre>
       *
       * <code>string version = 1;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        version_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string version = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        version_ = getDefaultInstance().getVersion();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 版本号
       * </pre>
       *
       * <code>string version = 1;</code>
       * @param value The bytes for version to set.
       * @return This builder for chaining.
       */
      public Builder setVersionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        version_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list; bit 0x2 records whether this builder owns a mutable copy.
       */
      public List<UnionDspOption> unionDspOption_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard, called before every change in plain list mode; the first call copies
       * into a new ArrayList and sets bit 0x2.
       */
      private void ensureUnionDspOptionIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          unionDspOption_ = new ArrayList<UnionDspOption>(unionDspOption_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Null until a nested builder is requested; once set it owns the entries and unionDspOption_
       * is null.
       */
      public 
        RepeatedFieldBuilder<
          UnionDspOption, UnionDspOption.Builder, UnionDspOptionOrBuilder> unionDspOptionBuilder_;

      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public List<UnionDspOption> getUnionDspOptionList() {
        if (unionDspOptionBuilder_ == null) {
          // Read-only view in plain list mode, so changes must go through builder methods.
          return Collections.unmodifiableList(unionDspOption_);
        } else {
          return unionDspOptionBuilder_.getMessageList();
        }
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public int getUnionDspOptionCount() {
        if (unionDspOptionBuilder_ == null) {
          return unionDspOption_.size();
        } else {
          return unionDspOptionBuilder_.getCount();
        }
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public UnionDspOption getUnionDspOption(int index) {
        if (unionDspOptionBuilder_ == null) {
          return unionDspOption_.get(index);
        } else {
          return unionDspOptionBuilder_.getMessage(index);
        }
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder setUnionDspOption(
          int index, UnionDspOption value) {
        // Null is rejected in plain list mode; an index outside the list throws
        // IndexOutOfBoundsException from set.
        if (unionDspOptionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUnionDspOptionIsMutable();
          unionDspOption_.set(index, value);
          onChanged();
        } else {
          unionDspOptionBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder setUnionDspOption(
          int index, UnionDspOption.Builder builderForValue) {
        if (unionDspOptionBuilder_ == null) {
          ensureUnionDspOptionIsMutable();
          unionDspOption_.set(index, builderForValue.build());
          onChanged();
        } else {
          unionDspOptionBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder addUnionDspOption(UnionDspOption value) {
        if (unionDspOptionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUnionDspOptionIsMutable();
          unionDspOption_.add(value);
          onChanged();
        } else {
          unionDspOptionBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder addUnionDspOption(
          int index, UnionDspOption value) {
        if (unionDspOptionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUnionDspOptionIsMutable();
          unionDspOption_.add(index, value);
          onChanged();
        } else {
          unionDspOptionBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder addUnionDspOption(
          UnionDspOption.Builder builderForValue) {
        if (unionDspOptionBuilder_ == null) {
          ensureUnionDspOptionIsMutable();
          unionDspOption_.add(builderForValue.build());
          onChanged();
        } else {
          unionDspOptionBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder addUnionDspOption(
          int index, UnionDspOption.Builder builderForValue) {
        if (unionDspOptionBuilder_ == null) {
          ensureUnionDspOptionIsMutable();
          unionDspOption_.add(index, builderForValue.build());
          onChanged();
        } else {
          unionDspOptionBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder addAllUnionDspOption(
          Iterable<? extends UnionDspOption> values) {
        if (unionDspOptionBuilder_ == null) {
          ensureUnionDspOptionIsMutable();
          // Appends in iteration order; the helper rejects null elements.
          AbstractMessageLite.Builder.addAll(
              values, unionDspOption_);
          onChanged();
        } else {
          unionDspOptionBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder clearUnionDspOption() {
        // Plain list mode goes back to the shared empty list; field builder mode keeps the field
        // builder and empties it.
        if (unionDspOptionBuilder_ == null) {
          unionDspOption_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          unionDspOptionBuilder_.clear();
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public Builder removeUnionDspOption(int index) {
        if (unionDspOptionBuilder_ == null) {
          ensureUnionDspOptionIsMutable();
          unionDspOption_.remove(index);
          onChanged();
        } else {
          unionDspOptionBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public UnionDspOption.Builder getUnionDspOptionBuilder(
          int index) {
        // Switches to field builder mode, then returns the live nested builder at index, whose
        // edits show up in this builder.
        return getUnionDspOptionFieldBuilder().getBuilder(index);
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public UnionDspOptionOrBuilder getUnionDspOptionOrBuilder(
          int index) {
        if (unionDspOptionBuilder_ == null) {
          // Reads from whichever storage is active at the moment.
          return unionDspOption_.get(index);  } else {
          return unionDspOptionBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public List<? extends UnionDspOptionOrBuilder> 
           getUnionDspOptionOrBuilderList() {
        if (unionDspOptionBuilder_ != null) {
          return unionDspOptionBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(unionDspOption_);
        }
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public UnionDspOption.Builder addUnionDspOptionBuilder() {
        // Appends a new default UnionDspOption builder and returns it for in-place editing.
        return getUnionDspOptionFieldBuilder().addBuilder(
            UnionDspOption.getDefaultInstance());
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public UnionDspOption.Builder addUnionDspOptionBuilder(
          int index) {
        return getUnionDspOptionFieldBuilder().addBuilder(
            index, UnionDspOption.getDefaultInstance());
      }
      /**
       * <pre>
       * DSP配置选项，允许配置多个
       * </pre>
       *
       * <code>repeated .dm_sdk.UnionDspOption union_dsp_option = 4;</code>
       */
      public List<UnionDspOption.Builder> 
           getUnionDspOptionBuilderList() {
        return getUnionDspOptionFieldBuilder().getBuilderList();
      }
      private 
        RepeatedFieldBuilder<
          UnionDspOption, UnionDspOption.Builder, UnionDspOptionOrBuilder> 
          getUnionDspOptionFieldBuilder() {
        // Moves the current list and its mutability flag into a new RepeatedFieldBuilder, then
        // nulls the plain list so only one storage is active.
        if (unionDspOptionBuilder_ == null) {
          unionDspOptionBuilder_ = new RepeatedFieldBuilder<
              UnionDspOption, UnionDspOption.Builder, UnionDspOptionOrBuilder>(
                  unionDspOption_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          unionDspOption_ = null;
        }
        return unionDspOptionBuilder_;
      }

      public int exchangeId_ ;
      /**
       * <pre>
       * 联盟ID
       * </pre>
       *
       * <code>int32 exchange_id = 5;</code>
       * @return The exchangeId.
       */
      @Override
      public int getExchangeId() {
        return exchangeId_;
      }
      /**
       * <pre>
       * 联盟ID
       * </pre>
       *
       * <code>int32 exchange_id = 5;</code>
       * @param value The exchangeId to set.
       * @return This builder for chaining.
       */
      public Builder setExchangeId(int value) {

        // Sets bit 0x4; for the scalars the setters all follow one pattern: store, set the field's
        // own bit, notify.
        exchangeId_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 联盟ID
       * </pre>
       *
       * <code>int32 exchange_id = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearExchangeId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        exchangeId_ = 0;
        onChanged();
        return this;
      }

      public int applicationId_ ;
      /**
       * <pre>
       * 应用id
       * </pre>
       *
       * <code>int32 application_id = 6;</code>
       * @return The applicationId.
       */
      @Override
      public int getApplicationId() {
        return applicationId_;
      }
      /**
       * <pre>
       * 应用id
       * </pre>
       *
       * <code>int32 application_id = 6;</code>
       * @param value The applicationId to set.
       * @return This builder for chaining.
       */
      public Builder setApplicationId(int value) {

        applicationId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 应用id
       * </pre>
       *
       * <code>int32 application_id = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearApplicationId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        applicationId_ = 0;
        onChanged();
        return this;
      }

      public int splashReqTimeout_ ;
      /**
       * <pre>
       * 开屏广告请求超时时间
       * </pre>
       *
       * <code>int32 splash_req_timeout = 7;</code>
       * @return The splashReqTimeout.
       */
      @Override
      public int getSplashReqTimeout() {
        return splashReqTimeout_;
      }
      /**
       * <pre>
       * 开屏广告请求超时时间
       * </pre>
       *
       * <code>int32 splash_req_timeout = 7;</code>
       * @param value The splashReqTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setSplashReqTimeout(int value) {

        // Sets bit 0x10. The value is not checked, so 0 or negative timeouts are stored as given,
        // and 0 is omitted on the wire.
        splashReqTimeout_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 开屏广告请求超时时间
       * </pre>
       *
       * <code>int32 splash_req_timeout = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSplashReqTimeout() {
        bitField0_ = (bitField0_ & ~0x00000010);
        splashReqTimeout_ = 0;
        onChanged();
        return this;
      }

      public int feedReqTimeout_ ;
      /**
       * <pre>
       * 信息流广告请求超时时间
       * </pre>
       *
       * <code>int32 feed_req_timeout = 8;</code>
       * @return The feedReqTimeout.
       */
      @Override
      public int getFeedReqTimeout() {
        return feedReqTimeout_;
      }
      /**
       * <pre>
       * 信息流广告请求超时时间
       * </pre>
       *
       * <code>int32 feed_req_timeout = 8;</code>
       * @param value The feedReqTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setFeedReqTimeout(int value) {

        feedReqTimeout_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 信息流广告请求超时时间
       * </pre>
       *
       * <code>int32 feed_req_timeout = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearFeedReqTimeout() {
        bitField0_ = (bitField0_ & ~0x00000020);
        feedReqTimeout_ = 0;
        onChanged();
        return this;
      }

      public int bannerReqTimeout_ ;
      /**
       * <pre>
       * banner广告请求超时时间
       * </pre>
       *
       * <code>int32 banner_req_timeout = 9;</code>
       * @return The bannerReqTimeout.
       */
      @Override
      public int getBannerReqTimeout() {
        return bannerReqTimeout_;
      }
      /**
       * <pre>
       * banner广告请求超时时间
       * </pre>
       *
       * <code>int32 banner_req_timeout = 9;</code>
       * @param value The bannerReqTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setBannerReqTimeout(int value) {

        bannerReqTimeout_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * banner广告请求超时时间
       * </pre>
       *
       * <code>int32 banner_req_timeout = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearBannerReqTimeout() {
        bitField0_ = (bitField0_ & ~0x00000040);
        bannerReqTimeout_ = 0;
        onChanged();
        return this;
      }

      public int interactionReqTimeout_ ;
      /**
       * <pre>
       * 插屏广告请求超时时间
       * </pre>
       *
       * <code>int32 interaction_req_timeout = 10;</code>
       * @return The interactionReqTimeout.
       */
      @Override
      public int getInteractionReqTimeout() {
        return interactionReqTimeout_;
      }
      /**
       * <pre>
       * 插屏广告请求超时时间
       * </pre>
       *
       * <code>int32 interaction_req_timeout = 10;</code>
       * @param value The interactionReqTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setInteractionReqTimeout(int value) {

        interactionReqTimeout_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 插屏广告请求超时时间
       * </pre>
       *
       * <code>int32 interaction_req_timeout = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearInteractionReqTimeout() {
        bitField0_ = (bitField0_ & ~0x00000080);
        interactionReqTimeout_ = 0;
        onChanged();
        return this;
      }

      public int rewardVideoReqTimeout_ ;
      /**
       * <pre>
       * 激励视频广告请求超时时间
       * </pre>
       *
       * <code>int32 reward_video_req_timeout = 11;</code>
       * @return The rewardVideoReqTimeout.
       */
      @Override
      public int getRewardVideoReqTimeout() {
        return rewardVideoReqTimeout_;
      }
      /**
       * <pre>
       * 激励视频广告请求超时时间
       * </pre>
       *
       * <code>int32 reward_video_req_timeout = 11;</code>
       * @param value The rewardVideoReqTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setRewardVideoReqTimeout(int value) {

        rewardVideoReqTimeout_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 激励视频广告请求超时时间
       * </pre>
       *
       * <code>int32 reward_video_req_timeout = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearRewardVideoReqTimeout() {
        bitField0_ = (bitField0_ & ~0x00000100);
        rewardVideoReqTimeout_ = 0;
        onChanged();
        return this;
      }

      public int cacheValidity_ ;
      /**
       * <pre>
       * 广告缓存有效时间
       * </pre>
       *
       * <code>int32 cache_validity = 12;</code>
       * @return The cacheValidity.
       */
      @Override
      public int getCacheValidity() {
        return cacheValidity_;
      }
      /**
       * <pre>
       * 广告缓存有效时间
       * </pre>
       *
       * <code>int32 cache_validity = 12;</code>
       * @param value The cacheValidity to set.
       * @return This builder for chaining.
       */
      public Builder setCacheValidity(int value) {

        cacheValidity_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 广告缓存有效时间
       * </pre>
       *
       * <code>int32 cache_validity = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearCacheValidity() {
        // Clears bit 0x200 and restores 0, the last of the scalar clear methods.
        bitField0_ = (bitField0_ & ~0x00000200);
        cacheValidity_ = 0;
        onChanged();
        return this;
      }
    }

    /**
     * Shared all-default instance used for identity checks in newBuilder, toBuilder and the typed
     * mergeFrom.
     */
    public static final UnionConfiguration DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UnionConfiguration();
    }

    public static UnionConfiguration getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Fills a fresh Builder from the stream; any failure carries the partially parsed
     * configuration, including the DSP options read before the error.
     */
    public static final Parser<UnionConfiguration>
        PARSER = new AbstractParser<UnionConfiguration>() {
      @Override
      public UnionConfiguration parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<UnionConfiguration> parser() {
      return PARSER;
    }

    @Override
    public Parser<UnionConfiguration> getParserForType() {
      return PARSER;
    }

    @Override
    public UnionConfiguration getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * <pre>
   * 联盟ID
   * </pre>
   *
   * Protobuf enum {@code dm_sdk.UnionDspId}
   */
  public enum UnionDspId
      implements ProtocolMessageEnum {
    /**
     * <pre>
     * 无效
     * </pre>
     *
     * <code>INVALID_DSP = 0;</code>
     */
    INVALID_DSP(0),
    /**
     * The non-zero constants carry consecutive wire numbers from 10000 to 10006, which forNumber
     * maps back one by one.
     */
    UNION_DOMOB(10000),
    /**
     * <pre>
     * 百度
     * </pre>
     *
     * <code>UNION_BAIDU = 10001;</code>
     */
    UNION_BAIDU(10001),
    /**
     * <pre>
     * 快手
     * </pre>
     *
     * <code>UNION_KUAISHOU = 10002;</code>
     */
    UNION_KUAISHOU(10002),
    /**
     * <pre>
     * 京东
     * </pre>
     *
     * <code>UNION_JINGDONG = 10003;</code>
     */
    UNION_JINGDONG(10003),
    /**
     * <code>UNION_GROMORE = 10004;</code>
     */
    UNION_GROMORE(10004),
    /**
     * <pre>
     * 广点通
     * </pre>
     *
     * <code>UNION_GDT = 10005;</code>
     */
    UNION_GDT(10005),
    /**
     * <pre>
     * Tanx
     * </pre>
     *
     * <code>UNION_TANX = 10006;</code>
     */
    UNION_TANX(10006),
    /**
     * Stands for any wire number not listed here. Its -1 is never sent: getNumber refuses it. It
     * is declared last so that the ordinals of the listed constants line up with the descriptor's
     * value order.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 无效
     * </pre>
     *
     * <code>INVALID_DSP = 0;</code>
     */
    public static final int INVALID_DSP_VALUE = 0;
    /**
     * Compile-time copies of the wire numbers for use in switch statements.
     */
    public static final int UNION_DOMOB_VALUE = 10000;
    /**
     * <pre>
     * 百度
     * </pre>
     *
     * <code>UNION_BAIDU = 10001;</code>
     */
    public static final int UNION_BAIDU_VALUE = 10001;
    /**
     * <pre>
     * 快手
     * </pre>
     *
     * <code>UNION_KUAISHOU = 10002;</code>
     */
    public static final int UNION_KUAISHOU_VALUE = 10002;
    /**
     * <pre>
     * 京东
     * </pre>
     *
     * <code>UNION_JINGDONG = 10003;</code>
     */
    public static final int UNION_JINGDONG_VALUE = 10003;
    /**
     * <code>UNION_GROMORE = 10004;</code>
     */
    public static final int UNION_GROMORE_VALUE = 10004;
    /**
     * <pre>
     * 广点通
     * </pre>
     *
     * <code>UNION_GDT = 10005;</code>
     */
    public static final int UNION_GDT_VALUE = 10005;
    /**
     * <pre>
     * Tanx
     * </pre>
     *
     * <code>UNION_TANX = 10006;</code>
     */
    public static final int UNION_TANX_VALUE = 10006;

    static {
      // Runtime compatibility check for the enum, like the ones on the message types.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        4, 27, 1,
        "",
        UnionDspId.class.getName());
    }

    /**
     * Refuses UNRECOGNIZED so that -1 is never written as a wire value.
     */
    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UnionDspId valueOf(int value) {
      // Deprecated alias that delegates to forNumber with the same null result for unknown
      // numbers.
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static UnionDspId forNumber(int value) {
      // Returns null, not UNRECOGNIZED, for numbers not listed; for example forNumber(10007) and
      // forNumber(-1) both return null, so callers must check.
      switch (value) {
        case 0: return INVALID_DSP;
        case 10000: return UNION_DOMOB;
        case 10001: return UNION_BAIDU;
        case 10002: return UNION_KUAISHOU;
        case 10003: return UNION_JINGDONG;
        case 10004: return UNION_GROMORE;
        case 10005: return UNION_GDT;
        case 10006: return UNION_TANX;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<UnionDspId>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Number lookup for the protobuf runtime; it delegates to forNumber, so unknown numbers also
     * give null here.
     */
    public static final Internal.EnumLiteMap<
        UnionDspId> internalValueMap =
          new Internal.EnumLiteMap<UnionDspId>() {
            @Override
            public UnionDspId findValueByNumber(int number) {
              return UnionDspId.forNumber(number);
            }
          };

    /**
     * Uses ordinal() as the index into the descriptor's value list, which depends on the
     * declaration order matching the descriptor. UNRECOGNIZED has no entry there and is refused.
     */
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
    @Override
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // The enum is the first enum type in the file descriptor built in the static block below.
      return UnionConfig.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached copy of values(), so valueOf(EnumValueDescriptor) can index it without cloning the
     * array on each call.
     */
    public static final UnionDspId[] VALUES = values();

    public static UnionDspId valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // A descriptor from another enum type is rejected. An index of -1 gives UNRECOGNIZED;
      // otherwise the descriptor's index picks the constant in declaration order.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * The wire number of this constant; -1 for UNRECOGNIZED.
     */
    public final int value;

    /**
     * Each constant stores its wire number here at enum initialization.
     */
    private UnionDspId(int value) {
      this.value = value;
    }
  }

  /**
   * Assigned once in the static block below. There the message types are indexed with
   * UnionDspOption at 0, UnionZoneOption at 1 and UnionConfiguration at 2, which differs from the
   * order of the nested classes in this file.
   */
  public static final Descriptors.Descriptor
    internal_static_dm_sdk_UnionDspOption_descriptor;
  public static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_dm_sdk_UnionDspOption_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_dm_sdk_UnionZoneOption_descriptor;
  public static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_dm_sdk_UnionZoneOption_fieldAccessorTable;
  public static final Descriptors.Descriptor
    internal_static_dm_sdk_UnionConfiguration_descriptor;
  public static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_dm_sdk_UnionConfiguration_fieldAccessorTable;

  /**
   * Returns the file descriptor that the nested getDescriptor methods and the enum read from.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only once, in the static block below.
   */
  public static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema of the file, split into string pieces that are joined into one value. The
    // runtime parses it into descriptors, so any change here changes what reflection and the
    // accessor tables see.
    String[] descriptorData = {
      "\n\030union_config_types.proto\022\006dm_sdk\"\235\001\n\016U" +
      "nionDspOption\022\024\n\014union_dsp_id\030\001 \001(\005\022\023\n\013" +
      "union_appid\030\002 \001(\t\0222\n\021union_zone_option\030" +
      "\003 \003(\0132\027.dm_sdk.UnionZoneOption\022\021\n\timp_ra" +
      "tio\030\004 \001(\005\022\031\n\021expand_channel_id\030\005 \001(\t\"V\n" +
      "\017UnionZoneOption\022\022\n\nad_zone_id\030\001 \001(\t\022\030\n\020" +
      "union_ad_zone_id\030\002 \001(\t\022\025\n\rprofit_margin" +
      "\030\003 \001(\005\"\261\002\n\022UnionConfiguration\022\017\n\007version" +
      "\030\001 \001(\t\0220\n\020union_dsp_option\030\004 \003(\0132\026.dm_s" +
      "dk.UnionDspOption\022\023\n\013exchange_id\030\005 \001(\005\022\026" +
      "\n\016application_id\030\006 \001(\005\022\032\n\022splash_req_ti" +
      "meout\030\007 \001(\005\022\030\n\020feed_req_timeout\030\010 \001(\005\022\032\n" +
      "\022banner_req_timeout\030\t \001(\005\022\037\n\027interaction" +
      "_req_timeout\030\n \001(\005\022 \n\030reward_video_req_t" +
      "imeout\030\013 \001(\005\022\026\n\016cache_validity\030\014 \001(\005*\240\001\n" +
      "\nUnionDspId\022\017\n\013INVALID_DSP\020\000\022\020\n\013UNION_D" +
      "OMOB\020\220N\022\020\n\013UNION_BAIDU\020\221N\022\023\n\016UNION_KUAI" +
      "SHOU\020\222N\022\023\n\016UNION_JINGDONG\020\223N\022\022\n\rUNION_G" +
      "ROMORE\020\224N\022\016\n\tUNION_GDT\020\225N\022\017\n\nUNION_TANX" +
      "\020\226NB)\n\032com.domob.sdk.common.protoB\013Union" +
      "Configb\006proto3"
    };
    // Builds the file descriptor from the serialized bytes, with an empty dependency array, before
    // any message descriptor is taken from it.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message index 0 is UnionDspOption.
    internal_static_dm_sdk_UnionDspOption_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names follow the field order and supply the accessor suffixes that reflection looks up
    // on UnionDspOption and its Builder; for example "ImpRatio" leads to getImpRatio and
    // setImpRatio.
    internal_static_dm_sdk_UnionDspOption_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_dm_sdk_UnionDspOption_descriptor,
        new String[] { "UnionDspId", "UnionAppid", "UnionZoneOption", "ImpRatio", "ExpandChannelId", });
    // Message index 1 is UnionZoneOption.
    internal_static_dm_sdk_UnionZoneOption_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_dm_sdk_UnionZoneOption_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_dm_sdk_UnionZoneOption_descriptor,
        new String[] { "AdZoneId", "UnionAdZoneId", "ProfitMargin", });
    // Message index 2 is UnionConfiguration.
    internal_static_dm_sdk_UnionConfiguration_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Ten accessor suffixes, one per field in field order; "UnionDspOption" names the repeated
    // field, whose list accessors share that suffix.
    internal_static_dm_sdk_UnionConfiguration_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_dm_sdk_UnionConfiguration_descriptor,
        new String[] { "Version", "UnionDspOption", "ExchangeId", "ApplicationId", "SplashReqTimeout", "FeedReqTimeout", "BannerReqTimeout", "InteractionReqTimeout", "RewardVideoReqTimeout", "CacheValidity", });
    // Called last, after every descriptor and accessor table above has been set up.
    descriptor.resolveAllFeaturesImmutable();
  }
}
