/*
 * Holds the results of one service check as a single immutable value, mixing yes/no checks,
 * numeric readings in bar or kg, and text or year identifiers.
 */
package com.veltavio.zopservis.data.service

/**
 * Every property is nullable and defaults to null, so an instance can hold only some steps, and
 * copy() can fill in others later; null stays distinct from false. Readings and their Boolean
 * flags are separate fields: nothing here derives radniPritisakOk from radniPritisakBar, or
 * masaPogonskogGasaOk from the three bottle masses, so callers must keep each pair consistent.
 */
data class PpaServiceSteps(
    val rokKontrolnogIspitivanjaProveren: Boolean? = null,
    val opsteStanjeOk: Boolean? = null,
    val korozijaIFizickaOstecenjaOk: Boolean? = null,
    val deloviKompletni: Boolean? = null,
    val natpisIUputstvoCitljivi: Boolean? = null,
    val osiguracIPlombaOk: Boolean? = null,
    val spojnaCevIMlaznicaOk: Boolean? = null,
    val radniPritisakBar: Double? = null,
    val radniPritisakOk: Boolean? = null,
    val manometarIspravan: Boolean? = null,
    val masaSredstvaKg: Double? = null,
    val masaSredstvaOk: Boolean? = null,
    val prahRastresitBezGrudvicaIStranihTela: Boolean? = null,
    val mehanizamAktiviranjaOciscenIPodmazan: Boolean? = null,
    val zaptivkeIspravne: Boolean? = null,
    val potisnaIPobudnaCevIspravne: Boolean? = null,
    val masaPogonskeBociceKg: Double? = null,
    val taraPogonskeBociceKg: Double? = null,
    val propisanaMasaPogonskogGasaKg: Double? = null,
    val masaPogonskogGasaOk: Boolean? = null,
    val oznakaBoce: String? = null,
    val proizvodjacBoce: String? = null,
    val fabrickiBrojBoce: String? = null,
    val godinaProizvodnjeBoce: Int? = null,
    val masaBoceTaraKg: Double? = null,
    val radniPritisakUtisnutBar: Double? = null,
    val ispitniPritisakUtisnutBar: Double? = null,
    val zavrsnaProveraOk: Boolean? = null,
    val novaPlombaPostavljena: Boolean? = null,
    val nalepnicaBroj: String? = null,
    val plombaBroj: String? = null
)
