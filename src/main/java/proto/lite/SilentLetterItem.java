/*
 * Builder for a GeneratedMessageLite message that keeps its state in the superclass, narrows the
 * return types of getDefaultInstanceForType and clone, and adds a mergeFrom that takes a whole
 * array.
 */
package proto.lite;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class SilentLetterItem extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SilentLetterItem(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return (GeneratedMessageLite) super.getDefaultInstanceForType();
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        // Cloning delegates to the superclass rather than copying fields here.
        return (GeneratedMessageLite.Builder) super.clone();
    }

    @Override
    public final GeneratedMessageLite.Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
        // Merges the full array from offset 0 and returns this builder for chaining; a null array
        // throws NullPointerException at data.length.
        mergeFrom(data, 0, data.length);
        return this;
    }
}
