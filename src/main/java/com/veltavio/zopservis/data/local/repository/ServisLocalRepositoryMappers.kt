/*
 * Converts between the servis device and reference records stored locally, the card DTOs the rest
 * of the app uses, and the server payloads, and holds small helpers for keys, QR tokens, filters
 * and status codes. Detail maps travel as Gson JSON strings, and detailsMapFromJson is the shared
 * decoder for every read and merge. Saving a card goes through toServisLocalEntity, which merges
 * the incoming DTO with the stored row field by field. Reading goes back through the two
 * toServisCard mappers, so a field added to the entity must be wired in both directions.
 */
package com.veltavio.zopservis.data.local.repository

import android.net.Uri
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisReferenceItemDto
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.db.ServisReferenceLocalEntity
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Detail keys kept from the stored row when incoming data replaces it.
private val androidHvpDetailKeys = setOf(
    "datumNultogFabrickogPregleda",
    "datum_nultog_fabrickog_pregleda",
    "poslednjeHvpIspitivanjeAt",
    "poslednje_hvp_ispitivanje_at",
    "poslednjeHvpIspitivanjeGodina",
    "poslednje_hvp_ispitivanje_godina",
    "narednoHvpIspitivanjeAt",
    "naredno_hvp_ispitivanje_at",
    "narednoHvpIspitivanjeGodina",
    "naredno_hvp_ispitivanje_godina",
    "hvpOsnov",
    "hvpPreciznost",
    "hvpStatus"
)

/**
 * Copies the stored row onto a card one to one. Only the detail JSON is rebuilt, and it becomes an
 * empty map when the JSON is null or unreadable.
 */
internal fun ServisUredjajLocalEntity.toServisCard(gson: Gson): ServisMobileCardDto =
    ServisMobileCardDto(
        entityType = entityType,
        id = entityId,
        serverId = serverEntityId,
        parentId = parentId,
        oznaka = oznaka,
        naziv = naziv,
        tip = tip,
        tipAparata = tipAparata,
        tipMobilnogUredjaja = tipMobilnogUredjaja,
        proizvodjac = proizvodjac,
        fabrickiBroj = fabrickiBroj,
        godinaProizvodnje = godinaProizvodnje,
        datumProizvodnje = datumProizvodnje,
        datumNultogFabrickogPregleda = datumNultogFabrickogPregleda,
        masaKg = masaKg,
        masaBoceKg = masaBoceKg,
        minMasaKg = minMasaKg,
        maxMasaKg = maxMasaKg,
        minPritisakManometraBar = minPritisakManometraBar,
        maxPritisakManometraBar = maxPritisakManometraBar,
        celinaNaziv = celinaNaziv,
        pogonNaziv = pogonNaziv,
        radnaJedinicaNaziv = radnaJedinicaNaziv,
        objekatNaziv = objekatNaziv,
        lokacija = lokacija,
        mestoPolozaj = mestoPolozaj,
        status = status,
        qrPayload = qrPayload,
        gpsLatitude = gpsLatitude,
        gpsLongitude = gpsLongitude,
        gpsAccuracyM = gpsAccuracyM,
        detalji = detailsMapFromJson(detaljiJson, gson)
    )

internal fun ServisReferenceItemDto.toReferenceLocalEntity(
    forcedType: String,
    timestampMs: Long
): ServisReferenceLocalEntity {
    // The stored type prefers the item's own type, but the key below always uses forcedType. The
    // same item loaded under two forced types therefore gives two rows.
    val finalType = this.type ?: forcedType
    // Without an id the name becomes the key part. If both are null the template writes "null", so
    // forcedType "X" with no parent gives "X:null:".
    val rawId = this.id ?: this.naziv
    return ServisReferenceLocalEntity(
        localKey = "$forcedType:$rawId:${this.parentId.orEmpty()}",
        type = finalType,
        serverId = this.id,
        naziv = this.naziv.orEmpty(),
        parentId = this.parentId,
        parentNaziv = this.parentNaziv,
        kategorija = this.kategorija,
        aktivan = this.aktivan,
        source = this.source,
        updatedAt = timestampMs,
        rezervaText1 = this.rezervaText1,
        rezervaJson = this.rezervaJson
    )
}

