/*
 * Several unrelated screen tasks share one coroutine class. Each public constructor stores its
 * arguments in fixed positional slots (first to seventh) and the kind. `invoke` picks a branch by
 * kind and casts the slots back to the types that constructor took, so a slot's meaning changes
 * from branch to branch. The flags and messages it reports through are Compose states or callbacks
 * owned by the caller, and each branch writes them back before it returns.
 */
@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.inspection.ui.getUrgentInspections
import app.inspection4.addPhotos
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.PpaPayloadDerived
import app.servis.workflow.CardSubmitAction
import app.servis.workflow.IspravaWorkflow
import app.servis.workflow.ServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged task bodies, launched as coroutines; the constructor picks the body.
 * 0: the urgent list ([LaunchCoroutine], [UrgentSearchAction]): loads it for the query and filter with
 * the checking flag up; a failure keeps the list and goes to the message callback.
 * 1: the PP form's save and submit ([servis.ui.ServisLaunchAction] mode 1): the card is saved and then
 * submitted (`ServisSuspendLambda` kind 0), with the busy flag up.
 * 3: the Excel file picked on the phone is imported into the sheet chosen before picking; what the
 * import brings is stored locally.
 * 4: photos picked for a card are stored under one name; the card's photos are read back.
 */
class ServisTaskCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Urgent-list slots: checking goes to first, repository to second, query to third, filter to
     * fourth, results to fifth and onMessage to sixth. The continuation is dropped.
     */
    constructor(
        checking: MutableState<*>, repository: ServisRepository, query: MutableState<*>, filter: MutableState<*>,
        results: MutableState<*>, onMessage: Function1<*, *>, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int,
    ) : this(kind, checking, repository, query, filter, results, onMessage)

    /**
     * The kind is always 1. The form data fills first to sixth, and the busy flag goes into
     * seventh, the only slot with a default.
     */
    constructor(
        formState: PpaFormState, localRepository: ServisLocalRepository, card: ServisMobileCardDto, identity: PpaIdentityDerived,
        submitAction: CardSubmitAction, payload: PpaPayloadDerived, busy: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(1, formState, localRepository, card, identity, submitAction, payload, busy)

    /**
     * The Excel import slots are state, repository, context, uri, local repository and workflow,
     * in that order. The caller passes the kind.
     */
    constructor(
        state: ServisState?, repository: ServisRepository?, context: Context?, uri: Uri, localRepository: ServisLocalRepository?,
        workflow: IspravaWorkflow?, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Int,
    ) : this(kind, state, repository, context, uri, localRepository, workflow)

    /**
     * The kind is always 4. The photo repository, card, name and picked uris fill first to fourth,
     * the photo list state is fifth and the message state is sixth.
     */
    constructor(
        photoRepository: ServisPhotoRepository?, dto: ServisMobileCardDto?, name: String?, uris: List<*>,
        photos: MutableState<*>?, message: MutableState<*>?, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(4, photoRepository, dto, name, uris, photos, message)

    /**
     * Any kind other than 0, 1 or 3 reaches the photo branch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val checking = first as MutableState<Boolean>
                // The flag goes up before the load so the screen shows progress for the whole
                // call.
                checking.value = true
                try {
                    (fifth as MutableState<Any?>).value =
                        (second as ServisRepository).getUrgentInspections((third as MutableState<String>).value, (fourth as MutableState<Any?>).value)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that leaving the screen stops the coroutine
                    // instead of showing a message.
                    throw e
                } catch (e: Exception) {
                    (sixth as (String) -> Unit)(e.message ?: e.toString())
                } finally {
                    // This runs after success, failure and cancellation alike, so the flag cannot
                    // stay up.
                    checking.value = false
                }
            }
            1 -> {
                val busy = seventh as MutableState<Any?>
                busy.value = true
                try {
                    // Only a finally is used, with no catch, so a save or submit failure still
                    // propagates to the launcher after busy is cleared.
                    app.servis.ui2.ServisSuspendLambda(
                        first as PpaFormState, second as ServisLocalRepository, third as ServisMobileCardDto,
                        fourth as PpaIdentityDerived, fifth as CardSubmitAction, sixth as PpaPayloadDerived,
                    ).invoke(scope)
                } finally {
                    busy.value = false
                }
            }
            3 -> {
                val state = first as ServisState
                val repository = second as ServisRepository
                runCatching {
                    // With no sheet type selected, the import falls back to "SERVIS".
                    val imported = repository.importExcelFromPhone(third as Context, fourth as Uri, state.selectedType.value ?: "SERVIS")
                    val localRepository = fifth as ServisLocalRepository
                    imported.references?.let { localRepository.importReferences(it) }
                    // Equipment cards and hydrant places are stored together as one list of cards.
                    imported.catalog?.let { localRepository.importCards(it.oprema + it.hidrantMesta) }
                    // The import's message is shown through the query state, not the error state.
                    imported.message?.let { state.setQuery(it) }
                    (sixth as IspravaWorkflow).refreshUi()
                }.onFailure { state.setError(repository.userMessage(it)) }
            }
            else -> {
                // This holds the message state. A success clears it and a failure writes the
                // exception's message there.
                val message = sixth as MutableState<Any?>
                runCatching { addPhotos(first as ServisPhotoRepository, second as ServisMobileCardDto, third as String, fourth as List<Uri>) }
                    .onSuccess { photos ->
                        (fifth as MutableState<Any?>).value = photos
                        // A successful add clears any earlier error, so a stale message does not
                        // stay on screen.
                        message.value = null
                    }
                    .onFailure { message.value = it.message }
            }
        }
    }
}
