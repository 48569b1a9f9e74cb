/*
 * Implements CdrService over ChannelServicesAPI, mapping each method to one API call of the same
 * or a close name. Where the API takes a string, ConsentType values are sent as their enum
 * constant names. Request bodies are built here from plain arguments. The class passes
 * channelServicesAPI and analytics up to BaseChannelService, which also supplies snitchToAnalytics
 * and the getValrevanThrowable hook overridden below.
 */
package com.valrevan.service.api.cdr

import analytics.NavigationController

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.cdr.model.AccountCdrDisclosureWrapperDto
import com.valrevan.service.api.cdr.model.CdrChangeSecondaryUserPermissionWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentDetailsWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentHistoryWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentsWrapperDto
import com.valrevan.service.api.cdr.model.CdrDisclosureOption
import com.valrevan.service.api.cdr.model.CdrHasSecondaryUserWrapperDto
import com.valrevan.service.api.cdr.model.CdrRevokeAccountConsentRequestDto
import com.valrevan.service.api.cdr.model.CdrRevokeAccountsInfo
import com.valrevan.service.api.cdr.model.CdrRevokeConsentSecondaryInstruction
import com.valrevan.service.api.cdr.model.CdrSecondaryUsersWrapperDto
import com.valrevan.service.api.cdr.model.CdrUpdateSecondaryUserPermissionRequest
import com.valrevan.service.api.consents.model.ConsentDetailsWrapperDto
import com.valrevan.service.api.consents.model.ConsentType
import com.valrevan.service.api.consents.model.ConsentsDataDto
import com.valrevan.service.api.consents.model.UpdateConsentResourcesRequest
import com.valrevan.service.api.consents.model.UpdateConsentWrapperDto
import com.valrevan.service.api.exception.MacServiceThrowable

import analytics2.AnalyticsTracker

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Delegates every call to ChannelServicesAPI. Only getConsentHistory adds analytics tagging, and
 * only getValrevanThrowable changes errors.
 */
class CdrServiceImpl(
  channelServicesAPI: ChannelServicesAPI,
  analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), CdrService {
  override fun getAccountCdrDisclosure(resourceId: String): Single<AccountCdrDisclosureWrapperDto> {
    return channelServicesAPI.getAccountCdrDisclosure(resourceId)
  }

  override fun updateAccountCdrDisclosure(
    resourceId: String,
    cdrDisclosureOption: CdrDisclosureOption
  ): Single<AccountCdrDisclosureWrapperDto> {
    return channelServicesAPI.updateAccountCdrDisclosure(resourceId, cdrDisclosureOption)
  }

  override fun getConsentDetails(
    consentId: String,
    consentType: ConsentType
  ): Single<ConsentDetailsWrapperDto> {
    // ConsentType.name yields the enum constant's declared name, so renaming a constant changes
    // the string sent to the API.
    return channelServicesAPI.getConsentDetails(consentId, consentType.name)
  }

  override fun getConsentDetails(consentId: String): Single<CdrConsentDetailsWrapperDto> {
    return channelServicesAPI.getCdrConsentDetails(consentId)
  }

  override fun getConsentHistory(
    consentId: String,
    pageSize: Int,
    pageNumber: Int
  ): Single<CdrConsentHistoryWrapperDto> {
    // NavigationController.transactionTitle is read while this method runs, before anything
    // subscribes, so the title current when the Single is created is the one sent.
    return channelServicesAPI.getCdrConsentHistory(
      NavigationController.transactionTitle,
      consentId,
      pageSize,
      pageNumber
    ).snitchToAnalytics(CdrService.REQUEST_GET_CONSENT_HISTORY)
  }

  override fun getConsents(): Single<CdrConsentsWrapperDto> {
    return channelServicesAPI.cdrConsents
  }

  override fun getConsents(type: ConsentType?): Single<ConsentsDataDto> {
    // A null type is passed on as null rather than as a name; a non-null type is sent by its enum
    // constant name.
    return channelServicesAPI.getConsentList(type?.name)
  }

  override fun updateConsentResourcesDataSharingStatus(
    consentType: ConsentType,
    consentId: String,
    request: UpdateConsentResourcesRequest
  ): Single<UpdateConsentWrapperDto> {
    return channelServicesAPI.updateConsentResourcesDataSharingStatus(consentType.name, consentId, request)
  }

  override fun revokeConsent(
    consentType: ConsentType,
    consentId: String
  ): Single<UpdateConsentWrapperDto> {
    return channelServicesAPI.revokeConsent(consentType.name, consentId)
  }

  override fun revokeConsent(consentId: String): Completable {
    // Goes to the CDR-specific revoke call, whereas the typed overload above uses revokeConsent
    // with the type name.
    return channelServicesAPI.revokeCdrConsent(consentId)
  }

  override fun getSecondaryUsers(resourceId: String): Single<CdrSecondaryUsersWrapperDto> {
    return channelServicesAPI.getSecondaryUsers(resourceId)
  }

  override fun changeSecondaryUserPermission(
    resourceId: String,
    enabled: Boolean,
    macId: String
  ): Single<CdrChangeSecondaryUserPermissionWrapperDto> {
    // enabled and macId travel together in the request body, while resourceId is passed as a
    // separate argument.
    return channelServicesAPI.changeSecondaryUserPermission(resourceId, CdrUpdateSecondaryUserPermissionRequest(enabled, macId))
  }

  /**
   * Builds a fresh MacServiceThrowable from only four values of the old one: httpStatusCode,
   * errorType, url and message. Nothing else of the old throwable, such as its cause, is passed to
   * the constructor.
   */
  override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
    return MacServiceThrowable(
      macServiceThrowableOld.httpStatusCode, macServiceThrowableOld.errorType,
      macServiceThrowableOld.url, macServiceThrowableOld.message
    )
  }

  override fun hasSecondaryUser(resourceId: String): Single<CdrHasSecondaryUserWrapperDto> {
    return channelServicesAPI.hasSecondaryUser(resourceId)
  }

  override fun revokeAccountConsent(
    consentId: String,
    accountResourceId: String
  ): Completable {
    // Each call revokes exactly one account. The request nests consentId with a one-element list
    // holding accountResourceId, so revoking several accounts of a consent takes one call per
    // account.
    return channelServicesAPI.revokeCdrAccountConsent(
      CdrRevokeAccountConsentRequestDto(
        CdrRevokeConsentSecondaryInstruction(
          consentId,
          listOf(
            CdrRevokeAccountsInfo(accountResourceId)
          )
        )
      )
    )

  }
}
