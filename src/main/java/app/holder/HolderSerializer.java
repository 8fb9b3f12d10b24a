package app.holder;

import android.text.TextUtils;

import com.zeus.gmc.sdk.mobileads.columbus.gson.n_2;
import com.zeus.gmc.sdk.mobileads.columbus.gson.o;

/**
 * Serializer whose kind selects the holder type. Kind 0 is IntHolder and any other kind is
 * ExtraHolder.
 */
public final class HolderSerializer implements o {
   public final int kind;

   public HolderSerializer(int kind) {
      this.kind = kind;
   }

   @Override
   public final n_2 serialize(Object obj) {
      switch (this.kind) {
         case 0:
            IntHolder intHolder = (IntHolder) obj;
            int value = intHolder.value;
            return new n_2(Integer.valueOf(intHolder.value));
         default:
            ExtraHolder extraHolder = (ExtraHolder) obj;
            // A null holder or empty text serializes to null rather than to an empty string value.
            return extraHolder != null && !TextUtils.isEmpty(extraHolder.text) ? new n_2(extraHolder.text) : null;
      }
   }
}
