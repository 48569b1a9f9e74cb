/*
 * Turns error strings from the QR log-in flow into enum cases, via a lazily built map keyed by
 * errorValue.
 */
package au.com.valrevan.authenticator.qrcode.model

enum class QRLogInErrorTypes(val errorValue: String) {
    LOCKED_SECURITY("mac_login_locked"),
    LOCKED_BUSINESS("mac_locked"),
    INVALID_OR_EXPIRED_CODE("invalid_or_expired_code"),
    INVALID_USER("invalid_user"),
    MAC_ALREADY_ADDED("mac_already_added"),
    UNKNOWN("");

    companion object {
        /**
         * Built once on first use; every key is lowercase, which is why lowercasing the input is
         * enough to match.
         */
        private val logInTypeMap by lazy {
            QRLogInErrorTypes.values().associateBy { it.errorValue }
        }

        // Case-insensitive lookup; null or unmatched values map to UNKNOWN.
        fun fromString(errorValue: String?): QRLogInErrorTypes {
            if (errorValue == null) return UNKNOWN
            return logInTypeMap[errorValue.lowercase()] ?: UNKNOWN
        }
    }
}
