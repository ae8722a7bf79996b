@file:Suppress("ClassName")

// Shim for the R8 name of androidx.compose.foundation.lazy.LazyItemScope (package w0).
package w0

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
