/*
 * Wires card activation MFA into MfaActivity. Approval and details both come from MfaApi calls,
 * keyed by the identity and activity id or by the activity id alone. The transaction type is the
 * constant CARD_ACTIVATION_V2, and decline reports completion once isAuthorised succeeds.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single
import app.mfa.repository.MfaApi

class CardActivationMfaActivity(private val repository: MfaApi) :
  MfaActivity<ActivateCardV2RequestDto> {

  private val actionName = "CARD_ACTIVATION_V2"

  override fun submit(
    identity: IdentifyMfaNotification,
    activityId: String?,
  ): Single<ActivateCardV2RequestDto> {
    // Unlike the acknowledgement-based activities, the result is the DTO the repository emits, so
    // no default value is supplied here.
    return repository.fetchActivateCardV2(
      identity,
      activityId
    )
  }

  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<ActivateCardV2RequestDto>> {
    return repository.isAuthorised(identity)
      .map { DenyResponse.Complete }
  }

  override val transactionType: String get() = actionName

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<ActivateCardV2RequestDto>> {
    return repository.getActivateCardDetails(activityId)
  }

  /**
   * These three checks ignore t and are always false.
   */
  override fun isPending(t: ActivateCardV2RequestDto): Boolean = false

  override fun isCompleted(t: ActivateCardV2RequestDto): Boolean = false

  override fun isCancelled(t: ActivateCardV2RequestDto): Boolean = false
}
