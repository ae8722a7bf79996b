/*
 * Encrypts the session token before it reaches SharedPreferences and decrypts it from the two
 * stored Base64 strings. Both directions get their key from key(), and a blank token clears the
 * entries instead. Each save writes the ciphertext and its IV in one edit and drops the legacy
 * entry, so decrypt must be handed the pair written by a single save.
 */
package app.access

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Keeps the session token encrypted with AES-GCM in the session prefs: ciphertext and IV as Base64
 * under their own keys. The key lives in the Android keystore; where that keystore is missing
 * (a JVM host), a key made for this process is used instead.
 */
class TokenStore(val prefs: SharedPreferences) {
    fun saveToken(token: String?) {
        if (token.isNullOrBlank()) {
            clear()
            return
        }
        // Init without parameters lets the provider pick a fresh IV, read back from cipher.iv;
        // doFinal appends the GCM tag to the ciphertext.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key())
        val ciphertext = cipher.doFinal(token.toByteArray(Charsets.UTF_8))
        // One commit writes both entries together, synchronously, so ciphertext and IV never come
        // from different saves.
        prefs.edit()
            .putString(KEY_CIPHERTEXT, Base64.encodeToString(ciphertext, Base64.NO_WRAP))
            .putString(KEY_IV, Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
            .remove(KEY_LEGACY)
            .commit()
    }

    fun decrypt(ciphertext: String, iv: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // A wrong IV or key, or altered ciphertext, fails the tag check, and doFinal throws
        // instead of returning text.
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, Base64.decode(iv, Base64.NO_WRAP)))
        return String(cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    fun clear() {
        prefs.edit().remove(KEY_CIPHERTEXT).remove(KEY_IV).remove(KEY_LEGACY).commit()
    }

    /**
     * The lock on the companion keeps two callers from each generating a key under the same alias.
     */
    private fun key(): SecretKey = synchronized(TokenStore) {
        // Any failure here, such as no AndroidKeyStore provider, falls back to processKey.
        runCatching {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
            keyStore.getKey(KEY_ALIAS, null) as? SecretKey
                ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
                    init(
                        KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .build()
                    )
                    generateKey()
                }
        }.getOrElse { processKey }
    }

    companion object {
        private const val KEY_CIPHERTEXT = "mobile_auth_token_ciphertext_v2"
        private const val KEY_IV = "mobile_auth_token_iv_v2"
        private const val KEY_LEGACY = "token"
        private const val KEY_ALIAS = "zop_servis_mobile_auth_token_v2"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val TAG_BITS = 128

        /**
         * Tokens saved under this key decrypt only within the same process, since it is never
         * persisted.
         */
        private val processKey: SecretKey by lazy {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        }
    }
}
