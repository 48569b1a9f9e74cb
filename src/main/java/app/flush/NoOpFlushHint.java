/*
 * Final class implementing Hint, with an empty body and no members.
 */
package app.flush;

public final class NoOpFlushHint implements Hint {

}
