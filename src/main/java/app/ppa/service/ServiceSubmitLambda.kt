/*
 * Adapts a composable-style call to one of two screens. Case 0 draws ServiceScreenKt.StepsContent
 * for a service request, and case 1 draws InspectionFormScreen.InspectionFormContent. The titles,
 * item list, shared callbacks and the two flag words are common fields, and each public
 * constructor adds the fields its screen needs.
 */
package app.ppa.service

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.form.FormOption
import app.inspection4.InspectionFormScreen
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/**
 * The extra fields are nullable so that both screens fit one class. invoke dereferences them with
 * !!, which holds because each constructor sets all the fields of its own branch.
 */
class ServiceSubmitLambda private constructor(
    private val caseIndex: Int,
    private val title: String,
    private val subtitle: String,
    private val items: List<*>,
    private val onSelect: (String) -> Unit,
    private val onDone: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onFinish: () -> Unit,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val request: PpaServiceUpdateRequest? = null,
    private val content: ((Any?, Composer, Int) -> Unit)? = null,
    private val onRetry: ((String) -> Unit)? = null,
    private val onDismiss: ((String) -> Unit)? = null,
    private val onSave: (() -> Unit)? = null,
    private val onServiced: (() -> Unit)? = null,
    private val option: FormOption? = null,
    private val sections: List<*>? = null,
    private val fields: List<*>? = null,
    private val choices: List<*>? = null,
    private val note: String? = null,
    private val selectedOption: FormOption? = null
) : Function2<Composer, Int, Unit> {

    /**
     * Builds case 0. The three ServiceStartAction arguments are stored as plain () -> Unit
     * callbacks for saving, marking as serviced and finishing, so any no-argument action fits
     * there.
     */
    constructor(
        request: PpaServiceUpdateRequest,
        title: String,
        subtitle: String,
        items: List<*>,
        onSelect: (String) -> Unit,
        onDone: (String) -> Unit,
        content: (Any?, Composer, Int) -> Unit,
        onRetry: (String) -> Unit,
        onBack: () -> Unit,
        onDismiss: (String) -> Unit,
        onSave: ServiceStartAction,
        onServiced: ServiceStartAction,
        onFinish: ServiceStartAction,
        changedBits: Int,
        defaultBits: Int
    ) : this(
        0, title, subtitle, items, onSelect, onDone, onBack, onFinish, changedBits, defaultBits,
        request = request, content = content, onRetry = onRetry, onDismiss = onDismiss,
        onSave = onSave, onServiced = onServiced
    )

    /**
     * Builds case 1 for the inspection form. note and selectedOption are required here, whereas
     * case 0 leaves them null.
     */
    constructor(
        title: String,
        option: FormOption,
        onSelect: (String) -> Unit,
        items: List<*>,
        sections: List<*>,
        fields: List<*>,
        choices: List<*>,
        subtitle: String,
        onDone: (String) -> Unit,
        note: String,
        onBack: () -> Unit,
        selectedOption: FormOption,
        onFinish: () -> Unit,
        changedBits: Int,
        defaultBits: Int
    ) : this(
        1, title, subtitle, items, onSelect, onDone, onBack, onFinish, changedBits, defaultBits,
        option = option, sections = sections, fields = fields, choices = choices,
        note = note, selectedOption = selectedOption
    )

    override fun invoke(p1: Composer, p2: Int) {
        when (caseIndex) {
            // In both branches changedBits is ORed with 1 before updateChangedFlags, so the lowest
            // bit is always set. For example, a stored value of 4 becomes 5. defaultBits goes
            // through updateChangedFlags without change.
            0 -> ServiceScreenKt.StepsContent(request!!, title, subtitle, items, onSelect, onDone, content!!, onRetry!!, onBack, onDismiss!!, onSave!!, onServiced!!, onFinish, p1, updateChangedFlags(changedBits or 1), updateChangedFlags(defaultBits))
            else -> InspectionFormScreen.InspectionFormContent(title, option!!, onSelect, items, sections!!, fields!!, choices!!, subtitle, onDone, note!!, onBack, selectedOption!!, onFinish, p1, updateChangedFlags(changedBits or 1), updateChangedFlags(defaultBits))
        }
    }
}
