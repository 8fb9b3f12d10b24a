package app.holder;

import com.zeus.gmc.sdk.mobileads.columbus.gson.i_2;
import com.zeus.gmc.sdk.mobileads.columbus.gson.j_2;
import com.zeus.gmc.sdk.mobileads.columbus.gson.k;
import com.zeus.gmc.sdk.mobileads.columbus.gson.m_2;
import com.zeus.gmc.sdk.mobileads.columbus.gson.n_2;

import db.AdLogger;

import java.lang.reflect.Type;

/**
 * Deserializer whose kind selects the holder type. Kind 0 gives IntHolder and any other kind gives
 * ExtraHolder.
 */
public final class HolderDeserializer implements j_2 {
   public final int kind;

   public HolderDeserializer(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object a(k element, Type type) {
      switch (kind) {
         case 0:
            // A holder is always returned. An element of another shape, or a failed conversion,
            // leaves the default value 0.
            IntHolder intHolder = new IntHolder();

            try {
               if (element instanceof n_2) {
                  intHolder.value = element.b();
               }
            } catch (Exception e) {
               AdLogger.logException("IntHolderDeserializer", "IntHolder deserialize exception", e);
            }

            return intHolder;
         default:
            // Returns a holder even on failure. The text stays null when the element matches none
            // of the handled types.
            ExtraHolder extraHolder = new ExtraHolder();

            try {
               // Non-primitive elements keep their serialized text form, while primitive elements
               // use their plain string value.
               if (element instanceof m_2) {
                  extraHolder.text = ((m_2) element).toString();
               } else if (element instanceof i_2) {
                  extraHolder.text = ((i_2) element).toString();
               } else if (element instanceof n_2) {
                  extraHolder.text = element.c();
               }
            } catch (Exception e) {
               AdLogger.logException("ExtraHolderDeserializer", "deserialize exception", e);
            }

            return extraHolder;
      }
   }
}
