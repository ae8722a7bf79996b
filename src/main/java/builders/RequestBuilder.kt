package builders

import okhttp3.Request
import okhttp3.RequestBody

/** OkHttp's `Request.Builder` under the name the update loader uses. */
class RequestBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val builder = Request.Builder()

    fun url(url: String): RequestBuilder = apply { builder.url(url) }

    fun method(method: String, body: RequestBody?): RequestBuilder = apply { builder.method(method, body) }

    fun build(): Request = builder.build()
}
