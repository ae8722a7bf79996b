package com.veltavio.zopservis.data.remote

/**
 * The outcome of looking for a reachable server: the URL found (or null), every address tried,
 * and the message to show.
 */
data class ServerProbeResult(
    val serverUrl: String?,
    val testedCandidates: List<String>,
    val isConnected: Boolean,
    val databaseName: String?,
    val message: String,
)
