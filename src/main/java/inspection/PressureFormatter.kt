package inspection

import java.util.Locale

/** A saved reading as the form shows it: "3.5" for 3.5, "4" for 4.0, empty for none. */
object PressureFormatter {
    fun format(value: Double?): String =
        value?.let { String.format(Locale.US, "%.3f", it).trimEnd('0').trimEnd('.') }.orEmpty()
}
