/*
 * Wraps a list of registered browsers as a ResponseModel stamped with a receive time. It also
 * filters the list by browser type.
 */
package au.com.valrevan.repository.securitysettings.model

import app.payment2.ResponseModel

data class RegisteredBrowserList(
    val registeredBrowserList: List<RegisteredBrowser> = emptyList(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel() {

    /**
     * Passing "Other" collects browsers whose type is null or unknown, which matches the label
     * friendlyBrowserType gives them. Any other value needs an exact, case-sensitive type match.
     */
    fun getBrowsers(type: String): List<RegisteredBrowser> {
        val browserList: ArrayList<RegisteredBrowser> = ArrayList()
        for (browser in registeredBrowserList) {
            if (type == "Other") {
                val browserType = browser.description?.browserType
                if (browserType == null || !with(BrowserDescription) { browserType.isKnownBrowser() }) {
                    browserList.add(browser)
                }
            } else {
                if (browser.description?.browserType == type) {
                    browserList.add(browser)
                }
            }
        }
        // Newest login comes first, and 0 timestamps sort last. The sort is stable, so ties keep
        // their list order.
        return browserList.sortedByDescending { registeredBrowser ->
            registeredBrowser.lastLoginTimeStamp
        }
    }
}
