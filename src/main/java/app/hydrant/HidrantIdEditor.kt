package app.hydrant

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** The hydrant ID editor's state: the view model the hydrant card's save (s_2) works on. */
typealias HidrantIdEditor = hidrant.HidrantViewModel

/** The levels of the editor's place hierarchy; each shows an option of its list by its text. */
enum class HierarchyLevel : (Any?) -> String {
    CELINA, POGON, OBJEKAT, LOKACIJA;

    override fun invoke(option: Any?): String = option?.toString() ?: ""
}

/** The labels of the editor's text fields. */
object HidrantIdLabels {
    @JvmField val idLabel: @Composable () -> Unit = { Text("ID hidranta") }
    @JvmField val markLabel: @Composable () -> Unit = { Text("Oznaka hidranta") }
    @JvmField val typeLabel: @Composable () -> Unit = { Text("Tip hidranta (PH, NH ili ZH)") }
}

/** The hydrant's avatar on its summary card. */
object HidrantComposables {
    @JvmField val avatar: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("H", fontWeight = FontWeight.Bold) }
    }
}

/**
 * A field of the editor changed: [kind] names the field (3 ID, 11 mark, 13 type chosen, 14 type typed; per level
 * of the place hierarchy the choice, the search text and the opened dropdown: celina 15/16/17, pogon 18/4/5,
 * objekat 6/7/8, lokacija 9/10/12). A choice clears the levels below it.
 */
class HidrantIdFieldAction(private val state: HidrantIdEditor, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            3 -> state.idInput.value = value
            11 -> state.markInput.value = value
            13, 14 -> state.typeInput.value = value
            15, 16 -> { state.selectedCelinaState.value = value; state.selectedPogon.value = null; state.selectedObjekat.value = null; state.selectedLokacijaId.value = null }
            18, 4 -> { state.selectedPogon.value = value; state.selectedObjekat.value = null; state.selectedLokacijaId.value = null }
            6, 7 -> { state.selectedObjekat.value = value; state.selectedLokacijaId.value = null }
            9, 10 -> state.selectedLokacijaId.value = value
            else -> state.expandedDropdown.value = value.ifBlank { null }
        }
    }
}

/** Kind 1: cancels the edit; the inputs go back to the card's values. */
class HidrantIdEditCommand(private val state: HidrantIdEditor, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.reset(state.card.value)
        state.isEditing.value = false
    }
}
