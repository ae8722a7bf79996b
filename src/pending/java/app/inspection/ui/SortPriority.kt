package app.inspection.ui

import d3.l_2

// Combines both flags into one value: 0 none, 1 first only, 2 second only, 3 both.
fun combinedStyle(colors: l_2, mode: Int): Int {
    val warm = colors.L >= l_2.M.L
    val inOfficialTour = mode == 1
    // The both-flags case must be tested before either single flag.
    return when {
        inOfficialTour && warm -> 3
        warm -> 1
        inOfficialTour -> 2
        else -> 0
    }
}
