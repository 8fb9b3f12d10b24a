/*
 * Holds the app's state slices, each starting from its own default value and exposed read-only as
 * a StateFlow.
 */
package braneno.fu.app.data.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** One slice of the app state: written through [mutableState] or [update], observed through [state]. */
open class StateSliceHolder<T>(initial: T) {
    val mutableState = MutableStateFlow(initial)
    val state: StateFlow<T> = mutableState.asStateFlow()

    /**
     * MutableStateFlow.update retries compare-and-set, so transform can run more than once under
     * contention and must have no side effects.
     */
    fun update(transform: (T) -> T) = mutableState.update(transform)
}

class SessionStateHolder : StateSliceHolder<SessionState>(SessionState())

class WordCountStateHolder : StateSliceHolder<BookState>(BookState())

class ProgressStateHolder : StateSliceHolder<ProgressState>(ProgressState())

/**
 * Defaults are passed positionally, so their order must match DailyPlanState's constructor.
 */
class StudyReminderStateHolder : StateSliceHolder<DailyPlanState>(
    DailyPlanState(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30, true, "20:00"),
)
