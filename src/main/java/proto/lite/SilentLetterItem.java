package proto.lite;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Builder for the message type whose default instance is passed in; the copy and parse methods
 * return this builder type.
 */
public final class SilentLetterItem extends com.google.crypto.tink.shaded.protobuf.f0_2 implements com.google.crypto.tink.shaded.protobuf.b1 {
    public SilentLetterItem(com.google.crypto.tink.shaded.protobuf.h0_2 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.h0_2 a() {
        return a;
    }

    @Override
    public final Object clone() {
        // Cloning delegates to f_4 in the superclass rather than copying fields here.
        return f_4();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.f0_2 h(byte[] data) throws InvalidProtocolBufferException {
        // Merges the whole array, from offset 0 for data.length bytes, into this builder; an empty
        // array merges nothing.
        i(0, data.length, data);
        return this;
    }
}
