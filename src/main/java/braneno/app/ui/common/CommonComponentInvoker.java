/*
 * A Function2 that reruns StudyDictionaryTopBar.studyDictionaryTopBar with the arguments captured
 * at construction. It takes the composer from the first invoke argument, reads the second as a
 * Number and ignores its value.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonComponentInvoker implements Function2 {
    public final long backgroundColor;
    public final long borderColor;
    public final int changedFlags;
    public final boolean enabled;
    public final int forceFlags;
    public final long fontSize;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onHold;
    public final boolean selected;
    public final String title;

    /**
     * The parameter order differs from the field names: j is backgroundColor, j2 is fontSize, j3
     * is borderColor, z is enabled and z2 is selected. Callers must pass values in this order.
     */
    public CommonComponentInvoker(String str, Function0 function0, Modifier modifier, long j, long j2, long j3, boolean z, Function0 function02, boolean z2, Function0 function03, int i, int i2) {
        this.title = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.fontSize = j2;
        this.borderColor = j3;
        this.enabled = z;
        this.onHold = function02;
        this.selected = z2;
        this.onDismiss = function03;
        this.changedFlags = i;
        this.forceFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changedFlags | 1 sets bit 0 so the rerun executes instead of skipping, and the result is
        // then passed through updateChangedFlags. forceFlags is passed unchanged.
        StudyDictionaryTopBar.studyDictionaryTopBar(this.title, this.onClick, this.modifier, this.backgroundColor, this.fontSize, this.borderColor, this.enabled, this.onHold, this.selected, this.onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.forceFlags);
        return Unit.INSTANCE;
    }
}
