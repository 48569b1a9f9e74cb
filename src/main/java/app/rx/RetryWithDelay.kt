package app.rx

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

// Retries after a fixed delay while fewer than maxRetries attempts were made and needRetry accepts the error.
class RetryWithDelay(

    private val maxRetries: Int,
    private val retryDelayMillis: Int,
    private val needRetry: (Throwable) -> Boolean
) : Function<Flowable<Throwable>, Publisher<*>> {
    private var attemptCount = 0

    override fun apply(throwable: Flowable<Throwable>): Publisher<*> {
        return throwable.flatMap {
            // Counter advances on every error; with maxRetries 2, the third error ends the chain.
            if (attemptCount++ < maxRetries && needRetry(it)) {
                Flowable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                // The original error travels as the cause of a new Throwable.
                Flowable.error<Long>(Throwable(it))
            }
        }
    }
}
