/*
 * Contract for writing one value to an Encoder, exposing the SerialDescriptor that describes its
 * written shape.
 */
package app.serial;

import descriptors.SerialDescriptor;
import encoding.Encoder;

public interface SerializationStrategy {
   void serialize(Encoder encoder, Object value);

   SerialDescriptor getDescriptor();
}
