/*
 * Captures the texts, item lists and five String callbacks of a location dropdown screen. When
 * Compose invokes it as a two-argument content lambda, it forwards all of them, in constructor
 * order, to LocationDropdownsScreen.renderDropdowns along with the current composer.
 */
package servis.ui

import app.inspection.ui.LocationDropdownsScreen
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ServisHeaderContent(
    private val title: String,
    private val subtitle: String,
    private val date: String,
    private val code: String,
    private val primaryItems: List<String>,
    private val secondaryItems: List<String>,
    private val extraItems: List<String>,
    private val footer: List<String>,
    private val note: String,
    private val onPrimaryClick: (String) -> Unit,
    private val onSecondaryClick: (String) -> Unit,
    private val onTertiaryClick: (String) -> Unit,
    private val onExtraClick: (String) -> Unit,
    private val onDismiss: (String) -> Unit,
    flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags handed on are derived from this fixed value by updateChangedFlags, not from
        // the changed argument.
        val updatedFlags = updateChangedFlags(824475649)
        LocationDropdownsScreen.renderDropdowns(
            title,
            subtitle,
            date,
            code,
            primaryItems,
            secondaryItems,
            extraItems,
            footer,
            note,
            onPrimaryClick,
            onSecondaryClick,
            onTertiaryClick,
            onExtraClick,
            onDismiss,
            composer,
            updatedFlags
        )
    }

}
