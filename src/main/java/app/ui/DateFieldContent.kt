/*
 * Captures the arguments for DateField and replays them when invoked, so the field can be passed
 * where a composer-and-flags lambda is expected.
 */
package app.ui

import app.inspection4.DateField
import app.filter.ModifierElement
import j1.Composer
import java.time.LocalDate

class DateFieldContent(
    private val label: String,
    private val placeholder: String,
    private val maxYear: Int,
    private val date: LocalDate?,
    private val onDateChange: Function1<String, Unit>,
    private val modifier: ModifierElement,
    private val enabled: Boolean,
    private val errorText: String?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // date may be null and is handed on as is.
        DateField(label, placeholder, maxYear, date, onDateChange, modifier, enabled, errorText, composer, flags)
    }
}
