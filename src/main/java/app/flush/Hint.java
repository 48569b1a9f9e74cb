package app.flush;

/**
 * A hint that is only checked by type; {@link NoOpFlushHint} declares no members, so it has none.
 */
public interface Hint {
}
