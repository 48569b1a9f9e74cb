/*
 * Exposes a boxed, possibly null timestamp, a sampled flag and a trace id.
 */
package app.flush;

public interface FlushInfo {
    Long getTimestamp();

    boolean isSampled();

    String getTraceId();
}
