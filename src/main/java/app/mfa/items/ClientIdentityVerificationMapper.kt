/*
 * Builds the approval rows for a client identity verification task, and holds the shared helper
 * that turns load errors into message cards. buildItems adds error cards only when no details
 * arrived. Otherwise it adds one verification item made from the user account passed to the
 * constructor, and the details' own fields are never read.
 */
package app.mfa.items

import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaClientIdentityVerificationItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto

class ClientIdentityVerificationMapper(
      private val userAccount: UserAccount?
) : PaymentTimelineItems<ClientIdentityVerificationDetailsDto> {
      override fun buildItems(
            data: DataState<ClientIdentityVerificationDetailsDto>,
            listActions: MfaApprovalView?
      ) = mutableListOf<BaseItem<*, *>>().apply {

            val accountDto = data.details
            val rawError = data.errorList

            // With neither details nor errors, the list stays empty.
            if (accountDto == null && rawError != null) {
                  rawError.addMessageCards(this)
            } else if (accountDto != null) {
                  val clientIdentityItem = MfaClientIdentityVerificationItem(userAccount)
                  add(clientIdentityItem)
            }
      }
}

/**
 * An error card for each error kind in the list, titled as the screen's status page for that kind,
 * then the card that retries loading the details; an empty list adds nothing.
 */
fun List<DataState.DataError>.addMessageCards(items: MutableList<BaseItem<*, *>>) {
      // distinct() keeps one card per error kind, so two timeout errors give a single card.
      distinct().forEach { error ->
            val message = when (error) {
                  DataState.DataError.ServerError -> "No internet connection"
                  DataState.DataError.NetworkError, DataState.DataError.TimeoutError -> "Something went wrong"
                  DataState.DataError.AuthError -> "This task is no longer valid"
                  DataState.DataError.ValidationError -> "Task details currently unavailable"
                  DataState.DataError.UnknownError -> "This task has expired"
            }
            // The card's first argument is the simple class name of the error.
            items.add(MessageCardItem(error::class.java.simpleName, message, StatusStyleSet.Error()))
      }
      // The retry card is added once, after all the error cards.
      if (isNotEmpty()) items.add(TryAgainMessageCardItem())
}
