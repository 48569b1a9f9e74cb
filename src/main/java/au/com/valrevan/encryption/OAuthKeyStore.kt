/*
 * Contract for deleting a stored key by alias, with key store failures returned as a left KeyError
 * instead of being thrown.
 */
package au.com.valrevan.encryption

import util.either.Either
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

interface OAuthKeyStore {
    class SigningException(message: String, e: Throwable?) : Exception(message, e)

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun deleteKey(type: KeyAlias): Either<OAuthKeyStoreImpl.KeyError, Unit>

    /**
     * Each key type maps to the alias string under which its entry is stored.
     */
    enum class KeyAlias(val alias: String) {
        PIN("pin_oauth_alias"),
        BIOMETRIC("biometric_oauth_alias"),
    }
}
