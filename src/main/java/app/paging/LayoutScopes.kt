@file:Suppress("ClassName")

// Shim: foundation.layout types under the R8 names the rewrite filed in this package.
package app.paging

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets

typealias s0_2 = RowScope
typealias q_2 = ColumnScope
typealias k0_2 = PaddingValues
typealias x0_2 = WindowInsets

/** The receiver of a Button's content. */
typealias ButtonScope = RowScope

/** The receiver of a Card's content. */
typealias CardScope = ColumnScope
