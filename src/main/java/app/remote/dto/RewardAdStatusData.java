/*
 * Immutable status of a reward-ad quota: energy per reward, daily limit, watched and remaining
 * counts, and a canWatch flag. A seen-mask constructor builds it and defaults absent fields to 0
 * or false, and equals compares it field by field. No relation between the counts is enforced, so
 * remainingDailyCount need not equal dailyLimit minus watchedDailyCount.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.RewardAdStatusData$Companion;

@SerializableWith
public final class RewardAdStatusData {
   public static final RewardAdStatusData$Companion Companion = new RewardAdStatusData$Companion();
   public final int rewardEnergy;
   public final int dailyLimit;
   public final int watchedDailyCount;
   public final int remainingDailyCount;
   public final boolean canWatch;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RewardAdStatusData)) {
         return false;
      } else {
         RewardAdStatusData that = (RewardAdStatusData)other;
         if (this.rewardEnergy != that.rewardEnergy) {
            return false;
         } else if (this.dailyLimit != that.dailyLimit) {
            return false;
         } else if (this.watchedDailyCount != that.watchedDailyCount) {
            return false;
         } else if (this.remainingDailyCount != that.remainingDailyCount) {
            return false;
         } else {
            return this.canWatch == that.canWatch;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the five fields with multiplier 31 in declaration order, ending with canWatch
      // through Boolean.hashCode.
      int result = (Integer.hashCode(this.rewardEnergy) * 31 + Integer.hashCode(this.dailyLimit)) * 31 + Integer.hashCode(this.watchedDailyCount);
      result = result * 31 + Integer.hashCode(this.remainingDailyCount);
      return result * 31 + Boolean.hashCode(this.canWatch);
   }

   @Override
   public String toString() {
      return "RewardAdStatusData(rewardEnergy=" + this.rewardEnergy + ", dailyLimit=" + this.dailyLimit + ", watchedDailyCount=" + this.watchedDailyCount + ", remainingDailyCount=" + this.remainingDailyCount + ", canWatch=" + this.canWatch + ")";
   }

   /**
    * Parameter order differs from bit order: canWatch is the second parameter but uses bit 16.
    * rewardEnergy uses bit 1, and dailyLimit, watchedDailyCount and remainingDailyCount use bits
    * 2, 4 and 8. For example, seen1=17 keeps rewardEnergy and canWatch and sets all three counts
    * to 0.
    */
   public RewardAdStatusData(int seen1, int rewardEnergy, boolean canWatch, int dailyLimit, int watchedDailyCount, int remainingDailyCount) {
      if ((seen1 & 1) == 0) {
         this.rewardEnergy = 0;
      } else {
         this.rewardEnergy = rewardEnergy;
      }

      if ((seen1 & 2) == 0) {
         this.dailyLimit = 0;
      } else {
         this.dailyLimit = dailyLimit;
      }

      if ((seen1 & 4) == 0) {
         this.watchedDailyCount = 0;
      } else {
         this.watchedDailyCount = watchedDailyCount;
      }

      if ((seen1 & 8) == 0) {
         this.remainingDailyCount = 0;
      } else {
         this.remainingDailyCount = remainingDailyCount;
      }

      if ((seen1 & 16) == 0) {
         this.canWatch = false;
      } else {
         this.canWatch = canWatch;
      }

   }
}
