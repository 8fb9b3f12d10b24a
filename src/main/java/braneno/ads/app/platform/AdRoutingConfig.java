/*
 * Holds ad routing settings in four final fields: a map from each AdProvider to its AdUnitConfig,
 * plus ordered provider lists for cold splash, warm splash and rewarded placements. equals,
 * hashCode and toString all cover the same four fields, so two configs built from equal maps and
 * lists compare equal and hash alike.
 */
package braneno.ads.app.platform;

import java.util.List;
import java.util.Map;

public final class AdRoutingConfig {

    public final Map<AdProvider, AdUnitConfig> providerConfigs;
    public final List<AdProvider> splashColdProviders;
    public final List<AdProvider> splashWarmProviders;
    public final List<AdProvider> rewardedProviders;

    /**
     * Stores the given map and lists as they are, without copying, so later changes made through
     * the caller's references show up here; null arguments are not checked, and a null field makes
     * equals and hashCode throw NullPointerException.
     */
    public AdRoutingConfig(Map<AdProvider, AdUnitConfig> providerConfigs, List<AdProvider> splashColdProviders, List<AdProvider> splashWarmProviders, List<AdProvider> rewardedProviders) {
        this.providerConfigs = providerConfigs;
        this.splashColdProviders = splashColdProviders;
        this.splashWarmProviders = splashWarmProviders;
        this.rewardedProviders = rewardedProviders;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdRoutingConfig)) {
            return false;
        } else {
            AdRoutingConfig that = (AdRoutingConfig) other;
            // Fields are compared in declaration order and the first mismatch returns false;
            // List.equals is order-sensitive, so the same providers in a different priority order
            // are unequal.
            if (!this.providerConfigs.equals(that.providerConfigs)) {
                return false;
            } else if (!this.splashColdProviders.equals(that.splashColdProviders)) {
                return false;
            } else if (!this.splashWarmProviders.equals(that.splashWarmProviders)) {
                return false;
            } else {
                return this.rewardedProviders.equals(that.rewardedProviders);
            }
        }
    }

    @Override
    public int hashCode() {
        int configsHash = this.providerConfigs.hashCode();
        int coldHash = this.splashColdProviders.hashCode();
        int warmHash = this.splashWarmProviders.hashCode();
        // Folds the four field hashes with multiplier 31 in the same order that equals checks
        // them, which keeps hashes consistent with equality.
        return ((configsHash * 31 + coldHash) * 31 + warmHash) * 31 + this.rewardedProviders.hashCode();
    }

    @Override
    public String toString() {
        return "AndroidAdRoutingConfig(providerConfigs=" + this.providerConfigs + ", splashColdProviders=" + this.splashColdProviders + ", splashWarmProviders=" + this.splashWarmProviders + ", rewardedProviders=" + this.rewardedProviders + ")";
    }

}
