/*
 * Annotation kept at runtime, so reflection can read the serializer class it names; omitting with
 * gives KSerializer.class.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
   Class with() default KSerializer.class;
}
