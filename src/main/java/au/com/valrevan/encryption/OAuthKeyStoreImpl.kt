/*
 * Deletes a key from the Android key store by alias and returns the outcome as an Either. Success
 * gives right Unit. Key store, algorithm, I/O and certificate failures give a left KeyError. Any
 * other exception is logged and then rethrown. The nested error types describe signing and key
 * lookup failures.
 */
package au.com.valrevan.encryption

import util.either.Either
import util.either.left
import util.either.right
import timber.log.Timber
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

class OAuthKeyStoreImpl(private val timeout: Int = TIMEOUT) : OAuthKeyStore {

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun deleteKey(type: OAuthKeyStore.KeyAlias): Either<KeyError, Unit> = try {
        // A fresh key store instance must be loaded, here with a null parameter, before an entry
        // can be removed. The Unit returned by deleteEntry becomes the right value.
        KeyStore.getInstance("AndroidKeyStore")
            .apply { load(null) }
            .deleteEntry(type.alias)
            .right()
    } catch (e: Exception) {
        // Every failure is logged; only key store related ones are turned into a KeyError
        Timber.e(OAuthKeyStore.SigningException("failed to delete key", e))
        when (e) {
            is KeyStoreException,
            is NoSuchAlgorithmException,
            is IOException,
            is CertificateException,
            -> KeyError(e).left()
            else -> throw e
        }
    }

    companion object {
        private const val TIMEOUT = 900
    }

    /**
     * These errors never carry a cause, and each subclass acts purely as a distinct marker for
     * callers to match on.
     */
    sealed class SignatureError(e: Exception?) : Exception(e) {
        class KeyMissing : SignatureError(null)
        class UserNotBiometricAuthenticatedRecently : SignatureError(null)
        class KeyPermanentlyInvalidated : SignatureError(null)
        class GenericSignatureError : SignatureError(null)
    }

    sealed class GetKeyError(e: Exception?) : Exception(e) {
        class KeyMissing : GetKeyError(null)
        class Generic : GetKeyError(null)
    }

    class KeyError(e: Exception?) : Exception(e)
    class KeyMissingException : Exception()
}
