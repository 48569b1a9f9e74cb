package app.navigation

/**
 * Whether the dashboard should, for now, not offer the biometric login when it shows. The login
 * with the app PIN clears it (ActivityNavigator.showLoginPin); the dashboard reads and sets it
 * through DashboardActivity.isTemporarySkipBioLogin/setTemporarySkipBioLogin.
 */
object BiometricLoginSkip {
    @Volatile
    @JvmStatic
    var temporarySkip: Boolean = false
}
