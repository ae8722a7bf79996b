package app.inspection4

import androidx.compose.runtime.Composable
import app.servis.workflow.ServisDialogSingletons
import theme.ZopServisTheme

/** The activity's whole content: the app theme around the root screen ([ServisDialogSingletons.homeScreenContent]). */
@Composable
fun InspectionContent() = ZopServisTheme(ServisDialogSingletons.homeScreenContent)
