package callback

/** Video playback callbacks of a native ad. */
interface VideoAdListener {
    /**
     * There are no default bodies, so every implementer handles both events.
     */
    fun onVideoStarted()
    fun onVideoCompleted()
}
