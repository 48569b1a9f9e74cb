package au.com.valrevan.twofa.view.fragment.listener

/**
 * The setup screen, as the seed step's summary reports to it once the login is set up; declared
 * with the setup screen's member name.
 */
interface TwoFaSuccessListener {
    fun navigateToHome()
}
