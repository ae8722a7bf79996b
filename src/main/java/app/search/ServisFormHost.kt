/*
 * Holds the nineteen inputs of the add-device form: labels, four option lists, the selected value,
 * the current and template states, and the save hooks. It forwards them as a function of composer
 * and int to AddDeviceSection.renderAddDeviceForm and does no work itself. The templateSaver it
 * carries is the type that stores a cleared template in preferences and in state.
 */
package app.search

import app.forms.ManualEquipmentUiState
import app.inspection.ui.AddDeviceSection
import app.servis.ui.ServisActionLambda2
import com.veltavio.zopservis.data.NoQrContext
import j1.p_2
import j1.q_2

internal class ServisFormHost(
    private val title: String,
    private val readOnly: Boolean,
    private val servis: ManualEquipmentUiState,
    private val onTypeChange: (String?) -> Unit,
    private val firstLabel: String,
    private val secondLabel: String,
    private val thirdLabel: String,
    private val fourthLabel: String,
    private val firstOptions: List<String>,
    private val secondOptions: List<String>,
    private val thirdOptions: List<String>,
    private val fourthOptions: List<String>,
    private val selectedValue: String,
    private val onValueChange: (String) -> Unit,
    private val context: NoQrContext,
    private val template: ManualEquipmentUiState,
    private val onSave: () -> Unit,
    private val templateSaver: TemplateSaver,
    private val saveCallback: ServisActionLambda2,
    changed: Int,
) : Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, changed: Int) {
        // Everything is passed by name, so reordering the constructor parameters cannot mix up the
        // form's inputs; changed is the fixed q_2.Q(1207959553) built here.
        AddDeviceSection.renderAddDeviceForm(
            title = title,
            readOnly = readOnly,
            servis = servis,
            onTypeChange = onTypeChange,
            firstLabel = firstLabel,
            secondLabel = secondLabel,
            thirdLabel = thirdLabel,
            fourthLabel = fourthLabel,
            firstOptions = firstOptions,
            secondOptions = secondOptions,
            thirdOptions = thirdOptions,
            fourthOptions = fourthOptions,
            selectedValue = selectedValue,
            onValueChange = onValueChange,
            context = context,
            template = template,
            onSave = onSave,
            templateSaver = templateSaver,
            saveCallback = saveCallback,
            composer = composer,
            changed = q_2.Q(1207959553),
        )
    }
}
