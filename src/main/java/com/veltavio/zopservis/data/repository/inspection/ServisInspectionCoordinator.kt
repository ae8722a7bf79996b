/*
 * Records an inspection of a card's entity by passing each step to the inspection store and then
 * starting a sync through the injected callback. start turns the card and an optional no-QR
 * context into a start request. The hydrant, hydrant description, PPA and finish steps, and
 * validation, are keyed by the caller's mobileLocalId. The sync callback runs only after the store
 * call returns normally, so a store exception propagates and no sync is triggered.
 */
package com.veltavio.zopservis.data.repository.inspection

import com.veltavio.zopservis.data.FinishResponse
import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.inspection.ServisInspectionStore
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

/**
 * Thin state-holder over the inspection store. Forwards each write to
 * the store's `start/saveHidrant/saveHidrantOpis/savePpa/finish` entry
 * points and triggers a sync afterwards; `validateWhole` only forwards.
 */
class ServisInspectionCoordinator(
    private val inspectionStore: ServisInspectionStore,
    private val triggerSync: () -> Unit
) {

    suspend fun start(
        card: ServisMobileCardDto,
        noQrContext: NoQrContext? = null,
        mobileLocalId: String? = null
    ): StartKontrolisanjeResponse {
        val req = startRequestFor(card, noQrContext)
        // A non-null mobileLocalId overwrites the id on the built request, so the request and the
        // store receive the same value; with null the request is left as startRequestFor built it.
        val finalReq = if (mobileLocalId != null) req.copy(mobileLocalId = mobileLocalId) else req
        // The store gets the card, the final request and the raw mobileLocalId, which may be null.
        val response = inspectionStore.start(card, finalReq, mobileLocalId)
        // Runs only after the store has returned, so a failed start never syncs.
        triggerSync()
        return response
    }

    suspend fun validateWhole(mobileLocalId: String): ValidationResponse =
        inspectionStore.validateWhole(mobileLocalId)

    /**
     * ukupnoHidranata goes to the store as a separate argument rather than inside the payload, and
     * istovremeniRadHidranata is false unless given. As with the other save methods, the store's
     * ValidationResponse is returned unchanged after the sync is triggered.
     */
    suspend fun saveHidrant(
        mobileLocalId: String,
        card: ServisMobileCardDto,
        statickiPritisakBar: Double?,
        dinamickiPritisakBar: Double?,
        protokLS: Double?,
        zadovoljava: Boolean,
        istovremeniRadHidranata: Boolean = false,
        ukupnoHidranata: Int? = null,
        napomena: String? = null,
        metodOdredjivanjaProtoka: String? = null
    ): ValidationResponse =
        inspectionStore.saveHidrant(
            mobileLocalId, card,
            OfflineHidrantPayload(
                statickiPritisakBar = statickiPritisakBar,
                dinamickiPritisakBar = dinamickiPritisakBar,
                protokLS = protokLS,
                zadovoljava = zadovoljava,
                istovremeniRadHidranata = istovremeniRadHidranata,
                napomena = napomena,
                metodOdredjivanjaProtoka = metodOdredjivanjaProtoka
            ),
            ukupnoHidranata
        ).also { triggerSync() }

    /**
     * Every description field and the change note are required non-null strings, so callers must
     * pass an empty or real value for each.
     */
    suspend fun saveHidrantOpis(
        mobileLocalId: String,
        card: ServisMobileCardDto,
        opisObjekta: String,
        opisInstalacijeZaGasenjePozara: String,
        opisPredmetKontrolisanja: String,
        opisIspitivanja: String,
        potvrdiBezPromena: Boolean,
        napomenaPromene: String
    ): ValidationResponse =
        inspectionStore.saveHidrantOpis(
            mobileLocalId, card,
            OfflineHidrantOpisPayload(
                opisObjekta = opisObjekta,
                opisInstalacijeZaGasenjePozara = opisInstalacijeZaGasenjePozara,
                opisPredmetKontrolisanja = opisPredmetKontrolisanja,
                opisIspitivanja = opisIspitivanja,
                potvrdiBezPromena = potvrdiBezPromena,
                napomenaPromene = napomenaPromene
            )
        ).also { triggerSync() }

    // fotoBrojeviPath is accepted but not forwarded to the store.
    suspend fun savePpa(
        mobileLocalId: String,
        card: ServisMobileCardDto,
        payload: OfflinePpaPayload,
        ukupno: Int? = null,
        fotoBrojeviPath: String? = null
    ): ValidationResponse =
        inspectionStore.savePpa(mobileLocalId, card, payload, ukupno)
            .also { triggerSync() }

    /**
     * When card is omitted the store receives null for it.
     */
    suspend fun finish(
        mobileLocalId: String,
        card: ServisMobileCardDto? = null
    ): FinishResponse =
        inspectionStore.finish(mobileLocalId, card).also { triggerSync() }

    /**
     * Builds the start request from the card. requireNotNull(card.id) throws
     * IllegalArgumentException for a card without an id, so start fails before the store is
     * touched or a sync is triggered. datumKontrolisanja is the device's local date in ISO form, e.g.
     * "2024-03-07".
     */
    private fun startRequestFor(
        card: ServisMobileCardDto,
        noQrContext: NoQrContext?
    ): StartKontrolisanjeRequest {
        // A card without an entityType is treated as "OPREMA", which gives vrsta
        // "PERIODICNO_ISPITIVANJE"; any other entityType gives "PERIODICNO_KONTROLISANJE".
        val entityType = card.entityType ?: "OPREMA"
        // mestoKontrolisanja uses lokacija and falls back to mestoPolozaj when lokacija is null.
        // Without a no-QR context, nacinIdentifikacije is "QR_SCAN" and every qr* field is null;
        // with a context, only a null nacinIdentifikacije falls back to "QR_SCAN".
        return StartKontrolisanjeRequest(
            entityType = entityType,
            entityId = requireNotNull(card.id),
            vrsta = if (entityType == "OPREMA") "PERIODICNO_ISPITIVANJE" else "PERIODICNO_KONTROLISANJE",
            datumKontrolisanja = java.time.LocalDate.now().toString(),
            pogonNaziv = card.pogonNaziv,
            radnaJedinicaNaziv = card.radnaJedinicaNaziv,
            objekatNaziv = card.objekatNaziv,
            mestoKontrolisanja = card.lokacija ?: card.mestoPolozaj,
            nacinIdentifikacije = noQrContext?.nacinIdentifikacije ?: "QR_SCAN",
            qrStatusTerenski = noQrContext?.qrStatusTerenski,
            qrDogadjajTip = noQrContext?.qrDogadjajTip,
            qrFaza = noQrContext?.qrFaza,
            qrPlaniranaAkcija = noQrContext?.qrPlaniranaAkcija,
            qrNapomena = noQrContext?.qrNapomena
        )
    }

}
