/*
 * Immutable pair of a page index and a long offset; the constructor takes the index first.
 */
package app.varint;

public final class OffsetPair {
   public final long offset;
   public final int pageIndex;

   public OffsetPair(int pageIndex, long offset) {
      this.pageIndex = pageIndex;
      this.offset = offset;
   }
}
