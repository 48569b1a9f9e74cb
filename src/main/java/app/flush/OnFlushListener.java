/*
 * Callback interface with a single no-argument onFlush method.
 */
package app.flush;

public interface OnFlushListener {
    void onFlush();
}
