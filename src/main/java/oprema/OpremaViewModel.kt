/*
 * Holds Compose state for the equipment ID editor: an editing flag, three selected levels taken
 * from the card, and four option lists that start empty and are read and written through these
 * states.
 */
package oprema

import androidx.compose.runtime.mutableStateOf
import com.veltavio.zopservis.data.ServisMobileCardDto

/** The equipment ID editor's cascaded celina → pogon → objekat → mesto choices and option lists. */
class OpremaViewModel(card: ServisMobileCardDto?) {
    val editing = mutableStateOf(false)
    /**
     * Null when no card is given, and the same holds for pogon and objekat below.
     */
    val selectedCelinaState = mutableStateOf(card?.celinaNaziv)
    val selectedPogon = mutableStateOf(card?.pogonNaziv)
    val selectedObjekat = mutableStateOf(card?.objekatNaziv)
    val celinaOptions = mutableStateOf<List<String>>(emptyList())
    val pogonOptions = mutableStateOf<List<String>>(emptyList())
    val objekatOptions = mutableStateOf<List<String>>(emptyList())
    val mestoPregledaOptions = mutableStateOf<List<String>>(emptyList())
    fun isEditing(): Boolean = editing.value
    fun selectedCelina(): String? = selectedCelinaState.value
}
