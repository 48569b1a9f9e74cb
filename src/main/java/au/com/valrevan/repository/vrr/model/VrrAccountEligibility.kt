package au.com.valrevan.repository.vrr.model

/**
 * Account level eligibility
 * @param resourceId The accounts resource id for updating a rate for (required)
 * @param eligible Is account is eligible for updating the rate on (required)
 * @param ineligibleReasonCode Reason for account to be ineligible for updating the rate (optional)
 * @param ineligibleReasonDescription Reason for account to be ineligible for updating the rate (optional)
 */
data class VrrAccountEligibility(
  val resourceId: String,
  val eligible: Boolean,
  val ineligibleReasonCode: String? = null,
  val ineligibleReasonDescription: String? = null,
)
