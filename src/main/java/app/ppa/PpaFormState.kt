/*
 * Holds the Compose state of one PPA form, built once from a service card, an earlier offline
 * payload and a starting test pressure. Identity and technical fields come from the card,
 * measurements and yes/no answers come from the payload, and each falls back to an empty or
 * default value when its source is null. Some later members are only getters over earlier states,
 * not new states. For example, editingIdentity and viewModel both return dataPresent,
 * applyBatchToSiblings returns dodatniFlag, and formError returns ispitniPritisak. Writing through
 * one name therefore changes what every other name reads.
 */
package app.ppa

import androidx.compose.runtime.mutableStateOf
import app.inspection.ui.ValueConverter
import app.inspection4.CarbonUnits
import app.inspection4.PropertyLookup
import app.inspection4.findFirstDouble
import app.inspection4.resolveDeviceType
import app.inspection4.validateCard
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import alnovik.AlnoVikService
import java.time.LocalDate

/**
 * Either source may be null. With no card the text fields start as empty strings. With no payload
 * every yes/no answer starts as true, except sigurnosniVentilNijePrimenljivo, which starts as
 * false.
 */
class PpaFormState(
    dto: ServisMobileCardDto?,
    existing: OfflinePpaPayload?,
    initialIspitniPritisak: Double?
) {
    val cardState              = mutableStateOf(dto)
    /**
     * This is true when validateCard returns a non-empty result for the card. It is the same state
     * object that editingIdentity and viewModel expose.
     */
    val dataPresent            = mutableStateOf(validateCard(dto).isNotEmpty())
    val effectiveMasaSredstvaKg = mutableStateOf<Double?>(null)
    /**
     * Holds message text, not a pressure value: formError reads it and setIspitniPritisak writes
     * it.
     */
    val ispitniPritisak        = mutableStateOf<String?>(null)

    // kartica values
    val oznaka                 = mutableStateOf(resolveDeviceType(dto) ?: "")
    val proizvodjac            = mutableStateOf(dto?.proizvodjac ?: "")
    /**
     * The fallback to oznaka happens only when fabrickiBroj is null; an empty string from the card
     * is kept as it is.
     */
    val fabrickiBroj           = mutableStateOf(dto?.fabrickiBroj ?: dto?.oznaka ?: "")
    /**
     * A numeric year is turned into text; only when it is null does the raw datumProizvodnje
     * string take its place.
     */
    val godinaProizvodnje      = mutableStateOf(dto?.godinaProizvodnje?.toString() ?: dto?.datumProizvodnje ?: "")
    /**
     * Uses the device's current year at the moment the form is built, so a form built late on 31
     * December and used after midnight still shows the previous year's evidence.
     */
    val opis                   = mutableStateOf(
        AlnoVikService.findEvidenceForYear(dto, LocalDate.now().year)?.toIsoString() ?: ""
    )
    val masaKg                 = mutableStateOf(ValueConverter.normalize(dto?.masaKg))
    val masaBoceKg             = mutableStateOf(ValueConverter.normalize(dto?.masaBoceKg))
    /**
     * Takes the first of the three property names that findFirstDouble resolves on the card; with
     * no card, null is passed to normalize.
     */
    val kolicinaPunjenjaKg     = mutableStateOf(ValueConverter.normalize(
        dto?.let { findFirstDouble(it, "kolicinaPunjenjaKg", "nominalnaKolicinaPunjenjaKg", "nominalna_kolicina_punjenja_kg") }
    ))
    val minMasaKg              = mutableStateOf(ValueConverter.normalize(dto?.minMasaKg))
    val maxMasaKg              = mutableStateOf(ValueConverter.normalize(dto?.maxMasaKg))
    /**
     * The typed property wins; only when it is null is the card searched by its camelCase and
     * snake_case names.
     */
    val minPritisakManometraBar= mutableStateOf(ValueConverter.normalize(
        dto?.minPritisakManometraBar
            ?: dto?.let { PropertyLookup.lookupDouble(it, "minPritisakManometraBar", "min_pritisak_manometra_bar") }
    ))
    val maxPritisakManometraBar= mutableStateOf(ValueConverter.normalize(
        dto?.maxPritisakManometraBar
            ?: dto?.let { PropertyLookup.lookupDouble(it, "maxPritisakManometraBar", "max_pritisak_manometra_bar") }
    ))
    /**
     * Starts false; applyBatchToSiblings reads this same state.
     */
    val dodatniFlag            = mutableStateOf(false)
    val celinaNaziv            = mutableStateOf(dto?.celinaNaziv ?: "")
    val pogonNaziv             = mutableStateOf(dto?.pogonNaziv ?: "")
    val objekatNaziv           = mutableStateOf(dto?.objekatNaziv ?: "")
    /**
     * mestoPolozaj is used only when lokacija is null.
     */
    val lokacija               = mutableStateOf(dto?.lokacija ?: dto?.mestoPolozaj ?: "")

    /**
     * All four status lists start empty and are never seeded from the card or the payload.
     */
    val statusPrvi             = mutableStateOf(emptyList<String>())
    val statusDrugi            = mutableStateOf(emptyList<String>())
    val statusTreci            = mutableStateOf(emptyList<String>())
    val statusCetvrti          = mutableStateOf(emptyList<String>())

    val zamenaState            = mutableStateOf<PpaZamenaSetSnapshot?>(null)

    val masa                   = mutableStateOf(ValueConverter.normalize(existing?.masa))
    val masaSredstvaKg         = mutableStateOf(ValueConverter.normalize(existing?.masaSredstvaKg))
    val pritisak               = mutableStateOf(ValueConverter.normalize(existing?.pritisak))
    /**
     * This mass is always formatted in kg, unlike the two bottle masses below, which use the
     * stored unit.
     */
    val masaPogonskogGasaKg    = mutableStateOf(CarbonUnits.formatOptionalMass(existing?.masaPogonskogGasaKg, "kg"))
    /**
     * Must stay above the next two lines, because their initializers read jedinicaMase.value and
     * Kotlin runs property initializers in declaration order. When normalizeUnit returns null, the
     * unit falls back to "kg".
     */
    val jedinicaMase           = mutableStateOf(CarbonUnits.normalizeUnit(existing?.jedinicaMasePogonskeBoce) ?: "kg")
    val taraPogonskeBoceKg     = mutableStateOf(CarbonUnits.formatOptionalMass(existing?.taraPogonskeBoceKg, jedinicaMase.value))
    val izmerenaMasaPogonskeBoceKg = mutableStateOf(CarbonUnits.formatOptionalMass(existing?.izmerenaMasaPogonskeBoceKg, jedinicaMase.value))

    // PPA yes/no fields
    val opsteStanjeIspravno       = mutableStateOf(existing?.opsteStanjeIspravno ?: true)
    /**
     * Like the answer above it, each check starts as true unless the payload stored an explicit
     * value.
     */
    val korozijaOstecenjaOk       = mutableStateOf(existing?.korozijaOstecenjaOk ?: true)
    val deloviKompletni           = mutableStateOf(existing?.deloviKompletni ?: true)
    val natpisUputstvoVidljivo    = mutableStateOf(existing?.natpisUputstvoVidljivo ?: true)
    val osiguracPlombaIspravni    = mutableStateOf(existing?.osiguracPlombaIspravni ?: true)
    val spojnaCevMlaznicaIspravni = mutableStateOf(existing?.spojnaCevMlaznicaIspravni ?: true)
    val masaSredstvaOk            = mutableStateOf(existing?.masaSredstvaOk ?: true)
    val prahRastresit             = mutableStateOf(existing?.prahRastresit ?: true)
    val kontrolaStanjaSredstvaOk  = mutableStateOf(existing?.kontrolaStanjaSredstvaOk ?: true)
    val radniPritisakOk           = mutableStateOf(existing?.radniPritisakOk ?: true)
    val manometarIspravan         = mutableStateOf(existing?.manometarIspravan ?: true)
    val mehanizamAktiviranjeIspravan = mutableStateOf(existing?.mehanizamAktiviranjeIspravan ?: true)
    val zaptivkeIspravne          = mutableStateOf(existing?.zaptivkeIspravne ?: true)
    val potisnaPobudnaCevIspravna = mutableStateOf(existing?.potisnaPobudnaCevIspravna ?: true)
    val masaPogonskogGasaOk       = mutableStateOf(existing?.masaPogonskogGasaOk ?: true)
    // strips the technician's note prefix from the stored note
    val napomenaText              = mutableStateOf(
        existing?.napomena?.trim().orEmpty().let { note -> if (note.isBlank()) "" else note.replace("Dodatno zapažanje servisera:", "").trim() }
    )
    val zamenskaOpremaId          = mutableStateOf(existing?.zamenskaOpremaId)
    val zamenaNapomena            = mutableStateOf(existing?.zamenaNapomena.orEmpty())
    /**
     * These three states ignore the payload and always start empty or false.
     */
    val zamenaPrethodna           = mutableStateOf<PpaZamenaSetSnapshot?>(null)
    val zamenaFlag                = mutableStateOf(false)
    val pomocnaVrednost           = mutableStateOf<String?>(null)

    /**
     * A stored test pressure overrides initialIspitniPritisak; the constructor value is used only
     * when the payload has none.
     */
    val ispitniPritisakBar               = mutableStateOf(ValueConverter.normalize(existing?.ispitniPritisakBar ?: initialIspitniPritisak))
    val hidraulicnoIspitivanjeOk         = mutableStateOf(existing?.hidraulicnoIspitivanjeOk ?: true)
    val maksPritisakOtvaranjaSigurnosnogVentilaBar = mutableStateOf(ValueConverter.normalize(existing?.maksPritisakOtvaranjaSigurnosnogVentilaBar))
    val pritisakOtvaranjaSigurnosnogVentilaOk = mutableStateOf(existing?.pritisakOtvaranjaSigurnosnogVentilaOk ?: true)
    /**
     * The only payload-backed flag that defaults to false.
     */
    val sigurnosniVentilNijePrimenljivo   = mutableStateOf(existing?.sigurnosniVentilNijePrimenljivo ?: false)

    // ---- insp family: the state the PPA steps keep beside the answers
    /** The isprava of the item is closed, so nothing may be saved. */
    val locked = mutableStateOf(false)
    /** The identification editor (step "1 ID") is open: from the start while required data is missing. */
    val editingIdentity get() = dataPresent
    /** [editingIdentity] under the name the card's "Izmeni" action ([app.servis.ui2.ServisCardActions]) sets. */
    val viewModel get() = editingIdentity
    // The identity field setters the card's field editor (app.device.edit.FieldValueSetter) calls.
    fun setPogonNaziv(value: String) { pogonNaziv.value = value }
    /**
     * These setters, like setPogonNaziv above, assign the value as given, with no trimming or
     * validation.
     */
    fun setObjekatNaziv(value: String) { objekatNaziv.value = value }
    fun setLokacija(value: String) { lokacija.value = value }
    /** The technical data goes to every PP aparat of the same maker, type and year as well. */
    val applyBatchToSiblings get() = dodatniFlag
    /** The last error and notice of the identification editor. */
    val formError get() = ispitniPritisak
    /**
     * Holds its own separate state, and no setter in this class writes it.
     */
    val info = mutableStateOf<String?>(null)
    /**
     * Writes the same state that formError returns.
     */
    fun setIspitniPritisak(message: String?) { ispitniPritisak.value = message }
    /** The celina, pogon, objekat and location names the identification editor offers. */
    val celinaSuggestions = mutableStateOf<List<String>>(emptyList())
    /**
     * All four suggestion lists start empty.
     */
    val pogonSuggestions = mutableStateOf<List<String>>(emptyList())
    val objekatSuggestions = mutableStateOf<List<String>>(emptyList())
    val lokacijaSuggestions = mutableStateOf<List<String>>(emptyList())
    /** The location dropdown of the editor that is open. */
    val activeDropdownKey = mutableStateOf<String?>(null)
}
