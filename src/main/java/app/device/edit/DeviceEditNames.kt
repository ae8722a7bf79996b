package app.device.edit

import androidx.compose.runtime.MutableState
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived

// The identification editor's (DeviceEditScreen) fields under the form state's names. The mass fields
// go by their labels: "Minimalna/Maksimalna masa" are the allowed total mass range (its order check is
// the validation's massRangeError), the charge is the nominal charge; the bottle (tare) and the
// recorded total mass take the last two fields.

fun PpaFormState.setIdentificationNumber(value: String) { oznaka.value = value }
val PpaFormState.manufacturer: MutableState<String> get() = proizvodjac
fun PpaFormState.setManufacturer(value: String) { proizvodjac.value = value }
val PpaFormState.factoryNumber: MutableState<String> get() = fabrickiBroj
fun PpaFormState.setFactoryNumber(value: String) { fabrickiBroj.value = value }
val PpaFormState.yearOfProduction: MutableState<String> get() = godinaProizvodnje
fun PpaFormState.setYearOfProduction(value: String) { godinaProizvodnje.value = value }
/** The HVP evidence date (a date or a year). */
val PpaFormState.serviceDate: MutableState<String> get() = opis
fun PpaFormState.setServiceDate(value: String) { opis.value = value }
val PpaFormState.minMass: MutableState<String> get() = minMasaKg
fun PpaFormState.setMinMass(value: String) { minMasaKg.value = value }
val PpaFormState.maxMass: MutableState<String> get() = maxMasaKg
fun PpaFormState.setMaxMass(value: String) { maxMasaKg.value = value }
val PpaFormState.minChargeAmount: MutableState<String> get() = kolicinaPunjenjaKg
fun PpaFormState.setMinChargeAmount(value: String) { kolicinaPunjenjaKg.value = value }
val PpaFormState.maxChargeAmount: MutableState<String> get() = masaBoceKg
fun PpaFormState.setMaxChargeAmount(value: String) { masaBoceKg.value = value }
val PpaFormState.maxMassAllowed: MutableState<String> get() = masaKg
fun PpaFormState.setMaxMassAllowed(value: String) { masaKg.value = value }
val PpaFormState.minPressure: MutableState<String> get() = minPritisakManometraBar
fun PpaFormState.setMinPressure(value: String) { minPritisakManometraBar.value = value }
val PpaFormState.maxPressure: MutableState<String> get() = maxPritisakManometraBar
fun PpaFormState.setMaxPressure(value: String) { maxPritisakManometraBar.value = value }
fun PpaFormState.setApplyBatchToSiblings(value: Boolean) { applyBatchToSiblings.value = value }
/** The location levels: the typed or picked name is the value. */
val PpaFormState.celinaQuery: String get() = celinaNaziv.value
fun PpaFormState.setCelinaQuery(value: String) { celinaNaziv.value = value }
fun PpaFormState.setCelinaRecordId(value: String) { celinaNaziv.value = value }
val PpaFormState.pogonQuery: MutableState<String> get() = pogonNaziv
fun PpaFormState.setPogonQuery(value: String) { pogonNaziv.value = value }
fun PpaFormState.setPogonRecordId(value: String) { pogonNaziv.value = value }
val PpaFormState.objekatQuery: MutableState<String> get() = objekatNaziv
fun PpaFormState.setObjekatQuery(value: String) { objekatNaziv.value = value }
fun PpaFormState.setObjekatRecordId(value: String) { objekatNaziv.value = value }
val PpaFormState.lokacijaQuery: MutableState<String> get() = lokacija
fun PpaFormState.setLokacijaQuery(value: String) { lokacija.value = value }
fun PpaFormState.setLocationRecordId(value: String) { lokacija.value = value }
fun PpaFormState.setActiveDropdownKey(value: String) { activeDropdownKey.value = value }
/** The technical data may go to the like aparati only while no individual mandatory data changed. */
val PpaIdentityDerived.legacyMigrationPending: Boolean get() = individualMandatoryDataChanged
