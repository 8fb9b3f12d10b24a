/*
 * Mutable one-int box, written as a JSON number and read back by the holder serializer pair.
 */
package app.holder;

public final class IntHolder {
   public int value;
}
