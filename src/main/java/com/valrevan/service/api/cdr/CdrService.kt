/*
 * Declares the consent-sharing operations the app calls. These cover reading and changing an
 * account's disclosure setting; listing, inspecting, updating and revoking consents; and managing
 * secondary users' permissions. Each call returns an RxJava Single that carries one response
 * wrapper or an error, or a Completable where only success or failure matters. Several names come
 * in two overloads, one keyed by a ConsentType and one without it, and the two return different
 * wrapper types.
 */
package com.valrevan.service.api.cdr

import com.valrevan.service.api.cdr.model.AccountCdrDisclosureWrapperDto
import com.valrevan.service.api.cdr.model.CdrChangeSecondaryUserPermissionWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentDetailsWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentHistoryWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentsWrapperDto
import com.valrevan.service.api.cdr.model.CdrDisclosureOption
import com.valrevan.service.api.cdr.model.CdrHasSecondaryUserWrapperDto
import com.valrevan.service.api.cdr.model.CdrSecondaryUsersWrapperDto
import com.valrevan.service.api.consents.model.ConsentDetailsWrapperDto
import com.valrevan.service.api.consents.model.ConsentType
import com.valrevan.service.api.consents.model.ConsentsDataDto
import com.valrevan.service.api.consents.model.UpdateConsentResourcesRequest
import com.valrevan.service.api.consents.model.UpdateConsentWrapperDto

import io.reactivex.Completable
import io.reactivex.Single

interface CdrService {
  fun getAccountCdrDisclosure(resourceId: String): Single<AccountCdrDisclosureWrapperDto>
  fun updateAccountCdrDisclosure(
      resourceId: String,
      cdrDisclosureOption: CdrDisclosureOption
  ): Single<AccountCdrDisclosureWrapperDto>

  fun getConsentDetails(
      consentId: String,
      consentType: ConsentType
  ): Single<ConsentDetailsWrapperDto>

  fun getConsentDetails(consentId: String): Single<CdrConsentDetailsWrapperDto>

  /**
   * pageSize and pageNumber are handed to the API as given, and the implementation applies no
   * range check to them.
   */
  fun getConsentHistory(
      consentId: String,
      pageSize: Int,
      pageNumber: Int
  ): Single<CdrConsentHistoryWrapperDto>

  fun getConsents(): Single<CdrConsentsWrapperDto>

  /**
   * Kotlin prefers the overload that needs no default argument, so a bare getConsents() call
   * resolves to the no-parameter version above. Callers who want ConsentsDataDto across all types
   * must pass null explicitly.
   */
  fun getConsents(type: ConsentType? = null): Single<ConsentsDataDto>

  /**
   * Update the data sharing status of a consent's resources
   *
   * @param consentId the consent resource ID
   */
  fun updateConsentResourcesDataSharingStatus(
      consentType: ConsentType,
      consentId: String,
      request: UpdateConsentResourcesRequest
  ): Single<UpdateConsentWrapperDto>

  /**
   * Revoke a consent
   * @param consentId the consent resource ID
   */
  fun revokeConsent(consentType: ConsentType, consentId: String): Single<UpdateConsentWrapperDto>
  /**
   * Unlike the typed overload, this variant reports only completion or an error and carries no
   * response body.
   */
  fun revokeConsent(consentId: String): Completable

  fun getSecondaryUsers(resourceId: String): Single<CdrSecondaryUsersWrapperDto>
  fun changeSecondaryUserPermission(
      resourceId: String,
      enabled: Boolean,
      macId: String
  ): Single<CdrChangeSecondaryUserPermissionWrapperDto>

  fun hasSecondaryUser(resourceId: String): Single<CdrHasSecondaryUserWrapperDto>
  fun revokeAccountConsent(consentId: String, accountResourceId: String): Completable

  companion object {
    /**
     * Tag that the implementation of getConsentHistory hands to snitchToAnalytics.
     */
    const val REQUEST_GET_CONSENT_HISTORY = "getConsentHistory"

    const val AMEND_CONSENT_SUCCESS_RESULT = "OK"
  }
}
