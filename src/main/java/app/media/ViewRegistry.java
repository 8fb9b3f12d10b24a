/*
 * One static, untyped ConcurrentHashMap shared process-wide and usable from several threads.
 */
package app.media;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ViewRegistry {

    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
}
