/*
 * A composable that draws a horizontal row of three star icons, each 18 dp with 4 dp gaps, tinting
 * the first stars icons amber and the rest grey. It follows the Compose restart-group protocol: it
 * records whether stars changed, skips the body when nothing changed and the composer allows it,
 * and builds the row layout node by hand. On exit it registers a lambda built from stars and
 * changed so it can be called again when its scope is invalidated.
 */
package braneno.app.ui.feature_review;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import common.ComposeNodeHelper;

import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.ImageResourcesKt;

import resources.Res;

import braneno.app.ui.feature_profile.ComposeContentLambda;

public abstract class ThreeStarsKt {
    public static final void ThreeStars(final int stars, Composer composer, final int changed) {
        int i;
        Composer group = composer.startRestartGroup(1842408725);
        // When the caller has not already said whether stars changed (low bits 0), it asks the
        // composer: 4 means changed and 2 means unchanged.
        if ((changed & 6) == 0) {
            i = changed | (group.changed(stars) ? 4 : 2);
        } else {
            i = changed;
        }
        i |= 48;
        // Example: an unchanged stars gives 2 | 48, so i & 19 = 18 and the body may be skipped; a
        // changed stars gives 4 | 48, so i & 19 = 16 and the body always runs.
        if (group.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1842408725, i, -1, "braneno.fu.app.ui.feature_review.RootThreeStars (RootReviewMiniGameChrome.kt:143)");
            }
            float iconSize = Dp.constructor_impl(18);
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(4));
            Modifier.Companion modifier = Modifier.Companion_2;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion_2.getTop(), group, 6);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap localMap = group.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(group, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
            // A row node needs an applier that builds UI nodes, and invalidApplier throws when
            // there is none.
            if (group.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // Creates the node on the first composition and reuses the existing one on later ones.
            if (group.getInserting()) {
                group.createNode(factory);
            } else {
                group.useNode();
            }
            Composer updater = Updater.constructor_impl(group);
            androidx.compose.animation.b_2.x(nodeCompanion, updater, rowMeasurePolicy, updater, localMap);
            Updater.set_impl_2(updater, materialized, ComposeNodeHelper.applyCompositeKeyHash(nodeCompanion, updater, compositeKeyHash, updater));
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            group.startReplaceGroup(62928322);
            // Example: stars = 2 tints indices 0 and 1 amber and index 2 grey; a value of 0 or
            // less gives all grey, and 3 or more gives all amber.
            for (int index = 0; index < 3; index++) {
                Painter painter = ImageResourcesKt.painterResource(Res.getStar(), group, 0);
                // earned stars are amber, the remaining ones light grey
                long tint = ColorKt.Color(index < stars ? 4294953021L : 4292731626L);
                IconKt.Icon_ww6aTOc_3(painter, (String) null, SizeKt.size_3ABfNKs(Modifier.Companion_2, iconSize), tint, group, Painter.$stable | 48, 0);
            }
            if (ComposeNodeHelper.finishRowIsTracing(group)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted row in place.
            group.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = group.endRestartGroup();
        // A null result means no restart scope was kept, so no lambda is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeContentLambda(stars, changed, 2));
        }
    }
}