internal fun ServisMobileCardDto.toServisLocalEntity(
    updatedAtMs: Long,
    existing: ServisUredjajLocalEntity?,
    gson: Gson,
    replaceExisting: Boolean = false
): ServisUredjajLocalEntity? {
    // A card with no id cannot be keyed, so it is dropped and the caller gets null.
    val rawId = this.id ?: return null
    // The server id falls back to the stored one, then to the raw id. A raw id such as "LOCAL-7"
    // is never taken as a server id.
    val type = normalizeServisEntityType(this.entityType)
    val serverEntityId = this.serverId
        ?: existing?.serverEntityId
        ?: rawId.takeIf { !it.startsWith("LOCAL-") }
    // When replacing, the incoming value wins even if null; otherwise a null falls back to the stored value.
    fun <T> currentOrExisting(current: T?, old: T?): T? = if (replaceExisting) current else (current ?: old)
    // The QR token further down is derived from this merged payload, not from the incoming payload
    // alone.
    val qr = currentOrExisting(this.qrPayload, existing?.qrPayload)
    val existingDetalji = detailsMapFromJson(existing?.detaljiJson, gson)
    // A replace drops stored details except the HVP keys. Incoming details then override those
    // keys, so stored {hvpStatus=A, boja=R} plus incoming {hvpStatus=B} gives {hvpStatus=B}.
    val detaljiMerged = if (replaceExisting) {
        val filtered = existingDetalji.filterKeys { it in androidHvpDetailKeys }
        filtered + this.detalji
    } else if (this.detalji.isNotEmpty()) {
        existingDetalji + this.detalji
    } else {
        existingDetalji
    }
    // The local key joins type and id with ':'. servisRowKey joins them with '|', so the two keys
    // are not interchangeable.
    return ServisUredjajLocalEntity(
        localKey = "$type:$rawId",
        entityType = type,
        entityId = rawId,
        serverEntityId = serverEntityId,
        parentId = currentOrExisting(this.parentId, existing?.parentId),
        oznaka = currentOrExisting(this.oznaka, existing?.oznaka),
        naziv = currentOrExisting(this.naziv, existing?.naziv),
        tip = currentOrExisting(this.tip, existing?.tip),
        tipAparata = currentOrExisting(this.tipAparata, existing?.tipAparata),
        tipMobilnogUredjaja = currentOrExisting(this.tipMobilnogUredjaja, existing?.tipMobilnogUredjaja),
        proizvodjac = currentOrExisting(this.proizvodjac, existing?.proizvodjac),
        fabrickiBroj = currentOrExisting(this.fabrickiBroj, existing?.fabrickiBroj),
        godinaProizvodnje = currentOrExisting(this.godinaProizvodnje, existing?.godinaProizvodnje),
        datumProizvodnje = currentOrExisting(this.datumProizvodnje, existing?.datumProizvodnje),
        datumNultogFabrickogPregleda = this.datumNultogFabrickogPregleda
            ?: detailText("datumNultogFabrickogPregleda")
            ?: existing?.datumNultogFabrickogPregleda,
        masaKg = currentOrExisting(this.masaKg, existing?.masaKg),
        masaBoceKg = this.masaBoceKg ?: detailDouble("masaBoceKg").let { currentOrExisting(it, existing?.masaBoceKg) },
        minMasaKg = this.minMasaKg ?: detailDouble("minMasaKg")
            ?: detailDouble("min_masa_kg").let { currentOrExisting(it, existing?.minMasaKg) },
        maxMasaKg = this.maxMasaKg ?: detailDouble("maxMasaKg")
            ?: detailDouble("max_masa_kg").let { currentOrExisting(it, existing?.maxMasaKg) },
        minPritisakManometraBar = this.minPritisakManometraBar
            ?: detailDouble("minPritisakManometraBar")
            ?: detailDouble("min_pritisak_manometra_bar").let { currentOrExisting(it, existing?.minPritisakManometraBar) },
        maxPritisakManometraBar = this.maxPritisakManometraBar
            ?: detailDouble("maxPritisakManometraBar")
            ?: detailDouble("max_pritisak_manometra_bar").let { currentOrExisting(it, existing?.maxPritisakManometraBar) },
        celinaNaziv = currentOrExisting(this.celinaNaziv ?: detailText("celinaNaziv"), existing?.celinaNaziv),
        pogonNaziv = currentOrExisting(this.pogonNaziv, existing?.pogonNaziv),
        radnaJedinicaNaziv = currentOrExisting(this.radnaJedinicaNaziv, existing?.radnaJedinicaNaziv),
        objekatNaziv = currentOrExisting(this.objekatNaziv, existing?.objekatNaziv),
        lokacija = currentOrExisting(this.lokacija, existing?.lokacija),
        mestoPolozaj = currentOrExisting(this.mestoPolozaj, existing?.mestoPolozaj),
        status = currentOrExisting(this.status, existing?.status),
        qrPayload = qr,
        qrToken = currentOrExisting(servisTokenFromRaw(qr.orEmpty()), existing?.qrToken),
        gpsLatitude = currentOrExisting(this.gpsLatitude, existing?.gpsLatitude),
        gpsLongitude = currentOrExisting(this.gpsLongitude, existing?.gpsLongitude),
        gpsAccuracyM = currentOrExisting(this.gpsAccuracyM, existing?.gpsAccuracyM),
        detaljiJson = detaljiMerged.takeIf { it.isNotEmpty() }?.let(gson::toJson),
        updatedAt = updatedAtMs,
        rezervaText1 = existing?.rezervaText1,
        rezervaJson = existing?.rezervaJson
    )
}

