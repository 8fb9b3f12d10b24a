/*
 * Immutable reply holding one expireSeconds value, which defaults to 60 when the seen-mask omits
 * it.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.SendSmsCodeData$Companion;

@SerializableWith
public final class SendSmsCodeData {
   public static final SendSmsCodeData$Companion Companion = new SendSmsCodeData$Companion();
   public final int expireSeconds;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendSmsCodeData)) {
         return false;
      } else {
         SendSmsCodeData that = (SendSmsCodeData)other;
         return this.expireSeconds == that.expireSeconds;
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so the hash equals expireSeconds.
      return Integer.hashCode(this.expireSeconds);
   }

   @Override
   public String toString() {
      return "SendSmsCodeData(expireSeconds=" + this.expireSeconds + ")";
   }

   public SendSmsCodeData(int seen1, int expireSeconds) {
      // Only bit 1 matters. seen1=0 gives 60 whatever is passed, while seen1=1 keeps the argument
      // as given, even 0 or a negative number.
      if ((seen1 & 1) == 0) {
         this.expireSeconds = 60;
      } else {
         this.expireSeconds = expireSeconds;
      }

   }
}
