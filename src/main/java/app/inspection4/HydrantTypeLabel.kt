package app.inspection4

import model.HidrantType

/** How a hydrant's type reads on screen: the kind of hydrant its type text names. */
object HydrantTypeLabel {
    fun label(tip: String?): String? = when (CyrillicTransliterator.classifyLocation(tip)) {
        HidrantType.ABOVEGROUND -> "Nadzemni hidrant"
        HidrantType.UNDERGROUND -> "Podzemni hidrant"
        HidrantType.WALL -> "Zidni hidrant"
        HidrantType.UNKNOWN -> tip?.takeIf { it.isNotBlank() }
    }
}
