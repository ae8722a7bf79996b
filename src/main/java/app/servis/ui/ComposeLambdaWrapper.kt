/*
 * Turns a fixed set of composables into one no-argument composable value. The constructor stores
 * two arguments, a changed-flags integer and a kind number. Each invoke casts the two arguments to
 * the types the chosen composable expects and calls it. The secondary constructor fixes kind to 8,
 * which calls a stored ComposableLambda with the first argument and the forwarded flags. The casts
 * run at invoke time, so a kind paired with the wrong arguments throws ClassCastException during
 * composition, not when the wrapper is built.
 */
package app.servis.ui

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.binding.ActionBinding
import app.forms.ServisCameraStarter
import app.inspection4.CardContent
import app.inspection4.EntityTypeSelector
import app.inspection4.EquipmentFields
import app.inspection4.InfoSection
import app.inspection4.OptionList
import app.inspection4.PhotoPreview
import app.measurement.FlowMeasurementMethod
import app.photo.ServisPhotoStore
import app.ppa.service.HoldTimeCallback
import app.ppa.service.HoldTimeField
import app.ppa.service.ServiceCardSection
import app.inspection.ui.SectionView
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

// Re-runs one of several composables with its captured arguments; kind selects which one.
class ComposeLambdaWrapper(
    first: Any?,
    second: Any?,
    changed: Int,
    kind: Int
) : @Composable () -> Unit {
    /**
     * These are set once in init. kind picks the branch of invoke, and changed is read only by
     * kind 8.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val changed: Int

    @Composable
    override fun invoke() {
        // Any kind outside 0 to 12, negatives included, falls to the last branch and renders
        // InfoSection with a String and a Boolean.
        when (kind) {
            0 -> SectionView(first as List<*>, second as LocalEntityCallback)
            1 -> HoldTimeField(first as Int?, second as HoldTimeCallback)
            2 -> ServiceCardSection(first as ServisMobileCardDto, second as Function0<Unit>)
            3 -> ProvideTextStyle(first as TextStyle, second as @Composable () -> Unit)
            4 -> {
                // The array is spread as varargs, so every provided value in it applies to the
                // same content.
                val values = first as Array<ProvidedValue<*>>
                CompositionLocalProvider(*values, content = second as @Composable () -> Unit)
            }

            5 -> CompositionLocalProvider(first as ProvidedValue<*>, second as @Composable () -> Unit)
            6 -> ActionBinding(first as androidx.room.d_2, second as Modifier)
            7 -> CardContent(first as Modifier, second as ComposableLambda)
            // The lambda receives first as its parameter, plus the current composer. After
            // updateChangedFlags adjusts changed, or 1 sets the lowest bit, so an adjusted value
            // of 4 is passed on as 5.
            8 -> (second as ComposableLambda).invoke(first, currentComposer, updateChangedFlags(changed) or 1)
            9 -> PhotoPreview(
                first as ServisPhotoLocalEntity,
                second as ServisPhotoRepository
            )

            10 -> EquipmentFields(
                first as ServisCameraStarter,
                second as ServisPhotoStore
            )

            11 -> EntityTypeSelector(first as String, second as Function1<String, Unit>)
            12 -> OptionList(first as FlowMeasurementMethod, second as Function1<FlowMeasurementMethod, Unit>)
            else -> InfoSection(first as String, second as Boolean)
        }
    }

    /**
     * The constructor parameters shadow the fields of the same names, which is why each assignment
     * uses an explicit this.
     */
    init {
        this.first = first
        this.second = second
        this.changed = changed
        this.kind = kind
    }

    /**
     * Puts content in second and fixes kind to 8, the one branch that casts second back to
     * ComposableLambda.
     */
    constructor(content: ComposableLambda, first: Any?, changed: Int) : this(
        first,
        content,
        changed,
        8
    )
}
