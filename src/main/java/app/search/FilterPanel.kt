/*
 * Renders the register filter panel: a styled title, then an optional hydrant type selector with a
 * button that resets the type, then three optional dropdowns for category, unit and object. All
 * values and callbacks come in through the constructor, and every change leaves through those
 * callbacks. The only thing kept through the composer is the reset action, which is rebuilt when
 * onTypeChange changes.
 */
package app.search

import app.inspection4.ComposeWidgets
import app.inspection4.HydrantTypeSelector
import app.inspection4.SearchDropdown
import j1.p_2
import j1.B
import j1.O
import j1.T
import j1.r
import j1.J
import j1.k
import j1.f
import j1.f0
import g1.i
import app.paging.q_2

internal class FilterPanel(
    private val showTypeFilter: Boolean,
    private val typeFilter: String,
    private val onTypeChange: (String?) -> Unit,
    private val categoryOptions: List<String>,
    private val categoryValue: String,
    private val onCategoryChange: (String) -> Unit,
    private val fieldPlaceholder: String,
    private val onFieldChange: (String) -> Unit,
    private val unitOptions: List<String>,
    private val unitValue: String,
    private val onUnitChange: (String) -> Unit,
    private val objectOptions: List<String>,
    private val objectValue: String,
    private val onObjectChange: (String) -> Unit,
) : Function3<q_2, p_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: q_2, composer: p_2, changed: Int) {
        // Suppose changed masked with 0x51 equals 16, for example changed = 0x10, or 0x30 because
        // bit 0x20 lies outside the mask. If composer.B() also returns true, only composer.O()
        // runs and nothing is drawn. With changed = 0x11 the mask gives 0x11, so the panel always
        // draws.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val titleStyle = (composer.k(g1.e5_2.a) as g1.d5_2).i
            g1.z4_2.b("Filteri registra",
                null, 0L, 0L, d3.l_2.Q, 0L,
                null, 0L, 0,
                false, 0, 0, titleStyle, composer, 196614, 0, 65502)
            composer.T(563561072)
            if (showTypeFilter) {
                // A filter of "SVI" reaches the selector as an empty string, so no single type
                // shows as chosen; "OPREMA" passes through unchanged.
                val selectedType = if (typeFilter == "SVI") null else typeFilter
                val selectedTypeStr = selectedType ?: ""
                HydrantTypeSelector(selectedTypeStr, onTypeChange, composer, 0)
                composer.T(563567292)
                val callbackChanged = composer.f(onTypeChange)
                var showAllAction = composer.J()
                // Reuse the remembered action unless the callback changed.
                if (callbackChanged || showAllAction == j1.k_2.a) {
                    // Index 0 makes the button call onTypeChange with "SVI", which the selector
                    // then shows as an empty choice.
                    showAllAction = TypeFilterAction(onTypeChange as (Any?) -> Unit, 0)
                    composer.f0(showAllAction)
                }
                composer.r(false)
                ComposeWidgets.textButton("Prikaži sve tipove hidranta",
                    showAllAction as () -> Unit, null, false, composer, 6, 12)
            }
            composer.r(false)
            // The three dropdowns share fieldPlaceholder and onFieldChange. Each passes its own
            // change callback twice, and they differ only in label, options, value, identity
            // mapper and key.
            SearchDropdown("Celina (opciono)",
                categoryOptions, categoryValue, onCategoryChange,
                StringIdentity.IDENTITY_FIRST, 40,
                onCategoryChange, "manual_celina", fieldPlaceholder, onFieldChange,
                composer, 14180422, 6)
            SearchDropdown("Pogon / radna jedinica (opciono)",
                unitOptions, unitValue, onUnitChange,
                StringIdentity.IDENTITY_SECOND, 40,
                onUnitChange, "manual_pogon", fieldPlaceholder, onFieldChange,
                composer, 14180422, 6)
            SearchDropdown("Objekat / predmet kontrolisanja (opciono)",
                objectOptions, objectValue, onObjectChange,
                StringIdentity.IDENTITY_THIRD, 40,
                onObjectChange, "manual_objekat", fieldPlaceholder, onFieldChange,
                composer, 14180422, 6)
        }
    }
}
