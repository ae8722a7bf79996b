package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the scan screen: its background and the GPS and audit chips. */
val ScreenBackground = Color(0xFFF4F6F9)
val GpsTint = Color(0xFF14532D)
val GpsContainer = Color(0xFFDFF3E4)
val AuditTint = Color(0xFF0A2E57)
val AuditContainer = Color(0xFFDCE8F7)
