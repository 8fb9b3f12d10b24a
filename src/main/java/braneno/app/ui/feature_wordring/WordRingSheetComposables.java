/*
 * Creates one ComposableLambda at class initialization from a fixed key and a WordRingSlotContent
 * built with 0.
 */
package braneno.app.ui.feature_wordring;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WordRingSheetComposables {
    public static final ComposableLambda ringSheetContent = ComposableLambdaKt.composableLambdaInstance(653425873, false, new WordRingSlotContent(0));
}
