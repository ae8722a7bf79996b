package app.inspection4

import com.veltavio.zopservis.data.ValidationResponse

/**
 * The validation of a CO₂ aparat without the messages that do not apply to it (the powder and the
 * gauge/working pressure checks); it is valid when no other error remains.
 */
object ValidationFilters {
    private val ignoredForCo2 = listOf("prah", "manometar", "radni pritisak")

    fun withoutIgnoredMessages(response: ValidationResponse?): ValidationResponse? {
        if (response == null) return null
        val applies = { message: String -> ignoredForCo2.none { message.contains(it, ignoreCase = true) } }
        val errors = response.errors.filter(applies)
        return response.copy(valid = errors.isEmpty(), errors = errors, warnings = response.warnings.filter(applies))
    }
}
