/*
 * Carries the result of a bulk technical-data update; updatedCount defaults to zero, and the other
 * fields default to null.
 */
package com.veltavio.zopservis.data

data class BulkUpdateOpremaTechnicalDataResponse(
    val sourceOpremaId: String? = null,
    val updatedCount: Int = 0,
    val proizvodjac: String? = null,
    val tipAparata: String? = null,
    val godinaProizvodnje: Int? = null,
    val message: String? = null,
)
