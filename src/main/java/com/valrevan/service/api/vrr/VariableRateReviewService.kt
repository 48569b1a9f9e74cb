package com.valrevan.service.api.vrr

import com.valrevan.service.api.vrr.model.VrrEligibilityResponseDto
import com.valrevan.service.api.vrr.model.VrrOutcomeResponseDto
import com.valrevan.service.api.vrr.model.VrrSubmitResponseDataDto

import io.reactivex.Single

/**
 * Service for the Variable Rate Review (VRR) feature.
 */
interface VariableRateReviewService {

    /**
     * Returns the VRR eligibility for the facility identified by [facilityResourceId].
     */
    fun getEligibility(facilityResourceId: String): Single<VrrEligibilityResponseDto>

    /**
     * Returns the outcome of the rate review identified by [repriceId].
     */
    fun getOutcome(repriceId: String): Single<VrrOutcomeResponseDto>

    /**
     * Submits a VRR request for [facilityResourceId], authorised by [rsaToken].
     */
    fun submitVrr(facilityResourceId: String, rsaToken: String): Single<VrrSubmitResponseDataDto>

    /**
     * Request names label each call's analytics report in VariableRateReviewServiceImpl, so
     * renaming one changes the reported name.
     */
    companion object {
        const val REQUEST_GET_VRR_ELIGIBILITY = "getVrrEligibility"
        const val REQUEST_GET_VRR_OUTCOME = "getVrrOutcome"

        const val REQUEST_GET_VRR_TEMPLATE = "getVrrTemplate"

        const val REQUEST_SUBMIT_VRR = "submitVrr"

        // Compared as a plain string, so the exact case matters.
        const val INTEREST_RATE_TYPE_FIXED = "FIXED"
    }
}
