/*
 * Holds one service evidence record as plain nullable values, keeping dates and statuses as
 * strings and nesting spare parts, service steps and HVP steps as their own types.
 */
package com.veltavio.zopservis.data.service

/**
 * Every property has a default, so an instance can be built with no arguments; absent fields stay
 * null except rezervniDelovi, which falls back to an empty list, and equality and copy cover every
 * property.
 */
data class PpaServiceEvidenceDto(
    val id: String? = null,
    val opremaId: String? = null,
    val brojIspraveOKontrolisanju: String? = null,
    val tipAparata: String? = null,
    val proizvodjac: String? = null,
    val fabrickiBroj: String? = null,
    val razlogOtpreme: String? = null,
    val status: String? = null,
    val datumOtpreme: String? = null,
    val datumServisa: String? = null,
    val servisIzvrsiliText: String? = null,
    val brojRadnogNaloga: String? = null,
    val opisKvara: String? = null,
    val izvrseniRadovi: String? = null,
    val rezervniDelovi: List<PpaServicePartSelection> = emptyList(),
    val vrstaServisa: String? = null,
    val konstrukcijaAparata: String? = null,
    val servisniKoraci: PpaServiceSteps? = null,
    val hvpKoraci: PpaHvpSteps? = null,
    val hvpRezultat: String? = null,
    val mobileLocalId: String? = null,
    val mobileDeviceId: String? = null,
    val mobileUpdatedAt: String? = null,
    val syncSource: String? = null,
    val servisZapoceoAt: String? = null,
    val servisZapoceoKorisnik: String? = null
)
