package app.servis.ui.components

import app.inspection4.formatVersionLabel

/** A version name as people read it ([formatVersionLabel]). */
fun formatVersionName(versionName: String): String = formatVersionLabel(versionName)
