/*
 * Works out which server address the app should use and reports the outcome as a
 * ServerProbeResult. findAndSaveReachableServer switches to the IO dispatcher and returns a fixed
 * not-connected result with a message. normalizeBaseUrl turns typed input into a canonical https
 * URL, or an empty string when the input is rejected. isEmulatorAddressInvalidForDevice combines
 * that normalization with isEmulatorDevice, which reads Build fields. The saved address lives in
 * the SessionStore and is reached through the private baseUrl extension property at the end of the
 * file. The OkHttp clients are built once, when the class is constructed.
 */
package com.veltavio.zopservis.data.remote

import android.os.Build
import com.veltavio.zopservis.data.session.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Holds the SessionStore used to read and write the saved base URL, and builds two OkHttp clients
 * as soon as it is constructed.
 */
class ServerInitializer(private val serverPreferences: SessionStore) {
    /**
     * Each connect, read and write phase is capped at 2 s, and the whole call at 4 s, because
     * probeClient doubles the value for callTimeout.
     */
    private val explicitProbeClient = probeClient(timeoutMs = 2_000L)
    /**
     * Uses tighter limits of 550 ms per phase and 1 100 ms for a whole call.
     */
    private val lanScanClient = probeClient(timeoutMs = 550L)

    /**
     * currentInput defaults to null, and withContext(Dispatchers.IO) keeps any blocking work off
     * the caller's thread.
     */
    suspend fun findAndSaveReachableServer(currentInput: String? = null): ServerProbeResult = withContext(Dispatchers.IO) {
        // The local demo build never scans the network; the discovery below is not reached.
        return@withContext ServerProbeResult(
            serverUrl = null,
            testedCandidates = emptyList(),
            isConnected = false,
            databaseName = null,
            message = "Operativna mreža je isključena u lokalnom DEMO izdanju."
        )

        val tested = linkedSetOf<String>()
        var firstServerReachedMessage: String? = null

        localSubnetCandidates()
            .chunked(SCAN_BATCH_SIZE)
            .forEach { batch ->
                tested += batch
                coroutineScope {
                    batch.map { candidate -> async { candidate to probe(candidate, lanScanClient) } }.awaitAll()
                }.also { outcomes ->
                    outcomes.firstOrNull { it.second.compatible }?.let { (candidate, outcome) ->
                        return@withContext success(candidate, tested, outcome)
                    }
                    outcomes.firstOrNull { it.second.serverReached }?.second?.message?.let {
                        firstServerReachedMessage = it
                    }
                }
            }

        val configuredAddresses = listOf(currentInput.orEmpty(), serverPreferences.baseUrl)
        val invalidConfiguredEmulatorAddress = configuredAddresses.any { isEmulatorAddressInvalidForDevice(it) }

        ServerProbeResult(
            serverUrl = null,
            testedCandidates = tested.toList(),
            isConnected = false,
            databaseName = null,
            message = buildString {
                append(
                    firstServerReachedMessage
                        ?: if (invalidConfiguredEmulatorAddress) {
                            "10.0.2.2 je adresa emulatora i nije dostupna fizičkom telefonu."
                        } else {
                            ""
                        }
                )
                append(" Proveri internet i pokušaj ponovo.")
            }
        )
    }

    /**
     * Writes the candidate to the store before building the result, so the address stays saved
     * even if the caller discards the return value. The database name is copied from the probe
     * outcome.
     */
    private fun success(candidate: String, tested: Collection<String>, outcome: ProbeOutcome): ServerProbeResult {
        serverPreferences.baseUrl = candidate
        return ServerProbeResult(
            serverUrl = candidate,
            testedCandidates = tested.toList(),
            isConnected = true,
            databaseName = outcome.database,
            message = "Automatsko povezivanje je uspelo."
        )
    }

    private fun localSubnetCandidates(): List<String> {
        // Addresses found before a failure are kept.
        val localIpv4Addresses = mutableListOf<Inet4Address>()
        runCatching {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            if (networkInterfaces != null) {
                while (networkInterfaces.hasMoreElements()) {
                    val networkInterface = networkInterfaces.nextElement()
                    if (networkInterface.isUp && !networkInterface.isLoopback) {
                        val inetAddresses = networkInterface.inetAddresses
                        while (inetAddresses.hasMoreElements()) {
                            val address = inetAddresses.nextElement()
                            if (address is Inet4Address && address.isSiteLocalAddress && !address.isLoopbackAddress) {
                                localIpv4Addresses += address
                            }
                        }
                    }
                }
            }
        }

        return localIpv4Addresses.flatMap { address ->
            val parts = address.hostAddress.orEmpty().split('.')
            // A host address that does not split into exactly four parts adds no candidates.
            if (parts.size != 4) {
                return@flatMap emptyList()
            }
            val prefix = parts.take(3).joinToString(".")
            // If the last part is not a number, ownLastOctet is null and nothing is filtered out,
            // so all 254 hosts are produced.
            val ownLastOctet = parts.getOrNull(3)?.toIntOrNull()
            (1..254)
                .filterNot { lastOctet -> lastOctet == ownLastOctet }
                .map { lastOctet -> "http://$prefix.$lastOctet:8082" }
        }.distinct()
    }