/**
 * Builds the same card as the entity mapper, but from the joined display row.
 */
internal fun IspravaPrikazRow.toServisCard(gson: Gson): ServisMobileCardDto =
    ServisMobileCardDto(
        entityType = entityType,
        id = entityId,
        serverId = serverEntityId,
        parentId = parentId,
        oznaka = oznaka,
        naziv = naziv,
        tip = tip,
        tipAparata = tipAparata,
        tipMobilnogUredjaja = tipMobilnogUredjaja,
        proizvodjac = proizvodjac,
        fabrickiBroj = fabrickiBroj,
        godinaProizvodnje = godinaProizvodnje,
        datumProizvodnje = datumProizvodnje,
        datumNultogFabrickogPregleda = datumNultogFabrickogPregleda,
        masaKg = masaKg,
        masaBoceKg = masaBoceKg,
        minMasaKg = minMasaKg,
        maxMasaKg = maxMasaKg,
        minPritisakManometraBar = minPritisakManometraBar,
        maxPritisakManometraBar = maxPritisakManometraBar,
        celinaNaziv = celinaNaziv,
        pogonNaziv = pogonNaziv,
        radnaJedinicaNaziv = radnaJedinicaNaziv,
        objekatNaziv = objekatNaziv,
        lokacija = lokacija,
        mestoPolozaj = mestoPolozaj,
        qrPayload = qrPayload,
        gpsLatitude = gpsLatitude,
        gpsLongitude = gpsLongitude,
        gpsAccuracyM = gpsAccuracyM,
        detalji = detailsMapFromJson(detaljiJson, gson)
    )

/**
 * Gson decodes JSON numbers in an untyped map as Double, which reaches the Number branch. Strings
 * accept a decimal comma, so "12,5" gives 12.5, and text that does not parse gives null.
 */
private fun ServisMobileCardDto.detailDouble(key: String): Double? = when (val value = detalji[key]) {
    is Number -> value.toDouble()
    is String -> value.replace(',', '.').trim().toDoubleOrNull()
    else -> null
}

/**
 * Whitespace-only or missing values count as absent, so a detail of "  " does not override a
 * stored field.
 */
private fun ServisMobileCardDto.detailText(key: String): String? = detalji[key]?.toString()?.trim()?.takeIf { it.isNotBlank() }

