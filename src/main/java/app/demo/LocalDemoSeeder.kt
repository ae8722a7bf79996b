/*
 * Builds a fixed demo dataset of reference rows and hydrant equipment requirements, writes it to
 * the local Room database, and wipes all local app state. Callers hold demoMutex around
 * clear-then-seed so the two never interleave. Seeded rows get keys built only from their inputs,
 * so every repeated seed produces the same keys.
 */
package app.demo

import android.content.Context
import androidx.work.WorkManager
import com.veltavio.zopservis.data.local.db.ServisHydrantEquipmentRequirementLocalEntity
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.local.db.ServisReferenceLocalEntity
import com.veltavio.zopservis.data.offline.OfflineStore
import com.veltavio.zopservis.data.session.SessionStore
import java.util.Locale
import kotlinx.coroutines.sync.Mutex

internal object LocalDemoSeeder {
    /**
     * Shared by both activation functions. kotlinx Mutex is not reentrant, so code already holding
     * it must not call those functions.
     */
    val demoMutex = Mutex()




    // ---------- Seed dataset ----------

    fun hydrantRequirement(hydrantProfile: String, itemCode: String, itemLabel: String, requiredQuantity: Int, sortOrder: Int, now: Long): ServisHydrantEquipmentRequirementLocalEntity {
        val normalizedProfile = hydrantProfile.lowercase(Locale.ROOT)
        val normalizedItem = itemCode.lowercase(Locale.ROOT)

        // The key depends only on profile and item, lowercased with Locale.ROOT. For example,
        // ("PODZEMNI", "CREVO") gives "local-podzemni-crevo", while the entity keeps the original
        // casing in its other fields.
        val id = "local-$normalizedProfile-$normalizedItem"
        return ServisHydrantEquipmentRequirementLocalEntity(
            localKey = id,
            tipHidranta = hydrantProfile,
            opremaToken = itemCode,
            opremaLabel = itemLabel,
            requiredQuantity = requiredQuantity,
            redosled = sortOrder,
            updatedAt = now,
            rezervaText1 = "LOCAL_BUNDLED"
        )
    }


    fun referenceEntity(entityType: String, entityName: String, parentEntityName: String?, now: Long): ServisReferenceLocalEntity {
        val entityTypeKey = entityType.lowercase(Locale.ROOT)
        val entityNameKey = entityName.lowercase(Locale.ROOT)
        // Only spaces become dashes. Type "MESTO_PREGLEDA" with name "DEMO mesto pregleda" gives
        // "local-mesto_pregleda-demo-mesto-pregleda", and the underscore in the type stays.
        val slug = entityNameKey.replace(' ', '-')
        val id = "local-$entityTypeKey-$slug"
        return ServisReferenceLocalEntity(
            localKey = id,
            type = entityType,
            naziv = entityName,
            parentNaziv = parentEntityName,
            kategorija = "DEMO",
            aktivan = true,
            source = "LOCAL_BUNDLED",
            updatedAt = now
        )
    }


    suspend fun seedDemoData(context: Context) {
        val db = ServisLocalDatabase.get(context)
        val dao = db.dao()
        // One timestamp is taken once and passed to every seeded row, so all of them carry the
        // same updatedAt.
        val now = System.currentTimeMillis()

        // The rows form a chain through parentEntityName: celina, then pogon, objekat and mesto
        // pregleda, each naming the previous row's name.
        dao.upsertReferences(
            listOf(
                referenceEntity("CELINA", "DEMO celina", parentEntityName = null, now = now),
                referenceEntity("POGON", "DEMO pogon", parentEntityName = "DEMO celina", now = now),
                referenceEntity("OBJEKAT", "DEMO objekat", parentEntityName = "DEMO pogon", now = now),
                referenceEntity("MESTO_PREGLEDA", "DEMO mesto pregleda", parentEntityName = "DEMO objekat", now = now)
            )
        )
        // sortOrder restarts at 1 within each hydrant profile and gives the item order inside that
        // profile.
        dao.upsertHydrantEquipmentRequirements(
            listOf(
                hydrantRequirement("PODZEMNI", "CREVO", "Crevo", 4, 1, now),
                hydrantRequirement("PODZEMNI", "NASTAVAK_HIDRANTA", "Nastavak hidranta", 1, 2, now),
                hydrantRequirement("PODZEMNI", "MLAZNICA", "Mlaznica", 2, 3, now),
                hydrantRequirement("NADZEMNI", "CREVO", "Crevo", 4, 1, now),
                hydrantRequirement("NADZEMNI", "MLAZNICA", "Mlaznica", 2, 2, now),
                hydrantRequirement("ZIDNI", "CREVO", "Crevo", 1, 1, now),
                hydrantRequirement("ZIDNI", "MLAZNICA", "Mlaznica", 1, 2, now)
            )
        )
    }


    /**
     * Runs synchronously with blocking commits. Room's clearAllTables rejects main-thread calls,
     * so this needs a background caller.
     */
    fun clearLocalData(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // All of the app's WorkManager work is cancelled before the stores it could read or write
        // are wiped.
        workManager.cancelAllWork()

        ServisLocalDatabase.get(context).clearAllTables()
        OfflineStore(context).clearAll()
        SessionStore(context).clearAllLocalDemoState()
        context.getSharedPreferences("zop_servis_manual_equipment_template", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .commit()

        // deleteRecursively does nothing for a directory that does not exist, so this runs even
        // when no photos were ever saved.
        listOf(
            java.io.File(context.filesDir, "servis_photos"),
            java.io.File(context.cacheDir, "servis_camera_tmp"),
            java.io.File(context.cacheDir, "room_photo_cache")
        ).forEach { directory ->
            directory.deleteRecursively()
        }
    }
}
