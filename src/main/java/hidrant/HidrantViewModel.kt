package hidrant

import androidx.compose.runtime.mutableStateOf
import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * The hydrant ID editor: the card being edited, the cascaded celina → pogon → objekat → mesto
 * choices with their option lists, and the save flags.
 */
class HidrantViewModel(card: ServisMobileCardDto?) {
    val card = mutableStateOf(card)
    val isEditing = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val message = mutableStateOf<String?>(null)
    val error = mutableStateOf<String?>(null)
    val selectedCelinaState = mutableStateOf(card?.celinaNaziv)
    val selectedPogon = mutableStateOf(card?.pogonNaziv)
    val selectedObjekat = mutableStateOf(card?.objekatNaziv)
    val celinaOptions = mutableStateOf<List<String>>(emptyList())
    val pogonOptions = mutableStateOf<List<String>>(emptyList())
    val objekatOptions = mutableStateOf<List<String>>(emptyList())
    val mestoPregledaOptions = mutableStateOf<List<String>>(emptyList())
    fun selectedCelina(): String? = selectedCelinaState.value
}
