/*
 * Function0 whose variant decides both the job and the expected type of the captured target.
 * Variants 0 and 1 return isNearEnd and isNearStart for a LazyListState. Variant 2 also needs a
 * LazyListState. Any other variant treats the target as a Function0, runs it and returns Unit. A
 * target of the wrong type makes the cast throw.
 */
package braneno.app.ui.feature_vocabulary.list;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** List state helpers; variant 2 derives the section letter from a visible item's key. */
public final class SectionHeaderLetter implements Function0 {
    public final int $variant;
    public final Object $target;

    public SectionHeaderLetter(Object target, int variant) {
        this.$variant = variant;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.$variant;
        Object target = this.$target;
        switch (variant) {
            case 0:
                return ListKt$VocabularyScreen$17$1.isNearEnd((LazyListState) target);
            case 1:
                return ListKt$VocabularyScreen$18$1.isNearStart((LazyListState) target);
            case 2:
                {
                    // The result is cast to LazyListItemInfo and may be null. A null item, a
                    // missing key or a key that is not a String all give a null result.
                    LazyListItemInfo info = (LazyListItemInfo) kotlin.collections.r.R(((LazyListState) target)
                            .getLayoutInfo().getVisibleItemsInfo());
                    String letter = null;
                    Object key;
                    if (info != null) {
                        key = info.getKey();
                    } else {
                        key = null;
                    }
                    String keyText;
                    if (key instanceof String) {
                        keyText = (String) key;
                    } else {
                        keyText = null;
                    }
                    if (keyText != null) {
                        // The header_ test is tried before the group_ test; if neither passes,
                        // null is returned.
                        if (kotlin.text.u.c0(keyText, "header_", false)) {
                            String section = kotlin.text.n_2.C0(keyText, "header_");
                            // A section equal to "#" falls through to the shared "#" result below.
                            // Any other section yields a one-character String passed through
                            // Character.toUpperCase, so a lower-case character still comes out as
                            // a capital.
                            if (!section.equals("#")) {
                                return String.valueOf(Character.toUpperCase(kotlin.text.n_2.n0(section)));
                            }
                        } else {
                            if (!kotlin.text.u.c0(keyText, "group_", false)) {
                                return letter;
                            }
                            String section = kotlin.text.n_2.C0(keyText, "group_");
                            if (!section.equals("#")) {
                                return String.valueOf(Character.toUpperCase(kotlin.text.n_2.n0(section)));
                            }
                        }
                        // Reached only for the "#" section of either branch, so header keys and
                        // group keys for it both map to "#".
                        letter = "#";
                    }
                    return letter;
                }
            default:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
