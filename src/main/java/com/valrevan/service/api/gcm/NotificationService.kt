/*
 * Declares the notification and alert API as RxJava calls, using Single for operations that return
 * a body and Completable for those that only signal completion or error. The calls cover alert
 * counts and read state, approving or denying joint account applications, registering push
 * delivery for a device or a set of accounts, older notification rules and the catalogue, and a
 * newer rules set. Each newer rules call takes a GraphQLQueryDto that the caller builds, and
 * returns a container type specific to that call. Implementations also extend ValrevanService, and
 * the companion holds string request names for most operations.
 */
package com.valrevan.service.api.gcm

import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.account.model.JointAccountApprovalDto
import com.valrevan.service.api.gcm.model.AlertCountWrapperDto
import com.valrevan.service.api.gcm.model.AlertsWrapperDto
import com.valrevan.service.api.gcm.model.CatalogueDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationListDto
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesRequestDtoWrapper
import com.valrevan.service.api.gcm.model.RegisterAccountDto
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

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationService : ValrevanService {

    /**
     * Returns only the count wrapper; getAlerts fetches the alerts themselves.
     */
    fun countAlerts(): Single<AlertCountWrapperDto>

    /**
     * accountId defaults to null; in Kotlin an overriding implementation cannot redeclare this
     * default, so every caller that omits the argument gets null.
     */
    fun getAlerts(accountId: String? = null): Single<AlertsWrapperDto>

    /**
     * Takes several ids in one call and signals only completion or error, unlike
     * markAlertLastSeen, which takes one id.
     */
    fun markAlertRead(alertIds: List<String>): Completable

    fun markAlertLastSeen(alertId: String): Completable

    /**
     * The account is identified by number plus bsb, and the result is a list, so one call can
     * yield several registration entries.
     */
    fun registerAccount(accountNumber: String, bsb: String): Single<List<RegisterAccountDto>>

    /**
     * The three ids identify the application, the account and the user, and the result is a
     * JointAccountApprovalDto.
     */
    fun approveApplication(applicationId: String,
                           accountId: String,
                           userId: String): Single<JointAccountApprovalDto>

    /**
     * Takes the same ids as approveApplication, but its result type, DeclinationStatus, is nested
     * in NotificationServiceImpl, which ties this interface to that class.
     */
    fun denyApplication(applicationId: String,
                        accountId: String,
                        userId: String): Single<NotificationServiceImpl.DeclinationStatus>

    fun getRegisteredDevices(): Single<RegisteredDevicesToPushNotificationDto>

    /**
     * accountId has a default and limit does not, so a caller that skips accountId must name the
     * argument, as in getNotificationHistory(limit = 20).
     */
    fun getNotificationHistory(accountId: String? = null, limit: Int): Single<NotificationListDto>

    /**
     * @param accountIds the list of accounts that want to get push notifications
     * @param deviceId the device id of the current device
     * @param token the push token of the current device
     * @param deviceType the type of the current device
     * @param osVersion the operating system that the current device is using
     */
    fun registerAccountsToPushNotification(accountIds: List<String>,
                                           deviceId: String,
                                           token: String,
                                           deviceType: String,
                                           osVersion: String,
                                           appVersion: String,
                                           locale: String,
                                           timezone: String,
                                           enabled: Boolean): Completable

    /**
     * Takes the same device fields as registerAccountsToPushNotification but no account ids,
     * locale or timezone, and enabled must be passed on every call.
     */
    fun registerDeviceToPushNotification(deviceId: String,
                                                token: String,
                                                deviceType: String,
                                                osVersion: String,
                                                appVersion: String,
                                                enabled: Boolean): Completable

    /**
     * Needs only the device id, and completes without a value.
     */
    fun unregister(deviceId: String): Completable

    /**
     * Reads the rules for every account in the list in one call; updateNotificationRules returns
     * the same wrapper type, so a caller can replace its copy with the response.
     */
    fun getNotificationRules(accountIds: List<String>): Single<NotificationRulesDtoWrapper>

    fun updateNotificationRules(request: NotificationRulesRequestDtoWrapper): Single<NotificationRulesDtoWrapper>

    fun getCatalogue(): Single<CatalogueDtoWrapper>

    /**
     * Keyed by application and customer id, it returns the picture as a plain String whose format
     * this interface does not fix, and it has no request name in the companion.
     */
    fun getProfilePicture(applicationId: String,
                          customerId: String): Single<String>


    /**
     * Newer rules API: the caller builds the whole query, so the query text decides which fields
     * fill the returned container.
     */
    fun getAccountRules(query: GraphQLQueryDto): Single<AccountRulesContainerDto>
    /**
     * Returns the same container type as getAccountRules; only the supplied query differs.
     */
    fun getAccountCategoryRules(query: GraphQLQueryDto): Single<AccountRulesContainerDto>

    fun getGeneralRules(query: GraphQLQueryDto): Single<GeneralRuleContainerDto>

    /**
     * Each account-level update returns its own container type, so results cannot be handled
     * through one shared type.
     */
    fun updateAccountRule(query: GraphQLQueryDto): Single<UpdateAccountRuleContainerDto>
    fun updateAccountMediumRule(query: GraphQLQueryDto): Single<UpdateAccountMediumRuleContainerDto>
    fun updateAccountCategoryRule(query: GraphQLQueryDto): Single<UpdateAccountCategoryRuleContainerDto>
    fun updateAccountDynamicRule(query: GraphQLQueryDto): Single<UpdateAccountDynamicRuleContainerDto>

    /**
     * Its result container is distinct from the one returned by updateAccountDynamicRule.
     */
    fun updateAllAccountDynamicRule(query: GraphQLQueryDto): Single<UpdateAllAccountDynamicRuleContainerDto>

    /**
     * General-level updates mirror the account-level ones, each with its own container type.
     */
    fun updateGeneralMediumRule(query: GraphQLQueryDto): Single<UpdateGeneralMediumRuleContainerDto>
    fun updateGeneralCategoryRule(query: GraphQLQueryDto): Single<UpdateGeneralCategoryRuleContainerDto>

    fun updateGeneralDynamicRule(query: GraphQLQueryDto): Single<UpdateGeneralDynamicRuleContainerDto>

    /**
     * Request names as compile-time string constants, so they can be used in annotations and when
     * branches. Every value is distinct. Most match a method name, but getAlertCount belongs to
     * countAlerts and markLastSeen to markAlertLastSeen. Neither getProfilePicture nor
     * registerDeviceToPushNotification has an entry.
     */
    companion object {
        const val REQUEST_COUNT_ALERTS = "getAlertCount"
        const val REQUEST_GET_ALERTS = "getAlerts"
        const val REQUEST_MARK_ALERT_READ = "markAlertRead"
        const val REQUEST_MARK_ALERT_LAST_SEEN = "markLastSeen"
        const val REQUEST_REGISTER_ACCOUNT = "registerAccount"
        const val REQUEST_APPROVE_APPLICATION = "approveApplication"
        const val REQUEST_DENY_APPLICATION = "denyApplication"
        const val REQUEST_GET_REGISTERED_DEVICES = "getRegisteredDevices"
        const val REQUEST_GET_NOTIFICATION_HISTORY = "getNotificationHistory"
        const val REQUEST_REGISTER_PUSH_NOTIFICATION = "registerAccountsToPushNotification"
        // No method in this interface carries this name.
        const val REQUEST_TRANSACTION_RECEIVED_VIA_PUSH_NOTIFICATION = "transactionViaPushNotification"
        // This value differs from the method name unregister.
        const val REQUEST_DE_REGISTER_GCM = "deregisterGcm"
        const val REQUEST_GET_NOTIFICATION_RULES = "getNotificationRules"
        const val REQUEST_UPDATE_NOTIFICATION_RULES = "updateNotificationRules"
        const val REQUEST_GET_CATALOGUE = "getCatalogue"
        const val REQUEST_GET_ACCOUNT_RULES = "getAccountRules"
        const val REQUEST_GET_ACCOUNT_CATEGORY_RULES = "getAccountCategoryRules"
        const val REQUEST_GET_GENERAL_RULES = "getGeneralRules"
        const val REQUEST_UPDATE_ACCOUNT_RULE = "updateAccountRule"
        const val REQUEST_UPDATE_ACCOUNT_MEDIUM_RULE = "updateAccountMediumRule"
        const val REQUEST_UPDATE_ACCOUNT_CATEGORY_RULE = "updateAccountCategoryRule"
        const val REQUEST_UPDATE_ACCOUNT_DYNAMIC_RULE = "updateAccountDynamicRule"
        const val REQUEST_UPDATE_GENERAL_MEDIUM_RULE = "updateGeneralMediumRule"
        const val REQUEST_UPDATE_GENERAL_CATEGORY_RULE = "updateGeneralCategoryRule"
        const val REQUEST_UPDATE_GENERAL_DYNAMIC_RULE = "updateGeneralDynamicRule"
        const val REQUEST_UPDATE_ALL_ACCOUNT_DYNAMIC_RULE = "updateAllAccountDynamicRule"
    }
}
