/*
 * Holds every field of a manually entered equipment form as a raw string defaulting to empty;
 * numbers and dates stay text until the validation helpers parse them.
 */
package app.forms

data class ManualEquipmentUiState(val oznaka: String = "", val tipAparata: String = "", val proizvodjac: String = "", val fabrickiBroj: String = "", val godinaProizvodnje: String = "", val masaPrazneBoceKg: String = "", val kolicinaPunjenjaKg: String = "", val minRadniPritisakBar: String = "", val maxRadniPritisakBar: String = "", val datumNultogFabrickogPregleda: String = "", val tipHidranta: String = "", val celinaNaziv: String = "", val pogonNaziv: String = "", val objekatNaziv: String = "", val lokacija: String = "", val mestoPolozaj: String = "", val terenskaNapomena: String = "")
