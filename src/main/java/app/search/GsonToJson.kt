package app.search

import com.google.gson.Gson

/** `Gson.toJson(src)` under its minified name. */
internal fun Gson.g(src: Any?): String = toJson(src)
