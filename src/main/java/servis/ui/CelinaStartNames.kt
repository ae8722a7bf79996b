/*
 * Gives the pieces of the "Servis celine" section under named parameters: AreaPickerContent
 * forwards its arguments unchanged to ZopContentLambda, while ReviewDetailsContent and
 * StartReviewAction first cast their star-projected states to MutableState<Any?> and their
 * Function1 to (String) -> Unit, then pass everything on in the same order. The file-wide
 * suppression covers these casts. Because generics are erased, the casts never fail where they are
 * made. A state holding the wrong type fails later, only where its value is read or written.
 */
@file:Suppress("UNCHECKED_CAST")

package servis.ui

import androidx.compose.runtime.MutableState
import app.servis.ui2.ButtonLabelContent
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Private to this file; it only shortens the casts below.
 */
private typealias AnyState = MutableState<Any?>

/** The area card of the "Servis celine" section ([ZopContentLambda] case 0, "Izbor oblasti"). */
fun AreaPickerContent(
    area: MutableState<*>, celina: MutableState<*>, pogon: MutableState<*>, objekat: MutableState<*>, lokacija: MutableState<*>,
    openDropdown: MutableState<*>, kind: Int,
) = ZopContentLambda(area, celina, pogon, objekat, lokacija, openDropdown, kind)

/** The scope of the servis ("Obuhvat pregleda", [ZopObuhvatCard]). */
fun ReviewDetailsContent(
    celina: MutableState<*>, pogon: MutableState<*>, objekat: MutableState<*>, lokacija: MutableState<*>,
    celine: MutableState<*>, pogoni: MutableState<*>, objekti: MutableState<*>, lokacije: MutableState<*>, openDropdown: MutableState<*>,
    repository: ServisRepository, onMessage: Function1<*, *>, scope: CoroutineScope, localRepository: ServisLocalRepository,
    area: MutableState<*>, busy: MutableState<*>, onCreated: LocalEntityCallback,
) = ZopObuhvatCard(
    celina as AnyState, pogon as AnyState, objekat as AnyState, lokacija as AnyState, celine as AnyState, pogoni as AnyState,
    objekti as AnyState, lokacije as AnyState, openDropdown as AnyState, repository, onMessage as (String) -> Unit, scope,
    localRepository, area as AnyState, busy as AnyState, onCreated,
)

/** The start of the servis of the chosen scope ([LaunchScanCoroutineAction]). */
fun StartReviewAction(
    scope: CoroutineScope, busy: MutableState<*>, localRepository: ServisLocalRepository, area: MutableState<*>,
    celina: MutableState<*>, pogon: MutableState<*>, objekat: MutableState<*>, lokacija: MutableState<*>,
    onMessage: Function1<*, *>, onCreated: LocalEntityCallback, kind: Int,
) = LaunchScanCoroutineAction(
    scope, busy as AnyState, localRepository, area as AnyState, celina as AnyState, pogon as AnyState, objekat as AnyState,
    lokacija as AnyState, onMessage as (String) -> Unit, onCreated, kind,
)

/** The back button label of the servis section ("Nazad"). */
object ServisScreenSingletons {
    // The label is built once, when the object is first read, and every reader shares that one
    // instance.
    @JvmField val backButtonContent: Any = ButtonLabelContent(0)
}
