/*
 * Builds Compose content lambdas for the app's status cards and for a screen shown when the user's
 * role may not open a view. Each function takes its data (theme, offline sync status, view model
 * or session store) and returns an extension lambda on ColumnScope, which the caller places inside
 * its own column or card. The lambdas read these values when they run during composition, not when
 * the builder function is called.
 */
package app.servis.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.PrimaryButton
import app.inspection4.StatusField
import app.inspection4.SymbolBadge
import app.inspection4.WarningBanner
import app.servis.theme.AppColors
import app.servis.theme.ThemeSettings
import app.servis.workflow.ServisViewModel
import com.veltavio.zopservis.data.offline.OfflineSyncStatus
import com.veltavio.zopservis.data.session.SessionStore

// Card content telling the user that everything stays on this phone.
internal fun localOnlyCardContent(theme: ThemeSettings): @Composable ColumnScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A check-mark badge in the success colours sits to the left of the text, with the Row's
        // 12.dp spacing between them.
        SymbolBadge("\u2713", AppColors.Success, AppColors.OnSuccess, 42)
        // A weight of 1f gives the text column all the width left beside the badge, so long text
        // wraps inside that space.
        Column(Modifier.weight(1f)) {
            Text(
                "Samo na ovom telefonu",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // The subtitle colour follows the theme: OnSuccess in dark mode and Accent otherwise.
            Text(
                "Nema slanja ni preuzimanja operativnih podataka.",
                color = if (theme.darkMode) AppColors.OnSuccess else AppColors.Accent,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

// Card content with the locally cached offline data summary.
internal fun offlineStatusCardContent(status: OfflineSyncStatus): @Composable ColumnScope.() -> Unit = {
    Text(
        "Samo na ovom telefonu",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
    StatusField("Oprema", "${status.cachedCards} uređaja", null)
    WarningBanner(
        "Internet se koristi isključivo za proveru i preuzimanje nove verzije aplikacije.",
        kind = "ok"
    )
}

// Screen content shown when the current role may not open this view.
internal fun roleNotAllowedContent(viewModel: ServisViewModel): @Composable ColumnScope.() -> Unit = {
    val role = viewModel.platformMe()?.role ?: "bez dodeljene uloge"
    WarningBanner("Ovaj prikaz nije dostupan za ulogu $role.", kind = "warn")
    PrimaryButton("Nazad na početnu", onClick = { viewModel.openHome() })
}

// Card content for the local demo profile.
internal fun demoProfileCardContent(store: SessionStore): @Composable ColumnScope.() -> Unit = {
    Text(
        "Lokalni DEMO",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
    StatusField("Lokalni profil", store.cachedProfile()?.punoIme ?: store.username ?: "-", null)
    Text(
        "Nema prijave ni naloga. Servisni podaci i fotografije ostaju u privatnom prostoru aplikacije na ovom telefonu.",
        color = AppColors.Accent,
        style = MaterialTheme.typography.bodySmall
    )
}
