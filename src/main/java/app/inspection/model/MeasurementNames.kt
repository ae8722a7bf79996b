package app.inspection.model

// The PP inspection's measurement step ([app.inspection.ui.renderMeasurementForm]) under the names its
// compiled form ([app.inspection.ui.MeasurementFormContent]) takes.

/** The form of the PP inspection. */
typealias SectionType = app.ppa.PpaFormState

/** The device's profile: what the measurement cards ask for. */
typealias MeasurementHint = app.ppa.PpaDeviceProfile

/** The values derived from what was measured. */
typealias MeasurementValue = app.ppa.PpaMeasurementsDerived
