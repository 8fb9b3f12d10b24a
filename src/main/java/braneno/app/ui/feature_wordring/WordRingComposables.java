/*
 * Creates two ComposableLambda instances at class initialization, each with a fixed key and a
 * WordRingSlotContent built with 1 or 2; WordRingSheetComposables uses 0.
 */
package braneno.app.ui.feature_wordring;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WordRingComposables {
    public static final ComposableLambda ringContent = ComposableLambdaKt.composableLambdaInstance(550710412, false, new WordRingSlotContent(1));
    public static final ComposableLambda ringEmptyContent = ComposableLambdaKt.composableLambdaInstance(42841461, false, new WordRingSlotContent(2));
}
