/*
 * Composable content slots for icons and placeholder text, selected by the id given at
 * construction and all colored from the captured ColorScheme. Ids 0 to 3 draw an Icon from a
 * Drawables painter at a fixed size: id 0 draws the search icon at 24 dp, ids 1 and 2 draw the
 * clear icon at 16 dp, and id 3 draws the clear icon at 15 dp. Id 4 draws 13 sp text for
 * LoginCodeTextField, and every other id draws the text for LoginTextField. All branches share one
 * shape: they skip the group when shouldExecute refuses, and otherwise wrap the drawing in trace
 * start and end calls when tracing is on.
 */
package braneno.app.ui.feature_study;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.Drawables;
import theme.ThemeColors;

public final class StudyIconTextLambda implements Function2 {
    public final ColorScheme colorScheme;
    /**
     * Chooses the branch in invoke. Values outside 0 to 4 fall through to the default
     * LoginTextField branch.
     */
    public final int id;

    public StudyIconTextLambda(ColorScheme colorScheme, int i) {
        this.id = i;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The low bits of the changed argument decide skipping, because the first argument
                // is false only when (changed & 3) == 2. For example, changed 2 passes false,
                // while changed 3 or 0 passes true, and changed & 1 is passed as the second
                // argument. When shouldExecute returns false, skipToGroupEnd skips the whole
                // group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing happens only while a trace is in progress. Each traceEventStart is
                    // paired with the traceEventEnd after the draw, so dropping either one would
                    // leave the trace unbalanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2053476735, intValue, -1, "braneno.fu.app.ui.feature_study.StudyFragment.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StudyScreen.kt:357)");
                    }
                    // The icon is sized 24 dp and tinted with searchIconTint from the captured
                    // scheme, and the string argument is the Icon's content description.
                    IconKt.Icon_ww6aTOc_3(org.jetbrains.compose.resources.n_2.a(Drawables.getSearchIcon(), composer, 0), "搜索", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), ThemeColors.searchIconTint(this.colorScheme), composer, Painter.$stable | 0x1b0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-965389911, intValue2, -1, "braneno.fu.app.ui.feature_study.sub_study.AffixSearchBar.<anonymous>.<anonymous> (AffixDictionarySearchBar.kt:75)");
                    }
                    // Branches 1, 2 and 3 draw the same clear icon with the same clearIconTint.
                    // Branches 1 and 2 differ only in their trace label, and branch 3 uses 15 dp
                    // instead of 16.
                    Painter painter2 = org.jetbrains.compose.resources.n_2.a(Drawables.getClearIcon(), composer2, 0);
                    long tint2 = ThemeColors.clearIconTint(this.colorScheme);
                    IconKt.Icon_ww6aTOc_3(painter2, "清空搜索", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), tint2, composer2, Painter.$stable | 0x1b0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1483863424, intValue3, -1, "braneno.fu.app.ui.feature_study.sub_study.RootDictionarySearchBar.<anonymous>.<anonymous> (RootDictionaryScreen.kt:339)");
                    }
                    Painter painter3 = org.jetbrains.compose.resources.n_2.a(Drawables.getClearIcon(), composer3, 0);
                    long tint3 = ThemeColors.clearIconTint(this.colorScheme);
                    IconKt.Icon_ww6aTOc_3(painter3, "清空搜索", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), tint3, composer3, Painter.$stable | 0x1b0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-896235249, intValue4, -1, "braneno.fu.app.ui.feature_study.sub_study.RootTreeGraphPicker.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RootTreeGraphPickerComponents.kt:127)");
                    }
                    Painter painter4 = org.jetbrains.compose.resources.n_2.a(Drawables.getClearIcon(), composer4, 0);
                    long tint4 = ThemeColors.clearIconTint(this.colorScheme);
                    IconKt.Icon_ww6aTOc_3(painter4, "清空搜索", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(15)), tint4, composer4, Painter.$stable | 0x1b0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue5 = ((Integer) p2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-792718842, intValue5, -1, "braneno.fu.app.ui.main.LoginCodeTextField.<anonymous>.<anonymous> (LoginScreen.kt:676)");
                    }
                    // The text is drawn at 13 sp in ThemeColors.textColor, and the remaining style
                    // arguments are passed as null or zero.
                    TextKt.Text_Nvy7gAk("请输入验证码", null, ThemeColors.textColor(this.colorScheme), null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 24576, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            // Any id not matched above lands here, including negative values and values above 4.
            default:
                Composer composer6 = (Composer) p1;
                int intValue6 = ((Integer) p2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(413332462, intValue6, -1, "braneno.fu.app.ui.main.LoginTextField.<anonymous>.<anonymous> (LoginScreen.kt:619)");
                    }
                    // Styled the same way as branch 4, differing only in the string shown.
                    TextKt.Text_Nvy7gAk("请输入手机号", null, ThemeColors.textColor(this.colorScheme), null, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 24576, 0, 262122);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
        }
        // Every branch returns Unit, so callers get nothing back beyond what is drawn into the
        // composition.
        return Unit.INSTANCE;
    }
}
