/*
 * Drives the card lookup screen: an entered or picked card id loads its installation types, and
 * picking a type opens an order. The id, the types and the linked devices are local state, and all
 * user callbacks reach ServiceMainContent through one CardActions object.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.inspection4.SectionCard
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.launch

@Composable
fun CardFlow(
    localRepo: ServisLocalRepository,
    onBack: () -> Unit,
    onSecondaryAction: (() -> Unit)?,
    onOpenCard: (ServisMobileType) -> Unit,
    onRequireQrLink: (ServisMobileType) -> Unit,
    onOpenOrder: (String) -> Unit,
    onReturnToUser: (String) -> Unit,
    onMessage: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    var cardId by remember { mutableStateOf("") }
    var types by remember { mutableStateOf(emptyList<ServisMobileType>()) }
    var linkedDevices by remember { mutableStateOf(emptyList<LinkedDeviceEntity>()) }

    // Loads the linked devices once, when the screen first enters composition.
    LaunchedEffect(Unit) {
        scope.launch {
            linkedDevices = localRepo.loadDevices()
        }
    }

    // Keyed on the raw id, so each edit restarts the effect and cancels any load still running for
    // the previous id.
    LaunchedEffect(cardId) {
        val normalizedCardId = cardId.trim()
        if (normalizedCardId.isBlank()) {
            types = emptyList()
            return@LaunchedEffect
        }

        // Success shows the fresh list and caches it under the trimmed id; failure falls back to
        // the cached list for that id and reports the error text or a fixed message.
        localRepo.mobileTypes(normalizedCardId)
            .onSuccess { remoteTypes ->
                types = remoteTypes
                localRepo.saveCardTypes(normalizedCardId, remoteTypes)
            }
            .onFailure { throwable ->
                types = localRepo.cachedCardTypes(normalizedCardId)
                onMessage(throwable.message ?: "Nisu učitane vrste instalacija.")
            }
    }

    SectionCard(scrollable = true) {
        // Picking a linked device replaces the id with its uid, or empty when that is null, which
        // clears the types; opening a type passes its stvar to onOpenOrder, or "HID" when that is
        // null or blank.
        ServiceMainContent(
            linkedDevices = linkedDevices,
            cardId = cardId,
            types = types,
            localRepo = localRepo,
            cardActions = CardActions(
                onBack = onBack,
                onSecondaryAction = onSecondaryAction,
                onOpenSelectedDevice = onOpenCard,
                onRequireQrLink = onRequireQrLink,
                onCardIdChange = { cardId = it },
                onUseLinkedDevice = { device ->
                    cardId = device.uid.orEmpty()
                },
                onOpenType = { type ->
                    onOpenOrder(
                        type.types?.autoStvar?.stvar.orEmpty().ifBlank { "HID" }
                    )
                },
                onReturnToUser = onReturnToUser
            )
        )
    }
}
