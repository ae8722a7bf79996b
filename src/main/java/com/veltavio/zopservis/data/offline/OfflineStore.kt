/*
 * Keeps an offline copy of the equipment and hydrant card catalog, plus a QR lookup index and
 * queues of pending inspection drafts, GPS events and QR link requests. All of it lives in one
 * private SharedPreferences file as Gson JSON, one string per key. Each operation reads the whole
 * map for its key, changes a copy and writes the whole map back, so the stored JSON is the only
 * state shared between calls. Cards are keyed "type:id", and the QR index maps a trimmed raw QR
 * value, or a "token:<t>" entry, to such a key. The pending lists come back ordered by createdAt,
 * and the remove and error-marking calls take the local IDs that the create and upsert calls
 * return.
 */
package com.veltavio.zopservis.data.offline

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltavio.zopservis.data.FinishResponse
import com.veltavio.zopservis.data.QrLinkRequest
import com.veltavio.zopservis.data.ServisGpsEventRequest
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisMobileOfflineCatalogResponse
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.StartKontrolisanjeRequest
import com.veltavio.zopservis.data.ValidationResponse
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Holds no cached maps of its own, so several instances over the same context see the same stored
 * data.
 */
class OfflineStore(context: Context) {
    private val prefs = context.getSharedPreferences("zop_servis_offline", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Merges into the existing cache rather than replacing it: cards missing from the response
     * stay cached, and index entries for older QR values are kept. Cards without an id produce no
     * key and are skipped.
     */
    fun saveCatalog(response: ServisMobileOfflineCatalogResponse) {
        val cachedCards = cards().toMutableMap()
        val qrIndex = qrIndex().toMutableMap()
        // Equipment cards are applied before hydrant places, so a later card with the same
        // "type:id" key overwrites the earlier one.
        response.oprema.plus(response.hidrantMesta).forEach { card ->
            val key = card.cardKey() ?: return@forEach
            cachedCards[key] = card
            indexCardQr(qrIndex, card, key)
        }
        saveCards(cachedCards)
        saveQrIndex(qrIndex)
        // When the server sends no time, the device clock is stored instead, and status() then
        // reports the bootstrap as complete.
        prefs.edit().putString(KEY_LAST_CATALOG_SYNC_AT, response.serverTime ?: now()).apply()
    }

    fun allCachedCards(): List<ServisMobileCardDto> = cards().values.toList()

    fun tokenFromRawPublic(raw: String): String? = tokenFromRaw(raw)

    /**
     * Tries an exact trimmed match in the index first, then the token entry. For example,
     * "ZOP|a|b|T1" looks up "token:T1". If there is no index hit, or the indexed key has no cached
     * card, it scans every cached card by payload or token.
     */
    fun findCardByQrRaw(raw: String): ServisMobileCardDto? {
        val cached = cards()
        val index = qrIndex()
        val key = index[normalize(raw)] ?: tokenFromRaw(raw)?.let { index["token:$it"] }
        // On a hit this returns from the whole function, not just from the lambda.
        key?.let { cached[it]?.let { hit -> return hit } }
        val token = tokenFromRaw(raw)
        return cached.values.firstOrNull { card ->
            normalize(card.qrPayload) == normalize(raw) || (token != null && tokenFromRaw(card.qrPayload.orEmpty()) == token)
        }
    }

    /**
     * Indexes both the value actually scanned and the card's own qrPayload, so either one leads
     * back to this card offline.
     */
    fun cacheResolved(raw: String, card: ServisMobileCardDto) {
        val key = card.cardKey() ?: return
        val cached = cards().toMutableMap()
        cached[key] = card
        val index = qrIndex().toMutableMap()
        index[normalize(raw)] = key
        tokenFromRaw(raw)?.let { index["token:$it"] = key }
        indexCardQr(index, card, key)
        saveCards(cached)
        saveQrIndex(index)
    }

    fun searchCards(query: String, entityType: String, limit: Int = 20): List<ServisMobileCardDto> =
        searchCards(SmartSearchCriteria(entityType = entityType, query = query, limit = limit))

    fun searchCards(criteria: SmartSearchCriteria): List<ServisMobileCardDto> =
        searchOfflineCards(cards().values, criteria)

    /**
     * Re-creating with an existing localId keeps that draft's createdAt and any hidrant,
     * hidrantOpis, ppa or finish state. Only the card and start request are replaced, and any
     * earlier error is cleared.
     */
    fun createDraft(card: ServisMobileCardDto, request: StartKontrolisanjeRequest, localId: String = request.mobileLocalId ?: UUID.randomUUID().toString()): OfflineKontrolisanjeDraft {
        val drafts = drafts().toMutableMap()
        val existing = drafts[localId]
        val draft = (existing ?: OfflineKontrolisanjeDraft(
            localId = localId,
            card = card,
            startRequest = request.copy(mobileLocalId = localId),
            createdAt = now(),
            updatedAt = now()
        )).copy(card = card, startRequest = request.copy(mobileLocalId = localId), updatedAt = now(), lastError = null)
        drafts[localId] = draft
        saveDrafts(drafts)
        return draft
    }

    /**
     * The start request is taken from an existing draft, or built from the card when there is
     * none. A null serverKontrolisanjeId keeps whatever the draft already had. The return value is
     * the local validation of the payload, not a server response.
     */
    fun upsertHidrantDraft(
        kontrolisanjeId: String,
        card: ServisMobileCardDto,
        payload: OfflineHidrantPayload,
        serverKontrolisanjeId: String? = null
    ): ValidationResponse {
        val drafts = drafts().toMutableMap()
        val existing = drafts[kontrolisanjeId]
        val start = existing?.startRequest ?: defaultStartRequest(card, kontrolisanjeId)
        val draft = (existing ?: OfflineKontrolisanjeDraft(
            localId = kontrolisanjeId,
            card = card,
            startRequest = start,
            serverKontrolisanjeId = serverKontrolisanjeId,
            createdAt = now(),
            updatedAt = now()
        )).copy(
            card = card,
            serverKontrolisanjeId = serverKontrolisanjeId ?: existing?.serverKontrolisanjeId,
            hidrant = payload,
            updatedAt = now(),
            lastError = null
        )
        drafts[kontrolisanjeId] = draft
        saveDrafts(drafts)
        return localValidateHidrant(card, payload)
    }

    /**
     * Works like upsertHidrantDraft but stores the description payload in hidrantOpis and
     * validates only that payload.
     */
    fun upsertHidrantOpisDraft(
        kontrolisanjeId: String,
        card: ServisMobileCardDto,
        payload: OfflineHidrantOpisPayload,
        serverKontrolisanjeId: String? = null
    ): ValidationResponse {
        val drafts = drafts().toMutableMap()
        val existing = drafts[kontrolisanjeId]
        val start = existing?.startRequest ?: defaultStartRequest(card, kontrolisanjeId)
        val draft = (existing ?: OfflineKontrolisanjeDraft(
            localId = kontrolisanjeId,
            card = card,
            startRequest = start,
            serverKontrolisanjeId = serverKontrolisanjeId,
            createdAt = now(),
            updatedAt = now()
        )).copy(
            card = card,
            serverKontrolisanjeId = serverKontrolisanjeId ?: existing?.serverKontrolisanjeId,
            hidrantOpis = payload,
            updatedAt = now(),
            lastError = null
        )
        drafts[kontrolisanjeId] = draft
        saveDrafts(drafts)
        return localValidateHidrantOpis(payload)
    }

    /**
     * Works like upsertHidrantDraft but stores the payload in ppa and validates it with
     * localValidatePpa.
     */
    fun upsertPpaDraft(
        kontrolisanjeId: String,
        card: ServisMobileCardDto,
        payload: OfflinePpaPayload,
        serverKontrolisanjeId: String? = null
    ): ValidationResponse {
        val drafts = drafts().toMutableMap()
        val existing = drafts[kontrolisanjeId]
        val start = existing?.startRequest ?: defaultStartRequest(card, kontrolisanjeId)
        val draft = (existing ?: OfflineKontrolisanjeDraft(
            localId = kontrolisanjeId,
            card = card,
            startRequest = start,
            serverKontrolisanjeId = serverKontrolisanjeId,
            createdAt = now(),
            updatedAt = now()
        )).copy(
            card = card,
            serverKontrolisanjeId = serverKontrolisanjeId ?: existing?.serverKontrolisanjeId,
            ppa = payload,
            updatedAt = now(),
            lastError = null
        )
        drafts[kontrolisanjeId] = draft
        saveDrafts(drafts)
        return localValidatePpa(payload)
    }

    /**
     * With an existing draft, the card and serverKontrolisanjeId arguments are ignored and only
     * the finish flag and timestamp change. The returned FinishResponse is built locally, with
     * status LOKALNO_CEKA_SYNC and no grade.
     */
    fun markFinishRequested(
        kontrolisanjeId: String,
        card: ServisMobileCardDto? = null,
        serverKontrolisanjeId: String? = null
    ): FinishResponse {
        val drafts = drafts().toMutableMap()
        val existing = drafts[kontrolisanjeId]
        // With no existing draft and no card there is nothing to store, and the request fails.
        val draft = existing?.copy(finishRequested = true, updatedAt = now(), lastError = null)
            ?: card?.let { cached ->
                OfflineKontrolisanjeDraft(
                    localId = kontrolisanjeId,
                    card = cached,
                    startRequest = defaultStartRequest(cached, kontrolisanjeId),
                    serverKontrolisanjeId = serverKontrolisanjeId,
                    finishRequested = true,
                    createdAt = now(),
                    updatedAt = now()
                )
            } ?: error("Lokalno kontrolisanje nije pronađeno.")
        drafts[kontrolisanjeId] = draft
        saveDrafts(drafts)
        return FinishResponse(
            kontrolisanjeId = kontrolisanjeId,
            status = "LOKALNO_CEKA_SYNC",
            ocenaIspravnosti = null,
            message = "Pregled je sačuvan i čeka slanje."
        )
    }

    /**
     * Keys are local IDs, so this checks the inspection draft queue only.
     */
    fun hasDraft(id: String): Boolean = drafts().containsKey(id)

    /**
     * Sorts by comparing the ISO createdAt strings as text.
     */
    fun pendingDrafts(): List<OfflineKontrolisanjeDraft> = drafts().values.sortedBy { it.createdAt }

    fun pendingGpsEvents(): List<OfflineGpsEventDraft> = gpsEvents().values.sortedBy { it.createdAt }

    fun pendingQrLinks(): List<OfflineQrLinkDraft> = qrLinks().values.sortedBy { it.createdAt }

    /**
     * A blank or missing mobileLocalId is replaced by a random UUID. Reusing an ID overwrites the
     * queued event completely, including its createdAt.
     */
    fun createGpsEvent(request: ServisGpsEventRequest): OfflineGpsEventDraft {
        val localId = request.mobileLocalId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        val normalizedRequest = request.copy(mobileLocalId = localId)
        val items = gpsEvents().toMutableMap()
        val draft = OfflineGpsEventDraft(
            localId = localId,
            request = normalizedRequest,
            createdAt = now(),
            updatedAt = now()
        )
        items[localId] = draft
        saveGpsEvents(items)
        return draft
    }

    /**
     * The card is stored with qrPayload set to the scanned value and is cached at once, so
     * findCardByQrRaw finds it before the link is synced. Reusing a localId keeps the original
     * createdAt.
     */
    fun createQrLink(raw: String, card: ServisMobileCardDto, request: QrLinkRequest): OfflineQrLinkDraft {
        val localId = request.mobileLocalId ?: UUID.randomUUID().toString()
        val normalizedRequest = request.copy(mobileLocalId = localId)
        val resolvedCard = card.copy(qrPayload = raw)
        cacheResolved(raw, resolvedCard)
        val items = qrLinks().toMutableMap()
        val draft = (items[localId] ?: OfflineQrLinkDraft(
            localId = localId,
            raw = raw,
            card = resolvedCard,
            request = normalizedRequest,
            createdAt = now(),
            updatedAt = now()
        )).copy(
            raw = raw,
            card = resolvedCard,
            request = normalizedRequest,
            updatedAt = now(),
            lastError = null
        )
        items[localId] = draft
        saveQrLinks(items)
        return draft
    }

    /**
     * Writes the map back even when the ID was absent, which leaves the stored content unchanged.
     */
    fun removeDraft(localId: String) {
        val drafts = drafts().toMutableMap()
        drafts.remove(localId)
        saveDrafts(drafts)
    }

    fun removeGpsEvent(localId: String) {
        val items = gpsEvents().toMutableMap()
        items.remove(localId)
        saveGpsEvents(items)
    }

    fun removeQrLink(localId: String) {
        val items = qrLinks().toMutableMap()
        items.remove(localId)
        saveQrLinks(items)
    }

    /**
     * Unknown IDs are ignored. Only lastError and updatedAt change, so the draft stays queued for
     * another attempt.
     */
    fun markDraftError(localId: String, message: String) {
        val drafts = drafts().toMutableMap()
        drafts[localId]?.let { drafts[localId] = it.copy(lastError = message, updatedAt = now()) }
        saveDrafts(drafts)
    }

    fun markGpsEventError(localId: String, message: String) {
        val items = gpsEvents().toMutableMap()
        items[localId]?.let { items[localId] = it.copy(lastError = message, updatedAt = now()) }
        saveGpsEvents(items)
    }

    fun markQrLinkError(localId: String, message: String) {
        val items = qrLinks().toMutableMap()
        items[localId]?.let { items[localId] = it.copy(lastError = message, updatedAt = now()) }
        saveQrLinks(items)
    }

    /**
     * Also removes the catalog sync time, so status() reports bootstrapComplete as false
     * afterwards. commit() writes synchronously, unlike the apply() calls used elsewhere.
     */
    fun clearAll() {
        prefs.edit().clear().commit()
    }

    fun lastCatalogSyncAt(): String? = prefs.getString(KEY_LAST_CATALOG_SYNC_AT, null)

    /**
     * pending is the sum of the three queue sizes. Each queue is read and parsed again for its own
     * field.
     */
    fun status(): OfflineSyncStatus {
        val pending = drafts().size + qrLinks().size + gpsEvents().size
        return OfflineSyncStatus(
            pending = pending,
            pendingKontrolisanja = drafts().size,
            pendingQrLinks = qrLinks().size,
            pendingGpsEvents = gpsEvents().size,
            lastCatalogSyncAt = lastCatalogSyncAt(),
            cachedCards = cards().size,
            bootstrapComplete = lastCatalogSyncAt() != null,
            syncState = "LEGACY"
        )
    }

    /**
     * For example, id 42 with a null entityType gives "OPREMA:42". A null id gives null, so the
     * card is neither stored nor indexed.
     */
    private fun ServisMobileCardDto.cardKey(): String? {
        val cardId = id ?: return null
        val type = entityType ?: "OPREMA"
        return "$type:$cardId"
    }

    private fun indexCardQr(index: MutableMap<String, String>, card: ServisMobileCardDto, key: String) {
        // Blank payloads add no index entries.
        val qr = card.qrPayload?.takeIf { it.isNotBlank() } ?: return
        index[normalize(qr)] = key
        tokenFromRaw(qr)?.let { index["token:$it"] = key }
    }

    // "ZOP|..." payloads carry the token in their fourth field; otherwise the last URI path
    // segment is used, falling back to the trimmed raw value when it is 4..200 chars long.
    private fun tokenFromRaw(raw: String): String? {
        val value = raw.trim()
        if (value.isBlank()) return null
        if (value.startsWith("ZOP|")) {
            // A "ZOP|" value with fewer than four fields yields null here and does not fall back
            // to the URI or raw checks.
            return value.split("|").getOrNull(3)
        }
        // A parse failure, or a missing or blank last segment, leads to the length-bounded raw
        // value.
        val last = runCatching { Uri.parse(value).lastPathSegment }.getOrNull()
        return last?.takeIf { it.isNotBlank() } ?: value.takeIf { it.length in 4..200 }
    }

    /**
     * Null becomes an empty string, so two missing payloads compare as equal.
     */
    private fun normalize(value: String?): String = value?.trim().orEmpty()

    /**
     * requireNotNull throws when the card has no id. The date is the device's local date at the
     * time of the call.
     */
    private fun defaultStartRequest(card: ServisMobileCardDto, localId: String): StartKontrolisanjeRequest {
        val type = card.entityType ?: "OPREMA"
        return StartKontrolisanjeRequest(
            entityType = type,
            entityId = requireNotNull(card.id),
            vrsta = if (type == "OPREMA") "PERIODICNO_ISPITIVANJE" else "PERIODICNO_KONTROLISANJE",
            datumKontrolisanja = LocalDate.now().toString(),
            pogonNaziv = card.pogonNaziv,
            radnaJedinicaNaziv = card.radnaJedinicaNaziv,
            objekatNaziv = card.objekatNaziv,
            mestoKontrolisanja = card.lokacija ?: card.mestoPolozaj,
            mobileLocalId = localId
        )
    }

    // Unreadable or missing JSON falls back to the given default.
    private inline fun <reified T> fromJson(json: String?, default: T): T {
        if (json.isNullOrBlank()) return default
        return runCatching {
            // The reified TypeToken keeps the generic map type, so values come back as the
            // declared classes and not as generic maps. If the JSON is unreadable the default is
            // used, and the next save overwrites the stored string.
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        }.getOrDefault(default)
    }

    private fun cards(): Map<String, ServisMobileCardDto> =
        fromJson(prefs.getString(KEY_CARDS, null), emptyMap())

    private fun qrIndex(): Map<String, String> =
        fromJson(prefs.getString(KEY_QR_INDEX, null), emptyMap())

    private fun drafts(): Map<String, OfflineKontrolisanjeDraft> =
        fromJson(prefs.getString(KEY_DRAFTS, null), emptyMap())

    private fun gpsEvents(): Map<String, OfflineGpsEventDraft> =
        fromJson(prefs.getString(KEY_GPS_EVENTS, null), emptyMap())

    private fun qrLinks(): Map<String, OfflineQrLinkDraft> =
        fromJson(prefs.getString(KEY_QR_LINKS, null), emptyMap())

    private fun saveCards(items: Map<String, ServisMobileCardDto>) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in the same process see the change.
        prefs.edit().putString(KEY_CARDS, gson.toJson(items)).apply()
    }

