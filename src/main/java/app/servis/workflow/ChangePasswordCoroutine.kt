/*
 * Asks the repository to change the user's own password, passes the server's message (or a fixed
 * fallback when it is null) to the callback, and also returns it.
 */
package app.servis.workflow

import com.veltavio.zopservis.data.ServisRepository

/**
 * Tok promene sopstvene lozinke.
 */
internal class ChangePasswordCoroutine(
    internal val repository: ServisRepository,
    private val onResult: (String) -> Unit,
) {
    suspend operator fun invoke(oldPassword: String, newPassword: String): String {
        val response = repository.changeOwnPassword(oldPassword, newPassword)
        val message = response.message ?: "Lozinka je promenjena. Prijavi se ponovo."
        onResult(message)
        return message
    }
}
