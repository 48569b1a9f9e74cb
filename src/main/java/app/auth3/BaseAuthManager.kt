/*
 * Implements the biometric and reset parts of AuthService by delegating to BiometricManager, Cache
 * and EncryptedRepository, and leaves every other AuthService member for subclasses. The three
 * biometric Completables (enable, disable, reset) are subscribed on the request scheduler's
 * default scheduler, so their subscription work runs there and not on the subscriber's thread. The
 * Boolean queries call the manager directly and synchronously.
 */
package app.auth3

import app.biometric2.BiometricManager
import app.cache.Cache
import io.reactivex.Completable
import app.payment2.SchedulerSource
import encrypted.storage.EncryptedRepository

abstract class BaseAuthManager(
        private val biometricManager: BiometricManager,
        private val requestScheduler: SchedulerSource,
        private val encryptedRepository: EncryptedRepository,
        private val cache: Cache
): AuthService {
    override fun disableBiometric(): Completable =
            biometricManager
                    .disable()
                    .subscribeOn(requestScheduler.getDefaultScheduler())

    override fun isBiometricSetUp(): Boolean =
            biometricManager.canEnable()

    override fun isBiometricSupported(): Boolean =
            biometricManager.isUsable()

    override fun isBiometricEnrolled(): Boolean =
            biometricManager.isEnabled()

    override fun isBiometricLocked(): Boolean =
            biometricManager.needsMigration()

    override fun isBiometricAvailable(): Boolean =
            biometricManager.isCompromised()

    override fun resetBiometric(): Completable =
            biometricManager
                    .reset()
                    .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * Clears encrypted storage first and then the cache, both synchronously on the calling thread.
     * If the first reset throws, the cache is not cleared.
     */
    override fun reset() {
        encryptedRepository.reset()
        cache.reset()
    }

    override fun enableBiometric(): Completable =
            biometricManager
                    .enable()
                    .subscribeOn(requestScheduler.getDefaultScheduler())
}
