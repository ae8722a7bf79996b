/*
 * Stores three captured arguments, a flags value and a kind. When invoked with a composer as its
 * first argument, it calls one of eight composable functions chosen by kind, casting each captured
 * argument back to that function's parameter type. The second invoke argument is ignored. The two
 * secondary constructors fix kind at 1 and 2. Any kind other than 1-4 or 11-14 does nothing.
 */
package app.lambdas

import app.ppa.service.NumericField
import app.ppa.service.ServiceCardSection
import app.ppa.service.ServiceStepsPage
import app.ppa.service.TextInputField
import app.ui.AnimatedText
import app.ui.InfoRow
import app.ui.LabelValueRow
import app.ui.OptionSelector
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/**
 * Restart callback for composables: re-invokes the target selected by [kind]
 * with the captured arguments and the given composer.
 */
class ComposableDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flags: Int,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Fixes kind to 1, so invoke routes these arguments to ServiceStepsPage.
     */
    constructor(title: String, checked: Boolean?, onToggle: (Boolean) -> Unit, flags: Int) :
        this(title, checked, onToggle, flags, 1)

    /**
     * Fixes kind to 2, so invoke routes these arguments to NumericField.
     */
    constructor(label: String, value: Double?, onValueChange: (Double) -> Unit, flags: Int) :
        this(label, value, onValueChange, flags, 2)

    /**
     * p1 must be the composer object or the first cast throws ClassCastException; p2 is never
     * read.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j1.p_2
        // The captured flags are ORed with 1 before going through j1.q_2.Q, so the lowest bit is
        // always set; for example, flags 6 becomes 7.
        val changed = j1.q_2.Q(flags or 1)
        // Casts to String, Boolean?, Double? and the named classes throw ClassCastException on a
        // mismatch. Casts to function types are unchecked past the arity, so a callback with the
        // wrong parameter type fails only when it is called.
        when (kind) {
            1 -> ServiceStepsPage(
                first as String,
                second as Boolean?,
                third as (Boolean) -> Unit,
                composer,
                changed,
            )

            2 -> NumericField(
                first as String,
                second as Double?,
                third as (Double?) -> Unit,
                composer,
                changed,
            )

            3 -> ServiceCardSection(
                first as PpaServiceUpdateRequest,
                second as ServisMobileCardDto,
                third as (PpaServiceUpdateRequest) -> Unit,
                composer,
                changed,
            )

            4 -> TextInputField(
                first as String,
                second as String,
                third as (String) -> Unit,
                composer,
                changed,
            )

            11 -> InfoRow(
                first as String,
                second as String,
                third as String,
                composer,
                changed,
            )

            12 -> LabelValueRow(
                first as String,
                second as String,
                third as v1.p_2,
                composer,
                changed,
            )

            13 -> OptionSelector(
                first as List<*>,
                second as String,
                third as (Any?) -> Unit,
                composer,
                changed,
            )

            14 -> AnimatedText(
                first as String,
                second as r0.e0_2,
                third as b1.e1,
                composer,
                changed,
            )

            // Kinds 0 and 5-10 (library restarts) are parked in ComposableDispatcherParkedKinds.
            else -> Unit

        }
    }
}
