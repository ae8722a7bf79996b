/*
 * Exposes the fields of ManualEquipmentUiState under the names the form screens and the
 * new-equipment save use. Each getter returns one stored field unchanged. The two copy overloads
 * map those names back onto the state's own copy parameters. Several names share one field, so a
 * value set through one name is seen through all of them. ManualEquipmentValidationKt forwards
 * each call to a validation function of the same package.
 */
package app.forms

// The fields of the manual equipment form under the names the form screens give them.
val ManualEquipmentUiState.apparatusType: String get() = tipAparata
/**
 * type, apparatusType and kind all read tipAparata, so they can never differ.
 */
val ManualEquipmentUiState.type: String get() = tipAparata
val ManualEquipmentUiState.manufacturer: String get() = proizvodjac
val ManualEquipmentUiState.manufactureYear: String get() = godinaProizvodnje
val ManualEquipmentUiState.serialNumber: String get() = fabrickiBroj
val ManualEquipmentUiState.minPressure: String get() = minRadniPritisakBar
val ManualEquipmentUiState.maxPressure: String get() = maxRadniPritisakBar
val ManualEquipmentUiState.inspectionDate: String get() = datumNultogFabrickogPregleda
/**
 * hvpDate and inspectionDate read the same stored date.
 */
val ManualEquipmentUiState.hvpDate: String get() = datumNultogFabrickogPregleda
val ManualEquipmentUiState.emptyMass: String get() = masaPrazneBoceKg
/**
 * mass, emptyMass and emptyMassKg are one field, masaPrazneBoceKg.
 */
val ManualEquipmentUiState.mass: String get() = masaPrazneBoceKg
val ManualEquipmentUiState.chargeMass: String get() = kolicinaPunjenjaKg
/**
 * capacity, chargeMass and chargeKg all read kolicinaPunjenjaKg.
 */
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
val ManualEquipmentUiState.kind: String get() = tipAparata
val ManualEquipmentUiState.label: String get() = oznaka
/**
 * model reads the manufacturer field; there is no separate model value.
 */
val ManualEquipmentUiState.model: String get() = proizvodjac
val ManualEquipmentUiState.productionYear: String get() = godinaProizvodnje
val ManualEquipmentUiState.emptyMassKg: String get() = masaPrazneBoceKg
val ManualEquipmentUiState.chargeKg: String get() = kolicinaPunjenjaKg
val ManualEquipmentUiState.minPressureBar: String get() = minRadniPritisakBar
val ManualEquipmentUiState.maxPressureBar: String get() = maxRadniPritisakBar
val ManualEquipmentUiState.hydrantType: String get() = tipHidranta
/**
 * unit, plant and objectName read the place-hierarchy names that the second copy overload writes
 * back.
 */
val ManualEquipmentUiState.unit: String get() = celinaNaziv
val ManualEquipmentUiState.plant: String get() = pogonNaziv
val ManualEquipmentUiState.objectName: String get() = objekatNaziv
val ManualEquipmentUiState.location: String get() = lokacija
val ManualEquipmentUiState.position: String get() = mestoPolozaj
val ManualEquipmentUiState.note: String get() = terenskaNapomena

/** A copy with another location or note, named as the new-equipment save names them. */
fun ManualEquipmentUiState.copy(
    unit: String = celinaNaziv,
    plant: String = pogonNaziv,
    objectName: String = objekatNaziv,
    location: String = lokacija,
    note: String = terenskaNapomena,
): ManualEquipmentUiState = copy(celinaNaziv = unit, pogonNaziv = plant, objekatNaziv = objectName, lokacija = location, terenskaNapomena = note)

/** This package's validation functions under the file-facade names compiled-form callers use. */
object ManualEquipmentValidationKt {
    // The same list as allowedTypes, read anew from specialCodes on each access.
    val typeOptions: List<String> get() = specialCodes
    // The spread passes the values on in their order, nulls included.
    fun firstNonBlank(vararg values: String?): String? = app.forms.firstNonBlank(*values)
    // The kind may be null, and it goes to isSpecialCode as given.
    fun hasPressureFields(kind: String?): Boolean = isSpecialCode(kind)
    fun buildNote(entityType: String, note: String?): String = buildWarningMessage(entityType, note)
}
