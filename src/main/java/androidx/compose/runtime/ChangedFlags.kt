package androidx.compose.runtime

/** The runtime's `updateChangedFlags` (internal there), under its name for the compiled-form lambdas that import it. */
fun updateChangedFlags(flags: Int): Int = ChangedFlagsBridge.update(flags)
