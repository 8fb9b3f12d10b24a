/*
 * Lets the host drive a loaded Sigmob interstitial, reward video or splash ad through numeric
 * method codes. The constructor chosen fixes kind, the owning loader and an InterstitialListener
 * helper, while the ad field holds the SDK object. call converts a ValueSet and delegates to
 * applyFunction, which switches on kind and then on the method code. The codes show, release, test
 * for release, report readiness or return the ad id, and kind 2 and the splash branch add codes of
 * their own.
 */
package ad.nativead;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;

import bridge.BaseAdBridge;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.sigmob.sdk.base.models.WindAdMetaData;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import ads.config.AdConfig;

import convert.ValueSetConverter;

import mediation.baidu.AdCallbackHolder;

import values.ValueReader;

import java.util.HashMap;
import java.util.function.Function;

// Bridge adapter for a loaded full-screen ad: kind 0 and 1 are interstitials,
// kind 2 is a reward video and any other kind is a splash ad.
public final class ShowableAdAdapter extends BaseAdBridge {
    /**
     * Fixed by the constructor: 0 and 1 come from the two InterstitialLoader forms, 2 from
     * UnifiedAdLoader and 3 from TimedAdLoader, which applyFunction handles in its default branch.
     */
    public final int kind;
    public final AdCallbackHolder owner;
    /**
     * Each constructor creates an InterstitialListener bound to this adapter, for every kind
     * including reward video and splash.
     */
    public final Object helper;
    /**
     * No constructor assigns this, so until it is set 8120 returns true, 8121 reports 4 and 8239
     * falls back to the default. applyFunction casts it to the SDK class matching kind.
     */
    public Object ad;

    /**
     * The byte argument only selects this overload, which sets kind 1 instead of 0.
     */
    public ShowableAdAdapter(InterstitialLoader owner, AdConfig config, Function slotFunction, byte marker) {
        super(config, slotFunction);
        kind = 1;
        this.owner = owner;
        helper = new InterstitialListener(this);
    }

    public ShowableAdAdapter(InterstitialLoader owner, AdConfig config, Function slotFunction) {
        super(config, slotFunction);
        kind = 0;
        this.owner = owner;
        helper = new InterstitialListener(this);
    }

    /**
     * Takes config and callback from the loader's own slotValues and adSlotFunction rather than
     * from arguments.
     */
    public ShowableAdAdapter(UnifiedAdLoader source) {
        super(source.slotValues, source.adSlotFunction);
        kind = 2;
        owner = source;
        helper = new InterstitialListener(this);
    }

    public ShowableAdAdapter(TimedAdLoader owner, AdConfig config, Function slotFunction) {
        super(config, slotFunction);
        kind = 3;
        this.owner = owner;
        helper = new InterstitialListener(this);
    }

