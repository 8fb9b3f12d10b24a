package ad.nativead2;

import ads.config.AdConfig;
import mediation.baidu.AdCallbackHolder;

/**
 * The Kuaishou self-rendered native loader that NativeAdWrapper reads (no source in the tree;
 * written from NativeAdWrapper): GroMore's loader it reports to, its async flag and the slot's
 * config. Nothing in the tree makes wrappers; NativeAdLoader and NativeAdBridge load and show the
 * self-rendered ads.
 */
public final class KsNativeAdapter {
    /**
     * The loader that loads and errors are reported to; all three fields start unset.
     */
    public AdCallbackHolder binder;
    public boolean asyncEnabled;
    public AdConfig adConfig;
}
