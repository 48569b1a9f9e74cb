/*
 * Wires term deposit account opening MFA into MfaActivity. Submit and getActivityDetails each
 * return a DTO fetched from MfaApi. Decline turns a successful isAuthorised into a complete deny
 * response, and the transaction type is TD_ACCOUNT_OPENING.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import io.reactivex.Single
import app.mfa.repository.MfaApi

class TermDepositMfaActivity(
  private val repository: MfaApi
) : MfaActivity<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {

  private val actionName = "TD_ACCOUNT_OPENING"

  override fun submit(
    identity: IdentifyMfaNotification,
    activityId: String?,
  ): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
    // The activity id may be null and is forwarded unchanged, and the emitted wrapper DTO comes
    // straight from the repository.
    return repository.fetchTermDeposit(identity, activityId)
  }

  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>> {
    return repository.isAuthorised(identity)
      .map { DenyResponse.Complete }
  }

  override val transactionType: String get() = actionName

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>> {
    return repository.getTermDepositDetails(activityId)
  }

  /**
   * isPending, isCompleted and isCancelled all ignore t and return false, whatever state the
   * wrapper holds.
   */
  override fun isPending(t: MfaTermDepositAccountOpeningActivityDetailsWrapperDto): Boolean = false

  override fun isCompleted(t: MfaTermDepositAccountOpeningActivityDetailsWrapperDto): Boolean = false

  override fun isCancelled(t: MfaTermDepositAccountOpeningActivityDetailsWrapperDto): Boolean = false
}
