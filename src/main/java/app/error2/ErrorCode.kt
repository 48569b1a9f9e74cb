/*
 * Lists the server error codes the app recognises, each paired with the exact string the server
 * sends. fromCode searches the entries in order and returns null for any string not listed,
 * including variants that differ only in case.
 */
package app.error2

enum class ErrorCode(val code: String) {
    ERROR_CODE_ID_EXPIRED("BMGID001"),
    ERROR_CODE_DNF("BMGID002"),
    ERROR_CODE_FORBIDDEN("INVALID_REQUEST"),
    ERROR_CODE_ALLOWED_FUZZY_MATCH_FAILURE("BMPID001"),
    ERROR_CODE_FUZZY_MATCH_FAILURE("BMPID002"),
    ERROR_CODE_CUSTOMER_MATCH_FAILURE("BMPID003"),
    ERROR_CODE_CUSTOMER_UPDATE_FAILURE("BMPID004"),
    ERROR_CODE_ALLOWED_DVS_CHECK_FAILURE("BMFS001"),
    ERROR_CODE_DVS_CHECK_FAILURE("BMFS002"),
    ERROR_CODE_INCODE_MARK_COMPLETE_FAILURE("BMFS003"),
    ERROR_CODE_INVALID_BIO_SESSION_ID("BMGSS001");

    companion object {
        fun fromCode(code: String): ErrorCode? = entries.find { it.code == code }
    }
}
