/*
 * Looks up device cards in the local offline store by raw QR text, by entity type and id, or by a
 * filtered number search, and builds the option lists for each level of the smart-search cascade.
 * Every DAO row is turned into a card through the shared Gson, and the entity type is normalized
 * before each query. Option lists merge reference names with names taken from stored devices. They
 * are then trimmed, stripped of blanks and deduplicated ignoring case.
 */
package com.veltavio.zopservis.data.local.device

import com.google.gson.Gson
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.repository.cleanServisFilter
import com.veltavio.zopservis.data.local.repository.normalizeServisEntityType
import com.veltavio.zopservis.data.local.repository.servisTokenFromRaw
import com.veltavio.zopservis.data.local.repository.toServisCard
import kotlin.coroutines.cancellation.CancellationException

/**
 * Nalazi uređaje za smart pretragu i QR veze (kaskada celina/pogon/objekat/lokacija).
 */
class ServisDeviceLookupCoordinator(
    private val dao: ServisLocalDao,
    private val offlineDao: ServisOfflineDao,
    private val gson: Gson,
) {
    /**
     * Returns true only when the QR text resolves to a card that has an id and the DAO reports
     * exactly one updated row; the current time is passed along with the clear.
     */
    suspend fun clearQrAndGpsIfServerSaysUnbound(raw: String): Boolean {
        val card = findCardByQrRaw(raw) ?: return false
        val tip = normalizeServisEntityType(card.entityType)
        val uredjajId = card.id ?: return false
        val updated = offlineDao.clearDeviceQrAndGps(tip, uredjajId, System.currentTimeMillis())
        return updated == 1
    }

    suspend fun findCardByQrRaw(raw: String): ServisMobileCardDto? {
        val qr = raw.trim()
        if (qr.isBlank()) return null
        // An exact payload match wins; only on a miss is a token extracted from the text and
        // looked up, and no extractable token means null.
        offlineDao.findDeviceByQrPayload(qr)?.let { return it.toServisCard(gson) }
        val token = servisTokenFromRaw(qr) ?: return null
        return offlineDao.findDeviceByQrToken(token)?.let { it.toServisCard(gson) }
    }

    suspend fun getCard(tip: String, uredjajId: String): ServisMobileCardDto? =
        offlineDao.getDevice(normalizeServisEntityType(tip), uredjajId)?.let { it.toServisCard(gson) }

    /**
     * Each text filter is cleaned before the query, and exact is passed as onlyWithoutQr, so an
     * exact search returns only devices that have no QR yet.
     */
    suspend fun searchCardsForQrLink(criteria: SmartSearchCriteria, exact: Boolean = false): List<ServisMobileCardDto> {
        val tip = normalizeServisEntityType(criteria.entityType)
        // For example, a limit of 0 becomes 1 and 500 becomes 200.
        val limit = criteria.limit.coerceIn(1, 200)
        return dao.searchUredjajiByNumber(
            entityType = tip,
            searchText = cleanServisFilter(criteria.query),
            celinaNaziv = cleanServisFilter(criteria.celinaNaziv),
            pogonNaziv = cleanServisFilter(criteria.pogonNaziv),
            objekatNaziv = cleanServisFilter(criteria.objekatNaziv),
            lokacija = cleanServisFilter(criteria.lokacija),
            limit = limit,
            onlyWithoutQr = exact
        ).map { it.toServisCard(gson) }
    }

    suspend fun smartSearchOptions(
        level: String,
        rawTip: String,
        celina: String? = null,
        pogon: String? = null,
        objekat: String? = null
    ): List<String> {
        val tip = normalizeServisEntityType(rawTip)
        // Any level other than the first three, including an unknown one, reads MESTO_PREGLEDA
        // reference names.
        val referenceTip = when (level) {
            "CELINA"        -> "CELINA"
            "POGON"         -> "POGON"
            "OBJEKAT"       -> "OBJEKAT"
            else            -> "MESTO_PREGLEDA"
        }
        // MESTO_PREGLEDA names are scoped by objekat, or by pogon when the cleaned objekat is
        // null. Failures give an empty list so the other source can still fill the options, but
        // cancellation is rethrown so the coroutine still stops.
        val referenceOptions = runCatching {
            when (level) {
                "CELINA"  -> dao.referenceNames(referenceTip)
                "POGON"   -> dao.referenceNamesByParent(referenceTip, cleanServisFilter(celina))
                "OBJEKAT" -> dao.referenceNamesByParent(referenceTip, cleanServisFilter(pogon))
                "MESTO_PREGLEDA" ->
                    dao.referenceNamesByParent(referenceTip, cleanServisFilter(objekat) ?: cleanServisFilter(pogon))
                else -> dao.referenceNames(referenceTip)
            }
        }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        // Device names are narrowed by every parent known at that level.
        val liveOptions = runCatching {
            when (level) {
                "CELINA"  -> dao.deviceCeline(tip)
                "POGON"   -> dao.devicePogoni(tip, cleanServisFilter(celina))
                "OBJEKAT" -> dao.deviceObjekti(tip, cleanServisFilter(celina), cleanServisFilter(pogon))
                else ->
                    dao.deviceLokacije(tip, cleanServisFilter(celina), cleanServisFilter(pogon), cleanServisFilter(objekat))
            }
        }.getOrElse { if (it is CancellationException) throw it else emptyList() }
        (referenceOptions + liveOptions).mapNotNull { it.trim().takeIf { v -> v.isNotBlank() } }.let { list ->
            val seen = HashSet<String>()
            // HashSet.add returns false for a repeat, so the first spelling is kept: "Hala A"
            // followed by "hala a" keeps only "Hala A", and reference names take precedence.
            return list.filter { seen.add(it.lowercase()) }
        }
    }

}
