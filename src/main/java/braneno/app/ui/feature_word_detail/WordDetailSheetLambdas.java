/*
 * Holds one composable lambda for the word detail sheet, created once at class initialization with
 * a fixed key and tracking off.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WordDetailSheetLambdas {

    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-2087533697, false, new androidx.compose.foundation.contextmenu.b_2(27));
}
