/*
 * Captures one call of StudyPelsazaPageKt.pelsazaViewerContent, with seventeen arguments plus two
 * changed-flag words and a defaults mask, and repeats it with the Composer given to invoke. Only
 * the first flag word gets its low bit set; the second goes through updateChangedFlags as stored,
 * and defaults is passed on untouched.
 */
package braneno.app.ui.feature_study.sub_study;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.dk.pelsaza.GraphController;

/**
 * Recompose restart lambda for pelsazaViewerContent; it keeps every argument so the same call can
 * run again.
 */
public final class StudyScreenWrapper implements Function2 {
    public final GraphController $pelsaza;
    public final Map $rootsById;
    public final Map $edges;
    public final Map $counts;
    public final String $selectedId;
    public final Integer $levelFilter;
    public final String $levelLabel;
    public final Function1 $onSelect;
    public final Function2 $itemContent;
    public final Map $labels;
    public final Function2 $itemContent2;
    public final Function1 $onSelectLevel;
    public final Pair $levelRange;
    public final Function1 $onChangeLevelRange;
    public final float $scale;
    public final Modifier $modifier;
    public final boolean $clickable;
    /**
     * Flag word for the first group of parameters; bit 0 is OR-ed in on every rerun before
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Flag word for the remaining parameters, run through updateChangedFlags without the extra
     * bit.
     */
    public final int changed1;
    /**
     * Defaults bitmask from the original call, handed back unchanged on each rerun.
     */
    public final int defaults;

    /**
     * Parameter order here matches both the field list and the call in invoke. A reorder in one
     * place without the others would silently mix up same-typed arguments such as the four Maps or
     * the three Function1 callbacks.
     */
    public StudyScreenWrapper(GraphController graphController, Map map, Map map2, Map map3, String str, Integer num, String str2, Function1 function1, Function2 function2, Map map4, Function2 function22, Function1 function12, Pair pair, Function1 function13, float f, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.$pelsaza = graphController;
        this.$rootsById = map;
        this.$edges = map2;
        this.$counts = map3;
        this.$selectedId = str;
        this.$levelFilter = num;
        this.$levelLabel = str2;
        this.$onSelect = function1;
        this.$itemContent = function2;
        this.$labels = map4;
        this.$itemContent2 = function22;
        this.$onSelectLevel = function12;
        this.$levelRange = pair;
        this.$onChangeLevelRange = function13;
        this.$scale = f;
        this.$modifier = modifier;
        this.$clickable = z;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        StudyPelsazaPageKt.pelsazaViewerContent(this.$pelsaza, this.$rootsById, this.$edges, this.$counts, this.$selectedId, this.$levelFilter, this.$levelLabel, this.$onSelect, this.$itemContent, this.$labels, this.$itemContent2, this.$onSelectLevel, this.$levelRange, this.$onChangeLevelRange, this.$scale, this.$modifier, this.$clickable, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
