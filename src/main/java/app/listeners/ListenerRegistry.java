/*
 * Shares one static list; copy-on-write lets it be iterated while other threads change it.
 */
package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
  public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
 
}
