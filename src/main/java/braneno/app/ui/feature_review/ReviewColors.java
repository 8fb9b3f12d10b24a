/*
 * Defines colour constants for the review screens from shared TextColors values and one literal
 * ARGB value. The static block runs once on first use. PRIMARY_COLOR is assigned before the
 * palette is filled because the palette refers to it.
 */
package braneno.app.ui.feature_review;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import theme.TextColors;

public abstract class ReviewColors {

    public static final long PRIMARY_COLOR;

    /**
     * Six boxed Color entries in a fixed order; indexes 2 and 5 both hold the primary colour.
     */
    public static final List<Color> PALETTE;

    public static final long HIGHLIGHT_COLOR;

    public static final long ACCENT_COLOR;

    static {
        int baseArgb = TextColors.baseArgb;
        ColorKt.Color(4284326175L);
        ColorKt.Color(4288656069L);
        ColorKt.Color(4292469740L);
        Color[] colorArr = new Color[6];
        PRIMARY_COLOR = TextColors.primary;
        ColorKt.Color(4293589215L);
        colorArr[0] = Color.box_impl(TextColors.secondary);
        colorArr[1] = Color.box_impl(TextColors.tertiary);
        colorArr[2] = Color.box_impl(PRIMARY_COLOR);
        colorArr[3] = Color.box_impl(TextColors.surface);
        colorArr[4] = Color.box_impl(TextColors.background);
        colorArr[5] = Color.box_impl(PRIMARY_COLOR);
        PALETTE = kotlin.collections.g0_2.j(colorArr);
        ColorKt.Color(4294113279L);
        ColorKt.Color(4294965226L);
        // Built from a literal ARGB long, where the other fields come from TextColors.
        HIGHLIGHT_COLOR = ColorKt.Color(4294967035L);
        ACCENT_COLOR = TextColors.accent;
        ColorKt.Color(3645527400L);
    }
}
