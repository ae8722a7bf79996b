/*
 * Stores a form template after clearNonSpecialFields strips it. The stripped copy is written under
 * last_ppa_safe_template_v1 and then into the shared state, so both hold the same cleared copy.
 */
package app.search

import app.forms.ManualEquipmentTemplateStore
import app.forms.ManualEquipmentUiState
import app.forms.clearNonSpecialFields
import j1.setValue
import j1.v0_2

internal class TemplateSaver(
    private val repository: ManualEquipmentTemplateStore,
    private val state: v0_2<ManualEquipmentUiState>,
    private val mode: Int,
) : (ManualEquipmentUiState) -> Unit {
    override fun invoke(it: ManualEquipmentUiState) {
        val safe = clearNonSpecialFields(it)
        repository.preferences
            .edit()
            .putString("last_ppa_safe_template_v1", repository.gson.g(safe))
            .apply()
        state.setValue(safe)
    }
}
