package app.inspection4

import model.HidrantType

/** The readable name of a hydrant type code (PODZEMNI, NADZEMNI, ZIDNI); null for any other text. */
fun hydrantTypeLabel(type: String?): String? = when (HidrantType.entries.firstOrNull { it.id.isNotEmpty() && it.id == type?.trim()?.uppercase() }) {
    HidrantType.UNDERGROUND -> "Podzemni hidrant"
    HidrantType.ABOVEGROUND -> "Nadzemni hidrant"
    HidrantType.WALL -> "Zidni hidrant"
    else -> null
}
