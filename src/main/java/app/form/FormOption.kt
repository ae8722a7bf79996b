package app.form

/** The manual entry form's state as the compiled form screens name it. */
typealias FormOption = app.forms.ManualEquipmentUiState
