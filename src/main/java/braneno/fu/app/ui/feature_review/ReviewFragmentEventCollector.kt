package braneno.fu.app.ui.feature_review

/**
 * Suspends until the events flow ends or the calling coroutine is cancelled.
 */
suspend fun reviewFragmentEventCollector(
    viewModel: ReviewViewModel,
) {
    viewModel.events.collect(UiEventCollector)
}
