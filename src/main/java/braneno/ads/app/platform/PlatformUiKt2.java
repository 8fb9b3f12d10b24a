/*
 * Composable entry points that read a PlatformUiBridge from the LocalPlatformUi composition local
 * and forward to its functions. They cover system-bar styling and visibility, factories for the
 * word speaker, energy sound player, notification controller and permission requester, and the
 * page sharer and toast presenter. Each call consumes the local, so behaviour depends on which
 * bridge an ancestor provided; with no provider the default PlatformUiDefaults(1) is used. The two
 * system-bar functions are restartable groups that can skip when their inputs are unchanged, while
 * the remember functions run inside the caller's group.
 */
package braneno.ads.app.platform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function1;

public abstract class PlatformUiKt2 {
    /**
     * A static composition local: providing a different bridge recomposes the whole subtree under
     * the provider, not only the readers of this local.
     */
    public static final ProvidableCompositionLocal LocalPlatformUi = CompositionLocalKt.staticCompositionLocalOf(new PlatformUiDefaults(1));

    public static final void applySystemBarsStyle(long color, boolean useDarkIcons, Composer composer, int changedFlags) {
        int p_changedFlags;
        int dirtyFlags;
        // Opens a restart group so that the scope returned by endRestartGroup can rerun just this
        // function.
        Composer restartComposer = composer.startRestartGroup(-57635002);
        // Bits 1–2 (mask 6) hold the color slot. When the caller left them 0, the composer
        // compares the color with its stored value and records 4 for changed or 2 for same.
        if ((6 & changedFlags) == 0) {
            if (restartComposer.changed(color)) {
                p_changedFlags = 4;
            } else {
                p_changedFlags = 2;
            }
            dirtyFlags = changedFlags | p_changedFlags;
        } else {
            dirtyFlags = changedFlags;
        }
        // Bits 4–5 (mask 48) do the same for useDarkIcons: 32 means changed and 16 means same.
        if ((48 & changedFlags) == 0) {
            dirtyFlags |= restartComposer.changed(useDarkIcons) ? 32 : 16;
        }
        int changedFlags2 = dirtyFlags;
        // Skips only when both slots report same and bit 0 does not force a run. Mask 19 keeps bit
        // 0 and the low bit of each slot, and 18 = 2|16 means both are unchanged. Example: if the
        // color changed, the flags are 4|16 = 20, and 20 & 19 = 16, which is not 18, so the body
        // runs.
        if (restartComposer.shouldExecute((19 & changedFlags2) != 18, changedFlags2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-57635002, changedFlags2, -1, "braneno.fu.app.platform.ApplySystemBarsStyle (PlatformUi.kt:179)");
            }
            ((PlatformUiBridge) restartComposer.consume(LocalPlatformUi)).applySystemBarsStyle.invoke(Color.box_impl(color), Boolean.valueOf(useDarkIcons), restartComposer, Integer.valueOf(126 & changedFlags2));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means this call can be restarted. The update lambda is built from the
        // original arguments and the caller's unmodified changedFlags.
        ScopeUpdateScope end = restartComposer.endRestartGroup();
        if (end != null) {
            end.updateScope(new ApplySystemBarsStyleLambda(color, changedFlags, 0, useDarkIcons));
        }
    }

    public static final void applySystemBarsVisibility(Composer composer, int changedFlags) {
        Composer restartComposer = composer.startRestartGroup(-1989777138);
        // The only argument is the constant false, so the changed check compares false with the
        // stored value: 4 if different, 2 if same.
        int dirtyFlags = (6 & changedFlags) == 0 ? changedFlags | (restartComposer.changed(false) ? 4 : 2) : changedFlags;
        int changedFlags2 = dirtyFlags;
        // (flags & 3) equals 2 only for same with bit 0 clear, and in that case the body is
        // skipped. Flags 4 or 1 run it.
        if (!restartComposer.shouldExecute((changedFlags2 & 3) != 2 ? true : false, changedFlags2 & 1)) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1989777138, changedFlags2, -1, "braneno.fu.app.platform.ApplySystemBarsVisibility (PlatformUi.kt:186)");
            }
            ((PlatformUiBridge) restartComposer.consume(LocalPlatformUi)).applySystemBarsVisibility.invoke(false, restartComposer, Integer.valueOf(14 & changedFlags2));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope end = restartComposer.endRestartGroup();
        if (end != null) {
            end.updateScope(new androidx.activity.compose.m_2(changedFlags, 3));
        }
    }

    /**
     * This function remembers nothing itself. It returns whatever the bridge's factory produces
     * when called with the same composer and flags 0.
     */
    public static final WordSoundPlayer rememberEnergySoundPlayer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(273760768, 0, -1, "braneno.fu.app.platform.rememberEnergySoundPlayer (PlatformUi.kt:140)");
        }
        Object invoke = ((PlatformUiBridge) composer.consume(LocalPlatformUi)).createEnergySoundPlayer.invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return (WordSoundPlayer) invoke;
    }

    public static final BooleanResultDispatcher rememberNotificationPermissionRequester(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-417605248, 0, -1, "braneno.fu.app.platform.rememberNotificationPermissionRequester (PlatformUi.kt:148)");
        }
        Object invoke = ((PlatformUiBridge) composer.consume(LocalPlatformUi)).createNotificationPermissionRequester.invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return (BooleanResultDispatcher) invoke;
    }

    /**
     * Returns the bridge's sharePage function directly, unwrapped, so a different provided bridge
     * yields a different function object.
     */
    public static final Function1 rememberPageSharer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1967724479, 0, -1, "braneno.fu.app.platform.rememberPageSharer (PlatformUi.kt:159)");
        }
        Function1 sharePage = ((PlatformUiBridge) composer.consume(LocalPlatformUi)).sharePage;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return sharePage;
    }

    public static final PlatformNotificationController rememberPlatformNotificationController(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1845492950, 0, -1, "braneno.fu.app.platform.rememberPlatformNotificationController (PlatformUi.kt:144)");
        }
        Object invoke = ((PlatformUiBridge) composer.consume(LocalPlatformUi)).createNotificationController.invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return (PlatformNotificationController) invoke;
    }

    /**
     * Unlike the other accessors, this one wraps showToast in a ToastPresenterLambda stored in the
     * composer's slot table. The wrapper is rebuilt only when showToast changes, so callers get
     * the same function object across recompositions.
     */
    public static final Function1 rememberToastPresenter(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1689973214, 0, -1, "braneno.fu.app.platform.rememberToastPresenter (PlatformUi.kt:166)");
        }
        Function1 showToast = ((PlatformUiBridge) composer.consume(LocalPlatformUi)).showToast;
        boolean invalid = composer.changed(showToast);
        Object rememberedValue = composer.rememberedValue();
        // getEmpty marks a slot with nothing stored yet, as on the first composition.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            Object toastPresenterLambda = new ToastPresenterLambda(showToast, 3);
            composer.updateRememberedValue(toastPresenterLambda);
            rememberedValue = toastPresenterLambda;
        }
        Function1 function1 = (Function1) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return function1;
    }

    public static final WordSpeaker rememberWordSpeaker(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-433512672, 0, -1, "braneno.fu.app.platform.rememberWordSpeaker (PlatformUi.kt:137)");
        }
        Object invoke = ((PlatformUiBridge) composer.consume(LocalPlatformUi)).createWordSpeaker.invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return (WordSpeaker) invoke;
    }
}
