package app.ppa

// The agent-mass check under the names the merged effect body uses: with the agent's mass known
// and both mass limits set, the calculated verdict becomes the form's "masa sredstva" answer.
internal val PpaMeasurementsDerived.value: Double? get() = effectiveMasaSredstvaKg
internal val PpaMeasurementsDerived.isReady: Boolean get() = hasCompleteMasaLimits
internal val PpaMeasurementsDerived.isChecked: Boolean get() = calculatedMasaSredstvaOk
internal val PpaFormState.checked get() = masaSredstvaOk
