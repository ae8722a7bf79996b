package app.inspection4

import app.forms.normalizeDecimal

/** A typed decimal number as it is kept: [normalizeDecimal]. */
fun String.normalize(): String = normalizeDecimal(this)
