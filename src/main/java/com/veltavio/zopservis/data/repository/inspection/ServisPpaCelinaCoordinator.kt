/*
 * Opens a service session for a "celina" purely on the device and resolves one mobile card inside
 * a session, either on the server or through the injected startLocally delegate.
 * startPpaCelinaServis always returns an id with the LOCAL-PPA-CELINA- prefix, and any session
 * with that prefix skips the server when a card is resolved. On server success the result is
 * recorded in inspectionStore before triggerSync runs. Cancellation and 4xx HTTP errors propagate;
 * every other failure falls back to the local start.
 */
package com.veltavio.zopservis.data.repository.inspection

import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.PpaCelinaResolveRequest
import com.veltavio.zopservis.data.PpaCelinaResolveResponse
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.StartPpaCelinaServisResponse
import com.veltavio.zopservis.data.local.inspection.ServisInspectionStore
import com.veltavio.zopservis.data.remote.ApiClient
import java.time.LocalDate
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Koordinator servisa PP aparata vezanog za periodično ispitivanje celine.
 *
 * Aparat se prvo rešava na serveru, a lokalni DEMO tok se pokreće
 * preko delegata startLocally.
 */
class ServisPpaCelinaCoordinator(
    private val client: ApiClient,
    private val inspectionStore: ServisInspectionStore,
    private val triggerSync: (Boolean, Boolean) -> Unit,
    private val startLocally: suspend (
        mobileCard: ServisMobileCardDto,
        context: NoQrContext?,
        localSessionId: String,
    ) -> StartKontrolisanjeResponse,
) {

    /**
     * The prefix check ignores case, so ids written by localPpaCelinaSession and
     * resolvePpaCelinaOpremaLocally, or changed in case later, are all treated as local.
     */
    private fun isLocalPpaCelinaSession(value: String): Boolean =
        value.startsWith("LOCAL-PPA-CELINA-", ignoreCase = true)

    private fun localPpaCelinaSession(
        celinaIdentitet: String,
        cause: Throwable? = null,
    ): StartPpaCelinaServisResponse {
        // A blank or whitespace-only identity becomes "NEPOZNATA_CELINA", so the name and the hash
        // input are never empty.
        val fallbackId = celinaIdentitet.trim().ifBlank { "NEPOZNATA_CELINA" }
        val fallbackDate = LocalDate.now().toString()
        // The hash uses the uppercased identity plus today's ISO date. "Celina A" and "CELINA A"
        // on the same day therefore get the same id, and the same identity gets a new id on the
        // next day.
        val fallbackHash = Integer.toHexString((fallbackId.uppercase() + fallbackDate).hashCode())
        val fallbackCelinaId = "LOCAL-PPA-CELINA-${fallbackDate}-${fallbackHash}"
        // This is empty when there is no cause or its message is blank, so only a real message
        // adds " Razlog: ..." to the user text.
        val causeText = cause?.message?.takeIf { it.isNotBlank() }?.let { " Razlog: $it" }.orEmpty()
        return StartPpaCelinaServisResponse(
            sessionId = fallbackCelinaId,
            celinaNaziv = fallbackId,
            datumServisa = fallbackDate,
            status = "LOKALNO_ROOM",
            null,
            null,
            null,
            poruka = "Veza trenutno nije dostupna. Servis celine je ipak otvoren; skeniraj ili ručno pronađi aparat. Razmena će se nastaviti automatski." + causeText,
        )
    }

    private suspend fun resolvePpaCelinaOpremaLocally(
        sessionId: String,
        mobileCard: ServisMobileCardDto,
        context: NoQrContext?,
        cause: Throwable?,
    ): PpaCelinaResolveResponse {
        // A server session id maps to a fixed local id through its string hash, so the same server
        // session always reaches startLocally with the same localSessionId. The response still
        // carries the original sessionId.
        val localSessionId = if (isLocalPpaCelinaSession(sessionId)) {
            sessionId
        } else {
            "LOCAL-PPA-CELINA-" + Integer.toHexString(sessionId.hashCode())
        }
        val localStart = startLocally(mobileCard, context, localSessionId)
        val causeText = cause?.message?.takeIf { it.isNotBlank() }?.let { " Razlog: $it" }.orEmpty()
        return PpaCelinaResolveResponse(
            sessionId = sessionId,
            kontrolisanje = localStart.copy(
                poruka = "Aparat je otvoren za lokalni DEMO rad. Podaci ostaju samo na ovom telefonu.",
            ),
            null,
            null,
            null,
            null,
            null,
            poruka = "Aparat je otvoren za lokalni DEMO rad. Podaci ostaju samo na ovom telefonu." + causeText,
        )
    }

    suspend fun resolvePpaCelinaOprema(
        sessionId: String,
        mobileCard: ServisMobileCardDto,
        context: NoQrContext? = null,
    ): PpaCelinaResolveResponse {
        if (isLocalPpaCelinaSession(sessionId)) {
            return resolvePpaCelinaOpremaLocally(
                sessionId = sessionId,
                mobileCard = mobileCard,
                context = context,
                cause = null,
            )
        }
        return try {
            val api = client.api()
            // serverId is preferred over id. If both are null, the IllegalArgumentException is
            // thrown inside the try, so it ends in the local fallback rather than reaching the
            // caller.
            val targetId = mobileCard.let { it.serverId ?: it.id }
                ?: throw IllegalArgumentException("Nije poznat ID PP aparata.")
            val response = api.resolvePpaCelinaOprema(
                sessionId = sessionId,
                request = PpaCelinaResolveRequest(
                    opremaId = targetId,
                    datumPregleda = LocalDate.now().toString(),
                    vrsta = "PERIODICNO_ISPITIVANJE",
                    napomena = context?.qrNapomena ?: "Pregled započet u terenskom režimu po celini",
                ),
            )
            // The server result is recorded locally before the sync is triggered, so the sync can
            // see the attached kontrolisanje.
            inspectionStore.attachResolvedServerKontrolisanje(
                localId = response.kontrolisanje.kontrolisanjeId,
                serverKontrolisanjeId = response.kontrolisanje.kontrolisanjeId,
                card = mobileCard,
                entityType = response.kontrolisanje.vrsta,
            )
            triggerSync(false, false)
            response
        } catch (error: Throwable) {
            // Cancellation is rethrown first so that a cancelled coroutine is not turned into a
            // local DEMO start.
            if (error is CancellationException) throw error
            // An HttpException whose code is in 400..499 propagates to the caller instead of falling back
            // locally.
            when (error) {
                is HttpException -> if (error.code() in 400..499) throw error
                // Sve ostale greške padaju na lokalni DEMO start.
                else -> Unit
            }
            resolvePpaCelinaOpremaLocally(
                sessionId = sessionId,
                mobileCard = mobileCard,
                context = context,
                cause = error,
            )
        }
    }

    /**
     * The server is never contacted here. The trimmed id goes straight into localPpaCelinaSession,
     * so resolving cards in the returned session always takes the local path.
     */
    suspend fun startPpaCelinaServis(sessionId: String): StartPpaCelinaServisResponse {
        return localPpaCelinaSession(sessionId.trim())
    }

}
