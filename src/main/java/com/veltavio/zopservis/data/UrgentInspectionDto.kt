/*
 * Holds one record decoded by Gson from JSON. Keys named in @SerializedName map to English
 * property names, while unannotated properties such as prioritet, hitnost and oznaka use their own
 * names as JSON keys. All fields are nullable, so callers must handle any missing value.
 */
package com.veltavio.zopservis.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and an absent JSON key
 * leaves its property null.
 */
data class UrgentInspectionDto(
    val id: String? = null,
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("entity_id") val entityId: String? = null,
    @SerializedName("entity_label") val entityLabel: String? = null,
    @SerializedName("tip_pregleda") val inspectionType: String? = null,
    @SerializedName("due_at") val dueAt: String? = null,
    val prioritet: String? = null,
    val hitnost: String? = null,
    @SerializedName("kasni_dana") val overdueDays: Int? = null,
    @SerializedName("broj_isteklih_rokova") val expiredDeadlines: Int? = null,
    val upozorenje: String? = null,
    val oznaka: String? = null,
    val tip: String? = null,
    val proizvodjac: String? = null,
    @SerializedName("fabricki_broj") val serialNumber: String? = null,
    @SerializedName("godina_proizvodnje") val productionYear: Int? = null,
    @SerializedName("pogon_naziv") val plant: String? = null,
    @SerializedName("objekat_naziv") val objectName: String? = null,
    val lokacija: String? = null,
    @SerializedName("poslednji_periodicni_at") val lastPeriodicAt: String? = null,
    @SerializedName("poslednje_hvp_ispitivanje_at") val lastHvpAt: String? = null,
)
