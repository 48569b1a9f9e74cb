package au.com.valrevan.repository.termdeposit.model

/**
 * enum for type of submission user
 */
enum class SubmissionUserType(val value: String) {

    ADVISER("ADVISER"),//An Adviser
    CLIENT("CLIENT");//A Customer

    companion object {
        /**
         * Case-sensitive lookup by value; unmatched strings, including lowercase forms, give null.
         */
        fun from(value: String): SubmissionUserType? {
            return values().find { it.value == value }
        }
    }
}
