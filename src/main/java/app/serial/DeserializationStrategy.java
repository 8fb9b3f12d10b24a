/*
 * Contract for reading one value from a Decoder, exposing the SerialDescriptor that describes its
 * expected shape.
 */
package app.serial;

import descriptors.SerialDescriptor;
import encoding.Decoder;

public interface DeserializationStrategy {
   Object deserialize(Decoder decoder);

   SerialDescriptor getDescriptor();
}
