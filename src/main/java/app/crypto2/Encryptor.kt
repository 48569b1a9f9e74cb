/*
 * Declares a string-to-string encrypt and decrypt contract whose methods may throw
 * EncryptionException.
 */
package app.crypto2

import au.com.valrevan.encryption.EncryptionException

interface Encryptor {
    @Throws(EncryptionException::class)
    fun encrypt(text: String): String

    @Throws(EncryptionException::class)
    fun decrypt(text: String): String
}
