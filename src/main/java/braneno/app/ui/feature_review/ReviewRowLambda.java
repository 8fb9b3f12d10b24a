/*
 * Implements one composable content lambda with three branches, and each constructor fixes which
 * branch it gets. Branch 0 emits a row node holding a badge inside a box plus a circle button,
 * branch 1 forwards to DefinitionItem, and branch 2 forwards to page1SplitToken. The generic
 * fields first, second and third hold different types per branch, and invoke casts them back to
 * the types that branch's constructor took, so constructors and branches must stay paired.
 * Branches 1 and 2 replay a call with a changed mask whose lowest bit is set, while branch 0
 * creates or reuses its layout nodes directly through the composer.
 */
package braneno.app.ui.feature_review;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ColoredContentLambda;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.navigation2.RouteStack;
import braneno.fu.app.domain.model.ExamSpecificDefinition;
import braneno.app.ui.common.PageTopBarKt;
import braneno.app.ui.feature_word_detail.WordDetailContentKt;
import braneno.app.ui.main.OnboardingScreenKt;

/**
 * Composable lambda shared by three call sites; classId selects which content is drawn.
 */
public final class ReviewRowLambda implements Function2 {
    /**
     * Set only by the constructors: 2 by the String/Modifier one, 0 by the RouteStack one, 1 by
     * the ExamSpecificDefinition one.
     */
    public final int classId;
    /**
     * Holds a String for classId 2 and a Function1 for 0 and 1; second and third likewise change
     * type per branch.
     */
    public final Object first;
    public final Object second;
    public final long color;
    public final boolean flag;
    public final Object third;
    /**
     * Badge count for classId 0; for 1 and 2 it is the changed mask, which invoke ORs with 1.
     */
    public final int number;

    public ReviewRowLambda(String first, String second, long color, boolean flag, Modifier third, int number) {
        this.classId = 2;
        this.first = first;
        this.second = second;
        this.color = color;
        this.flag = flag;
        this.third = third;
        this.number = number;
    }

    /**
     * Builds the branch-0 instance. first receives layout coordinates through
     * CenterOffsetCallback, second keys the button's click action, third is handed to the badge,
     * and color tints the button content.
     */
    public ReviewRowLambda(Function1 first, RouteStack second, int number, boolean flag, Function0 third, long color) {
        this.classId = 0;
        this.first = first;
        this.second = second;
        this.number = number;
        this.flag = flag;
        this.third = third;
        this.color = color;
    }

