/*
 * Derives a biometric status from device support, a cipher built for the "fingerprint_enabled" key
 * and stored preference values, then answers each query by testing that status against fixed sets.
 * Enable, disable and reset delete the key inside a deferred Completable on the I/O scheduler, and
 * pass preference values to the repository only once that step succeeds. Nothing is cached, so
 * every query recomputes the status.
 */
package app.biometric2

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import app.crypto.CryptographyManager
import app.payment2.AppException
import app.payment2.PrimitiveConfigStore
import au.com.valrevan.utils.BiometricHelper
import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * mIoScheduler has a default but comes before cryptographyManager, so a caller relying on the
 * default must pass cryptographyManager by name.
 */
class BiometricManagerImpl(
        private val context: Context,
        private val repository: PrimitiveConfigStore,
        private val mIoScheduler: Scheduler = io.reactivex.schedulers.Schedulers.io(),
        private val cryptographyManager: CryptographyManager
) : BiometricManager {

    override fun isUsable(): Boolean {
        return getBiometricStatus() in setOf(
                BiometricStatus.ENABLED, BiometricStatus.DISABLED, BiometricStatus.AVAILABLE)
    }

    override fun isEnabled(): Boolean {
        // MIGRATION_REQUIRED counts as enabled here but is left out of isUsable, so a flag-only
        // state reports enabled yet not usable.
        return getBiometricStatus() in setOf(
                BiometricStatus.ENABLED, BiometricStatus.MIGRATION_REQUIRED)
    }

    override fun needsMigration(): Boolean =
            getBiometricStatus() == BiometricStatus.MIGRATION_REQUIRED

    override fun isCompromised(): Boolean =
            getBiometricStatus() == BiometricStatus.COMPROMISED

    override fun enable(): Completable {
        return Completable
                .defer {
                    val attemptDeleteKey =
                            try {
                                cryptographyManager.deleteKey("fingerprint_enabled")
                                Completable.complete()
                            } catch (e: Exception) {
                                Completable.error(AppException(e))

                            }
                    attemptDeleteKey
                }
                .doOnComplete {
                    repository.matches("KEY_IS_BIOMETRIC_ENABLED", "DISABLED")
                }
                .subscribeOn(mIoScheduler)
    }

    override fun canEnable(): Boolean {
        return getBiometricStatus() in setOf(
                BiometricStatus.AVAILABLE, BiometricStatus.MIGRATION_REQUIRED)
    }

    override fun disable(): Completable {
        return Completable
                .defer {
                    try {
                        cryptographyManager.deleteKey("fingerprint_enabled")
                        // createCipher runs right after the deletion inside the same try, so a
                        // failure in either step yields the same AppException error.
                        cryptographyManager.createCipher("fingerprint_enabled")
                        Completable.complete()
                    } catch (e: Exception) {
                        Completable.error(AppException(e))
                    }
                }
                .doOnComplete {
                    repository.matches("KEY_IS_BIOMETRIC_ENABLED", "ENABLED")
                }
                .subscribeOn(mIoScheduler)
    }

    override fun reset(): Completable {
        return Completable
                .defer {
                    try {
                        cryptographyManager.deleteKey("fingerprint_enabled")
                        Completable.complete()
                    } catch (e: Exception) {
                        Completable.error(AppException(e))
                    }
                }
                .doOnComplete {
                    // Both calls run in order after the deletion, touching the biometric state key
                    // and then the older fingerprint flag key.
                    repository.matches("KEY_IS_BIOMETRIC_ENABLED", "NOT_SET")
                    repository.getFlag("KEY_IS_FINGER_PRINT_ENABLED", false)
                }
                .subscribeOn(mIoScheduler)
    }

    /**
     * Device support is checked before the cipher, and the when branches are ordered so a saved
     * ENABLED or DISABLED value wins over the fingerprint flag. Example: device supported, cipher
     * non-null, stored value NOT_SET, flag true gives MIGRATION_REQUIRED, so isEnabled and
     * canEnable both return true.
     */
    private fun getBiometricStatus(): BiometricStatus {
        if (!BiometricHelper.isBiometricAvailable(context)) {
            return BiometricStatus.NOT_AVAILABLE
        }

        return try {
            val cipher = cryptographyManager.createCipher("fingerprint_enabled")
            when {
                cipher == null -> {
                    BiometricStatus.NOT_AVAILABLE
                }
                isEnabledSaved() -> BiometricStatus.ENABLED
                isDisabledSaved() -> BiometricStatus.DISABLED
                isMigrationPending() -> BiometricStatus.MIGRATION_REQUIRED
                else -> BiometricStatus.AVAILABLE
            }
        } catch (exception: KeyPermanentlyInvalidatedException) {
            BiometricStatus.COMPROMISED
        }
    }

    private fun isDisabledSaved(): Boolean =
            repository.readOrDefault("KEY_IS_BIOMETRIC_ENABLED", "NOT_SET") == "DISABLED"

    private fun isEnabledSaved(): Boolean =
            repository.readOrDefault("KEY_IS_BIOMETRIC_ENABLED", "NOT_SET") == "ENABLED"

    private fun isMigrationPending(): Boolean =
            repository.getBooleanOrDefault("KEY_IS_FINGER_PRINT_ENABLED", false)

    companion object
}
