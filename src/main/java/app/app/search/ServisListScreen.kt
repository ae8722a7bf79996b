/*
 * Renders the body of an equipment search screen inside a card scope. It shows a search field, a
 * toggle that reveals extra filters, the result list with a hint when empty, a toggle that reveals
 * a form for adding equipment missing from the registry, and a back button. User-editable values
 * live in the MutableState fields, and reading them here makes the composition update when they
 * change. Each event handler is kept across recompositions in the composer's remembered-value
 * slots, and rebuilt only where a changed check reports new inputs. Start and end group calls must
 * stay balanced on every path.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.room.d_2
import app.cardui.CardCallbacks
import j1.asFunction
import com.veltavio.zopservis.data.NoQrContext
import app.inspection4.ComposeWidgets
import forms.ManualEntryController
import app.forms.ManualEquipmentUiState
import app.inspection4.IspravaListComponents
import kotlin.jvm.internal.Lambda
import app.paging.CardScope
import app.inspection.ui.AddDeviceSection
import app.inspection.ui.HydrantTypeSection
import app.inspection.ui.RegistryEmptyState
import servis.ui.ClearFieldsLambda
import servis.ui.ClearTwoFieldsLambda
import app.servis.ui.RegistrationFieldCallback
import app.servis.ui.ServisCallbackB
import app.servis.ui.ServisCallbackC
import cards.CardPickedAction
import app.servis.ui.SetFlagAction

/**
 * Holds every state object by reference. The handlers built in invoke receive these same
 * MutableState instances, so a write from any handler is seen by the next composition.
 */
