/*
 * Runs, as a suspending block, one of three jobs chosen by a mode that is fixed at construction.
 * Mode 0 asks the local repository to create an inspection document from the scope key and celina
 * name. It raises the busy flag around that call and reports the outcome through onMessage and, on
 * success, onCreated. Any other mode waits briefly, then builds search input from the key and six
 * held states and passes it to onResult. Each constructor fills only the fields its own mode
 * reads, so the mode and the constructor used must agree.
 */
package servis.ui

import app.hydrant.ServisHydrantList
import app.inspection.ui.buildSearchCriteria
import app.servis.workflow.LocalEntityCallback
import app.servis.workflow.QrSearchHandler
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Mode 0 starts a local inspection for the chosen scope; modes 1 and 2 hand the
 * current search input to [onResult] after a short delay.
 */
class CreateInspectionAction : suspend (CoroutineScope) -> Unit {
    /**
     * Picks the branch in invoke: 0, 1, or any other value, which falls to the else branch.
     */
    private val mode: Int
    private val key: String
    /**
     * The lateinit fields are set by only one constructor each; reading one that the chosen
     * constructor left unset throws, so mode 0 needs the first constructor.
     */
    private lateinit var busy: j1.v0_2<Any?>
    private lateinit var repository: ServisLocalRepository
    private lateinit var celinaName: String
    private lateinit var onMessage: (String) -> Unit
    private lateinit var kindLabel: String
    private lateinit var onCreated: LocalEntityCallback
    /**
     * Declared as a general lambda but cast to QrSearchHandler in invoke, so the object passed
     * must be one or the cast throws.
     */
    private lateinit var onResult: Lambda<*>
    /**
     * Always six entries, in constructor parameter order; both search branches index them 0
     * through 5.
     */
    private lateinit var states: List<j1.v0_2<Any?>>

    constructor(
        busy: j1.v0_2<Any?>,
        repository: ServisLocalRepository,
        key: String,
        celinaName: String,
        onMessage: (String) -> Unit,
        kindLabel: String,
        onCreated: LocalEntityCallback,
    ) {
        // Pinned to 0, so this constructor always leads to the create-inspection branch.
        mode = 0
        this.key = key
        this.busy = busy
        this.repository = repository
        this.celinaName = celinaName
        this.onMessage = onMessage
        this.kindLabel = kindLabel
        this.onCreated = onCreated
    }

    constructor(
        onResult: Lambda<*>,
        key: String,
        firstState: j1.v0_2<Any?>,
        secondState: j1.v0_2<Any?>,
        thirdState: j1.v0_2<Any?>,
        fourthState: j1.v0_2<Any?>,
        fifthState: j1.v0_2<Any?>,
        sixthState: j1.v0_2<Any?>,
        mode: Int,
    ) {
        this.mode = mode
        this.key = key
        this.onResult = onResult
        states = listOf(firstState, secondState, thirdState, fourthState, fifthState, sixthState)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                run {
                    // runCatching turns a thrown error into a failure result instead of leaving
                    // the block, so busy is cleared after both success and failure.
                    busy.value = true
                    runCatching {
                        repository.createIspravaFromObuhvat(key, celinaName, null, null, null)
                    }.onSuccess { result ->
                        onMessage(
                            "Započet je pregled $kindLabel u celini \"$celinaName\". Serviser pregleda opremu, a sistem je automatski raspoređuje u odgovarajuću ispravu prema prethodnim pregledima.",
                        )
                        // The confirmation message, built from kindLabel and celinaName, is sent
                        // before the created result reaches onCreated.
                        onCreated.invoke(result)
                    }.onFailure { error ->
                        onMessage(error.message ?: error.javaClass.simpleName)
                    }
                    busy.value = false
                }
            }
            1 -> {
                run {
                    // After 350 ms, reads each state's current value; every value must be a String
                    // or the cast throws.
                    delay(350L)
                    (onResult as QrSearchHandler).invoke(
                        ServisHydrantList.build(
                            key,
                            states[0].value as String,
                            states[1].value as String,
                            states[2].value as String,
                            states[3].value as String,
                            states[4].value as String,
                            states[5].value as String,
                        ),
                    )
                }
            }
            else -> {
                run {
                    // Reached for every mode other than 0 and 1; after 220 ms it hands
                    // buildSearchCriteria the six state holders themselves, not snapshots of their
                    // values.
                    delay(220L)
                    (onResult as QrSearchHandler).invoke(
                        buildSearchCriteria(
                            key,
                            states[0],
                            states[1],
                            states[2],
                            states[3],
                            states[4],
                            states[5],
                        ),
                    )
                }
            }
        }
    }
}
