package servis.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The cards of the servis screens in compiled form. */
object ServisCards {
    /** The section header: (title, subtitle, icon, modifier, action, composer, changed, default). */
    @JvmStatic fun sectionHeader(title: String, subtitle: String, icon: String?, modifier: Modifier?, action: Any?, composer: Composer, changed: Int, default: Int) =
        app.inspection4.HeaderCards.TitledCard(title, subtitle, icon, modifier, action, composer, changed, default)

    /** A content card: (modifier, containerColor, content, composer, changed, default). */
    @JvmStatic fun card(modifier: Modifier?, containerColor: Long, content: Any, composer: Composer, changed: Int, default: Int) =
        app.components.ContentBox(modifier, containerColor, content, composer, changed, default)
}

/** The texts and buttons of the servis screens in compiled form. */
object ServisTexts {
    /** A coloured label chip: (text, foreground, background, modifier, composer, changed, default). */
    @JvmStatic fun label(text: String, foreground: Long, background: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        app.inspection4.ComposeWidgets.TintedText(text, foreground, background, modifier, composer, changed, default)

    /** The main button: (text, onClick, modifier, enabled, composer, changed, default). */
    @JvmStatic fun primaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, default: Int) =
        app.inspection4.ComposeWidgets.ActionButton(text, onClick, modifier, enabled, composer, changed, default)
}
