/*
 * Immutable set of four colours with value semantics, stored as raw longs. equals compares each
 * pair through Color.equals_impl0, and hashCode and toString use the same four fields, so two
 * instances with matching colours act as one key.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.ui.graphics.Color;

public final class TextTones {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long subtle;

    public TextTones(long primary, long secondary, long tertiary, long subtle) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.subtle = subtle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextTones)) {
            return false;
        }
        TextTones textTones = (TextTones) obj;
        // A single differing colour makes the objects unequal. For example, two tones that differ
        // only in subtle compare false.
        if (!Color.equals_impl0(this.primary, textTones.primary) || !Color.equals_impl0(this.secondary, textTones.secondary) || !Color.equals_impl0(this.tertiary, textTones.tertiary) || !Color.equals_impl0(this.subtle, textTones.subtle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only primary's hash is multiplied by 31 here, secondary and tertiary are folded in
        // through the helper, and subtle's hash is added last. All four fields match those
        // compared by equals.
        int hashCode = androidx.compose.animation.b_2.d(androidx.compose.animation.b_2.d(Color.hashCode_impl(this.primary) * 31, 31, this.secondary), 31, this.tertiary);
        return Color.hashCode_impl(this.subtle) + hashCode;
    }

    @Override
    public final String toString() {
        return androidx.core.content.b_2.s(androidx.core.content.b_2.w("TextTones(primary=", Color.toString_impl(this.primary), ", secondary=", Color.toString_impl(this.secondary), ", tertiary="), Color.toString_impl(this.tertiary), ", subtle=", Color.toString_impl(this.subtle), ")");
    }
}
