/*
 * Write side of the codec, mirroring Decoder: writes primitives, strings, enum indexes and null
 * marks, opens nested encoders for inline values, structures and collections, and exposes a
 * SerializersModule for looking up serializers.
 */
package app.codec;

import kotlinx.serialization.modules.SerializersModule;

import app.serial.SerializationStrategy;

import sb.SerialDescriptor;

public interface Encoder {

    SerializersModule getSerializersModule();


    void encodeDouble(double value);


    void encodeShort(short value);


    void encodeByte(byte value);


    void encodeBoolean(boolean value);


    void encodeFloat(float value);


    void encodeChar(char value);


    void encodeNull();


    void encodeNotNullMark();


    void encodeInt(int value);


    void encodeLong(long value);


    Encoder encodeInline(SerialDescriptor descriptor);


    void encodeString(String value);


    void encodeEnum(SerialDescriptor enumDescriptor, int index);


    void encodeSerializableValue(SerializationStrategy serializer, Object value);


    /**
     * The element count is passed in before any element is written.
     */
    CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize);


    CompositeEncoder beginStructure(SerialDescriptor descriptor);
}
