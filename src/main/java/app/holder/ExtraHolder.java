/*
 * Mutable one-string box that HolderDeserializer fills and HolderSerializer writes back out.
 */
package app.holder;

public final class ExtraHolder {
   public String text;
}
