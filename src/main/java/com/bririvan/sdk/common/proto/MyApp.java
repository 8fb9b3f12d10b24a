package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * The app the SDK runs in (app_types.proto): package name, app name, its version and the
 * version of the app store it came from, as the config and heartbeat requests carry it.
 */
public final class MyApp {
    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor internal_static_dm_sdk_App_descriptor;
    public static final GeneratedMessage.FieldAccessorTable internal_static_dm_sdk_App_fieldAccessorTable;

    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000fapp_types.proto\u0012\u0006dm_sdk\"]\n\u0003App\u0012\u0014\n\u000cpackage_name\u0018\u0001 \u0001(\u0009\u0012\u0010\n\u0008app_name\u0018\u0002 \u0001(\u0009\u0012\u0013\n\u000bapp_version\u0018\u0003 \u0001(\u0009\u0012\u0019\n\u0011app_store_version\u0018\u0004 \u0001(\u0009B&\n\u001dcom.bririvan.sdk.common.protoB\u0005MyAppb\u0006proto3"},
                new Descriptors.FileDescriptor[0]);
        internal_static_dm_sdk_App_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_dm_sdk_App_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_dm_sdk_App_descriptor,
                new String[]{"PackageName", "AppName", "AppVersion", "AppStoreVersion"});
        descriptor.resolveAllFeaturesImmutable();
    }

    private MyApp() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface AppOrBuilder extends MessageOrBuilder {
        String getPackageName();

        ByteString getPackageNameBytes();

        String getAppName();

        ByteString getAppNameBytes();

        String getAppVersion();

        ByteString getAppVersionBytes();

        String getAppStoreVersion();

        ByteString getAppStoreVersionBytes();
    }

    public static final class App extends GeneratedMessage implements AppOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final App DEFAULT_INSTANCE = new App();
        private static final Parser<App> PARSER = new AbstractParser<App>() {
            @Override
            public App parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        private volatile Object packageName_ = "";
        private volatile Object appName_ = "";
        private volatile Object appVersion_ = "";
        private volatile Object appStoreVersion_ = "";
        private byte memoizedIsInitialized = -1;

        private App(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private App() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_dm_sdk_App_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_dm_sdk_App_fieldAccessorTable.ensureFieldAccessorsInitialized(App.class, Builder.class);
        }

        @Override
        public String getPackageName() {
            Object ref = packageName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            packageName_ = s;
            return s;
        }

        @Override
        public ByteString getPackageNameBytes() {
            Object ref = packageName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                packageName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getAppName() {
            Object ref = appName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            appName_ = s;
            return s;
        }

        @Override
        public ByteString getAppNameBytes() {
            Object ref = appName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getAppVersion() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            appVersion_ = s;
            return s;
        }

        @Override
        public ByteString getAppVersionBytes() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appVersion_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getAppStoreVersion() {
            Object ref = appStoreVersion_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            appStoreVersion_ = s;
            return s;
        }

        @Override
        public ByteString getAppStoreVersionBytes() {
            Object ref = appStoreVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                appStoreVersion_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean isInitialized() {
            if (memoizedIsInitialized == 1) return true;
            if (memoizedIsInitialized == 0) return false;
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessage.isStringEmpty(packageName_)) {
                GeneratedMessage.writeString(output, 1, packageName_);
            }
            if (!GeneratedMessage.isStringEmpty(appName_)) {
                GeneratedMessage.writeString(output, 2, appName_);
            }
            if (!GeneratedMessage.isStringEmpty(appVersion_)) {
                GeneratedMessage.writeString(output, 3, appVersion_);
            }
            if (!GeneratedMessage.isStringEmpty(appStoreVersion_)) {
                GeneratedMessage.writeString(output, 4, appStoreVersion_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            if (!GeneratedMessage.isStringEmpty(packageName_)) {
                size += GeneratedMessage.computeStringSize(1, packageName_);
            }
            if (!GeneratedMessage.isStringEmpty(appName_)) {
                size += GeneratedMessage.computeStringSize(2, appName_);
            }
            if (!GeneratedMessage.isStringEmpty(appVersion_)) {
                size += GeneratedMessage.computeStringSize(3, appVersion_);
            }
            if (!GeneratedMessage.isStringEmpty(appStoreVersion_)) {
                size += GeneratedMessage.computeStringSize(4, appStoreVersion_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof App)) return super.equals(obj);
            App other = (App) obj;
            return getPackageName().equals(other.getPackageName()) && getAppName().equals(other.getAppName()) && getAppVersion().equals(other.getAppVersion()) && getAppStoreVersion().equals(other.getAppStoreVersion())
                    && getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash + 1) * 53 + getPackageName().hashCode();
            hash = (37 * hash + 2) * 53 + getAppName().hashCode();
            hash = (37 * hash + 3) * 53 + getAppVersion().hashCode();
            hash = (37 * hash + 4) * 53 + getAppStoreVersion().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static App parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static App parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(App prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static App getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<App> parser() {
            return PARSER;
        }

        @Override
        public Parser<App> getParserForType() {
            return PARSER;
        }

        @Override
        public App getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements AppOrBuilder {
            private int bitField0_;
            private Object packageName_ = "";
            private Object appName_ = "";
            private Object appVersion_ = "";
            private Object appStoreVersion_ = "";

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_dm_sdk_App_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_dm_sdk_App_fieldAccessorTable.ensureFieldAccessorsInitialized(App.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                packageName_ = "";
                appName_ = "";
                appVersion_ = "";
                appStoreVersion_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_dm_sdk_App_descriptor;
            }

            @Override
            public App getDefaultInstanceForType() {
                return App.getDefaultInstance();
            }

            @Override
            public App build() {
                App result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public App buildPartial() {
                App result = new App(this);
                int from = bitField0_;
                if ((from & 0x1) != 0) result.packageName_ = packageName_;
                if ((from & 0x2) != 0) result.appName_ = appName_;
                if ((from & 0x4) != 0) result.appVersion_ = appVersion_;
                if ((from & 0x8) != 0) result.appStoreVersion_ = appStoreVersion_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof App) {
                    return mergeFrom((App) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(App other) {
                if (other == App.getDefaultInstance()) return this;
                if (!other.getPackageName().isEmpty()) {
                    packageName_ = other.packageName_;
                    bitField0_ |= 0x1;
                }
                if (!other.getAppName().isEmpty()) {
                    appName_ = other.appName_;
                    bitField0_ |= 0x2;
                }
                if (!other.getAppVersion().isEmpty()) {
                    appVersion_ = other.appVersion_;
                    bitField0_ |= 0x4;
                }
                if (!other.getAppStoreVersion().isEmpty()) {
                    appStoreVersion_ = other.appStoreVersion_;
                    bitField0_ |= 0x8;
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            case 10:
                                packageName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x1;
                                break;
                            case 18:
                                appName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x2;
                                break;
                            case 26:
                                appVersion_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x4;
                                break;
                            case 34:
                                appStoreVersion_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x8;
                                break;
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public String getPackageName() {
                Object ref = packageName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    packageName_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getPackageNameBytes() {
                Object ref = packageName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    packageName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setPackageName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                packageName_ = value;
                bitField0_ |= 0x1;
                onChanged();
                return this;
            }

            public Builder clearPackageName() {
                packageName_ = App.getDefaultInstance().getPackageName();
                bitField0_ &= ~0x1;
                onChanged();
                return this;
            }

            public Builder setPackageNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                packageName_ = value;
                bitField0_ |= 0x1;
                onChanged();
                return this;
            }

            @Override
            public String getAppName() {
                Object ref = appName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    appName_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getAppNameBytes() {
                Object ref = appName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    appName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAppName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                appName_ = value;
                bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public Builder clearAppName() {
                appName_ = App.getDefaultInstance().getAppName();
                bitField0_ &= ~0x2;
                onChanged();
                return this;
            }

            public Builder setAppNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                appName_ = value;
                bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            @Override
            public String getAppVersion() {
                Object ref = appVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    appVersion_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getAppVersionBytes() {
                Object ref = appVersion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    appVersion_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAppVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                appVersion_ = value;
                bitField0_ |= 0x4;
                onChanged();
                return this;
            }

            public Builder clearAppVersion() {
                appVersion_ = App.getDefaultInstance().getAppVersion();
                bitField0_ &= ~0x4;
                onChanged();
                return this;
            }

            public Builder setAppVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                appVersion_ = value;
                bitField0_ |= 0x4;
                onChanged();
                return this;
            }

            @Override
            public String getAppStoreVersion() {
                Object ref = appStoreVersion_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    appStoreVersion_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getAppStoreVersionBytes() {
                Object ref = appStoreVersion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    appStoreVersion_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setAppStoreVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                appStoreVersion_ = value;
                bitField0_ |= 0x8;
                onChanged();
                return this;
            }

            public Builder clearAppStoreVersion() {
                appStoreVersion_ = App.getDefaultInstance().getAppStoreVersion();
                bitField0_ &= ~0x8;
                onChanged();
                return this;
            }

            public Builder setAppStoreVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                appStoreVersion_ = value;
                bitField0_ |= 0x8;
                onChanged();
                return this;
            }

        }
    }
}
