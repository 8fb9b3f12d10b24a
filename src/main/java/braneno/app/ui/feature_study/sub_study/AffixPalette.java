/*
 * Immutable holder for four colors packed as longs, whose equality, hashing and text output go
 * through Compose Color helpers for each field.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.ui.graphics.Color;

public final class AffixPalette {

    public final long color1;
    public final long color2;
    public final long bgColor;
    public final long textColor;

    public AffixPalette(long color1, long color2, long bgColor, long textColor) {
        this.color1 = color1;
        this.color2 = color2;
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AffixPalette)) return false;
        AffixPalette affixPalette = (AffixPalette) other;
        // Fields are compared in declaration order and the first mismatch returns false, so two
        // palettes are equal only when all four colors match.
        if (!Color.equals_impl0(color1, affixPalette.color1)) return false;
        if (!Color.equals_impl0(color2, affixPalette.color2)) return false;
        if (!Color.equals_impl0(bgColor, affixPalette.bgColor)) return false;
        if (!Color.equals_impl0(textColor, affixPalette.textColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash draws on every field that equals compares; a field added to one of them must be
        // added to the other.
        return Color.hashCode_impl(textColor)
                + androidx.compose.animation.b_2.d(androidx.compose.animation.b_2.d(Color.hashCode_impl(color1) * 31, 31, color2), 31, bgColor);
    }

    @Override
    public final String toString() {
        // Each color is rendered by Color's own toString before being joined into the
        // AffixPalette(...) text.
        String color1Text = Color.toString_impl(color1);
        String color2Text = Color.toString_impl(color2);
        String bgColorText = Color.toString_impl(bgColor);
        String textColorText = Color.toString_impl(textColor);
        return androidx.core.content.b_2.s(androidx.core.content.b_2.w("AffixPalette(color1=", color1Text, ", color2=", color2Text,
                ", bgColor="), bgColorText, ", textColor=", textColorText, ")");
    }
}
