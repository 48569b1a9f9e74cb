/*
 * Single-method callback that receives one boolean status as its result.
 */
package app.flush;

public interface ResultCallback {
    void onResult(boolean status);
}
