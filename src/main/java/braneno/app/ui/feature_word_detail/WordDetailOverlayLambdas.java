/*
 * Holds one composable lambda for the word detail overlay, created once at class initialization
 * with a fixed key and tracking off.
 */
package braneno.app.ui.feature_word_detail;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WordDetailOverlayLambdas {

    public static final ComposableLambda overlayLambda = ComposableLambdaKt.composableLambdaInstance(218811, false, new androidx.compose.foundation.contextmenu.b_2(26));
}
