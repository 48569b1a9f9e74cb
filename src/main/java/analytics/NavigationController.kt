package analytics

import android.view.View

object NavigationController {
    fun checkScreen(contextName: ScreenRoute) {
    }
    /**
     * This always returns null, so callers get no title from here.
     */
    fun getTitle(): String? {
        return null
    }
    // The CDR history call reads the title under this name
    val transactionTitle: String? get() = getTitle()
    // No session is tracked, so there is no session id to send either
    fun getCSId(): String? {
        return null
    }
    fun reset() {}
    fun onLogin() {}
    fun navigate(
        navController: Boolean,
        nav: Boolean,
        isFullScreen: Boolean, suffix: String, triggerScreenName: Boolean = false
    ) {
    }

    fun setVisible(value: Boolean) {}

    // No screen state is tracked, so there is never one to return
    fun getScreenState(): ScreenState? {
        return null
    }

    fun attachAttributes(bcCustomAttributes: AutomationId, view: View) {
    }

}
