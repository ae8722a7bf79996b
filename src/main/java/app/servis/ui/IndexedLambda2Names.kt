package app.servis.ui

/** What the start section of one area says ([app.inspection.ui.SectionView]). */
typealias SectionListState = PregledStartConfig

/** The value a device card is handed beside it ([app.inspection4.ServisCardComponents]); it is not read there. */
typealias MobileCardState = Any
