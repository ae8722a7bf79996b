package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.OutlinedActionButton
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity

/** An order whose device is back with its user: nothing is left to do. */
@Composable
fun ColumnScope.ReturnedWorkOrderContent(onBack: () -> Unit) {
    Text("Aparat je vraćen korisniku", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    WarningBanner("Servis je završen i aparat je vraćen na pripadajuću lokaciju. Radni nalog je zatvoren.", "ok")
    OutlinedActionButton("Nazad na uređaje u servisu", onBack)
}

/** While the order is read from the phone (or when it is not there). */
@Composable
fun ColumnScope.WorkOrderLoadingContent(onBack: () -> Unit) {
    Text("Radni nalog se učitava…", style = MaterialTheme.typography.titleMedium)
    OutlinedActionButton("Nazad na uređaje u servisu", onBack)
}

/** The order's exchange status under its number ([app.servis.ui.ScreenContentLambda2] kind 7). */
@Composable
fun WorkOrderStatus(entity: ServisPpaWorkOrderLocalEntity) {
    app.servis.ui.ScreenContentLambda2(7, entity).invoke(androidx.compose.runtime.currentComposer, 0)
}
