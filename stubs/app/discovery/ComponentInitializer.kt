package app.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.veltavio.zopservis.data.LocationPayload
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * STAND-IN for the Google Play Services fused location client that the app's location source
 * wraps (the first-commit `app/discovery/ComponentInitializer.kt` is mostly decompiled library code
 * and stays out of the build; see README). Play Services can't be had here, so the current position
 * comes from Android's own LocationManager, which the host (Robolectric) serves: the newest last
 * known fix of the GPS, network or fused provider. `toLocationPayload` is the app's own mapping,
 * as in the first-commit file.
 */
class ComponentInitializer(@JvmField var context: Context?, @Suppress("UNUSED_PARAMETER") flag: Boolean) {

    /** The current position, or null when no provider has one or location access is not granted. */
    @SuppressLint("MissingPermission")
    fun currentLocation(): Location? {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return runCatching {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        }.getOrNull()
    }

    companion object {
        fun toLocationPayload(location: Location?): LocationPayload? {
            return if (location != null) {
                // Absent accuracy and altitude become null, not 0, so they cannot be mistaken for
                // real measurements.
                val horizontalAccuracy: Double? =
                    if (location.hasAccuracy()) location.accuracy.toDouble() else null
                val horizontalAltitude: Double? =
                    if (location.hasAltitude()) location.altitude else null
                LocationPayload(
                    location.latitude,
                    location.longitude,
                    horizontalAccuracy,
                    horizontalAltitude,
                    OffsetDateTime
                        .now()
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )
            } else null
        }
    }
}
