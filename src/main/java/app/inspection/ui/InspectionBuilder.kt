/*
 * Builds the record for one device inspection from the form state, the device profile and derived
 * measurements, and decides whether the result is ISPRAVNO or NEISPRAVNO. Form flags and
 * measurements are read first, and values for device types the profile does not match are set to
 * null. They are then combined into four pass checks and an OfflinePpaPayload. That payload is
 * extended in stages: first a replacement-device note chosen from other inspection rows, then an
 * automatic note of failed checks and measurements merged with the user's own note. Last, a
 * pipe-joined signature of the device data and payload tells whether the given validation response
 * still matches the current data.
 */
package app.inspection.ui

import app.inspection4.CarbonUnits
import app.inspection4.ValidationFilters
import app.inspection4.addIfFalse
import app.inspection4.combineNotes
import app.ppa.PpaDeviceProfile
import app.ppa.PpaFormState
import app.ppa.PpaMeasurementsDerived
import app.ppa.PpaPayloadDerived
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

/**
 * Pure function of its arguments: it reads form values without changing them and returns every
 * intermediate stage of the payload, so callers can show the bare, replacement-extended or fully
 * annotated version.
 */
fun buildResult(
    form: PpaFormState,
    dto: ServisMobileCardDto,
    deviceProfile: PpaDeviceProfile,
    measurementEvaluation: PpaMeasurementsDerived,
    ispravaRows: List<IspravaPrikazRow>,
    response: ValidationResponse?
): PpaPayloadDerived {
    val zamenaNapomenaRaw = form.zamenaNapomena
    val zamenskaOpremaIdRaw = form.zamenskaOpremaId
    val isControl = deviceProfile.isControlInspection
    val isBottle = deviceProfile.isBottle
    val isSteel = deviceProfile.isSteelPressure
    val mobType = deviceProfile.mobType
    val requiresGauge = deviceProfile.requiresGauge
    val isCo2 = deviceProfile.isCo2
    val izmerenaUkupnaMasaKg = measurementEvaluation.izmerenaUkupnaMasaKg
    val bottleMassKg = deviceProfile.bottleMassKg
    val minMassKg = deviceProfile.minMassKg
    val maxMassKg = deviceProfile.maxMassKg
    // Gauge pressure bounds are kept only for steel pressure devices; for all others they stay
    // null in the payload.
    val minGaugePressureBar = if (isSteel) deviceProfile.minGaugePressureBar else null
    val maxGaugePressureBar = if (isSteel) deviceProfile.maxGaugePressureBar else null
    val masaSredstvaKg = measurementEvaluation.effectiveMasaSredstvaKg
    val pritisak = measurementEvaluation.radniPritisakValue
    val propisanaMasaPogonskogGasaKg = measurementEvaluation.propisanaMasaPogonskogGasaKg

    val opsteStanjeIspravno = form.opsteStanjeIspravno.value
    val korozijaOstecenjaOk = form.korozijaOstecenjaOk.value
    val deloviKompletni = form.deloviKompletni.value
    val natpisUputstvoVidljivo = form.natpisUputstvoVidljivo.value
    val osiguracPlombaIspravni = form.osiguracPlombaIspravni.value
    val spojnaCevMlaznicaIspravni = form.spojnaCevMlaznicaIspravni.value
    val calculatedMasaSredstvaOk = measurementEvaluation.calculatedMasaSredstvaOk
    val prahRastresit = form.prahRastresit.value
    val kontrolaStanjaSredstvaOk = form.kontrolaStanjaSredstvaOk.value
    // From here on, flags that do not apply to this device's profile are null rather than false,
    // so the pass checks below can treat null as "not applicable".
    val calculatedRadniPritisakOk = if (isSteel) measurementEvaluation.calculatedRadniPritisakOk else null
    val stalniPritisakOk = if (isSteel) form.stalniPritisakOk.value else null
    val mehanizamAktiviranjeIspravan = if (isBottle) form.mehanizamAktiviranjeIspravan.value else null
    val zaptivkeIspravne = if (isBottle) form.zaptivkeIspravne.value else null
    val potisnaPobudnaCevIspravna = if (isBottle) form.potisnaPobudnaCevIspravna.value else null
    // If the measurement evaluation gives no propellant gas mass, the raw text the user typed is
    // parsed as a fallback.
    val izracunataMasaPogonskogGasaKg = if (isBottle) {
        measurementEvaluation.izracunataMasaPogonskogGasaKg ?: DecimalParser.parseDecimal(form.masaPogonskogGasaKg.value)
    } else null
    val masaPogonskogGasaOk = if (isBottle) measurementEvaluation.calculatedMasaPogonskogGasaOk else null
    val taraPogonskeBoceKg = if (isBottle) measurementEvaluation.taraPogonskeBoceKg else null
    val izmerenaMasaPogonskeBoceKg = if (isBottle) measurementEvaluation.izmerenaMasaPogonskeBoceKg else null
    val masaPogonskogGasaKgZaIspravu = if (isBottle) propisanaMasaPogonskogGasaKg else null
    // The mass unit is read only when a prescribed propellant mass exists, and it is normalized
    // before it is stored.
    val jedinicaMase = if (isBottle && propisanaMasaPogonskogGasaKg != null) form.getJedinicaMase() else null
    val hidraulicnoIspitivanjeOk = if (isControl) form.hidraulicnoIspitivanjeOk.value else null
    // Both valve values are dropped when the form marks the safety valve as not applicable, so
    // they cannot fail the control check.
    val pritisakOtvaranjaSigurnosnogVentilaOk = if (isControl && !form.isSigurnosniVentilNijePrimenljivo()) form.pritisakOtvaranjaSigurnosnogVentilaOk.value else null
    val xiIspitniPritisakBar = if (isControl) measurementEvaluation.xiIspitniPritisakBar else null
    val xiiMaksPritisakVentilaBar = if (isControl && !form.isSigurnosniVentilNijePrimenljivo()) measurementEvaluation.xiiMaksPritisakVentilaBar else null
    val sigurnosniVentilNijePrimenljivo = if (isControl) form.isSigurnosniVentilNijePrimenljivo() else null
    // Always null here; the payload built below therefore starts with no note, and the real note
    // is added only at the final copy.
    val preostalaNeispravnostObjektaOpis: String? = null

    // All nine values must be true. For CO2 devices the powder-looseness answer is replaced by
    // true, so it cannot fail them.
    val formOk = listOf(
        opsteStanjeIspravno, korozijaOstecenjaOk, deloviKompletni, natpisUputstvoVidljivo,
        osiguracPlombaIspravni, spojnaCevMlaznicaIspravni, calculatedMasaSredstvaOk,
        if (deviceProfile.isCo2) true else prahRastresit, kontrolaStanjaSredstvaOk
    ).all { it }
    // Only enforced for STALNI_PRITISAK devices that require a gauge; null counts as passing, e.g.
    // radniPritisakOk null with manometer true gives true.
    val gaugeOk = !(mobType == "STALNI_PRITISAK" && requiresGauge) ||
        listOf(calculatedRadniPritisakOk, stalniPritisakOk).all { it != false }
    // For BOCICA_POGONSKI_GAS devices, any one of the four bottle checks being false fails the
    // device; null values pass.
    val bottleOk = mobType != "BOCICA_POGONSKI_GAS" ||
        listOf(mehanizamAktiviranjeIspravan, zaptivkeIspravne, potisnaPobudnaCevIspravna, masaPogonskogGasaOk).all { it != false }
    // For control inspections the hydraulic test must not be false, and the valve check counts
    // only when the valve is applicable.
    val controlOk = !isControl || (
        hidraulicnoIspitivanjeOk != false &&
            (sigurnosniVentilNijePrimenljivo == true || pritisakOtvaranjaSigurnosnogVentilaOk != false)
        )
    // A single failing group among the four makes the whole device NEISPRAVNO.
    val rezultat = if (formOk && gaugeOk && bottleOk && controlOk) "ISPRAVNO" else "NEISPRAVNO"
    val jedinicaNormalizovana = CarbonUnits.normalizeUnit(jedinicaMase)

    // Base payload without the replacement data and with a null note; it is returned as
    // payloadBezNapomene.
    val database = OfflinePpaPayload(
        tipMobilnogUredjaja = mobType,
        masa = izmerenaUkupnaMasaKg,
        masaBoceKg = bottleMassKg,
        minMasaKg = minMassKg,
        maxMasaKg = maxMassKg,
        minPritisakManometraBar = minGaugePressureBar,
        maxPritisakManometraBar = maxGaugePressureBar,
        masaSredstvaKg = masaSredstvaKg,
        pritisak = pritisak,
        opsteStanjeIspravno = opsteStanjeIspravno,
        korozijaOstecenjaOk = korozijaOstecenjaOk,
        deloviKompletni = deloviKompletni,
        natpisUputstvoVidljivo = natpisUputstvoVidljivo,
        osiguracPlombaIspravni = osiguracPlombaIspravni,
        spojnaCevMlaznicaIspravni = spojnaCevMlaznicaIspravni,
        masaSredstvaOk = calculatedMasaSredstvaOk,
        prahRastresit = prahRastresit,
        kontrolaStanjaSredstvaOk = kontrolaStanjaSredstvaOk,
        zahtevaManometar = requiresGauge,
        co2Aparat = isCo2,
        radniPritisakOk = calculatedRadniPritisakOk,
        manometarIspravan = stalniPritisakOk,
        mehanizamAktiviranjeIspravan = mehanizamAktiviranjeIspravan,
        zaptivkeIspravne = zaptivkeIspravne,
        potisnaPobudnaCevIspravna = potisnaPobudnaCevIspravna,
        masaPogonskogGasaKg = izracunataMasaPogonskogGasaKg,
        masaPogonskogGasaOk = masaPogonskogGasaOk,
        taraPogonskeBoceKg = taraPogonskeBoceKg,
        izmerenaMasaPogonskeBoceKg = izmerenaMasaPogonskeBoceKg,
        propisanaMasaPogonskogGasaKg = masaPogonskogGasaKgZaIspravu,
        jedinicaMasePogonskeBoce = jedinicaNormalizovana,
        vrsta = deviceProfile.inspectionType,
        hidraulicnoIspitivanjeOk = hidraulicnoIspitivanjeOk,
        ispitniPritisakBar = xiIspitniPritisakBar,
        pritisakOtvaranjaSigurnosnogVentilaOk = pritisakOtvaranjaSigurnosnogVentilaOk,
        maksPritisakOtvaranjaSigurnosnogVentilaBar = xiiMaksPritisakVentilaBar,
        sigurnosniVentilNijePrimenljivo = sigurnosniVentilNijePrimenljivo,
        rezultat = rezultat,
        napomena = preostalaNeispravnostObjektaOpis
    )

    // Replacement device ids already referenced by other defective rows
    val zauzeteZamene = ispravaRows
        .filter { row -> row.entityType == "OPREMA" && row.entityId != dto.id && row.serverEntityId != dto.serverId && row.rezultat == "NEISPRAVNO" && row.napomena?.startsWith("Zamenski aparat:", ignoreCase = true) == true }
        .mapNotNull { row ->
            val raw = row.napomena?.replace("Zamenski aparat:", "")
            // Takes the first id-shaped substring (8-4-4-4-12 hex groups) from the note text after
            // the prefix; rows with no such substring are dropped by mapNotNull.
            raw?.let { Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}").find(it)?.value }
                ?.takeIf { id -> Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$").matches(id) }
        }
        .toSet()

    // Possible replacements are other equipment rows that passed and have a parseable server id;
    // distinctBy keeps the first row for each id.
    val zamenskiKandidati = ispravaRows
        .filter { row -> row.entityType == "OPREMA" && row.entityId != dto.id && row.serverEntityId != dto.serverId && row.rezultat == "ISPRAVNO" && InspectionFormatter.parseServerEntityId(row) != null }
        .distinctBy { InspectionFormatter.parseServerEntityId(it) }

    // Matches the replacement id chosen in the form; if nothing matches, there is no replacement
    // and the note below stays null.
    val izabranaZamena = zamenskiKandidati.firstOrNull { InspectionFormatter.parseServerEntityId(it) == zamenskaOpremaIdRaw.value }
    val zamenaOpis = izabranaZamena?.let { InspectionFormatter.describeDevice(it) }
    // A replacement note is made only for a defective device with a matched replacement, e.g.
    // "Predložena zamena: <description>. <user note>", or just the first part when the user note
    // is blank.
    val lokalnaNapomenaOZameni = if (database.rezultat == "NEISPRAVNO" && izabranaZamena != null) {
        listOfNotNull(
            "Predložena zamena: $zamenaOpis",
            zamenaNapomenaRaw.value.trim().ifBlank { null }
        ).joinToString(". ")
    } else {
        // Passing devices, and defective ones without a matched replacement, get no replacement id
        // and zamenaPotvrdjena becomes false.
        null
    }
    // database keeps the payload without the replacement note; this copy adds it together with the
    // replacement id and its confirmation.
    val payloadSaZamenom = database.copy(
        zamenaNapomena = lokalnaNapomenaOZameni,
        zamenskaOpremaId = if (lokalnaNapomenaOZameni != null) izabranaZamena?.let { InspectionFormatter.parseServerEntityId(it) } else null,
        zamenaPotvrdjena = lokalnaNapomenaOZameni != null
    )

    // Collects a message for each failed check, in the order they appear in the automatic note.
    val fieldRules = ArrayList<String>()
    fieldRules.addIfFalse(payloadSaZamenom.opsteStanjeIspravno, "opšte stanje uređaja nije ispravno")
    fieldRules.addIfFalse(payloadSaZamenom.korozijaOstecenjaOk, "uočena su korozija ili fizička oštećenja")
    fieldRules.addIfFalse(payloadSaZamenom.deloviKompletni, "uređaj nije kompletan")
    fieldRules.addIfFalse(payloadSaZamenom.natpisUputstvoVidljivo, "natpis/uputstvo nisu vidljivi")
    fieldRules.addIfFalse(payloadSaZamenom.osiguracPlombaIspravni, "osigurač ili plomba nisu ispravni")
    fieldRules.addIfFalse(payloadSaZamenom.spojnaCevMlaznicaIspravni, "spojna cev ili mlaznica nisu ispravni")
    fieldRules.addIfFalse(payloadSaZamenom.masaSredstvaOk, "masa sredstva za gašenje nije u dozvoljenim granicama")
    // Mirrors formOk, where powder looseness is ignored for CO2 devices.
    if (!payloadSaZamenom.co2Aparat) fieldRules.addIfFalse(payloadSaZamenom.prahRastresit, "prah nije rastresit")
    fieldRules.addIfFalse(payloadSaZamenom.kontrolaStanjaSredstvaOk, "stanje sredstva za gašenje ne zadovoljava")
    fieldRules.addIfFalse(payloadSaZamenom.radniPritisakOk, "radni pritisak ne zadovoljava")
    fieldRules.addIfFalse(payloadSaZamenom.manometarIspravan, "manometar nije ispravan")
    fieldRules.addIfFalse(payloadSaZamenom.mehanizamAktiviranjeIspravan, "mehanizam za aktiviranje nije ispravan")
    fieldRules.addIfFalse(payloadSaZamenom.zaptivkeIspravne, "zaptivke nisu ispravne")
    fieldRules.addIfFalse(payloadSaZamenom.potisnaPobudnaCevIspravna, "potisna/pobudna cev nije ispravna")
    fieldRules.addIfFalse(payloadSaZamenom.masaPogonskogGasaOk, "masa pogonskog gasa ne zadovoljava")
    fieldRules.addIfFalse(payloadSaZamenom.hidraulicnoIspitivanjeOk, "XI hidrauličko ispitivanje nije potvrđeno")
    // Mirrors controlOk, so no valve message appears when the valve is marked not applicable.
    if (payloadSaZamenom.sigurnosniVentilNijePrimenljivo != true) fieldRules.addIfFalse(payloadSaZamenom.pritisakOtvaranjaSigurnosnogVentilaOk, "XII pritisak otvaranja sigurnosnog ventila nije potvrđen")

    // Describes the device from whichever of type, factory number and manufacturer are present,
    // e.g. type S9 and number 123 give "S9, fabrički broj 123".
    val deviceKind = dto.tipAparata ?: dto.tip
    val factoryNumberInfo = dto.fabrickiBroj?.let { "fabrički broj $it" }
    val manufacturerInfo = dto.proizvodjac?.let { "proizvođač $it" }
    // When none of the three is present the joined string is empty, and this generic label is
    // used.
    val deviceInfo = listOfNotNull(deviceKind, factoryNumberInfo, manufacturerInfo).joinToString(", ")
        .ifBlank { "PP aparat" }
    // Lists only the measurements that have values; absent ones are skipped rather than printed as
    // empty.
    val measurementInfo = buildList {
        payloadSaZamenom.masa?.let { add("izmerena ukupna masa ${CarbonUnits.formatNumber(it)} kg") }
        if (payloadSaZamenom.minMasaKg != null || payloadSaZamenom.maxMasaKg != null) add("dozvoljen opseg ukupne mase ${CarbonUnits.formatWeightRange(payloadSaZamenom.minMasaKg, payloadSaZamenom.maxMasaKg)}")
        payloadSaZamenom.masaSredstvaKg?.let { add("izračunata masa sredstva ${CarbonUnits.formatNumber(it)} kg") }
        payloadSaZamenom.pritisak?.let { add("radni pritisak ${CarbonUnits.formatNumber(it)} bar") }
        payloadSaZamenom.masaPogonskogGasaKg?.let { add("masa pogonskog gasa ${CarbonUnits.formatCo2Mass(it)}") }
        payloadSaZamenom.ispitniPritisakBar?.let { add("XI ispitni pritisak ${CarbonUnits.formatNumber(it)} bar") }
        when {
            // A valve marked not applicable takes precedence, so the maximum valve pressure is not
            // listed even if a value exists.
            payloadSaZamenom.sigurnosniVentilNijePrimenljivo == true -> add("XII sigurnosni ventil nije primenljiv")
            else -> payloadSaZamenom.maksPritisakOtvaranjaSigurnosnogVentilaBar?.let { add("XII max pritisak otvaranja ventila ${CarbonUnits.formatNumber(it)} bar") }
        }
    }
    // With no measurements this is empty, and the "Merenja:" sentence is left out of both note
    // variants.
    val measurementSummary = measurementInfo.joinToString("; ")
    // A passing device gets a short confirmation plus measurements; a defective one also gets the
    // list of failures, the service text and, if confirmed, the replacement.
    val automatskaNapomena = if (payloadSaZamenom.rezultat == "ISPRAVNO") {
        listOfNotNull(
            "Kontrolom je utvrđeno da $deviceInfo zadovoljava zahteve pregleda.",
            measurementSummary.ifBlank { null }?.let { "Merenja: $it." }
        ).joinToString(" ")
    } else {
        // If no check message was collected, a generic defect phrase keeps the sentence complete.
        listOfNotNull(
            "Kontrolom je utvrđeno da $deviceInfo ne zadovoljava zahteve pregleda: ${fieldRules.ifEmpty { listOf("uređaj je označen kao neispravan tokom pregleda") }.joinToString("; ")}.",
            measurementSummary.ifBlank { null }?.let { "Merenja: $it." },
            "Uređaj se otprema u servis i evidentira u evidenciji servisiranja i održavanja predmeta kontrolisanja. Isprava se može izdati kada je umesto ovog neispravnog aparata postavljen i pregledan drugi ispravan aparat u skladu sa Planom ZOP-a.",
            if (payloadSaZamenom.zamenaPotvrdjena) "Zamenski aparat je evidentiran: ${payloadSaZamenom.zamenaNapomena ?: payloadSaZamenom.zamenskaOpremaId ?: "bez dodatne napomene"}." else null
        ).joinToString(" ")
    }
    // The generated note is merged with the user's free-text note, and a blank result is stored as
    // null.
    val mergedAutoNote = automatskaNapomena.combineNotes(form.napomenaText.value)
    val payload = payloadSaZamenom.copy(napomena = mergedAutoNote.ifBlank { null })
    // Joins device fields, replacement inputs and the final payload's string form with "|"; null
    // entries become the text "null", so any change to these values changes the signature.
    val currentSignature = listOf(
        dto.tipAparata,
        dto.proizvodjac,
        dto.fabrickiBroj,
        dto.godinaProizvodnje,
        dto.masaKg,
        dto.masaBoceKg,
        dto.minMasaKg,
        dto.maxMasaKg,
        dto.datumNultogFabrickogPregleda,
        dto.detalji["poslednjeHvpIspitivanjeAt"],
        dto.detalji["poslednjeHvpIspitivanjeGodina"],
        dto.detalji["hvpOsnov"],
        dto.detalji["kolicinaPunjenjaKg"],
        dto.celinaNaziv,
        dto.pogonNaziv,
        dto.objekatNaziv,
        dto.lokacija,
        zamenskaOpremaIdRaw.value,
        zamenaNapomenaRaw.value,
        payload.toString()
    ).joinToString("|")
    // A validation response counts as current only if the signature saved in the form equals this
    // one, so any edit made after validation makes it stale.
    val validationForCurrentData = response != null && form.pomocnaVrednost.value == currentSignature

    // For CO2 devices with current validation, the response is passed through the ignored-message
    // filter; otherwise it is returned unchanged and may be null.
    return PpaPayloadDerived(
        payloadBezNapomene = database,
        zauzeteZamene = zauzeteZamene,
        zamenskiKandidati = zamenskiKandidati,
        izabranaZamena = izabranaZamena,
        zamenaOpis = zamenaOpis,
        lokalnaNapomenaOZameni = lokalnaNapomenaOZameni,
        payloadSaZamenomBezNapomene = payloadSaZamenom,
        automatskaNapomena = automatskaNapomena,
        payload = payload,
        currentSignature = currentSignature,
        validationForCurrentData = validationForCurrentData,
        effectiveValidation = if (isCo2 && validationForCurrentData) ValidationFilters.withoutIgnoredMessages(response) else response
    )
}
