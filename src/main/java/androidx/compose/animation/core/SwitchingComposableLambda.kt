/*
 * Routes one two-argument call to one of many composable calls, chosen by the integer selector
 * fixed at construction. The two captured objects, first and second, are cast to whatever the
 * chosen branch needs. For most selectors p1 is the Composer. Selectors 0–9, 11 and 12 forward p2
 * and the stored int separately and return the callee's own result. Most other selectors ignore
 * p2, build the flags from the stored int, and return Unit. Selector 22 is a pointer handler in
 * which p1 is a PointerInputChange, not a Composer.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalContext
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange

import navigation.appNavGraph

import db.AdLogger

import org.koin.compose.KoinApplicationKt
import org.koin.compose.scope.KoinScopeKt
import org.koin.core.KoinApplication
import org.koin.core.scope.Scope

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.ui.common.LeaderboardEmptyState
import braneno.app.ui.common.LeaderboardPalette
import braneno.app.ui.feature_profile.LearningSettingsViewModel
import braneno.app.ui.feature_profile.ProfileMessageInboxViewModel
import braneno.app.ui.feature_profile.learningSettingsRoute
import braneno.app.ui.feature_profile.messageDetailScreen
import braneno.app.ui.feature_profile.profileFeatureVoteRoute
import braneno.app.ui.feature_profile.profileMessageInboxRoute
import braneno.app.ui.feature_profile.settingsSectionCard
import braneno.app.ui.feature_review.AchievementCard
import braneno.app.ui.feature_review.BattleDuelRoute
import braneno.app.ui.feature_review.BattleDuelViewModel
import braneno.app.ui.feature_review.BirdCandidate
import braneno.app.ui.feature_review.BirdReleaseSession
import braneno.app.ui.feature_review.ReviewUiState
import braneno.app.ui.feature_review.RootQuestBirdCard
import braneno.app.ui.feature_review.RootQuestBirdReleaseStage
import braneno.app.ui.feature_review.RootQuestWordTreeStage
import braneno.app.ui.feature_review.RootReviewGameRoute
import braneno.app.ui.feature_review.RootReviewGameViewModel
import braneno.app.ui.feature_review.WordMasteryTestRoute
import braneno.app.ui.feature_review.WordMasteryTestViewModel
import braneno.app.ui.feature_review.WordTreeSession
import braneno.app.ui.feature_review.fractionToIndex
import braneno.app.ui.feature_study.AcademicTopList
import braneno.app.ui.feature_study.sub_study.AffixDetailHeader
import braneno.app.ui.feature_study.sub_study.AffixEntry
import braneno.app.ui.feature_study.sub_study.AffixPalette

// Shared lambda class; 'selector' picks which captured call is invoked
class SwitchingComposableLambda private constructor(
    @JvmField val selector: Int,
    @JvmField val intArg: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    // Pointer handler form: always selector 22
    constructor(intArg: Int, second: MutableState<*>, first: Function1<*, *>) :
        this(22, intArg, first, second)

    /**
     * This constructor stores the same four fields as the next one; only the parameter order
     * differs. Here the Int is the second argument, so a call with an Int in that position
     * resolves to this overload.
     */
    constructor(first: Any?, intArg: Int, second: Any?, selector: Int) :
        this(selector, intArg, first, second)

    /**
     * Here the Int is the third argument. The selector is last in both general forms, and nothing
     * checks it against the types stored in first and second.
     */
    constructor(first: Any?, second: Any?, intArg: Int, selector: Int) :
        this(selector, intArg, first, second)

    /**
     * The casts are unchecked, so a selector paired with the wrong objects fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Any selector outside 0 to 28, negatives included, reaches the else branch.
        return when (selector) {
            0 -> {
                // In this group the stored int is passed as its own argument and p2 is forwarded
                // unchanged as the Int. The callee's return value becomes the result of invoke.
                Transition.a(first as Transition<*>, second, intArg, p1 as Composer, p2 as Int)
            }
            1 -> {
                CanvasKt.c(intArg, second as Function1<DrawScope, Unit>, first as Modifier, p1 as Composer, p2 as Int)
            }
            2 -> {
                ContextMenuScope.b(first as ContextMenuScope, second as ContextMenuColors, intArg, p1 as Composer, p2 as Int)
            }
            3 -> {
                LazyLayoutItemContentFactoryKt.b(first as LazyLayoutItemProvider, intArg, second, p1 as Composer, p2 as Int)
            }
            4 -> {
                // Selectors 4, 5 and 6 differ in the cast of first: a single ProvidedValue, an
                // array of them, or a CompositionLocalContext. In each case second is the
                // composable content.
                CompositionLocalKt.a(first as ProvidedValue<*>, second as Function2<Composer, Int, Unit>, intArg, p1 as Composer, p2 as Int)
            }
            5 -> {
                CompositionLocalKt.c(first as Array<ProvidedValue<*>>, second as Function2<Composer, Int, Unit>, intArg, p1 as Composer, p2 as Int)
            }
            6 -> {
                CompositionLocalKt.b(first as CompositionLocalContext, second as Function2<Composer, Int, Unit>, intArg, p1 as Composer, p2 as Int)
            }
            7 -> {
                // For selector 7, first must itself be a ComposableLambdaImpl, while second stays
                // uncast and is passed through as Any?.
                ComposableLambdaImpl.o(first as ComposableLambdaImpl, second, intArg, p1 as Composer, p2 as Int)
            }
            8 -> {
                // Here first is an argument array and second is the ComposableLambdaNImpl, the
                // reverse of the order used in branch 7.
                ComposableLambdaNImpl.a(first as Array<Any?>, intArg, second as ComposableLambdaNImpl, p1 as Composer, p2 as Int)
            }
            9 -> {
                LocalRetainedValuesStoreKt.a(first as RetainedValuesStore, second as Function2<Composer, Int, Unit>, intArg, p1 as Composer, p2 as Int)
            }
            10 -> {
                // Here p2 is ignored and the flags come only from the stored int, with its lowest
                // bit forced on first. For example, 6 becomes 7 before it goes to
                // updateChangedFlags. The trailing Unit makes the branch value Unit.
                appNavGraph(first as Modifier, second as AppStateHolder, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            11 -> {
                KoinApplicationKt.d(first as KoinApplication, second as Function2<Composer, Int, Unit>, intArg, p1 as Composer, p2 as Int)
            }
            12 -> {
                KoinScopeKt.a(first as Scope, second as Function2<Composer, Int, Unit>, intArg, p1 as Composer, p2 as Int)
            }
            13 -> {
                // The List<Any> cast checks only that first is a List, because of erasure. An
                // element of the wrong type fails later, inside the callee.
                AdLogger.Content(first as List<Any>, second as Function2<Composer, Int, Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            14 -> {
                LeaderboardEmptyState(first as LeaderboardPalette, second as Modifier, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            15 -> {
                // Branches 15, 17, 18, 20, 26 and 27 share one pattern: first is a no-argument
                // callback and second is the screen's state object.
                learningSettingsRoute(first as Function0<Unit>, second as LearningSettingsViewModel, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            16 -> {
                // The String cast fails at invoke time if first holds any other type, including
                // null.
                settingsSectionCard(first as String, second as Function2<Composer, Int, Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            17 -> {
                profileFeatureVoteRoute(first as Function0<Unit>, second as SharedAppKVManager, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            18 -> {
                profileMessageInboxRoute(first as Function0<Unit>, second as ProfileMessageInboxViewModel, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            19 -> {
                // Branches 19, 21, 24 and 28 use the reverse layout: first is the data to show and
                // second is the no-argument callback.
                messageDetailScreen(first as ReceivedMessageEntity, second as Function0<Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            20 -> {
                BattleDuelRoute(first as Function0<Unit>, second as BattleDuelViewModel, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            21 -> {
                AchievementCard(first as ReviewUiState, second as Function0<Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            22 -> {
                // Only this branch treats p1 as an input event instead of a Composer, and p2 is
                // never read.
                val change = p1 as PointerInputChange
                // consume() marks the change as handled before the index is computed, so later
                // handlers that check consumption see it as already used.
                change.consume()
                // Only the vertical pointer position is used
                fractionToIndex(intArg, first as Function1<Float, Unit>, second as MutableState<Float>, change.position.y)
                // The result of fractionToIndex is not returned; invoke yields Unit here.
                Unit
            }
            23 -> {
                // Branches 23 and 25 take a one-argument callback in second: a BirdCandidate here
                // and a String in branch 25. Because of erasure, the Function1 cast does not check
                // the parameter type.
                RootQuestBirdReleaseStage(first as BirdReleaseSession, second as Function1<BirdCandidate, Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            24 -> {
                RootQuestBirdCard(first as BirdCandidate, second as Function0<Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            25 -> {
                RootQuestWordTreeStage(first as WordTreeSession, second as Function1<String, Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            26 -> {
                RootReviewGameRoute(first as Function0<Unit>, second as RootReviewGameViewModel, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            27 -> {
                WordMasteryTestRoute(first as Function0<Unit>, second as WordMasteryTestViewModel, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            28 -> {
                // A List<Any?> cast accepts null elements, and the element type is not verified.
                AcademicTopList(first as List<Any?>, second as Function0<Unit>, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
            else -> {
                // Selector 29 and any other unmatched value end up here, so a bad selector shows
                // up as a cast failure on AffixEntry rather than as a missing case.
                AffixDetailHeader(first as AffixEntry, second as AffixPalette, p1 as Composer, updateChangedFlags(intArg or 1))
                Unit
            }
        }
    }
}
