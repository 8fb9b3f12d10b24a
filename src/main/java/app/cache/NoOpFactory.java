package app.cache;

import t6.ExtractorProvider;

/**
 * Empty implementation of ExtractorProvider.
 */
public final class NoOpFactory implements ExtractorProvider {

}
