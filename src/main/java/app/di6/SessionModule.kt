/*
 * Supplies the LoginNavigator as an ActivityNavigator around the session manager; open so that
 * DebugSessionModule can substitute another navigator.
 */
package app.di6

import app.environment.AuthSessionManager
import navigation.LoginNavigator
import app.navigation.ActivityNavigator

open class SessionModule {
    open fun provideSessionHandler(
            sessionManager: AuthSessionManager): LoginNavigator {
        return ActivityNavigator(sessionManager)
    }
}
