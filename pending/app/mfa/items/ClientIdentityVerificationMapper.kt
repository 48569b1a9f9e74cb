package app.mfa.items

import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaClientIdentityVerificationItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto

class ClientIdentityVerificationMapper(
      private val userAccount: UserAccount
) : PaymentTimelineItems<ClientIdentityVerificationDetailsDto> {
      override fun buildItems(
            data: DataState<ClientIdentityVerificationDetailsDto>,
            listActions: MfaApprovalView?
      ) = mutableListOf<BaseItem<*, *>>().apply {

            val accountDto = data.details
            val rawError = data.errorList

            // Error cards appear only when details are missing. When details exist, the one item
            // is built from the constructor's user account, and the details' contents are not
            // read.
            if (accountDto == null && rawError != null) {
                  rawError.addMessageCards(this)
            } else if (accountDto != null) {
                  val clientIdentityItem = MfaClientIdentityVerificationItem(userAccount)
                  add(clientIdentityItem)
            }
      }
}
