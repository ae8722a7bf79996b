package app.servis.ui.screens

import androidx.compose.runtime.Composer
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.ValidationResponse
import j1.emit

/** Compiled form of a validation's outcome: its errors, else its warnings. */
fun renderValidationError(value: ValidationResponse, composer: Composer, changed: Int) {
    composer.emit {
        val lines = value.errors.ifEmpty { value.warnings }
        if (lines.isNotEmpty()) WarningBanner(lines.joinToString("\n"), if (value.errors.isNotEmpty()) "bad" else "warn")
    }
}
