/*
 * Callback contract reporting a status string together with an enabled flag.
 */
package mfa.callback

interface StatusCallback {

    fun onStatusChanged(status: String, enabled: Boolean)
}
