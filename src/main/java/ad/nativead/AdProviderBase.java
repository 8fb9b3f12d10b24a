package ad.nativead;

import loader.AdCallback;

/**
 * Common base for ad providers here, adding nothing to AdCallback.
 */
public abstract class AdProviderBase extends AdCallback {
}
