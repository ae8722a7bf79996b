/*
 * Provides two static compiled-shape entry points for the four cascading location dropdowns. Both
 * pass the selected values, option lists and callbacks on to renderDropdowns, and they differ only
 * in how they reach it.
 */
package app.inspection.ui

import androidx.compose.runtime.Composer
import j1.emit

/** The four location dropdowns (renderDropdowns) in the compiled form the obuhvat cards call. */
object LocationDropdownsScreen {
    @JvmStatic fun renderDropdowns(
        celina: String, pogon: String, objekat: String, lokacija: String,
        celinaOptions: List<String>, pogonOptions: List<String>, objekatOptions: List<String>, lokacijaOptions: List<String>,
        selectedTag: String?, onActiveDropdownChange: (String) -> Unit,
        onCelina: (String) -> Unit, onPogon: (String) -> Unit, onObjekat: (String) -> Unit, onLokacija: (String) -> Unit,
        composer: Composer, changed: Int,
    ) {
        composer.emit {
            // The key of the active dropdown is treated as nullable, and a null becomes an empty
            // string, so onActiveDropdownChange always gets non-null text; changed is not used.
            renderDropdowns(celina, pogon, objekat, lokacija, celinaOptions, pogonOptions, objekatOptions, lokacijaOptions, selectedTag, { key -> onActiveDropdownChange(key ?: "") }, onCelina, onPogon, onObjekat, onLokacija)
        }
    }

    /**
     * Instead of going through emit, this passes composer and changed straight on with the other
     * arguments.
     */
    @JvmStatic fun LocationDropdowns(
        celina: String, pogon: String, objekat: String, lokacija: String,
        celinaOptions: List<String>, pogonOptions: List<String>, objekatOptions: List<String>, lokacijaOptions: List<String>,
        selectedTag: String?, onActiveDropdownChange: (String) -> Unit,
        onCelina: (String) -> Unit, onPogon: (String) -> Unit, onObjekat: (String) -> Unit, onLokacija: (String) -> Unit,
        composer: Composer, changed: Int,
    ) = renderDropdowns(celina, pogon, objekat, lokacija, celinaOptions, pogonOptions, objekatOptions, lokacijaOptions, selectedTag, { key -> onActiveDropdownChange(key ?: "") }, onCelina, onPogon, onObjekat, onLokacija, composer, changed)
}
