/*
 * Opens the platform date picker, starting on a date taken from an existing value. The picker is
 * bounded from January 1 of validYears up to maxDate. A picked date goes through DateSetListener,
 * which passes it to the callback as an ISO string.
 */
package app.ui

import app.inspection.ui.clampYear
import android.app.DatePickerDialog
import android.content.Context
import app.evidence.EvidenceValue
import java.time.LocalDate
import java.time.ZoneId

internal class DatePickerAction(
    private val currentDate: EvidenceValue?,
    private val maxDate: LocalDate,
    private val ctx: Context,
    private val validYears: Int,
    private val onValueChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // An estimated value with a year but no exact date starts on January 1 of its year, run
        // through clampYear with validYears and maxDate's year. An exact date is used as it is.
        // With no value, the picker starts on maxDate.
        val initalDate = when {
            //estimated date
            currentDate != null && currentDate.exactDate == null -> {
                LocalDate.of(
                    clampYear(currentDate.year, validYears, maxDate.year),
                    1,
                    1
                )
            }
            // Exact date
            currentDate != null && currentDate.exactDate != null -> currentDate.exactDate
            else -> maxDate
        }

        val dialogListener: DatePickerDialog.OnDateSetListener =
            DateSetListener(
                onValueChange = onValueChange
            )
        // DatePickerDialog takes a zero-based month, so monthValue 3 is passed as 2;
        // DateSetListener adds the one back.
        val datePickerDialog = DatePickerDialog(
            ctx,
            dialogListener,
            initalDate.year,
            initalDate.monthValue - 1,
            initalDate.dayOfMonth
        )
                /* Set date range */

        datePickerDialog.datePicker.minDate =
            LocalDate.of(validYears,1,1)
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

                // Both bounds are the start of their day in the device's default time zone, given
                // in epoch milliseconds as the DatePicker fields expect.
                datePickerDialog.datePicker.maxDate = maxDate
            .atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

                datePickerDialog.show()


    }
}
