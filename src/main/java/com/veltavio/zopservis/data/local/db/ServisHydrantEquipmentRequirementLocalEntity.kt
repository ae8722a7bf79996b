/*
 * Room row holding, for one tipHidranta, an equipment item with its required quantity and sort
 * value redosled.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only one row may exist per tipHidranta and opremaToken pair, even with a different localKey.
 */
@Entity(
    tableName = "servis_hydrant_equipment_requirements_local",
    indices = [
        Index(value = ["tipHidranta", "opremaToken"], unique = true),
        Index(value = ["opremaToken"]),
        Index(value = ["updatedAt"])
    ]
)
data class ServisHydrantEquipmentRequirementLocalEntity(
    @PrimaryKey
    val localKey: String,
    val tipHidranta: String,
    val opremaToken: String,
    val opremaLabel: String,
    val requiredQuantity: Int,
    val redosled: Int = 0,
    val updatedAt: Long,
    val rezervaText1: String? = null,
    val rezervaJson: String? = null
)
