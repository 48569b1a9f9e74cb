package au.com.valrevan.repository.securitysettings.model

/**
 * Browser information.
 *
 * @property browserType Browser Type
 * @property browserNickname Browser Nick Name
 */
data class BrowserDescription(
    var browserType: String? = null,
    var browserNickname: String? = null
) {
    companion object {
        // String constants for browser types
        const val BROWSER_CHROME = "Chrome"
        const val BROWSER_FIREFOX = "Firefox"
        const val BROWSER_INTERNET_EXPLORER = "Internet Explorer"
        const val BROWSER_OPERA = "Opera"
        const val BROWSER_SAFARI = "Safari"
        /**
         * This is not in KNOWN_BROWSER_SET, so isKnownBrowser() returns false for "Other".
         */
        const val BROWSER_UNKNOWN = "Other"

        /**
         * isKnownBrowser lowercases both sides and trims only the receiver, so " Safari " and
         * "opera" match.
         */
        private val KNOWN_BROWSER_SET: Set<String> = setOf(
            BROWSER_CHROME,
            BROWSER_FIREFOX,
            BROWSER_INTERNET_EXPLORER,
            BROWSER_OPERA,
            BROWSER_SAFARI
        )

        /**
         * Helper function to check if string representation is correct.
         *
         * @receiver String representation of browser type.
         * @return True, if string represents correct browser type. Otherwise, false.
         */
        fun String.isKnownBrowser() =
            KNOWN_BROWSER_SET.map { it.lowercase() }
                .contains(this.trim().lowercase())
    }
}
