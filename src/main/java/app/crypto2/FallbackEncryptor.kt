/*
 * Implements Encryptor as a pass-through: both methods return their input unchanged, and the
 * constructor keeps a Throwable as cause.
 */
package app.crypto2

import au.com.valrevan.encryption.EncryptionException

class FallbackEncryptor(val cause: Throwable): Encryptor {

    @Throws(EncryptionException::class)
    override fun encrypt(text: String): String = text

    @Throws(EncryptionException::class)
    override fun decrypt(text: String): String = text
}
