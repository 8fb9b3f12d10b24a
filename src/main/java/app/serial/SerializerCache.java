/*
 * Holds four static final values created once during class initialization, which the JVM runs on
 * one thread and publishes to all others. Each XoutTask gets its own q and each CloseDialogSession
 * its own b_2, constructed with 13 or 14.
 */
package app.serial;

import dialog.CloseDialogSession;

import kotlin.sequences.q;

import kotlinx.serialization.internal.m_2;

import media.cache.XoutTask;

public abstract class SerializerCache {
   public static final CloseDialogSession doubleSerializer;
   public static final CloseDialogSession floatSerializer;
   public static final XoutTask intSerializer;
   public static final XoutTask longSerializer;

   // One flag picks the variant every holder is built with.
   static {
      q intFactory = new q(13);
      // Read once into a local, so all four fields use the same value even if m_2.a changes while
      // this block runs.
      boolean nativeSupported = m_2.a;
      intSerializer = nativeSupported ? new XoutTask(intFactory, 9) : new XoutTask(intFactory, 10);
      q longFactory = new q(14);
      longSerializer = nativeSupported ? new XoutTask(longFactory, 9) : new XoutTask(longFactory, 10);
      io.ktor.http.cio.b_2 floatFactory = new io.ktor.http.cio.b_2(13);
      floatSerializer = nativeSupported ? new CloseDialogSession(12, floatFactory) : new CloseDialogSession(13, floatFactory);
      io.ktor.http.cio.b_2 doubleFactory = new io.ktor.http.cio.b_2(14);
      doubleSerializer = nativeSupported ? new CloseDialogSession(12, doubleFactory) : new CloseDialogSession(13, doubleFactory);
   }
}
