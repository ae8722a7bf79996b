package app.inspection4

import model.HidrantType

/** The readable name of a hydrant's type, from its type text; null when the type is unknown. */
object HydrantTypeLabel {
    operator fun invoke(tip: String?): String? = label(tip)
    fun label(tip: String?): String? = when (CyrillicTransliterator.classifyLocation(tip)) {
        HidrantType.UNDERGROUND -> "Podzemni"
        HidrantType.ABOVEGROUND -> "Nadzemni"
        HidrantType.WALL -> "Zidni"
        HidrantType.UNKNOWN -> tip?.trim()?.takeIf { it.isNotBlank() }
    }
    fun of(tip: String?): String = label(tip) ?: "—"
    fun labelFor(tip: String?): String? = label(tip)
}
