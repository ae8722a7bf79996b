/*
 * Turns the QR-link list's typed search fields into one SmartSearchCriteria.
 */
package app.hydrant

import com.veltavio.zopservis.data.SmartSearchCriteria

/** The registry search of the QR-link list, from its typed fields. */
object ServisHydrantList {
    /**
     * Blank filter texts become null, but entityType and query pass through as typed, even when
     * blank.
     */
    @JvmStatic fun build(
        entityType: String,
        query: String,
        tipHidranta: String,
        celina: String,
        pogon: String,
        objekat: String,
        lokacija: String,
    ): SmartSearchCriteria = SmartSearchCriteria(
        entityType = entityType,
        query = query,
        tipHidranta = tipHidranta.ifBlank { null },
        celinaNaziv = celina.ifBlank { null },
        pogonNaziv = pogon.ifBlank { null },
        objekatNaziv = objekat.ifBlank { null },
        lokacija = lokacija.ifBlank { null },
    )
}
