/*
 * Empty marker interface, a sibling of ObjectTag under SerializerTag, with no members.
 */
package app.serial;

public interface PrimitiveTag extends SerializerTag {
}
