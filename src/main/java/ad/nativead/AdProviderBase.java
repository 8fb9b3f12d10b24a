package ad.nativead;

import mediation.baidu.AdCallbackHolder;

/**
 * Common base for ad providers here, adding nothing to AdCallbackHolder.
 */
public abstract class AdProviderBase extends AdCallbackHolder {
}
