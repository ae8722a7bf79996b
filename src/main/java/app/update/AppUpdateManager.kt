/*
 * Checks for a newer app version, downloads it and hands it to the platform package installer,
 * reporting each step through a single UI state flow. A mutex lets only one check or install run
 * at a time. checkForUpdate stores the manifest in the state, and installUpdate then reads it
 * back, so a check must come first. If install permission is missing, the state moves to
 * PERMISSION_REQUIRED, and refreshInstallState later moves it back to AVAILABLE. The final install
 * result arrives by broadcast after commit, and refreshInstallState picks up the message saved for
 * it.
 */
package app.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.provider.Settings
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build

import com.veltavio.zopservis.update.AppUpdateInstallReceiver
import com.veltavio.zopservis.update.AppUpdateManifest

import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import p7.ProgressNotifier

class AppUpdateManager(context: Context) {
    /**
     * Keeping the application context means a long-lived manager does not hold an activity alive.
     */
    val context = context.applicationContext
    val packageManager = this.context.packageManager
    val installLock = ProgressNotifier()
    private val mutex = Mutex()
    /**
     * Redirects are turned off, so a response that redirects fails instead of being followed to
     * another location; callTimeout caps each whole request at three minutes.
     */
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .callTimeout(3, TimeUnit.MINUTES)
        .followRedirects(false)
        .followSslRedirects(false)
        .build()
    val updatesDir = File(this.context.filesDir, "app_updates")
    /**
     * A message left under last_install_message is shown once as the first state and then removed,
     * so it does not reappear on the next start.
     */
    val uiStateFlow = MutableStateFlow(
        AppUpdateUiState(
            message = this.context.getSharedPreferences("zop_app_update", Context.MODE_PRIVATE)
            .getString("last_install_message", null)
            ?.also { this.context.getSharedPreferences("zop_app_update", Context.MODE_PRIVATE).edit().remove("last_install_message").apply() }
        )
    )
    val uiState: StateFlow<AppUpdateUiState> = uiStateFlow.asStateFlow()

    /**
     * Before Android 8.0 there is no per-app install permission to check, so installs count as
     * allowed.
     */
    fun canRequestInstalls(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
        packageManager.canRequestPackageInstalls()

    suspend fun checkForUpdate(silent: Boolean) {
        // Kotlin's Mutex is not reentrant, so code inside this lock must not call checkForUpdate
        // or installUpdate.
        mutex.withLock {
            uiStateFlow.value = AppUpdateUiState(
                phase = UpdatePhase.CHECKING,
                message = if (silent) null else "Proveravam da li postoji novija verzija..."
            )
            val result = runCatching {
                withContext(Dispatchers.IO) { UpdateManifestLoader(this@AppUpdateManager)() }
            }
            // The update counts as newer only if its version code is strictly greater: manifest 42
            // against installed 41 gives AVAILABLE, while 42 against 42 gives UP_TO_DATE.
            result.getOrNull()?.let { manifest ->
                val currentVersionCode = packageManager.getPackageInfo(context.packageName, 0)
                    .run {
                        @Suppress("DEPRECATION")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()
                    }
                uiStateFlow.value = if (manifest.versionCode > currentVersionCode) {
                    AppUpdateUiState(
                        UpdatePhase.AVAILABLE,
                        manifest,
                        message = "Dostupna je verzija ${manifest.versionName}."
                    )
                } else {
                    AppUpdateUiState(
                        UpdatePhase.UP_TO_DATE,
                        manifest,
                        message = if (silent) null else "Instalirana je najnovija verzija."
                    )
                }
            }
            // A silent check leaves the message null; otherwise the error's own message is used,
            // falling back to a fixed text.
            result.exceptionOrNull()?.let { error ->
                uiStateFlow.value = AppUpdateUiState(
                    phase = UpdatePhase.FAILED,
                    message = if (silent) null else error.message ?: "Provera ažuriranja nije uspela."
                )
            }
        }
    }

    suspend fun installUpdate() {
        mutex.withLock {
            // This throws outside runCatching, so a call made before any check fails in the caller
            // and leaves the state unchanged.
            val manifest = uiStateFlow.value.manifest ?: error("Prvo proveri da li postoji ažuriranje.")
            // The state keeps its manifest, so refreshInstallState can offer the update again
            // after the permission is granted.
            if (!canRequestInstalls()) {
                requestInstallPermission()
                return
            }
            // A failure in either the download or the session setup leads to FAILED while keeping
            // the manifest, so the install can be tried again.
            runCatching {
                val apk = withContext(Dispatchers.IO) { UpdateDownloadContinuation(this@AppUpdateManager, manifest)() }
                // INSTALLING only means the session is about to be committed; the actual outcome
                // arrives later by broadcast.
                uiStateFlow.value = AppUpdateUiState(
                    phase = UpdatePhase.INSTALLING,
                    manifest = manifest,
                    progressPercent = 100,
                    message = "Ažuriranje je provereno. Android pokreće instalaciju."
                )
                withContext(Dispatchers.IO) { installApk(apk, manifest) }
            }.onFailure { error ->
                uiStateFlow.value = AppUpdateUiState(
                    UpdatePhase.FAILED,
                    manifest,
                    message = error.message ?: "Ažuriranje nije moglo da se instalira."
                )
            }
        }
    }

    /** The silent check for a newer version, made as the app starts. */
    suspend fun prepareLauncherBeforeLogin() = checkForUpdate(silent = true)

    /**
     * Starts installing the offered update. Without the permission to install, the settings
     * screen for it is handed back for the caller to open; otherwise the update is installed and
     * nothing is handed back.
     */
    suspend fun startInstall(): IntentSender? {
        // On versions before Android 8.0 this branch is never taken, so the settings action used
        // here is available whenever it runs.
        if (!canRequestInstalls()) {
            requestInstallPermission()
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE).intentSender
        }
        // installUpdate checks the permission again under the lock and may still stop at
        // PERMISSION_REQUIRED.
        installUpdate()
        return null
    }

