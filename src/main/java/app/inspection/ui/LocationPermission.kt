/*
 * Shows the QR scanning screen: a scanner card filling the remaining height, two status chips and
 * a button for entry without a QR code. On first composition it starts the location check, which
 * may open the settings launcher; when that launcher returns, location permissions are requested
 * through the permission launcher. Scanning does not wait for this.
 */
@file:JvmName("QrScanScreens")
package app.inspection.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import app.inspection4.IconWithLabel
import app.inspection4.OutlinedActionButton
import app.inspection4.WarningBanner
import app.servis.workflow.QrActionHandler
import app.theme.AuditContainer
import app.theme.AuditTint
import app.theme.GpsContainer
import app.theme.GpsTint
import app.theme.ScreenBackground

@Composable
fun QrScanScreen(onBack: () -> Unit, handler: QrActionHandler) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Fine and coarse location are passed together as one array to both helper calls.
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // Launchers must be created during composition, before the effect below can use them.
    val permissionLauncher = rememberLauncherForActivityResult(f.a_2(2)) {}
    // Returning from the settings launcher, whatever its result, leads straight into the
    // permission request.
    val settingsLauncher = rememberLauncherForActivityResult(f.a_2(3)) {
        requestLocationPermissions(permissionLauncher, permissions, context)
    }
    // Keyed on Unit, so the check runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        startLocationCheck(settingsLauncher, context, permissionLauncher, permissions)
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(ScreenBackground, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        WarningBanner(
            "QR se otvara odmah iz podataka na telefonu. Lokacijski dokaz se prikuplja u pozadini i ne zadržava skeniranje.",
            "info"
        )
        // weight(1f) makes the scanner card take all the height left after the banner, chips and
        // button.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            shape = RoundedCornerShape(22),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF101621)),
            elevation = CardDefaults.cardElevation(4.dp)
        ) {
            QrScannerContent(handler, lifecycleOwner)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IconWithLabel("GPS aktivan", GpsTint, GpsContainer)
            IconWithLabel("QR/GPS audit", AuditTint, AuditContainer)
        }
        OutlinedActionButton("Unesi / izaberi bez QR koda", onBack)
    }
}