    @Override
    public final ValueSet values() {
        switch (kind) {
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Object call(int method, ValueSet valueSet, Class cls) {
        switch (kind) {
            case 1:
                return applyFunction(method, ValueSetConverter.toSparseArray(valueSet), cls);
            case 2:
                return applyFunction(method, ValueSetConverter.toSparseArray(valueSet), cls);
            case 3:
                return applyFunction(method, ValueSetConverter.toSparseArray(valueSet), cls);
            default:
                return applyFunction(method, ValueSetConverter.toSparseArray(valueSet), cls);
        }
    }

    @Override
    public final Object applyFunction(int method, SparseArray params, Class cls) {
        switch (kind) {
            // Interstitial handling; the kind 1 branch below repeats it line for line.
            case 0:
                // 8113 shows the ad only when key 20033 holds an activity. show is called with
                // null, and an IllegalArgumentException from it is printed and swallowed before
                // the default value is returned.
                if (method == 8113) {
                    Activity activity = (Activity) ValueReader.read(params.get(20033), Activity.class, null);
                    if (activity != null) {
                        try {
                            WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                            if (interad != null) {
                                interad.show(null);
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (method == 8109) {
                    // 8109 detaches the listener before dropping the reference, so later 8120
                    // calls return true; with no ad it does nothing.
                    WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                    if (interad != null) {
                        interad.setWindNewInterstitialAdListener(null);
                        this.ad = null;
                    }
                } else if (method == 8120) {
                    WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                    return interad == null;
                } else if (method == 8121) {
                    // Status is 2 when the ad exists and isReady, otherwise 4; after 8109, for
                    // example, it is always 4.
                    WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                    return isReadyStatusForProto2((interad != null && interad.isReady()) ? 2 : 4, params, cls);
                } else if (method == 8239) {
                    // With no ad, the call on the null reference throws inside the try, is
                    // printed, and the default value is returned. Null metadata also gives the
                    // default.
                    try {
                        WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                        WindAdMetaData metadata = interad.getWindAdMetaData();
                        if (metadata != null) {
                            HashMap<String, String> result = new HashMap<String, String>();
                            result.put("adid", metadata.getAdId());
                            return result;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return ValueReader.defaultValue(cls);
            case 1:
                if (method == 8113) {
                    Activity activity = (Activity) ValueReader.read(params.get(20033), Activity.class, null);
                    if (activity != null) {
                        try {
                            WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                            if (interad != null) {
                                interad.show(null);
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (method == 8109) {
                    WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                    if (interad != null) {
                        interad.setWindNewInterstitialAdListener(null);
                        this.ad = null;
                    }
                } else if (method == 8120) {
                    WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                    return interad == null;
                } else if (method == 8121) {
                    WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                    return isReadyStatusForProto2((interad != null && interad.isReady()) ? 2 : 4, params, cls);
                } else if (method == 8239) {
                    try {
                        WindNewInterstitialAd interad = (WindNewInterstitialAd) this.ad;
                        WindAdMetaData metadata = interad.getWindAdMetaData();
                        if (metadata != null) {
                            HashMap<String, String> result = new HashMap<String, String>();
                            result.put("adid", metadata.getAdId());
                            return result;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return ValueReader.defaultValue(cls);
            // Reward video accepts the same codes as the interstitial kinds, clearing the reward
            // video listener on release, and adds 8211, which always returns true.
            case 2:
                if (method == 8113) {
                    Activity activity = (Activity) ValueReader.read(params.get(20033), Activity.class, null);
                    if (activity != null) {
                        try {
                            WindRewardVideoAd interad = (WindRewardVideoAd) this.ad;
                            if (interad != null) {
                                interad.show(null);
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (method == 8109) {
                    WindRewardVideoAd interad = (WindRewardVideoAd) this.ad;
                    if (interad != null) {
                        interad.setWindRewardVideoAdListener(null);
                        this.ad = null;
                    }
                } else if (method == 8120) {
                    WindRewardVideoAd interad = (WindRewardVideoAd) this.ad;
                    return interad == null;
                } else if (method == 8121) {
                    WindRewardVideoAd interad = (WindRewardVideoAd) this.ad;
                    return isReadyStatusForProto2((interad != null && interad.isReady()) ? 2 : 4, params, cls);
                } else if (method == 8239) {
                    try {
                        WindRewardVideoAd interad = (WindRewardVideoAd) this.ad;
                        WindAdMetaData metadata = interad.getWindAdMetaData();
                        if (metadata != null) {
                            HashMap<String, String> result = new HashMap<String, String>();
                            result.put("adid", metadata.getAdId());
                            return result;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (method == 8211) {
                    return true;
                }
                return ValueReader.defaultValue(cls);
            // Splash ads, reached for kind 3.
            default:
                // 6152 reads the host container from key 20060, clears it and shows the splash
                // inside it, and does nothing if either is missing. 6154 and 6161 are accepted but
                // only return the default value.
                if (method == 6152) {
                    ViewGroup container = (ViewGroup) ValueReader.read(params.get(20060), ViewGroup.class, null);
                    if (container != null && ((WindSplashAD) this.ad) != null) {
                        container.removeAllViews();
                        ((WindSplashAD) this.ad).show(container);
                    }
                } else if (method == 6154 || method == 6161) {
                    // no-op
                } else if (method == 8109) {
                    // Release here only drops the reference; no listener is cleared, unlike the
                    // other kinds.
                    this.ad = null;
                } else if (method == 8120) {
                    WindSplashAD splash = (WindSplashAD) this.ad;
                    return splash == null;
                } else if (method == 8121) {
                    // Same readiness rule: 2 when the splash exists and isReady, otherwise 4.
                    WindSplashAD splash = (WindSplashAD) this.ad;
                    return isReadyStatusForProto2((splash != null && splash.isReady()) ? 2 : 4, params, cls);
                } else if (method == 8239) {
                    try {
                        WindSplashAD splash = (WindSplashAD) this.ad;
                        WindAdMetaData metadata = splash.getWindAdMetaData();
                        if (metadata != null) {
                            HashMap<String, String> result = new HashMap<String, String>();
                            result.put("adid", metadata.getAdId());
                            return result;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // Unmatched codes, and those that return nothing of their own, fall back to the
                // default value for cls.
                return ValueReader.defaultValue(cls);
        }
    }
}
