/*
 * Describes what a QR code resolved to: entity type, ids, labels, status, token and signature
 * check. Every field is nullable except detalji, which defaults to an empty map rather than null.
 */
package com.veltavio.zopservis.data

data class QrResolveResponse(
    val entityType: String? = null,
    val id: String? = null,
    val parentId: String? = null,
    val tip: String? = null,
    val podtip: String? = null,
    val oznaka: String? = null,
    val naziv: String? = null,
    val objekatNaziv: String? = null,
    val lokacija: String? = null,
    val status: String? = null,
    val qrToken: String? = null,
    val signatureValid: Boolean? = null,
    val detalji: Map<String, Any?> = emptyMap()
)
