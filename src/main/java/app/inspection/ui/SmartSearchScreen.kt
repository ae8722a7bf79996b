/*
 * Runs the smart search over the servis register and lists what it finds. All inputs live in
 * remembered states: the query and the field it searches, four filters with their option lists,
 * the selected entry, panel visibility, and a manual-entry form with a template read from
 * ManualEquipmentTemplateStore. Two effects load filter options through SearchLoader. A third
 * reruns runSmartSearch on any input change, reporting through onSelectService. The caller's
 * results are narrowed and passed with a fixed NoQrContext to ServisListScreen. SmartSearchScreen
 * wraps the same call in a restart group.
 */
package app.inspection.ui

import app.inspection4.SectionCard
import app.inspection4.matchesQuery
import app.servis.workflow.QrSearchHandler
import app.search.ServisListScreen
import app.search.SearchLoader
import cards.CardPickedAction
import app.servis.ui.runSmartSearch
import app.forms.ManualEquipmentTemplateStore
import app.forms.ManualEquipmentUiState
import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import j1.asFunction
import j1.emit

@Composable
internal fun renderSmartSearch(
    repo: ServisRepository,
    localRepo: ServisLocalRepository,
    pickerDomain: String?,
    results: List<ServisMobileCardDto>,
    onBack: () -> Unit,
    onSelectService: QrSearchHandler,
    onStartInspection: CardPickedAction,
) {
    val smartSearchQuery = remember { mutableStateOf("") }
    // The field starts as SVI, and the search effect below reruns when it changes.
    val smartSearchField = remember { mutableStateOf("SVI") }
    val smartSmestaj = remember { mutableStateOf("") }
    val smartKat = remember { mutableStateOf("") }
    val smartTp = remember { mutableStateOf("") }
    val smartIt = remember { mutableStateOf("") }
    val smartItOptions = remember { mutableStateOf<List<String>>(emptyList()) }
    val smartSmestajOptions = remember { mutableStateOf<List<String>>(emptyList()) }
    val smartKatOptions = remember { mutableStateOf<List<String>>(emptyList()) }
    val smartTpOptions = remember { mutableStateOf<List<String>>(emptyList()) }
    val smartSearchSelected = remember { mutableStateOf("") }
    val smartSearchFiltersVisible = remember { mutableStateOf(false) }
    val manualExpanded = remember { mutableStateOf(false) }
    // Keyed on pickerDomain, so switching domain starts an empty manual form while the other
    // states are kept.
    val manualState = remember(pickerDomain) { mutableStateOf(ManualEquipmentUiState()) }

    val ctx = LocalContext.current
    val manualTemplateStore = remember(ctx) { ManualEquipmentTemplateStore(ctx) }
    // Read from the store once, on first composition; when loadTemplate returns null an empty
    // state is used, and a new store from a changed context does not reload it.
    val manualTemplate = remember { mutableStateOf(manualTemplateStore.loadTemplate() ?: ManualEquipmentUiState()) }
    val scope = rememberCoroutineScope()

    // Both this effect and the next start at first composition, so options are loaded twice on
    // entry; afterwards only the keyed one reruns.
    LaunchedEffect(Unit) {
        with(SearchLoader(localRepo, pickerDomain ?: "OPREMA", smartItOptions, smartIt, smartSmestajOptions, smartSmestaj, smartKatOptions, smartKat, smartTpOptions)) { load() }
    }
    // A null domain loads OPREMA options; smartTp is not a key, so picking the last filter reloads
    // nothing.
    LaunchedEffect(pickerDomain, smartIt.value, smartSmestaj.value, smartKat.value) {
        with(SearchLoader(localRepo, pickerDomain ?: "OPREMA", smartItOptions, smartIt, smartSmestajOptions, smartSmestaj, smartKatOptions, smartKat, smartTpOptions)) { load() }
    }
    // Each change to the query, field, domain or any filter cancels a running search and starts a
    // new one with the current values.
    LaunchedEffect(smartSearchQuery.value, pickerDomain, smartSearchField.value, smartIt.value, smartSmestaj.value, smartKat.value, smartTp.value) {
        runSmartSearch(onSelectService, pickerDomain, smartSearchQuery.value, smartSearchField.value, smartIt.value, smartSmestaj.value, smartKat.value, smartTp.value)
    }

    // Built anew on each composition from fixed values and handed unchanged to the list.
    val noQr = NoQrContext(
        "RUCNI_SMARTSEARCH",
        "RUCNI_ODABIR_BEZ_QR",
        "RUCNI_ODABIR_BEZ_QR",
        "REDOVAN_SERVIS",
        "NIJE_POTREBNO",
        "Servis je nastavljen ručnim SmartSearch izborom iz registra.",
    )

    val isHydrantMestoCtx = pickerDomain == "HIDRANT_MESTO"
    // Hydrant places are listed unfiltered; other equipment is matched on its serial number.
    val filteredSearchResults = if (isHydrantMestoCtx) {
        results
    } else {
        // matchesQuery compares each item's fabrickiBroj with the current query, and this
        // filtering reruns on every recomposition, not in an effect.
        results.filter { item ->
            matchesQuery(item.fabrickiBroj, smartSearchQuery.value)
        }
    }

    SectionCard(
        expanded = true,
        content = {
            ServisListScreen(
                isHydrantMestoCtx = isHydrantMestoCtx,
                filteredSearchResults = filteredSearchResults,
                onStartInspection = onStartInspection,
                noQr = noQr,
                pickerDomain = pickerDomain,
                manualState = manualState,
                onBack = onBack,
                smartSearchQuery = smartSearchQuery,
                manualExpanded = manualExpanded,
                smartSearchField = smartSearchField,
                smartIt = smartIt,
                smartSmestaj = smartSmestaj,
                smartKat = smartKat,
                smartItOptions = smartItOptions,
                smartSmestajOptions = smartSmestajOptions,
                smartKatOptions = smartKatOptions,
                smartSearchSelected = smartSearchSelected,
                smartTp = smartTp,
                smartSearchFiltersVisible = smartSearchFiltersVisible,
                smartTpOptions = smartTpOptions,
                manualTemplate = manualTemplate,
                manualTemplateStore = manualTemplateStore,
            )
        },
    )
}

/** [renderSmartSearch] in compiled form; its restart lambda is [app.search.ServisActionLambda] variant 0. */
fun SmartSearchScreen(
    repo: ServisRepository, localRepo: ServisLocalRepository, pickerDomain: String, results: List<*>, onBack: () -> Unit,
    onSelectService: QrSearchHandler, onStartInspection: CardPickedAction, composer: androidx.compose.runtime.Composer, changed: Int,
) {
    // Forwards its arguments to renderSmartSearch inside a restart group; the restart lambda
    // captures the same arguments and changed so a restart repeats the call.
    val restart = composer.startRestartGroup(-1406611409)
    // results is untyped, so only ServisMobileCardDto elements are kept: a list of three DTOs and
    // one string passes three.
    restart.emit { renderSmartSearch(repo, localRepo, pickerDomain, results.filterIsInstance<ServisMobileCardDto>(), onBack, onSelectService, onStartInspection) }
    restart.endRestartGroup()?.updateScope(app.search.ServisActionLambda(repo, localRepo, pickerDomain, results, onBack, onSelectService, onStartInspection, changed).asFunction())
}
