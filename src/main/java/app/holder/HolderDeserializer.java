/*
 * Gson deserializer whose constructor kind picks the result: 0 gives an IntHolder read from a
 * primitive, and any other value gives an ExtraHolder holding the element as text. Errors are
 * logged through AdLogger and never thrown, so every input yields a holder, left at its default (0
 * or null) if nothing was read.
 */
package app.holder;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import db.AdLogger;

import java.lang.reflect.Type;

public final class HolderDeserializer implements JsonDeserializer<Object> {
   public final int kind;

   public HolderDeserializer(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      switch (kind) {
         case 0:
            IntHolder intHolder = new IntHolder();

            try {
               if (element instanceof JsonPrimitive) {
                  // A non-numeric string such as "abc" throws here, is caught, and leaves value at
                  // 0.
                  intHolder.value = element.getAsInt();
               }
            } catch (Exception e) {
               AdLogger.logException("IntHolderDeserializer", "IntHolder deserialize exception", e);
            }

            return intHolder;
         default:
            ExtraHolder extraHolder = new ExtraHolder();

            try {
               // Objects and arrays keep their compact JSON text, while primitives give their
               // plain string, so "hi" is stored without quotes. JSON null matches no branch and
               // leaves text null.
               if (element instanceof JsonObject) {
                  extraHolder.text = ((JsonObject) element).toString();
               } else if (element instanceof JsonArray) {
                  extraHolder.text = ((JsonArray) element).toString();
               } else if (element instanceof JsonPrimitive) {
                  extraHolder.text = element.getAsString();
               }
            } catch (Exception e) {
               AdLogger.logException("ExtraHolderDeserializer", "deserialize exception", e);
            }

            return extraHolder;
      }
   }
}
