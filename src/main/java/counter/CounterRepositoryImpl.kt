/*
 * Keeps per-key counters in the encrypted repository and emits each incremented value as a Single.
 * Keys are namespaced by counterKey. The read, increment and write run only when the Single is
 * subscribed, on the injected scheduler.
 */
package counter

import app.rx.justSingle
import encrypted.storage.EncryptedRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class CounterRepositoryImpl(
    private val encryptedRepository: EncryptedRepository,
    private val scheduler: Scheduler,
) : CounterIncrementer {

    /**
     * Increments the counter persisted for [key] and emits the new value.
     */
    override fun incrementCounter(key: String): Single<Long> {
        val keyCounter = counterKey(key)
        return Single.defer { incrementCounterValue(keyCounter) }
            .subscribeOn(scheduler)
    }

    fun counterKey(key: String) = "UserCounters-$key"

    private fun incrementCounterValue(keyCounter: String): Single<Long> {
        // A missing key reads as 0L, so the first increment of "launch" stores and emits 1 under
        // "UserCounters-launch".
        val previousValue = encryptedRepository.getWithDefault(Long::class.java, keyCounter, 0L)
        val newCounter = previousValue + 1

        encryptedRepository.putValue(keyCounter, newCounter)

        return newCounter.justSingle()
    }
}
