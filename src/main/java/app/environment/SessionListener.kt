/*
 * Callbacks that listeners registered with a session manager receive on expiry or a login prompt.
 */
package app.environment

interface SessionListener {
    fun onSessionExpired(message: String?, notify: Boolean = true)
    fun onLoginRequired()
}
