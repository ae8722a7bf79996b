/*
 * Holds the fields of a request to start a kontrolisanje, with defaults for scope, identification
 * method and local id.
 */
package com.veltavio.zopservis.data

import java.util.UUID

/**
 * Each instance built without mobileLocalId gets a fresh random UUID string, while copy() keeps
 * the existing one.
 */
data class StartKontrolisanjeRequest(
    val entityType: String,
    val entityId: String,
    val vrsta: String,
    val datumKontrolisanja: String,
    val obuhvatTip: String? = "OBJEKAT",
    val pogonNaziv: String? = null,
    val radnaJedinicaNaziv: String? = null,
    val objekatNaziv: String? = null,
    val mestoKontrolisanja: String? = null,
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val nacinIdentifikacije: String? = "QR_SCAN",
    val qrStatusTerenski: String? = null,
    val qrDogadjajTip: String? = null,
    val qrFaza: String? = null,
    val qrPlaniranaAkcija: String? = null,
    val qrNapomena: String? = null
)
