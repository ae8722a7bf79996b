/*
 * Forwards the manual search's state to ServisListScreen, renaming nothing but mapping the
 * caller's arguments onto that screen's parameters. Every filter and search value stays in
 * caller-owned MutableState, so the list screen reads and writes the same state the caller holds.
 */
package app.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.forms.ManualEquipmentTemplateStore
import app.forms.ManualEquipmentUiState
import cards.CardPickedAction
import com.veltavio.zopservis.data.NoQrContext
import j1.asFunction

/** [ServisListScreen] with its parts named as the manual search holds them. */
@Composable
fun ColumnScope.ServisListScreen(
    isHydrantMestoCtx: Boolean,
    filteredSearchResults: List<*>,
    onStartInspection: CardPickedAction,
    noQr: NoQrContext,
    pickerDomain: String?,
    manualState: MutableState<ManualEquipmentUiState>,
    onBack: () -> Unit,
    smartSearchQuery: MutableState<String>,
    manualExpanded: MutableState<Boolean>,
    smartSearchField: MutableState<String>,
    smartIt: MutableState<String>,
    smartSmestaj: MutableState<String>,
    smartKat: MutableState<String>,
    smartItOptions: MutableState<List<String>>,
    smartSmestajOptions: MutableState<List<String>>,
    smartKatOptions: MutableState<List<String>>,
    smartSearchSelected: MutableState<String>,
    smartTp: MutableState<String>,
    smartSearchFiltersVisible: MutableState<Boolean>,
    smartTpOptions: MutableState<List<String>>,
    manualTemplate: MutableState<ManualEquipmentUiState>,
    manualTemplateStore: ManualEquipmentTemplateStore,
) {
    // A null pickerDomain falls back to "OPREMA", and isHydrantMestoCtx is passed as
    // isHydrantMode. The four option lists are not passed as states but through asFunction(). The
    // returned content is then invoked on this column with the current composer and a changed mask
    // of 0.
    ServisListScreen(
        isHydrantMode = isHydrantMestoCtx, filteredSearchResults, onStartInspection, noQr, pickerDomain ?: "OPREMA", manualState, onBack,
        smartSearchQuery, manualExpanded, smartSearchField, smartIt, smartSmestaj, smartKat,
        smartItOptions.asFunction(), smartSmestajOptions.asFunction(), smartKatOptions.asFunction(), smartSearchSelected, smartTp,
        smartSearchFiltersVisible, smartTpOptions.asFunction(), manualTemplate, manualTemplateStore,
    ).invoke(this, currentComposer, 0)
}
