/*
 * Turns locally recorded inspection payloads, together with the equipment card they belong to,
 * into server upsert requests sent through ServisApi. For hydrant rows, the pressure and flow
 * verdicts are recomputed from the measured values before sending. For PPA entries, the payload is
 * first normalized by LocalInspectionValidator and then sent as a checklist request followed by an
 * item request. Private helpers work out a device kind from the extinguisher type label and
 * reformat production dates. No state is kept between calls; the caller supplies the server record
 * id, the token and the row number each time.
 */
package com.veltavio.zopservis.data.sync

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.UpsertHidrantMrezaOpisRequest
import com.veltavio.zopservis.data.UpsertHidrantStavkaRequest
import com.veltavio.zopservis.data.UpsertPpaCekListaRequest
import com.veltavio.zopservis.data.UpsertPpaStavkaRequest
import com.veltavio.zopservis.data.local.validation.LocalInspectionValidator
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import com.veltavio.zopservis.data.remote.ServisApi
import java.time.LocalDate

/**
 * Sends offline inspection payloads to the server. Each request's mobileLocalId is the token
 * plus a fixed suffix per request kind, so resending with the same token repeats the same ids.
 */
class ServisRemoteWriter(private val api: ServisApi) {

    /**
     * Returns the card detail for the key as text, or null when the key is missing, maps to null
     * or renders blank, so callers can chain ?: fallbacks after it.
     */
    private fun detailText(map: Map<String, Any?>, key: String): String? = map[key]?.toString()?.takeIf { it.isNotBlank() }

    // Derives the mobile device kind from the extinguisher type label (Cyrillic look-alikes and subscript digits are normalized first).
    private fun inferTipMobilnog(source: String?): String? {
        // Uppercasing runs before the replacements, so the lowercase Cyrillic forms of these
        // letters are caught too, and removing spaces lets a label like "CO 2" match as "CO2".
        val normalized = source.orEmpty()
            .uppercase()
            .replace("\u2082", "2")
            .replace("\u041e", "O")
            .replace("\u0421", "C")
            .replace(" ", "")
        // A null or empty label yields null, which leaves the device type unset in savePpa.
        if (normalized.isBlank()) return null
        return when {
            // Example: "S-6A" ends with A and gives STALNI_PRITISAK, while "S9" falls through to
            // BOCICA_POGONSKI_GAS; any non-blank label that matches none of the tests takes the
            // else branch.
            normalized.startsWith("CO2") || normalized.contains("-A") || normalized.endsWith("A") -> "STALNI_PRITISAK"
            else -> "BOCICA_POGONSKI_GAS"
        }
    }

    // Returns the production date as yyyy-MM-dd, or null when the value is not in a recognised form.
    private fun normalizeProductionDateForServer(raw: String?): String? {
        // A trailing dot and a decimal part after a bare year are dropped before matching, so
        // "2015.0" is treated as "2015".
        val value = raw.orEmpty().trim().removeSuffix(".").replace(Regex("^(\\d{4})\\.\\d+$"), "$1").trim().takeIf { it.isNotBlank() } ?: return null
        // A bare year becomes January 1 of that year, for example "2015.0" becomes "2015" and then
        // "2015-01-01".
        if (value.matches(Regex("^\\d{4}$"))) return "$value-01-01"
        // ISO dates pass through unchanged; the digits are not range-checked, so a value such as
        // "2015-13-40" is also accepted.
        if (value.matches(Regex("^\\d{4}-\\d{2}-\\d{2}$"))) return value
        // Day-first dates with dots or slashes are accepted, for example "5.3.2015" becomes
        // "2015-03-05", and "5.3.2015." works too because the trailing dot was already removed.
        val localized = Regex("^(\\d{1,2})[./](\\d{1,2})[./](\\d{4})$").matchEntire(value)
        if (localized != null) {
            val day = localized.groupValues[1].padStart(2, '0')
            val month = localized.groupValues[2].padStart(2, '0')
            val year = localized.groupValues[3]
            return "$year-$month-$day"
        }
        // Any other form, such as a two-digit year, yields null, and null is what gets sent as the
        // production date.
        return null
    }

