/*
 * fromJsonOrNull returns null instead of throwing when parsing fails, and
 * normalizeInspectionEntityType maps anything except HIDRANT_MESTO, null included, to OPREMA.
 */
package com.veltavio.zopservis.data.local.inspection

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJsonOrNull(json: String): T? =
    runCatching { fromJson<T>(json, object : TypeToken<T>() {}.type) }.getOrNull()

fun normalizeInspectionEntityType(raw: String?): String =
    if (raw == "HIDRANT_MESTO") "HIDRANT_MESTO" else "OPREMA"
