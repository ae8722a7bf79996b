/*
 * Keeps the inspected item in currentContext, built from raw QR text and scanned cards, and
 * reports progress through _status, which screens read via status and statusStream. startLookup
 * and onCardScanned update the context and may launch lookupJob. Both then call
 * publishLocationIfReady, which sends one LOCATED status per context key once lastLocation and a
 * display label exist. lastSearchKey is cleared on a forced or changed lookup and on reset, so the
 * next publish can fire again.
 */
package app.inspection3

import android.content.Context
import app.cardui.ServisSuspendLambda
import app.discovery.ComponentInitializer
import app.inspection4.MobileCardLabels
import com.veltavio.zopservis.data.LocationPayload
import com.veltavio.zopservis.data.ServisMobileCardDto
import ma.c0_2
import ma.k0_2
import ma.r1_2
import ma.c
import ma.e
import pa.i
import pa.p_2
import pa.t_2
import app.readonly.m_2
import app.readonly.n_2
import ra.e_2
import java.util.Locale

class InspectionGpsController(
    context: Context,
    val scope: e_2
) {
    val locationProvider = ComponentInitializer(context.applicationContext, false)
    val _status = t_2.a(InspectionGpsUiStatus())
    val status = p_2(_status)

    var lookupJob: r1_2? = null
    /**
     * These fields are volatile so that a write to them is visible to reads made on other threads.
     */
    @Volatile var currentContext: ActiveInspectionGpsContext? = null
    @Volatile var currentCard: ServisMobileCardDto? = null
    @Volatile var lastLocation: LocationPayload? = null
    @Volatile var lastSearchKey: String? = null

    fun startLookup(
        rawQr: String? = null,
        card: ServisMobileCardDto? = null,
        source: String,
        force: Boolean = true
    ) {
        val current = currentContext
        val nextEntityId = card?.id
        val nextRawQr = rawQr?.trim()?.takeIf { it.isNotBlank() }
        // A change counts only when both the old and new values are present and differ. A current
        // id "A" with card id "B" is a change, but a null current id is not, so a first scan is
        // merged rather than reset.
        val entityChanged = (nextEntityId != null && current?.entityId != null && nextEntityId != current.entityId)
            || (nextRawQr != null && current?.rawQr != null && nextRawQr != current.rawQr)
        // Because force defaults to true, a plain call clears the location, card and key even for
        // the same item.
        if (entityChanged || force) {
            lookupJob?.e(null)
            lookupJob = null
            lastLocation = null
            currentCard = null
            lastSearchKey = null
        }
        // After a change no old field carries into the new context. Otherwise any missing value
        // falls back to the current one, and a blank source ends at "QR_SCAN".
        val safeCurrent = if (entityChanged) null else current
        val next = ActiveInspectionGpsContext(
            rawQr = nextRawQr ?: safeCurrent?.rawQr,
            entityType = card?.entityType ?: safeCurrent?.entityType,
            entityId = nextEntityId ?: safeCurrent?.entityId,
            source = source.takeIf { it.isNotBlank() } ?: safeCurrent?.source ?: "QR_SCAN",
            displayLabel = card?.let(MobileCardLabels::buildLabel) ?: safeCurrent?.displayLabel
        )
        currentContext = next
        if (card != null) {
            currentCard = card
        }
        _status.i(
            null,
            InspectionGpsUiStatus(
                InspectionGpsKind.SEARCHING,
                "GPS lociranje predmeta pregleda je pokrenuto u pozadini."
            )
        )
        publishLocationIfReady()
        // When the kept job reports c() as true, it is reused instead of being launched a second
        // time.
        if (lookupJob?.c() == true) {
            return
        }
        // Starts the background GPS lookup for the current context.
        lookupJob = c0_2.p(scope, k0_2.b, ServisSuspendLambda(this, null, 18), 2)
    }

    fun reset() {
        lookupJob?.e(null)
        lookupJob = null
        currentContext = null
        currentCard = null
        lastSearchKey = null
        _status.i(null, InspectionGpsUiStatus(InspectionGpsKind.IDLE))
        lastLocation = null
    }

    fun onCardScanned(card: ServisMobileCardDto?) {
        val next = card ?: return
        currentCard = next
        val base = currentContext
        // The card's entity fields replace the old ones while the raw QR and source are kept, so a
        // card scanned after a QR stays tied to that QR.
        currentContext = ActiveInspectionGpsContext(
            rawQr = base?.rawQr,
            entityType = next.entityType,
            entityId = next.id,
            source = base?.source ?: "QR_SCAN",
            displayLabel = MobileCardLabels.buildLabel(next)
        )
        publishLocationIfReady()
        // A new lookup is needed only while no position is known for the scan.
        if (lastLocation == null && lookupJob?.c() != true) {
            // With force = false and the same id as the context just set, startLookup sees no
            // change and keeps the context.
            startLookup(null, next, base?.source ?: "QR_SCAN", force = false)
        }
    }

    fun publishLocationIfReady() {
        val location = lastLocation ?: return
        val context = currentContext ?: return
        // Without a non-blank label, lastSearchKey stays untouched, so a later call can still
        // publish.
        val label = context.displayLabel?.takeIf { it.isNotBlank() } ?: return
        // Entity type, entity id and raw QR joined with "|".
        val lookupKey = m_2.v(
            n_2.e(arrayOf(context.entityType, context.entityId, context.rawQr)),
            "|", null, null, null, 62
        )
        // An equal key means this item's LOCATED status was already sent.
        if (lastSearchKey == lookupKey) {
            return
        }
        lastSearchKey = lookupKey
        // An accuracyM of 3.456 gives " ±3.5 m". Locale.US keeps the decimal point, and a null
        // accuracy leaves the text empty.
        val accuracy = location.accuracyM?.let { value ->
            " ±" + String.format(Locale.US, "%.1f", value.toDouble()) + " m"
        }.orEmpty()
        _status.i(
            null,
            InspectionGpsUiStatus(
                kind = InspectionGpsKind.LOCATED,
                message = "$label je uspešno lociran (GPS$accuracy).",
                eventId = System.nanoTime()
            )
        )
    }

    /** The status as the screens collect it. */
    val statusStream get() = status

    /** The position found for the current item, if any yet. */
    fun capture(): LocationPayload? = lastLocation
}
