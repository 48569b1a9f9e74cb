package listener

/** What the mobile number step asks of the setup screen that hosts it once the device is registered. */
interface RegisterMobileListener {
    fun showBusy()
    fun showProgress()
}
