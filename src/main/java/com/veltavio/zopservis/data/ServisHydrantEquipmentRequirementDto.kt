/*
 * Links a hydrant type to one equipment item, its required quantity and ordering value.
 */
package com.veltavio.zopservis.data

data class ServisHydrantEquipmentRequirementDto(
    val tipHidranta: String? = null,
    val opremaToken: String? = null,
    val opremaLabel: String? = null,
    val requiredQuantity: Int? = null,
    val redosled: Int? = null
)
