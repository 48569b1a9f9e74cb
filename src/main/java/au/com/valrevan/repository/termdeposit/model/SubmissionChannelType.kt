/*
 * Maps submission channel strings to their enum constants.
 */
package au.com.valrevan.repository.termdeposit.model

enum class SubmissionChannelType(val value: String) {
    SELF_SERVICE("SELF_SERVICE"),
    ADVISER("ADVISER"),
    ASSISTED("ASSISTED");

    companion object {
        fun from(value: String): SubmissionChannelType? {
            // Matching is exact and case-sensitive, and an unknown string yields null.
            return values().find { it.value == value }
        }
    }
}
