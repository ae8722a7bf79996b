package servis.ui

import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda

/** Shared body of several servis screen actions; [stage] selects which one runs. */
class ServisFlowLambda2 private constructor(
    val stage: Int,
    val primary: Any?,
    val kind: Any?,
    val state: Any?,
    val outState: Any?,
    val callback: Any?,
    val request: Any?,
    val handler: Any?,
    val scope: Any?,
    val localRepo: Any?,
    val actionCallback: Any?,
    val text: String
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Stage 0 starts an inspection of the selected celina, or resumes a matching one. The slot
     * order differs from the parameter order, and invoke reads by slot, so the two must change
     * together.
     */
    constructor(
        onMessage: (String) -> Unit,
        entityType: String,
        openExisting: LocalEntityCallback,
        coroutineScope: ra.e_2,
        selectedState: j1.v0_2<Any?>,
        summariesState: j1.v0_2<Any?>,
        oblast: String,
        unitState: j1.v0_2<Any?>,
        localRepository: ServisLocalRepository,
        entityKey: String,
        openCreated: LocalEntityCallback
    ) : this(0, onMessage, oblast, selectedState, summariesState, unitState, entityKey, openExisting, coroutineScope, localRepository, openCreated, entityType)

    /**
     * Every branch returns Unit; the result only satisfies the () -> Any? signature.
     */
    override fun invoke(): Any? {
        when (stage) {
            0 -> {
                val onMessage = primary as (String) -> Unit
                val openExisting = handler as LocalEntityCallback
                val coroutineScope = scope as ra.e_2
                val selectedState = state as j1.j2_2<*>
                val summariesState = outState as j1.j2_2<*>
                val oblast = kind as String
                val unitState = callback as j1.v0_2<Any?>
                val repository = localRepo as ServisLocalRepository
                val entityKey = request as String
                val openCreated = actionCallback as LocalEntityCallback
                // Trimming lets names that differ only by surrounding spaces count as the same
                // celina.
                val selectedName = (selectedState.value as String).trim()
                if (!selectedName.isBlank()) {
                    // The first summary with the same oblast and a trimmed celina name equal to
                    // the selection, ignoring case, wins. Summaries with no name never match.
                    val existingExam = (summariesState.value as List<IspravaSummaryLocal>).firstOrNull { localExam ->
                        localExam.oblast == oblast && localExam.celinaNaziv?.trim()?.equals(selectedName, ignoreCase = true) == true
                    }
                    if (existingExam != null) {
                        onMessage("Nastavlja se započeti pregled $text u celini \"$selectedName\".")
                        // Returning here means no second inspection is created for a celina that
                        // already has one.
                        openExisting.invoke(existingExam.localId)
                        return Unit
                    }
                    // With no match, a new inspection is handed to coroutineScope, and openCreated
                    // is passed along to the task.
                    ma.c0_2.p(coroutineScope, null, StartInspectionTask(unitState, repository, entityKey, selectedName, onMessage, text, openCreated, null), 3)
                    return Unit
                }
                // Reached only for a blank selection; nothing is opened or created.
                onMessage("Izaberi celinu pre početka pregleda.")
                return Unit
            }
        }
        return Unit
    }
}