package r0

/** `LazyListState` (package r0 of the minified build): the scroll state of a photo row. */
typealias e0_2 = androidx.compose.foundation.lazy.LazyListState
