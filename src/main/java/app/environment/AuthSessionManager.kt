/*
 * Declares the session contract: token retrieval and storage, credential and timeout settings,
 * session lifecycle callbacks, login-state queries and listener registration, on top of the HTTP
 * status tracking inherited from HttpStatusTracker. SessionState names the three login states.
 */
package app.environment

import au.com.valrevan.encryption.EncryptionException
import com.valrevan.service.api.network.HttpStatusTracker

interface AuthSessionManager: HttpStatusTracker {

    /**
     * The annotation makes EncryptionException a checked exception for Java callers.
     */
    @Throws(EncryptionException::class)
    fun getEncryptedToken(): String
    fun getSessionToken(): String

    fun setSessionTimeout(timeout: Long)

    fun saveCredentials(username: String?, sessionTimeout: Long?)

    fun clearSession()
    fun onSessionStart()
    fun onSessionResumed()
    fun setUsername(username: String)

    fun logout()

    fun getUsername(): String?
    fun isLoggedIn(): Boolean

    /**
     * refreshToken is nullable, so implementations must accept a session stored without one.
     */
    fun storeTokens(sessionToken: String, encryptedToken: String, refreshToken: String?)

    fun setDeviceId(deviceId: String)

    fun isSessionValid(): Boolean

    fun addSessionListener(listener: SessionListener)
    fun removeSessionListener(listener: SessionListener)

    enum class SessionState {
        LOGGED_IN,
        LIMITED_LOGGED_IN,
        LOGGED_OUT
    }
}
