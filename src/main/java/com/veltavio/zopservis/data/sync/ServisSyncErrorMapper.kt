package com.veltavio.zopservis.data.sync

import retrofit2.HttpException

fun friendlySyncMessage(ex: Throwable): String {
    return if (ex is HttpException) {
        // Prefer the server's error body; fall back to the status code when it is missing or unreadable.
        val errorBody = runCatching { ex.response()?.errorBody()?.string() }.getOrNull()?.trim().orEmpty()
        errorBody.takeIf { it.isNotBlank() } ?: "HTTP ${ex.code()}"
    } else {
        // Non-HTTP errors without a message fall back to the exception's simple class name.
        ex.message ?: ex.javaClass.simpleName
    }
}

@JvmName("friendlySyncMessageOf")
fun Throwable.friendlySyncMessage(): String = friendlySyncMessage(this)
