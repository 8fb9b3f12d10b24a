/*
 * One Comparator class serves many sort orders, with the order chosen by kind at construction.
 * Most kinds delegate to a primary comparator held in target and, on a tie, fall back to a field
 * of the elements being compared: word id, badge id, unlock time, root, priority, timestamp or
 * sort order. That way, items the primary comparator treats as equal still get an order. Kinds 3,
 * 9 and 11 take another SortComparator as target, which chains tie breaks. Kind 5 orders affix
 * groups by a computed key, and kind 7 orders string keys by the size of their group in a map.
 */
package braneno.catalog.app.data.local.db;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;

import app.model.BookWordRef;
import app.model.RootFamilyGraph;
import app.model.UserWordProgress;
import ordering.ValueComparisons;
import braneno.fu.app.data.local.db.entity.UserBadgeEntity;
import braneno.app.ui.feature_study.sub_study.AffixFilter;
import braneno.app.ui.feature_study.sub_study.AffixGroup;
import braneno.app.ui.feature_study.sub_study.StudyCategories;
import braneno.app.ui.feature_word_detail.WordDetailComparator;
import braneno.app.ui.feature_wordring.WordRingRootSummary;

public final class SortComparator implements Comparator {
    // kind selects the ordering applied in compare(); target is that ordering's input
    // (a primary comparator, an affix filter or a grouping map)
    public final int kind;
    public final Object target;

    /**
     * The target must have the type that the chosen kind casts it to, and the elements must match
     * that kind too; nothing is checked here, so a mismatch only surfaces as a ClassCastException
     * inside compare.
     */
    public SortComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 compares String elements; when the key comparator reports a tie, the
                    // strings themselves are compared.
                    int compare = ((StringKeyComparator) this.target).compare(left, right);
                    return compare == 0 ? ValueComparisons.compareValues((String) left, (String) right) : compare;
                }
            case 1:
                {
                    // Kinds 1 and 2 behave identically: a tie breaks on the BookWordRef word id
                    // compared left against right, so ids 7 and 12 put 7 first.
                    int compare = ((coil3.t) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Long.valueOf(((BookWordRef) left).wordId),
                            Long.valueOf(((BookWordRef) right).wordId)) : compare;
                }
            case 2:
                {
                    int compare = ((coil3.t) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Long.valueOf(((BookWordRef) left).wordId),
                            Long.valueOf(((BookWordRef) right).wordId)) : compare;
                }
            case 3:
                {
                    // Kind 3 uses another SortComparator as its primary order, so tie breaks
                    // chain; any remaining tie is settled by badge id.
                    int compare = ((SortComparator) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(((UserBadgeEntity) left).getBadgeId(),
                            ((UserBadgeEntity) right).getBadgeId()) : compare;
                }
            case 4:
                {
                    // Kind 4 swaps the operands for its tie break, so among badges the primary
                    // comparator treats as equal, the later unlockedAt comes first: unlock times
                    // 200 and 100 put 200 first.
                    int compare = ((coil3.t) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Long.valueOf(((UserBadgeEntity) right).getUnlockedAt()),
                            Long.valueOf(((UserBadgeEntity) left).getUnlockedAt())) : compare;
                }
            case 5:
                {
                    // Kind 5 uses no primary comparator. Both affixes become sort keys, with the
                    // boolean telling affixSortKey whether the active filter is Prefix, and the
                    // keys are compared directly; equal keys return 0.
                    String affix = ((AffixGroup) left).affix;
                    AffixFilter affixFilter = (AffixFilter) this.target;
                    AffixFilter filter = AffixFilter.Prefix;
                    return ValueComparisons.compareValues(StudyCategories.affixSortKey(affix, affixFilter == filter),
                            StudyCategories.affixSortKey(((AffixGroup) right).affix, affixFilter == filter));
                }
            case 6:
                {
                    // Kind 6 breaks ties by the RootFamilyGraph root.
                    int compare = ((coil3.t) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(((RootFamilyGraph) left).root, ((RootFamilyGraph) right).root)
                            : compare;
                }
            case 7:
                {
                    // larger groups first
                    String key = (String) right;
                    // The elements are keys into this grouping map, and a key missing from the map
                    // counts as an empty list of size 0.
                    LinkedHashMap groups = (LinkedHashMap) this.target;
                    List list = (List) groups.get(key);
                    Integer count = (list == null ? EmptyList.INSTANCE : list).size();
                    List otherList = (List) groups.get((String) left);
                    // Right's count comes first in the comparison, which reverses the order: with
                    // sizes 5 for left and 2 for right, this compares 2 with 5, returns a negative
                    // value, and sorts left first.
                    return ValueComparisons.compareValues(count,
                            (otherList == null ? EmptyList.INSTANCE : otherList).size());
                }
            case 8:
                {
                    // Kinds 8 and 10 behave identically: a tie breaks on UserWordProgress priority
                    // compared left against right.
                    int compare = ((coil3.t) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Integer.valueOf(((UserWordProgress) left).priority),
                            Integer.valueOf(((UserWordProgress) right).priority)) : compare;
                }
            case 9:
                {
                    // Kinds 9 and 11 behave identically: the chained SortComparator decides first,
                    // then timestamp compared left against right.
                    int compare = ((SortComparator) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Long.valueOf(((UserWordProgress) left).timestamp),
                            Long.valueOf(((UserWordProgress) right).timestamp)) : compare;
                }
            case 10:
                {
                    int compare = ((coil3.t) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Integer.valueOf(((UserWordProgress) left).priority),
                            Integer.valueOf(((UserWordProgress) right).priority)) : compare;
                }
            case 11:
                {
                    int compare = ((SortComparator) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Long.valueOf(((UserWordProgress) left).timestamp),
                            Long.valueOf(((UserWordProgress) right).timestamp)) : compare;
                }
            case 12:
                {
                    // Kind 12 breaks ties by the BookWordRef sortOrder, so refs ranked 3 and 1 by
                    // sortOrder put 1 first.
                    int compare = ((WordDetailComparator) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(Integer.valueOf(((BookWordRef) left).sortOrder),
                            Integer.valueOf(((BookWordRef) right).sortOrder)) : compare;
                }
            // Any kind above 12 or below 0 lands here and expects WordRingRootSummary elements,
            // breaking ties by root.
            default:
                {
                    int compare = ((WordDetailComparator) this.target).compare(left, right);
                    return compare == 0
                            ? ValueComparisons.compareValues(((WordRingRootSummary) left).root,
                            ((WordRingRootSummary) right).root) : compare;
                }
        }
    }
}
