package app.inspection.ui

import com.veltavio.zopservis.data.local.db.IspravaPrikazRow

/**
 * Stateless functions that format [IspravaPrikazRow] data for display.
 */
object InspectionFormatter {
    /**
     * Builds a human-readable device description from a PP aparat row.
     *
     * Format: "TYPE • br. SERIAL • MANUFACTURER • YEAR"; when that is blank,
     * falls back to the name, then the label, then "PP aparat".
     */
    fun describeDevice(row: IspravaPrikazRow): String {
        // The device-specific tipAparata wins over the generic tip when both are set.
        val tip = row.tipAparata ?: row.tip
        val broj = row.fabrickiBroj?.let { "br. $it" }
        val proizvodjac = row.proizvodjac
        // A numeric year is preferred over the raw production-date text.
        val godina = row.godinaProizvodnje?.toString() ?: row.datumProizvodnje
        // Null parts are dropped, so no empty separators appear; tip "S6", number 12 and year 2019
        // give "S6 • br. 12 • 2019".
        val opis = listOfNotNull(tip, broj, proizvodjac, godina).joinToString(" • ")
        // With all four parts null the join is empty, which triggers the fallback chain.
        if (opis.isNotBlank()) return opis
        return row.naziv ?: row.oznaka ?: "PP aparat"
    }

    /**
     * Extracts the server entity ID (UUID) from a row, trying [IspravaPrikazRow.serverEntityId]
     * first, falling back to [IspravaPrikazRow.entityId], and validating UUID format.
     */
    fun parseServerEntityId(row: IspravaPrikazRow): String? =
        (row.serverEntityId ?: row.entityId)
            ?.takeIf { Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$").matches(it) }
}
