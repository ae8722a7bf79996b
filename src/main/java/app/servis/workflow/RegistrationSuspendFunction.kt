package app.servis.workflow

import com.veltavio.zopservis.data.MobileRegistrationRequestDto
import com.veltavio.zopservis.data.ServisRepository

/**
 * Sends the mobile registration request and returns the server's message, or a default
 * notice when the response has none.
 */
suspend fun registerMobile(
    repository: ServisRepository,
    serverUrl: String,
    request: MobileRegistrationRequestDto,
): String {
    // Registration errors are not caught here and reach the caller.
    val result = repository.register(serverUrl, request)
    return result.message ?: "Zahtev je primljen i čeka odobrenje administratora."
}

/** The registration sender handed to the login screen: [registerMobile] over [repository]. */
class RegistrationSuspendFunction(private val repository: ServisRepository) {
    suspend operator fun invoke(serverUrl: String, request: MobileRegistrationRequestDto): String =
        registerMobile(repository, serverUrl, request)
}
