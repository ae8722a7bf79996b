package servis.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * "Započni pregled" of the celina picker (ServisFlowLambda2 stage 0, whose other stages belong to
 * the workshop, manual-entry and QR-search screens): a celina that already has a started inspection
 * of this oblast is continued, any other gets a new local isprava.
 */
class CelinaStartFlow(
    private val onMessage: (String) -> Unit,
    private val text: String,
    private val openExisting: LocalEntityCallback,
    private val coroutineScope: CoroutineScope,
    private val selectedState: State<Any?>,
    private val summariesState: State<Any?>,
    private val oblast: String,
    private val unitState: MutableState<Any?>,
    private val repository: ServisLocalRepository,
    private val entityKey: String,
    private val openCreated: LocalEntityCallback,
) : () -> Any? {
    override fun invoke(): Any? {
        // Trimming lets names that differ only by surrounding spaces count as the same celina.
        val selectedName = (selectedState.value as String).trim()
        if (!selectedName.isBlank()) {
            @Suppress("UNCHECKED_CAST")
            val existingExam = (summariesState.value as List<IspravaSummaryLocal>).firstOrNull { localExam ->
                localExam.oblast == oblast && localExam.celinaNaziv?.trim()?.equals(selectedName, ignoreCase = true) == true
            }
            if (existingExam != null) {
                onMessage("Nastavlja se započeti pregled $text u celini \"$selectedName\".")
                openExisting.invoke(existingExam.localId)
                return Unit
            }
            ma.c0_2.p(coroutineScope, null, StartInspectionTask(unitState, repository, entityKey, selectedName, onMessage, text, openCreated, null), 3)
            return Unit
        }
        onMessage("Izaberi celinu pre početka pregleda.")
        return Unit
    }
}
