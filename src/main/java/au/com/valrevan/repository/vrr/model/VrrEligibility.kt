package au.com.valrevan.repository.vrr.model

/**
 * VRR Eligibility
 * @param accounts List of accounts
 * @param facilityEligible Is facility eligible for viewing the rates
 * @param facilityIneligibleReason Reason for Facility be ineligible for viewing the rates.
 * Only applicable to Ineligible cases. (optional)
 */
data class VrrEligibility(
  val facilityEligible: Boolean,
  val facilityIneligibleReason: VrrFacilityIneligibiltyReason? = null,
  val accounts: List<VrrAccountEligibility> = emptyList(),
)
