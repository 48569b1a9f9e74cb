/*
 * These are the values the optional facilityIneligibleReason of VrrEligibility can hold.
 */
package au.com.valrevan.repository.vrr.model

/**
 * Facility level ineligibility reason
 */
enum class VrrFacilityIneligibiltyReason {
  INELIGIBLE_REASON_VRR_IN_FLIGHT,
  INELIGIBLE_REASON_NOT_ACCOUNT_OWNER,
  INELIGIBLE_REASON_UNSUPPORTED_THIRD_PARTY,
}
