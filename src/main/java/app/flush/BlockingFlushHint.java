/*
 * Lets one thread wait, up to a fixed timeout, until another thread calls release. The
 * single-count latch means the first release opens it for good: later awaitFlush calls return true
 * at once, and extra releases do nothing. An interrupt restores the thread's flag, is logged, and
 * yields false. isFlushed and markFlushed are left to subclasses.
 */
package app.flush;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BlockingFlushHint implements FlushHint {
    private final long timeoutMillis;
    private final CountDownLatch latch;
    private final ILogger logger;

    public BlockingFlushHint(long timeoutMillis, ILogger logger) {
        this.timeoutMillis = timeoutMillis;
        latch = new CountDownLatch(1);
        this.logger = logger;
    }

    @Override
    public void release() {
        latch.countDown();
    }

    public boolean awaitFlush() {
        try {
            return latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.log(SentryLevel.ERROR, "Exception while awaiting for flush in BlockingFlushHint", e);
            return false;
        }
    }
}
