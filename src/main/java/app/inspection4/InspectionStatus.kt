package app.inspection4

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow

object InspectionStatus {
    fun computeStatus(rows: List<IspravaPrikazRow>, aparat: ServisMobileCardDto?, currentResult: String): String {
        // Every entity type other than HIDRANT_MESTO is matched against rows as OPREMA.
        val entityType = aparat?.let { if (it.entityType == "HIDRANT_MESTO") "HIDRANT_MESTO" else "OPREMA" }
        // Without an aparat or its id no row is excluded, so any faulty row counts.
        val entityId = aparat?.id
        // A faulty row of any item other than the current one marks the result as faulty
        val hasRowStatus = rows.isNotEmpty() && rows.any { row ->
            !(entityType != null && entityId != null && row.entityType == entityType && row.entityId == entityId) && row.rezultat == "NEISPRAVNO"
        }
        // A faulty current result wins regardless of the rows.
        return if (currentResult == "NEISPRAVNO" || hasRowStatus) "NEISPRAVNO" else "ISPRAVNO"
    }

    /**
     * Null when there is no aparat, no id, or no matching row.
     */
    fun findRedniBroj(rows: List<IspravaPrikazRow>, aparat: ServisMobileCardDto?): Int? {
        val aparat = aparat ?: return null
        val entityType = if (aparat.entityType == "HIDRANT_MESTO") "HIDRANT_MESTO" else "OPREMA"
        val aparatId = aparat.id ?: return null
        return rows.firstOrNull { it.entityType == entityType && it.entityId == aparatId }?.redniBroj
    }

    /** The same for the rows as the screen state keeps them. */
    @JvmName("findRedniBrojOfRows")
    fun findRedniBroj(rows: List<Any>, aparat: ServisMobileCardDto?): Int? =
        findRedniBroj(rows.filterIsInstance<IspravaPrikazRow>(), aparat)
}
