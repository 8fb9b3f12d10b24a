/*
 * Holds the captured values for one of six composable callbacks. Each takes three arguments: a
 * first value, which is usually a Modifier, then a Composer and the changed flags. The mode picks
 * the body. Modes 0 to 3 cast the stored fields and the arguments and forward them to
 * ClickableKt.b, ToggleableKt.a, TextFieldScrollKt.b or TimePickerKt.z. Mode 4 shows animated
 * content inside a column, and any other mode draws an outlined text field's decoration box around
 * the inner text field it receives. Each mode reads primary, secondary and callback as different
 * types, so the slot each value lands in must match its mode's branch.
 */
package androidx.compose.foundation

import androidx.collection.IntList
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.contextmenu.i_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.foundation.text.TextFieldScrollKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.VisualTransformation
import theme.Dimens
import braneno.app.ui.feature_study.ThemedComposableLambda
import braneno.app.ui.feature_study.sub_study.RootUiGroup
import braneno.app.ui.main.TextFieldContainerLambda

class w : (Any?, Any?, Any?) -> Any? {
    // Selects which captured body runs.
    val mode: Int
    val primary: Any?
    val secondary: Any?
    val callback: Any?
    val enabled: Boolean

    /**
     * The two five-value constructors differ only in parameter order and store every value by
     * name. The mode argument alone decides how invoke later reads the slots.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        enabled: Boolean,
        callback: Any?,
        mode: Int,
    ) {
        this.mode = mode
        this.primary = primary
        this.secondary = secondary
        this.enabled = enabled
        this.callback = callback
    }

    constructor(
        primary: Any?,
        enabled: Boolean,
        secondary: Any?,
        callback: Any?,
        mode: Int,
    ) {
        this.mode = mode
        this.primary = primary
        this.enabled = enabled
        this.secondary = secondary
        this.callback = callback
    }

    /**
     * Builds mode 0: the label, role and click callback fill the generic slots that the mode 0
     * branch casts back.
     */
    constructor(
        enabled: Boolean,
        label: String,
        role: Role,
        onClick: () -> Unit,
    ) {
        this.mode = 0
        this.enabled = enabled
        this.primary = label
        this.secondary = role
        this.callback = onClick
    }

    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                val onClick = callback as () -> Unit
                return ClickableKt.b(
                    enabled,
                    primary as String?,
                    secondary as Role?,
                    onClick,
                    modifier as Modifier,
                    composer as Composer,
                    changed as Int,
                )
            }

            1 -> {
                val onClick = callback as () -> Unit
                return ToggleableKt.a(
                    primary as ToggleableState,
                    enabled,
                    secondary as Role?,
                    onClick,
                    modifier as Modifier,
                    composer as Composer,
                    changed as Int,
                )
            }

            2 -> {
                // In this mode callback holds an optional interaction source rather than a
                // function.
                val interactionSource = callback as MutableInteractionSource?
                return TextFieldScrollKt.b(
                    primary as TextFieldScrollerPosition,
                    enabled,
                    secondary as OverscrollEffect?,
                    interactionSource,
                    modifier as Modifier,
                    composer as Composer,
                    changed as Int,
                )
            }

            3 -> {
                // The first invoke argument is passed on as an IntList rather than a Modifier, so
                // callers of this mode must supply an IntList there.
                val focusManager = callback as FocusManager?
                return TimePickerKt.z(
                    primary as TimePickerColors?,
                    modifier as IntList,
                    secondary as AnalogTimePickerState?,
                    enabled,
                    focusManager,
                    composer as Composer,
                    changed as Int,
                )
            }

            4 -> {
                val columnScope = primary as ColumnScope
                val viewModel = secondary as RootUiGroup
                val map = callback as SnapshotStateMap<*, *>
                val composer = composer as Composer
                val changed = changed as Int
                // The first argument, (changed and 0x11) != 16, is false only when bit 4 is set
                // and bit 0 is clear, as with changed = 16. For changed = 17 or 0 it is true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            531208681, changed, -1,
                            "braneno.fu.app.ui.feature_study.sub_study.RootDictionaryRoute.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RootDictionaryScreen.kt:199)",
                        )
                    }
                    // Entering and exiting both run over 220 ms, so the height change and fade are
                    // symmetric.
                    val enterTransition = expandVertically(animationSpec = tween(durationMillis = 220))
                        .plus(fadeIn())
                    val exitTransition = shrinkVertically(animationSpec = tween(durationMillis = 220))
                        .plus(fadeOut())
                    // The shown content is built from the view model and the snapshot state map.
                    // The enabled field alone, passed to AnimatedVisibility, decides whether it is
                    // visible.
                    val content = ComposableLambdaKt.rememberComposableLambda(
                        121632961, true, i_2(9, viewModel, map), composer, 54,
                    )
                    AnimatedVisibilityKt.AnimatedVisibility(
                        columnScope, enabled, null, enterTransition, exitTransition, null,
                        content as Function3<*, *, *, *>, composer, 1600512, 18,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the body is not run, the composer skips to the end of this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val value = primary as String
                val interactionSource = secondary as MutableInteractionSource
                val colorScheme = callback as ColorScheme
                val innerTextField = modifier as Function2<*, *, *>
                val composer = composer as Composer
                var changed = changed as Int
                // When bits 1 and 2 are both clear, the caller has not said whether innerTextField
                // changed, so the instance is compared. The result is 4 if it differs from the
                // last composition and 2 if not; for example, changed = 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // For changed = 2, changed and 0x13 is 2, not 18, so the first argument is true.
                // It is false only when those bits equal 18, as with changed = 18.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -674314202, changed, -1,
                            "braneno.fu.app.ui.main.LoginTextField.<anonymous> (LoginScreen.kt:612)",
                        )
                    }
                    val defaults = OutlinedTextFieldDefaults
                    // No visual transformation is applied, and only horizontal padding is set, so
                    // the vertical padding is zero.
                    val transformation = VisualTransformation.None
                    val contentPadding = PaddingValues(horizontal = Dimens.s)
                    val placeholder = ComposableLambdaKt.rememberComposableLambda(
                        413332462, true, ThemedComposableLambda(colorScheme, 5), composer, 54,
                    )
                    // The enabled field is used as the error flag for both the decoration box and
                    // its container lambda, so they always agree on the error state.
                    val isError = enabled
                    // The caller's innerTextField bits are shifted left by 3 into the 0x70 slot
                    // and merged with fixed flags. For changed = 4, 4 shl 3 is 32, which survives
                    // the 0x70 mask; any bits shifted above that slot are dropped.
                    defaults.DecorationBox(
                        value, innerTextField, true, true, transformation, interactionSource, isError, null,
                        placeholder as Function2<*, *, *>, null, null, null, null, null, null, contentPadding,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1674029959, true,
                            TextFieldContainerLambda(isError, interactionSource, colorScheme, 1), composer, 54,
                        ) as Function2<*, *, *>,
                        composer, ((changed shl 3) and 0x70) or 0x6036d80, 14352384, 32384,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
