/*
 * Meets the Cache2 contract while keeping nothing. Metadata, span and file requests return null,
 * byte counts return 0, and commit, release and metadata updates do nothing.
 * CacheManager.createCache returns it when no cache directory can be made or cache setup throws.
 */
package app.cache;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import k6.Cache2;
import k6.CacheSpan;
import k6.ContentMetadata;
import k6.ContentMetadataMutations;

/**
 * A Cache2 implementation that does not store any data.
 * Used as a fallback when cache initialization fails to prevent
 * application crashes.
 */
public final class NoOpCache implements Cache2 {

    /**
     * Backed by Collections.EMPTY_SET, which is immutable, so adding to it throws
     * UnsupportedOperationException.
     */
    public static final Set<CacheSpan> emptySet;

    static {
        Collections.emptyNavigableSet();
        emptySet = Collections.EMPTY_SET;
    }

    @Override
    public ContentMetadata getContentMetadata(String key) {
        return null;
    }

    @Override
    public CacheSpan startReadWrite(long position, long length, String key) {
        return null;
    }

    @Override
    public long getCachedBytes(long position, long length, String key) {
        // Returning 0 for every range means no bytes ever count as cached.
        return 0;
    }

    @Override
    public long getCachedLength(long position, long length, String key) {
        return 0;
    }

    @Override
    public void commitFile(long length, File file) {

    }

    @Override
    public CacheSpan startReadWriteNonBlocking(long position, long length, String key) {
        return null;
    }

    @Override
    public File startFile(long position, long length, String key) {
        return null;
    }

    @Override
    public void releaseSpan(CacheSpan span) {

    }

    @Override
    public void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) {

    }
}
