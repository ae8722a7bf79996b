/*
 * Holds one flat, immutable record as a Kotlin data class, so equality, hashCode and copy all come
 * from the constructor fields. Numeric readings are nullable Doubles, and labels and units are
 * nullable Strings. Checks are either non-null Booleans or nullable Booleans, where null stays
 * distinct from false.
 */
package com.veltavio.zopservis.data.offline

/**
 * Callers must pass every parameter that has no default, even the nullable ones such as masa, by
 * giving null explicitly. The parameters that default to null or false may be left out, and named
 * arguments let a call site set only those it needs. rezultat is the only String that cannot be
 * null.
 */
data class OfflinePpaPayload(
    val tipMobilnogUredjaja: String?,
    val masa: Double?,
    val masaBoceKg: Double?,
    val minMasaKg: Double?,
    val maxMasaKg: Double?,
    val minPritisakManometraBar: Double? = null,
    val maxPritisakManometraBar: Double? = null,
    val masaSredstvaKg: Double?,
    val pritisak: Double?,
    val opsteStanjeIspravno: Boolean,
    val korozijaOstecenjaOk: Boolean,
    val deloviKompletni: Boolean,
    val natpisUputstvoVidljivo: Boolean,
    val osiguracPlombaIspravni: Boolean,
    val spojnaCevMlaznicaIspravni: Boolean,
    val masaSredstvaOk: Boolean,
    val prahRastresit: Boolean,
    val kontrolaStanjaSredstvaOk: Boolean,
    val zahtevaManometar: Boolean = false,
    val co2Aparat: Boolean = false,
    val radniPritisakOk: Boolean?,
    val manometarIspravan: Boolean?,
    val mehanizamAktiviranjeIspravan: Boolean?,
    val zaptivkeIspravne: Boolean?,
    val potisnaPobudnaCevIspravna: Boolean?,
    val masaPogonskogGasaKg: Double?,
    val masaPogonskogGasaOk: Boolean?,
    val taraPogonskeBoceKg: Double? = null,
    val izmerenaMasaPogonskeBoceKg: Double? = null,
    val propisanaMasaPogonskogGasaKg: Double? = null,
    val jedinicaMasePogonskeBoce: String? = null,
    val vrsta: String? = null,
    val hidraulicnoIspitivanjeOk: Boolean? = null,
    val ispitniPritisakBar: Double? = null,
    val pritisakOtvaranjaSigurnosnogVentilaOk: Boolean? = null,
    val maksPritisakOtvaranjaSigurnosnogVentilaBar: Double? = null,
    val sigurnosniVentilNijePrimenljivo: Boolean? = null,
    val rezultat: String,
    val napomena: String? = null,
    val zamenaPotvrdjena: Boolean = false,
    val zamenskaOpremaId: String? = null,
    val zamenskaPpaStavkaId: String? = null,
    val zamenaNapomena: String? = null,
    val pregledanoLocalAt: String? = null
)
