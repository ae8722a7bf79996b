package p7

/** Gson, as the update manager holds it: `fromJson(type, json)`. */
class ProgressNotifier {
    private val gson = com.google.gson.Gson()

    fun <T> fromJson(type: Class<T>, json: String): T? = gson.fromJson(json, type)
}
