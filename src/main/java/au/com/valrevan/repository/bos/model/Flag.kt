/*
 * Pairs a code with a color; the companion lists known codes as string constants.
 */
package au.com.valrevan.repository.bos.model

data class Flag(
    val code: String? = null,
    val color: String? = null
) {
    /**
     * Codes are strings such as "20", so compare them with flag.code using string equality.
     */
    companion object {
        const val FLAG_CODE_BANNED_OR_DISQUALIFIED_ORGANISATION_MATCH = "20"
        const val FLAG_CODE_GAMBLING_LICENSE_MATCH = "21"
        const val FLAG_CODE_BROTHELS_REGISTRATION_MATCH = "22"
        const val FLAG_CODE_AFSL_LICENSE_MATCH = "23"
        const val FLAG_CODE_CHARITY_REGISTRATION_MATCH = "24"
    }
}
