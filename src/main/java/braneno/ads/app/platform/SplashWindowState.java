/*
 * Immutable snapshot of four window settings held as ints: system UI visibility, status and
 * navigation bar colors, and window flags. Two snapshots are equal exactly when all four ints
 * match, and toString prints every field by name.
 */
package braneno.ads.app.platform;

public final class SplashWindowState {
    public final int systemUiVisibility;
    public final int statusBarColor;
    public final int navigationBarColor;
    public final int windowFlags;

    public SplashWindowState(int systemUiVisibility, int statusBarColor, int navigationBarColor, int windowFlags) {
        this.systemUiVisibility = systemUiVisibility;
        this.statusBarColor = statusBarColor;
        this.navigationBarColor = navigationBarColor;
        this.windowFlags = windowFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashWindowState)) {
            return false;
        }
        SplashWindowState splashWindowState = (SplashWindowState) obj;
        return this.systemUiVisibility == splashWindowState.systemUiVisibility && this.statusBarColor == splashWindowState.statusBarColor && this.navigationBarColor == splashWindowState.navigationBarColor && this.windowFlags == splashWindowState.windowFlags;
    }

    @Override
    public final int hashCode() {
        // Combines all four fields that equals compares, starting from systemUiVisibility times 31
        // through the helper and adding windowFlags' hash last.
        return Integer.hashCode(this.windowFlags) + androidx.compose.animation.b_2.c(this.navigationBarColor, androidx.compose.animation.b_2.c(this.statusBarColor, Integer.hashCode(this.systemUiVisibility) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // For example, the values 0, -1, -1, 0 print as SplashWindowState(systemUiVisibility=0,
        // statusBarColor=-1, navigationBarColor=-1, windowFlags=0).
        StringBuilder sb = new StringBuilder("SplashWindowState(systemUiVisibility=");
        sb.append(this.systemUiVisibility);
        sb.append(", statusBarColor=");
        sb.append(this.statusBarColor);
        sb.append(", navigationBarColor=");
        sb.append(this.navigationBarColor);
        sb.append(", windowFlags=");
        sb.append(this.windowFlags);
        sb.append(")");
        return sb.toString();
    }
}