    private fun saveQrIndex(items: Map<String, String>) {
        prefs.edit().putString(KEY_QR_INDEX, gson.toJson(items)).apply()
    }

    private fun saveDrafts(items: Map<String, OfflineKontrolisanjeDraft>) {
        prefs.edit().putString(KEY_DRAFTS, gson.toJson(items)).apply()
    }

    private fun saveGpsEvents(items: Map<String, OfflineGpsEventDraft>) {
        prefs.edit().putString(KEY_GPS_EVENTS, gson.toJson(items)).apply()
    }

    private fun saveQrLinks(items: Map<String, OfflineQrLinkDraft>) {
        prefs.edit().putString(KEY_QR_LINKS, gson.toJson(items)).apply()
    }

    /**
     * Timestamps keep the device's UTC offset, for example "2024-…T10:15:30+02:00".
     */
    private fun now(): String = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * Every key lives in the same preferences file, so clearAll removes all of them together.
     */
    companion object {
        private const val KEY_CARDS = "cards"
        private const val KEY_QR_INDEX = "qr_index"
        private const val KEY_DRAFTS = "drafts"
        private const val KEY_GPS_EVENTS = "gps_events"
        private const val KEY_QR_LINKS = "qr_links"
        private const val KEY_LAST_CATALOG_SYNC_AT = "last_catalog_sync_at"
    }
}
