/*
 * Draws a plain text label for a form field, chosen by variant at each invoke.
 */
package app.ppa.service

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** Renders the text label of a form field; [variant] selects which label. */
class FieldInputLambda(val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Variant 0 gives the serial number label, 1 gives the fault description label, and any
        // other value gives the hold time label.
        when (variant) {
            0 -> Text(
                text = "Fabrički broj (najmanje 2 cifre)",
                composer = composer,
                changed = 6,
                changed1 = 0,
                mask = 131070,
            )
            1 -> Text(
                text = "Opis kvara / konstatovano pregledom",
                composer = composer,
                changed = 6,
                changed1 = 0,
                mask = 131070,
            )
            else -> Text(
                text = "Vreme zadržavanja (sekundi, min. 30)",
                composer = composer,
                changed = 0,
                changed1 = 0,
                mask = 131070,
            )
        }
    }

    /**
     * Shared instances exist only for the first two labels; the hold time label needs its own
     * instance with a variant other than 0 or 1.
     */
    companion object {
        val serialNumberField = FieldInputLambda(0)
        val descriptionField = FieldInputLambda(1)
    }
}
