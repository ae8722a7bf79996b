/*
 * Describes one app update: package, version, APK URL, expected APK and certificate SHA-256
 * hashes, and mandatory-update limits. All fields have defaults.
 */
package com.veltavio.zopservis.update

data class AppUpdateManifest(
    val schemaVersion: Int = 0,
    val packageName: String = "",
    val versionCode: Long = 0L,
    val versionName: String = "",
    val apkUrl: String = "",
    val sha256: String = "",
    val certificateSha256: String = "",
    val mandatory: Boolean = false,
    val minimumSupportedVersionCode: Long = 0L,
    val publishedAt: String? = null,
    val notes: String? = null,
)
