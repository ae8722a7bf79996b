/*
 * Stores the arguments of one of two composable calls and replays that call when invoked. Each
 * constructor fills the same nine untyped fields with its own arguments and sets variant. Invoke
 * then casts the fields back to the types that constructor stored, so what a field means depends
 * on which constructor built the object.
 */
package app.ppa.service

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import app.inspection.ui.CardFlow
import app.widgets.ListPicker
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/** Re-invokes a composable with its captured arguments; [variant] selects which one. */
class ScreenHostLambda : Function2<Composer, Int, Unit> {
    val variant: Int
    val subject: Any
    val action: () -> Unit
    val secondAction: Any
    val firstHandler: (Any?) -> Unit
    val secondHandler: (Any?) -> Unit
    val thirdValue: Any
    val fourthValue: Any
    val fifthValue: Any

    /**
     * Variant 0 keeps the repository and the seven screen callbacks for CardFlow.
     */
    constructor(
        repository: ServisLocalRepository,
        onScan: () -> Unit,
        onBack: () -> Unit,
        onOpenService: (Any?) -> Unit,
        onOpenLocal: (Any?) -> Unit,
        onSelectServiced: (Any?) -> Unit,
        onSelectLocal: (Any?) -> Unit,
        onWorkOrderAction: (Any?) -> Unit,
        changed: Int,
    ) {
        variant = 0
        subject = repository
        action = onScan
        secondAction = onBack
        firstHandler = onOpenService
        secondHandler = onOpenLocal
        thirdValue = onSelectServiced
        fourthValue = onSelectLocal
        fifthValue = onWorkOrderAction
    }

    /**
     * Variant 1 keeps the picker texts, the options, the current selection and three handlers;
     * onDismiss is stored in action.
     */
    constructor(
        title: String,
        subtitle: String,
        options: List<*>,
        selection: String,
        actionLabel: String,
        onSelect: (Any?) -> Unit,
        onChange: (Any?) -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
    ) {
        variant = 1
        subject = title
        secondAction = subtitle
        thirdValue = options
        fourthValue = selection
        fifthValue = actionLabel
        firstHandler = onSelect
        secondHandler = onChange
        action = onDismiss
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch reads the fields in the layout its constructor wrote. Variant 0 calls
        // CardFlow with the repository and handlers, and any other value calls ListPicker with the
        // title, texts, options and handlers.
        when (variant) {
            0 -> CardFlow(
                subject as ServisLocalRepository,
                action,
                secondAction as () -> Unit,
                firstHandler,
                secondHandler,
                thirdValue as (Any?) -> Unit,
                fourthValue as (Any?) -> Unit,
                fifthValue as (Any?) -> Unit,
                composer,
                updateChangedFlags(9),
            )
            else -> ListPicker(
                subject as String,
                secondAction as String,
                thirdValue as List<*>,
                fourthValue as String,
                fifthValue as String,
                firstHandler,
                secondHandler,
                action,
                composer,
                updateChangedFlags(3591),
            )
        }
    }
}
