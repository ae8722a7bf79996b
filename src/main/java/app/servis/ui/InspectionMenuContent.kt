/*
 * Holds ready-made Compose content lambdas for the inspection menu and list screens, so callers
 * can pass them straight into slots instead of writing blocks inline. The RowScope values are
 * single-Text labels that fit a Button's content slot. The ColumnScope values stack a semibold
 * heading over a muted body line for a card. They are stateless top-level values, so every call
 * site reuses the same lambda instance.
 */
package app.servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import theme.MutedTextColor

/**
 * Shows the same text as InspectionListBackButtonLabel, but the two are separate values, so
 * changing one leaves the other as it is.
 */
val InspectionMenuBackButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Nazad")
}

/**
 * Uses the same two-line layout as ResumeInspectionCardContent: a semibold titleMedium heading
 * over a bodyMedium line in MutedTextColor.
 */
val LoadingInspectionCardContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Učitavam započete preglede",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        text = "Proveravaju se podaci sa ovog uređaja i dostupni započeti pregledi.",
        color = MutedTextColor,
        style = MaterialTheme.typography.bodyMedium
    )
}

val ResumeInspectionCardContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Započeti pregledi",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
    Text(
        text = "Dodirni karticu započetog pregleda za nastavak rada u toj celini.",
        color = MutedTextColor,
        style = MaterialTheme.typography.bodyMedium
    )
}

val AllInspectionListButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Svi")
}

val PrbInspectionListButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "PP")
}

val HydrantInspectionListButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Hidranti")
}

val InspectionListBackButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Nazad")
}

val InspectionManualSearchButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Otvori ručnu pretragu")
}
