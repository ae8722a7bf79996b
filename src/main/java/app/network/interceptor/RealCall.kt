package app.network.interceptor

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** One call of [request] on [client]. */
class RealCall(private val client: OkHttpClient, private val request: Request) {
    fun execute(): Response = client.newCall(request).execute()
}
