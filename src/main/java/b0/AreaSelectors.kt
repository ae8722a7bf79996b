package b0

/** The area selector of the celina start ([app.inspection4.InspectionScreens.AreaSelector]). */
typealias AreaSelectors = app.inspection4.InspectionScreens
