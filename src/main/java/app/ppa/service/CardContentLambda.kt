/*
 * Draws one of four pieces of form content from a single shared state, chosen by variant at each
 * invoke. Three variants show outlined text fields that read the state as a String and send edits
 * to setter objects built on that same state. The last variant shows a show or hide label that
 * reads the state as a Boolean. Headings and hints take their text style from the typography the
 * composition provides before they are drawn.
 */
package app.ppa.service

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import g1.h
import g1.l
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import app.cards.StateValueSetter
import app.fields.FieldLabels
import app.inputs.InputValueSetter
import app.theme.HintTextColor

/** Content bound to a single state; [variant] selects the card, list item or button content. */
class CardContentLambda(val fieldState: MutableState<*>, val variant: Int) :
    Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, composer: Composer, p3: Int) {
        // The state's type must fit the variant: a String for 0, 1 and 2, and a Boolean for any
        // other value, or the cast throws. Any variant above 2 lands in the last branch.
        when (variant) {
            0 -> {
                // Reads a text style from the typography provided by the current composition.
                val h = composer.consume(LocalTypography).h
                Text(
                    text = "Ručni unos fabričkog broja",
                    fontWeight = FontWeight.Q,
                    style = h,
                    composer = composer,
                    changed = 196614,
                    changed1 = 0,
                    mask = 65502,
                )
                // Manual serial entry uses a numeric keyboard on one line. Changes are routed
                // through StateValueSetter, built on the same state the value is read from.
                OutlinedTextField(
                    value = fieldState.value as String,
                    onValueChange = StateValueSetter(fieldState, 19),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    label = ServiceLabels.serialNumberLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    composer = composer,
                    changed = 1573296,
                    changed1 = 12779520,
                    mask = 8224696,
                )
                val lStyle = composer.consume(LocalTypography).l
                Text(
                    text = "Rezultati se prikazuju automatski nakon druge cifre.",
                    color = HintTextColor,
                    style = lStyle,
                    composer = composer,
                    changed = 390,
                    changed1 = 0,
                    mask = 65530,
                )
            }
            1 -> {
                // Number entry is routed through InputValueSetter with selector 2. Variant 2 below
                // uses selector 3 on the same setter type.
                OutlinedTextField(
                    value = fieldState.value as String,
                    onValueChange = InputValueSetter(fieldState, 2),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    label = FieldLabels.numberLabel,
                    supportingText = FieldLabels.numberHint,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    composer = composer,
                    changed = 1573296,
                    changed1 = 12779904,
                    mask = 8220600,
                )
            }
            2 -> {
                // Leading and trailing spaces do not count toward the error check: '  ab  ' trims
                // to length 2 and shows an error, while 'abcde' clears it.
                OutlinedTextField(
                    value = fieldState.value as String,
                    onValueChange = InputValueSetter(fieldState, 3),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    label = FieldLabels.detailsLabel,
                    // flagged as an error until at least 5 non-blank characters are entered
                    isError = (fieldState.value as String).trim().length < 5,
                    minLines = 2,
                    composer = composer,
                    changed = 1573296,
                    changed1 = 805306368,
                    mask = 7856056,
                )
            }
            else -> {
                // A true state shows 'Sakrij' and a false one shows 'Prikaži'.
                Text(
                    text = if (fieldState.value as Boolean) "Sakrij" else "Prikaži",
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                    mask = 131070,
                )
            }
        }
    }
}
