package app.inspection4

import model.HidrantType

/**
 * What the hydrant screens read of a hydrant's type: its code (PODZEMNI, NADZEMNI, ZIDNI or NEPOZNAT),
 * the nozzle diameter in mm its flow is calculated for, whether it belongs to the outdoor network,
 * and its label.
 */
data class HydrantTypeInfo(val code: String, val nominalDiameter: Int, val outdoor: Boolean, val label: String) {
    /** An outdoor hydrant has one flow requirement; indoor ones add up to a total for simultaneous use. */
    val singleRequirement: Boolean get() = outdoor
    val isOutdoor: Boolean get() = outdoor
    val isInternal: Boolean get() = code == "ZIDNI"
}

/** The type read from a hydrant's type text (PH, NH, ZH, the words, Cyrillic or Latin). */
fun hydrantTypeOf(tip: String?): HydrantTypeInfo = when (CyrillicTransliterator.classifyLocation(tip)) {
    HidrantType.UNDERGROUND -> HydrantTypeInfo("PODZEMNI", 16, true, "Podzemni hidrant (PH)")
    HidrantType.ABOVEGROUND -> HydrantTypeInfo("NADZEMNI", 16, true, "Nadzemni hidrant (NH)")
    HidrantType.WALL -> HydrantTypeInfo("ZIDNI", 12, false, "Zidni hidrant (ZH)")
    HidrantType.UNKNOWN -> HydrantTypeInfo("NEPOZNAT", 0, false, "tip nije prepoznat")
}

/** The code a saved measurement carries for the hydrant's type. */
val HidrantType.legacyCode: String get() = id

/** The type read from the text, under the name the pressure checks use. */
object HydrantLocations {
    fun classifyLocation(tip: String?): HydrantTypeInfo = hydrantTypeOf(tip)
}

/** The label of a hydrant type; null when the text names no known type. */
object HydrantTypeLabel {
    fun of(tip: String?): String? = hydrantTypeOf(tip).takeIf { it.code != "NEPOZNAT" }?.label

    operator fun invoke(tip: String?): String? = of(tip)
    fun labelFor(tip: String?): String? = label(tip)

    /** The type's code (PH, NH, ZH); null for an unknown type. */
    fun shortLabel(tip: String?): String? = hydrantTypeOf(tip).code.takeIf { it != "NEPOZNAT" }

    /** The kind of hydrant the type text names, as a card's title reads it; an unknown type keeps its text. */
    fun label(tip: String?): String? = when (CyrillicTransliterator.classifyLocation(tip)) {
        model.HidrantType.ABOVEGROUND -> "Nadzemni hidrant"
        model.HidrantType.UNDERGROUND -> "Podzemni hidrant"
        model.HidrantType.WALL -> "Zidni hidrant"
        model.HidrantType.UNKNOWN -> tip?.takeIf { it.isNotBlank() }
    }
}

fun String?.hydrantTypeUniversal(): String? = HydrantTypeLabel.of(this)
