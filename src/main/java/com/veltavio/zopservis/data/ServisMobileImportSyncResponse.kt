/*
 * Carries an import batch's outcome: row counts by result, a status and message, plus optional
 * references and an offline catalog.
 */
package com.veltavio.zopservis.data

/**
 * Every count defaults to 0 and every other field to null.
 */
data class ServisMobileImportSyncResponse(
    val batchId: String? = null,
    val importType: String? = null,
    val status: String? = null,
    val totalRows: Int = 0,
    val validRows: Int = 0,
    val errorRows: Int = 0,
    val warningRows: Int = 0,
    val committedRows: Int = 0,
    val message: String? = null,
    val references: ServisReferencesResponse? = null,
    val catalog: ServisMobileOfflineCatalogResponse? = null
)
