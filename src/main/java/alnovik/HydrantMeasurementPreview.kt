package alnovik

/** The saved measurement values of a hydrant row, under the name the status view uses. */
typealias HydrantMeasurementPreview = HidrantMeasurementPreview
