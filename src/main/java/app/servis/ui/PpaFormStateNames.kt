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
