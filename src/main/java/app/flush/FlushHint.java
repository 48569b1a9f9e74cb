/*
 * Contract for per-SentryId flushed marks plus a release signal.
 */
package app.flush;

import io.sentry.protocol.SentryId;

public interface FlushHint {
    boolean isFlushed(SentryId id);

    void markFlushed(SentryId id);

    void release();
}
