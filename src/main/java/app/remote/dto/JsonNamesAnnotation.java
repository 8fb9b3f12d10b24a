/*
 * Runtime instance of the JsonNames annotation interface, built from a names array rather than
 * read off a declaration. Each method switches on kind, but every branch of each switch gives the
 * same result, so behavior rests on nameList alone. equals, hashCode and toString follow the
 * annotation form, so the object can stand beside a real JsonNames annotation.
 */
package app.remote.dto;

import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

public final class JsonNamesAnnotation implements JsonNames {
   public final int kind;
   public final String[] nameList;

   /**
    * Keeps the caller's array reference, and names() returns that same array, so a change made
    * through either side shows up in equals, hashCode and toString.
    */
   public JsonNamesAnnotation(String[] nameList, int kind) {
      this.kind = kind;
      this.nameList = nameList;
   }

   @Override
   public Class annotationType() {
       switch (kind) {
           case 0:
               return JsonNames.class;
           default:
               return JsonNames.class;
       }
   }

   @Override
   public boolean equals(Object other) {
       switch (kind) {
           case 0:
               // Matches any JsonNames implementation, not only this class, when both names arrays
               // hold equal elements in the same order.
               if (other instanceof JsonNames) {
                   JsonNames it = (JsonNames)other;
                   return Arrays.equals(this.nameList, it.names());
               } else {
                   return false;
               }
           default:
               if (other instanceof JsonNames) {
                   JsonNames it = (JsonNames)other;
                   return Arrays.equals(this.nameList, it.names());
               } else {
                   return false;
               }
       }
   }

   @Override
   public int hashCode() {
       switch (kind) {
           case 0:
               // Arrays.hashCode of the names, XORed with a fixed constant; equal name arrays
               // always give equal hashes.
               return Arrays.hashCode(this.nameList) ^ 0x17afccb8;
           default:
               return Arrays.hashCode(this.nameList) ^ 0x17afccb8;
       }
   }

   @Override
   public String[] names() {
       switch (kind) {
           case 0:
               return this.nameList;
           default:
               return this.nameList;
       }
   }

   @Override
   public String toString() {
       switch (kind) {
           case 0:
               return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.nameList) + ")";
           default:
               return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.nameList) + ")";
       }
   }
}
