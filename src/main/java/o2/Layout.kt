@file:Suppress("ClassName")

// Shim for the R8 names of androidx.compose.ui.layout types (package o2 of the minified build).
// LayoutKt (s0_2) is a Java class beside this file.
package o2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayoutState

typealias f0_2 = MeasurePolicy
typealias n0_2 = Placeable
typealias m0_2 = Placeable.PlacementScope
typealias e0_2 = Measurable
typealias h0_2 = MeasureScope
typealias g0_2 = MeasureResult
typealias p_2 = LayoutCoordinates
typealias v0_2 = SubcomposeLayoutState
