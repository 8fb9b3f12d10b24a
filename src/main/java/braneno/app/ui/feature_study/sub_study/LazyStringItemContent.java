/*
 * Draws one entry of a lazy list of strings: from the item scope, index, composer and change flags
 * it reads the string at that index and shows it as 11 sp semibold text in a padded, rounded,
 * tinted box. One instance serves every index, and the change bits decide whether the body runs or
 * the group is skipped.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import outline.ComposeNodeOutline;
import theme.ColorSchemes;

public final class LazyStringItemContent implements Function4 {
    /**
     * Must hold Strings covering every index the list asks for; get throws on an index out of
     * range and the cast fails on any other type.
     */
    public final List items;

    public LazyStringItemContent(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope $this$items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer $composer = (Composer) composerArg;
        int $changed = ((Number) changedArg).intValue();
        int i;
        // Bits under mask 6 describe the scope argument; when they are zero the composer is asked
        // whether the scope changed, and 4 or 2 is recorded.
        if (($changed & 6) == 0) {
            i = ($composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // The same is done for the index under mask 48, recording 32 or 16.
        if (($changed & 48) == 0) {
            i |= $composer.changed(index) ? 32 : 16;
        }
        // Example: with $changed 128 and neither argument changed, i becomes 2|128, then 146, and
        // 146 & 147 equals 146, so shouldExecute gets false and the body may be skipped; any other
        // pattern in those bits passes true.
        if ($composer.shouldExecute(((i & 147) != 146), i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            String label = (String) this.items.get(index);
            // This replace group closes only after endNode, which keeps the node inside it.
            $composer.startReplaceGroup(-170172896);
            Modifier modifier = PaddingKt.padding_VpY3zN4(BackgroundKt.background_bw27NRU(Modifier.Companion_2,
                    ColorKt.Color(4294507002L), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8))),
                    Dp.constructor_impl(10), Dp.constructor_impl(4));
            Alignment contentAlignment = Alignment.Companion_2.getTopStart();
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // Node creation needs an applier; without one invalidApplier is called before any node
            // is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first insertion a new layout node is built from the constructor; on recomposition
            // the existing node is reused instead.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer $composer2 = Updater.constructor_impl($composer);
            androidx.compose.animation.b_2.x(companion, $composer2, measurePolicy, $composer2, currentCompositionLocalMap);
            Updater.set_impl_2($composer2, materializeModifier,
                    ComposeNodeOutline.updateCompositeKeyHash(companion, $composer2, compositeKeyHash, $composer2));
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            long sp = TextUnitKt.getSp(11);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // Text color comes from the current Material color scheme through chipTextColor.
            TextKt.Text_Nvy7gAk(label, null, ColorSchemes.chipTextColor(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)),
                    null, sp, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1597440,
                    0, 262058);
            // endNode pairs with the startReusableNode above; removing either one leaves the
            // composer's groups unbalanced.
            $composer.endNode();
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
