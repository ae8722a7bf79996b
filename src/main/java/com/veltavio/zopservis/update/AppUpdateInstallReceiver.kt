/*
 * Handles the package installer's status broadcast for an update install and stores an outcome
 * message under last_install_message in the zop_app_update preferences. On success it stores a
 * fixed message. On a pending user action it launches the system confirmation screen carried in
 * the intent. For any other status it stores the installer's message.
 */
package com.veltavio.zopservis.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build

class AppUpdateInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing status extra defaults to STATUS_FAILURE, so it falls into the else branch and
        // is reported as a failed install.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        when (status) {
            PackageInstaller.STATUS_SUCCESS -> {
                context.getSharedPreferences("zop_app_update", Context.MODE_PRIVATE)
                    .edit()
                    .putString("last_install_message", "Ažuriranje je uspešno instalirano.")
                    .apply()
            }
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // API 33 and newer use the typed getParcelableExtra; older versions fall back to
                // the deprecated untyped form.
                val confirmation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                }
                // Without a confirmation intent there is nothing to launch, so a message is stored
                // and the receiver returns before reaching the launch step.
                if (confirmation == null) {
                    context.getSharedPreferences("zop_app_update", Context.MODE_PRIVATE)
                        .edit()
                        .putString(
                            "last_install_message",
                            "Android nije vratio ekran za potvrdu instalacije.",
                        )
                        .apply()
                    return
                }
                // Any exception from starting the confirmation activity is caught and replaced by
                // a stored message asking the user to confirm from the system notification.
                runCatching {
                    // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
                    // to start an activity from here.
                    confirmation.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(confirmation)
                }.onFailure {
                    context.getSharedPreferences("zop_app_update", Context.MODE_PRIVATE)
                        .edit()
                        .putString(
                            "last_install_message",
                            "Otvori obaveštenje sistema i potvrdi instalaciju ažuriranja.",
                        )
                        .apply()
                }
            }
            else -> {
                // A null or blank installer message is replaced by the numeric status; a missing
                // status therefore yields a message ending in "status 1".
                val systemMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                context.getSharedPreferences("zop_app_update", Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                        "last_install_message",
                        "Instalacija ažuriranja nije uspela: ${systemMessage?.takeIf(String::isNotBlank) ?: "status $status"}",
                    )
                    .apply()
            }
        }
    }
}
