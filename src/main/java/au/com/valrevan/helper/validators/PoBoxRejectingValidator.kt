package au.com.valrevan.helper.validators

/**
 * Free text validator that additionally rejects PO box and parcel locker addresses.
 */
class PoBoxRejectingValidator : FreeTextValidator() {
    // Rule rejecting addresses that contain a PO box or parcel locker (case-insensitive).
    private val poBoxRule
        get() = getForbiddenCharsRule(
            Regex(
                "(\\bPost *office +box\\b)|(\\bP\\.?O\\.? +BOX\\b)|(\\bParcel +locker\\b)",
                RegexOption.IGNORE_CASE
            ),
            "PO box addresses are not accepted"
        )

    /**
     * Every inherited free-text rule stays, and the PO box rule is appended after them. It matches
     * "PO Box", "P.O. BOX", "Post office box" and "Parcel locker", in any case.
     */
    override fun createRules() = super.createRules() + listOf(poBoxRule)

}
