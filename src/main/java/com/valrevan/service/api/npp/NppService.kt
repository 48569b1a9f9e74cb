/*
 * Declares the PayID and NPP account operations as Rx Single calls, each emitting one result or an
 * error, together with the string constants the implementation uses. The REQUEST_ names map one to
 * one onto the methods and label each call's result. The two PARAM_ values pick the action that
 * updatePayId sends. A caller reads accounts and PayIDs, can check a list of candidate PayIDs,
 * then registers one with createPayId or transfers or closes one with updatePayId.
 */
package com.valrevan.service.api.npp

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.npp.model.NppAccountsListDto
import com.valrevan.service.api.npp.model.PayIdAvailabilityRequestDto
import com.valrevan.service.api.npp.model.PayIdAvailabilityResponseDto
import com.valrevan.service.api.npp.model.PayIdListDto
import com.valrevan.service.api.npp.model.RegisterNppResponseDto
import com.valrevan.service.api.npp.model.UpdateNppResponseDto
import io.reactivex.Single

interface NppService : ValrevanService {
    companion object {
        /**
         * Action values for updatePayId: a transfer flag of true selects TRANSFER, and false
         * selects CLOSE.
         */
        const val PARAM_TRANSFER_PAYID_ACTION = "TRANSFER"
        const val PARAM_CLOSE_PAYID_ACTION = "CLOSE"

        /**
         * Request names, one per method, that the implementation passes with each result to
         * snitchToAnalytics; REQUEST_POST_PORT_OR_DEREGISTER_PAY_D labels updatePayId.
         */
        const val REQUEST_GET_NPP_ELIGIBLE_ACCOUNTS = "getNppEligibleAccounts"
        const val REQUEST_GET_PAY_IDS = "getPayIdsV2"
        const val REQUEST_GET_PAY_ID_NAMES = "getPayIdNames"
        const val REQUEST_CHECK_PAY_ID_AVAILABILITY = "checkPayIdAvailability"
        const val REQUEST_REGISTER_PAY_ID = "createPayId"
        const val REQUEST_POST_PORT_OR_DEREGISTER_PAY_D = "updatePayId"
    }

    fun getNppEligibleAccounts(): Single<NppAccountsListDto>
    fun getPayIds(): Single<PayIdListDto>
    /**
     * resourceId may be null or blank, and then names are fetched without a resource id.
     */
    fun getPayIdNames(resourceId: String?): Single<List<String>>

    fun checkPayIdAvailability(payIdList: List<PayIdAvailabilityRequestDto>): Single<List<PayIdAvailabilityResponseDto>>

    fun createPayId(
        payId: String,
        type: String,
        resourceId: String,
        accountName: String,
        payIdName: String,
        businessIdentifierCode: String?
    ): Single<RegisterNppResponseDto>

    fun updatePayId(
        encryptedPayId: String,
        payIdType: String,
        resourceId: String,
        transfer: Boolean,
        businessIdentifierCode: String?
    ): Single<UpdateNppResponseDto>
}
