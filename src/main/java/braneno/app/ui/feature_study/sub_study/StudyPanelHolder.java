/*
 * Keeps one shared composable lambda, created once at class load, with a ModuleLambdaDispatcher
 * built from 29 as its body.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import braneno.fu.app.data.local.keyvalue.ModuleLambdaDispatcher;

public abstract class StudyPanelHolder {
    public static final ComposableLambda panelContent;

    static {
        panelContent = ComposableLambdaKt.composableLambdaInstance(-991570737, false, new ModuleLambdaDispatcher(29));
    }
}
