package servis.state

import androidx.compose.runtime.MutableState
import app.servis.workflow.IspravaWorkflow
import com.veltavio.zopservis.data.ServisRepository
import kotlinx.coroutines.launch

/** A click of the servis screens: it runs [action]. */
class ClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/**
 * The start of the servis of a PP celina (no isprava is opened): the session of the celina [value]
 * is opened and becomes the running one; the screen shows it.
 */
class ItemCallback(private val controller: IspravaWorkflow, private val repo: ServisRepository, private val busy: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val celina = value?.toString()?.trim().orEmpty()
        val state = controller.state
        if (celina.isBlank()) {
            state.setQuery("Izaberi celinu pre početka pregleda.")
            return
        }
        controller.scope.launch {
            busy.value = true
            runCatching { repo.startPpaCelinaServis(celina) }
                .onSuccess { session ->
                    state.setDraftId(session)
                    state.setQuery(session.poruka ?: "Servis celine \"${session.celinaNaziv}\" je otvoren. Skeniraj ili ručno pronađi PP aparat.")
                    state.setScreen("ppa_celina_start")
                }
                .onFailure { state.setQuery(repo.userMessage(it)) }
            busy.value = false
        }
    }
}
