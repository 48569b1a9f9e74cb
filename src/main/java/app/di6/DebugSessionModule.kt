/*
 * Overrides SessionModule so that the LoginNavigator it supplies is a SessionExpiredNavigator
 * around the session manager.
 */
package app.di6

import app.environment.AuthSessionManager
import navigation.LoginNavigator
import app.navigation.SessionExpiredNavigator

class DebugSessionModule : SessionModule() {
    override fun provideSessionHandler(
            sessionManager: AuthSessionManager): LoginNavigator {
        return SessionExpiredNavigator(sessionManager)
    }
}
