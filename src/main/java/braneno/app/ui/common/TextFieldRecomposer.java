/*
 * Replays a VocabularyTopBar call when its recompose scope restarts. The constructor captures all
 * twenty arguments: two counts, the accent colour, progress, eight callbacks, five flags, the
 * title, font family and modifier. invoke passes them back in the same order, with the Composer it
 * receives as its first argument. The change flags of that many parameters do not fit in one int,
 * so two masks are carried and both are handed to the call.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldRecomposer implements Function2 {
    public final int count;
    public final int totalCount;
    public final long accentColor;
    public final float progress;
    public final Function0 onBack;
    public final Function0 onSearch;
    public final Function0 onToggleMode;
    public final boolean modeEnabled;
    public final Function0 onFilter;
    public final boolean filterActive;
    public final boolean sortActive;
    public final Function0 onSort;
    public final Function0 onShare;
    public final Function0 onMore;
    public final String title;
    public final Function0 onTitleClick;
    public final boolean showBack;
    public final boolean showActions;
    public final FontFamily fontFamily;
    public final Modifier modifier;
    /**
     * Flags for the first group of parameters; bit 0 of this mask is where the force marker goes.
     */
    public final int $$changed;
    /**
     * Flags for the remaining parameters, passed on without the force bit.
     */
    public final int $$changed1;

    public TextFieldRecomposer(int count, int totalCount, long accentColor, float progress, Function0 onBack, Function0 onSearch, Function0 onToggleMode, boolean modeEnabled, Function0 onFilter, boolean filterActive, boolean sortActive, Function0 onSort, Function0 onShare, Function0 onMore, String title, Function0 onTitleClick, boolean showBack, boolean showActions, FontFamily fontFamily, Modifier modifier, int changed, int changed1) {
        this.count = count;
        this.totalCount = totalCount;
        this.accentColor = accentColor;
        this.progress = progress;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onToggleMode = onToggleMode;
        this.modeEnabled = modeEnabled;
        this.onFilter = onFilter;
        this.filterActive = filterActive;
        this.sortActive = sortActive;
        this.onSort = onSort;
        this.onShare = onShare;
        this.onMore = onMore;
        this.title = title;
        this.onTitleClick = onTitleClick;
        this.showBack = showBack;
        this.showActions = showActions;
        this.fontFamily = fontFamily;
        this.modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed gets 1 ORed in; $$changed1 goes through updateChangedFlags as it is. No
        // defaults mask is passed, so every one of the twenty parameters is supplied explicitly on
        // each replay.
        VocabularyTopBarKt.VocabularyTopBar(this.count, this.totalCount, this.accentColor, this.progress, this.onBack, this.onSearch, this.onToggleMode, this.modeEnabled, this.onFilter, this.filterActive, this.sortActive, this.onSort, this.onShare, this.onMore, this.title, this.onTitleClick, this.showBack, this.showActions, this.fontFamily, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
