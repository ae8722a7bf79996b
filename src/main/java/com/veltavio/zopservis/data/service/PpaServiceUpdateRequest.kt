/*
 * Carries one service update: mostly optional strings, a list of chosen spare parts and optional
 * step records.
 */
package com.veltavio.zopservis.data.service

import java.util.UUID

/**
 * Each new instance gets a fresh random mobileLocalId unless one is passed, while copy() keeps the
 * existing one; status and service type default to U_SERVISU and POPRAVKA.
 */
data class PpaServiceUpdateRequest(
    val korisceniRezervniDelovi: String? = null,
    val utrosakSredstvaZaGasenje: String? = null,
    val napomena: String? = null,
    val status: String? = "U_SERVISU",
    val datumServisa: String? = null,
    val servisIzvrsiliText: String? = null,
    val brojRadnogNaloga: String? = null,
    val opisKvara: String? = null,
    val izvrseniRadovi: String? = null,
    val rezervniDelovi: List<PpaServicePartSelection> = emptyList(),
    val vrstaServisa: String? = "POPRAVKA",
    val konstrukcijaAparata: String? = null,
    val servisniKoraci: PpaServiceSteps? = null,
    val hvpKoraci: PpaHvpSteps? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val mobileDeviceId: String? = null,
    val mobileUpdatedAt: String? = null
)
