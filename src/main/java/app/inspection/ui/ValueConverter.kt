package app.inspection.ui

import app.inspection4.formatNumber

/** Numbers as the forms show them: no decimals for whole values, empty for none. */
object ValueConverter {
    fun normalize(value: Double?): String = value?.let(::formatNumber) ?: ""
}