    /**
     * Posts one hydrant row, with rowNo sent as redniBroj and the pass flags computed here from
     * the readings and the card rather than taken from the payload alone.
     */
    suspend fun saveHidrant(serverCetvId: String, card: ServisMobileCardDto, payload: OfflineHidrantPayload, token: String, rowNo: Int) {
        val minDynamicPressure = if (LocalInspectionValidator.isExternalHidrant(card.tip)) 16.0 else 12.0
        val requiredFlow = LocalInspectionValidator.requiredHidrantFlowLs(card)
        val minStaticPressure = 2.5
        val maxStaticPressure = 7.0
        // Pressure passes only when both readings are present, both are at least 2.5 bar, the
        // dynamic reading is not above the static one, and the static reading is at most 7.0 bar
        // unless the card type counts as external. Example: static 8.0 and dynamic 5.0 fail on an
        // internal hydrant but pass on an external one.
        val pressureOk = payload.statickiPritisakBar != null &&
            payload.dinamickiPritisakBar != null &&
            payload.statickiPritisakBar >= minStaticPressure &&
            payload.dinamickiPritisakBar >= minStaticPressure &&
            payload.dinamickiPritisakBar <= payload.statickiPritisakBar &&
            (LocalInspectionValidator.isExternalHidrant(card.tip) || payload.statickiPritisakBar <= maxStaticPressure)
        // A missing flow reading always fails, whatever the required value is.
        val flowOk = payload.protokLS != null && payload.protokLS >= requiredFlow
        // The inspector's own verdict can only lower the result: it is false whenever either
        // computed check fails, even if the payload says true.
        val zadovoljava = pressureOk && flowOk && payload.zadovoljava
        val serverNapomena = run {
            // The flow method is appended as a PROTOK_METOD= marker unless the note already
            // contains that marker in any letter case, so a note that already carries it does not
            // get a second one.
            val flowMethodToken = payload.metodOdredjivanjaProtoka
                ?.takeIf { it.isNotBlank() }
                ?.takeUnless { (payload.napomena.orEmpty()).contains("PROTOK_METOD=", ignoreCase = true) }
                ?.let { "PROTOK_METOD=$it" }
            // Example: the note "ventil" with method "X" gives "ventil;PROTOK_METOD=X", and with
            // neither present the result is null rather than an empty string.
            listOfNotNull(payload.napomena?.takeIf { it.isNotBlank() }, flowMethodToken)
                .joinToString(";")
                .ifBlank { null }
        }
        api.addHidrantStavka(serverCetvId, UpsertHidrantStavkaRequest(
            id = null,
            mrezaId = card.parentId,
            hidrantMestoId = card.id,
            redniBroj = rowNo,
            nazivObjekta = card.objekatNaziv,
            mestoPolozaj = card.mestoPolozaj ?: card.lokacija,
            oznaka = card.oznaka,
            tipHidranta = card.tip,
            statickiPritisakBar = payload.statickiPritisakBar,
            dinamickiPritisakBar = payload.dinamickiPritisakBar,
            protokLS = payload.protokLS,
            istovremeniRadHidranata = payload.istovremeniRadHidranata,
            precnikMlazniceMm = minDynamicPressure,
            zahtevaniMinPritisakBar = minStaticPressure,
            zahtevaniMinProtokLS = requiredFlow,
            pritisakZadovoljava = pressureOk,
            protokZadovoljava = flowOk,
            zadovoljava = zadovoljava,
            napomena = serverNapomena,
            pregledanoLocalAt = payload.pregledanoLocalAt,
            mobileLocalId = "$token:hidrant-stavka"
        ))
    }

