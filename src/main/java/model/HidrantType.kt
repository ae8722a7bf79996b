package model

/**
 * The kind of a hydrant as read from its type text. Underground and aboveground hydrants belong to
 * the external network; wall hydrants to the internal one.
 */
enum class HidrantType(val id: String, val isExternal: Boolean) {
    UNDERGROUND("PODZEMNI", true),
    ABOVEGROUND("NADZEMNI", true),
    WALL("ZIDNI", false),
    UNKNOWN("", false),
}
