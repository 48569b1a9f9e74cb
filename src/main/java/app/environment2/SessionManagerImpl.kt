/*
 * Tracks whether the user's session is live from a cached access token, stored timestamps and a
 * dirty flag, and tells listeners when login is required. storeTokens starts a session and the
 * check loop. While isLoggedIn holds, checkSession reruns every TIMEOUT_DELAY ms. Once it fails,
 * the session is marked dirty (unless LIMITED_LOGGED_IN), every listener gets onLoginRequired, and
 * polling stops until something schedules timeoutRunnable again. clearSession and
 * addSessionListener push the expiry forward, while setSessionTimeout and onSessionStart force the
 * dirty state.
 */
package app.environment2

import app.cache.Cache
import app.environment.AuthSessionManager
import app.environment.AuthSessionManager.SessionState
import app.environment.SessionListener
import app.payment2.PrimitiveConfigStore
import app.payment2.SettingsStore
import app.widget.ScheduledTaskExecutor

/**
 * Implementation of the [AuthSessionManager]
 */
open class SessionManagerImpl(
    private val mRepository: PrimitiveConfigStore,
    private val mCache: Cache,
    private val mScheduledExecutor: ScheduledTaskExecutor,
    private val featureFlagManager: SettingsStore,
    private val dravoTroEnabledFeatureFlagName: String,
) : AuthSessionManager {

    private val listeners = mutableListOf<SessionListener>()
    private lateinit var currentTag: String

    /**
     * Calls getFlag with true for KEY_IS_LOGGED_IN, a value isLoggedIn reads as not logged in
     * until storeTokens passes false.
     */
    override fun onSessionStart() {
        log("setAsDirty")
        mCache.reset()
        mRepository.getFlag(KEY_IS_LOGGED_IN, true)
    }

    private fun log(string: String) {
        // Logging is a no-op.
    }
    override fun addSessionListener(onSessionTimeOutListener: SessionListener) {
        log("addOnSessionTimeOutListener")
        synchronized(listeners) {
            if (!listeners.contains(onSessionTimeOutListener)) {
                listeners.add(onSessionTimeOutListener)
                // A pending check is cancelled and one runs at once, so a new listener learns
                // straight away if login is required; the expiry is then extended on the executor.
                mScheduledExecutor.cancel(timeoutRunnable)
                checkSession()
                mScheduledExecutor.execute {
                    extendSession()
                }
            }
        }
    }

    private val timeoutRunnable = Runnable {
        checkSession()
    }

    private fun notifyListeners() {
        synchronized(listeners) {
            listeners.indices.forEach {
                this.listeners[it].onLoginRequired()
            }
        }
    }

    private fun currentTime() = System.currentTimeMillis()

    private fun checkSession() {
        log("check")
        synchronized(this) {
            if (!isLoggedIn()) {
                log("check expired")
                if (getState() != SessionState.LIMITED_LOGGED_IN) {
                    // mark the session as dirty
                    onSessionStart()
                }
                notifyListeners()
            } else {
                log("check no expired executeDelayed")
                // Example: tokens stored at t=0 give last_time 240,000, so checks keep rearming
                // every 2,000 ms until about t=240,000 unless extendSession moves it.
                mScheduledExecutor.executeDelayed(timeoutRunnable, TIMEOUT_DELAY)
            }
        }
    }

    /**
     * Example: expired-at 1,000,000 and now 1,400,000 gives 400,000 ≤ 480,000, so valid; with
     * nothing stored getExpiryTime returns now and the result is true.
     */
    override fun isSessionValid() = System.currentTimeMillis() - getExpiryTime() <= SESSION_VALID_TIME

    override fun removeSessionListener(onSessionTimeOutListener: SessionListener) {
        log("removeOnSessionTimeOutListener")
        // Cancels the pending check for all listeners, not only this one, until another call
        // schedules it.
        mScheduledExecutor.cancel(timeoutRunnable)
        synchronized(listeners) {
            listeners.remove(onSessionTimeOutListener)
        }
    }

    override fun isLoggedIn(): Boolean {
        val loggedIn = getState() == SessionState.LOGGED_IN
        val notDirty = !(mRepository.getBooleanOrDefault(KEY_IS_LOGGED_IN, true))
        // The && short-circuits, so isSessionAlive and its write run only when the first two
        // conditions hold.
        return loggedIn && notDirty && isSessionAlive()
    }
    override fun httpSessionTimedOut() {
        setSessionTimeout(System.currentTimeMillis())
    }

    /**
     * KEY_LAST_TIME gets now + 240,000 ms, e.g. 1,000,000 gives 1,240,000, which isSessionAlive
     * compares against.
     */
    open fun extendSession() {
        log("Expires in ${SESSION_EXPIRY_TIME}ms")
        mRepository.containsLong(KEY_LAST_TIME, currentTime() + SESSION_EXPIRY_TIME)
    }


    override fun getEncryptedToken(): String = throw IllegalStateException("Should not be called")

    /**
     * A missing KEY_LAST_TIME defaults to the current time, which the next currentTime call is
     * never below, so it counts as expired; an expired lastTime is passed on under
     * KEY_SESSION_EXPIRED_AT.
     */
    private fun isSessionAlive(): Boolean {
        val lastTime = getLastTime()
        val alive = currentTime() < lastTime
        if (!alive) {
            mRepository.containsLong(KEY_SESSION_EXPIRED_AT, lastTime)
        } else {
            log("Expires in ${lastTime - currentTime()}ms")
        }
        return alive
    }

    override fun logout() {
    }

    override fun getSessionToken(): String = throw IllegalStateException("Should not be called")

    override fun getUsername(): String? = throw IllegalStateException("Should not be called")

    /** A screen came back to the front: nothing to do here, the listeners are checked as they are added. */
    override fun onSessionResumed() = Unit

    /**
     * KEY_EXPIRES_IN is an absolute deadline for getState's flag branch: expiresIn 3,600,000 at
     * now 1,000 gives 3,601,000, while null stores now, which never counts as unexpired.
     */
    override fun saveCredentials(username: String?, expiresIn: Long?) {
        if (expiresIn != null) {
            mRepository.containsLong(
                KEY_EXPIRES_IN,
                currentTime() + expiresIn
            )
        } else {
            mRepository.containsLong(KEY_EXPIRES_IN, currentTime())
        }
        mScheduledExecutor.reset()
    }

    override fun setDeviceId(deviceId: String) = Unit

    /**
     * Resets the cache getState reads, sets the dirty flag and passes the time as
     * KEY_SESSION_EXPIRED_AT; httpSessionTimedOut uses now.
     */
    override fun setSessionTimeout(timeout: Long) {
        mCache.reset()
        mRepository.getFlag(KEY_IS_LOGGED_IN, true)
        mRepository.containsLong(
            KEY_SESSION_EXPIRED_AT,
            timeout
        )
    }

    /**
     * Under the lock checkSession uses, getFlag gets false, the token is cached under CACHED_KEY
     * so getState sees LOGGED_IN, and the expiry is extended; the check loop starts after the
     * lock.
     */
    override fun storeTokens(refreshToken: String, accessToken: String, request: String?) {
        synchronized(this) {
            log("invalidate refresh token")
            mScheduledExecutor.reset()
            log("invalidate access token")
            mRepository.getFlag(KEY_IS_LOGGED_IN, false)
            mRepository.containsLong(
                KEY_SESSION_CREATED,
                currentTime()
            )
            mCache.put(CACHED_KEY, accessToken)
            extendSession()
        }

        mScheduledExecutor.execute(timeoutRunnable)
    }

    fun setRefreshToken(refreshToken: String) = Unit

    private fun getLastTime(): Long {
        return mRepository.getLongOrDefault(KEY_LAST_TIME, currentTime())
    }

    open fun getExpiryTime(): Long {
        return mRepository.getLongOrDefault(KEY_SESSION_EXPIRED_AT, currentTime())
    }

    companion object {
        private const val CACHED_KEY = "sessionCreated"
        private const val TIMEOUT_DELAY = 2000L
        private const val KEY_EXPIRES_IN = "auth_app_tokenExpiresIn"
        private const val KEY_IS_LOGGED_IN = "isLoggedIn"
        private const val KEY_LAST_TIME = "last_time"
        private const val KEY_SESSION_EXPIRED_AT = "sessions_expired_at"
        private const val KEY_SESSION_CREATED = "sessionTimeCreated"
        private const val SESSION_EXPIRY_TIME = 240_000L
        private const val SESSION_VALID_TIME = 480_000L
    }

    /**
     * Extends the expiry and restarts the check 2 seconds out; cancelling first leaves a single
     * pending timeoutRunnable from this path.
     */
    override fun clearSession() {
        log("onUserInteractionWithScreen")
        extendSession()
        mScheduledExecutor.cancel(timeoutRunnable)
        mScheduledExecutor.executeDelayed(timeoutRunnable, TIMEOUT_DELAY)
    }

    override fun setUsername(tag: String) {
        currentTag = tag
    }

    /**
     * Base state is LOGGED_IN only when a String is cached under CACHED_KEY; if the named feature
     * flag is present, an unexpired KEY_EXPIRES_IN deadline gives LOGGED_IN even on a cache miss,
     * and a missing one defaults to now and falls back.
     */
    open fun getState(): SessionState {
        val loggedOutOnCacheMiss = if (mCache.get(String::class.java, CACHED_KEY) != null) {
            SessionState.LOGGED_IN
        } else {
            SessionState.LOGGED_OUT
        }
        val isDravoTroFlagEnabled = featureFlagManager.contains(dravoTroEnabledFeatureFlagName)
        return if (isDravoTroFlagEnabled) {
            if (currentTime() < mRepository.getLongOrDefault(KEY_EXPIRES_IN, currentTime())) {
                SessionState.LOGGED_IN
            } else {
                loggedOutOnCacheMiss
            }
        } else {
            loggedOutOnCacheMiss
        }
    }

}
