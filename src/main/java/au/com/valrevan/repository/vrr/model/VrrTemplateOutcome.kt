/*
 * Holds the optional outcome heading, introduction and rate-reduction headings. Each one defaults
 * to null.
 */
package au.com.valrevan.repository.vrr.model

data class VrrTemplateOutcome(
    val heading: String? = null,
    val introduction: String? = null,
    val rateReductionHeading: String? = null,
    val noRateReductionHeading: String? = null
)
