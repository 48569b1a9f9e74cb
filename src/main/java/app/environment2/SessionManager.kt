/*
 * Tracks a session's tokens and its inactivity deadline, and tells registered listeners when login
 * is required. When useEncryptedTokens is true, tokens live in the in-memory EncryptedTokens
 * holder. Otherwise the access tokens live in mCache and the refresh token goes to
 * mEncryptedRepository. getSessionState derives LOGGED_IN, LIMITED_LOGGED_IN or LOGGED_OUT from
 * whichever store is in use. refreshLastActivity passes now plus a timeout to repository under
 * "last_time", the key isSessionActive reads as the deadline. Adding a listener starts
 * expiryCheck, which reruns checkSession every SESSION_CHECK_INTERVAL_MS while isLoggedIn holds,
 * and notifies every listener once it fails.
 */
package app.environment2

import app.cache.Cache
import app.crypto2.Encryptor
import app.environment.AuthSessionManager
import app.environment.SessionListener
import app.payment2.PrimitiveConfigStore
import app.payment2.SettingsStore
import app.widget.ScheduledTaskExecutor
import au.com.valrevan.encryption.EncryptionException
import au.com.valrevan.repository.mbankingmacuseraccount.model.MBankingMacUserAccountEnvironment
import au.com.valrevan.repository.user.model.TokensLogger
import encrypted.storage.EncryptedRepository
import session.SessionExtra
import app.sensor.StringUtils2
import java.io.Serializable

