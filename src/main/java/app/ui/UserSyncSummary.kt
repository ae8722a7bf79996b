package app.ui

/** How the phone's data stands, in a word and a sentence; [ready] when nothing is left to do. */
data class UserSyncSummary(
    val title: String,
    val message: String,
    val ready: Boolean,
) {
    /** The same as [ready]. */
    val complete: Boolean get() = ready
}
