package app.vrr.mapper

import au.com.valrevan.repository.vrr.model.VrrAccountSubmit
import au.com.valrevan.repository.vrr.model.VrrSubmit
import au.com.valrevan.repository.vrr.model.VrrSubmitFacilityIneligibiltyReason
import com.valrevan.service.api.vrr.model.VrrSubmitResponseDataDto

/**
 * Maps the submitted variable rate review that an approved MFA activity returns to [VrrSubmit],
 * as VrrEligibilityMapper maps the eligibility: a missing flag reads as not eligible, a facility
 * reason is one of the known codes or null, an account without a resource id is left out.
 */
class VrrSubmitMapper {

    fun map(dto: VrrSubmitResponseDataDto): VrrSubmit {
        val eligibility = dto.response?.eligibility
        return VrrSubmit(
            template = dto.response?.template,
            facilityEligible = eligibility?.facilityEligible ?: false,
            facilityIneligibleReason = eligibility?.facilityIneligibleReason?.let { code ->
                VrrSubmitFacilityIneligibiltyReason.values().firstOrNull { it.name == "INELIGIBLE_REASON_$code" }
            },
            accounts = eligibility?.accounts.orEmpty().mapNotNull { account ->
                account.resourceId?.let { VrrAccountSubmit(resourceId = it, eligible = account.eligible ?: false) }
            },
        )
    }
}
