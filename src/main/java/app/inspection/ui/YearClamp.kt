package app.inspection.ui

/** [year] held between the earliest selectable year [minYear] and [maxYear]; where the two cross, [maxYear] wins. */
fun clampYear(year: Int, minYear: Int, maxYear: Int): Int = minOf(maxOf(year, minYear), maxYear)
