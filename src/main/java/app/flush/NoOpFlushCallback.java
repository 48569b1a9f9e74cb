/*
 * Final FlushCallback implementation with an empty body and no members.
 */
package app.flush;

public final class NoOpFlushCallback implements FlushCallback {

}
