package app.crypto

import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.crypto.Cipher

/**
 * A null cipher from createCipher means no usable encryption cipher could be created.
 */
interface CryptographyManager {
    /**
     * Creates a an instance of the Cipher class initialized for encryption.
     * @param keyName - creates a new key if one doesn't exist for the keyName.
     * @return a Cipher instance initialized for encryption.
     * @throws KeyPermanentlyInvalidatedException thrown if key is invalidated
     * due to touch id iris id entry, thrown from javax.crypto.Cipher#init
     */
    fun createCipher(keyName: String): Cipher?

    /**
     * Deletes a key from the keystore
     * @param keyName - deletes a key by alias name
     */
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    fun deleteKey(keyName: String)
}
