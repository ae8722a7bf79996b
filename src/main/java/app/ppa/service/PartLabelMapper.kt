/*
 * Builds "naziv x kolicina jedinicaMere", using 1.0 for a null quantity and an empty string for a
 * null unit.
 */
package app.ppa.service

import com.veltavio.zopservis.data.service.PpaServicePartSelection

internal object PartLabelMapper : (PpaServicePartSelection) -> String {
    override operator fun invoke(selection: PpaServicePartSelection): String =
        "${selection.naziv} x ${selection.kolicina ?: 1.0} ${selection.jedinicaMere ?: ""}"
}
