package app.servis.ui

import app.forms.ManualEquipmentUiState

// The parts of a manual entry that carry over to the next device, as the quick-entry card reads them.

/** Model: type and maker. */
val ManualEquipmentUiState.model: String get() = listOf(tipAparata, proizvodjac).filter { it.isNotBlank() }.joinToString(" ")

/** Technical data: bottle mass, filling and working pressure. */
val ManualEquipmentUiState.technicalData: String
    get() = listOf(masaPrazneBoceKg, kolicinaPunjenjaKg, listOf(minRadniPritisakBar, maxRadniPritisakBar).filter { it.isNotBlank() }.joinToString("-"))
        .filter { it.isNotBlank() }.joinToString(" / ")

/** Location: celina, pogon, objekat and place. */
val ManualEquipmentUiState.locationData: String
    get() = listOf(celinaNaziv, pogonNaziv, objekatNaziv, lokacija.ifBlank { mestoPolozaj }).filter { it.isNotBlank() }.joinToString(" / ")
