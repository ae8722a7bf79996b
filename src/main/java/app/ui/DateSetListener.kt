/*
 * Turns the picker's zero-based month back into a LocalDate and hands its ISO yyyy-MM-dd text to
 * the callback, so month 2 becomes 03.
 */
package app.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate

internal class DateSetListener(val onValueChange: (String) -> Unit) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker,
                           year: Int,
                           month: Int,
                           day: Int) {
        val fixed = LocalDate.of(year, month + 1, day).toString()
        onValueChange(fixed)

    }
}
