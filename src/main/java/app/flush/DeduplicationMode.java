/*
 * Declares an enum whose only constant is MULTITHREADED_DEDUPLICATION.
 */
package app.flush;

public enum DeduplicationMode {
    MULTITHREADED_DEDUPLICATION
}
