/*
 * Turns a reference response into local rows and writes them through the DAO. Four reference lists
 * are tagged with a category string, share one timestamp and lose entries with a blank naziv.
 * Hydrant equipment requirements are trimmed and upper-cased, and entries lacking a type, a token
 * or a positive quantity are skipped. The remaining requirements replace the stored set, and the
 * method returns how many rows were passed to the upserts.
 */
package com.veltavio.zopservis.data.local.importing

import com.veltavio.zopservis.data.ServisReferencesResponse
import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.db.ServisHydrantEquipmentRequirementLocalEntity
import com.veltavio.zopservis.data.local.db.ServisReferenceLocalEntity
import com.veltavio.zopservis.data.local.repository.toReferenceLocalEntity

class ServisReferenceImportCoordinator(
    private val dao: ServisLocalDao
) {
    suspend fun importReferences(response: ServisReferencesResponse): Int {
        // One timestamp is taken here so every reference and requirement row from a single import
        // carries the same updatedAt.
        val now = System.currentTimeMillis()
        // The blank-naziv filter runs after tagging, so it drops an entry whatever its category.
        val references = buildList {
            response.celine.forEach { add(it.toReferenceLocalEntity("CELINA", now)) }
            response.pogoni.forEach { add(it.toReferenceLocalEntity("POGON", now)) }
            response.objekti.forEach { add(it.toReferenceLocalEntity("OBJEKAT", now)) }
            response.mestaPregleda.forEach { add(it.toReferenceLocalEntity("MESTO_PREGLEDA", now)) }
        }.filter { it.naziv.isNotBlank() }

        // A null list is treated as empty, and each requirement that fails a check below returns
        // null from mapNotNull and is dropped.
        val requirements = (response.hidrantOprema ?: emptyList())
            .mapNotNull { requirement ->
                val hydrantType = requirement.tipHidranta
                    ?.trim()
                    ?.uppercase()
                    ?.takeIf { it.isNotBlank() }
                    ?: return@mapNotNull null
                val token = requirement.opremaToken
                    ?.trim()
                    ?.uppercase()
                    ?.takeIf { it.isNotBlank() }
                    ?: return@mapNotNull null
                // A missing or blank label falls back to the token with underscores turned into
                // spaces, so the token "A_B" gets the label "A B".
                val label = requirement.opremaLabel
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                    ?: token.replace('_', ' ')
                // A zero or negative quantity drops the requirement, the same as a missing one.
                val quantity = requirement.requiredQuantity
                    ?.takeIf { it > 0 }
                    ?: return@mapNotNull null
                ServisHydrantEquipmentRequirementLocalEntity(
                    localKey = buildList {
                        add(hydrantType)
                        add(token)
                    }.joinToString("|"),
                    tipHidranta = hydrantType,
                    opremaToken = token,
                    opremaLabel = label,
                    requiredQuantity = quantity,
                    redosled = requirement.redosled ?: 0,
                    updatedAt = now
                )
            }

        if (references.isNotEmpty()) dao.upsertReferences(references)
        // Existing requirements are replaced only when the response carries any.
        if (!response.hidrantOprema.isNullOrEmpty()) {
            // The delete runs even if every entry was filtered out, which leaves the table empty.
            dao.deleteHydrantEquipmentRequirements()
            if (requirements.isNotEmpty()) dao.upsertHydrantEquipmentRequirements(requirements)
        }
        // The count is taken after filtering, so it can be smaller than the number of entries in
        // the response.
        return references.size + requirements.size
    }
}
