package servis.sync

/** The GPS evidence of the inspected item. */
typealias SyncController = app.inspection3.InspectionGpsController
