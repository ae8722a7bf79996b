/*
 * Room access to two reference tables: hydrant equipment requirements per hydrant type, and
 * servis_reference name lists filtered by parent type and optionally by a parent name. Both tables
 * are written with REPLACE upserts, and the requirements table can also be emptied first for a
 * full reload.
 */
package com.veltavio.zopservis.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veltavio.zopservis.data.local.db.ServisHydrantEquipmentRequirementLocalEntity
import com.veltavio.zopservis.data.local.db.ServisReferenceLocalEntity

@Dao
interface ServisReferenceDao {
    @Query("DELETE FROM servis_hydrant_equipment_requirements")
    suspend fun deleteHydrantEquipmentRequirements()

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsertHydrantEquipmentRequirements(items: List<ServisHydrantEquipmentRequirementLocalEntity>)

    /**
     * nazivOpreme and then id break ties in sortOrder, so the order is stable.
     */
    @Query("SELECT * FROM servis_hydrant_equipment_requirements WHERE hydrantType = :tipHidranta ORDER BY sortOrder, nazivOpreme, id")
    suspend fun hydrantEquipmentRequirements(tipHidranta: String): List<ServisHydrantEquipmentRequirementLocalEntity>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun upsertReferences(items: List<ServisReferenceLocalEntity>)

    /**
     * Returns distinct, non-empty podatak values under one parent type, sorted alphabetically, up
     * to 500 by default.
     */
    @Query("SELECT DISTINCT podatak FROM servis_reference WHERE parent = :type AND podatak <> '' ORDER BY podatak LIMIT :limit")
    suspend fun referenceNames(type: String, limit: Int = 500): List<String>

    /**
     * parentNaziv is compared with the corresponding column, and type with parent.
     */
    @Query("SELECT DISTINCT podatak FROM servis_reference WHERE parent = :type AND corresponding = :parentNaziv AND podatak <> '' ORDER BY podatak LIMIT :limit")
    suspend fun referenceNamesByParent(type: String, parentNaziv: String?, limit: Int = 500): List<String>
}
