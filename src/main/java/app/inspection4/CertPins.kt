/*
 * Builds a certificate pin string from the SHA-256 of the certificate's encoded public key,
 * Base64-encoded and prefixed with "sha256/".
 */
package app.inspection4

import okio.ByteString.Companion.toByteString
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate

object CertPins {

    @Throws(NoSuchAlgorithmException::class)
    fun sha256Pin(certificate: X509Certificate): String =
        "sha256/" +
            certificate.publicKey.encoded
                .toByteString()
                .sha256()
                .base64()
}
