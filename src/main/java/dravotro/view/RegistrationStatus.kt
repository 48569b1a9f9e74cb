package dravotro.view

/**
 * Represents the possible registration statuses.
 */
enum class RegistrationStatus(val text: String? = null) {
    REGISTERED("Registered"),

    NOT_REGISTERED("Not registered"),

    /**
     * LOADING, FAILED and UNKNOWN carry no display text, so text is null.
     */
    LOADING,

    FAILED,

    UNKNOWN
}
