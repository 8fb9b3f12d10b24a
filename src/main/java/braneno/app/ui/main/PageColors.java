package braneno.app.ui.main;

import androidx.compose.ui.graphics.Color;

/**
 * Value pair of two packed colors for a page. Equality and hashing compare colors by value.
 */
public final class PageColors {
    public final long core;
    public final long mid;

    public PageColors(long j, long j2) {
        this.core = j;
        this.mid = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageColors)) {
            return false;
        }
        PageColors pageColors = (PageColors) obj;
        // Colors are inline long values, so they are compared with the Color equality helper
        // rather than object identity.
        if (!Color.equals_impl0(this.core, pageColors.core)) {
            return false;
        }
        if (Color.equals_impl0(this.mid, pageColors.mid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash, consistent with equals because both use only core and mid.
        return Color.hashCode_impl(this.mid) + (Color.hashCode_impl(this.core) * 31);
    }

    @Override
    public final String toString() {
        return androidx.core.content.b_2.o("PageColors(core=", Color.toString_impl(this.core), ", mid=", Color.toString_impl(this.mid),
                ")");
    }
}
