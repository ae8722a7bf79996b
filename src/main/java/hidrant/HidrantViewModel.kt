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

    // The same state under the names the editor's card (ServisCardContent2 kind 6) reads.
    val idInput = mutableStateOf(card?.serverId ?: card?.id ?: "")
    val markInput = mutableStateOf(card?.oznaka ?: "")
    val typeInput = mutableStateOf(card?.tip ?: "")
    val selectedLokacijaId = mutableStateOf(card?.mestoPolozaj ?: card?.lokacija)
    /** The key of the open dropdown of the place hierarchy, null when none is open. */
    val expandedDropdown = mutableStateOf<String?>(null)
    val saving get() = isSaving
    val successMessage get() = message
    val errorMessage get() = error
    val selectedPogonId get() = selectedPogon
    val selectedObjekatId get() = selectedObjekat
    val lokacijaOptions get() = mestoPregledaOptions
    fun selectedCelinaId(): String? = selectedCelina()

    /** Puts [card]'s values back into the inputs. */
    fun reset(card: ServisMobileCardDto?) {
        idInput.value = card?.serverId ?: card?.id ?: ""
        markInput.value = card?.oznaka ?: ""
        typeInput.value = card?.tip ?: ""
        selectedCelinaState.value = card?.celinaNaziv
        selectedPogon.value = card?.pogonNaziv
        selectedObjekat.value = card?.objekatNaziv
        selectedLokacijaId.value = card?.mestoPolozaj ?: card?.lokacija
    }
}
