/*
 * Keeps the login session, cached profile and per-device settings in one private SharedPreferences
 * file, with the auth token handled by a TokenStore built over the same preferences. saveLogin
 * writes the base URL, token, username, owner and normalized profile; clearSessionOnly logs out
 * but keeps the owner and per-account data, which clearAccountLocalStateForSwitch removes when
 * another user takes over.
 */
package com.veltavio.zopservis.data.session

import app.access.TokenStore
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.veltavio.zopservis.data.MobileLoginResponseDto
import com.veltavio.zopservis.data.PlatformMeDto

class SessionStore(context: Context) {
    private val prefs = context.getSharedPreferences("zop_servis_session", Context.MODE_PRIVATE)
    private val tokenStore = TokenStore(prefs)

    /**
     * Reads ciphertext and IV under a lock on tokenStore; if either is missing it falls back to a
     * plain value under "token", and if decrypt throws, the store is cleared and null returned, so
     * a broken token reads as logged out instead of crashing.
     */
    fun getToken(): String? {
        synchronized(tokenStore) {
            val ciphertext = tokenStore.prefs.getString("mobile_auth_token_ciphertext_v2", null)
            val iv = tokenStore.prefs.getString("mobile_auth_token_iv_v2", null)
            if (ciphertext.isNullOrBlank() || iv.isNullOrBlank()) {
                // Stari token pod ključem "token" se ponovo snima preko tokenStore-a; ako to ne uspe, briše se.
                val legacy = tokenStore.prefs.getString("token", null)?.takeIf { it.isNotBlank() } ?: return null
                return runCatching { tokenStore.saveToken(legacy); legacy }
                    .getOrElse { tokenStore.prefs.edit().remove("token").commit(); null }
            }
            return runCatching { tokenStore.decrypt(ciphertext, iv) }.getOrElse { tokenStore.clear(); null }
        }
    }

    fun setToken(token: String?) = tokenStore.saveToken(token)

    fun getBaseUrl(): String = prefs.getString("base_url", "https://local-demo.invalid") ?: "https://local-demo.invalid"
    fun setBaseUrl(value: String) {
        // Spaces and trailing slashes are cut, so " host/api// " is stored as "host/api".
        prefs.edit().putString("base_url", value.trim().trimEnd('/')).apply()
    }

    var username: String?
        get() = prefs.getString("username", null)
        set(value) = prefs.edit().putString("username", value).apply()

    /** Korisnik koji poseduje lokalne podatke na ovom uređaju. Ostaje i kada se samo odjavi. */
    var accountOwner: String?
        get() = prefs.getString("account_owner", null)
        /**
         * Blank values remove the key; others are trimmed and lower-cased, so " Admin " is stored
         * as "admin".
         */
        private set(value) {
            prefs.edit().apply {
                if (value.isNullOrBlank()) remove("account_owner") else putString("account_owner", value.trim().lowercase())
            }.apply()
        }

    private var role: String?
        get() = prefs.getString("role", null)
        set(value) = prefs.edit().putString("role", value).apply()

    private var fullName: String?
        get() = prefs.getString("full_name", null)
        set(value) = prefs.edit().putString("full_name", value).apply()

    /** ID ovog uređaja (ANDROID_ID), ili "android-servis" ako nije dostupan. */
    val deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "android-servis"

    /** Lokalni ID aktivne isprave. */
    var activeIspravaLocalId: String?
        get() = prefs.getString("active_isprava_local_id", null)
        set(value) = prefs.edit().apply {
            if (value.isNullOrBlank()) remove("active_isprava_local_id") else putString("active_isprava_local_id", value)
        }.apply()

    /**
     * The property already compiles to getActiveIspravaLocalId and setActiveIspravaLocalId on the
     * JVM, so these functions need other JVM names to avoid a signature clash.
     */
    @JvmName("activeIspravaLocalIdValue")
    fun getActiveIspravaLocalId(): String? = activeIspravaLocalId

    @JvmName("updateActiveIspravaLocalId")
    fun setActiveIspravaLocalId(value: String?) {
        activeIspravaLocalId = value
    }

    /**
     * Each control gets its own key from a fixed prefix plus its local ID; a null or blank ID
     * reads as null here and makes saveHydrantFlowMethod a no-op.
     */
    fun hydrantFlowMethod(controlLocalId: String?): String? {
        val id = controlLocalId?.takeIf { it.isNotBlank() } ?: return null
        return prefs.getString("hydrant_flow_method_$id", null)
    }

    fun saveHydrantFlowMethod(controlLocalId: String?, method: String?) {
        val id = controlLocalId?.takeIf { it.isNotBlank() } ?: return
        val key = "hydrant_flow_method_$id"
        prefs.edit().apply {
            if (method.isNullOrBlank()) remove(key) else putString(key, method)
        }.apply()
    }

