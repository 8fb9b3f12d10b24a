package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.IntRangeConfig$Companion;

/**
 * The no-arg constructor defaults to 10..50, and the seen-mask constructor uses the same defaults
 * for missing fields.
 */
@SerializableWith
public final class IntRangeConfig {
   /**
    * The companion object is what the serialization layer uses to reach this type.
    */
   public static final IntRangeConfig$Companion Companion = new IntRangeConfig$Companion();
   public final int start;
   public final int endInclusive;

   public IntRangeConfig() {
      this.start = 10;
      this.endInclusive = 50;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntRangeConfig)) {
         return false;
      } else {
         IntRangeConfig that = (IntRangeConfig)other;
         if (this.start != that.start) {
            return false;
         } else {
            return this.endInclusive == that.endInclusive;
         }
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.endInclusive);
   }

   @Override
   public String toString() {
      return "IntRangeConfig(start=" + this.start + ", endInclusive=" + this.endInclusive + ")";
   }

   /**
    * Bit 1 of seen1 marks start as present and bit 2 marks endInclusive. For example, seen1=1
    * gives start..50.
    */
   public IntRangeConfig(int seen1, int start, int endInclusive) {
      // A missing field takes its default of 10 or 50.
      if ((seen1 & 1) == 0) {
         this.start = 10;
      } else {
         this.start = start;
      }

      if ((seen1 & 2) == 0) {
         this.endInclusive = 50;
      } else {
         this.endInclusive = endInclusive;
      }

   }
}
