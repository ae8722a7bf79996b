/*
 * Stores a label, change callback, current value, modifier, placeholder and enabled flag. It
 * passes them in that order to TitledTextField when invoked with a composer.
 */
package app.ui

import app.filter.ModifierElement
import app.inspection4.TitledTextField
import j1.Composer

class TextFieldContent(
    private val label: String,
    private val onValueChange: Function1<String, Unit>,
    private val value: String,
    private val modifier: ModifierElement,
    private val placeholder: String,
    private val enabled: Boolean,
) : Function2<Composer, Int, Unit> {

    /**
     * value is fixed at construction, so showing changed text needs a new instance.
     */
    override fun invoke(composer: Composer, flags: Int) {
        TitledTextField(
            label,
            onValueChange,
            value,
            modifier,
            placeholder,
            enabled,
            composer, flags,
        )
    }
}