    /**
     * Sends the hydrant network description. The street address and place come only from the card
     * details, while the descriptive texts come from the payload.
     */
    suspend fun saveHidrantOpis(serverCetvId: String, card: ServisMobileCardDto, payload: OfflineHidrantOpisPayload, token: String) {
        val detalji = card.detalji
        val adresaOdabranogObjekta = detailText(detalji, "adresaUlicaBroj") ?: detailText(detalji, "adresaObjekta")
        val mestoOdabranogObjekta = detailText(detalji, "adresaMesto")
        // A blank entry falls back to the card's purpose detail, then the object name.
        val opisObjekta = payload.opisObjekta?.takeIf { it.isNotBlank() }
            ?: detailText(detalji, "nazivNamenaObjekta")
            ?: card.objekatNaziv
        api.saveHidrantOpis(serverCetvId, UpsertHidrantMrezaOpisRequest(
            adresaUlicaBroj = adresaOdabranogObjekta,
            adresaMesto = mestoOdabranogObjekta,
            opisObjekta = opisObjekta,
            opisInstalacijeZaGasenjePozara = payload.opisInstalacijeZaGasenjePozara,
            opisPredmetKontrolisanja = payload.opisPredmetKontrolisanja,
            opisIspitivanja = payload.opisIspitivanja,
            potvrdiBezPromena = payload.potvrdiBezPromena,
            napomenaPromene = payload.napomenaPromene,
            mobileLocalId = "$token:hidrant-opis"
        ))
    }

