/*
 * Empty root marker interface extended by ObjectTag and PrimitiveTag.
 */
package app.serial;

public interface SerializerTag {
}
