/*
 * Read side of the codec: returns primitives, strings and null marks, and hands inline values and
 * structures to a nested Decoder or CompositeDecoder.
 */
package app.codec;

import app.serial.DeserializationStrategy;

import sb.SerialDescriptor;

public interface Decoder {

    byte decodeByte();


    short decodeShort();


    int decodeInt();


    long decodeLong();


    float decodeFloat();


    double decodeDouble();


    boolean decodeBoolean();


    char decodeChar();


    String decodeString();


    Object decodeSerializableValue(DeserializationStrategy deserializer);


    /**
     * Returns the int counterpart of the index that Encoder.encodeEnum writes.
     */
    int decodeEnum(SerialDescriptor enumDescriptor);


    boolean decodeNotNullMark();


    Void decodeNull();


    Decoder decodeInline(SerialDescriptor descriptor);

    CompositeDecoder beginStructure(SerialDescriptor descriptor);
}
