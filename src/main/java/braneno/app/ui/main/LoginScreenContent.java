/*
 * Content lambda of the login screen. On each run it reads the destination string from shared
 * state and draws the matching page: the main login experience, the user agreement page or the
 * privacy policy page. The main experience is built from the current LoginUiState and view-model
 * callbacks. Separately from the page, a confirm dialog is composed whenever the showDialog flag
 * is true. Callbacks are kept in the composer's remembered slots so they survive recomposition;
 * those checked against the view model are rebuilt when it changes, while those built only from
 * the destination or dialog state are created once.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields are fixed at construction; the lambda reads the states' current values each time it
 * runs.
 */
public final class LoginScreenContent implements Function2 {
    public final LoginViewModel $viewModel;
    public final State $uiState;
    public final MutableState $destination;
    public final MutableState $showDialog;

    public LoginScreenContent(LoginViewModel loginViewModel, State state, MutableState mutableState, MutableState mutableState2) {
        this.$viewModel = loginViewModel;
        this.$uiState = state;
        this.$destination = mutableState;
        this.$showDialog = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the flags decide skipping: 2 lets the composer skip when it can, and
        // any other value forces the body to run. For example, intValue 2 passes false here and
        // intValue 0 passes true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing happens only while a trace is in progress; the matching traceEventEnd
                // after the dialog uses the same check.
                ComposerKt.traceEventStart(-573880830, intValue, -1, "braneno.fu.app.ui.main.LoginScreen.<anonymous> (LoginScreen.kt:165)");
            }
            final MutableState mutableState = this.$destination;
            String str = (String) mutableState.getValue();
            final LoginViewModel loginViewModel = this.$viewModel;
            final MutableState mutableState2 = this.$showDialog;
            // Shows the page for the current destination.
            switch (str.hashCode()) {
                case -1355179393:
                    if (str.equals("userAgreement")) {
                        // Each page opens its own replace group with a distinct key, which keeps
                        // one page's remembered slots from being read by another after the
                        // destination changes.
                        composer.startReplaceGroup(-1743638726);
                        Object agreementBack = composer.rememberedValue();
                        if (agreementBack == Composer.Companion.getEmpty()) {
                            // Created on the first composition of this group and reused
                            // afterwards; it is built only from the destination state and has no
                            // change check, so it is never rebuilt.
                            agreementBack = new androidx.compose.foundation.text.contextmenu.provider.c(23, mutableState);
                            composer.updateRememberedValue(agreementBack);
                        }
                        // The title literal, welcome text and user-agreement sections are passed
                        // together with the back callback remembered just above.
                        LoginScreenComponents.agreementPage("用户协议", LoginScreenComponents.welcomeAgreementText, LoginScreenComponents.userAgreementSections, (Function0) agreementBack, composer, 3126);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(1782242816);
                        composer.endReplaceGroup();
                        break;
                    }
                case 3343801:
                    if (str.equals("main")) {
                        composer.startReplaceGroup(-1743661020);
                        // Reading the state value here makes this lambda recompose when the UI
                        // state changes, and the fresh value is handed to loginMainExperience.
                        final State state = this.$uiState;
                        LoginUiState loginUiState = (LoginUiState) state.getValue();
                        // Remembered values are matched by their order in the group, so these
                        // seven blocks must keep the same sequence on every composition. Each
                        // view-model callback is rebuilt only when changedInstance reports a
                        // different view model.
                        boolean changedInstance = composer.changedInstance(loginViewModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new LoginScreenKt$LoginScreen$4$1$1(loginViewModel);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 function1 = (Function1) ((kotlin.reflect.g) rememberedValue);
                        boolean changedInstance2 = composer.changedInstance(loginViewModel);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new LoginScreenKt$LoginScreen$4$2$1(loginViewModel);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function1 function12 = (Function1) ((kotlin.reflect.g) rememberedValue2);
                        boolean changedInstance3 = composer.changedInstance(loginViewModel);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new LoginScreenKt$LoginScreen$4$3$1(loginViewModel);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 function0 = (Function0) ((kotlin.reflect.g) rememberedValue3);
                        // Built from the view model, the UI state and the dialog flag; it is
                        // rebuilt when the state object or the view model changes, but the dialog
                        // flag is not checked.
                        boolean zChanged = composer.changed(state) | composer.changedInstance(loginViewModel);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (zChanged || rememberedValue4 == Composer.Companion.getEmpty()) {
                            rememberedValue4 = new androidx.compose.foundation.lazy.j_2(loginViewModel, state, mutableState2);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        Function0 function02 = (Function0) rememberedValue4;
                        boolean changedInstance4 = composer.changedInstance(loginViewModel);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changedInstance4 || rememberedValue5 == Composer.Companion.getEmpty()) {
                            rememberedValue5 = new LoginScreenKt$LoginScreen$4$5$1(loginViewModel);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        Function1 function13 = (Function1) ((kotlin.reflect.g) rememberedValue5);
                        // The last two callbacks are built only from the destination state and are
                        // created once per group.
                        Object rememberedValue6 = composer.rememberedValue();
                        if (rememberedValue6 == Composer.Companion.getEmpty()) {
                            rememberedValue6 = new androidx.compose.foundation.text.contextmenu.provider.c(28, mutableState);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        Function0 function03 = (Function0) rememberedValue6;
                        Object rememberedValue7 = composer.rememberedValue();
                        if (rememberedValue7 == Composer.Companion.getEmpty()) {
                            rememberedValue7 = new androidx.compose.foundation.text.contextmenu.provider.c(22, mutableState);
                            composer.updateRememberedValue(rememberedValue7);
                        }
                        // Argument order: UI state, three view-model callbacks, the
                        // state-dependent callback, a fourth view-model callback, then the two
                        // destination callbacks.
                        LoginScreenComponents.loginMainExperience(loginUiState, function1, function12, function0, function02, function13, function03, (Function0) rememberedValue7, composer, 14155776);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(1782242816);
                        composer.endReplaceGroup();
                        break;
                    }
                case 1539108570:
                    if (str.equals("privacyPolicy")) {
                        composer.startReplaceGroup(-1743630630);
                        Object privacyBack = composer.rememberedValue();
                        if (privacyBack == Composer.Companion.getEmpty()) {
                            privacyBack = new androidx.compose.foundation.text.contextmenu.provider.c(24, mutableState);
                            composer.updateRememberedValue(privacyBack);
                        }
                        // Same shape as the user agreement page, with the privacy introduction and
                        // sections and its own remembered back callback.
                        LoginScreenComponents.agreementPage("隐私政策", LoginScreenComponents.privacyIntro, LoginScreenComponents.privacySections, (Function0) privacyBack, composer, 3126);
                        composer.endReplaceGroup();
                        break;
                    } else {
                        composer.startReplaceGroup(1782242816);
                        composer.endReplaceGroup();
                        break;
                    }
                default:
                    composer.startReplaceGroup(1782242816);
                    composer.endReplaceGroup();
                    break;
            }
            // Checked after the page switch, so the dialog is composed after whatever the
            // destination selected, including the empty case.
            if (((Boolean) mutableState2.getValue()).booleanValue()) {
                composer.startReplaceGroup(1782293129);
                // Four callbacks: the first is built from the dialog flag only, the second from
                // the view model and the dialog flag (rebuilt for a new view model), and the last
                // two from the destination state only.
                Object rememberedValue8 = composer.rememberedValue();
                if (rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new androidx.compose.foundation.text.contextmenu.provider.c(25, mutableState2);
                    composer.updateRememberedValue(rememberedValue8);
                }
                Function0 function05 = (Function0) rememberedValue8;
                boolean changedInstance5 = composer.changedInstance(loginViewModel);
                Object rememberedValue9 = composer.rememberedValue();
                if (changedInstance5 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new braneno.app.ui.feature_wordring.WordRingClickAction(2, loginViewModel, mutableState2);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function0 function06 = (Function0) rememberedValue9;
                Object rememberedValue10 = composer.rememberedValue();
                if (rememberedValue10 == Composer.Companion.getEmpty()) {
                    rememberedValue10 = new androidx.compose.foundation.text.contextmenu.provider.c(26, mutableState);
                    composer.updateRememberedValue(rememberedValue10);
                }
                Function0 function07 = (Function0) rememberedValue10;
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == Composer.Companion.getEmpty()) {
                    rememberedValue11 = new androidx.compose.foundation.text.contextmenu.provider.c(27, mutableState);
                    composer.updateRememberedValue(rememberedValue11);
                }
                LoginScreenComponents.agreementConfirmDialog(function05, function06, function07, (Function0) rememberedValue11, composer, 3462);
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key keeps the group structure the same shape whether
                // or not the dialog shows.
                composer.startReplaceGroup(1782745760);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
