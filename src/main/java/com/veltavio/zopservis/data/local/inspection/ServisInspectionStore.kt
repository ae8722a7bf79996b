/*
 * Keeps a service inspection in the local database first. The store builds one DAO and one Gson,
 * then passes them to three coordinators that do the work. The payload and finish coordinators
 * also get the same control coordinator. Public methods only hand calls on to a coordinator.
 * importLegacyDraft replays an older offline draft through these same methods, in the order that a
 * live inspection would follow.
 */
package com.veltavio.zopservis.data.local.inspection

import android.content.Context

import com.google.gson.Gson
import com.veltavio.zopservis.data.FinishResponse
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflineKontrolisanjeDraft
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

/**
 * Local-first cuvanje servisne faze.
 */
class ServisInspectionStore(context: Context) {
    private val database = ServisLocalDatabase.get(context)
    private val dao = database.offlineDao()
    private val gson = Gson()
    /**
     * The controls property has to be declared before payloads and finisher, because Kotlin sets
     * up properties in declaration order and both of those take controls in their constructors.
     */
    private val controls = ServisInspectionControlCoordinator(dao, gson)
    private val payloads = ServisInspectionPayloadCoordinator(dao, gson, controls)
    private val finisher = ServisInspectionFinishCoordinator(dao, gson, controls)

    suspend fun get(localId: String): ServisKontrolisanjeLocalEntity? = dao.getKontrolisanje(localId)

    suspend fun items(localId: String): List<ServisInspectionItemLocalEntity> = dao.inspectionItems(localId)

    // Controls

    suspend fun start(
        card: ServisMobileCardDto,
        request: StartKontrolisanjeRequest,
        localId: String? = null,
    ): StartKontrolisanjeResponse = controls.start(card, request, localId)

    /**
     * When the caller leaves out entityType, "PERIODICNO_ISPITIVANJE" is passed to the control
     * coordinator.
     */
    suspend fun attachResolvedServerKontrolisanje(
        localId: String,
        serverKontrolisanjeId: String,
        card: ServisMobileCardDto,
        entityType: String = "PERIODICNO_ISPITIVANJE",
    ) {
        controls.attachResolvedServerKontrolisanje(localId, serverKontrolisanjeId, card, entityType)
    }

    // Payloads

    suspend fun savePpa(
        localId: String,
        card: ServisMobileCardDto,
        payload: OfflinePpaPayload,
        expectedVersion: Int? = null,
    ): ValidationResponse = payloads.savePpa(localId, card, payload, expectedVersion)

    suspend fun saveHidrantOpis(
        localId: String,
        card: ServisMobileCardDto,
        payload: OfflineHidrantOpisPayload,
    ): ValidationResponse = payloads.saveHidrantOpis(localId, card, payload)

    suspend fun saveHidrant(
        localId: String,
        card: ServisMobileCardDto,
        payload: OfflineHidrantPayload,
        expectedVersion: Int? = null,
    ): ValidationResponse = payloads.saveHidrant(localId, card, payload, expectedVersion)

    // Finish/import

    suspend fun validateWhole(localId: String): ValidationResponse = finisher.validateWhole(localId)

    suspend fun finish(
        localId: String,
        card: ServisMobileCardDto? = null,
    ): FinishResponse = finisher.finish(localId, card)

    /**
     * The draft's own localId is reused, so its payloads and its finish state land on the same
     * local row that start creates or reuses.
     */
    suspend fun importLegacyDraft(draft: OfflineKontrolisanjeDraft) {
        val card = draft.card
        val start = draft.startRequest
        val localId = draft.localId
        // start has to run first, because the get lookup, the attach and every save below all
        // expect a local control stored under localId.
        start(card, start, localId)

        get(localId)?.let { localControl ->
            val serverId = draft.serverKontrolisanjeId
            // The server id is recorded only when the local row exists and the id is not null or
            // blank. Otherwise the control stays local-only.
            if (!serverId.isNullOrBlank()) {
                // This calls the DAO directly with just the two ids, so no card or entity type is
                // involved, unlike attachResolvedServerKontrolisanje.
                dao.attachServerKontrolisanje(localId, serverId)
            }
        }

        // Each payload is saved only when the draft has it, with no expectedVersion. The
        // ValidationResponse that comes back is ignored, so a failed validation does not stop the
        // import.
        draft.ppa?.let { item ->
            savePpa(localId, card, item)
        }
        draft.hidrantOpis?.let { item ->
            saveHidrantOpis(localId, card, item)
        }
        draft.hidrant?.let { item ->
            saveHidrant(localId, card, item)
        }
        // finish runs last, after all payloads are stored, and only when the draft asked for it.
        if (draft.finishRequested) {
            finish(localId, card)
        }
    }
}
