/*
 * Suspend block holding a form and five untyped slots, with kind choosing one of three jobs: save
 * a card then submit it, run a debounced search over equipment digits, or delete a photo and
 * report the outcome. The typed constructors fix kind and slot order. With the raw constructor,
 * any kind other than 0 or 1 runs the photo deletion. Each branch casts its slots back, so a value
 * of the wrong type fails with ClassCastException, and every branch returns Unit.
 */
package app.servis.ui2

import androidx.compose.runtime.MutableState
import app.inspection.ui.saveServisCard
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ppa.transferred
import app.ppa.validated
import app.ppa.PpaPayloadDerived
import app.servis.support.deleteServisPhoto
import app.servis.support.matchesFabrickiBroj
import app.servis.workflow.CardSubmitAction
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shared suspend block for several screen coroutines; [kind] selects which one runs.
 */
class ServisSuspendLambda private constructor(
    private val kind: Int,
    private val form: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 0 puts the form in the form slot and repository, dto, identity, submitAction and
     * payload in the five slots in order.
     */
    constructor(
        c: PpaFormState,
        repository: ServisLocalRepository,
        dto: ServisMobileCardDto,
        identity: PpaIdentityDerived,
        submitAction: CardSubmitAction,
        payload: PpaPayloadDerived
    ) : this(0, c, repository, dto, identity, submitAction, payload)

    /**
     * Kind 1 leaves form and the second slot null and puts repository, queryState, resultsState
     * and onError in the first, third, fourth and fifth slots.
     */
    constructor(
        queryState: MutableState<String>,
        resultsState: MutableState<List<ServisMobileCardDto>>,
        repository: ServisLocalRepository,
        onError: (String?) -> Unit
    ) : this(1, null, repository, null, queryState, resultsState, onError)

    /**
     * For photo deletion the slots are photo repository, card, photo string, photos state and
     * message state.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        kind: Int
    ) : this(kind, null, first, second, third, fourth, fifth)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                val dto = second as ServisMobileCardDto
                val identity = third as PpaIdentityDerived
                val saved = saveServisCard(
                    form as PpaFormState,
                    first as ServisLocalRepository,
                    dto,
                    identity.validated,
                    identity.transferred
                )
                // The submit action runs only when saveServisCard reports success, and it gets the
                // same dto.
                if (saved) {
                    (fourth as CardSubmitAction).invoke(dto, (fifth as PpaPayloadDerived).payload)
                }
                Unit
            }

            1 -> {
                val resultsState = fourth as MutableState<List<ServisMobileCardDto>>
                val query = (third as MutableState<String>).value
                val digits = query.filter { it.isDigit() }
                // A query with fewer than two digits, such as "A-7", clears the results at once
                // with no delay and no search.
                if (digits.length < 2) {
                    resultsState.value = emptyList()
                    return Unit
                }
                // debounce typing before searching
                delay(250L)
                val repository = first as ServisLocalRepository
                // A repository failure is passed to onError and replaced by an empty list, so the
                // results are cleared.
                val searchResult = runCatching {
                    repository.searchCardsForQrLink(SmartSearchCriteria("OPREMA", digits, limit = 30), false)
                }
                val onError = fifth as (String?) -> Unit
                val cards = searchResult.getOrElse { error ->
                    onError(error.message)
                    emptyList()
                }
                // A card is kept only if its entityType is OPREMA, its servisiranjeStatus, trimmed
                // and upper-cased, is OTPREMLJEN_U_SERVIS or U_SERVISU (so " u_servisu " passes),
                // and matchesFabrickiBroj accepts its fabrickiBroj.
                resultsState.value = cards.filter { card ->
                    val inServis = if (card.entityType != "OPREMA") {
                        false
                    } else {
                        val status = card.detalji["servisiranjeStatus"]?.toString()?.trim()?.uppercase(Locale.ROOT)
                        setOf("OTPREMLJEN_U_SERVIS", "U_SERVISU").contains(status)
                    }
                    inServis && matchesFabrickiBroj(card.fabrickiBroj, digits)
                }
                Unit
            }

            else -> {
                val messageState = fifth as MutableState<String?>
                val photoRepository = first as ServisPhotoRepository
                val dto = second as ServisMobileCardDto
                val photo = third as String
                // On success this stores the returned photos and a confirmation; on failure it
                // stores the error message, or a fixed fallback when that message is null.
                val outcome = runCatching { deleteServisPhoto(photoRepository, dto, photo) }
                val photosState = fourth as MutableState<Any?>
                outcome.onSuccess { photos ->
                    photosState.value = photos
                    messageState.value = "Fotografija je obrisana iz istorije ove opreme."
                }
                outcome.onFailure { error ->
                    val message = error.message
                    messageState.value = message ?: "Gre\u0161ka pri brisanju fotografije."
                }
                Unit
            }
        }
    }
}
