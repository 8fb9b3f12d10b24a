/*
 * Pairs an app version code with a version name as a value object whose equality and hash depend
 * on both fields.
 */
package braneno.ads.app.platform;

public final class AnalyticsTracker {
    public final int versionCode;
    public final String versionName;

    public AnalyticsTracker(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnalyticsTracker)) {
            return false;
        } else {
            AnalyticsTracker that = (AnalyticsTracker) other;
            // versionName must be non-null, because equals and hashCode call methods on it
            // directly.
            return this.versionCode == that.versionCode && this.versionName.equals(that.versionName);
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier and adds a fixed constant, so equal
        // trackers always hash alike.
        return (Integer.hashCode(this.versionCode) * 31 + this.versionName.hashCode()) * 31 - 861391249;
    }

    @Override
    public String toString() {
        return "PlatformAppInfo(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", platform=android)";
    }
}
