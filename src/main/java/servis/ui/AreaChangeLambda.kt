package servis.ui

import androidx.compose.runtime.MutableState

/** A new area of the servis: the celina, pogon, objekat and location are cleared and no dropdown stays open. */
class AreaChangeLambda(
    area: MutableState<*>, celina: MutableState<*>, pogon: MutableState<*>, objekat: MutableState<*>,
    lokacija: MutableState<*>, openDropdown: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST") private val states = listOf(area, celina, pogon, objekat, lokacija, openDropdown) as List<MutableState<Any?>>
    override fun invoke(value: String) {
        states[0].value = value
        states.drop(1).forEach { it.value = "" }
    }
}
