/*
 * Implements NppService by forwarding each call to the matching ChannelServicesAPI endpoint. Every
 * method follows the same path. It calls the endpoint to get a response wrapper, converts that
 * with toDataOrThrowable into a Single of the payload or an error, then hands the Single and the
 * method's REQUEST_ constant to snitchToAnalytics and returns that result. The two write calls,
 * createPayId and updatePayId, also pass businessIdentifierCode and the value of
 * NavigationController.getCSId() to the endpoint, read at call time. The class keeps no fields of
 * its own, only the constructor arguments handed to BaseChannelService.
 */
package com.valrevan.service.api.npp

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.npp.model.NppAccountsListDto
import com.valrevan.service.api.npp.model.PayIdActionRequestDto
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponseDtoWrapper
import com.valrevan.service.api.npp.model.PayIdAvailabilityRequestDto
import com.valrevan.service.api.npp.model.PayIdAvailabilityResponseDto
import com.valrevan.service.api.npp.model.PayIdListDto
import com.valrevan.service.api.npp.model.RegisterNppRequestDto
import com.valrevan.service.api.npp.model.RegisterNppResponseDto
import com.valrevan.service.api.npp.model.UpdateNppResponseDto
import analytics.NavigationController
import io.reactivex.Single
import com.valrevan.service.api.npp.NppService.Companion.PARAM_CLOSE_PAYID_ACTION
import com.valrevan.service.api.npp.NppService.Companion.PARAM_TRANSFER_PAYID_ACTION
import com.valrevan.service.api.npp.NppService.Companion.REQUEST_CHECK_PAY_ID_AVAILABILITY
import com.valrevan.service.api.npp.NppService.Companion.REQUEST_GET_NPP_ELIGIBLE_ACCOUNTS
import com.valrevan.service.api.npp.NppService.Companion.REQUEST_GET_PAY_IDS
import com.valrevan.service.api.npp.NppService.Companion.REQUEST_GET_PAY_ID_NAMES
import com.valrevan.service.api.npp.NppService.Companion.REQUEST_POST_PORT_OR_DEREGISTER_PAY_D
import com.valrevan.service.api.npp.NppService.Companion.REQUEST_REGISTER_PAY_ID

class NppServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) : BaseChannelService(channelServicesAPI, analytics),
    NppService {
    override fun checkPayIdAvailability(payIdList: List<PayIdAvailabilityRequestDto>): Single<List<PayIdAvailabilityResponseDto>> {
        // The request list travels as the data field of a PayIdAvailabilityListResponseDtoWrapper,
        // used here as the request body, and the reply is unwrapped into the list of per-PayID
        // results.
        val responseWrapper = channelServicesAPI.checkPayIdListAvailabilities(PayIdAvailabilityListResponseDtoWrapper().apply { data = payIdList })

        return snitchToAnalytics(
            responseWrapper.toDataOrThrowable(),
            REQUEST_CHECK_PAY_ID_AVAILABILITY
        )
    }

    override fun createPayId(
        payId: String,
        type: String,
        resourceId: String,
        accountName: String,
        payIdName: String,
        businessIdentifierCode: String?
    ): Single<RegisterNppResponseDto> {
        // RegisterNppRequestDto is built positionally, so the argument order must match that
        // constructor; a null businessIdentifierCode is passed through unchanged.
        val responseWrapper = channelServicesAPI.registerPayId(businessIdentifierCode, NavigationController.getCSId(), RegisterNppRequestDto(payId, type, resourceId, accountName, payIdName))

        return snitchToAnalytics(
            responseWrapper.toDataOrThrowable(),
            REQUEST_REGISTER_PAY_ID
        )
    }

    /**
     * Builds a new MacServiceThrowable from the old one's HTTP status code, error type, url and
     * message instead of returning the same instance.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode, macServiceThrowableOld.errorType, macServiceThrowableOld.url, macServiceThrowableOld.message)
    }

    override fun getNppEligibleAccounts(): Single<NppAccountsListDto> {
        val responseWrapper = channelServicesAPI.getNppEligibleAccounts()

        return snitchToAnalytics(
            responseWrapper.toDataOrThrowable(),
            REQUEST_GET_NPP_ELIGIBLE_ACCOUNTS)
    }

    override fun getPayIdNames(resourceId: String?): Single<List<String>> {
        // isNullOrBlank sends null, empty and whitespace-only ids such as "  " to the unscoped
        // getPayIdNames endpoint, and its contract lets a non-blank id such as "abc" reach
        // getPayIdNamesByResourceId as non-null.
        val responseWrapper = if(!resourceId.isNullOrBlank()) {
            channelServicesAPI.getPayIdNamesByResourceId(resourceId)
        } else channelServicesAPI.getPayIdNames()

        return snitchToAnalytics(
            responseWrapper.toDataOrThrowable(),
            REQUEST_GET_PAY_ID_NAMES)
    }

    override fun getPayIds(): Single<PayIdListDto> {
        val responseWrapper = channelServicesAPI.getPayIds()

        return snitchToAnalytics(
            responseWrapper.toDataOrThrowable(),
            REQUEST_GET_PAY_IDS)
    }

    override fun updatePayId(
        encryptedPayId: String,
        payIdType: String,
        resourceId: String,
        transfer: Boolean,
        businessIdentifierCode: String?
    ): Single<UpdateNppResponseDto> {
        // The Boolean becomes the action string in PayIdActionRequestDto: transfer = true gives
        // TRANSFER and false gives CLOSE, with no third option.
        val type = if(transfer) PARAM_TRANSFER_PAYID_ACTION else PARAM_CLOSE_PAYID_ACTION

        val responseWrapper = channelServicesAPI.updatePayId(businessIdentifierCode, NavigationController.getCSId(), PayIdActionRequestDto(encryptedPayId, payIdType, resourceId, type))
        return snitchToAnalytics(
            responseWrapper.toDataOrThrowable(),
            REQUEST_POST_PORT_OR_DEREGISTER_PAY_D)
    }
}