open class SessionManager(
        private val repository: PrimitiveConfigStore,
        private val encryption: Encryptor,
        private val mEncryptedRepository: EncryptedRepository,
        extra: SessionExtra? = null,
        private val environment: MBankingMacUserAccountEnvironment? = null,
        private val mCache: Cache,
        private val scheduledExecutor: ScheduledTaskExecutor,
        private val mTokensLogger: TokensLogger,
        private val isFeatureEnabled: Boolean = false,
        private val useEncryptedTokens: Boolean = false,
        private val featureFlagManager: SettingsStore,
    private val dravoTroEnabledFeatureFlagName: String
) : AuthSessionManager {

    /**
     * Written by setUsername; the empty log method never uses it.
     */
    private var logTag: String? = null

    /**
     * Set by onSessionStart and cleared by logout. While it is true, isSessionActive returns true
     * without checking any deadline.
     */
    private var paused: Boolean = false

    /**
     * The timeout given to saveCredentials, or null when none was given. With the feature flag on,
     * it picks the inactivity timeout in refreshLastActivity and enables the token-expiry override
     * in getSessionState.
     */
    private var tokenExpiresInMs: Long? = null

    /**
     * The last token saveCredentials received with a timeout. getSessionToken returns it when the
     * flag is on and neither cache key holds a token.
     */
    private var fallbackToken: String? = null

    /**
     * Used for token reads and writes only when useEncryptedTokens is true, but getUsername reads
     * it in either mode.
     */
    private val encryptedTokens = SessionManager.EncryptedTokens(encryption)
    /**
     * Leaves the quick access token in place, so getSessionState can still report
     * LIMITED_LOGGED_IN afterwards.
     */
    private fun clearTokens() {
        encryptedTokens.setRefreshToken(null)
        encryptedTokens.setAccessToken(null)
    }
    private fun saveRefreshToken(refreshToken: String) {
        mEncryptedRepository.matches(REFRESH_TOKEN_KEY, refreshToken)
    }

    /**
     * Returns whether the deadline has not yet passed, and equality counts as expired. Example:
     * with a deadline of 1,240,000 and now 1,100,000 the session is active with 140,000 ms left;
     * at now 1,240,000 it is inactive.
     */
    private fun isSessionActive(): Boolean {
        if (paused) {
            return true
        }

        // The default passed is the current time, so if that default is returned the session
        // counts as expired.
        val sessionExpiry = lastActivityTime

        var isSessionActive = true

        if (getCurrentTime() >= sessionExpiry) {
            isSessionActive = false
        }

        if (!isSessionActive) {
            // On expiry, the passed deadline goes to repository under SESSION_END_BEFORE_KEY, the
            // key that getSessionExpiry reads.
            repository.containsLong(SESSION_END_BEFORE_KEY, sessionExpiry)
        } else {
            val sessionTimeout = sessionExpiry - getCurrentTime()
            log("Expires in $sessionTimeout" + "ms")
        }

        return isSessionActive
    }

    /**
     * Despite its name this value is a deadline: refreshLastActivity passes now plus a timeout
     * under "last_time".
     */
    private val lastActivityTime: Long
        get() = repository.getLongOrDefault("last_time", getCurrentTime())

    /**
     * With the flag on, the timeout is the one from saveCredentials or else
     * DEFAULT_SESSION_TIMEOUT_MS; with it off, it is always SESSION_TIMEOUT_MS. Both constants are
     * 240,000 ms, so without a stored timeout the deadline is four minutes from now.
     */
    open fun refreshLastActivity() {
        val sessionTimeout: Long = if (featureFlagManager.contains(dravoTroEnabledFeatureFlagName)) {
            tokenExpiresInMs ?: DEFAULT_SESSION_TIMEOUT_MS
        } else {
            SESSION_TIMEOUT_MS
        }
        log("Expires in $sessionTimeout" + "ms")

        repository.containsLong("last_time", getCurrentTime() + sessionTimeout)
    }

    /**
     * A single shared instance, so cancel can find the pending check before a new one is
     * scheduled.
     */
    private val expiryCheck = Runnable { checkSession() }

    override fun addSessionListener(onSessionTimeOutListener: SessionListener) {
        log("addOnSessionTimeOutListener")

        // Duplicate listeners are ignored, and only a new listener restarts monitoring. The
        // pending check is cancelled, then checkSession runs on this thread and either reschedules
        // itself or notifies. Finally refreshLastActivity is queued on the executor.
        synchronized(listeners) {
            if (!listeners.contains(onSessionTimeOutListener)) {
                listeners.add(onSessionTimeOutListener)
                // start monitoring session to notify clients when it expires
                scheduledExecutor.cancel(expiryCheck)
                checkSession()
                scheduledExecutor.execute(Runnable { this.refreshLastActivity() })
            }
        }
    }

    /**
     * While isLoggedIn holds, this reschedules itself every 4,000 ms, forming the polling loop.
     * Once isLoggedIn fails, it drops tokens (unless the state is LIMITED_LOGGED_IN), notifies
     * every listener and schedules nothing further.
     */
    fun checkSession() {
        log("check")

        synchronized(this@SessionManager) {
            if (!isLoggedIn()) {
                log("check expired")
                // onSessionResumed resets mCache and clears the encrypted tokens, so skipping it
                // leaves a limited session's state as it was.
                if (getSessionState() != AuthSessionManager.SessionState.LIMITED_LOGGED_IN)
                    onSessionResumed()
                notifyListenersTimedOut()
            } else {
                log("check no expired executeDelayed")
                scheduledExecutor.executeDelayed(expiryCheck, SESSION_CHECK_INTERVAL_MS)
            }
        }
    }

    @Throws(EncryptionException::class)
    override fun getEncryptedToken(): String {
        // Returns an empty string when no refresh token is held. In encrypted mode, decryption can
        // throw EncryptionException.
        return if (useEncryptedTokens) {
            encryptedTokens.getRefreshToken() ?: ""
        } else {
            mEncryptedRepository.readOrDefault(REFRESH_TOKEN_KEY, "")
        }
    }

    /**
     * In encrypted mode this returns the access token. Otherwise it tries the cached access token,
     * then the quick access token, then fallbackToken when the flag is on. The trailing ?: ""
     * turns a null fallbackToken into an empty string.
     */
    override fun getSessionToken(): String =
        if (useEncryptedTokens) {
            encryptedTokens.getAccessToken() ?: ""
        } else {
            if (!featureFlagManager.contains(dravoTroEnabledFeatureFlagName)) {
                mCache.get(String::class.java, ACCESS_TOKEN_KEY)
                    ?: (mCache.get(String::class.java, QUICK_ACCESS_TOKEN_KEY) ?: "")
            } else {
                mCache.get(String::class.java, ACCESS_TOKEN_KEY)
                    ?: (mCache.get(String::class.java, QUICK_ACCESS_TOKEN_KEY) ?: fallbackToken)
            }
        } ?: ""

    /**
     * The argument is a timestamp, not a duration: httpSessionTimedOut passes the current time,
     * and that value becomes the expiry isSessionValid measures from.
     */
    override fun setSessionTimeout(sessionTimeout: Long) {
        mCache.reset()
        repository.containsLong(SESSION_END_BEFORE_KEY, sessionTimeout)
        if (useEncryptedTokens) {
            clearTokens()
        }
    }

    /**
     * A non-null timeout sets the token deadline to now plus that timeout; for example, 60,000 at
     * now 1,000,000 puts 1,060,000 under "tokenExpiresIn". A null token is cached as an empty
     * string, which plain-mode getSessionState still counts as LOGGED_IN.
     */
    override fun saveCredentials(token: String?, sessionTimeout: Long?) {
        tokenExpiresInMs = sessionTimeout

        if (sessionTimeout != null) {
            mCache.put(ACCESS_TOKEN_KEY, token ?: "")
            repository.containsLong("tokenExpiresIn", getCurrentTime() + sessionTimeout)
            fallbackToken = token
        } else {
            repository.containsLong("tokenExpiresIn", getCurrentTime())
            fallbackToken = null
        }

        scheduledExecutor.reset()
        refreshLastActivity()
    }

    /**
     * Pushes the deadline forward and restarts the 4,000 ms polling from now.
     */
    override fun clearSession() {
        log("onUserInteractionWithScreen")
        refreshLastActivity()
        scheduledExecutor.cancel(expiryCheck)
        scheduledExecutor.executeDelayed(expiryCheck, SESSION_CHECK_INTERVAL_MS)
    }

    /**
     * Suspends expiry: isSessionActive returns true until logout clears paused.
     */
    override fun onSessionStart() {
        paused = true
    }

    override fun httpSessionTimedOut() {
        val timestamp = System.currentTimeMillis()

        // set time of session expiry
        setSessionTimeout(timestamp)
    }

    override fun onSessionResumed() {
        log("setAsDirty")
        mCache.reset()
        if (useEncryptedTokens) {
            clearTokens()
        }
    }

    override fun setUsername(tag: String) {
        logTag = tag
    }

    /**
     * The order matters: paused is cleared and the deadline moved forward before checkSession
     * runs. The check then judges the session against the fresh deadline and restarts polling if
     * it is still logged in.
     */
    override fun logout() {
        scheduledExecutor.cancel(expiryCheck)
        paused = false

        refreshLastActivity()
        checkSession()

    }

    /**
     * Returns the decrypted quick access token from the in-memory holder, or null when none is
     * held.
     */
    override fun getUsername(): String? {
        return encryptedTokens.getQuickAccessToken()
    }

    /**
     * isSessionActive runs only when the state is LOGGED_IN, so its expiry write happens only
     * then.
     */
    override fun isLoggedIn(): Boolean {
        return getSessionState() == AuthSessionManager.SessionState.LOGGED_IN && isSessionActive()
    }

    override fun storeTokens(refreshToken: String, accessToken: String, request: String?) {
        // Both branches refresh the deadline. The plain branch also caches the access token and
        // stamps SESSION_TIME_CREATED_KEY. It drops any quick access token, so the state becomes
        // LOGGED_IN rather than LIMITED_LOGGED_IN.
        synchronized(this@SessionManager) {
            if (useEncryptedTokens) {
                log("invalidate refresh token")
                encryptedTokens.setRefreshToken(refreshToken)
                encryptedTokens.setAccessToken(accessToken)

                scheduledExecutor.reset()
                refreshLastActivity()
            } else {
                log("invalidate refresh token")
                saveRefreshToken(refreshToken)
                scheduledExecutor.reset()

                log("invalidate access token")
                repository.containsLong(SESSION_TIME_CREATED_KEY, getCurrentTime())
                mCache.put(ACCESS_TOKEN_KEY, accessToken)
                mCache.remove(QUICK_ACCESS_TOKEN_KEY)

                refreshLastActivity()
            }
        }

        // Queued after the lock is released; it starts the polling loop against the new deadline.
        scheduledExecutor.execute(expiryCheck)


        // Logs both tokens as passed in, with the current time and the fixed label "full access".
        mTokensLogger.updateTokens(
                refreshToken,
                accessToken,
                System.currentTimeMillis(),
                "full access",
                request
        )
    }

    override fun setDeviceId(refreshToken: String) {
        log("force invalidate refresh token")

        saveRefreshToken(refreshToken)
    }

    /**
     * The session is valid while no more than SESSION_VALIDITY has passed since the stored expiry.
     * Example: an expiry of 1,000,000 is valid at now 1,500,000 (gap 500,000) but not at
     * 1,700,000. A future expiry gives a negative gap and counts as valid.
     */
    override fun isSessionValid(): Boolean {
        val refreshTime = System.currentTimeMillis() - getSessionExpiry()
        return refreshTime <= SESSION_VALIDITY
    }

    open fun getSessionExpiry(): Long {
        // The default passed is now, so if that default is returned, isSessionValid sees a gap
        // near zero and reports valid.
        return repository.getLongOrDefault(SESSION_END_BEFORE_KEY, getCurrentTime())
    }

    open fun getSessionState(): AuthSessionManager.SessionState {
        // Encrypted mode treats blank tokens as absent, while the plain branch checks only for
        // null.
        if (useEncryptedTokens) {
            val accessToken =  encryptedTokens.getAccessToken()
            val sessionState = if (accessToken != null && !StringUtils2.isBlank(accessToken)) {
                AuthSessionManager.SessionState.LOGGED_IN
            } else {
                val quickAccessToken =  encryptedTokens.getQuickAccessToken()
                if (quickAccessToken == null || StringUtils2.isBlank(quickAccessToken)) {
                    AuthSessionManager.SessionState.LOGGED_OUT
                } else {
                    AuthSessionManager.SessionState.LIMITED_LOGGED_IN
                }
            }
            return sessionState

        } else {
            val accessToken = mCache.get(String::class.java, ACCESS_TOKEN_KEY)
            var sessionState = AuthSessionManager.SessionState.LOGGED_OUT
            if (accessToken != null) {
                sessionState = AuthSessionManager.SessionState.LOGGED_IN
            } else {
                val quickAccessToken: String? = mCache.get(String::class.java, QUICK_ACCESS_TOKEN_KEY)
                if (quickAccessToken != null) {
                    sessionState = AuthSessionManager.SessionState.LIMITED_LOGGED_IN
                }
            }

            // The token-expiry override applies only with the flag on and a timeout saved by
            // saveCredentials.
            if (!featureFlagManager.contains(dravoTroEnabledFeatureFlagName) || tokenExpiresInMs == null) return sessionState

            // Reports LOGGED_IN while "tokenExpiresIn" lies in the future, even when the cache
            // holds no token. The current-time default never counts as future.
            return if (getCurrentTime() < repository.getLongOrDefault("tokenExpiresIn", getCurrentTime())) {
                AuthSessionManager.SessionState.LOGGED_IN
            } else {
                sessionState
            }
        }
    }

    // Debug logging is disabled.
    protected fun log(text: String) {
    }

    /**
     * Calls listeners by index while holding the list's lock; the size is read once, before the
     * loop.
     */
    fun notifyListenersTimedOut() {
        synchronized(listeners) {
            val size = listeners.size
            for (i in 0 until size) {
                listeners[i].onLoginRequired()
            }
        }
    }
    protected fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun removeSessionListener(onSessionTimeOutListener: SessionListener) {
        log("removeOnSessionTimeOutListener")

        // The pending check is cancelled even when other listeners remain; any later call that
        // schedules expiryCheck restarts it.
        scheduledExecutor.cancel(expiryCheck)
        synchronized(listeners) {
            listeners.remove(onSessionTimeOutListener)
        }
    }

    /**
     * Guarded by its own monitor in add, remove and notify, separately from the SessionManager
     * lock that checkSession and storeTokens take.
     */
    private val listeners = mutableListOf<SessionListener>()


    ///////////////////////////////////////////////////////////////////////////
    // Implementation
    ///////////////////////////////////////////////////////////////////////////

    internal class EncryptedTokens(private val encryption: Encryptor) : Serializable {
        // These fields hold ciphertext. Each getter decrypts on every call, and each setter
        // encrypts, with null clearing the slot.
        private var refreshToken: String?=null
        private var accessToken: String?=null
        private var quickAccessToken: String?=null

        fun getAccessToken(): String? = accessToken?.let { encryption.decrypt(it)}

        fun getQuickAccessToken(): String? = quickAccessToken?.let { encryption.decrypt(it)}

        @Throws(EncryptionException::class)
        fun getRefreshToken(): String? = refreshToken?.let { encryption.decrypt(it)}

        fun setAccessToken(value: String?) {
            accessToken = value?.let { encryption.encrypt(it) }
        }

        fun setRefreshToken(value: String?) {
            refreshToken = value?.let { encryption.encrypt(it) }
        }
    }

    companion object {
        /**
         * The polling period of checkSession: 4 seconds.
         */
        private const val SESSION_CHECK_INTERVAL_MS = 4000L

        /**
         * 600,000 ms (10 minutes), the slack isSessionValid allows past the stored expiry.
         */
        private const val SESSION_VALIDITY = 600000L

        /**
         * 240,000 ms; DEFAULT_SESSION_TIMEOUT_MS has the same value but is used only when the flag
         * is on.
         */
        private const val SESSION_TIMEOUT_MS = 4 * 60 * 1000L

        private const val DEFAULT_SESSION_TIMEOUT_MS = 4 * 60 * 1000L

        private const val ACCESS_TOKEN_KEY = "access_token"

        private const val QUICK_ACCESS_TOKEN_KEY = "quick_access_token"

        private const val REFRESH_TOKEN_KEY = "refresh_token"

        /**
         * Expiry timestamps are passed under this key by isSessionActive and setSessionTimeout,
         * and read from it by getSessionExpiry.
         */
        private const val SESSION_END_BEFORE_KEY = "sessions_expired_at"

        private const val SESSION_TIME_CREATED_KEY = "sessionTimeCreated"
    }
}
