/*
 * Provides AES/CBC/PKCS7 ciphers backed by the Android Keystore, with keys bound to user
 * authentication. createCipher opens the keystore and generates a key under the given alias if
 * none exists yet. It then returns a cipher set up for encryption, while deleteKey removes the
 * alias. Most failures are logged and give a null cipher, but a permanently invalidated key is
 * logged and rethrown so callers can tell that case apart.
 */
package app.crypto

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import analytics2.AnalyticsTracker
import logging.ErrorLogger
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class CryptographyManagerImpl constructor(private val analytics: AnalyticsTracker) : CryptographyManager {

    companion object {
        /**
         * The same provider serves both the KeyGenerator and the KeyStore, so generated keys land
         * in the store that createCipher reads.
         */
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    }

    /**
     * Block mode and padding here must match the transformation built in createCipher, or cipher
     * init rejects the key.
     */
    private fun createSecretKey(alias: String): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER)
            .apply {
                val builder = KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

                // On API 30 and above, a timeout of 0 requires authentication for every use and
                // accepts strong biometrics or the device credential. On older versions, the
                // deprecated call with -1 gives the same per-use rule.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    builder.setUserAuthenticationParameters(
                        0 /*timeout*/,
                        KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                    )
                }
                else{
                    @Suppress("DEPRECATION")
                    builder.setUserAuthenticationValidityDurationSeconds(-1)
                }

                init(builder.build())
            }
        return keyGenerator.generateKey()
    }

    /**
     * load(null) must run before any lookup on an AndroidKeyStore instance. Each call returns a
     * fresh instance.
     */
    private fun getKeyStore() = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }

    @Throws(KeyPermanentlyInvalidatedException::class)
    override fun createCipher(keyName: String): Cipher? {
        return try {
            val keyStore = getKeyStore()

            // The key is generated only when the alias is missing, so later calls reuse it. The
            // instance is then reloaded before getKey reads the alias.
            if (!keyStore.containsAlias(keyName)) {
                // Create a new key
                createSecretKey(keyName)
                keyStore.load(null)
            }

            val cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7)
            // If the alias holds a non-secret entry, this cast throws, and the final generic catch
            // turns that into null.
            val secretKey = keyStore.getKey(keyName, null) as SecretKey
            // No IV is passed, so the provider chooses one, which cipher.iv exposes after init.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher

        } catch (e: KeyStoreException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: NoSuchAlgorithmException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: NoSuchProviderException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: InvalidAlgorithmParameterException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: CertificateException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: IOException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: NoSuchPaddingException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: KeyPermanentlyInvalidatedException) {
            // KeyPermanentlyInvalidatedException extends InvalidKeyException. This catch must stay
            // above the InvalidKeyException one, or the invalidated-key case would be swallowed
            // into null instead of being rethrown.
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            throw e
        } catch (e: UnrecoverableKeyException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: InvalidKeyException) {
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        } catch (e: Exception) {
            // Catches anything left, such as a failed cast, so createCipher returns null rather
            // than throwing.
            ErrorLogger.logException(e, "CryptographyManagerImpl", "error", analytics)
            null
        }
    }

    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    /**
     * After deletion, the next createCipher for this name finds the alias missing and generates a
     * fresh key.
     */
    override fun deleteKey(keyName: String) {
        getKeyStore().deleteEntry(keyName);
    }
}
