/*
 * Lists the reasons a facility can be ineligible. VrrSubmit parcels a reason by its constant name.
 */
package au.com.valrevan.repository.vrr.model

enum class VrrSubmitFacilityIneligibiltyReason {
    INELIGIBLE_REASON_VRR_IN_FLIGHT,
    INELIGIBLE_REASON_NOT_ACCOUNT_OWNER,
}
