package ui

import androidx.compose.runtime.Composable
import servis.ui2.ServisHomeScreen
import theme.ZopServisTheme

/** The activity's whole content: the app theme around the root screen. */
object AppComposables {
    @JvmField
    val appContent: @Composable () -> Unit = { ZopServisTheme { ServisHomeScreen() } }
}
