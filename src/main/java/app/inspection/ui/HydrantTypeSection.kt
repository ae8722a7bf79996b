/*
 * Shows the hydrant type field and the celina, pogon and objekat filters of the manual registry
 * search inside a SectionCard. The composable draws plain text fields, and each one reports edits
 * through its own callback. The hydrant type field appears only when isHydrant is true, and the
 * three filters always appear. renderHydrantTypeSection instead builds a FilterPanel from untyped
 * arguments and emits it inside a SectionCard within a restart group. It registers a
 * ServisDetailsHost with the same values as the scope update, and the trailing top-level overload
 * forwards its arguments to it in order.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import j1.emit
import androidx.compose.ui.Modifier
import app.inspection4.SectionCard
import app.search.FilterPanel
import app.search.ServisDetailsHost

/**
 * Prikazuje izbor tipa hidranta i filtere celine, pogona i objekta.
 */
@Composable
internal fun HydrantTypeSection(
    isHydrant: Boolean,
    tipHidranta: String,
    onTipHidrantaChange: (String) -> Unit,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    activeDeviceRegisterDropdown: String?,
    onActiveDropdownChange: (String?) -> Unit,
    onCelinaChanged: (String) -> Unit,
    onPogonChanged: (String) -> Unit,
    onObjekatChanged: (String) -> Unit,
) {
    SectionCard {
        if (isHydrant) {
            // Without isHydrant the type field is absent altogether, so tipHidranta can be neither
            // seen nor edited for PP aparati.
            OutlinedTextField(value = tipHidranta, onValueChange = onTipHidrantaChange, label = { Text("Tip hidranta") }, modifier = Modifier.fillMaxWidth())
        }
        // Each field shows whatever string the caller holds, so typing only sticks if the matching
        // callback updates that state.
        OutlinedTextField(value = celinaFilter, onValueChange = onCelinaChanged, label = { Text("Celina") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = pogonFilter, onValueChange = onPogonChanged, label = { Text("Pogon") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = objekatFilter, onValueChange = onObjekatChanged, label = { Text("Objekat") }, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The registry filters of the manual search in compiled form: a card holding [FilterPanel] (hydrant
 * type, then celina, pogon and objekat picked from their loaded options); its restart lambda is
 * [ServisDetailsHost].
 */
object HydrantTypeSection {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderHydrantTypeSection(
        enabled: Boolean, title: String, onToggle: Function1<*, Unit>, subtitle: String, valueText: String, errorText: String,
        leftOptions: List<*>, rightOptions: List<*>, extraOptions: List<*>, footer: String?,
        onLeft: Function1<*, Unit>, onRight: (String) -> Unit, onExtra: (String) -> Unit, onFooter: (String) -> Unit,
        composer: j1.Composer, changed: Int,
    ) {
        // The restart group must be closed by endRestartGroup after the card is emitted, and the
        // host is registered only when a scope comes back.
        val restart = composer.startRestartGroup(153092480)
        // FilterPanel takes the arguments in its own order: leftOptions follows the cast onToggle,
        // then come subtitle, onRight, the footer (empty when null) and onLeft. Because many
        // neighbours share a type, swapping two positions here still compiles but mixes up lists
        // or callbacks.
        val panel = FilterPanel(
            enabled, title, onToggle as (String?) -> Unit, leftOptions as List<String>, subtitle, onRight, footer.orEmpty(), onLeft as (String) -> Unit,
            rightOptions as List<String>, valueText, onExtra, extraOptions as List<String>, errorText, onFooter,
        )
        // The panel is invoked as a function with this card scope and the current composer, so it
        // draws inside the card.
        restart.emit { SectionCard { panel(this, androidx.compose.runtime.currentComposer, 0) } }
        // The host gets the original argument order, with onToggle cast to (Boolean) -> Unit this
        // time, footer again reduced to an empty string when null, and changed passed last.
        restart.endRestartGroup()?.updateScope(
            ServisDetailsHost(
                enabled, title, onToggle as (Boolean) -> Unit, subtitle, valueText, errorText, leftOptions as List<String>, rightOptions as List<String>,
                extraOptions as List<String>, footer.orEmpty(), onLeft as (String) -> Unit, onRight, onExtra, onFooter, changed,
            ),
        )
    }
}

/** [HydrantTypeSection] as compiled-form code calls it: [HydrantTypeSection.renderHydrantTypeSection]. */
internal fun HydrantTypeSection(
    isHydrant: Boolean,
    tipHidranta: String,
    onTipHidrantaChange: (String) -> Unit,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    celinaOptions: List<*>,
    pogonOptions: List<*>,
    objekatOptions: List<*>,
    activeDeviceRegisterDropdown: String?,
    onActiveDropdownChange: (String) -> Unit,
    onCelinaChanged: (String) -> Unit,
    onPogonChanged: (String) -> Unit,
    onObjekatChanged: (String) -> Unit,
    composer: j1.Composer,
    changed: Int,
) = HydrantTypeSection.renderHydrantTypeSection(
    isHydrant, tipHidranta, onTipHidrantaChange, celinaFilter, pogonFilter, objekatFilter, celinaOptions, pogonOptions, objekatOptions,
    activeDeviceRegisterDropdown, onActiveDropdownChange, onCelinaChanged, onPogonChanged, onObjekatChanged, composer, changed,
)
