/*
 * Maps a registration authorization option to its label as a one-argument function; INSTANCE is
 * one shared mapper built with arity 1.
 */
package app.servis.ui

import com.veltavio.zopservis.data.RegistrationAuthorizationOptionDto
import kotlin.jvm.internal.Lambda

class RegistrationLabelMapper(arity: Int) : Lambda<String>(arity), Function1<RegistrationAuthorizationOptionDto, String> {
    override fun invoke(option: RegistrationAuthorizationOptionDto): String = option.label

    companion object {
        @JvmField
        val INSTANCE = RegistrationLabelMapper(1)
    }
}
