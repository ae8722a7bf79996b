package com.veltavio.zopservis.data.remote

import com.veltavio.zopservis.data.ActiveKontrolisanjaResponse
import com.veltavio.zopservis.data.session.SessionStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The server API for the session's base URL. Each request carries the session token as a Bearer
 * header when there is one. The Retrofit service is built again when the base URL changes.
 */
class ApiClient(private val session: SessionStore) {
    private var built: Pair<String, ServisApi>? = null

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = session.getToken()
                val request = if (token.isNullOrBlank()) {
                    chain.request()
                } else {
                    chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                }
                chain.proceed(request)
            }
            .build()
    }

    @Synchronized
    fun api(): ServisApi {
        val baseUrl = session.getBaseUrl().trimEnd('/') + "/"
        built?.takeIf { it.first == baseUrl }?.let { return it.second }
        val api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServisApi::class.java)
        built = baseUrl to api
        return api
    }

    suspend fun getActiveKontrolisanja(limit: Int = 200): ActiveKontrolisanjaResponse = api().activeKontrolisanja(limit)
}
