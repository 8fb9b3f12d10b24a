/*
 * Stores every argument of one WordPillComposables.WordPill call. When called with a Composer and
 * an Integer, it issues that call again with the same label, colors, selection, geometry, font
 * size, alpha and click handler. The change mask it passes on comes from the captured changed
 * field with its lowest bit set, then run through updateChangedFlags.
 */
package braneno.app.ui.feature_wordring;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RingPillContent implements Function2 {
    public final String label;
    public final RingPillColor colors;
    public final boolean selected;
    /**
     * Offset, size, font and alpha values are forwarded unchanged; nothing here checks their
     * range.
     */
    public final float offsetX;
    public final float offsetY;
    public final float width;
    public final float height;
    public final float fontSize;
    public final float alpha;
    public final Function0 onClick;
    public final int changed;

    public RingPillContent(String label, RingPillColor colors, boolean selected, float offsetX, float offsetY, float width, float height, float fontSize, float alpha, Function0 onClick, int changed) {
        this.label = label;
        this.colors = colors;
        this.selected = selected;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.fontSize = fontSize;
        this.alpha = alpha;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match WordPill's parameter list exactly, because six neighbouring
        // floats share a type and a swap would still compile.
        WordPillComposables.WordPill(this.label, this.colors, this.selected, this.offsetX, this.offsetY, this.width, this.height, this.fontSize, this.alpha, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
