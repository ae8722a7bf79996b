package app.forms

// The fields of the manual equipment form under the names the form screens give them.
val ManualEquipmentUiState.apparatusType: String get() = tipAparata
val ManualEquipmentUiState.type: String get() = tipAparata
val ManualEquipmentUiState.manufacturer: String get() = proizvodjac
val ManualEquipmentUiState.manufactureYear: String get() = godinaProizvodnje
val ManualEquipmentUiState.serialNumber: String get() = fabrickiBroj
val ManualEquipmentUiState.minPressure: String get() = minRadniPritisakBar
val ManualEquipmentUiState.maxPressure: String get() = maxRadniPritisakBar
val ManualEquipmentUiState.inspectionDate: String get() = datumNultogFabrickogPregleda
val ManualEquipmentUiState.hvpDate: String get() = datumNultogFabrickogPregleda
val ManualEquipmentUiState.emptyMass: String get() = masaPrazneBoceKg
val ManualEquipmentUiState.mass: String get() = masaPrazneBoceKg
val ManualEquipmentUiState.chargeMass: String get() = kolicinaPunjenjaKg
val ManualEquipmentUiState.capacity: String get() = kolicinaPunjenjaKg

/** A copy with some fields changed, the fields named as the form screens name them. */
fun ManualEquipmentUiState.copy(
    apparatusType: String = tipAparata,
    manufacturer: String = proizvodjac,
    manufactureYear: String = godinaProizvodnje,
    minPressure: String = minRadniPritisakBar,
    maxPressure: String = maxRadniPritisakBar,
    inspectionDate: String = datumNultogFabrickogPregleda,
    emptyMass: String = masaPrazneBoceKg,
    chargeMass: String = kolicinaPunjenjaKg,
): ManualEquipmentUiState = copy(
    tipAparata = apparatusType,
    proizvodjac = manufacturer,
    godinaProizvodnje = manufactureYear,
    minRadniPritisakBar = minPressure,
    maxRadniPritisakBar = maxPressure,
    datumNultogFabrickogPregleda = inspectionDate,
    masaPrazneBoceKg = emptyMass,
    kolicinaPunjenjaKg = chargeMass,
)
