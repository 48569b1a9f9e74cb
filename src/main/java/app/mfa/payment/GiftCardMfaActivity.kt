/*
 * Wires gift card purchase MFA into MfaActivity, delegating approval, details lookup and decline
 * to MfaApi under the fixed transaction type GIFTCARD.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single
import app.mfa.repository.MfaApi

class GiftCardMfaActivity(private val repository: MfaApi) : MfaActivity<PurchaseRequestDto> {

  private val actionName = "GIFTCARD"

  override fun submit(
    identity: IdentifyMfaNotification,
    activityId: String?,
  ): Single<PurchaseRequestDto> {
    // Returns the purchase request the repository emits, passing the identity and the possibly
    // null activity id straight through.
    return repository.fetchPurchaseRequest(
      identity,
      activityId
    )
  }

  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<PurchaseRequestDto>> {
    return repository.isAuthorised(identity)
      .map { DenyResponse.Complete }
  }

  override val transactionType: String get() = actionName

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<PurchaseRequestDto>> {
    return repository.getPurchaseRequestDetails(activityId)
  }

  /**
   * These three checks ignore t and are always false.
   */
  override fun isPending(t: PurchaseRequestDto): Boolean = false

  override fun isCompleted(t: PurchaseRequestDto): Boolean = false

  override fun isCancelled(t: PurchaseRequestDto): Boolean = false
}
