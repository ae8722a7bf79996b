@file:Suppress("ClassName")

package app.inspection4

/** Mass-unit helpers under their minified name: [h] reads a unit code, [e] writes a kg mass in it. */
object oc {
    @JvmStatic fun h(unit: String?): String? = normalizeUnit(unit)
    @JvmStatic fun e(kg: Double?, unit: String?): String = formatOptionalMass(kg, unit)
}
