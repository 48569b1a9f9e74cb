/*
 * Builds the rows for approving a business account opening from a DataState, making a fresh list
 * on each call. When there is no application but there is an error message, it returns an error
 * card and a retry card. When there is an application, it returns the account, product, request
 * date, single or joint type, other holder and time-left rows. In any other case it returns an
 * empty list.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateUtils2
import app.mfa.MfaApprovalView
import app.payment2.nullIfBlank
import res.R
import time.TimeSource

import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto

class OpeningAccountItemBuilder(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {

    override fun buildItems(
        data: DataState<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>,
        listActions: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val application = data.details?.data?.application

        when {
            application == null && data.errorMessage != null -> {
                items += MessageCardItem(message = data.errorMessage, styleSet = StatusStyleSet.Error())
                items += TryAgainMessageCardItem()
            }
            application != null -> {
                data.userAccount?.let {
                    addAccountItem(it, resources, items)
                }

                items += MfaKeyValueItem(
                    title = "Product",
                    subtitle = resources.getString(R.string.bb_opening_account),
                )

                // The request date row is added only when the date exists and DateUtils2 converts
                // it to display text.
                application.createdDate
                    ?.let { with(DateUtils2) { it.toDisplayDate() } }
                    ?.let {
                        items += MfaKeyValueItem(
                            title = "Date of request",
                            subtitle = it
                        )
                    }

                // A null or empty related-party list counts as a single account.
                val hasRelatedParties = application.payload?.relatedParties?.isNotEmpty() == true

                items += MfaKeyValueItem(
                    title = "Account type",
                    subtitle = if (hasRelatedParties) {
                        "Joint"
                    } else {
                        "Single"
                    }
                )

                var jointName: String? = null

                // Shows the other holder: the first related party when the user is the primary applicant
                if (hasRelatedParties) {
                    // The holder shown is whichever party is not the current user. A user whose
                    // mac matches the primary applicant's id sees the first related party, and
                    // anyone else sees the primary applicant.
                    jointName = if (data.userAccount?.mac == application.payload?.primaryApplicant?.id) {
                        application.payload?.relatedParties?.firstOrNull()?.run {
                            listOf(firstName, lastName)
                                .joinToString(" ")
                                .nullIfBlank()
                        }
                    } else {
                        application.payload?.primaryApplicant?.run {
                            listOf(firstName, lastName)
                                .joinToString(" ")
                                .nullIfBlank()
                        }
                    }
                }

                // A joint account whose chosen party has a blank name gets no holder row.
                if (hasRelatedParties && jointName != null) {
                    items += MfaKeyValueItem(title = "Joint account holder", subtitle = jointName)
                }

                val createdDate = application.createdDate
                val timeToLive = application.timeToLive
                if (createdDate != null && timeToLive != null) {
                    // The expiry comes from DateUtils2 using the created date and timeToLive. A
                    // null result leaves out the Time left row, and a present one is described
                    // against kronosRepository's current time.
                    val offTime = DateUtils2.getMillisAfterDays(createdDate, timeToLive)
                    if (offTime != null) {
                        items += MfaKeyValueItem(
                            title = "Time left",
                            subtitle = ExpiryUtils.describeExpiry(offTime, kronosRepository.nowMillis())
                        )
                    }
                }
            }
        }

        return items
    }
}
