package app.cardui

import app.discovery.ComponentInitializer
import com.veltavio.zopservis.data.MobileRegistrationOptionsDto
import com.veltavio.zopservis.data.ServisRepository
import app.inspection3.InspectionGpsController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The app's merged suspend lambdas; [id] picks the body.
 * 0: holds the repository for the login screen's registration choices ([registrationOptions]);
 * it has no body of its own.
 * 18: the background GPS lookup of [InspectionGpsController]: reads the current position and
 * publishes it for the item being inspected.
 */
class ServisSuspendLambda private constructor(
    private val first: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : suspend (CoroutineScope) -> Unit {

    constructor(controller: InspectionGpsController, completion: Continuation<Any?>?, id: Int) :
        this(controller, completion, id, Unit)

    /** Holds [repository] for the registration choices ([registrationOptions]). */
    constructor(repository: ServisRepository, completion: Continuation<Any?>?, id: Int) :
        this(repository, completion, id, Unit)

    /** The registration choices the server at [baseUrl] offers. */
    suspend fun registrationOptions(baseUrl: String): MobileRegistrationOptionsDto =
        (first as ServisRepository).registrationOptions(baseUrl)

    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            18 -> {
                val controller = first as InspectionGpsController
                // Without a position the status stays SEARCHING; the next scan starts a new lookup.
                val location = ComponentInitializer.toLocationPayload(controller.locationProvider.currentLocation())
                    ?: return
                controller.lastLocation = location
                controller.publishLocationIfReady()
            }
        }
    }
}