    /**
     * Builds the branch-1 instance; invoke passes these to DefinitionItem in the order second,
     * flag, third, color, first.
     */
    public ReviewRowLambda(ExamSpecificDefinition second, boolean flag, FontFamily third, long color, Function1 first, int number) {
        this.classId = 1;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.color = color;
        this.first = first;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Function1 function1 = (Function1) this.first;
                RouteStack routeStack = (RouteStack) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                // Unlike branches 1 and 2, this branch reads the mask and uses it to decide
                // whether to skip.
                int changedFlags = (Integer) obj2;
                // When the mask's low two bits equal 2, the first argument is false and the
                // composer may skip. For example, a mask of 6 gives 6 & 3 = 2, and if skipped the
                // branch ends at skipToGroupEnd below.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Trace markers are recorded only while a composition trace is running; this
                    // start pairs with traceEventEnd at the end of the branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(19448547, changedFlags, -1, "braneno.fu.app.ui.feature_review.ReviewScreen.<anonymous>.<anonymous>.<anonymous> (ReviewScreens.kt:431)");
                    }
                    // Row children are spaced 4 dp apart and centred vertically.
                    Arrangement.HorizontalOrVertical horizontalOrVertical = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(4));
                    Alignment.Companion companion = Alignment.Companion_2;
                    Alignment.Vertical centerVertically = companion.getCenterVertically();
                    Modifier.Companion companion2 = Modifier.Companion_2;
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalOrVertical, centerVertically, composer, 54);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion2);
                    ComposeUiNode.Companion companion3 = ComposeUiNode.Companion_2;
                    Function0<ComposeUiNode> constructor = companion3.getConstructor();
                    // Node creation needs an applier, so invalidApplier is called before any node
                    // is started when there is none.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens the row node. It is closed by the second endNode at the end of the
                    // branch, after the box and the button are emitted inside it.
                    composer.startReusableNode();
                    // On first composition a node is created from the constructor; on later passes
                    // the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer rowComposer = Updater.constructor_impl(composer);
                    androidx.compose.animation.OutlineHelpers.setMeasurePolicyAndLocals(companion3, rowComposer, rowMeasurePolicy, rowComposer, currentCompositionLocalMap);
                    // Applies the materialized modifier and composite key hash to the row node
                    // after its measure policy and locals are set.
                    Updater.set_impl_2(rowComposer, materializeModifier, ComposeUpdateHelper.ComposeNodeHelper.setCompositeKeyHash(companion3, rowComposer, hashCode, rowComposer));
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    // The position callback is rebuilt only when function1 changes or nothing is
                    // remembered yet; otherwise the same callback instance is kept across
                    // recompositions.
                    boolean changed = composer.changed(function1);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new CenterOffsetCallback(function1, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The box reports its layout coordinates through the CenterOffsetCallback that
                    // wraps function1.
                    Modifier onGloballyPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(companion2, (Function1) rememberedValue);
                    // The box aligns its child at the top start. It is set up in the same steps as
                    // the row: check the applier, start or reuse the node, then set policy,
                    // locals, modifier and key hash.
                    MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
                    int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, onGloballyPositioned);
                    Function0<ComposeUiNode> constructor2 = companion3.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    Composer boxComposer = Updater.constructor_impl(composer);
                    androidx.compose.animation.OutlineHelpers.setMeasurePolicyAndLocals(companion3, boxComposer, maybeCachedBoxMeasurePolicy, boxComposer, currentCompositionLocalMap2);
                    Updater.set_impl_2(boxComposer, materializeModifier2, ComposeUpdateHelper.ComposeNodeHelper.setCompositeKeyHash(companion3, boxComposer, hashCode2, boxComposer));
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // The accent color is read twice and passed as both color arguments of the
                    // badge.
                    long colorAccent = ReviewScreensKt.getColorAccent(composer);
                    long colorAccent2 = ReviewScreensKt.getColorAccent(composer);
                    // The badge receives number, flag and function0 from the branch-0 constructor.
                    PageTopBarKt.AdFreeCountdownBadge(this.number, this.flag, colorAccent, colorAccent2, 0L, function0, composer, 0, 16);
                    // Closes the box node, so the following button is emitted as the row's next
                    // child.
                    composer.endNode();
                    // The click action built from routeStack is remembered the same way, keyed on
                    // routeStack.
                    boolean changed2 = composer.changed(routeStack);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        rememberedValue2 = new ReviewAnalyticsAction(routeStack, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The button's content is a remembered composable lambda that draws in
                    // this.color.
                    PageTopBarKt.CompactCircleButton((Function0) rememberedValue2, null, ComposableLambdaKt.rememberComposableLambda(-1778873793, true, new ColoredContentLambda(this.color, 2), composer, 54), composer, 384, 2);
                    // Closes the row node opened at the top of the branch.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the row already emitted is left as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Branch 1 replays DefinitionItem with the mask's lowest bit forced on.
                WordDetailContentKt.DefinitionItem((ExamSpecificDefinition) this.second, this.flag, (FontFamily) this.third, this.color, (Function1) this.first, composer2, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Branch 2 does the same for page1SplitToken, taking first and second as Strings
                // and third as the Modifier.
                OnboardingScreenKt.page1SplitToken((String) this.first, (String) this.second, this.color, this.flag, (Modifier) this.third, composer3, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return unit;
        }
    }
}
