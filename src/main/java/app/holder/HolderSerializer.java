/*
 * Gson serializer paired with HolderDeserializer: kind 0 writes an IntHolder as a JSON number, and
 * any other kind writes an ExtraHolder's text as a JSON string.
 */
package app.holder;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class HolderSerializer implements JsonSerializer<Object> {
   public final int kind;

   public HolderSerializer(int kind) {
      this.kind = kind;
   }

   @Override
   public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
      switch (this.kind) {
         case 0:
            // For kind 0, obj must be a non-null IntHolder, or the cast or the field read throws.
            IntHolder intHolder = (IntHolder) obj;
            int value = intHolder.value;
            return new JsonPrimitive(Integer.valueOf(intHolder.value));
         default:
            ExtraHolder extraHolder = (ExtraHolder) obj;
            // A null holder, or null or empty text, returns null, so an empty JSON string is never
            // produced.
            return extraHolder != null && !TextUtils.isEmpty(extraHolder.text) ? new JsonPrimitive(extraHolder.text) : null;
      }
   }
}