    /** Back from the screen [startInstall] handed out. */
    fun handleInstallResult(@Suppress("UNUSED_PARAMETER") resultCode: Int) = refreshInstallState()

    /**
     * Reads the install outcome the receiver saved, and offers the update again once the install
     * permission was granted.
     */
    fun refreshInstallState() {
        val prefs = context.getSharedPreferences("zop_app_update", Context.MODE_PRIVATE)
        val saved = prefs.getString("last_install_message", null)
        // The saved message is removed as it is read, so each outcome is shown once.
        if (saved != null) prefs.edit().remove("last_install_message").apply()
        val current = uiStateFlow.value
        val phase = if (current.phase == UpdatePhase.PERMISSION_REQUIRED && canRequestInstalls()) UpdatePhase.AVAILABLE else current.phase
        // A new state is emitted only when there is a new message or the phase changed; copy keeps
        // the manifest and progress.
        if (saved != null || phase != current.phase) {
            uiStateFlow.value = current.copy(phase = phase, message = saved ?: current.message)
        }
    }

    fun signingCertDigests(info: PackageInfo): Set<String> = info.signingCertDigests()

    fun requestInstallPermission() {
        uiStateFlow.value = uiStateFlow.value.copy(
            phase = UpdatePhase.PERMISSION_REQUIRED,
            message = "Dozvoli aplikaciji Primer instaliranje sopstvenih ažuriranja, pa se vrati u aplikaciju."
        )
    }

    private fun installApk(apk: File, manifest: AppUpdateManifest) {
        val installer = packageManager.packageInstaller
        // The session may install only this app's own package; on Android 12+ it asks for no user
        // confirmation, which the platform may still require.
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setAppPackageName(context.packageName)
            setSize(apk.length())
            setOriginatingUri(Uri.parse(manifest.apkUrl))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
            }
        }
        val sessionId = installer.createSession(params)
        val callback = Intent(context, AppUpdateInstallReceiver::class.java).apply {
            action = "com.veltavio.zopservis.UPDATE_INSTALL_STATUS"
            `package` = context.packageName
        }
        // The installer fills in status extras, so the intent must be mutable on Android 12+.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        // Using the session id as request code gives each session its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras if an id is reused.
        val statusIntent = PendingIntent.getBroadcast(context, sessionId, callback, flags).intentSender
        installer.openSession(sessionId).use { session ->
            try {
            // The APK is written as one split of known length, and fsync flushes it to storage
            // before commit.
            apk.inputStream().use { input ->
                session.openWrite("base.apk", 0, apk.length()).use { output ->
                    input.copyTo(output)
                    session.fsync(output)
                }
            }
            // commit returns at once; the installer reports the result through statusIntent.
            session.commit(statusIntent)
            } catch (error: Throwable) {
                // A failure in abandon is ignored, so the original error is the one rethrown.
                runCatching { session.abandon() }
                throw error
            }
        }
    }

    companion object {
        /**
         * The JVM name avoids a signature clash with the extension below, which also compiles to a
         * method taking a PackageInfo.
         */
        @JvmName("digestsOf") fun signingCertDigests(info: PackageInfo): Set<String> = info.signingCertDigests()

        // SHA-256 fingerprints of the APK signing certificates, as uppercase hex.
        fun PackageInfo.signingCertDigests(): Set<String> {
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On Android 9+ this reads the current signers from signingInfo; older versions
                // use the deprecated signatures field.
                signingInfo?.apkContentsSigners.orEmpty()
            } else {
                @Suppress("DEPRECATION") signatures.orEmpty()
            }
            // Each certificate gives 32 SHA-256 bytes, and "%02X" renders each byte as two
            // uppercase digits, negative bytes included, making 64 characters; identical
            // certificates collapse in the set.
            return signatures
                .map { signature ->
                    MessageDigest.getInstance("SHA-256")
                        .digest(signature.toByteArray())
                        .joinToString("") { hex -> "%02X".format(hex) }
                }
                .toSet()
        }
    }
}
