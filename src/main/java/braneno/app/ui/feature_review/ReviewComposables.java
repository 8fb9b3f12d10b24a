/*
 * Holds one composable lambda, created once when the class loads, with a fixed integer key and
 * tracking turned off.
 */
package braneno.app.ui.feature_review;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReviewComposables {
    public static final ComposableLambda REVIEW_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-1808371838, false, new androidx.compose.foundation.contextmenu.b_2(23));
}
