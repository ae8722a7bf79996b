package forms

/** The store of the manual-entry template. */
typealias ManualEntryController = app.forms.ManualEquipmentTemplateStore