@Suppress("UNCHECKED_CAST")
class ServisListScreen(
    val isHydrantMode: Boolean,
    val items: List<*>,
    val viewModel: CardPickedAction,
    val noQrContext: NoQrContext,
    val queryText: String,
    val selectedDevice: MutableState<ManualEquipmentUiState>,
    val onBack: () -> Unit,
    val searchQuery: MutableState<String>,
    val filtersVisible: MutableState<Boolean>,
    val newItemCode: MutableState<String>,
    val brandFilter: MutableState<String>,
    val typeFilter: MutableState<String>,
    val locationFilter: MutableState<String>,
    val hydrantList: MutableState<List<*>>,
    val deviceList: MutableState<List<*>>,
    val filterOptions: MutableState<List<*>>,
    val sortKey: MutableState<String>,
    val statusFilter: MutableState<String>,
    val showNewEntryForm: MutableState<Boolean>,
    val recentItems: MutableState<List<*>>,
    val editedDevice: MutableState<ManualEquipmentUiState>,
    val stateHolder: ManualEntryController
) : Lambda<Unit>(3), Function3<CardScope, Composer, Int, Unit> {

    /**
     * Called with the card scope, the composer and a change mask; the scope is not read in the
     * body.
     */
    override fun invoke(scope: CardScope, composer: Composer, changed: Int) {
        // Skips only when the masked bits equal exactly 16 and the composer permits skipping.
        // changed = 16 gives 16 and 0x51 = 16, so the previous output is kept. changed = 17 gives
        // 17, so the whole body runs again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading value during composition subscribes this scope, so typing into the search
            // field recomposes the screen with the new text.
            val query = searchQuery.value
            // Each replace group gives one remembered handler its own slot. Every start needs its
            // matching end, or later remembered values would be read from the wrong slot.
            composer.startReplaceGroup(-1427267531)
            var onQueryChange = composer.rememberedValue()
            // Composer.Empty marks a slot never filled, so the handler is built on first
            // composition and reused afterwards without any changed check.
            if (onQueryChange === Composer.Empty) {
                onQueryChange = ServisCallbackB(searchQuery, 28)
                composer.updateRememberedValue(onQueryChange)
            }
            composer.endReplaceGroup()
            RegistryEmptyState(isHydrantMode, query, onQueryChange as (String) -> Unit, composer, 384)

            val filtersText = if (filtersVisible.value) "Sakrij dodatne filtere" else "Dodatni filteri"
            composer.startReplaceGroup(-1427262395)
            var onToggleFilters = composer.rememberedValue()
            if (onToggleFilters === Composer.Empty) {
                onToggleFilters = SetFlagAction(filtersVisible, 15)
                composer.updateRememberedValue(onToggleFilters)
            }
            composer.endReplaceGroup()
            ComposeWidgets.ActionButton(filtersText, onToggleFilters as () -> Unit, null, false, composer, 48, 12)

            // This group encloses the conditional block, so the slot layout after it is the same
            // whether the filters are shown or hidden. The matching end runs in both cases.
            composer.startReplaceGroup(-1427259960)
            if (filtersVisible.value) {
                val code = newItemCode.value
                composer.startReplaceGroup(-1427255397)
                var onCodeChange = composer.rememberedValue()
                if (onCodeChange === Composer.Empty) {
                    onCodeChange = FilterFieldCallback(newItemCode, 0)
                    composer.updateRememberedValue(onCodeChange)
                }
                composer.endReplaceGroup()
                val brand = brandFilter.value
                val type = typeFilter.value
                val location = locationFilter.value
                // The filter values are read before the section call, and each read also
                // subscribes the screen to that state.
                val hydrants = hydrantList.value
                val devices = deviceList.value
                val options = filterOptions.value
                val sort = sortKey.value
                composer.startReplaceGroup(-1427242978)
                var onSortChange = composer.rememberedValue()
                if (onSortChange === Composer.Empty) {
                    onSortChange = FilterFieldCallback(sortKey, 1)
                    composer.updateRememberedValue(onSortChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1427241033)
                var onBrandChange = composer.rememberedValue()
                if (onBrandChange === Composer.Empty) {
                    // The brand handler gets setters for brand, type, location and status. The
                    // type handler gets type, location and status, and the location handler gets
                    // location and status. Each is handed its own field plus those listed after
                    // it.
                    onBrandChange = ClearFieldsLambda(brandFilter.asFunction(), typeFilter.asFunction(), locationFilter.asFunction(), statusFilter.asFunction(), 1)
                    composer.updateRememberedValue(onBrandChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1427237372)
                var onTypeChange = composer.rememberedValue()
                if (onTypeChange === Composer.Empty) {
                    onTypeChange = ClearTwoFieldsLambda(typeFilter.asFunction(), locationFilter.asFunction(), statusFilter.asFunction(), 1)
                    composer.updateRememberedValue(onTypeChange)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1427234254)
                var onLocationChange = composer.rememberedValue()
                if (onLocationChange === Composer.Empty) {
                    onLocationChange = RegistrationFieldCallback(locationFilter.asFunction(), statusFilter.asFunction(), 6)
                    composer.updateRememberedValue(onLocationChange)
                }
                composer.endReplaceGroup()
                HydrantTypeSection(
                    isHydrantMode,
                    code,
                    onCodeChange as (String) -> Unit,
                    brand,
                    type,
                    location,
                    hydrants,
                    devices,
                    options,
                    sort,
                    onSortChange as (String) -> Unit,
                    onBrandChange as (String) -> Unit,
                    onTypeChange as (String) -> Unit,
                    onLocationChange as (String) -> Unit,
                    composer,
                    153092480
                )
            }
            composer.endReplaceGroup()

            // Picks the hint for an empty list. A blank query such as "   " yields the input
            // prompt for the current mode, while a non-blank query such as "12" yields the
            // no-results text.
            val emptyText = if (searchQuery.value.trim().isBlank()) {
                if (isHydrantMode) "Unesi deo oznake ili broja hidranta." else "Unesi deo fabri\u010dkog broja aparata."
            } else {
                "Nema rezultata za zadati uslov."
            }
            composer.startReplaceGroup(-1427219741)
            // The non-short-circuit or makes both changed calls run on every pass. Each call also
            // stores its argument in the slot, and with || a true first result would leave
            // noQrContext unrecorded.
            val itemClickInvalid = composer.changed(viewModel) or composer.changed(noQrContext)
            var onItemClick = composer.rememberedValue()
            if (itemClickInvalid || onItemClick === Composer.Empty) {
                // Rebuilt whenever viewModel or noQrContext differs from the stored value, so item
                // clicks use the current pair.
                onItemClick = d_2(viewModel, 17, noQrContext)
                composer.updateRememberedValue(onItemClick)
            }
            composer.endReplaceGroup()
            IspravaListComponents.IspravaList(items, emptyText, onItemClick as (Any?) -> Unit, composer, 392)

            val actionText = if (showNewEntryForm.value) "Sakrij novi unos" else "Oprema nije u registru - unesi novu stavku"
            composer.startReplaceGroup(-1427213329)
            var onToggleEntry = composer.rememberedValue()
            if (onToggleEntry === Composer.Empty) {
                onToggleEntry = SetFlagAction(showNewEntryForm, 16)
                composer.updateRememberedValue(onToggleEntry)
            }
            composer.endReplaceGroup()
            ComposeWidgets.ActionButton(actionText, onToggleEntry as () -> Unit, null, false, composer, 48, 12)

            // Encloses the optional entry form in its own group so the slots after it stay aligned
            // whether the form is shown or not.
            composer.startReplaceGroup(-1427208855)
            if (showNewEntryForm.value) {
                val device = selectedDevice.value
                composer.startReplaceGroup(-1427203439)
                // Only selectedDevice is compared. A change to the filter states alone keeps the
                // existing handler.
                val deviceChanged = composer.changed(selectedDevice)
                var onDeviceChange = composer.rememberedValue()
                if (deviceChanged || onDeviceChange === Composer.Empty) {
                    val callbacks = CardCallbacks(selectedDevice, brandFilter, typeFilter, locationFilter, statusFilter, 2)
                    composer.updateRememberedValue(callbacks)
                    onDeviceChange = callbacks
                }
                composer.endReplaceGroup()
                val brand = brandFilter.value
                val type = typeFilter.value
                val location = locationFilter.value
                val status = statusFilter.value
                val hydrants = hydrantList.value
                val devices = deviceList.value
                val options = filterOptions.value
                val recent = recentItems.value
                val sort = sortKey.value
                composer.startReplaceGroup(-1427156386)
                var onSortChange = composer.rememberedValue()
                if (onSortChange === Composer.Empty) {
                    onSortChange = ServisCallbackB(sortKey, 29)
                    composer.updateRememberedValue(onSortChange)
                }
                composer.endReplaceGroup()
                val edited = editedDevice.value
                composer.startReplaceGroup(-1427149089)
                // This second check on selectedDevice stores its own copy in its own group, so the
                // save handler is rebuilt independently of onDeviceChange.
                val saveChanged = composer.changed(selectedDevice)
                var onSave = composer.rememberedValue()
                if (saveChanged || onSave === Composer.Empty) {
                    // The save handler receives the edited device, the selected device, all four
                    // filters and the sort key.
                    onSave = ServisCallbackC(
                        editedDevice,
                        selectedDevice,
                        brandFilter,
                        typeFilter,
                        locationFilter,
                        statusFilter,
                        sortKey
                    )
                    composer.updateRememberedValue(onSave)
                }
                composer.endReplaceGroup()
                // Unlike the handlers above, this submit handler is not remembered, so a fresh
                // instance is passed on every pass through this block.
                val onEntrySubmit = ManualEntrySaveCallback(stateHolder, editedDevice, 0)
                AddDeviceSection(
                    queryText,
                    isHydrantMode,
                    device,
                    onDeviceChange as (Any?) -> Unit,
                    brand,
                    type,
                    location,
                    status,
                    hydrants,
                    devices,
                    options,
                    recent,
                    sort,
                    onSortChange as (String) -> Unit,
                    noQrContext,
                    edited,
                    onSave as () -> Unit,
                    onEntrySubmit,
                    viewModel,
                    composer,
                    1207959552
                )
            }
            composer.endReplaceGroup()
            // The back button sits outside all groups, so every pass that is not skipped renders
            // it, and it calls onBack directly.
            ComposeWidgets.ActionButton("Nazad", onBack, null, false, composer, 6, 12)
        }
    }
}