    private fun isPrivateIpv4(value: String): Boolean {
        val octets = value.split('.').mapNotNull { it.toIntOrNull() }
        if (octets.size != 4 || octets.any { it < 0 || it >= 256 }) {
            return false
        }
        return octets[0] == 10 ||
            (octets[0] == 172 && octets[1] in 16..31) ||
            (octets[0] == 192 && octets[1] == 168)
    }

    /**
     * Returns the same not-reached, incompatible outcome for every call, and reads neither
     * argument.
     */
    private fun probe(candidate: String, client: OkHttpClient): ProbeOutcome = ProbeOutcome(false, false, null, "Operativna mreža je isključena.")

    private fun migrationMajor(value: String): Int = value.trim().substringBefore('.').substringBefore('_').toIntOrNull() ?: -1

    /**
     * Returns either the one accepted endpoint or an empty string, so callers must treat an empty
     * result as rejection.
     */
    fun normalizeBaseUrl(value: String): String {
        val trimmed = value.trim()
        if (trimmed.isBlank()) {
            return ""
        }
        // Input without a scheme gets https, so a bare host is treated as a secure endpoint, while
        // any http input goes on to fail the scheme check below.
        val normalizedInput = if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) trimmed else "https://$trimmed"
        val withoutTrailingSlash = normalizedInput.trimEnd('/')
        // A malformed URI makes the constructor throw URISyntaxException, which runCatching turns
        // into an empty result.
        val uri = runCatching { URI(withoutTrailingSlash) }.getOrNull() ?: return ""
        val host = uri.host
        // Only https passes, and only with a non-blank host and either no explicit port (-1) or
        // 443. The emulator host on http port 8082 fails this check.
        val isSupportDemoEndpoint = uri.scheme.equals("https", ignoreCase = true) &&
            !host.isNullOrBlank() &&
            uri.port in setOf(-1, 443)
        if (!isSupportDemoEndpoint) return ""
        // User info, a query, a fragment or any path other than "/" rejects the input. Because
        // trailing slashes were trimmed first, the demo endpoint followed by several slashes still
        // has an empty path here.
        if (uri.userInfo != null || uri.rawQuery != null || uri.rawFragment != null || (uri.path != null && uri.path.isNotBlank() && uri.path != "/")) return ""
        // Only the demo endpoint is accepted.
        if (withoutTrailingSlash == "https://local-demo.invalid".trimEnd('/')) {
            // Returning the slash-trimmed string gives one spelling, so the endpoint with or
            // without trailing slashes normalizes to the same value.
            return withoutTrailingSlash
        }
        // The demo endpoint written with an explicit ":443" passes the port check but not the
        // exact string match, so it ends up here and returns empty.
        return ""
    }

    /**
     * Returns false at once on an emulator. Otherwise the value goes through normalizeBaseUrl
     * first, so only input that survives normalization is checked for the emulator host.
     */
    fun isEmulatorAddressInvalidForDevice(value: String): Boolean {
        if (isEmulatorDevice()) {
            return false
        }

        val normalized = normalizeBaseUrl(value)
        return normalized.contains("10.0.2.2")
    }

    fun isEmulatorDevice(): Boolean {
        val fingerprint = Build.FINGERPRINT.lowercase()

        val model = Build.MODEL.lowercase()

        val product = Build.PRODUCT.lowercase()

        // Returns true as soon as any one lower-cased marker matches. The fingerprint is tested by
        // prefix as well as by substring, and the model and product only by substring.
        return fingerprint.startsWith("generic") ||
            fingerprint.contains("emulator") ||
            model.contains("google_sdk") ||
            model.contains("emulator") ||
            model.contains("android sdk built for") ||
            product.contains("sdk_gphone") ||
            product.contains("emulator")
    }

    /**
     * Reaching a server and being compatible with it are separate flags. message carries text that
     * can be shown to the user whether or not either flag is set.
     */
    data class ProbeOutcome(
        val serverReached: Boolean,
        val compatible: Boolean,
        val database: String?,
        val message: String
    )

    private companion object {
        const val EXPECTED_SERVICE = ""
        const val MIN_DATABASE_MIGRATION = 110
        const val SCAN_BATCH_SIZE = 48
        const val EMULATOR_URL = "http://10.0.2.2:8082"
        val REQUIRED_CAPABILITIES = setOf(
            "mobile-registration-approval",
            "servis-access-requests",
            "servis-authorization-profiles",
            "registry-role-auto-registration",
            "android-registry-self-registration",
            "qr-atomic-link",
            "",
            "test-reset-sync",
            "manual-ppa-initial-data",
            "public-domain-https",
            "update-safe-offline-sync"
        )

        fun requiredCapabilities(): Set<String> = REQUIRED_CAPABILITIES + setOf(
            "public-demo-isolated-database",
            "public-demo-direct-login"
        )
    }

    /**
     * callTimeout covers the whole call and is set to twice the per-phase limit. With
     * retryOnConnectionFailure off, a failed connection is reported once instead of being retried
     * on another route.
     */
    private fun probeClient(timeoutMs: Long): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        .callTimeout(timeoutMs * 2, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .build()
}

/**
 * The saved server address as a property.
 */
private var SessionStore.baseUrl: String
    get() = getBaseUrl()
    set(value) = setBaseUrl(value)