    /**
     * cekRezultatOverride replaces the rating only in the checklist request; the item request
     * always carries the normalized rezultat.
     */
    suspend fun savePpa(
        serverCetvId: String,
        card: ServisMobileCardDto,
        payload: OfflinePpaPayload,
        token: String,
        rowNo: Int,
        cekRezultatOverride: String? = null
    ) {
        // Most fields are read from the normalized copy, but the inspection date and
        // pregledanoLocalAt are read from the raw payload.
        val normalizedPayload = LocalInspectionValidator.normalizePpaPayload(payload)
        // The device type is taken from the payload first, then the card, and only then inferred
        // from tipAparata or tip.
        val ppaDeviceTypeForCek = normalizedPayload.tipMobilnogUredjaja
            ?: card.tipMobilnogUredjaja
            ?: inferTipMobilnog(card.tipAparata ?: card.tip)

        // The checklist is sent before the item, so if this call throws, the item is not sent. The
        // date is the first ten characters of the local timestamp, which is the date part of an
        // ISO timestamp; without a timestamp, the device's current date is used.
        api.savePpaCekLista(serverCetvId, UpsertPpaCekListaRequest(
            mestoKontrolisanja = card.lokacija,
            objekatKontrolisanja = card.objekatNaziv,
            datumKontrolisanja = payload.pregledanoLocalAt?.take(10) ?: LocalDate.now().toString(),
            vrstaIspitivanja = normalizedPayload.vrsta,
            tipMobilnogUredjaja = ppaDeviceTypeForCek,
            ocenaIspravnosti = cekRezultatOverride ?: normalizedPayload.rezultat,
            zapazanjaNapomene = normalizedPayload.napomena,
            mobileLocalId = "$token:ppa-cek"
        ))

        // Some server fields share one payload flag: osiguracPlombaIspravni fills both seal
        // fields, and spojnaCevMlaznicaIspravni fills all three hose and nozzle fields. Both
        // readability flags are always sent as true.
        api.addPpaStavka(serverCetvId, UpsertPpaStavkaRequest(
            id = null,
            opremaId = card.id,
            redniBroj = rowNo,
            vrstaIspitivanja = normalizedPayload.vrsta,
            tipMobilnogUredjaja = ppaDeviceTypeForCek,
            oznaka = card.oznaka,
            tip = card.tipAparata ?: card.tip,
            proizvodjac = card.proizvodjac,
            fabrickiBroj = card.fabrickiBroj,
            fabrickiBrojCitljiv = true,
            datumProizvodnje = normalizeProductionDateForServer(card.datumProizvodnje),
            datumProizvodnjeCitljiv = true,
            masaKg = normalizedPayload.masa,
            masaBoceKg = normalizedPayload.masaBoceKg,
            minMasaKg = normalizedPayload.minMasaKg,
            maxMasaKg = normalizedPayload.maxMasaKg,
            minPritisakManometraBar = normalizedPayload.minPritisakManometraBar,
            maxPritisakManometraBar = normalizedPayload.maxPritisakManometraBar,
            opsteStanjeIspravno = normalizedPayload.opsteStanjeIspravno,
            korozijaOstecenjaOk = normalizedPayload.korozijaOstecenjaOk,
            deloviKompletni = normalizedPayload.deloviKompletni,
            natpisUputstvoVidljivo = normalizedPayload.natpisUputstvoVidljivo,
            vizuelniPregledOsiguracPlombaOk = normalizedPayload.osiguracPlombaIspravni,
            osiguracPlombaIspravni = normalizedPayload.osiguracPlombaIspravni,
            spojnaCevMlaznicaIspravni = normalizedPayload.spojnaCevMlaznicaIspravni,
            mlaznicaOk = normalizedPayload.spojnaCevMlaznicaIspravni,
            spojnaCevOk = normalizedPayload.spojnaCevMlaznicaIspravni,
            masaSredstvaKg = normalizedPayload.masaSredstvaKg,
            masaSredstvaOk = normalizedPayload.masaSredstvaOk,
            prahRastresit = normalizedPayload.prahRastresit,
            kontrolaStanjaSredstvaOk = normalizedPayload.kontrolaStanjaSredstvaOk,
            radniPritisakBar = normalizedPayload.pritisak,
            radniPritisakOk = normalizedPayload.radniPritisakOk,
            manometarIspravan = normalizedPayload.manometarIspravan,
            mehanizamAktiviranjeIspravan = normalizedPayload.mehanizamAktiviranjeIspravan,
            zaptivkeIspravne = normalizedPayload.zaptivkeIspravne,
            potisnaPobudnaCevIspravna = normalizedPayload.potisnaPobudnaCevIspravna,
            masaPogonskogGasaKg = normalizedPayload.masaPogonskogGasaKg,
            masaPogonskogGasaOk = normalizedPayload.masaPogonskogGasaOk,
            taraPogonskeBoceKg = normalizedPayload.taraPogonskeBoceKg,
            izmerenaMasaPogonskeBoceKg = normalizedPayload.izmerenaMasaPogonskeBoceKg,
            propisanaMasaPogonskogGasaKg = normalizedPayload.propisanaMasaPogonskogGasaKg,
            hidraulicnoIspitivanjeOk = normalizedPayload.hidraulicnoIspitivanjeOk,
            ispitniPritisakBar = normalizedPayload.ispitniPritisakBar,
            pritisakOtvaranjaSigurnosnogVentilaOk = normalizedPayload.pritisakOtvaranjaSigurnosnogVentilaOk,
            maksPritisakOtvaranjaSigurnosnogVentilaBar = normalizedPayload.maksPritisakOtvaranjaSigurnosnogVentilaBar,
            sigurnosniVentilNijePrimenljivo = normalizedPayload.sigurnosniVentilNijePrimenljivo,
            rezultat = normalizedPayload.rezultat,
            napomena = normalizedPayload.napomena,
            zamenaPotvrdjena = normalizedPayload.zamenaPotvrdjena,
            zamenskaOpremaId = normalizedPayload.zamenskaOpremaId,
            zamenskaPpaStavkaId = normalizedPayload.zamenskaPpaStavkaId,
            zamenaNapomena = normalizedPayload.zamenaNapomena,
            pregledanoLocalAt = payload.pregledanoLocalAt,
            mobileLocalId = "$token:ppa-stavka"
        ))
    }
}
