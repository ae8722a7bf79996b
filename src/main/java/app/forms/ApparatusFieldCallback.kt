package app.forms

/**
 * Writes one field of the manual entry's location form into a copy of [equipment] and hands the
 * copy to [onChange]. [field] is the card's slot: 12/17 celina, 18/19 pogon, 20/21 objekat,
 * 13/14 lokacija (typed text and picked option alike), 15 the position, 16 the field note.
 */
class ApparatusFieldCallback(
    private val onChange: Function1<*, *>,
    private val equipment: ManualEquipmentUiState,
    private val field: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: String) {
        val changed = when (field) {
            12, 17 -> equipment.copy(celinaNaziv = value)
            18, 19 -> equipment.copy(pogonNaziv = value)
            20, 21 -> equipment.copy(objekatNaziv = value)
            13, 14 -> equipment.copy(lokacija = value)
            15 -> equipment.copy(mestoPolozaj = value)
            else -> equipment.copy(terenskaNapomena = value)
        }
        (onChange as (ManualEquipmentUiState) -> Any?).invoke(changed)
    }
}

/** The field labels (see [FieldLabelContent]) under the name the location card uses. */
typealias FormFieldDefaults = FieldLabelContent
