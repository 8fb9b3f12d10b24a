/*
 * Immutable reply carrying the granted energy, current energy and remaining daily count. A
 * seen-mask constructor fills it and sets any field whose bit is clear to 0. equals, hashCode and
 * toString cover all three ints.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.RewardAdEnergyResponse$Companion;

@SerializableWith
public final class RewardAdEnergyResponse {
   public static final RewardAdEnergyResponse$Companion Companion = new RewardAdEnergyResponse$Companion();
   public final int grantedEnergy;
   public final int currentEnergy;
   public final int remainingDailyCount;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RewardAdEnergyResponse)) {
         return false;
      } else {
         RewardAdEnergyResponse that = (RewardAdEnergyResponse)other;
         if (this.grantedEnergy != that.grantedEnergy) {
            return false;
         } else if (this.currentEnergy != that.currentEnergy) {
            return false;
         } else {
            return this.remainingDailyCount == that.remainingDailyCount;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the three fields with multiplier 31 in declaration order, matching the
      // field-by-field equals.
      return (Integer.hashCode(this.grantedEnergy) * 31 + Integer.hashCode(this.currentEnergy)) * 31 + Integer.hashCode(this.remainingDailyCount);
   }


   @Override
   public String toString() {
      return "RewardAdEnergyResponse(grantedEnergy=" + this.grantedEnergy + ", currentEnergy=" + this.currentEnergy + ", remainingDailyCount=" + this.remainingDailyCount + ")";
   }

   /**
    * Bit 1 marks grantedEnergy, bit 2 currentEnergy and bit 4 remainingDailyCount. For example,
    * seen1=5 with arguments (3, 9, 2) gives granted 3, current 0 and remaining 2, because the
    * clear bit 2 discards the 9. Once built, a missing field cannot be told apart from an explicit
    * 0.
    */
   public RewardAdEnergyResponse(int seen1, int grantedEnergy, int currentEnergy, int remainingDailyCount) {
      if ((seen1 & 1) == 0) {
         this.grantedEnergy = 0;
      } else {
         this.grantedEnergy = grantedEnergy;
      }

      if ((seen1 & 2) == 0) {
         this.currentEnergy = 0;
      } else {
         this.currentEnergy = currentEnergy;
      }

      if ((seen1 & 4) == 0) {
         this.remainingDailyCount = 0;
      } else {
         this.remainingDailyCount = remainingDailyCount;
      }

   }
}
