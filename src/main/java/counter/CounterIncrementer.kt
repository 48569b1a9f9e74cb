package counter

import io.reactivex.Single

interface CounterIncrementer {
    /**
     * Increments the counter persisted for [key] and emits the new value.
     */
    fun incrementCounter(key: String): Single<Long>
}
