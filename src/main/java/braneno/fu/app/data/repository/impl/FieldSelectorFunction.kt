/*
 * Maps a selector number to one operation on an untyped argument. Most selectors cast p1 to a
 * state class and read one property. Others normalise text, test a Long for being positive,
 * configure a JSON builder, format a definition, hex-format a byte, or turn ToastBus on for the
 * lifetime of a disposable effect. An argument of the wrong type for the selector throws
 * ClassCastException.
 */
package braneno.fu.app.data.repository.impl

import androidx.compose.runtime.DisposableEffectScope
import kotlinx.serialization.json.JsonBuilder
import braneno.fu.app.data.state.BookState
import braneno.fu.app.data.state.DailyPlanState
import braneno.fu.app.data.state.ProgressState
import braneno.fu.app.data.state.SessionState
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.app.ui.common.ToastBus
import java.util.Locale

// General-purpose field accessor, the selected field or value depends on selectorId
internal class FieldSelectorFunction(private val selectorId: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return when (selectorId) {
			0 -> (p1 as Long) > 0L
			// Locale.ROOT keeps lowercasing the same on every device locale.
			1 -> (p1 as String).trim().lowercase(Locale.ROOT)
			2 -> (p1 as ProgressState).progress
			3 -> (p1 as SessionState).sessionRequestError
			4 -> (p1 as SessionState).isWalkthroughInProgress
			5 -> (p1 as ProgressState).isLoading
			6 -> (p1 as SessionState).isOnline
			7 -> (p1 as DailyPlanState).isLoading
			8 -> (p1 as SessionState).isUpdatingUser
			9 -> (p1 as BookState).bookId
			10 -> (p1 as SessionState).isLoading
			11 -> (p1 as DailyPlanState).selectedBook
			12 -> (p1 as DailyPlanState).libraryState
			13 -> (p1 as BookState).isLoadingBooks
			14 -> (p1 as DailyPlanState).currentBookId
			15 -> (p1 as SessionState).currentBookId
			16 -> (p1 as BookState).isLoading
			17 -> (p1 as ProgressState).masteredCount
			18 -> (p1 as SessionState).isLoggedIn
			19 -> (p1 as BookState).errorMessage
			20 -> (p1 as ProgressState).error
			21 -> (p1 as SessionState).userProfile
			22 -> (p1 as DailyPlanState).errorMessage
			23 -> (p1 as SessionState).bookStateError
			24 -> (p1 as Long) > 0L
			// The builder is mutated in place and Unit is returned.
			25 -> {
				val builder = p1 as JsonBuilder
				builder.ignoreUnknownKeys = true
				builder.encodeDefaults = true
				Unit
			}
			26 -> {
				val definition = p1 as ExamSpecificDefinition
				// Non-blank parts joined by a single space
				listOfNotNull(definition.partOfSpeech, definition.meaning)
					.filter { it.isNotBlank() }
					.joinToString(" ")
					.trim()
			}
			// Byte 10 gives "0a" and byte -1 gives "ff".
			27 -> "%02x".format(p1 as Byte)

			28 -> (p1 as Int)
			else -> {
				// Reached by any selector outside 0..28, including negatives.
				val scope = p1 as DisposableEffectScope
				ToastBus.enabled = true
				// The DisposableEffectResult from onDispose is the returned value, and disposal
				// switches ToastBus back off.
				scope.onDispose { ToastBus.enabled = false }
			}
		}
	}
}
