/*
 * Holds a registered browser's record. Its last-login date is fixed as epoch milliseconds at
 * construction, and its browser type is mapped to a display label.
 */
package au.com.valrevan.repository.securitysettings.model

import au.com.valrevan.utils.DateUtils2

data class RegisteredBrowser(
    var mac: String? = null,
    var fingerprint: String? = null,
    var trusted: Boolean = false,
    var createdDate: String? = null,
    var lastLoginDate: String? = null,
    var meta: BrowserMeta? = null,
    var description: BrowserDescription? = null
) {
    val lastLoginTimeStamp: Long

    init {
        // Parsed once in init, so later assigning lastLoginDate leaves the timestamp unchanged. A
        // null parse result gives 0.
        val lastLoginCalendar = DateUtils2.parseDateWithFormat(lastLoginDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        lastLoginTimeStamp = lastLoginCalendar?.timeInMillis ?: 0L
    }

    val friendlyBrowserType: String
        get() {
            val browserType: String? = description?.browserType

            // Falls back to "Other" when the type is missing or isKnownBrowser rejects it.
            return if (browserType != null && with(BrowserDescription) { browserType.isKnownBrowser() }) {
                browserType
            } else {
                "Other"
            }
        }
}
