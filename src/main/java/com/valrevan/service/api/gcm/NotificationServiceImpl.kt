/*
 * Wraps a remote channel API for push notification registration, alerts, notification history and
 * notification rules, along with approving or denying joint account applications. Nearly every
 * method builds a request object from its arguments, forwards it to the matching
 * channelServicesAPI call and tags the returned Rx stream with a label through snitchToAnalytics.
 * A few methods reject empty arguments up front by returning an error stream, so no network call
 * is made. Denial of an application is the one path with its own logic: some business errors are
 * turned into a status value instead of an error.
 */
package com.valrevan.service.api.gcm

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.DeclinationDto
import com.valrevan.service.api.account.model.JointAccountApprovalDto
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.gcm.model.AlertCountWrapperDto
import com.valrevan.service.api.gcm.model.AlertsWrapperDto
import com.valrevan.service.api.gcm.model.ApproveJointApplicationDto
import com.valrevan.service.api.gcm.model.CatalogueDtoWrapper
import com.valrevan.service.api.gcm.model.DenyJointApplicationDto
import com.valrevan.service.api.gcm.model.MarkAlertLastSeenRequestDto
import com.valrevan.service.api.gcm.model.MarkAlertReadRequestDto
import com.valrevan.service.api.gcm.model.NotificationListDto
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesRequestDtoWrapper
import com.valrevan.service.api.gcm.model.RegisterAccountDto
import com.valrevan.service.api.gcm.model.RegisterAccountsToPushNotificationDto
import com.valrevan.service.api.gcm.model.RegisterDeviceToPushNotificationDto
import com.valrevan.service.api.gcm.model.RegisteredDevicesToPushNotificationDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.AccountRulesContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.GeneralRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountCategoryRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountDynamicRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountMediumRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAllAccountDynamicRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralCategoryRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralDynamicRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralMediumRuleContainerDto
import com.valrevan.service.api.model.toDataOrThrowable
import analytics2.AnalyticsTracker
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds no state of its own; channelServicesAPI and analytics are handed to BaseChannelService,
 * and every method here reaches the API through that base.
 */
class NotificationServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) :
    BaseChannelService(channelServicesAPI, analytics), NotificationService {

    /**
     * The account ids are passed through as given, so an empty list is not rejected here, unlike
     * in registerAccountsToPushNotification.
     */
    override fun getNotificationRules(accountIds: List<String>): Single<NotificationRulesDtoWrapper> {
        return channelServicesAPI.getNotificationRules(accountIds)
            .snitchToAnalytics("getNotificationRules")

    }

    override fun updateNotificationRules(
        wrapper: NotificationRulesRequestDtoWrapper
    ): Single<NotificationRulesDtoWrapper> {
        return channelServicesAPI.updateNotificationRules(
            wrapper
        ).snitchToAnalytics("updateNotificationRules")
    }

    /**
     * registeredDevices is read as a property, so each call reads the getter again and gets the
     * Single it returns at that moment.
     */
    override fun getRegisteredDevices(): Single<RegisteredDevicesToPushNotificationDto> {
        return channelServicesAPI.registeredDevices.snitchToAnalytics("getRegisteredDevices")
    }

    /**
     * pageToken is nullable and is forwarded unchanged, null included. This is the only call here
     * whose result also passes through toDataOrThrowable before it gets its analytics label.
     */
    override fun getNotificationHistory(
        pageToken: String?,
        pageSize: Int
    ): Single<NotificationListDto> {
        return channelServicesAPI.getNotificationHistory(pageToken, pageSize).toDataOrThrowable()
            .snitchToAnalytics("getNotificationHistory")
    }

    override fun getAlerts(pageToken: String?): Single<AlertsWrapperDto> {
        return channelServicesAPI.getAlerts(pageToken).snitchToAnalytics("getAlerts")
    }

    override fun countAlerts(): Single<AlertCountWrapperDto> {
        return channelServicesAPI.alertCount.snitchToAnalytics("getAlertCount")
    }

    /**
     * Validates before building anything. The checks run in a fixed order and the first failure
     * wins, so a call with an empty account list and an empty mac fails with the account list
     * message. jwtToken goes to the API as a separate argument and is not placed inside the
     * request object.
     */
    override fun registerAccountsToPushNotification(
        accountIdList: List<String>,
        deviceToken: String,
        platformGcm: String,
        applicationId: String,
        deviceId: String,
        gcmAppVersion: String,
        jwtToken: String,
        mac: String,
        sendDebitCard: Boolean
    ): Completable {
        if (accountIdList.isEmpty()) return Completable.error(
            MacServiceThrowable("List<Accounts> can not be empty")
        )
        if (jwtToken.isEmpty()) return Completable.error(MacServiceThrowable("jwtToken can not be empty"))
        if (mac.isEmpty()) return Completable.error(MacServiceThrowable("mac can not be empty"))


        // The object is built from positional arguments in an order that differs from this
        // method's parameter order, so any change to the DTO constructor must be matched here.
        val registerAccountsToPush = RegisterAccountsToPushNotificationDto(
            deviceToken, deviceId, platformGcm, accountIdList,
            gcmAppVersion, applicationId, mac, sendDebitCard
        )
        return channelServicesAPI.registerToPushNotifications(jwtToken, registerAccountsToPush)
            .snitchToAnalytics("registerAccountsToPushNotification")
    }

    /**
     * Unlike the account variant, this does no empty checks and sends no jwtToken or mac. It uses
     * the other registerToPushNotifications overload with a device-only request.
     */
    override fun registerDeviceToPushNotification(
        deviceToken: String,
        platformGcm: String,
        applicationId: String,
        deviceId: String,
        gcmAppVersion: String,
        sendDebitCard: Boolean
    ): Completable {

        val registerDevice = RegisterDeviceToPushNotificationDto(
            deviceToken, deviceId, platformGcm, gcmAppVersion, applicationId, sendDebitCard
        )
        return channelServicesAPI.registerToPushNotifications(registerDevice)
            .snitchToAnalytics("registerAccountsToPushNotification")
    }

    override fun markAlertLastSeen(id: String): Completable {
        return channelServicesAPI.markLastSeen(MarkAlertLastSeenRequestDto(id)).snitchToAnalytics("markLastSeen")
    }

    /**
     * All ids go out in one request object. An empty list is not checked here and is sent as is.
     */
    override fun markAlertRead(ids: List<String>): Completable {
        return channelServicesAPI.markAlertRead(MarkAlertReadRequestDto(ids)).snitchToAnalytics("markAlertRead")
    }

    /**
     * An empty deviceId fails at once with a MacServiceThrowable and no request is made. Any other
     * value is passed to deleteRegisterGcm.
     */
    override fun unregister(deviceId: String): Completable {
        if (deviceId.isEmpty()) return Completable.error(MacServiceThrowable("deviceId can not be empty"))

        return channelServicesAPI.deleteRegisterGcm(deviceId).snitchToAnalytics("deregisterGcm")
    }

    override fun registerAccount(accountId: String, jwtToken: String): Single<List<RegisterAccountDto>> {
        return channelServicesAPI.register(accountId, jwtToken).snitchToAnalytics("registerAccount")
    }

    override fun getProfilePicture(applicationId: String, creatorsMac: String): Single<String> {
        return channelServicesAPI.getProfilePicture(applicationId, creatorsMac).snitchToAnalytics("getAlertCount")
    }

    /**
     * Builds a new MacServiceThrowable from exactly four values of the old one: status code, error
     * type, url and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode, macServiceThrowableOld.errorType,
            macServiceThrowableOld.url, macServiceThrowableOld.message
        )
    }

    /**
     * creatorMac and activityId are wrapped in the request body, while id is passed to the API as
     * a separate argument.
     */
    override fun approveApplication(
        id: String,
        creatorMac: String,
        activityId: String
    ): Single<JointAccountApprovalDto> {
        return channelServicesAPI.approvePendingApplication(
            id,
            ApproveJointApplicationDto(
                creatorMac,
                activityId
            )
        ).snitchToAnalytics("approveApplication")
    }

    /**
     * Returns a DeclinationStatus instead of the raw DTO. Errors that are not
     * BusinessMacServiceThrowable are passed on unchanged. For a business error, only the code of
     * the first entry in the ErrorResponse errors list is used.
     */
    override fun denyApplication(
        id: String,
        creatorMac: String,
        message: String
    ): Single<DeclinationStatus> {
        return channelServicesAPI.denyApplication(
            id,
            DenyJointApplicationDto(creatorMac, message)
        )
            .onErrorResumeNext { throwable: Throwable ->
                var requestToken: String? = null
                // A business error whose macError is not an ErrorResponse, or whose list is empty,
                // leaves requestToken null, which leads to the original error being emitted below.
                when (throwable) {
                    is BusinessMacServiceThrowable -> {
                        (throwable.macError as? ErrorResponse)?.errorsList?.firstOrNull()?.code?.let { requestToken = it }
                    }
                    else -> return@onErrorResumeNext Single.error<DeclinationDto>(throwable)
                }
                // Already declined or invalid requests are reported as a status instead of an error
                val code = requestToken
                // Only the two recognised codes are turned into a value. For example, the code
                // "alreadyDeclined" becomes DeclinationDto("alreadyDeclined"), which the map step
                // turns into DECLINED_TWICE. Any other code maps to SUCCESS in toStatusEnum, so it
                // fails both tests and the original error is kept.
                if (code != null && (toStatusEnum(code) == DeclinationStatus.DECLINED_TWICE
                            || toStatusEnum(code) == DeclinationStatus.INVALID_REQUEST)
                ) Single.just(DeclinationDto(code)) else Single.error<DeclinationDto>(throwable)
            }.map {
                // The map step runs for both real responses and recovered ones. A real response
                // with any status other than the two known strings becomes SUCCESS.
                toStatusEnum(it.status)
            }
            .snitchToAnalytics("denyApplication")
    }

    /**
     * The string match is exact and case-sensitive. Every other input, including an empty string,
     * falls through to SUCCESS.
     */
    private fun toStatusEnum(it: String) =
        when (it) {
            "alreadyDeclined" -> DeclinationStatus.DECLINED_TWICE
            "invalidRequest" -> DeclinationStatus.INVALID_REQUEST
            else -> DeclinationStatus.SUCCESS
        }


    /**
     * catalogue is read as a property on each call, in the same way as registeredDevices.
     */
    override fun getCatalogue(): Single<CatalogueDtoWrapper> =
        channelServicesAPI.catalogue.snitchToAnalytics("getCatalogue")

    /**
     * SUCCESS also covers any unrecognised status string, so a caller cannot tell an unknown
     * status from a real success.
     */
    enum class DeclinationStatus {
        SUCCESS, DECLINED_TWICE, INVALID_REQUEST
    }

    /**
     * This and the GraphQL methods below send a caller-built GraphQLQueryDto without changing it.
     * Only the response container type and the analytics label differ from one method to the next.
     */
    override fun updateAccountRule(
        updateAccountRuleMutation: GraphQLQueryDto,
    ): Single<UpdateAccountRuleContainerDto> {
        return channelServicesAPI.updateAccountRule(updateAccountRuleMutation).snitchToAnalytics("updateAccountRule")
    }

    override fun updateAccountCategoryRule(
        updateAccountCategoryRuleMutation: GraphQLQueryDto,
    ): Single<UpdateAccountCategoryRuleContainerDto> {
        return channelServicesAPI.updateAccountCategoryRule(updateAccountCategoryRuleMutation).snitchToAnalytics("updateAccountCategoryRule")
    }

    override fun updateAccountDynamicRule(
        updateAccountDynamicRuleMutation: GraphQLQueryDto,
    ): Single<UpdateAccountDynamicRuleContainerDto> {
        return channelServicesAPI.updateAccountDynamicRule(updateAccountDynamicRuleMutation).snitchToAnalytics("updateAccountDynamicRule")
    }

    override fun updateAllAccountDynamicRule(
        updateAllAccountDynamicRuleMutation: GraphQLQueryDto,
    ): Single<UpdateAllAccountDynamicRuleContainerDto> {
        return channelServicesAPI.updateAllAccountDynamicRule(updateAllAccountDynamicRuleMutation).snitchToAnalytics("updateAllAccountDynamicRule")
    }

    /**
     * getAccountRules and getAccountCategoryRules both return AccountRulesContainerDto, so callers
     * get the same shape from either query.
     */
    override fun getAccountRules(getAccountRulesQuery: GraphQLQueryDto): Single<AccountRulesContainerDto> {
        return channelServicesAPI.getAccountRules(getAccountRulesQuery).snitchToAnalytics("getAccountRules")
    }

    override fun getGeneralRules(getGeneralRulesQuery: GraphQLQueryDto): Single<GeneralRuleContainerDto> {
        return channelServicesAPI.getGeneralRules(getGeneralRulesQuery).snitchToAnalytics("getGeneralRules")
    }

    override fun getAccountCategoryRules(getAccountCategoryRulesQuery: GraphQLQueryDto): Single<AccountRulesContainerDto> {
        return channelServicesAPI.getAccountCategoryRules(getAccountCategoryRulesQuery).snitchToAnalytics("getAccountCategoryRules")
    }

     /**
      * The general rule updates take no account in their arguments. Any account selection has to
      * be inside the mutation the caller passes.
      */
     override fun updateGeneralDynamicRule(
        mutation: GraphQLQueryDto,
    ): Single<UpdateGeneralDynamicRuleContainerDto> {
        return channelServicesAPI.updateGeneralDynamicRule(mutation).snitchToAnalytics("updateGeneralDynamicRule")
    }

    override fun updateGeneralCategoryRule(
        mutation: GraphQLQueryDto,
    ): Single<UpdateGeneralCategoryRuleContainerDto> {
        return channelServicesAPI.updateGeneralCategoryRule(mutation).snitchToAnalytics("updateGeneralCategoryRule")
    }

    override fun updateAccountMediumRule(
        updateAccountMediumRuleMutation: GraphQLQueryDto,
    ): Single<UpdateAccountMediumRuleContainerDto> {
        return channelServicesAPI.updateAccountMediumRule(updateAccountMediumRuleMutation).snitchToAnalytics("updateAccountMediumRule")
    }

    /**
     * Like the other rule methods, this adds no validation and passes any API error downstream
     * unchanged.
     */
    override fun updateGeneralMediumRule(
        mutation: GraphQLQueryDto,
    ): Single<UpdateGeneralMediumRuleContainerDto> {
        return channelServicesAPI.updateGeneralMediumRule(mutation).snitchToAnalytics("updateGeneralMediumRule")
    }
}
