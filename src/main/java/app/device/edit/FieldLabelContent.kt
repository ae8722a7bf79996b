/*
 * Renders one of thirteen fixed Serbian field labels as a Compose Text, chosen by the integer id
 * given at construction. The companion holds one prebuilt instance for each id from 0 to 12, so a
 * caller can pass a ready label object instead of building one.
 */
package app.device.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class FieldLabelContent(private val switchId: Int) {
    /**
     * Any id without its own branch, including 12 and any negative or larger id, renders the
     * maximum-total-mass label.
     */
    @Composable operator fun invoke() = when (switchId) {
        0 -> Text("Napomena o predloženoj zameni / Plan ZOP-a")
        1 -> Text("Dodatno zapažanje servisera")
        2 -> Text("Tip aparata")
        3 -> Text("Minimalni pritisak / bar")
        4 -> Text("Maksimalni pritisak / bar")
        5 -> Text("Proizvođač")
        6 -> Text("Fabrički broj")
        7 -> Text("Godina proizvodnje")
        8 -> Text("Ranije evidentirana masa boce / kg")
        9 -> Text("Masa prazne boce (TARA) / kg")
        10 -> Text("Nazivna količina punjenja / kg")
        11 -> Text("Minimalna dozvoljena ukupna masa / kg")
        else -> Text("Maksimalna dozvoljena ukupna masa / kg")
    }
    companion object {
        val label0 = FieldLabelContent(0)
        val label1 = FieldLabelContent(1)
        val label2 = FieldLabelContent(2)
        val label3 = FieldLabelContent(3)
        val label4 = FieldLabelContent(4)
        val label5 = FieldLabelContent(5)
        val label6 = FieldLabelContent(6)
        val label7 = FieldLabelContent(7)
        val label8 = FieldLabelContent(8)
        val label9 = FieldLabelContent(9)
        val label10 = FieldLabelContent(10)
        val label11 = FieldLabelContent(11)
        val label12 = FieldLabelContent(12)
    }
}
