/*
 * Exposes one static BufferCache, built with argument 7, shared by every subclass.
 */
package app.encode;

import cache.BufferCache;

public abstract class CharBufferHolder {
    public static final BufferCache cachedEscaper = new BufferCache(7);
}
