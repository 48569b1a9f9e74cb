/*
 * Builds display rows for an income redirection approval from the DTO's request payload.
 * buildItems either passes the error message to addErrorMessage, or appends rows in a fixed order:
 * source account, request id, existing election with its nominated account, then new election with
 * its nominated account. Each private helper builds one item, adds it to the given list when that
 * list is non-null, and also returns it.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.payment2.StringHelper
import app.payment2.orEmpty
import app.res.StringIds
import app.text.DurationFormatter
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.chainreaction.keyvalue.KeyTripleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionPayload

class IncomeRedirectionItemMapper(
    private val resources: Resources
) : PaymentTimelineItems<MfaAoAccountIncomeRedirectionDto> {

    /**
     * Uses three single-line values: name, account number and product description. A null name
     * goes through orEmpty, and a null number is passed to the formatter as an empty string.
     */
    private fun addSourceAccountItem(
        request: MfaAoAccountIncomeRedirectionPayload,
        resources: Resources,
        detailsItems: MutableList<BaseItem<*, *>>?
    ): KeyTripleValueItem {
        return KeyTripleValueItem(
            KeyTripleValueItem.Data(
                title = resources.getString(StringIds.mfa_ao_approval_for_account),
                value1 = request.sourceAccountName.orEmpty(),
                isValue1SingleLine = true,
                value2 = request.sourceAccountNumber,
                value2ContentDescription = DurationFormatter.formatBsbAccount(request.sourceAccountNumber ?: ""),
                isValue2SingleLine = true,
                value3 = request.sourceAccountProductDesc,
                isValue3SingleLine = true
            )
        ).apply {
            // The safe call means a null list leaves the item built but unadded.
            detailsItems?.add(this)
        }
    }

    /**
     * Shows the account that currently receives income: its name on the first line, and the joined
     * BSB and number on the second.
     */
    private fun addExistingNominatedAccountItem(
        request: MfaAoAccountIncomeRedirectionPayload,
        resources: Resources,
        detailsItems: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {

        // The joined BSB and number is used both as the second line and as the input to the formatter.
        val existingNominatedBsbNumber = StringHelper.joinFormatted(request.existingNominatedAccountBsb, request.existingNominatedAccountNo)
        return KeyDoubleValueItem(
            title = resources.getString(StringIds.mfa_ao_nominated_account),
            line1 = request.existingNominatedAccountName.orEmpty(),
            line2 = existingNominatedBsbNumber,
            line2ContentDescription = DurationFormatter.formatBsbAccount(existingNominatedBsbNumber)
        )
        .apply {
            detailsItems?.add(this)
        }
    }

    /**
     * Has the same layout and title as the existing nominated account item, but reads the new
     * account's fields.
     */
    private fun addNewNominatedAccountItem(
        request: MfaAoAccountIncomeRedirectionPayload,
        resources: Resources,
        detailsItems: MutableList<BaseItem<*, *>>?
    ): KeyDoubleValueItem {

        // Holds the new account's joined BSB and number, which feed both line2 and its content
        // description.
        val existingNominatedBsbNumber = StringHelper.joinFormatted(request.newNominatedAccountBsb, request.newNominatedAccountNo)

        return KeyDoubleValueItem(
            title = resources.getString(StringIds.mfa_ao_nominated_account),
            line1 = request.newNominatedAccountName.orEmpty(),
            line2 = existingNominatedBsbNumber,
            line2ContentDescription = DurationFormatter.formatBsbAccount(existingNominatedBsbNumber)
        ).apply {
            detailsItems?.add(this)
        }
    }

    /**
     * The subtitle is the raw request id, passed through without formatting.
     */
    private fun addRequestIdItem(
        request: MfaAoAccountIncomeRedirectionPayload,
        resources: Resources,
        detailsItems: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        return MfaKeyValueItem(
            title = resources.getString(StringIds.mfa_ao_request_id),
            subtitle = request.requestId
        ).apply {
            detailsItems?.add(this)
        }
    }

    /**
     * Shows the election being replaced, using the payload's existing description.
     */
    private fun addExistingElectionItem(
        request: MfaAoAccountIncomeRedirectionPayload,
        resources: Resources,
        detailsItems: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        return MfaKeyValueItem(
            title = resources.getString(StringIds.mfa_ao_update_election_from),
            subtitle = request.existingDescription
        ).apply {
            detailsItems?.add(this)
        }
    }

    /**
     * Shows the election being moved to, using the payload's new description.
     */
    private fun addNewElectionItem(
        request: MfaAoAccountIncomeRedirectionPayload,
        resources: Resources,
        detailsItems: MutableList<BaseItem<*, *>>?
    ): MfaKeyValueItem {
        return MfaKeyValueItem(
            title = resources.getString(StringIds.mfa_ao_update_election_to),
            subtitle = request.newDescription
        ).apply {
            detailsItems?.add(this)
        }
    }

    /**
     * The incoming listActions argument is not used when building these rows.
     */
    override fun buildItems(data: DataState<MfaAoAccountIncomeRedirectionDto>, listActions: MfaApprovalView?): List<BaseItem<*, *>> {

        val detailsItems = mutableListOf<BaseItem<*, *>>()

        val request = data.details?.request
        val errorMessage = data.errorMessage

        when {
            // The error row is shown only when there is no request. If both the request and the
            // error are null, the else branch adds nothing and an empty list is returned. If a
            // request is present, any error message is ignored.
            request == null && errorMessage != null -> addErrorMessage(errorMessage, detailsItems)
            else -> {
                if (request != null) {
                    // ------------- Source account item
                    addSourceAccountItem(request, resources, detailsItems)

                    // ------------- Request id items
                    addRequestIdItem(request, resources, detailsItems)

                    // ------------- Existing election items
                    addExistingElectionItem(request, resources, detailsItems)
                    // The existing nominated account row is skipped when its account number is
                    // null or empty, even if a BSB or name is set. The same rule applies to the
                    // new account below.
                    if (!request.existingNominatedAccountNo.isNullOrEmpty()) {
                        addExistingNominatedAccountItem(request, resources, detailsItems)
                    }

                    // ------------------- New election items
                    addNewElectionItem(request, resources, detailsItems)
                    if (!request.newNominatedAccountNo.isNullOrEmpty()) {
                        addNewNominatedAccountItem(request, resources, detailsItems)
                    }
                }
            }
        }

        // toList hands the caller a read-only copy, separate from the working list.
        return detailsItems.toList()
    }

}
