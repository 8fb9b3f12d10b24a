/*
 * One restart block class used for two unrelated calls. The first constructor fixes variant 0 and
 * stores the arguments of RootWordGroupCards; the second fixes variant 1 and stores those of
 * WordRingScreen. Because the fields are shared, their names fit neither call exactly. $state,
 * $bookName, $extra and $onQuery are typed Object, and invoke casts them back to the types that
 * match the variant. Both paths OR bit 0 into the first change word and pass both words through
 * updateChangedFlags.
 */
package braneno.app.ui.feature_vocabulary.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.feature_wordring.WordRingComponents;
import braneno.app.ui.feature_wordring.WordRingUiState;

/** Restart block shared by the root word group cards (variant 0) and the word ring screen (variant 1). */
public final class VocabularySectionContent implements Function2 {
    public final int $variant;
    /**
     * Holds the group list in variant 0 and the WordRingUiState in variant 1.
     */
    public final Object $state;
    /**
     * Holds a Set in variant 0 and the book name String in variant 1.
     */
    public final Object $bookName;
    public final boolean $primaryFlag;
    /**
     * Holds a Set in variant 0 and a Function0 in variant 1.
     */
    public final Object $extra;
    public final boolean $secondaryFlag;
    public final Function1 $onSelect;
    public final Function1 $onToggle;
    public final Function1 $onChange;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    /**
     * Holds the Modifier in variant 0 and a Function1 in variant 1.
     */
    public final Object $onQuery;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Variant 0 constructor. Its argument order follows RootWordGroupCards, and the Modifier it
     * receives is stored in $onQuery.
     */
    public VocabularySectionContent(List state, Set bookName, boolean primaryFlag, Set extra, boolean secondaryFlag, Function1 onSelect, Function1 onToggle, Function1 onChange, Function1 onClick, Function1 onLongClick, Modifier onQuery, int changed, int changed1) {
        this.$variant = 0;
        this.$state = state;
        this.$bookName = bookName;
        this.$primaryFlag = primaryFlag;
        this.$extra = extra;
        this.$secondaryFlag = secondaryFlag;
        this.$onSelect = onSelect;
        this.$onToggle = onToggle;
        this.$onChange = onChange;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onQuery = onQuery;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Variant 1 constructor. Its argument order follows WordRingScreen and differs from the
     * variant 0 order, so positions cannot be carried over from one constructor to the other.
     */
    public VocabularySectionContent(WordRingUiState state, boolean primaryFlag, Function1 onSelect, boolean secondaryFlag, Function1 onToggle, String bookName, Function1 onChange, Function0 extra, Function1 onClick, Function1 onLongClick, Function1 onQuery, int changed, int changed1) {
        this.$variant = 1;
        this.$state = state;
        this.$primaryFlag = primaryFlag;
        this.$onSelect = onSelect;
        this.$secondaryFlag = secondaryFlag;
        this.$onToggle = onToggle;
        this.$bookName = bookName;
        this.$onChange = onChange;
        this.$extra = extra;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onQuery = onQuery;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each constructor sets the variant itself, so the casts below always match the types that
        // were stored.
        switch (this.$variant) {
            case 0:
                VocabularyListKt.RootWordGroupCards((List) this.$state, (Set) this.$bookName, this.$primaryFlag, (Set) this.$extra, this.$secondaryFlag, this.$onSelect, this.$onToggle, this.$onChange, this.$onClick, this.$onLongClick, (Modifier) this.$onQuery, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
                break;
            default:
                WordRingComponents.WordRingScreen((WordRingUiState) this.$state, this.$primaryFlag, this.$onSelect, this.$secondaryFlag, this.$onToggle, (String) this.$bookName, this.$onChange, (Function0) this.$extra, this.$onClick, this.$onLongClick, (Function1) this.$onQuery, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
                break;
        }
        return Unit.INSTANCE;
    }
}
