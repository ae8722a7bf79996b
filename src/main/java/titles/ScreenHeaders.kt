package titles

import app.inspection4.screenInfo

/** Title and subtitle of the top bar for a route. */
fun screenHeader(screen: String): Pair<String, String?> = screenInfo(screen)
