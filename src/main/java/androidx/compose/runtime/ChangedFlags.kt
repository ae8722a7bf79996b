package androidx.compose.runtime

/** The runtime's `updateChangedFlags` (internal there), under its name for the compiled-form lambdas that import it. */
fun updateChangedFlags(flags: Int): Int = j1.q_2.Q(flags)