    /**
     * Returns null only when role, permissions and allowed apps are all empty; a username or full
     * name alone is not a cached profile.
     */
    fun cachedProfile(): PlatformMeDto? {
        val role = role
        val permissions = prefs.getStringSet("permissions", emptySet())?.toList().orEmpty()
        val apps = prefs.getStringSet("allowed_apps", emptySet())?.toList().orEmpty()
        if (role.isNullOrBlank() && permissions.isEmpty() && apps.isEmpty()) return null
        return PlatformMeDto(username, fullName, role, permissions, apps)
    }

    fun saveLogin(baseUrl: String, dto: MobileLoginResponseDto) {
        setBaseUrl(baseUrl)
        setToken(dto.token)
        username = dto.username
        accountOwner = dto.username
        saveProfile(PlatformMeDto(dto.username, dto.punoIme ?: dto.fullName, dto.role, dto.permissions, dto.allowedApps))
    }

    /**
     * A null username keeps the stored one, while full name and role are overwritten even with
     * null, which SharedPreferences treats as removal. Codes are trimmed, upper-cased, stripped of
     * blanks and deduplicated, so [" view ", "VIEW", ""] becomes {"VIEW"}.
     */
    fun saveProfile(profile: PlatformMeDto) {
        username = profile.username ?: username
        fullName = profile.punoIme
        role = profile.role
        prefs.edit()
            .putStringSet("permissions", profile.permissions.map { it.trim().uppercase() }.filter { it.isNotBlank() }.toSet())
            .putStringSet("allowed_apps", profile.allowedApps.map { it.trim().uppercase() }.filter { it.isNotBlank() }.toSet())
            .apply()
    }

    /** Očisti kompletnu lokalnu DEMO sesiju i sva sačuvana podešavanja. */
    fun clearAllLocalDemoState() {
        tokenStore.clear()
        // Clearing the whole file also drops the account owner, base URL, active isprava and all
        // hydrant flow methods.
        prefs.edit().clear().commit()
    }

    /** Postavi lokalni DEMO režim sa placeholder BaseUrl-om i očisti eventualni realni token. */
    fun activateLocalDemo() {
        tokenStore.clear()
        // commit writes synchronously, so the demo profile is stored before the caller goes on;
        // hydrant flow methods stay.
        prefs.edit()
            .putString("base_url", "https://local-demo.invalid")
            .putString("username", "lokalni.demo")
            .putString("account_owner", "lokalni.demo")
            .putString("role", "DEMO_LOCAL")
            .putString("full_name", "Lokalni DEMO korisnik")
            .putStringSet("permissions", setOf(
                "SERVIS_OPREMA_VIEW",
                "SERVIS_OPREMA_CREATE",
                "SERVIS_QR_RESOLVE",
                "SERVIS_QR_SCAN_GPS",
                "SERVIS_QR_LINK",
                "SERVIS_PPA_PERIODICNO",
                "SERVIS_PPA_KONTROLNO",
                "SERVIS_OBRAZAC_PPA_UPSERT",
                "SERVIS_HIDRANT_PRVO",
                "SERVIS_HIDRANT_PERIODICNO",
                "SERVIS_OBRAZAC_HIDRANT_UPSERT",
                "SERVIS_DOKUMENT_DRAFT",
                "SERVIS_DOKUMENT_PDF_VIEW",
                "SERVIS_ISPRAVA_VIEW"
            ))
            .putStringSet("allowed_apps", setOf("SERVIS"))
            .remove("active_isprava_local_id")
            .commit()
    }

    fun prepareAccountOwner(username: String) {
        accountOwner = username
    }

    fun clearSessionOnly() {
        // The owner is copied from username before that key is removed, so local data keeps an
        // owner after logout; base URL, active isprava and flow methods survive.
        if (accountOwner.isNullOrBlank()) accountOwner = username
        tokenStore.clear()
        prefs.edit()
            .remove("username")
            .remove("role")
            .remove("full_name")
            .remove("permissions")
            .remove("allowed_apps")
            .commit()
    }

    /** Pri prelazu na drugog korisnika briše aktivnu ispravu i zapamćene metode protoka hidranata. */
    fun clearAccountLocalStateForSwitch() {
        // One editor gathers every removal, so the active isprava and all flow methods go in a
        // single apply.
        val old = prefs.edit().remove("active_isprava_local_id")
        prefs.all.keys.filter { it.startsWith("hydrant_flow_method_") }.forEach { old.remove(it) }
        old.apply()
    }

    fun clear() = clearSessionOnly()
}
