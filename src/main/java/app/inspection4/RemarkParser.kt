package app.inspection4

/** One piece of equipment as a saved note records it: in order or not, and how many are required. */
data class EquipmentRemark(val code: String, val ok: Boolean, val requiredCount: Int?)

/** Reads the `KEY=value` entries of a saved row note. */
object RemarkParser {
    /** The equipment entries (`OPREMA_<code>=DA|NE`, with `OPREMA_<code>_ZAHTEV=<n>`) other than the cabinet and the sign. */
    fun parse(napomena: String?): List<EquipmentRemark> {
        val entries = entries(napomena)
        return entries.keys
            .filter { it.startsWith("OPREMA_") && !it.endsWith("_ZAHTEV") && it != "OPREMA_ORMAN" && it != "OPREMA_OZNAKA" }
            .map { key -> EquipmentRemark(key.removePrefix("OPREMA_"), entries[key].equals("DA", ignoreCase = true), entries[key + "_ZAHTEV"]?.toIntOrNull()) }
    }

    /** The value of [key] in the note; null when the note has no such entry. */
    fun value(napomena: String?, key: String): String? = entries(napomena)[key.uppercase()]

    private fun entries(napomena: String?): Map<String, String> =
        napomena.orEmpty().split(';').mapNotNull { entry ->
            entry.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].trim().uppercase() to it[1].trim() }
        }.toMap()
}
