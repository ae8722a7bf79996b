package app.forms

// Shared string callbacks: the first four hand the text back unchanged, the last one ignores it.
internal object PassThroughStringLambda {
    /**
     * Held as vals, so every caller reuses a single lambda instance each.
     */
    val keepText: (String) -> String = { it }
    val keepLabel: (String) -> String = { it }
    val keepValue: (String) -> String = { it }
    val keepDisplay: (String) -> String = { it }
    val ignoreText: (String) -> Unit = { _ -> }
}
