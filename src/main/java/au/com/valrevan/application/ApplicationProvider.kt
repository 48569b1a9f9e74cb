package au.com.valrevan.application

/**
 * What a screen asks of the application when it restarts the app (BaseMvpActivity.restartApplication):
 * drop what the app keeps in memory for the logins, then build the app graph again.
 */
interface ApplicationProvider {
    /** Forgets the per-login components and anything else held in memory for the logins. */
    fun clear()

    /** Builds the app graph again, from what is stored on the device. */
    fun resetAppComponent()
}
