/*
 * Immutable set of three easiness values, with defaults 2.5, 1.3 and 2.5. It comes either from the
 * no-arg constructor or from a seen-mask constructor that substitutes those defaults field by
 * field, and equals and hashCode compare all three doubles.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.ReviewAlgorithmParams$Companion;

@SerializableWith
public final class ReviewAlgorithmParams {
   public static final ReviewAlgorithmParams$Companion Companion = new ReviewAlgorithmParams$Companion();
   public final double initialEasiness;
   public final double minEasiness;
   public final double maxEasiness;

   public ReviewAlgorithmParams() {
      this.initialEasiness = 2.5;
      this.minEasiness = 1.3;
      this.maxEasiness = 2.5;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReviewAlgorithmParams)) {
         return false;
      } else {
         ReviewAlgorithmParams that = (ReviewAlgorithmParams)other;
         // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
         // This matches Double.hashCode, so equal objects hash alike.
         if (Double.compare(this.initialEasiness, that.initialEasiness) != 0) {
            return false;
         } else if (Double.compare(this.minEasiness, that.minEasiness) != 0) {
            return false;
         } else {
            return Double.compare(this.maxEasiness, that.maxEasiness) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      return (Double.hashCode(this.initialEasiness) * 31 + Double.hashCode(this.minEasiness)) * 31 + Double.hashCode(this.maxEasiness);
   }

   @Override
   public String toString() {
      return "ReviewAlgorithmParams(initialEasiness=" + this.initialEasiness + ", minEasiness=" + this.minEasiness + ", maxEasiness=" + this.maxEasiness + ")";
   }

   /**
    * Bits 1, 2 and 4 of seen1 mark initialEasiness, minEasiness and maxEasiness as present, and a
    * clear bit takes that field's default. For example, seen1=2 with minEasiness 1.5 yields (2.5,
    * 1.5, 2.5), ignoring the other two arguments. No ordering between min and max is checked.
    */
   public ReviewAlgorithmParams(int seen1, double initialEasiness, double minEasiness, double maxEasiness) {
      if ((seen1 & 1) == 0) {
         this.initialEasiness = 2.5;
      } else {
         this.initialEasiness = initialEasiness;
      }

      if ((seen1 & 2) == 0) {
         this.minEasiness = 1.3;
      } else {
         this.minEasiness = minEasiness;
      }

      if ((seen1 & 4) == 0) {
         this.maxEasiness = 2.5;
      } else {
         this.maxEasiness = maxEasiness;
      }

   }
}
