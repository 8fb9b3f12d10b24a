/*
 * Maps an index to a value: invoke reads the element at that position in the captured list and
 * returns what the captured SwitchLambda gives for it.
 */
package braneno.app.ui.common;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final SwitchLambda $transform;
    public final List $this_mapToIntArray;

    public IndexedItemMapper(SwitchLambda transform, List list) {
        this.$transform = transform;
        this.$this_mapToIntArray = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An index outside the list fails inside List.get before the transform runs.
        return this.$transform.invoke(this.$this_mapToIntArray.get(((Number) obj).intValue()));
    }
}
