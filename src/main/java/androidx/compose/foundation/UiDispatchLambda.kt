/*
 * Gathers many unrelated single-argument actions into one Function1 class: caseId picks the branch
 * of invoke, and three stored arguments plus the call argument are cast to that branch's types.
 * Cases 0 to 11 pass these arguments to other functions and return their result. Case 12 swaps
 * painters into a Coil state. Cases 13 and 14 run queries on an SQLiteConnection: an existence
 * check on daily_review_word and a word_content select written by the caller. Case 15 handles tap
 * types given as strings, and any other caseId fills a LazyListScope with a header and book items.
 * Casts to generic types are unchecked, so a wrong element type fails only when that element is
 * used.
 */
package androidx.compose.foundation

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import coil3.request.NullRequestDataException

import io.ktor.http.content.OutgoingContent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import braneno.app.data.local.db.dao.WordContentDaoImpl
import braneno.fu.app.data.local.db.entity.WordContentEntity
import braneno.app.ui.common.ToastBus
import braneno.app.ui.feature_profile.IndexedItemMapper
import braneno.app.ui.feature_review.ReviewItemContent
import braneno.app.ui.feature_study.sub_study.StudyComposableLambda
import braneno.app.ui.feature_word_detail.ExceptionFlagResetter
import braneno.app.ui.main.MainComposables
import braneno.app.ui.main.OnboardingUiState

/**
 * Each field is set once at construction and read on every invoke; the types they must hold depend
 * on caseId.
 */
class UiDispatchLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Function1<Any, Any?> {
    override fun invoke(arg: Any): Any? {
        when (caseId) {
            0 -> return c(
                firstArg as String,
                secondArg as CoroutineScope,
                thirdArg as BasicTooltipState,
                arg as SemanticsPropertyReceiver,
            )
            1 -> return androidx.compose.foundation.lazy.staggeredgrid.a(
                firstArg as List<*>,
                secondArg as LazyStaggeredGridMeasureContext,
                thirdArg as LazyLayoutMeasureScope,
                arg as Placeable.PlacementScope,
            )
            2 -> return androidx.compose.foundation.lazy.staggeredgrid.c(
                firstArg as LazyStaggeredGridMeasureContext,
                secondArg as ArrayList<*>,
                thirdArg as LazyLayoutMeasureScope,
                arg as Placeable.PlacementScope,
            )
            3 -> return TextFieldSelectionState.l(
                firstArg as Ref.LongRef,
                secondArg as TextFieldSelectionState,
                thirdArg as Ref.LongRef,
                arg as Offset,
            )
            4 -> return androidx.compose.foundation.text.input.internal.selection.a(
                firstArg as Function0<*>,
                secondArg as TextFieldSelectionState,
                thirdArg as Function0<*>,
                arg as Offset,
            )
            5 -> return androidx.compose.foundation.text.input.internal.selection.d(
                firstArg as TextFieldSelectionState,
                secondArg as CoroutineScope,
                thirdArg as Context,
                arg as TextContextMenuBuilderScope,
            )
            6 -> return androidx.lifecycle.a(
                firstArg as Function1<*, *>,
                secondArg as Ref.ObjectRef<*>,
                thirdArg as MediatorLiveData<*>,
                arg,
            )
            7 -> return androidx.lifecycle.compose.o(
                firstArg as LifecycleOwner,
                secondArg as Lifecycle.Event,
                thirdArg as State<*>,
                arg as DisposableEffectScope,
            )
            8 -> return androidx.lifecycle.compose.p(
                firstArg as LifecycleOwner,
                secondArg as LifecycleStartStopEffectScope,
                thirdArg as Function1<*, *>,
                arg as DisposableEffectScope,
            )
            9 -> return androidx.lifecycle.compose.l(
                firstArg as LifecycleOwner,
                secondArg as LifecycleResumePauseEffectScope,
                thirdArg as Function1<*, *>,
                arg as DisposableEffectScope,
            )
            10 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h(
                firstArg as String,
                secondArg as String,
                thirdArg as Array<Any?>,
                arg as SupportSQLiteDatabase,
            )
            11 -> return io.ktor.client.plugins.cache.a(
                firstArg as OutgoingContent,
                secondArg as Function1<*, *>,
                thirdArg as Function1<*, *>,
                arg as String,
            )
            12 -> {
                val placeholder = firstArg as Painter?
                val fallback = secondArg as Painter?
                val error = thirdArg as Painter?
                var state = arg as coil3.compose.j_2
                // Swaps in the placeholder for loading states, and the fallback or error painter for failed ones.
                if (state is coil3.compose.h) {
                    // All three painters may be null. A null placeholder leaves an incoming h
                    // state as it was, and a non-null one replaces it with a new h built from that
                    // placeholder.
                    if (placeholder != null) {
                        state = coil3.compose.h(placeholder)
                    }
                } else if (state is coil3.compose.g) {
                    val result = state.b
                    // The g state's result is inspected. A NullRequestDataException in its c field
                    // picks the fallback painter, and any other value picks the error painter,
                    // each only when that painter is non-null. The new g keeps the same result
                    // object.
                    if (result.c is NullRequestDataException) {
                        if (fallback != null) {
                            state = coil3.compose.g(fallback, result)
                        }
                    } else if (error != null) {
                        state = coil3.compose.g(error, result)
                    }
                }
                // States of any other type are returned unchanged.
                return state
            }
            13 -> {
                val userId = firstArg as String
                val bookId = secondArg as String
                val planDate = thirdArg as Int?
                val connection = arg as SQLiteConnection
                // The plan date is bound to both the third and fourth placeholders. A null
                // planDate makes "? IS NULL" true, so rows of every date count. A value such as 5
                // counts only rows with plan_date 5.
                val statement = connection.prepare("SELECT COUNT(*) > 0 FROM daily_review_word WHERE user_id = ? AND book_id = ? AND (? IS NULL OR plan_date = ?)")
                try {
                    statement.bindText(1, userId)
                    statement.bindText(2, bookId)
                    if (planDate == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindLong(3, planDate.toLong())
                    }
                    if (planDate == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, planDate.toLong())
                    }
                    // COUNT(*) > 0 yields 1 or 0, which is read as a Long and mapped to a Boolean;
                    // if no row comes back, the result is also false.
                    return if (statement.step()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
            }
            14 -> {
                val sql = firstArg as String
                val wordIds = secondArg as List<*>
                val dao = thirdArg as WordContentDaoImpl
                val connection = arg as SQLiteConnection
                // The SQL text comes from the caller. It must contain exactly one ? placeholder
                // per entry of wordIds, in the same order, and must select the word_content
                // columns looked up below.
                val statement = connection.prepare(sql)
                try {
                    var bindIndex = 1
                    // Placeholders are numbered from 1, so wordIds [3, 7] binds 3 at index 1 and 7
                    // at index 2. An element that is not a Number throws ClassCastException, and
                    // an empty list binds nothing.
                    for (wordId in wordIds) {
                        statement.bindLong(bindIndex, (wordId as Number).toLong())
                        bindIndex++
                    }
                    val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
                    val wordNameIndex = getColumnIndexOrThrow(statement, "word_name")
                    val mainRootsIndex = getColumnIndexOrThrow(statement, "main_roots")
                    val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
                    val contentVersionIndex = getColumnIndexOrThrow(statement, "content_version")
                    val lastUpdatedIndex = getColumnIndexOrThrow(statement, "last_updated")
                    val encryptedPayloadIndex = getColumnIndexOrThrow(statement, "encrypted_payload")
                    val payloadChecksumIndex = getColumnIndexOrThrow(statement, "payload_checksum")
                    val payloadKeyIdIndex = getColumnIndexOrThrow(statement, "payload_key_id")
                    val syncCheckedVersionIndex = getColumnIndexOrThrow(statement, "sync_checked_version")
                    val result = ArrayList<WordContentEntity>()
                    while (statement.step()) {
                        val wordId = statement.getLong(wordIdIndex)
                        val wordName = statement.getText(wordNameIndex)
                        val mainRootsText = statement.getText(mainRootsIndex)
                        // Rows map to WordContentEntity the same way as in the prefix search in
                        // PlacementQueryLambda. main_roots goes through the DAO's converter,
                        // primary_root is the only column that may be NULL, and the version
                        // columns are narrowed to Int.
                        val mainRoots = dao.converters.toStringList(mainRootsText)
                        val primaryRoot = if (statement.isNull(primaryRootIndex)) null else statement.getText(primaryRootIndex)
                        val contentVersion = statement.getLong(contentVersionIndex).toInt()
                        val lastUpdated = statement.getLong(lastUpdatedIndex)
                        val encryptedPayload = statement.getBlob(encryptedPayloadIndex)
                        val payloadChecksum = statement.getText(payloadChecksumIndex)
                        val payloadKeyId = statement.getText(payloadKeyIdIndex)
                        val syncCheckedVersion = statement.getLong(syncCheckedVersionIndex).toInt()
                        result.add(
                            WordContentEntity(
                                wordId,
                                wordName,
                                mainRoots,
                                primaryRoot,
                                contentVersion,
                                lastUpdated,
                                encryptedPayload,
                                payloadChecksum,
                                payloadKeyId,
                                syncCheckedVersion,
                            )
                        )
                    }
                    // Rows come back in the order the caller's SQL produces; this branch adds no
                    // ordering.
                    return result
                } finally {
                    statement.close()
                }
            }
            15 -> {
                val onStreakClick = firstArg as () -> Unit
                val showMessage = secondArg as (String) -> Unit
                val vipOfferVisible = thirdArg as MutableState<Boolean>
                val type = arg as String
                // For course_ad, the message text goes to showMessage only when ToastBus.wasShown
                // returns false for that same text. streak calls onStreakClick, vip_offer sets
                // vipOfferVisible to true, and any other string does nothing.
                when (type) {
                    "course_ad" -> if (!ToastBus.wasShown("\u8bcd\u6839\u901f\u8bb0\u8bfe\u5373\u5c06\u4e0a\u7ebf")) {
                        showMessage("\u8bcd\u6839\u901f\u8bb0\u8bfe\u5373\u5c06\u4e0a\u7ebf")
                    }
                    "streak" -> onStreakClick()
                    "vip_offer" -> vipOfferVisible.value = true
                }
                return Unit
            }
            else -> {
                val books = firstArg as ArrayList<*>
                val onboardingState = secondArg as State<OnboardingUiState>
                val selectionState = thirdArg as MutableState<*>
                val scope = arg as LazyListScope
                // The header item is always emitted first, keyed "header", before any book
                // content.
                scope.item(key = "header", content = MainComposables.header)
                // Loading is checked before emptiness, so while isLoading is true only the loading
                // item shows, even if books already holds entries.
                if (onboardingState.value.isLoading) {
                    scope.item(key = "books_loading", content = MainComposables.booksLoading)
                } else if (books.isEmpty()) {
                    scope.item(key = "books_empty", content = MainComposables.booksEmpty)
                } else {
                    val keySelector = StudyComposableLambda(17)
                    // Emits books.size items. The key, content type and item content lambdas are
                    // all built over the same books list, and the item content also receives
                    // selectionState.
                    scope.items(
                        books.size,
                        IndexedItemMapper(keySelector, books, 5),
                        ExceptionFlagResetter(books, 1),
                        composableLambdaInstance(2039820996, true, ReviewItemContent(selectionState, 1, books)),
                    )
                }
                // Returns Unit because this branch only adds items to the scope.
                return Unit
            }
        }
    }
}
