/*
 * Loads a saved equipment-form template from private shared preferences as JSON through Gson, then
 * blanks the fields tied to a single unit before returning it.
 */
package app.forms

import android.content.Context
import com.google.gson.Gson

class ManualEquipmentTemplateStore(
    context: Context
) {
    val preferences = context.applicationContext.getSharedPreferences(PreferenceName, Context.MODE_PRIVATE)

    val gson = Gson()

    fun loadTemplate(): ManualEquipmentUiState? {
        val raw = preferences.getString(TemplateKey, null) ?: return null
        return runCatching {
            // A missing key or any parse exception gives null; a parsed template keeps type,
            // manufacturer, masses and location names.
            gson.fromJson(raw, ManualEquipmentUiState::class.java).clearNonSpecialFields()
        }.getOrNull()
    }

    private companion object {
        const val PreferenceName = "zop_servis_manual_equipment_template"

        const val TemplateKey = "last_ppa_safe_template_v1"
    }
}
