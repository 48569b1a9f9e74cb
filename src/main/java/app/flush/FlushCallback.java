package app.flush;

/**
 * A flush callback that is only checked by type; {@link NoOpFlushCallback} declares no members,
 * so it has none.
 */
public interface FlushCallback {
}
