/*
 * Immutable record of a word id with a local time and a server time. Its only constructor takes a
 * seen-mask and requires all three fields, and equals, hashCode and toString cover every field by
 * value.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.ConflictDto$$serializer;
import braneno.fu.app.data.remote.dto.ConflictDto$Companion;

@SerializableWith
public final class ConflictDto {
   public static final ConflictDto$Companion Companion = new ConflictDto$Companion();
   public final long wordId;
   public final long localTime;
   public final long serverTime;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConflictDto)) {
         return false;
      } else {
         ConflictDto that = (ConflictDto)other;
         if (this.wordId != that.wordId) {
            return false;
         } else if (this.localTime != that.localTime) {
            return false;
         } else {
            return this.serverTime == that.serverTime;
         }
      }
   }

   @Override
   public int hashCode() {
       // Folds the three fields with multiplier 31 in declaration order, so objects that are equal
       // under equals hash alike.
       return (Long.hashCode(this.wordId) * 31 + Long.hashCode(this.localTime)) * 31 + Long.hashCode(this.serverTime);
   }

   @Override
   public String toString() {
      return "ConflictDto(wordId=" + this.wordId + ", localTime=" + this.localTime + ", serverTime=" + this.serverTime + ")";
   }

   public ConflictDto(int seen1, long wordId, long localTime, long serverTime) {
      // Bits 1, 2 and 4 of seen1 mark wordId, localTime and serverTime, and higher bits are
      // ignored. For example, seen1=5 gives 5 & 7 = 5, so localTime counts as missing and the
      // constructor throws instead of assigning anything.
      if (7 != (seen1 & 7)) {
         // all three fields are required
         kotlinx.serialization.internal.b1.h(ConflictDto$$serializer.INSTANCE.getDescriptor(), seen1, 7);
         throw null;
      } else {
         this.wordId = wordId;
         this.localTime = localTime;
         this.serverTime = serverTime;
      }
   }
}
