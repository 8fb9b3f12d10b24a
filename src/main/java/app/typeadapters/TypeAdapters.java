/*
 * Creates, once at class load, a fixed set of adapter objects and the factories that take them.
 * Field initializers and the static block run in textual order, so CLASS_FACTORY and
 * BIT_SET_FACTORY exist before the block starts. Each PrimitiveTypeAdapterFactory is given a
 * primitive type, its boxed class and one adapter; each ClassTypeAdapterFactory is given one
 * class, an adapter and an int. SimpleTypeAdapterFactory and JsonElementTypeAdapterFactory are
 * built from an int, or from an adapter and an int. Some adapters are published only as fields,
 * with no factory.
 */
package app.typeadapters;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {

   /**
    * Assigned in the static block and not passed to any factory, so code can reach it only through
    * this field.
    */
   public static final com.zeus.gmc.sdk.mobileads.columbus.gson.d BOOLEAN_ALT_ADAPTER;
   public static final com.zeus.gmc.sdk.mobileads.columbus.gson.d STRING;
   public static final ClassTypeAdapterFactory CLASS_FACTORY = new ClassTypeAdapterFactory(Class.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(11), 0);
   public static final ClassTypeAdapterFactory BIT_SET_FACTORY = new ClassTypeAdapterFactory(BitSet.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(21), 0);
   /**
    * Each blank final field must be assigned exactly once in the static block, or the class fails
    * to compile; a new field needs an assignment there.
    */
   public static final PrimitiveTypeAdapterFactory PRIMITIVE_BOOLEAN_FACTORY;
   public static final PrimitiveTypeAdapterFactory PRIMITIVE_BYTE_FACTORY;
   public static final PrimitiveTypeAdapterFactory PRIMITIVE_SHORT_FACTORY;
   public static final PrimitiveTypeAdapterFactory PRIMITIVE_INT_FACTORY;
   public static final ClassTypeAdapterFactory ATOMIC_INTEGER_FACTORY;
   public static final ClassTypeAdapterFactory ATOMIC_BOOLEAN_FACTORY;
   public static final ClassTypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;
   public static final ClassTypeAdapterFactory NUMBER_FACTORY;
   public static final PrimitiveTypeAdapterFactory PRIMITIVE_CHAR_FACTORY;
   public static final com.zeus.gmc.sdk.mobileads.columbus.gson.d STRING_ALT_ADAPTER;
   public static final com.zeus.gmc.sdk.mobileads.columbus.gson.d STRING_EXTRA_ADAPTER;
   public static final ClassTypeAdapterFactory STRING_TYPE_FACTORY;
   public static final ClassTypeAdapterFactory STRING_BUILDER_FACTORY;
   public static final ClassTypeAdapterFactory STRING_BUFFER_FACTORY;
   public static final ClassTypeAdapterFactory URL_FACTORY;
   public static final ClassTypeAdapterFactory URI_FACTORY;
   public static final ClassTypeAdapterFactory INET_ADDRESS_FACTORY;
   public static final ClassTypeAdapterFactory UUID_FACTORY;
   public static final ClassTypeAdapterFactory CURRENCY_FACTORY;
   public static final SimpleTypeAdapterFactory CALENDAR_FACTORY;
   public static final JsonElementTypeAdapterFactory JSON_ELEMENT_FACTORY;
   public static final ClassTypeAdapterFactory LOCALE_FACTORY;
   public static final ClassTypeAdapterFactory JSON_ELEMENT_TYPE_FACTORY;
   public static final SimpleTypeAdapterFactory ENUM_FACTORY;

   static {
      // Local only: after the block it is reachable just through PRIMITIVE_BOOLEAN_FACTORY, while
      // BOOLEAN_ALT_ADAPTER is a separate instance.
      com.zeus.gmc.sdk.mobileads.columbus.gson.d booleanAdapter = new com.zeus.gmc.sdk.mobileads.columbus.gson.d(22);
      BOOLEAN_ALT_ADAPTER = new com.zeus.gmc.sdk.mobileads.columbus.gson.d(23);
      // Boolean.TYPE and Boolean.class are given together with one adapter; the byte, short, int
      // and char factories below follow the same shape.
      PRIMITIVE_BOOLEAN_FACTORY = new PrimitiveTypeAdapterFactory(1, Boolean.TYPE, Boolean.class, booleanAdapter);
      PRIMITIVE_BYTE_FACTORY = new PrimitiveTypeAdapterFactory(1, Byte.TYPE, Byte.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(24));
      PRIMITIVE_SHORT_FACTORY = new PrimitiveTypeAdapterFactory(1, Short.TYPE, Short.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(25));
      PRIMITIVE_INT_FACTORY = new PrimitiveTypeAdapterFactory(1, Integer.TYPE, Integer.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(26));
      // The adapter is wrapped in e with argument 2 before it is passed to the factory; the atomic
      // boolean, atomic integer array and currency factories are built the same way.
      ATOMIC_INTEGER_FACTORY = new ClassTypeAdapterFactory(AtomicInteger.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.e(new com.zeus.gmc.sdk.mobileads.columbus.gson.d(27), 2), 0);
      ATOMIC_BOOLEAN_FACTORY = new ClassTypeAdapterFactory(AtomicBoolean.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.e(new com.zeus.gmc.sdk.mobileads.columbus.gson.d(28), 2), 0);
      ATOMIC_INTEGER_ARRAY_FACTORY = new ClassTypeAdapterFactory(AtomicIntegerArray.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.e(new com.zeus.gmc.sdk.mobileads.columbus.gson.d(1), 2), 0);
      // Held only as a field, like STRING_ALT_ADAPTER and STRING_EXTRA_ADAPTER below.
      STRING = new com.zeus.gmc.sdk.mobileads.columbus.gson.d(2);
      NUMBER_FACTORY = new ClassTypeAdapterFactory(Number.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(5), 0);
      PRIMITIVE_CHAR_FACTORY = new PrimitiveTypeAdapterFactory(1, Character.TYPE, Character.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(6));
      // This local instance, not STRING, is the one given to STRING_TYPE_FACTORY, and after the
      // block it is reachable only through that factory.
      com.zeus.gmc.sdk.mobileads.columbus.gson.d stringAdapter = new com.zeus.gmc.sdk.mobileads.columbus.gson.d(7);
      STRING_ALT_ADAPTER = new com.zeus.gmc.sdk.mobileads.columbus.gson.d(8);
      STRING_EXTRA_ADAPTER = new com.zeus.gmc.sdk.mobileads.columbus.gson.d(9);
      STRING_TYPE_FACTORY = new ClassTypeAdapterFactory(String.class, stringAdapter, 0);
      STRING_BUILDER_FACTORY = new ClassTypeAdapterFactory(StringBuilder.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(10), 0);
      STRING_BUFFER_FACTORY = new ClassTypeAdapterFactory(StringBuffer.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(12), 0);
      URL_FACTORY = new ClassTypeAdapterFactory(URL.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(13), 0);
      URI_FACTORY = new ClassTypeAdapterFactory(URI.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(14), 0);
      // One of only two ClassTypeAdapterFactory instances built with last argument 1; the other is
      // JSON_ELEMENT_TYPE_FACTORY, and all the rest pass 0.
      INET_ADDRESS_FACTORY = new ClassTypeAdapterFactory(InetAddress.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(15), 1);
      UUID_FACTORY = new ClassTypeAdapterFactory(UUID.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(16), 0);
      CURRENCY_FACTORY = new ClassTypeAdapterFactory(Currency.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.e(new com.zeus.gmc.sdk.mobileads.columbus.gson.d(17), 2), 0);
      // Built from an int alone, with no class or adapter supplied here; ENUM_FACTORY is built the
      // same way with a different int.
      CALENDAR_FACTORY = new SimpleTypeAdapterFactory(5);
      com.zeus.gmc.sdk.mobileads.columbus.gson.d jsonElementAdapter = new com.zeus.gmc.sdk.mobileads.columbus.gson.d(18);
      // jsonElementAdapter is reachable only through this factory once the block ends.
      JSON_ELEMENT_FACTORY = new JsonElementTypeAdapterFactory(jsonElementAdapter, 0);
      LOCALE_FACTORY = new ClassTypeAdapterFactory(Locale.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(19), 0);
      // Passes class k from the same package as the d and e adapters, with last argument 1.
      JSON_ELEMENT_TYPE_FACTORY = new ClassTypeAdapterFactory(com.zeus.gmc.sdk.mobileads.columbus.gson.k.class, new com.zeus.gmc.sdk.mobileads.columbus.gson.d(20), 1);
      ENUM_FACTORY = new SimpleTypeAdapterFactory(6);
   }
}
