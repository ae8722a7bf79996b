package app.model

import app.forms.ManualEquipmentUiState

/** A manual entry offered for the form (the previous PP template). */
typealias EquipmentSuggestion = ManualEquipmentUiState
