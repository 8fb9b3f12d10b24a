package com.bririvan.sdk.common.proto;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class DMDevice {
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
          ExtensionRegistry registry) {
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }
  public interface DeviceOrBuilder extends
          // @@protoc_insertion_point(interface_extends:dm_sdk.Device)
          MessageOrBuilder {

    /**
     * <pre>
     *  ip
     * </pre>
     *
     * <code>string ip = 1;</code>
     * @return The ip.
     */
    String getIp();
    /**
     * <pre>
     *  ip
     * </pre>
     *
     * <code>string ip = 1;</code>
     * @return The bytes for ip.
     */
    ByteString
    getIpBytes();

    /**
     * <pre>
     *  user_agent
     * </pre>
     *
     * <code>string user_agent = 2;</code>
     * @return The userAgent.
     */
    String getUserAgent();
    /**
     * <pre>
     *  user_agent
     * </pre>
     *
     * <code>string user_agent = 2;</code>
     * @return The bytes for userAgent.
     */
    ByteString
    getUserAgentBytes();

    /**
     * <pre>
     *  imei
     * </pre>
     *
     * <code>string imei = 5;</code>
     * @return The imei.
     */
    String getImei();
    /**
     * <pre>
     *  imei
     * </pre>
     *
     * <code>string imei = 5;</code>
     * @return The bytes for imei.
     */
    ByteString
    getImeiBytes();

    /**
     * <pre>
     *  imei md5
     * </pre>
     *
     * <code>string imei_md5 = 6;</code>
     * @return The imeiMd5.
     */
    String getImeiMd5();
    /**
     * <pre>
     *  imei md5
     * </pre>
     *
     * <code>string imei_md5 = 6;</code>
     * @return The bytes for imeiMd5.
     */
    ByteString
    getImeiMd5Bytes();

    /**
     * <pre>
     *  oaid
     * </pre>
     *
     * <code>string oaid = 7;</code>
     * @return The oaid.
     */
    String getOaid();
    /**
     * <pre>
     *  oaid
     * </pre>
     *
     * <code>string oaid = 7;</code>
     * @return The bytes for oaid.
     */
    ByteString
    getOaidBytes();

    /**
     * <pre>
     *  oaid md5
     * </pre>
     *
     * <code>string oaid_md5 = 8;</code>
     * @return The oaidMd5.
     */
    String getOaidMd5();
    /**
     * <pre>
     *  oaid md5
     * </pre>
     *
     * <code>string oaid_md5 = 8;</code>
     * @return The bytes for oaidMd5.
     */
    ByteString
    getOaidMd5Bytes();

    /**
     * <pre>
     *  android id
     * </pre>
     *
     * <code>string android_id = 9;</code>
     * @return The androidId.
     */
    String getAndroidId();
    /**
     * <pre>
     *  android id
     * </pre>
     *
     * <code>string android_id = 9;</code>
     * @return The bytes for androidId.
     */
    ByteString
    getAndroidIdBytes();

    /**
     * <pre>
     *  设备类型
     * </pre>
     *
     * <code>int32 device_type = 10;</code>
     * @return The deviceType.
     */
    int getDeviceType();

    /**
     * <pre>
     *  品牌
     * </pre>
     *
     * <code>string brand = 11;</code>
     * @return The brand.
     */
    String getBrand();
    /**
     * <pre>
     *  品牌
     * </pre>
     *
     * <code>string brand = 11;</code>
     * @return The bytes for brand.
     */
    ByteString
    getBrandBytes();

    /**
     * <pre>
     *  机型
     * </pre>
     *
     * <code>string model = 12;</code>
     * @return The model.
     */
    String getModel();
    /**
     * <pre>
     *  机型
     * </pre>
     *
     * <code>string model = 12;</code>
     * @return The bytes for model.
     */
    ByteString
    getModelBytes();

    /**
     * <pre>
     *  操作系统
     * </pre>
     *
     * <code>int32 os = 13;</code>
     * @return The os.
     */
    int getOs();

    /**
     * <pre>
     *  操作系统版本 ---
     * </pre>
     *
     * <code>string osv = 14;</code>
     * @return The osv.
     */
    String getOsv();
    /**
     * <pre>
     *  操作系统版本 ---
     * </pre>
     *
     * <code>string osv = 14;</code>
     * @return The bytes for osv.
     */
    ByteString
    getOsvBytes();

    /**
     * <pre>
     *  网络类型 ---
     * </pre>
     *
     * <code>int32 network = 15;</code>
     * @return The network.
     */
    int getNetwork();

    /**
     * <pre>
     *  运营商 ---
     * </pre>
     *
     * <code>int32 operator = 16;</code>
     * @return The operator.
     */
    int getOperator();

    /**
     * <pre>
     *  屏幕宽度 ---
     * </pre>
     *
     * <code>int32 width = 17;</code>
     * @return The width.
     */
    int getWidth();

    /**
     * <pre>
     *  屏幕高度 ---
     * </pre>
     *
     * <code>int32 height = 18;</code>
     * @return The height.
     */
    int getHeight();

    /**
     * <pre>
     *  屏幕方向 ---
     * </pre>
     *
     * <code>int32 orientation = 20;</code>
     * @return The orientation.
     */
    int getOrientation();

    /**
     * <pre>
     *  定位信息 ---
     * </pre>
     *
     * <code>.dm_sdk.Device.Geo geo = 21;</code>
     * @return Whether the geo field is set.
     */
    boolean hasGeo();
    /**
     * <pre>
     *  定位信息 ---
     * </pre>
     *
     * <code>.dm_sdk.Device.Geo geo = 21;</code>
     * @return The geo.
     */
    Device.Geo getGeo();
    /**
     * <pre>
     *  定位信息 ---
     * </pre>
     *
     * <code>.dm_sdk.Device.Geo geo = 21;</code>
     */
    Device.GeoOrBuilder getGeoOrBuilder();

    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @return A list containing the installedApp.
     */
    List<String>
    getInstalledAppList();
    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @return The count of installedApp.
     */
    int getInstalledAppCount();
    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @param index The index of the element to return.
     * @return The installedApp at the given index.
     */
    String getInstalledApp(int index);
    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @param index The index of the value to return.
     * @return The bytes of the installedApp at the given index.
     */
    ByteString
    getInstalledAppBytes(int index);

    /**
     * <pre>
     *  最近引导时间 ---
     * </pre>
     *
     * <code>string boot_mark = 24;</code>
     * @return The bootMark.
     */
    String getBootMark();
    /**
     * <pre>
     *  最近引导时间 ---
     * </pre>
     *
     * <code>string boot_mark = 24;</code>
     * @return The bytes for bootMark.
     */
    ByteString
    getBootMarkBytes();

    /**
     * <pre>
     *  最近更新时间戳
     * </pre>
     *
     * <code>string update_mark = 25;</code>
     * @return The updateMark.
     */
    String getUpdateMark();
    /**
     * <pre>
     *  最近更新时间戳
     * </pre>
     *
     * <code>string update_mark = 25;</code>
     * @return The bytes for updateMark.
     */
    ByteString
    getUpdateMarkBytes();

    /**
     * <pre>
     *  android id md5
     * </pre>
     *
     * <code>string android_id_md5 = 27;</code>
     * @return The androidIdMd5.
     */
    String getAndroidIdMd5();
    /**
     * <pre>
     *  android id md5
     * </pre>
     *
     * <code>string android_id_md5 = 27;</code>
     * @return The bytes for androidIdMd5.
     */
    ByteString
    getAndroidIdMd5Bytes();

    /**
     * <pre>
     *  ipv6
     * </pre>
     *
     * <code>string ipv6 = 28;</code>
     * @return The ipv6.
     */
    String getIpv6();
    /**
     * <pre>
     *  ipv6
     * </pre>
     *
     * <code>string ipv6 = 28;</code>
     * @return The bytes for ipv6.
     */
    ByteString
    getIpv6Bytes();

    /**
     * <pre>
     *  Hms 核心版本
     * </pre>
     *
     * <code>string ver_code_of_hms = 38;</code>
     * @return The verCodeOfHms.
     */
    String getVerCodeOfHms();
    /**
     * <pre>
     *  Hms 核心版本
     * </pre>
     *
     * <code>string ver_code_of_hms = 38;</code>
     * @return The bytes for verCodeOfHms.
     */
    ByteString
    getVerCodeOfHmsBytes();
  }
  /**
   * 描述：设备相关
   *
   * Protobuf type {@code dm_sdk.Device}
   */
  public static final class Device extends
          GeneratedMessage implements
          // @@protoc_insertion_point(message_implements:dm_sdk.Device)
          DeviceOrBuilder {
    public static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
              RuntimeVersion.RuntimeDomain.PUBLIC,
              /* major= */ 4,
              /* minor= */ 27,
              /* patch= */ 1,
              /* suffix= */ "",
              Device.class.getName());
    }
    // Use Device.newBuilder() to construct.
    private Device(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    public Device() {
      ip_ = "";
      userAgent_ = "";
      imei_ = "";
      imeiMd5_ = "";
      oaid_ = "";
      oaidMd5_ = "";
      androidId_ = "";
      brand_ = "";
      model_ = "";
      osv_ = "";
      installedApp_ = LazyStringArrayList.emptyList();
      bootMark_ = "";
      updateMark_ = "";
      androidIdMd5_ = "";
      ipv6_ = "";
      verCodeOfHms_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return DMDevice.internal_static_dm_sdk_Device_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return DMDevice.internal_static_dm_sdk_Device_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      Device.class, Builder.class);
    }

    public interface GeoOrBuilder extends
            // @@protoc_insertion_point(interface_extends:dm_sdk.Device.Geo)
            MessageOrBuilder {

      /**
       * <code>double lat = 1;</code>
       * @return The lat.
       */
      double getLat();

      /**
       * <pre>
       * 经度
       * </pre>
       *
       * <code>double lon = 2;</code>
       * @return The lon.
       */
      double getLon();
    }
    /**
     * 描述：地理位置信息
     *
     * Protobuf type {@code dm_sdk.Device.Geo}
     */
    public static final class Geo extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:dm_sdk.Device.Geo)
            GeoOrBuilder {
      public static final long serialVersionUID = 0L;
      static {
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 27,
                /* patch= */ 1,
                /* suffix= */ "",
                Geo.class.getName());
      }
      // Use Geo.newBuilder() to construct.
      private Geo(GeneratedMessage.Builder<?> builder) {
        super(builder);
      }
      public Geo() {
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return DMDevice.internal_static_dm_sdk_Device_Geo_descriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return DMDevice.internal_static_dm_sdk_Device_Geo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Geo.class, Geo.Builder.class);
      }

      public static final int LAT_FIELD_NUMBER = 1;
      public double lat_ = 0D;
      /**
       * <pre>
       * 纬度
       * </pre>
       *
       * <code>double lat = 1;</code>
       * @return The lat.
       */
      @Override
      public double getLat() {
        return lat_;
      }

      public static final int LON_FIELD_NUMBER = 2;
      public double lon_ = 0D;
      /**
       * <pre>
       * 经度
       * </pre>
       *
       * <code>double lon = 2;</code>
       * @return The lon.
       */
      @Override
      public double getLon() {
        return lon_;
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
        if (Double.doubleToRawLongBits(lat_) != 0) {
          output.writeDouble(1, lat_);
        }
        if (Double.doubleToRawLongBits(lon_) != 0) {
          output.writeDouble(2, lon_);
        }
        getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (Double.doubleToRawLongBits(lat_) != 0) {
          size += CodedOutputStream
                  .computeDoubleSize(1, lat_);
        }
        if (Double.doubleToRawLongBits(lon_) != 0) {
          size += CodedOutputStream
                  .computeDoubleSize(2, lon_);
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
        if (!(obj instanceof Device.Geo)) {
          return super.equals(obj);
        }
        Device.Geo other = (Device.Geo) obj;

        if (Double.doubleToLongBits(getLat())
                != Double.doubleToLongBits(
                other.getLat())) return false;
        if (Double.doubleToLongBits(getLon())
                != Double.doubleToLongBits(
                other.getLon())) return false;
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
        hash = (37 * hash) + LAT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLat()));
        hash = (37 * hash) + LON_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                Double.doubleToLongBits(getLon()));
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static Device.Geo parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Device.Geo parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Device.Geo parseFrom(ByteString data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Device.Geo parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Device.Geo parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Device.Geo parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Device.Geo parseFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
      }
      public static Device.Geo parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Device.Geo parseDelimitedFrom(InputStream input)
              throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
      }

      public static Device.Geo parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static Device.Geo parseFrom(
              CodedInputStream input)
              throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
      }
      public static Device.Geo parseFrom(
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
      public static Builder newBuilder(Device.Geo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
              BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * 描述：地理位置信息
       *
       * Protobuf type {@code dm_sdk.Device.Geo}
       */
      public static final class Builder extends
              GeneratedMessage.Builder<Builder> implements
              // @@protoc_insertion_point(builder_implements:dm_sdk.Device.Geo)
              Device.GeoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
          return DMDevice.internal_static_dm_sdk_Device_Geo_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
          return DMDevice.internal_static_dm_sdk_Device_Geo_fieldAccessorTable
                  .ensureFieldAccessorsInitialized(
                          Device.Geo.class, Device.Geo.Builder.class);
        }

        // Construct using com.bririvan.sdk.common.proto.DMDevice.Device.Geo.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
          super(parent);

        }
        @Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          lat_ = 0D;
          lon_ = 0D;
          return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
          return DMDevice.internal_static_dm_sdk_Device_Geo_descriptor;
        }

        @Override
        public Device.Geo getDefaultInstanceForType() {
          return Device.Geo.getDefaultInstance();
        }

        @Override
        public Device.Geo build() {
          Device.Geo result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public Device.Geo buildPartial() {
          Device.Geo result = new Device.Geo(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        private void buildPartial0(Device.Geo result) {
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.lat_ = lat_;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.lon_ = lon_;
          }
        }

        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof Device.Geo) {
            return mergeFrom((Device.Geo)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(Device.Geo other) {
          if (other == Device.Geo.getDefaultInstance()) return this;
          if (other.getLat() != 0D) {
            setLat(other.getLat());
          }
          if (other.getLon() != 0D) {
            setLon(other.getLon());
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
                case 9: {
                  lat_ = input.readDouble();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 9
                case 17: {
                  lon_ = input.readDouble();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 17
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
        public int bitField0_;

        public double lat_ ;
        /**
         * <pre>
         * 纬度
         * </pre>
         *
         * <code>double lat = 1;</code>
         * @return The lat.
         */
        @Override
        public double getLat() {
          return lat_;
        }
        /**
         * <pre>
         * 纬度
         * </pre>
         *
         * <code>double lat = 1;</code>
         * @param value The lat to set.
         * @return This builder for chaining.
         */
        public Builder setLat(double value) {

          lat_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 纬度
         * </pre>
         *
         * <code>double lat = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLat() {
          bitField0_ = (bitField0_ & ~0x00000001);
          lat_ = 0D;
          onChanged();
          return this;
        }

        public double lon_ ;
        /**
         * <pre>
         * 经度
         * </pre>
         *
         * <code>double lon = 2;</code>
         * @return The lon.
         */
        @Override
        public double getLon() {
          return lon_;
        }
        /**
         * <pre>
         * 经度
         * </pre>
         *
         * <code>double lon = 2;</code>
         * @param value The lon to set.
         * @return This builder for chaining.
         */
        public Builder setLon(double value) {

          lon_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <pre>
         * 经度
         * </pre>
         *
         * <code>double lon = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearLon() {
          bitField0_ = (bitField0_ & ~0x00000002);
          lon_ = 0D;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:dm_sdk.Device.Geo)
      }

      // @@protoc_insertion_point(class_scope:dm_sdk.Device.Geo)
      public static final Device.Geo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Device.Geo();
      }

      public static Device.Geo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static final Parser<Geo>
              PARSER = new AbstractParser<Device.Geo>() {
        @Override
        public Device.Geo parsePartialFrom(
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

      public static Parser<Device.Geo> parser() {
        return PARSER;
      }

      @Override
      public Parser<Device.Geo> getParserForType() {
        return PARSER;
      }

      @Override
      public Device.Geo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    public int bitField0_;
    public static final int IP_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    public volatile Object ip_ = "";
    /**
     * <pre>
     *  ip
     * </pre>
     *
     * <code>string ip = 1;</code>
     * @return The ip.
     */
    @Override
    public String getIp() {
      Object ref = ip_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ip_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  ip
     * </pre>
     *
     * <code>string ip = 1;</code>
     * @return The bytes for ip.
     */
    @Override
    public ByteString
    getIpBytes() {
      Object ref = ip_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        ip_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int USER_AGENT_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    public volatile Object userAgent_ = "";
    /**
     * <pre>
     *  user_agent
     * </pre>
     *
     * <code>string user_agent = 2;</code>
     * @return The userAgent.
     */
    @Override
    public String getUserAgent() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        userAgent_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  user_agent
     * </pre>
     *
     * <code>string user_agent = 2;</code>
     * @return The bytes for userAgent.
     */
    @Override
    public ByteString
    getUserAgentBytes() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        userAgent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMEI_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    public volatile Object imei_ = "";
    /**
     * <pre>
     *  imei
     * </pre>
     *
     * <code>string imei = 5;</code>
     * @return The imei.
     */
    @Override
    public String getImei() {
      Object ref = imei_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imei_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  imei
     * </pre>
     *
     * <code>string imei = 5;</code>
     * @return The bytes for imei.
     */
    @Override
    public ByteString
    getImeiBytes() {
      Object ref = imei_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        imei_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMEI_MD5_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    public volatile Object imeiMd5_ = "";
    /**
     * <pre>
     *  imei md5
     * </pre>
     *
     * <code>string imei_md5 = 6;</code>
     * @return The imeiMd5.
     */
    @Override
    public String getImeiMd5() {
      Object ref = imeiMd5_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        imeiMd5_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  imei md5
     * </pre>
     *
     * <code>string imei_md5 = 6;</code>
     * @return The bytes for imeiMd5.
     */
    @Override
    public ByteString
    getImeiMd5Bytes() {
      Object ref = imeiMd5_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        imeiMd5_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OAID_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    public volatile Object oaid_ = "";
    /**
     * <pre>
     *  oaid
     * </pre>
     *
     * <code>string oaid = 7;</code>
     * @return The oaid.
     */
    @Override
    public String getOaid() {
      Object ref = oaid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        oaid_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  oaid
     * </pre>
     *
     * <code>string oaid = 7;</code>
     * @return The bytes for oaid.
     */
    @Override
    public ByteString
    getOaidBytes() {
      Object ref = oaid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        oaid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OAID_MD5_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    public volatile Object oaidMd5_ = "";
    /**
     * <pre>
     *  oaid md5
     * </pre>
     *
     * <code>string oaid_md5 = 8;</code>
     * @return The oaidMd5.
     */
    @Override
    public String getOaidMd5() {
      Object ref = oaidMd5_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        oaidMd5_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  oaid md5
     * </pre>
     *
     * <code>string oaid_md5 = 8;</code>
     * @return The bytes for oaidMd5.
     */
    @Override
    public ByteString
    getOaidMd5Bytes() {
      Object ref = oaidMd5_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        oaidMd5_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ANDROID_ID_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    public volatile Object androidId_ = "";
    /**
     * <pre>
     *  android id
     * </pre>
     *
     * <code>string android_id = 9;</code>
     * @return The androidId.
     */
    @Override
    public String getAndroidId() {
      Object ref = androidId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        androidId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  android id
     * </pre>
     *
     * <code>string android_id = 9;</code>
     * @return The bytes for androidId.
     */
    @Override
    public ByteString
    getAndroidIdBytes() {
      Object ref = androidId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        androidId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICE_TYPE_FIELD_NUMBER = 10;
    public int deviceType_ = 0;
    /**
     * <pre>
     *  设备类型
     * </pre>
     *
     * <code>int32 device_type = 10;</code>
     * @return The deviceType.
     */
    @Override
    public int getDeviceType() {
      return deviceType_;
    }

    public static final int BRAND_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    public volatile Object brand_ = "";
    /**
     * <pre>
     *  品牌
     * </pre>
     *
     * <code>string brand = 11;</code>
     * @return The brand.
     */
    @Override
    public String getBrand() {
      Object ref = brand_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        brand_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  品牌
     * </pre>
     *
     * <code>string brand = 11;</code>
     * @return The bytes for brand.
     */
    @Override
    public ByteString
    getBrandBytes() {
      Object ref = brand_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        brand_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MODEL_FIELD_NUMBER = 12;
    @SuppressWarnings("serial")
    public volatile Object model_ = "";
    /**
     * <pre>
     *  机型
     * </pre>
     *
     * <code>string model = 12;</code>
     * @return The model.
     */
    @Override
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        model_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  机型
     * </pre>
     *
     * <code>string model = 12;</code>
     * @return The bytes for model.
     */
    @Override
    public ByteString
    getModelBytes() {
      Object ref = model_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int OS_FIELD_NUMBER = 13;
    public int os_ = 0;
    /**
     * <pre>
     *  操作系统
     * </pre>
     *
     * <code>int32 os = 13;</code>
     * @return The os.
     */
    @Override
    public int getOs() {
      return os_;
    }

    public static final int OSV_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    public volatile Object osv_ = "";
    /**
     * <pre>
     *  操作系统版本 ---
     * </pre>
     *
     * <code>string osv = 14;</code>
     * @return The osv.
     */
    @Override
    public String getOsv() {
      Object ref = osv_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        osv_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  操作系统版本 ---
     * </pre>
     *
     * <code>string osv = 14;</code>
     * @return The bytes for osv.
     */
    @Override
    public ByteString
    getOsvBytes() {
      Object ref = osv_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        osv_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NETWORK_FIELD_NUMBER = 15;
    public int network_ = 0;
    /**
     * <pre>
     *  网络类型 ---
     * </pre>
     *
     * <code>int32 network = 15;</code>
     * @return The network.
     */
    @Override
    public int getNetwork() {
      return network_;
    }

    public static final int OPERATOR_FIELD_NUMBER = 16;
    public int operator_ = 0;
    /**
     * <pre>
     *  运营商 ---
     * </pre>
     *
     * <code>int32 operator = 16;</code>
     * @return The operator.
     */
    @Override
    public int getOperator() {
      return operator_;
    }

    public static final int WIDTH_FIELD_NUMBER = 17;
    public int width_ = 0;
    /**
     * <pre>
     *  屏幕宽度 ---
     * </pre>
     *
     * <code>int32 width = 17;</code>
     * @return The width.
     */
    @Override
    public int getWidth() {
      return width_;
    }

    public static final int HEIGHT_FIELD_NUMBER = 18;
    public int height_ = 0;
    /**
     * <pre>
     *  屏幕高度 ---
     * </pre>
     *
     * <code>int32 height = 18;</code>
     * @return The height.
     */
    @Override
    public int getHeight() {
      return height_;
    }

    public static final int ORIENTATION_FIELD_NUMBER = 20;
    public int orientation_ = 0;
    /**
     * <pre>
     *  屏幕方向 ---
     * </pre>
     *
     * <code>int32 orientation = 20;</code>
     * @return The orientation.
     */
    @Override
    public int getOrientation() {
      return orientation_;
    }

    public static final int GEO_FIELD_NUMBER = 21;
    public Device.Geo geo_;
    /**
     * <pre>
     *  定位信息 ---
     * </pre>
     *
     * <code>.dm_sdk.Device.Geo geo = 21;</code>
     * @return Whether the geo field is set.
     */
    @Override
    public boolean hasGeo() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *  定位信息 ---
     * </pre>
     *
     * <code>.dm_sdk.Device.Geo geo = 21;</code>
     * @return The geo.
     */
    @Override
    public Device.Geo getGeo() {
      return geo_ == null ? Device.Geo.getDefaultInstance() : geo_;
    }
    /**
     * <pre>
     *  定位信息 ---
     * </pre>
     *
     * <code>.dm_sdk.Device.Geo geo = 21;</code>
     */
    @Override
    public Device.GeoOrBuilder getGeoOrBuilder() {
      return geo_ == null ? Device.Geo.getDefaultInstance() : geo_;
    }

    public static final int INSTALLED_APP_FIELD_NUMBER = 22;
    @SuppressWarnings("serial")
    public LazyStringArrayList
            installedApp_ = LazyStringArrayList.emptyList();
    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @return A list containing the installedApp.
     */
    public ProtocolStringList
    getInstalledAppList() {
      return installedApp_;
    }
    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @return The count of installedApp.
     */
    public int getInstalledAppCount() {
      return installedApp_.size();
    }
    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @param index The index of the element to return.
     * @return The installedApp at the given index.
     */
    public String getInstalledApp(int index) {
      return installedApp_.get(index);
    }
    /**
     * <pre>
     *  已安装的应用 ---
     * </pre>
     *
     * <code>repeated string installed_app = 22;</code>
     * @param index The index of the value to return.
     * @return The bytes of the installedApp at the given index.
     */
    public ByteString
    getInstalledAppBytes(int index) {
      return installedApp_.getByteString(index);
    }

    public static final int BOOT_MARK_FIELD_NUMBER = 24;
    @SuppressWarnings("serial")
    public volatile Object bootMark_ = "";
    /**
     * <pre>
     *  最近引导时间 ---
     * </pre>
     *
     * <code>string boot_mark = 24;</code>
     * @return The bootMark.
     */
    @Override
    public String getBootMark() {
      Object ref = bootMark_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        bootMark_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  最近引导时间 ---
     * </pre>
     *
     * <code>string boot_mark = 24;</code>
     * @return The bytes for bootMark.
     */
    @Override
    public ByteString
    getBootMarkBytes() {
      Object ref = bootMark_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        bootMark_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int UPDATE_MARK_FIELD_NUMBER = 25;
    @SuppressWarnings("serial")
    public volatile Object updateMark_ = "";
    /**
     * <pre>
     *  最近更新时间戳
     * </pre>
     *
     * <code>string update_mark = 25;</code>
     * @return The updateMark.
     */
    @Override
    public String getUpdateMark() {
      Object ref = updateMark_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        updateMark_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  最近更新时间戳
     * </pre>
     *
     * <code>string update_mark = 25;</code>
     * @return The bytes for updateMark.
     */
    @Override
    public ByteString
    getUpdateMarkBytes() {
      Object ref = updateMark_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        updateMark_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ANDROID_ID_MD5_FIELD_NUMBER = 27;
    @SuppressWarnings("serial")
    public volatile Object androidIdMd5_ = "";
    /**
     * <pre>
     *  android id md5
     * </pre>
     *
     * <code>string android_id_md5 = 27;</code>
     * @return The androidIdMd5.
     */
    @Override
    public String getAndroidIdMd5() {
      Object ref = androidIdMd5_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        androidIdMd5_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  android id md5
     * </pre>
     *
     * <code>string android_id_md5 = 27;</code>
     * @return The bytes for androidIdMd5.
     */
    @Override
    public ByteString
    getAndroidIdMd5Bytes() {
      Object ref = androidIdMd5_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        androidIdMd5_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IPV6_FIELD_NUMBER = 28;
    @SuppressWarnings("serial")
    public volatile Object ipv6_ = "";
    /**
     * <pre>
     *  ipv6
     * </pre>
     *
     * <code>string ipv6 = 28;</code>
     * @return The ipv6.
     */
    @Override
    public String getIpv6() {
      Object ref = ipv6_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ipv6_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  ipv6
     * </pre>
     *
     * <code>string ipv6 = 28;</code>
     * @return The bytes for ipv6.
     */
    @Override
    public ByteString
    getIpv6Bytes() {
      Object ref = ipv6_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        ipv6_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VER_CODE_OF_HMS_FIELD_NUMBER = 38;
    @SuppressWarnings("serial")
    public volatile Object verCodeOfHms_ = "";
    /**
     * <pre>
     *  Hms 核心版本
     * </pre>
     *
     * <code>string ver_code_of_hms = 38;</code>
     * @return The verCodeOfHms.
     */
    @Override
    public String getVerCodeOfHms() {
      Object ref = verCodeOfHms_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        verCodeOfHms_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *  Hms 核心版本
     * </pre>
     *
     * <code>string ver_code_of_hms = 38;</code>
     * @return The bytes for verCodeOfHms.
     */
    @Override
    public ByteString
    getVerCodeOfHmsBytes() {
      Object ref = verCodeOfHms_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        verCodeOfHms_ = b;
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
      if (!isStringEmpty(ip_)) {
        writeString(output, 1, ip_);
      }
      if (!isStringEmpty(userAgent_)) {
        writeString(output, 2, userAgent_);
      }
      if (!isStringEmpty(imei_)) {
        writeString(output, 5, imei_);
      }
      if (!isStringEmpty(imeiMd5_)) {
        writeString(output, 6, imeiMd5_);
      }
      if (!isStringEmpty(oaid_)) {
        writeString(output, 7, oaid_);
      }
      if (!isStringEmpty(oaidMd5_)) {
        writeString(output, 8, oaidMd5_);
      }
      if (!isStringEmpty(androidId_)) {
        writeString(output, 9, androidId_);
      }
      if (deviceType_ != 0) {
        output.writeInt32(10, deviceType_);
      }
      if (!isStringEmpty(brand_)) {
        writeString(output, 11, brand_);
      }
      if (!isStringEmpty(model_)) {
        writeString(output, 12, model_);
      }
      if (os_ != 0) {
        output.writeInt32(13, os_);
      }
      if (!isStringEmpty(osv_)) {
        writeString(output, 14, osv_);
      }
      if (network_ != 0) {
        output.writeInt32(15, network_);
      }
      if (operator_ != 0) {
        output.writeInt32(16, operator_);
      }
      if (width_ != 0) {
        output.writeInt32(17, width_);
      }
      if (height_ != 0) {
        output.writeInt32(18, height_);
      }
      if (orientation_ != 0) {
        output.writeInt32(20, orientation_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(21, getGeo());
      }
      for (int i = 0; i < installedApp_.size(); i++) {
        writeString(output, 22, installedApp_.getRaw(i));
      }
      if (!isStringEmpty(bootMark_)) {
        writeString(output, 24, bootMark_);
      }
      if (!isStringEmpty(updateMark_)) {
        writeString(output, 25, updateMark_);
      }
      if (!isStringEmpty(androidIdMd5_)) {
        writeString(output, 27, androidIdMd5_);
      }
      if (!isStringEmpty(ipv6_)) {
        writeString(output, 28, ipv6_);
      }
      if (!isStringEmpty(verCodeOfHms_)) {
        writeString(output, 38, verCodeOfHms_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!isStringEmpty(ip_)) {
        size += computeStringSize(1, ip_);
      }
      if (!isStringEmpty(userAgent_)) {
        size += computeStringSize(2, userAgent_);
      }
      if (!isStringEmpty(imei_)) {
        size += computeStringSize(5, imei_);
      }
      if (!isStringEmpty(imeiMd5_)) {
        size += computeStringSize(6, imeiMd5_);
      }
      if (!isStringEmpty(oaid_)) {
        size += computeStringSize(7, oaid_);
      }
      if (!isStringEmpty(oaidMd5_)) {
        size += computeStringSize(8, oaidMd5_);
      }
      if (!isStringEmpty(androidId_)) {
        size += computeStringSize(9, androidId_);
      }
      if (deviceType_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(10, deviceType_);
      }
      if (!isStringEmpty(brand_)) {
        size += computeStringSize(11, brand_);
      }
      if (!isStringEmpty(model_)) {
        size += computeStringSize(12, model_);
      }
      if (os_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(13, os_);
      }
      if (!isStringEmpty(osv_)) {
        size += computeStringSize(14, osv_);
      }
      if (network_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(15, network_);
      }
      if (operator_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(16, operator_);
      }
      if (width_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(17, width_);
      }
      if (height_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(18, height_);
      }
      if (orientation_ != 0) {
        size += CodedOutputStream
                .computeInt32Size(20, orientation_);
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
                .computeMessageSize(21, getGeo());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < installedApp_.size(); i++) {
          dataSize += computeStringSizeNoTag(installedApp_.getRaw(i));
        }
        size += dataSize;
        size += 2 * getInstalledAppList().size();
      }
      if (!isStringEmpty(bootMark_)) {
        size += computeStringSize(24, bootMark_);
      }
      if (!isStringEmpty(updateMark_)) {
        size += computeStringSize(25, updateMark_);
      }
      if (!isStringEmpty(androidIdMd5_)) {
        size += computeStringSize(27, androidIdMd5_);
      }
      if (!isStringEmpty(ipv6_)) {
        size += computeStringSize(28, ipv6_);
      }
      if (!isStringEmpty(verCodeOfHms_)) {
        size += computeStringSize(38, verCodeOfHms_);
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
      if (!(obj instanceof Device)) {
        return super.equals(obj);
      }
      Device other = (Device) obj;

      if (!getIp()
              .equals(other.getIp())) return false;
      if (!getUserAgent()
              .equals(other.getUserAgent())) return false;
      if (!getImei()
              .equals(other.getImei())) return false;
      if (!getImeiMd5()
              .equals(other.getImeiMd5())) return false;
      if (!getOaid()
              .equals(other.getOaid())) return false;
      if (!getOaidMd5()
              .equals(other.getOaidMd5())) return false;
      if (!getAndroidId()
              .equals(other.getAndroidId())) return false;
      if (getDeviceType()
              != other.getDeviceType()) return false;
      if (!getBrand()
              .equals(other.getBrand())) return false;
      if (!getModel()
              .equals(other.getModel())) return false;
      if (getOs()
              != other.getOs()) return false;
      if (!getOsv()
              .equals(other.getOsv())) return false;
      if (getNetwork()
              != other.getNetwork()) return false;
      if (getOperator()
              != other.getOperator()) return false;
      if (getWidth()
              != other.getWidth()) return false;
      if (getHeight()
              != other.getHeight()) return false;
      if (getOrientation()
              != other.getOrientation()) return false;
      if (hasGeo() != other.hasGeo()) return false;
      if (hasGeo()) {
        if (!getGeo()
                .equals(other.getGeo())) return false;
      }
      if (!getInstalledAppList()
              .equals(other.getInstalledAppList())) return false;
      if (!getBootMark()
              .equals(other.getBootMark())) return false;
      if (!getUpdateMark()
              .equals(other.getUpdateMark())) return false;
      if (!getAndroidIdMd5()
              .equals(other.getAndroidIdMd5())) return false;
      if (!getIpv6()
              .equals(other.getIpv6())) return false;
      if (!getVerCodeOfHms()
              .equals(other.getVerCodeOfHms())) return false;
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
      hash = (37 * hash) + IP_FIELD_NUMBER;
      hash = (53 * hash) + getIp().hashCode();
      hash = (37 * hash) + USER_AGENT_FIELD_NUMBER;
      hash = (53 * hash) + getUserAgent().hashCode();
      hash = (37 * hash) + IMEI_FIELD_NUMBER;
      hash = (53 * hash) + getImei().hashCode();
      hash = (37 * hash) + IMEI_MD5_FIELD_NUMBER;
      hash = (53 * hash) + getImeiMd5().hashCode();
      hash = (37 * hash) + OAID_FIELD_NUMBER;
      hash = (53 * hash) + getOaid().hashCode();
      hash = (37 * hash) + OAID_MD5_FIELD_NUMBER;
      hash = (53 * hash) + getOaidMd5().hashCode();
      hash = (37 * hash) + ANDROID_ID_FIELD_NUMBER;
      hash = (53 * hash) + getAndroidId()
              .hashCode();
      hash = (37 * hash) + DEVICE_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceType();
      hash = (37 * hash) + BRAND_FIELD_NUMBER;
      hash = (53 * hash) + getBrand().hashCode();
      hash = (37 * hash) + MODEL_FIELD_NUMBER;
      hash = (53 * hash) + getModel().hashCode();
      hash = (37 * hash) + OS_FIELD_NUMBER;
      hash = (53 * hash) + getOs();
      hash = (37 * hash) + OSV_FIELD_NUMBER;
      hash = (53 * hash) + getOsv().hashCode();
      hash = (37 * hash) + NETWORK_FIELD_NUMBER;
      hash = (53 * hash) + getNetwork();
      hash = (37 * hash) + OPERATOR_FIELD_NUMBER;
      hash = (53 * hash) + getOperator();
      hash = (37 * hash) + WIDTH_FIELD_NUMBER;
      hash = (53 * hash) + getWidth();
      hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
      hash = (53 * hash) + getHeight();
      hash = (37 * hash) + ORIENTATION_FIELD_NUMBER;
      hash = (53 * hash) + getOrientation();
      if (hasGeo()) {
        hash = (37 * hash) + GEO_FIELD_NUMBER;
        hash = (53 * hash) + getGeo().hashCode();
      }
      if (getInstalledAppCount() > 0) {
        hash = (37 * hash) + INSTALLED_APP_FIELD_NUMBER;
        hash = (53 * hash) + getInstalledAppList().hashCode();
      }
      hash = (37 * hash) + BOOT_MARK_FIELD_NUMBER;
      hash = (53 * hash) + getBootMark().hashCode();
      hash = (37 * hash) + UPDATE_MARK_FIELD_NUMBER;
      hash = (53 * hash) + getUpdateMark().hashCode();
      hash = (37 * hash) + ANDROID_ID_MD5_FIELD_NUMBER;
      hash = (53 * hash) + getAndroidIdMd5().hashCode();
      hash = (37 * hash) + IPV6_FIELD_NUMBER;
      hash = (53 * hash) + getIpv6().hashCode();
      hash = (37 * hash) + VER_CODE_OF_HMS_FIELD_NUMBER;
      hash = (53 * hash) + getVerCodeOfHms().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Device parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Device parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Device parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Device parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Device parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input);
    }
    public static Device parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Device parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessage
              .parseDelimitedWithIOException(PARSER, input);
    }

    public static Device parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Device parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input);
    }
    public static Device parseFrom(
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
    public static Builder newBuilder(Device prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * 描述：设备相关
     *
     * Protobuf type {@code dm_sdk.Device}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:dm_sdk.Device)
            DeviceOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return DMDevice.internal_static_dm_sdk_Device_descriptor;
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return DMDevice.internal_static_dm_sdk_Device_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Device.class, Device.Builder.class);
      }

      // Construct using com.bririvan.sdk.common.proto.DMDevice.Device.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
          getGeoFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        ip_ = "";
        userAgent_ = "";
        imei_ = "";
        imeiMd5_ = "";
        oaid_ = "";
        oaidMd5_ = "";
        androidId_ = "";
        deviceType_ = 0;
        brand_ = "";
        model_ = "";
        os_ = 0;
        osv_ = "";
        network_ = 0;
        operator_ = 0;
        width_ = 0;
        height_ = 0;
        orientation_ = 0;
        geo_ = null;
        if (geoBuilder_ != null) {
          geoBuilder_.dispose();
          geoBuilder_ = null;
        }
        installedApp_ =
                LazyStringArrayList.emptyList();
        bootMark_ = "";
        updateMark_ = "";
        androidIdMd5_ = "";
        ipv6_ = "";
        verCodeOfHms_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return DMDevice.internal_static_dm_sdk_Device_descriptor;
      }

      @Override
      public Device getDefaultInstanceForType() {
        return Device.getDefaultInstance();
      }

      @Override
      public Device build() {
        Device result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Device buildPartial() {
        Device result = new Device(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(Device result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.ip_ = ip_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.userAgent_ = userAgent_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.imei_ = imei_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.imeiMd5_ = imeiMd5_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.oaid_ = oaid_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.oaidMd5_ = oaidMd5_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.androidId_ = androidId_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.deviceType_ = deviceType_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.brand_ = brand_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.model_ = model_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.os_ = os_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.osv_ = osv_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.network_ = network_;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.operator_ = operator_;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.width_ = width_;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.height_ = height_;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.orientation_ = orientation_;
        }
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.geo_ = geoBuilder_ == null
                  ? geo_
                  : geoBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          installedApp_.makeImmutable();
          result.installedApp_ = installedApp_;
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          result.bootMark_ = bootMark_;
        }
        if (((from_bitField0_ & 0x00100000) != 0)) {
          result.updateMark_ = updateMark_;
        }
        if (((from_bitField0_ & 0x00200000) != 0)) {
          result.androidIdMd5_ = androidIdMd5_;
        }
        if (((from_bitField0_ & 0x00400000) != 0)) {
          result.ipv6_ = ipv6_;
        }
        if (((from_bitField0_ & 0x00800000) != 0)) {
          result.verCodeOfHms_ = verCodeOfHms_;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Device) {
          return mergeFrom((Device)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Device other) {
        if (other == Device.getDefaultInstance()) return this;
        if (!other.getIp().isEmpty()) {
          ip_ = other.ip_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getUserAgent().isEmpty()) {
          userAgent_ = other.userAgent_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getImei().isEmpty()) {
          imei_ = other.imei_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getImeiMd5().isEmpty()) {
          imeiMd5_ = other.imeiMd5_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getOaid().isEmpty()) {
          oaid_ = other.oaid_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (!other.getOaidMd5().isEmpty()) {
          oaidMd5_ = other.oaidMd5_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (!other.getAndroidId().isEmpty()) {
          androidId_ = other.androidId_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        if (other.getDeviceType() != 0) {
          setDeviceType(other.getDeviceType());
        }
        if (!other.getBrand().isEmpty()) {
          brand_ = other.brand_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        if (!other.getModel().isEmpty()) {
          model_ = other.model_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        if (other.getOs() != 0) {
          setOs(other.getOs());
        }
        if (!other.getOsv().isEmpty()) {
          osv_ = other.osv_;
          bitField0_ |= 0x00000800;
          onChanged();
        }
        if (other.getNetwork() != 0) {
          setNetwork(other.getNetwork());
        }
        if (other.getOperator() != 0) {
          setOperator(other.getOperator());
        }
        if (other.getWidth() != 0) {
          setWidth(other.getWidth());
        }
        if (other.getHeight() != 0) {
          setHeight(other.getHeight());
        }
        if (other.getOrientation() != 0) {
          setOrientation(other.getOrientation());
        }
        if (other.hasGeo()) {
          mergeGeo(other.getGeo());
        }
        if (!other.installedApp_.isEmpty()) {
          if (installedApp_.isEmpty()) {
            installedApp_ = other.installedApp_;
            bitField0_ |= 0x00040000;
          } else {
            ensureInstalledAppIsMutable();
            installedApp_.addAll(other.installedApp_);
          }
          onChanged();
        }
        if (!other.getBootMark().isEmpty()) {
          bootMark_ = other.bootMark_;
          bitField0_ |= 0x00080000;
          onChanged();
        }
        if (!other.getUpdateMark().isEmpty()) {
          updateMark_ = other.updateMark_;
          bitField0_ |= 0x00100000;
          onChanged();
        }
        if (!other.getAndroidIdMd5().isEmpty()) {
          androidIdMd5_ = other.androidIdMd5_;
          bitField0_ |= 0x00200000;
          onChanged();
        }
        if (!other.getIpv6().isEmpty()) {
          ipv6_ = other.ipv6_;
          bitField0_ |= 0x00400000;
          onChanged();
        }
        if (!other.getVerCodeOfHms().isEmpty()) {
          verCodeOfHms_ = other.verCodeOfHms_;
          bitField0_ |= 0x00800000;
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
                ip_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                userAgent_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 42: {
                imei_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 42
              case 50: {
                imeiMd5_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 50
              case 58: {
                oaid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 58
              case 66: {
                oaidMd5_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 66
              case 74: {
                androidId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000040;
                break;
              } // case 74
              case 80: {
                deviceType_ = input.readInt32();
                bitField0_ |= 0x00000080;
                break;
              } // case 80
              case 90: {
                brand_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000100;
                break;
              } // case 90
              case 98: {
                model_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              } // case 98
              case 104: {
                os_ = input.readInt32();
                bitField0_ |= 0x00000400;
                break;
              } // case 104
              case 114: {
                osv_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000800;
                break;
              } // case 114
              case 120: {
                network_ = input.readInt32();
                bitField0_ |= 0x00001000;
                break;
              } // case 120
              case 128: {
                operator_ = input.readInt32();
                bitField0_ |= 0x00002000;
                break;
              } // case 128
              case 136: {
                width_ = input.readInt32();
                bitField0_ |= 0x00004000;
                break;
              } // case 136
              case 144: {
                height_ = input.readInt32();
                bitField0_ |= 0x00008000;
                break;
              } // case 144
              case 160: {
                orientation_ = input.readInt32();
                bitField0_ |= 0x00010000;
                break;
              } // case 160
              case 170: {
                input.readMessage(
                        getGeoFieldBuilder().getBuilder(),
                        extensionRegistry);
                bitField0_ |= 0x00020000;
                break;
              } // case 170
              case 178: {
                String s = input.readStringRequireUtf8();
                ensureInstalledAppIsMutable();
                installedApp_.add(s);
                break;
              } // case 178
              case 194: {
                bootMark_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00080000;
                break;
              } // case 194
              case 202: {
                updateMark_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00100000;
                break;
              } // case 202
              case 218: {
                androidIdMd5_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00200000;
                break;
              } // case 218
              case 226: {
                ipv6_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00400000;
                break;
              } // case 226
              case 306: {
                verCodeOfHms_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00800000;
                break;
              } // case 306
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
      public int bitField0_;

      public Object ip_ = "";
      /**
       * <pre>
       *  ip
       * </pre>
       *
       * <code>string ip = 1;</code>
       * @return The ip.
       */
      public String getIp() {
        Object ref = ip_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          ip_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  ip
       * </pre>
       *
       * <code>string ip = 1;</code>
       * @return The bytes for ip.
       */
      public ByteString
      getIpBytes() {
        Object ref = ip_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          ip_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  ip
       * </pre>
       *
       * <code>string ip = 1;</code>
       * @param value The ip to set.
       * @return This builder for chaining.
       */
      public Builder setIp(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        ip_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  ip
       * </pre>
       *
       * <code>string ip = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearIp() {
        ip_ = getDefaultInstance().getIp();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  ip
       * </pre>
       *
       * <code>string ip = 1;</code>
       * @param value The bytes for ip to set.
       * @return This builder for chaining.
       */
      public Builder setIpBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        ip_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public Object userAgent_ = "";
      /**
       * <pre>
       *  user_agent
       * </pre>
       *
       * <code>string user_agent = 2;</code>
       * @return The userAgent.
       */
      public String getUserAgent() {
        Object ref = userAgent_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          userAgent_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  user_agent
       * </pre>
       *
       * <code>string user_agent = 2;</code>
       * @return The bytes for userAgent.
       */
      public ByteString
      getUserAgentBytes() {
        Object ref = userAgent_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          userAgent_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  user_agent
       * </pre>
       *
       * <code>string user_agent = 2;</code>
       * @param value The userAgent to set.
       * @return This builder for chaining.
       */
      public Builder setUserAgent(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        userAgent_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  user_agent
       * </pre>
       *
       * <code>string user_agent = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserAgent() {
        userAgent_ = getDefaultInstance().getUserAgent();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  user_agent
       * </pre>
       *
       * <code>string user_agent = 2;</code>
       * @param value The bytes for userAgent to set.
       * @return This builder for chaining.
       */
      public Builder setUserAgentBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        userAgent_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      public Object imei_ = "";
      /**
       * <pre>
       *  imei
       * </pre>
       *
       * <code>string imei = 5;</code>
       * @return The imei.
       */
      public String getImei() {
        Object ref = imei_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          imei_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  imei
       * </pre>
       *
       * <code>string imei = 5;</code>
       * @return The bytes for imei.
       */
      public ByteString
      getImeiBytes() {
        Object ref = imei_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          imei_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  imei
       * </pre>
       *
       * <code>string imei = 5;</code>
       * @param value The imei to set.
       * @return This builder for chaining.
       */
      public Builder setImei(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        imei_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  imei
       * </pre>
       *
       * <code>string imei = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearImei() {
        imei_ = getDefaultInstance().getImei();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  imei
       * </pre>
       *
       * <code>string imei = 5;</code>
       * @param value The bytes for imei to set.
       * @return This builder for chaining.
       */
      public Builder setImeiBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        imei_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      public Object imeiMd5_ = "";
      /**
       * <pre>
       *  imei md5
       * </pre>
       *
       * <code>string imei_md5 = 6;</code>
       * @return The imeiMd5.
       */
      public String getImeiMd5() {
        Object ref = imeiMd5_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          imeiMd5_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  imei md5
       * </pre>
       *
       * <code>string imei_md5 = 6;</code>
       * @return The bytes for imeiMd5.
       */
      public ByteString
      getImeiMd5Bytes() {
        Object ref = imeiMd5_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          imeiMd5_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  imei md5
       * </pre>
       *
       * <code>string imei_md5 = 6;</code>
       * @param value The imeiMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setImeiMd5(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        imeiMd5_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  imei md5
       * </pre>
       *
       * <code>string imei_md5 = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearImeiMd5() {
        imeiMd5_ = getDefaultInstance().getImeiMd5();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  imei md5
       * </pre>
       *
       * <code>string imei_md5 = 6;</code>
       * @param value The bytes for imeiMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setImeiMd5Bytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        imeiMd5_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      public Object oaid_ = "";
      /**
       * <pre>
       *  oaid
       * </pre>
       *
       * <code>string oaid = 7;</code>
       * @return The oaid.
       */
      public String getOaid() {
        Object ref = oaid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          oaid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  oaid
       * </pre>
       *
       * <code>string oaid = 7;</code>
       * @return The bytes for oaid.
       */
      public ByteString
      getOaidBytes() {
        Object ref = oaid_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          oaid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  oaid
       * </pre>
       *
       * <code>string oaid = 7;</code>
       * @param value The oaid to set.
       * @return This builder for chaining.
       */
      public Builder setOaid(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        oaid_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  oaid
       * </pre>
       *
       * <code>string oaid = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearOaid() {
        oaid_ = getDefaultInstance().getOaid();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  oaid
       * </pre>
       *
       * <code>string oaid = 7;</code>
       * @param value The bytes for oaid to set.
       * @return This builder for chaining.
       */
      public Builder setOaidBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        oaid_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      public Object oaidMd5_ = "";
      /**
       * <pre>
       *  oaid md5
       * </pre>
       *
       * <code>string oaid_md5 = 8;</code>
       * @return The oaidMd5.
       */
      public String getOaidMd5() {
        Object ref = oaidMd5_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          oaidMd5_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  oaid md5
       * </pre>
       *
       * <code>string oaid_md5 = 8;</code>
       * @return The bytes for oaidMd5.
       */
      public ByteString
      getOaidMd5Bytes() {
        Object ref = oaidMd5_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          oaidMd5_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  oaid md5
       * </pre>
       *
       * <code>string oaid_md5 = 8;</code>
       * @param value The oaidMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setOaidMd5(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        oaidMd5_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  oaid md5
       * </pre>
       *
       * <code>string oaid_md5 = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearOaidMd5() {
        oaidMd5_ = getDefaultInstance().getOaidMd5();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  oaid md5
       * </pre>
       *
       * <code>string oaid_md5 = 8;</code>
       * @param value The bytes for oaidMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setOaidMd5Bytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        oaidMd5_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      public Object androidId_ = "";
      /**
       * <pre>
       *  android id
       * </pre>
       *
       * <code>string android_id = 9;</code>
       * @return The androidId.
       */
      public String getAndroidId() {
        Object ref = androidId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          androidId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  android id
       * </pre>
       *
       * <code>string android_id = 9;</code>
       * @return The bytes for androidId.
       */
      public ByteString
      getAndroidIdBytes() {
        Object ref = androidId_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          androidId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  android id
       * </pre>
       *
       * <code>string android_id = 9;</code>
       * @param value The androidId to set.
       * @return This builder for chaining.
       */
      public Builder setAndroidId(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        androidId_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  android id
       * </pre>
       *
       * <code>string android_id = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearAndroidId() {
        androidId_ = getDefaultInstance().getAndroidId();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  android id
       * </pre>
       *
       * <code>string android_id = 9;</code>
       * @param value The bytes for androidId to set.
       * @return This builder for chaining.
       */
      public Builder setAndroidIdBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        androidId_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      public int deviceType_ ;
      /**
       * <pre>
       *  设备类型
       * </pre>
       *
       * <code>int32 device_type = 10;</code>
       * @return The deviceType.
       */
      @Override
      public int getDeviceType() {
        return deviceType_;
      }
      /**
       * <pre>
       *  设备类型
       * </pre>
       *
       * <code>int32 device_type = 10;</code>
       * @param value The deviceType to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceType(int value) {

        deviceType_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  设备类型
       * </pre>
       *
       * <code>int32 device_type = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        deviceType_ = 0;
        onChanged();
        return this;
      }

      public Object brand_ = "";
      /**
       * <pre>
       *  品牌
       * </pre>
       *
       * <code>string brand = 11;</code>
       * @return The brand.
       */
      public String getBrand() {
        Object ref = brand_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          brand_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  品牌
       * </pre>
       *
       * <code>string brand = 11;</code>
       * @return The bytes for brand.
       */
      public ByteString
      getBrandBytes() {
        Object ref = brand_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          brand_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  品牌
       * </pre>
       *
       * <code>string brand = 11;</code>
       * @param value The brand to set.
       * @return This builder for chaining.
       */
      public Builder setBrand(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        brand_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  品牌
       * </pre>
       *
       * <code>string brand = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearBrand() {
        brand_ = getDefaultInstance().getBrand();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  品牌
       * </pre>
       *
       * <code>string brand = 11;</code>
       * @param value The bytes for brand to set.
       * @return This builder for chaining.
       */
      public Builder setBrandBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        brand_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      public Object model_ = "";
      /**
       * <pre>
       *  机型
       * </pre>
       *
       * <code>string model = 12;</code>
       * @return The model.
       */
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          model_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  机型
       * </pre>
       *
       * <code>string model = 12;</code>
       * @return The bytes for model.
       */
      public ByteString
      getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          model_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  机型
       * </pre>
       *
       * <code>string model = 12;</code>
       * @param value The model to set.
       * @return This builder for chaining.
       */
      public Builder setModel(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        model_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  机型
       * </pre>
       *
       * <code>string model = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearModel() {
        model_ = getDefaultInstance().getModel();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  机型
       * </pre>
       *
       * <code>string model = 12;</code>
       * @param value The bytes for model to set.
       * @return This builder for chaining.
       */
      public Builder setModelBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        model_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      public int os_ ;
      /**
       * <pre>
       *  操作系统
       * </pre>
       *
       * <code>int32 os = 13;</code>
       * @return The os.
       */
      @Override
      public int getOs() {
        return os_;
      }
      /**
       * <pre>
       *  操作系统
       * </pre>
       *
       * <code>int32 os = 13;</code>
       * @param value The os to set.
       * @return This builder for chaining.
       */
      public Builder setOs(int value) {

        os_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  操作系统
       * </pre>
       *
       * <code>int32 os = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearOs() {
        bitField0_ = (bitField0_ & ~0x00000400);
        os_ = 0;
        onChanged();
        return this;
      }

      public Object osv_ = "";
      /**
       * <pre>
       *  操作系统版本 ---
       * </pre>
       *
       * <code>string osv = 14;</code>
       * @return The osv.
       */
      public String getOsv() {
        Object ref = osv_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          osv_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  操作系统版本 ---
       * </pre>
       *
       * <code>string osv = 14;</code>
       * @return The bytes for osv.
       */
      public ByteString
      getOsvBytes() {
        Object ref = osv_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          osv_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  操作系统版本 ---
       * </pre>
       *
       * <code>string osv = 14;</code>
       * @param value The osv to set.
       * @return This builder for chaining.
       */
      public Builder setOsv(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        osv_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  操作系统版本 ---
       * </pre>
       *
       * <code>string osv = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearOsv() {
        osv_ = getDefaultInstance().getOsv();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  操作系统版本 ---
       * </pre>
       *
       * <code>string osv = 14;</code>
       * @param value The bytes for osv to set.
       * @return This builder for chaining.
       */
      public Builder setOsvBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        osv_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      public int network_ ;
      /**
       * <pre>
       *  网络类型 ---
       * </pre>
       *
       * <code>int32 network = 15;</code>
       * @return The network.
       */
      @Override
      public int getNetwork() {
        return network_;
      }
      /**
       * <pre>
       *  网络类型 ---
       * </pre>
       *
       * <code>int32 network = 15;</code>
       * @param value The network to set.
       * @return This builder for chaining.
       */
      public Builder setNetwork(int value) {

        network_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  网络类型 ---
       * </pre>
       *
       * <code>int32 network = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearNetwork() {
        bitField0_ = (bitField0_ & ~0x00001000);
        network_ = 0;
        onChanged();
        return this;
      }

      public int operator_ ;
      /**
       * <pre>
       *  运营商 ---
       * </pre>
       *
       * <code>int32 operator = 16;</code>
       * @return The operator.
       */
      @Override
      public int getOperator() {
        return operator_;
      }
      /**
       * <pre>
       *  运营商 ---
       * </pre>
       *
       * <code>int32 operator = 16;</code>
       * @param value The operator to set.
       * @return This builder for chaining.
       */
      public Builder setOperator(int value) {

        operator_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  运营商 ---
       * </pre>
       *
       * <code>int32 operator = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperator() {
        bitField0_ = (bitField0_ & ~0x00002000);
        operator_ = 0;
        onChanged();
        return this;
      }

      public int width_ ;
      /**
       * <pre>
       *  屏幕宽度 ---
       * </pre>
       *
       * <code>int32 width = 17;</code>
       * @return The width.
       */
      @Override
      public int getWidth() {
        return width_;
      }
      /**
       * <pre>
       *  屏幕宽度 ---
       * </pre>
       *
       * <code>int32 width = 17;</code>
       * @param value The width to set.
       * @return This builder for chaining.
       */
      public Builder setWidth(int value) {

        width_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  屏幕宽度 ---
       * </pre>
       *
       * <code>int32 width = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x00004000);
        width_ = 0;
        onChanged();
        return this;
      }

      public int height_ ;
      /**
       * <pre>
       *  屏幕高度 ---
       * </pre>
       *
       * <code>int32 height = 18;</code>
       * @return The height.
       */
      @Override
      public int getHeight() {
        return height_;
      }
      /**
       * <pre>
       *  屏幕高度 ---
       * </pre>
       *
       * <code>int32 height = 18;</code>
       * @param value The height to set.
       * @return This builder for chaining.
       */
      public Builder setHeight(int value) {

        height_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  屏幕高度 ---
       * </pre>
       *
       * <code>int32 height = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x00008000);
        height_ = 0;
        onChanged();
        return this;
      }

      public int orientation_ ;
      /**
       * <pre>
       *  屏幕方向 ---
       * </pre>
       *
       * <code>int32 orientation = 20;</code>
       * @return The orientation.
       */
      @Override
      public int getOrientation() {
        return orientation_;
      }
      /**
       * <pre>
       *  屏幕方向 ---
       * </pre>
       *
       * <code>int32 orientation = 20;</code>
       * @param value The orientation to set.
       * @return This builder for chaining.
       */
      public Builder setOrientation(int value) {

        orientation_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  屏幕方向 ---
       * </pre>
       *
       * <code>int32 orientation = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrientation() {
        bitField0_ = (bitField0_ & ~0x00010000);
        orientation_ = 0;
        onChanged();
        return this;
      }

      public Device.Geo geo_;
      public SingleFieldBuilder<
              Device.Geo, Device.Geo.Builder, Device.GeoOrBuilder> geoBuilder_;
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       * @return Whether the geo field is set.
       */
      public boolean hasGeo() {
        return ((bitField0_ & 0x00020000) != 0);
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       * @return The geo.
       */
      public Device.Geo getGeo() {
        if (geoBuilder_ == null) {
          return geo_ == null ? Device.Geo.getDefaultInstance() : geo_;
        } else {
          return geoBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       */
      public Builder setGeo(Device.Geo value) {
        if (geoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          geo_ = value;
        } else {
          geoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       */
      public Builder setGeo(
              Device.Geo.Builder builderForValue) {
        if (geoBuilder_ == null) {
          geo_ = builderForValue.build();
        } else {
          geoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       */
      public Builder mergeGeo(Device.Geo value) {
        if (geoBuilder_ == null) {
          if (((bitField0_ & 0x00020000) != 0) &&
                  geo_ != null &&
                  geo_ != Device.Geo.getDefaultInstance()) {
            getGeoBuilder().mergeFrom(value);
          } else {
            geo_ = value;
          }
        } else {
          geoBuilder_.mergeFrom(value);
        }
        if (geo_ != null) {
          bitField0_ |= 0x00020000;
          onChanged();
        }
        return this;
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       */
      public Builder clearGeo() {
        bitField0_ = (bitField0_ & ~0x00020000);
        geo_ = null;
        if (geoBuilder_ != null) {
          geoBuilder_.dispose();
          geoBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       */
      public Device.Geo.Builder getGeoBuilder() {
        bitField0_ |= 0x00020000;
        onChanged();
        return getGeoFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       */
      public Device.GeoOrBuilder getGeoOrBuilder() {
        if (geoBuilder_ != null) {
          return geoBuilder_.getMessageOrBuilder();
        } else {
          return geo_ == null ?
                  Device.Geo.getDefaultInstance() : geo_;
        }
      }
      /**
       * <pre>
       *  定位信息 ---
       * </pre>
       *
       * <code>.dm_sdk.Device.Geo geo = 21;</code>
       */
      private SingleFieldBuilder<
              Device.Geo, Device.Geo.Builder, Device.GeoOrBuilder>
      getGeoFieldBuilder() {
        if (geoBuilder_ == null) {
          geoBuilder_ = new SingleFieldBuilder<
                  Device.Geo, Device.Geo.Builder, Device.GeoOrBuilder>(
                  getGeo(),
                  getParentForChildren(),
                  isClean());
          geo_ = null;
        }
        return geoBuilder_;
      }

      public LazyStringArrayList installedApp_ =
              LazyStringArrayList.emptyList();
      private void ensureInstalledAppIsMutable() {
        if (!installedApp_.isModifiable()) {
          installedApp_ = new LazyStringArrayList(installedApp_);
        }
        bitField0_ |= 0x00040000;
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @return A list containing the installedApp.
       */
      public ProtocolStringList
      getInstalledAppList() {
        installedApp_.makeImmutable();
        return installedApp_;
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @return The count of installedApp.
       */
      public int getInstalledAppCount() {
        return installedApp_.size();
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @param index The index of the element to return.
       * @return The installedApp at the given index.
       */
      public String getInstalledApp(int index) {
        return installedApp_.get(index);
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @param index The index of the value to return.
       * @return The bytes of the installedApp at the given index.
       */
      public ByteString
      getInstalledAppBytes(int index) {
        return installedApp_.getByteString(index);
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @param index The index to set the value at.
       * @param value The installedApp to set.
       * @return This builder for chaining.
       */
      public Builder setInstalledApp(
              int index, String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureInstalledAppIsMutable();
        installedApp_.set(index, value);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @param value The installedApp to add.
       * @return This builder for chaining.
       */
      public Builder addInstalledApp(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureInstalledAppIsMutable();
        installedApp_.add(value);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @param values The installedApp to add.
       * @return This builder for chaining.
       */
      public Builder addAllInstalledApp(
              Iterable<String> values) {
        ensureInstalledAppIsMutable();
        AbstractMessageLite.Builder.addAll(
                values, installedApp_);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearInstalledApp() {
        installedApp_ =
                LazyStringArrayList.emptyList();
        bitField0_ = (bitField0_ & ~0x00040000);;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  已安装的应用 ---
       * </pre>
       *
       * <code>repeated string installed_app = 22;</code>
       * @param value The bytes of the installedApp to add.
       * @return This builder for chaining.
       */
      public Builder addInstalledAppBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        ensureInstalledAppIsMutable();
        installedApp_.add(value);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }

      public Object bootMark_ = "";
      /**
       * <pre>
       *  最近引导时间 ---
       * </pre>
       *
       * <code>string boot_mark = 24;</code>
       * @return The bootMark.
       */
      public String getBootMark() {
        Object ref = bootMark_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          bootMark_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  最近引导时间 ---
       * </pre>
       *
       * <code>string boot_mark = 24;</code>
       * @return The bytes for bootMark.
       */
      public ByteString
      getBootMarkBytes() {
        Object ref = bootMark_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          bootMark_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  最近引导时间 ---
       * </pre>
       *
       * <code>string boot_mark = 24;</code>
       * @param value The bootMark to set.
       * @return This builder for chaining.
       */
      public Builder setBootMark(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        bootMark_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  最近引导时间 ---
       * </pre>
       *
       * <code>string boot_mark = 24;</code>
       * @return This builder for chaining.
       */
      public Builder clearBootMark() {
        bootMark_ = getDefaultInstance().getBootMark();
        bitField0_ = (bitField0_ & ~0x00080000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  最近引导时间 ---
       * </pre>
       *
       * <code>string boot_mark = 24;</code>
       * @param value The bytes for bootMark to set.
       * @return This builder for chaining.
       */
      public Builder setBootMarkBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        bootMark_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }

      public Object updateMark_ = "";
      /**
       * <pre>
       *  最近更新时间戳
       * </pre>
       *
       * <code>string update_mark = 25;</code>
       * @return The updateMark.
       */
      public String getUpdateMark() {
        Object ref = updateMark_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          updateMark_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  最近更新时间戳
       * </pre>
       *
       * <code>string update_mark = 25;</code>
       * @return The bytes for updateMark.
       */
      public ByteString
      getUpdateMarkBytes() {
        Object ref = updateMark_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          updateMark_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  最近更新时间戳
       * </pre>
       *
       * <code>string update_mark = 25;</code>
       * @param value The updateMark to set.
       * @return This builder for chaining.
       */
      public Builder setUpdateMark(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        updateMark_ = value;
        bitField0_ |= 0x00100000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  最近更新时间戳
       * </pre>
       *
       * <code>string update_mark = 25;</code>
       * @return This builder for chaining.
       */
      public Builder clearUpdateMark() {
        updateMark_ = getDefaultInstance().getUpdateMark();
        bitField0_ = (bitField0_ & ~0x00100000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  最近更新时间戳
       * </pre>
       *
       * <code>string update_mark = 25;</code>
       * @param value The bytes for updateMark to set.
       * @return This builder for chaining.
       */
      public Builder setUpdateMarkBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        updateMark_ = value;
        bitField0_ |= 0x00100000;
        onChanged();
        return this;
      }

      public Object androidIdMd5_ = "";
      /**
       * <pre>
       *  android id md5
       * </pre>
       *
       * <code>string android_id_md5 = 27;</code>
       * @return The androidIdMd5.
       */
      public String getAndroidIdMd5() {
        Object ref = androidIdMd5_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          androidIdMd5_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  android id md5
       * </pre>
       *
       * <code>string android_id_md5 = 27;</code>
       * @return The bytes for androidIdMd5.
       */
      public ByteString
      getAndroidIdMd5Bytes() {
        Object ref = androidIdMd5_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          androidIdMd5_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  android id md5
       * </pre>
       *
       * <code>string android_id_md5 = 27;</code>
       * @param value The androidIdMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setAndroidIdMd5(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        androidIdMd5_ = value;
        bitField0_ |= 0x00200000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  android id md5
       * </pre>
       *
       * <code>string android_id_md5 = 27;</code>
       * @return This builder for chaining.
       */
      public Builder clearAndroidIdMd5() {
        androidIdMd5_ = getDefaultInstance().getAndroidIdMd5();
        bitField0_ = (bitField0_ & ~0x00200000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  android id md5
       * </pre>
       *
       * <code>string android_id_md5 = 27;</code>
       * @param value The bytes for androidIdMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setAndroidIdMd5Bytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        androidIdMd5_ = value;
        bitField0_ |= 0x00200000;
        onChanged();
        return this;
      }

      public Object ipv6_ = "";
      /**
       * <pre>
       *  ipv6
       * </pre>
       *
       * <code>string ipv6 = 28;</code>
       * @return The ipv6.
       */
      public String getIpv6() {
        Object ref = ipv6_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          ipv6_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  ipv6
       * </pre>
       *
       * <code>string ipv6 = 28;</code>
       * @return The bytes for ipv6.
       */
      public ByteString
      getIpv6Bytes() {
        Object ref = ipv6_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          ipv6_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  ipv6
       * </pre>
       *
       * <code>string ipv6 = 28;</code>
       * @param value The ipv6 to set.
       * @return This builder for chaining.
       */
      public Builder setIpv6(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        ipv6_ = value;
        bitField0_ |= 0x00400000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  ipv6
       * </pre>
       *
       * <code>string ipv6 = 28;</code>
       * @return This builder for chaining.
       */
      public Builder clearIpv6() {
        ipv6_ = getDefaultInstance().getIpv6();
        bitField0_ = (bitField0_ & ~0x00400000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  ipv6
       * </pre>
       *
       * <code>string ipv6 = 28;</code>
       * @param value The bytes for ipv6 to set.
       * @return This builder for chaining.
       */
      public Builder setIpv6Bytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        ipv6_ = value;
        bitField0_ |= 0x00400000;
        onChanged();
        return this;
      }

      public Object verCodeOfHms_ = "";
      /**
       * <pre>
       *  Hms 核心版本
       * </pre>
       *
       * <code>string ver_code_of_hms = 38;</code>
       * @return The verCodeOfHms.
       */
      public String getVerCodeOfHms() {
        Object ref = verCodeOfHms_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          verCodeOfHms_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *  Hms 核心版本
       * </pre>
       *
       * <code>string ver_code_of_hms = 38;</code>
       * @return The bytes for verCodeOfHms.
       */
      public ByteString
      getVerCodeOfHmsBytes() {
        Object ref = verCodeOfHms_;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          verCodeOfHms_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *  Hms 核心版本
       * </pre>
       *
       * <code>string ver_code_of_hms = 38;</code>
       * @param value The verCodeOfHms to set.
       * @return This builder for chaining.
       */
      public Builder setVerCodeOfHms(
              String value) {
        if (value == null) { throw new NullPointerException(); }
        verCodeOfHms_ = value;
        bitField0_ |= 0x00800000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Hms 核心版本
       * </pre>
       *
       * <code>string ver_code_of_hms = 38;</code>
       * @return This builder for chaining.
       */
      public Builder clearVerCodeOfHms() {
        verCodeOfHms_ = getDefaultInstance().getVerCodeOfHms();
        bitField0_ = (bitField0_ & ~0x00800000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       *  Hms 核心版本
       * </pre>
       *
       * <code>string ver_code_of_hms = 38;</code>
       * @param value The bytes for verCodeOfHms to set.
       * @return This builder for chaining.
       */
      public Builder setVerCodeOfHmsBytes(
              ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        verCodeOfHms_ = value;
        bitField0_ |= 0x00800000;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:dm_sdk.Device)
    }

    // @@protoc_insertion_point(class_scope:dm_sdk.Device)
    public static final Device DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Device();
    }

    public static Device getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<Device>
            PARSER = new AbstractParser<Device>() {
      @Override
      public Device parsePartialFrom(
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

    public static Parser<Device> parser() {
      return PARSER;
    }

    @Override
    public Parser<Device> getParserForType() {
      return PARSER;
    }

    @Override
    public Device getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static final Descriptors.Descriptor
          internal_static_dm_sdk_Device_descriptor;
  public static final
  GeneratedMessage.FieldAccessorTable
          internal_static_dm_sdk_Device_fieldAccessorTable;
  public static final Descriptors.Descriptor
          internal_static_dm_sdk_Device_Geo_descriptor;
  public static final
  GeneratedMessage.FieldAccessorTable
          internal_static_dm_sdk_Device_Geo_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  public static  Descriptors.FileDescriptor
          descriptor;
  static {
    String[] descriptorData = {
            "\n" +
                    "\u0012device_types.proto\u0012\u0006dm_sdk\"\u00df\u0003\n" +
                    "\u0006Device\u0012\n" +
                    "\n" +
                    "\u0002ip\u0018\u0001 \u0001(\t\u0012\u0012\n" +
                    "\n" +
                    "user_agent\u0018\u0002 \u0001(\t\u0012\f\n" +
                    "\u0004imei\u0018\u0005 \u0001(\t\u0012\u0010\n" +
                    "\bimei_md5\u0018\u0006 \u0001(\t\u0012\f\n" +
                    "\u0004oaid\u0018\u0007 \u0001(\t\u0012\u0010\n" +
                    "\boaid_md5\u0018\b \u0001(\t\u0012\u0012\n" +
                    "\n" +
                    "android_id\u0018\t \u0001(\t\u0012\u0013\n" +
                    "\u000bdevice_type\u0018\n" +
                    " \u0001(\u0005\u0012\r\n" +
                    "\u0005brand\u0018\u000b" +
                    " \u0001(\t\u0012\r\n" +
                    "\u0005model\u0018\f \u0001(\t\u0012\n" +
                    "\n" +
                    "\u0002os\u0018\r \u0001(\u0005\u0012\u000b\n" +
                    "\u0003osv\u0018\u000e \u0001(\t\u0012\u000f\n" +
                    "\u0007network\u0018\u000f \u0001(\u0005\u0012\u0010\n" +
                    "\boperator\u0018\u0010 \u0001(\u0005\u0012\r\n" +
                    "\u0005width\u0018\u0011 \u0001(\u0005\u0012\u000e\n" +
                    "\u0006height\u0018\u0012 \u0001(\u0005\u0012\u0013\n" +
                    "\u000borientation\u0018\u0014 \u0001(\u0005\u0012\u001f\n" +
                    "\u0003geo\u0018\u0015 \u0001(\u000b2\u0012.dm_sdk.Device.Geo\u0012\u0015\n" +
                    "\rinstalled_app\u0018\u0016" +
                    " \u0003(\t\u0012\u0011\n" +
                    "\tboot_mark\u0018\u0018" +
                    " \u0001(\t\u0012\u0013\n" +
                    "\u000bupdate_mark\u0018\u0019" +
                    " \u0001(\t\u0012\u0016\n" +
                    "\u000eandroid_id_md5\u0018\u001b" +
                    " \u0001(\t\u0012\f\n" +
                    "\u0004ipv6\u0018\u001c \u0001(\t\u0012\u0017\n" +
                    "\u000fver_code_of_hms\u0018& \u0001(\t\u001a\u001f\n" +
                    "\u0003Geo\u0012\u000b\n" +
                    "\u0003lat\u0018\u0001 \u0001(\u0001\u0012\u000b\n" +
                    "\u0003lon\u0018\u0002 \u0001(\u0001B&\n" +
                    "\u001acom.domob.sdk.common.protoB\bDMDeviceb\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                    });
    internal_static_dm_sdk_Device_descriptor =
            getDescriptor().getMessageTypes().get(0);
    internal_static_dm_sdk_Device_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_dm_sdk_Device_descriptor,
            new String[] { "Ip", "UserAgent", "Imei", "ImeiMd5", "Oaid", "OaidMd5", "AndroidId", "DeviceType", "Brand", "Model", "Os", "Osv", "Network", "Operator", "Width", "Height", "Orientation", "Geo", "InstalledApp", "BootMark", "UpdateMark", "AndroidIdMd5", "Ipv6", "VerCodeOfHms", });
    internal_static_dm_sdk_Device_Geo_descriptor =
            internal_static_dm_sdk_Device_descriptor.getNestedTypes().get(0);
    internal_static_dm_sdk_Device_Geo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_dm_sdk_Device_Geo_descriptor,
            new String[] { "Lat", "Lon", });
    descriptor.resolveAllFeaturesImmutable();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
