package app.servis.ui

import app.ppa.PpaFormState

// The control-test fields (columns XI and XII) of the PPA form under the names its cards use.

/** XI test pressure (text, bar). */
internal val PpaFormState.testPressure get() = ispitniPritisakBar

/** XI hydraulic strength and tightness test confirmed. */
internal val PpaFormState.hydraulicTestConfirmed get() = hidraulicnoIspitivanjeOk

/** XII safety valve not applicable (a bursting membrane instead). */
internal fun PpaFormState.isSafetyValveNotApplicable(): Boolean = sigurnosniVentilNijePrimenljivo.value

/** XII maximal opening pressure of the safety valve (text, bar). */
internal val PpaFormState.safetyValveOpeningPressure get() = maksPritisakOtvaranjaSigurnosnogVentilaBar

/** XII opening pressure confirmed. */
internal val PpaFormState.safetyValvePressureConfirmed get() = pritisakOtvaranjaSigurnosnogVentilaOk

// The card fields of the form, under the names the card-refill callback (SwitchLambda kind 10) writes.

internal val PpaFormState.deviceType get() = oznaka
internal val PpaFormState.manufacturer get() = proizvodjac
internal val PpaFormState.serialNumber get() = fabrickiBroj
internal val PpaFormState.productionYear get() = godinaProizvodnje
/** The evidence line under the device data. */
internal val PpaFormState.statusText get() = opis
internal val PpaFormState.massKg get() = masaKg
internal val PpaFormState.bottleMassKg get() = masaBoceKg
internal val PpaFormState.fillAmountKg get() = kolicinaPunjenjaKg
internal val PpaFormState.minMassKg get() = minMasaKg
internal val PpaFormState.maxMassKg get() = maxMasaKg
internal val PpaFormState.minGaugePressureBar get() = minPritisakManometraBar
internal val PpaFormState.maxGaugePressureBar get() = maxPritisakManometraBar
/** The device data were confirmed for this card. */
internal val PpaFormState.confirmed get() = dodatniFlag
/** The form's own message. */
internal val PpaFormState.message get() = pomocnaVrednost
/** The card has the data its checks need. */
internal val PpaFormState.hasCodes get() = dataPresent
/** The replacement device chosen for this one. */
internal fun PpaFormState.setSelection(value: app.ppa.PpaZamenaSetSnapshot?) { zamenaState.value = value }
