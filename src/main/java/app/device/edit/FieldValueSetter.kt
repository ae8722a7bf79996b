/*
 * Writes a value from an edit field into PpaFormState, with the target field picked by the
 * switchId fixed at construction. Most ids cast the input to String and assign it directly. A few
 * normalize it first, and some take a Boolean or a nullable String. The location ids cascade
 * downward: setting celina clears pogon, objekat and lokacija, setting pogon clears objekat and
 * lokacija, and setting objekat clears lokacija. The casts are unchecked, so an input of the wrong
 * type throws ClassCastException.
 */
package app.device.edit

import app.forms.normalizeSearchKey
import app.inspection4.TextNormalizer
import app.ppa.PpaFormState

internal class FieldValueSetter(private val viewModel: PpaFormState, private val switchId: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        // Several ids share identical bodies: 9 and 10, 13 and 14, 16 and 17, 19 and 21, and 11,
        // 15, 18 and 22 for zamenaState. Within each group, only the id differs.
        when (switchId) {
            0 -> {
                val v = p1 as String
                viewModel.zamenaNapomena.value = v
            }
            1 -> {
                val v = p1 as String
                viewModel.napomenaText.value = v
            }
            2 -> {
                val v = p1 as String
                // Unlike id 12, which stores oznaka exactly as typed, id 2 passes the text through
                // normalizeSearchKey first.
                viewModel.oznaka.value = normalizeSearchKey(v)
            }
            3 -> {
                val v = p1 as String
                viewModel.kolicinaPunjenjaKg.value = v
            }
            4 -> {
                val v = p1 as String
                viewModel.minMasaKg.value = v
            }
            5 -> {
                val v = p1 as String
                viewModel.maxMasaKg.value = v
            }
            6 -> {
                val v = p1 as String
                viewModel.minPritisakManometraBar.value = v
            }
            7 -> {
                val v = p1 as String
                viewModel.maxPritisakManometraBar.value = v
            }
            8 -> {
                val v = p1 as Boolean
                viewModel.dodatniFlag.value = v
            }
            9 -> {
                val v = p1 as String
                viewModel.celinaNaziv.value = v
                // The three lower levels are emptied top-down after celina is set. This happens
                // even when the new celina equals the old one.
                viewModel.setPogonNaziv("")
                viewModel.setObjekatNaziv("")
                viewModel.setLokacija("")
            }
            10 -> {
                val v = p1 as String
                viewModel.celinaNaziv.value = v
                viewModel.setPogonNaziv("")
                viewModel.setObjekatNaziv("")
                viewModel.setLokacija("")
            }
            11 -> {
                // The cast is nullable, so a null input is accepted and clears zamenaState. A
                // non-String value still throws.
                val v = p1 as String?
                viewModel.zamenaState.value = v
            }
            12 -> {
                val v = p1 as String
                viewModel.oznaka.value = v
            }
            13 -> {
                val v = p1 as String
                // Pogon keeps the current celina but empties the two levels below it.
                viewModel.setPogonNaziv(v)
                viewModel.setObjekatNaziv("")
                viewModel.setLokacija("")
            }
            14 -> {
                val v = p1 as String
                viewModel.setPogonNaziv(v)
                viewModel.setObjekatNaziv("")
                viewModel.setLokacija("")
            }
            15 -> {
                val v = p1 as String?
                viewModel.zamenaState.value = v
            }
            16 -> {
                val v = p1 as String
                viewModel.setObjekatNaziv(v)
                viewModel.setLokacija("")
            }
            17 -> {
                val v = p1 as String
                viewModel.setObjekatNaziv(v)
                viewModel.setLokacija("")
            }
            18 -> {
                val v = p1 as String?
                viewModel.zamenaState.value = v
            }
            19 -> {
                val v = p1 as String
                viewModel.setLokacija(v)
            }
            20 -> {
                val v = p1 as String
                viewModel.proizvodjac.value = v
            }
            21 -> {
                val v = p1 as String
                viewModel.setLokacija(v)
            }
            22 -> {
                val v = p1 as String?
                viewModel.zamenaState.value = v
            }
            23 -> {
                val v = p1 as String
                // The serial number is stored only in its TextNormalizer.normalize form, not as
                // typed.
                viewModel.fabrickiBroj.value = TextNormalizer.normalize(v)
            }
            24 -> {
                val v = p1 as String
                // Year field: digits only, at most four of them
                val digits = v.filter { it.isDigit() }.take(4)
                // For example, "20a19x5" becomes "2019". Input with no digits stores an empty
                // string.
                viewModel.godinaProizvodnje.value = digits
            }
            25 -> {
                val v = p1 as String
                viewModel.opis.value = v
            }
            26 -> {
                val v = p1 as String
                viewModel.masaKg.value = v
            }
            27 -> {
                val v = p1 as String
                viewModel.masaBoceKg.value = v
            }
            28 -> {
                val v = p1 as String
                viewModel.ispitniPritisakBar.value = v
            }
            else -> {
                // Every id above 28 lands here and expects a Boolean.
                val v = p1 as Boolean
                viewModel.hidraulicnoIspitivanjeOk.value = v
            }
        }
    }
}
