/*
 * Single-method callback that receives one boolean status through onStatus.
 */
package app.flush;

public interface StatusCallback {
    void onStatus(boolean status);
}
