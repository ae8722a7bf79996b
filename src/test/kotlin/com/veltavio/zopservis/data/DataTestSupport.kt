package com.veltavio.zopservis.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltavio.zopservis.data.local.db.ServisLocalDatabase
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** A fresh application context, WorkManager and Room database for each test. */
fun freshContext(): Context {
    val context = ApplicationProvider.getApplicationContext<Context>()
    WorkManagerTestInitHelper.initializeTestWorkManager(context)
    // The database is a process-wide singleton; each Robolectric test gets new app directories.
    val instance = ServisLocalDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as ServisLocalDatabase?)?.close()
    instance.set(null, null)
    return context
}

/** Room refuses blocking work on the main (test) thread, so the jobs run on the IO dispatcher. */
fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** A PP aparat whose card is complete: factory "0" inspection recorded, nominal charge in detalji. */
fun ppaCard(id: String, fabrickiBroj: String = "FB-$id", qr: String? = null) = ServisMobileCardDto(
    entityType = "OPREMA",
    id = id,
    oznaka = "PP-$id",
    tip = "S-6",
    tipAparata = "S-6",
    proizvodjac = "Vatrogasna oprema",
    fabrickiBroj = fabrickiBroj,
    godinaProizvodnje = 2022,
    datumNultogFabrickogPregleda = "2022-05-01",
    masaBoceKg = 3.2,
    detalji = mapOf("kolicinaPunjenjaKg" to 6.0),
    celinaNaziv = "DEMO celina",
    pogonNaziv = "DEMO pogon",
    objekatNaziv = "DEMO objekat",
    lokacija = "Hodnik",
    qrPayload = qr,
)

fun hydrantCard(id: String, tip: String = "Podzemni hidrant") = ServisMobileCardDto(
    entityType = "HIDRANT_MESTO",
    id = id,
    parentId = "MREZA-1",
    oznaka = "H-$id",
    tip = tip,
    celinaNaziv = "DEMO celina",
    pogonNaziv = "DEMO pogon",
)

/** A PP aparat under constant pressure without a manometer reading, everything in order. */
fun okPpaPayload() = OfflinePpaPayload(
    tipMobilnogUredjaja = "STALNI_PRITISAK",
    masa = null, masaBoceKg = 3.2, minMasaKg = null, maxMasaKg = null,
    masaSredstvaKg = 6.0, pritisak = null,
    opsteStanjeIspravno = true, korozijaOstecenjaOk = true, deloviKompletni = true, natpisUputstvoVidljivo = true,
    osiguracPlombaIspravni = true, spojnaCevMlaznicaIspravni = true, masaSredstvaOk = true, prahRastresit = true,
    kontrolaStanjaSredstvaOk = true, radniPritisakOk = true, manometarIspravan = null,
    mehanizamAktiviranjeIspravan = null, zaptivkeIspravne = null, potisnaPobudnaCevIspravna = null,
    masaPogonskogGasaKg = null, masaPogonskogGasaOk = null, rezultat = "ISPRAVNO",
)
