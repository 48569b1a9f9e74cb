package listener

/**
 * What a 2FA start screen asks of the setup screen that hosts it: go back, go on once the device
 * is verified, or go on to the security questions once the help is closed.
 */
interface TwoFaStartListener {
    fun onBack()
    fun showBusy()
    fun refreshStatus()
}
