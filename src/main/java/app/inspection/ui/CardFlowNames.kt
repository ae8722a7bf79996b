package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.ppa.service.ServiceScreenContent
import app.servis.ui2.ServisSuspendLambda
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import j1.emit
import kotlinx.coroutines.coroutineScope

// The names CardFlow calls, joined to the workshop's own parts.

/** A device in service found for the typed card id (the workshop's device cards). */
typealias ServisMobileType = ServisMobileCardDto

/** A device handed in to the workshop: its local work order. */
typealias LinkedDeviceEntity = ServisPpaWorkOrderLocalEntity

/** The card id of the device the work order is for. */
val LinkedDeviceEntity.uid: String? get() = opremaEntityId

/** An order card opens its order: the type it stands for is the order itself, whose id ([stvar]) is its local id. */
val LinkedDeviceEntity.types: LinkedDeviceEntity get() = this
val LinkedDeviceEntity.autoStvar: LinkedDeviceEntity get() = this
val LinkedDeviceEntity.stvar: String get() = localId

/** The workshop's work orders. */
suspend fun ServisLocalRepository.loadDevices(): List<LinkedDeviceEntity> = ppaWorkOrders()

/** The devices in service whose serial number holds the digits of [cardId] (ServisSuspendLambda kind 1); a failed search fails the result. */
suspend fun ServisLocalRepository.mobileTypes(cardId: String): Result<List<ServisMobileType>> {
    val found = mutableStateOf(emptyList<ServisMobileCardDto>())
    var failure: Throwable? = null
    coroutineScope { ServisSuspendLambda(mutableStateOf(cardId), found, this@mobileTypes) { failure = IllegalStateException(it) }.invoke(this) }
    return failure?.let { Result.failure(it) } ?: Result.success(found.value)
}

private val cardTypeCache = HashMap<String, List<ServisMobileType>>()

fun ServisLocalRepository.saveCardTypes(cardId: String, types: List<ServisMobileType>) {
    cardTypeCache[cardId] = types
}

fun ServisLocalRepository.cachedCardTypes(cardId: String): List<ServisMobileType> = cardTypeCache[cardId].orEmpty()

/** What the workshop's screen hands back to [CardFlow]. */
class CardActions(
    val onBack: () -> Unit,
    val onSecondaryAction: (() -> Unit)?,
    val onOpenSelectedDevice: (ServisMobileType) -> Unit,
    val onRequireQrLink: (ServisMobileType) -> Unit,
    val onCardIdChange: (String) -> Unit,
    val onUseLinkedDevice: (LinkedDeviceEntity) -> Unit,
    val onOpenType: (LinkedDeviceEntity) -> Unit,
    val onReturnToUser: (String) -> Unit,
)

/**
 * The workshop drawn by the first-commit [ServiceScreenContent]: the typed card id, the devices in
 * service found for it and the work orders ([linkedDevices]). An order card hands its local id.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.ServiceMainContent(
    linkedDevices: List<LinkedDeviceEntity>,
    cardId: String,
    types: List<ServisMobileType>,
    localRepo: ServisLocalRepository,
    cardActions: CardActions,
) {
    val cardIdState = object : MutableState<String> {
        override var value: String
            get() = cardId
            set(value) = cardActions.onCardIdChange(value)
        override fun component1() = value
        override fun component2(): (String) -> Unit = cardActions.onCardIdChange
    }
    val orders = linkedDevices.associateBy { it.localId }
    ServiceScreenContent(
        cardActions.onSecondaryAction ?: {}, cardActions.onBack, cardIdState, mutableStateOf(types),
        cardActions.onRequireQrLink, cardActions.onOpenSelectedDevice as (String) -> Unit, mutableStateOf(linkedDevices), localRepo,
        cardActions.onReturnToUser as (ServisPpaWorkOrderLocalEntity) -> Unit,
        { localId: Any? -> orders[localId]?.let(cardActions.onOpenType) } as (ServisPpaWorkOrderLocalEntity) -> Unit,
    ).invoke(this, currentComposer, 0)
}

/** Compiled-form [CardFlow], as its restart lambda ([app.ppa.service.ScreenHostLambda] variant 0) calls it. */
@JvmName("CardFlowCompiled")
fun CardFlow(
    localRepo: ServisLocalRepository, onBack: () -> Unit, onSecondaryAction: () -> Unit, onOpenCard: (Any?) -> Unit, onRequireQrLink: (Any?) -> Unit,
    onOpenOrder: (Any?) -> Unit, onReturnToUser: (Any?) -> Unit, onMessage: (Any?) -> Unit, composer: Composer, changed: Int,
) = composer.emit { CardFlow(localRepo, onBack, onSecondaryAction, onOpenCard, onRequireQrLink, onOpenOrder, onReturnToUser, onMessage) }
