/*
 * Serves payment permissions from the channel API and supplies this service's own error mapping on
 * top of BaseChannelService.
 */
package com.valrevan.service.api.permission

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.permission.model.PaymentPermissionDtoListWrapper
import io.reactivex.Single

class PermissionsServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics),
    PermissionsService {

    /**
     * The API's Single is passed through snitchToAnalytics under the REQUEST_GET_PERMISSIONS label
     * before being returned.
     */
    override fun getPaymentPermissions(): Single<PaymentPermissionDtoListWrapper> =
        channelServicesAPI.paymentPermissions.snitchToAnalytics(PermissionsService.REQUEST_GET_PERMISSIONS)

    /**
     * Builds a fresh MacServiceThrowable from the old one's status code, error type, URL and
     * message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }

}
