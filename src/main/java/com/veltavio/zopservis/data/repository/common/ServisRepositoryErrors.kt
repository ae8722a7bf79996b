/*
 * Turns exceptions from network calls into text for the user. For HTTP errors the error body is
 * read once. A "message" field of a JSON body is preferred, then an "error" field, then the raw
 * body, then "HTTP <code>". Other errors give their message or their class name. userMessage
 * always replaces 401 and 403 with fixed texts, while authMessage uses its 401 text only when the
 * body yields nothing.
 */
package com.veltavio.zopservis.data.repository.common

import retrofit2.HttpException
import org.json.JSONObject

object ServisRepositoryErrors {
    fun userMessage(ex: Throwable): String = when (ex) {
        is HttpException -> {
            val body = runCatching { ex.response()?.errorBody()?.string() }.getOrNull().orEmpty()
            val serverMessage = body.extractHttpMessage()
            serverMessage ?: body.takeIf { it.isNotBlank() } ?: "HTTP ${ex.code()}"
        }
        else -> ex.message ?: ex::class.java.simpleName
    }.let { raw ->
        when (ex) {
            is HttpException -> when ((ex).code()) {
                401 -> "Sesija je istekla. Prijavi se ponovo."
                403 -> "Nemaš pravo za ovu servisnu akciju."
                else -> raw
            }
            else -> raw
        }
    }

    fun authMessage(ex: Throwable): String = when (ex) {
        is HttpException -> {
            val body = runCatching { ex.response()?.errorBody()?.string() }.getOrNull().orEmpty()
            body.extractHttpMessage() ?: body.takeIf { it.isNotBlank() } ?: when (ex.code()) {
                401 -> "Pogrešno korisničko ime ili lozinka."
                else -> "HTTP ${ex.code()}"
            }
        }
        else -> ex.message ?: ex::class.java.simpleName
    }

    /**
     * Text that does not parse as a JSON object gives null instead of throwing, so callers fall
     * back to the raw body.
     */
    private fun String.extractHttpMessage(): String? = runCatching {
        JSONObject(trim()).run {
            optString("message").takeIf { it.isNotBlank() }
                ?: optString("error").takeIf { it.isNotBlank() }
        }
    }.getOrNull()
}
