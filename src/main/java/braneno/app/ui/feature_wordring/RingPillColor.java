package braneno.app.ui.feature_wordring;

import androidx.compose.ui.graphics.Color;

/**
 * Background and text colours of a pill, held as packed Compose Color longs.
 */
public final class RingPillColor {
    public final long background;
    public final long text;

    public RingPillColor(long background, long text) {
        this.background = background;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RingPillColor)) {
            return false;
        }
        RingPillColor ringPillColor = (RingPillColor) other;
        // Equal only when both colours compare equal as Color values.
        if (!Color.equals_impl0(this.background, ringPillColor.background) || !Color.equals_impl0(this.text, ringPillColor.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two colour hashes with factor 31, consistent with equals.
        return (Color.hashCode_impl(this.background) * 31) + Color.hashCode_impl(this.text);
    }

    @Override
    public final String toString() {
        return "RingPillColor(bg=" + Color.toString_impl(this.background) + ", text=" + Color.toString_impl(this.text) + ")";
    }
}
