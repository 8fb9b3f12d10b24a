/*
 * Provides one Comparator type whose kind `a`, fixed at construction, picks one of fifteen
 * numbered orderings over unrelated element types; any other kind falls through to AdTraceModel.a.
 * Arguments are cast to the type that kind expects, so each instance must be paired with elements
 * of matching type or the cast throws ClassCastException. Several kinds compare whole lists by
 * first reducing each list to one entry, either its first element or its maximum. Kind 7 builds
 * new instances of kinds 11 and 12 to find those maxima, so those two kinds also serve as parts of
 * it. Instances hold no state beyond the kind.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsics;

import com.dalrilor.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;
import com.dalrilor.fusion.we;
import com.google.common.collect.Ordering;
import com.google.common.collect.n1;
import com.google.common.collect.p1;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.p;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import model.AppRuntimeConfig;
import model.AvatarUploadResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import events.CtaEventQueue;

import kotlin.Pair;

import tracks.AvatarUploadTokenRequest;
import tracks.AvatarUploadTokenResponse;
import tracks.BattleDuelUiState;
import tracks.AdLog;

import storage.InsertStatementCallable;

public final class a_2 implements Comparator {
    // Selects which of the comparisons below this instance performs.
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.a) {
            case 0:
                return LayoutNode.a((LayoutNode) first, (LayoutNode) second);
            case 1:
                return LayoutIntrinsics.a((Pair) first, (Pair) second);
            case 2:
                // Explicit three-way test rather than subtraction, giving ascending position:
                // positions 3 and 7 give -1, and 7 and 3 give 1.
                int firstPosition = ((AvatarUploadResponse) first).entry.position;
                int secondPosition = ((AvatarUploadResponse) second).entry.position;
                return firstPosition < secondPosition ? -1 : firstPosition == secondPosition ? 0 : 1;
            case 3:
                // Same pattern for long timestamps: ascending order, and equal timestamps compare
                // as 0.
                long firstTimestamp = ((AppRuntimeConfig) first).timestamp;
                long secondTimestamp = ((AppRuntimeConfig) second).timestamp;
                return firstTimestamp < secondTimestamp ? -1 : firstTimestamp == secondTimestamp ? 0 : 1;
            case 4:
                CtaEventQueue firstQueue = (CtaEventQueue) first;
                CtaEventQueue secondQueue = (CtaEventQueue) second;
                // The earlier time sorts first, and compareWith breaks the tie only when the times
                // are equal; for example, times 5 and 9 give -1 without consulting it.
                long timeDelta = firstQueue.time - secondQueue.time;
                return timeDelta == 0 ? firstQueue.compareWith(secondQueue) : firstQueue.time < secondQueue.time ? -1 : 1;
            case 5:
                p firstFormat = (p) first;
                p secondFormat = (p) second;
                int secondValue = secondFormat.j;
                int firstValue = firstFormat.j;
                // The operands are swapped, so a larger j sorts first: j of 10 and 4 returns 4 -
                // 10 = -6, placing the first element ahead.
                return secondValue - firstValue;
            case 6:
                Integer firstInteger = (Integer) first;
                Integer secondInteger = (Integer) second;
                Ordering formatOrdering = DefaultTrackSelector.i;
                // -1 marks a missing value and sorts before every present one.
                return firstInteger.intValue() == -1 ? (secondInteger.intValue() == -1 ? 0 : -1) : secondInteger.intValue() == -1 ? 1 : firstInteger.intValue() - secondInteger.intValue();
            case 7:
                List firstList = (List) first;
                List secondList = (List) second;
                // Each list is reduced to its maximum under kind 11, and the two maxima go to
                // AdLog.compare; the two list sizes and then each list's maximum under kind 12,
                // compared by kind 12, follow in that order. Collections.max throws
                // NoSuchElementException on an empty list, so both lists need at least one entry.
                p1 chain = n1.g(AdLog.compare((AdLog) Collections.max(firstList, new a_2(11)), (AdLog) Collections.max(secondList, new a_2(11)))).a(firstList.size(), secondList.size());
                return chain.c(new a_2(12), (AdLog) Collections.max(firstList, new a_2(12)), (AdLog) Collections.max(secondList, new a_2(12))).f();
            case 8:
                // Collections.max without a comparator uses natural ordering, so the elements must
                // be Comparable, and an empty list throws NoSuchElementException.
                return ((AvatarUploadTokenRequest) Collections.max((List) first)).compareWith((AvatarUploadTokenRequest) Collections.max((List) second));
            case 9:
                // Only each list's first entry decides the order, and an empty list throws
                // IndexOutOfBoundsException.
                return ((BattleDuelUiState) ((List) first).get(0)).compareWith((BattleDuelUiState) ((List) second).get(0));
            case 10:
                // Ascending priority of each list's first entry: priorities 2 and 5 give -1.
                int firstPriority = ((AvatarUploadTokenResponse) ((List) first).get(0)).priority;
                int secondPriority = ((AvatarUploadTokenResponse) ((List) second).get(0)).priority;
                return firstPriority < secondPriority ? -1 : firstPriority == secondPriority ? 0 : 1;
            case 11:
                return AdLog.compare((AdLog) first, (AdLog) second);
            case 12:
                AdLog firstLog = (AdLog) first;
                AdLog secondLog = (AdLog) second;
                // The ordering depends only on the first log's flags. When withinLimits and
                // supported are both true, DefaultTrackSelector.i is used as is; otherwise it is
                // reversed, so both keys below flip direction together.
                Ordering ordering = (!(firstLog.withinLimits && firstLog.supported) ? DefaultTrackSelector.i.reverse() : DefaultTrackSelector.i);
                Integer firstPrimary = firstLog.primaryValue;
                int firstSecondary = firstLog.secondaryValue;
                Integer secondPrimary = secondLog.primaryValue;
                // primaryValue is compared first and secondaryValue next, both under the ordering
                // chosen above; the int secondary values are boxed to fit the ordering.
                return p1.a.c(ordering, firstPrimary, secondPrimary).c(ordering, Integer.valueOf(firstSecondary), Integer.valueOf(secondLog.secondaryValue)).f();
            case 13:
                InsertStatementCallable firstEntry = (InsertStatementCallable) first;
                InsertStatementCallable secondEntry = (InsertStatementCallable) second;
                // Ascending by index; only the sign of the difference matters to callers.
                return firstEntry.index - secondEntry.index;
            case 14:
                float firstWeight = ((InsertStatementCallable) first).weight;
                float secondWeight = ((InsertStatementCallable) second).weight;
                // Float.compare places NaN after every other value and -0.0 before 0.0, which the
                // < operator does not.
                return Float.compare(firstWeight, secondWeight);
            default:
                // Any kind outside 0 to 14 lands here.
                return AdTraceModel.a((we) first, (we) second);
        }
    }
}
