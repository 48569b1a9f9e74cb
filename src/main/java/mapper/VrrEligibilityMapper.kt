package mapper

import au.com.valrevan.repository.vrr.model.VrrAccountEligibility
import au.com.valrevan.repository.vrr.model.VrrEligibility
import au.com.valrevan.repository.vrr.model.VrrFacilityIneligibiltyReason
import com.valrevan.service.api.vrr.model.VrrEligibilityResponseDto

/**
 * Maps the VRR eligibility response to [VrrEligibility]. A missing eligibility or flag reads as
 * not eligible; a facility reason is one of the known codes (VrrEligibilityDto's constants) or
 * null; an account without a resource id is left out.
 */
class VrrEligibilityMapper {

    fun map(dto: VrrEligibilityResponseDto): VrrEligibility {
        val eligibility = dto.eligibility
        return VrrEligibility(
            facilityEligible = eligibility?.facilityEligible ?: false,
            facilityIneligibleReason = eligibility?.facilityIneligibleReason?.let { code ->
                VrrFacilityIneligibiltyReason.values().firstOrNull { it.name == "INELIGIBLE_REASON_$code" }
            },
            accounts = eligibility?.accounts.orEmpty().mapNotNull { account ->
                account.resourceId?.let {
                    VrrAccountEligibility(
                        resourceId = it,
                        eligible = account.eligible ?: false,
                        ineligibleReasonCode = account.ineligibleReasonCode,
                        ineligibleReasonDescription = account.ineligibleReasonDescription,
                    )
                }
            },
        )
    }
}
