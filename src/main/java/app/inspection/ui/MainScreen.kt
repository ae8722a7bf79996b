/*
 * Gives the login screen a static compiled-shape entry that runs RegistrationScreen with the store
 * and the three handlers through emit; changed is ignored.
 */
package app.inspection.ui

import androidx.compose.runtime.Composer
import com.veltavio.zopservis.data.session.SessionStore
import j1.emit

/** Compiled-form restart of the login screen [RegistrationScreen]. */
object MainScreen {
    @JvmStatic
    fun mainScreen(store: SessionStore, login: b1.f1_2, options: b1.h0_2, register: app.main.MainActions, composer: Composer, changed: Int) {
        composer.emit { RegistrationScreen(store, login, options, register) }
    }
}
