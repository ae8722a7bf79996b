package app.ui

import androidx.compose.ui.graphics.Color

// The chips of the QR and GPS proof: text (primary) on background (secondary) for recorded (ok),
// missing (bad), located (accent) and not recorded (muted).

val FontSize.okPrimary: Color get() = Color(0xFF14532D)
val FontSize.okSecondary: Color get() = Color(0xFFDFF3E4)
val FontSize.badPrimary: Color get() = Color(0xFF8C1D18)
val FontSize.badSecondary: Color get() = Color(0xFFF9DEDC)
val FontSize.accentPrimary: Color get() = Color(0xFF0A2E57)
val FontSize.accentSecondary: Color get() = Color(0xFFDCE8F7)
val FontSize.mutedPrimary: Color get() = Color(0xFF3F4A57)
val FontSize.mutedSecondary: Color get() = Color(0xFFE4E8ED)
