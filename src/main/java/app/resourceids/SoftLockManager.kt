/*
 * Keeps a lockout counter in the encrypted repository and works out a timed lock from it.
 * recordLockout raises the counter and stores both wall-clock time and time since boot; lock
 * writes the default record, putting the counter back to zero. currentLockStatus reads the record
 * on every call, and observeLockState polls it twice a second on ioScheduler.
 */
package app.resourceids

import android.os.SystemClock
import app.resourceids.SoftLockController.LockStatus
import app.resourceids.SoftLockController.LockStatus.LockExpired
import app.resourceids.SoftLockController.LockStatus.LockedUntil
import app.resourceids.SoftLockController.LockStatus.Unlocked
import encrypted.storage.EncryptedRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.io.Serializable
import java.util.concurrent.TimeUnit

class SoftLockManager(
    private val encryptedRepository: EncryptedRepository,
    private val ioScheduler: Scheduler
) : SoftLockController {

    companion object {
        /**
         * Repository key under which the single lock record is stored.
         */
        private const val lockCode: String = "softLock"
        private val defaultLockData = Data()

        data class Data(
            val lastTimeLockedMs: Long = 0L,
            val consecutiveTimesLocked: Int = 0,
            val timeSinceBootMs: Long = 0L
        ) : Serializable
    }

    /**
     * Written only in the branch with no stored record, where it is set to Unlocked.
     */
    private var lockStatus: LockStatus? = null

    override fun lock() {
        encryptedRepository.putValue(lockCode, defaultLockData)
    }

    override fun recordLockout() {
        // With no stored record, counting starts from the defaults, so the first lockout stores a
        // count of 1.
        val softLockData = encryptedRepository.getObject(Data::class.java, lockCode)
            ?: defaultLockData

        encryptedRepository.putValue(
            lockCode, softLockData.copy(
                lastTimeLockedMs = System.currentTimeMillis(),
                consecutiveTimesLocked = softLockData.consecutiveTimesLocked + 1,
                timeSinceBootMs = SystemClock.elapsedRealtime()
            )
        )
    }

    override fun observeLockState(): Observable<LockStatus> {
        // distinctUntilChanged drops repeats of the Unlocked and LockExpired objects, but
        // LockedUntil is a plain class compared by reference, so each locked poll is emitted
        // again.
        return Observable.interval(500, TimeUnit.MILLISECONDS)
            .map { currentLockStatus() }
            .distinctUntilChanged()
            .subscribeOn(ioScheduler)
    }

    fun currentLockStatus(): LockStatus {
        val softLockData = encryptedRepository.getObject(Data::class.java, lockCode)

        return softLockData?.let {
            val currentSystemTimeMs = SystemClock.elapsedRealtime()
            val currentTimeMs = System.currentTimeMillis()

            val consecutiveTimesLocked = softLockData.consecutiveTimesLocked
            val timeSinceBootMs = softLockData.timeSinceBootMs
            val timeSinceReboot = currentSystemTimeMs - timeSinceBootMs

            // Lockouts 0 to 2 never lock; from the third on the lock lasts 30 s, 60 s, 300 s, then
            // 600 s for 6 or more.
            when (consecutiveTimesLocked) {
                in 0..2 -> Unlocked
                else -> {
                    val lockedFor = when (consecutiveTimesLocked) {
                        3 -> 30
                        4 -> 60
                        5 -> 300
                        else -> 600 // 10 mins
                    } * 1000L

                    when {
                        // Uptime is shorter than the lock duration: the lock runs from boot
                        currentSystemTimeMs < lockedFor ->
                            LockedUntil(currentTimeMs + lockedFor - currentSystemTimeMs)
                        // Example: count 4 gives 60000 ms; recorded at 100000 ms since boot and
                        // now at 130000 ms gives 30000 ms elapsed and LockedUntil(now + 30000). A
                        // negative value means the elapsed clock has restarted since the record
                        // was made.
                        timeSinceReboot >= 0 && timeSinceReboot <= lockedFor ->
                            LockedUntil(currentTimeMs + lockedFor - timeSinceReboot)
                        (lockStatus as? LockedUntil) != null -> LockExpired
                        else -> Unlocked
                    }
                }
            }
        } ?: run {
            lockStatus = Unlocked
            lockStatus!!
        }
    }
}
