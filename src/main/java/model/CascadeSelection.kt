package model

import app.forms.ManualEquipmentUiState

/** The four location levels of a new device's form, as the cascaded filters (CardCallbacks) read them. */
typealias CascadeSelection = ManualEquipmentUiState

val CascadeSelection.category: String get() = celinaNaziv
val CascadeSelection.group: String get() = pogonNaziv
val CascadeSelection.subgroup: String get() = objekatNaziv
val CascadeSelection.item: String get() = lokacija
