/*
 * Immutable value that holds a mini-game type, a star count and a passed flag, with equality over
 * all three fields.
 */
package braneno.app.ui.feature_review;

import ComposeNodeHelpers.ComposeNodeHelper;

public final class MiniGameProgress {
    public final RootMiniGameType type;
    public final int stars;
    public final boolean passed;

    public MiniGameProgress(RootMiniGameType type, int stars, boolean passed) {
        this.type = type;
        this.stars = stars;
        this.passed = passed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MiniGameProgress) && this.type == ((MiniGameProgress) obj).type && this.stars == ((MiniGameProgress) obj).stars && this.passed == ((MiniGameProgress) obj).passed;
    }

    @Override
    public final int hashCode() {
        // Combines the type hash, stars and passed through the helper calls and adds a constant,
        // so it depends only on the fields that equals compares.
        return Boolean.hashCode(true) + androidx.compose.animation.b_2.i(androidx.compose.animation.b_2.c(this.stars, this.type.hashCode() * 31, 31), 31, this.passed);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RootMiniGameProgress(type=").append(this.type).append(", stars=").append(this.stars).append(", passed=");
        // The unlocked=true text is a fixed literal, not a stored field.
        return ComposeNodeHelper.appendAndBuild(sb, this.passed, ", unlocked=true)");
    }
}