/**
 * A null input returns early from the whole function. Malformed JSON is caught by runCatching, and
 * a JSON null maps to an empty map.
 */
internal fun detailsMapFromJson(json: String?, gson: Gson): Map<String, Any?> = runCatching {
    gson.fromJson<Map<String, Any?>>(json ?: return emptyMap(), object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
}.getOrElse { emptyMap() }

/**
 * Every value other than HIDRANT_MESTO, null included, collapses to OPREMA.
 */
internal fun normalizeServisEntityType(entityType: String?): String = when (entityType) {
    "HIDRANT_MESTO" -> "HIDRANT_MESTO"
    else -> "OPREMA"
}

/**
 * For example ("HIDRANT_MESTO", "42") gives "HIDRANT_MESTO|42". A null type and null id give
 * "OPREMA|".
 */
internal fun servisRowKey(entityType: String?, entityId: String?): String = "${normalizeServisEntityType(entityType)}|${entityId.orEmpty()}"

internal fun servisTokenFromRaw(raw: String): String? {
    val value = raw.trim()
    if (value.isBlank()) return null
    if (value.startsWith("ZOP|", ignoreCase = true)) {
        // The token is the fourth '|' field, so "ZOP|a|b|T9" gives "T9". Fewer fields or a blank
        // fourth field give null.
        return value.split("|").getOrNull(3)?.takeIf { it.isNotBlank() }
    }
    if (value.startsWith("ZOP-SERVIS|", ignoreCase = true)) {
        return value.split(*charArrayOf())
            .asSequence()
            .mapNotNull { part ->
                val idx = part.indexOf('=')
                if (idx <= 0) null else part.substring(0, idx).trim().lowercase() to part.substring(idx + 1).trim()
            }
            .firstOrNull { (key, value) -> key in setOf("", "", "") && value.isNotBlank() }
            ?.second
    }
    return runCatching { Uri.parse(value).lastPathSegment?.takeIf { segment -> segment.isNotBlank() } }.getOrNull()
        ?: value.takeIf { it.length in 4..200 }
}

/**
 * A null, empty or blank filter becomes null, so callers can treat "no filter" in one way.
 */
internal fun cleanServisFilter(filter: String?): String? = filter?.trim()?.takeIf { it.isNotBlank() }

internal fun ispraveMoguKoegzistiratiZaIstiUredjaj(
    existing: ServisIspravaLocalEntity?,
    other: ServisIspravaLocalEntity,
    entityType: String
): Boolean {
    // Only OPREMA records can hold two reports at once. Both reports must be in the PPA area, and
    // a missing existing report never coexists.
    if (entityType != "OPREMA") return false
    if (existing == null || existing.oblast != "PPA" || other.oblast != "PPA") return false
    return ppaVrsteMoguKoegzistirati(existing.vrsta, other.vrsta)
}

/**
 * The check is symmetric, and a type paired with itself gives false. Two periodic tests on the
 * same device therefore do not coexist.
 */
internal fun ppaVrsteMoguKoegzistirati(a: String?, b: String?): Boolean =
    (a == "PERIODICNO_ISPITIVANJE" && b == "KONTROLNO_ISPITIVANJE") ||
        (a == "KONTROLNO_ISPITIVANJE" && b == "PERIODICNO_ISPITIVANJE")

internal fun localDraftNumberForOblast(oblast: String): String {
    val prefix = when (oblast) {
        "" -> ""
        else -> ""
    }
    return "$prefix-NACRT-${LocalDateTime.now().format(DateTimeFormatter.ofPattern(""))}"
}

/**
 * Matching ignores case, so "zatvoreno" gives IZDATA. Null and unknown codes fall to U_TOKU.
 */
internal fun mapServerKontrolisanjeStatus(raw: String?): String = when (raw?.uppercase()) {
    "POTPISANO", "IZDATA", "ZATVORENA", "ZATVORENO" -> "IZDATA"
    "ZAVRSENO", "ZAVRŠENO", "NA_POTPIS" -> "NA_POTPIS"
    else -> "U_TOKU"
}
