package app.inspection.ui

import alnovik.InspectionBasis
import app.forms.ManualEquipmentUiState
import app.forms.firstNonBlank
import app.forms.isSpecialCode
import app.forms.trimToNull
import app.inspection4.ValidityParser
import app.search.TemplateSaver
import app.servis.workflow.QrActionHandler
import com.veltavio.zopservis.data.QrManualCreateLinkRequest
import java.time.LocalDate

/**
 * Sends the filled-in form as the request to create the equipment and link the scanned QR
 * ([linkId] its raw content, [linkCode] its token) to it. The search text stands in for a missing
 * serial number (or hydrant mark), the search filters for a missing location. The HVP basis follows
 * the production year: up to five years the factory "0" inspection, later the last control HVP.
 * The PP aparat's model, technical and location data are kept as the template of the next entry.
 */
internal fun createEquipmentAndLink(
    state: ManualEquipmentUiState,
    entityType: String,
    templateSaver: TemplateSaver,
    handler: QrActionHandler,
    query: String,
    linkCode: String,
    linkId: String,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    lokacijaFilter: String,
) {
    val hydrant = entityType == "HIDRANT_MESTO"
    val year = state.godinaProizvodnje.toIntOrNull()
    val basis = if (hydrant || year == null) null else if (LocalDate.now().year - year <= 5) InspectionBasis.NULTI_FABRICKI else InspectionBasis.KONTROLNO_HVP
    val evidence = ValidityParser.parse(state.datumNultogFabrickogPregleda)
    val pressure = !hydrant && isSpecialCode(state.tipAparata)
    val request = QrManualCreateLinkRequest(
        raw = linkId,
        token = linkCode.trimToNull(),
        entityType = if (hydrant) "HIDRANT_MESTO" else "OPREMA",
        tipAparata = state.tipAparata.trimToNull().takeUnless { hydrant },
        oznaka = if (hydrant) firstNonBlank(state.oznaka, query) else state.oznaka.trimToNull(),
        proizvodjac = state.proizvodjac.trimToNull().takeUnless { hydrant },
        fabrickiBroj = if (hydrant) null else firstNonBlank(state.fabrickiBroj, query),
        godinaProizvodnje = year.takeUnless { hydrant },
        masaBoceKg = state.masaPrazneBoceKg.toDoubleOrNull().takeUnless { hydrant },
        kolicinaPunjenjaKg = state.kolicinaPunjenjaKg.toDoubleOrNull().takeUnless { hydrant },
        minPritisakManometraBar = state.minRadniPritisakBar.toDoubleOrNull().takeIf { pressure },
        maxPritisakManometraBar = state.maxRadniPritisakBar.toDoubleOrNull().takeIf { pressure },
        datumNultogFabrickogPregleda = evidence?.toIsoString()?.takeIf { basis == InspectionBasis.NULTI_FABRICKI },
        poslednjeHvpIspitivanjeAt = evidence?.exactDate?.toString()?.takeIf { basis == InspectionBasis.KONTROLNO_HVP },
        poslednjeHvpIspitivanjeGodina = evidence?.year?.takeIf { basis == InspectionBasis.KONTROLNO_HVP && evidence.exactDate == null },
        hvpOsnov = basis?.name,
        celinaNaziv = firstNonBlank(state.celinaNaziv, celinaFilter),
        pogonNaziv = firstNonBlank(state.pogonNaziv, pogonFilter),
        objekatNaziv = firstNonBlank(state.objekatNaziv, objekatFilter),
        lokacija = firstNonBlank(state.lokacija, lokacijaFilter),
        tipHidranta = state.tipHidranta.trimToNull().takeIf { hydrant },
        mestoPolozaj = state.mestoPolozaj.trimToNull().takeIf { hydrant },
        napomena = state.terenskaNapomena.trimToNull(),
    )
    if (!hydrant) templateSaver(state)
    handler(request)
}
