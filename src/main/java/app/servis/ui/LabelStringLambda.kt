/*
 * Renders one fixed Serbian form text, chosen by an index given at construction. The companion
 * exposes each of the twelve indexes as a ready composable lambda for slots that take one.
 */
package app.servis.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels, hints and error texts for form fields. */
class LabelStringLambda(
    private val labelIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // An index outside 0 to 11 matches no branch and renders nothing, without error.
        when (labelIndex) {
            0 -> Text("Mala slova, bez razmaka; oblik ime.prezime")
            1 -> Text("Broj licence")
            2 -> Text("Obrazloženje zahteva")
            3 -> Text("Korisničko ime")
            4 -> Text("ime.prezime")
            5 -> Text("Ime i prezime")
            6 -> Text("E-mail")
            7 -> Text("Telefon")
            8 -> Text("Obavezan je najmanje e-mail ili telefon")
            9 -> Text("Radno mesto / funkcija")
            10 -> Text("Broj uverenja o stručnom ispitu")
            11 -> Text("Oznaka, fabrički broj, tip, proizvođač ili lokacija")
        }
    }
    companion object {
        /**
         * Each lambda makes a new instance on every call. The text shown is whichever branch its
         * index picks, whatever the constant's name: HINT_FULL_NAME shows "ime.prezime" and
         * HINT_USERNAME shows the username label.
         */
        val HINT_NAME_FORMAT: @Composable () -> Unit = { LabelStringLambda(0)() }
        val HINT_LICENSE_NUMBER: @Composable () -> Unit = { LabelStringLambda(1)() }
        val HINT_REASON: @Composable () -> Unit = { LabelStringLambda(2)() }
        val HINT_USERNAME: @Composable () -> Unit = { LabelStringLambda(3)() }
        val HINT_FULL_NAME: @Composable () -> Unit = { LabelStringLambda(4)() }
        val LABEL_FULL_NAME: @Composable () -> Unit = { LabelStringLambda(5)() }
        val LABEL_EMAIL: @Composable () -> Unit = { LabelStringLambda(6)() }
        val LABEL_PHONE: @Composable () -> Unit = { LabelStringLambda(7)() }
        val ERROR_CONTACT_REQUIRED: @Composable () -> Unit = { LabelStringLambda(8)() }
        val LABEL_POSITION: @Composable () -> Unit = { LabelStringLambda(9)() }
        val LABEL_CERTIFICATE_NUMBER: @Composable () -> Unit = { LabelStringLambda(10)() }
        val LABEL_IDENTIFICATION: @Composable () -> Unit = { LabelStringLambda(11)() }
    }
}
