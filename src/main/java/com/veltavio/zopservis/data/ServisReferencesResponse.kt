/*
 * Carries server reference item lists, hydrant equipment requirements and a server time.
 */
package com.veltavio.zopservis.data

/**
 * Only hidrantOprema is nullable, so an absent list stays distinct from an empty one.
 */
data class ServisReferencesResponse(
    val serverTime: String? = null,
    val celine: List<ServisReferenceItemDto> = emptyList(),
    val pogoni: List<ServisReferenceItemDto> = emptyList(),
    val objekti: List<ServisReferenceItemDto> = emptyList(),
    val mestaPregleda: List<ServisReferenceItemDto> = emptyList(),
    val hidrantOprema: List<ServisHydrantEquipmentRequirementDto>? = null
)
