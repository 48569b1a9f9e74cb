/*
 * Turns the state of a bulk approval request into the list of display items for an approval
 * screen. buildItems puts the account row first, then either an error row, or the status, total
 * count, category summary and one expandable details item. buildDetails fills that details item
 * with up to three sections (transactions, file uploads and account requests), using the list
 * extensions below to add rows and close each section. The user's mac is stored on the mapper
 * during buildItems and read while transaction and upload rows are built, so the details depend on
 * buildItems having run first.
 */
package app.mfa.items

import android.content.res.Resources
import app.accounts.AmountFormatter
import app.accounts.formatAmount
import app.mfa.MfaApprovalView
import app.mfa3.MfaBulkApprovalItemData
import app.payment2.orEmpty
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.MfaBulkApprovalItem
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalDto
import com.valrevan.service.api.payment.model.BbBulkApprovalInitiation
import com.valrevan.service.api.payment.model.BbBulkApprovalIntent
import com.valrevan.service.api.payment.model.BbPaymentAmount
import timber.log.Timber

/**
 * Holds state between calls: userMac is overwritten on every buildItems, so one instance reflects
 * only the latest data it was given.
 */
class BbBulkApprovalMapper(private val resources: Resources) :
    PaymentTimelineItems<MfaBbBulkApprovalDto> {

    private var userMac: String? = null

    override fun buildItems(
        data: DataState<MfaBbBulkApprovalDto>,
        actions: MfaApprovalView?
    ): List<BaseItem<*, *>> = ArrayList<BaseItem<*, *>>().also { itemList ->
        //make sure we render the account at the top if account is available
        data.userAccount?.also { addAccountItem(it, resources, itemList) }

        // Set before the details are built so addIntentItems can compare it with each intent's
        // creator. A missing account leaves it null, and then any private payment whose creator id
        // is non-null is masked.
        userMac = data.userAccount?.mac

        val bbRequest = data.details?.request?.data
        val statusDto = data.details?.authorisation

        // An error shows only when there is no request to render. If the request exists the error
        // is ignored, and with neither only the account row remains.
        if (bbRequest == null && data.errorMessage != null) {
            addErrorMessage(data.errorMessage, itemList)
        } else if (bbRequest != null) {

            // The status row appears only when the authorisation carries a displayable status
            // string.
            statusDto?.data?.getStatusDisplayString()?.also {
                addKeyValueItem(
                    it,
                    resources,
                    app.payment.R.string.hme_payment_approval_bulk_payment_status, itemList
                )
            }

            //add total payment count key-value item
            bbRequest.initiation?.also { initiation ->

                addKeyValueItem(
                    initiation.totalCount().toString(),
                    resources,
                    app.payment.R.string.hme_payment_approval_total_payment_count, itemList
                )

                //add summary to show transaction/file/etc counts
                buildCountSummary(initiation, itemList)

                // Add transaction, file uploads and account requests
                buildDetails(initiation, itemList)
            }
        }
    }.toList()

    /**
     * Builds one section for each intent kind that has any intents, each opened by a count header
     * and closed by finishSection. It then wraps the sections in a single clickable details item,
     * adds that item to itemList and returns it. With no intents at all the item is still added,
     * holding an empty list.
     */
    private fun buildDetails(initiation: BbBulkApprovalInitiation, itemList: MutableList<BaseItem<*, *>>): BbPaymentDetailsItem {

        val sections = mutableListOf<MfaBulkApprovalItem>()

        // Transactions pass displayLast true, so each intent's amount row carries the separator
        // that divides it from the next intent.
        initiation.intents?.filter { it.isTransaction() }?.takeIf { it.isNotEmpty() }?.also { list ->
            sections.addCountItem(
                resources,
                app.payment.R.string.hme_payment_approval_transaction_section_header,
                list.count()
            )
            list.forEach { intent ->
                sections.addIntentItems(resources, intent, true)
            }
            sections.finishSection()
        }

        initiation.intents?.filter { it.isFileUpload() }?.takeIf { it.isNotEmpty() }?.also { list ->
            sections.addCountItem(
                resources,
                app.payment.R.string.hme_payment_approval_upload_section_header,
                list.count()
            )
            // Uploads pass displayLast false because the file name row follows the amount and
            // carries the separator instead.
            list.forEach { intent ->
                sections.addIntentItems(resources, intent, false)
                with(
                    MfaBulkApprovalItemData(
                        item = Pair(
                            resources.getString(app.payment.R.string.hme_payment_approval_bb_file_name),
                            intent.fileName.orEmpty()
                        ),
                        isWithSeparator = true
                    )
                ) {
                    sections.add(MfaBulkApprovalItem(this))
                }
            }
            sections.finishSection()
        }

        initiation.intents?.filter { it.isAccountRequest() }?.takeIf { it.isNotEmpty() }?.also { list ->
            sections.addCountItem(
                resources,
                app.payment.R.string.hme_payment_approval_request_section_header,
                list.count()
            )
            // Account requests have no destination row. Each lists task name, source account,
            // facility and amount, and the amount row ends the intent with a separator.
            list.forEach { intent ->
                MfaBulkApprovalItemData(
                    item = Pair(
                        resources.getString(app.payment.R.string.hme_payment_approval_bb_task_name),
                        intent.taskName.orEmpty()
                    )
                ).also {
                    sections.add(MfaBulkApprovalItem(it))
                }
                MfaBulkApprovalItemData(
                    item = Pair(
                        resources.getString(app.payment.R.string.hme_payment_approval_bb_from),
                        intent.account?.getDisplayString().orEmpty()
                    )
                ).also {
                    sections.add(MfaBulkApprovalItem(it))
                }
                MfaBulkApprovalItemData(
                    item = Pair(
                        resources.getString(app.payment.R.string.hme_payment_approval_bb_facility),
                        intent.facility?.getDisplayString().orEmpty()
                    )
                ).also {
                    sections.add(MfaBulkApprovalItem(it))
                }
                // This amount is formatted from the bare value, with no currency code and no
                // international check.
                MfaBulkApprovalItemData(
                    item = Pair(
                        resources.getString(app.payment.R.string.hme_payment_approval_bb_amount),
                        AmountFormatter.formatAmount(intent.instructedAmount?.amount)
                    ),
                    isWithSeparator = true
                ).also {
                    sections.add(MfaBulkApprovalItem(it))
                }
            }
            sections.finishSection()
        }

        // Mark the last item of the list as the last group
        sections.lastOrNull()?.also {
            it.item.isLastGroup = true
        }

        Timber.d("#BulkApproval details = ${sections.joinToString {it.item.toString()  }}")
        // Build the details item from all sections
        return BbPaymentDetailsItem.PaymentDetails(
            title = resources.getString(app.payment.R.string.mfa_bb_details),
            value = resources.getString(app.payment.R.string.mfa_bb_view_request_details),
            isClickable = true,
            bulkApprovalDetails = sections
        ).let { BbPaymentDetailsItem(it) }.also(itemList::add)
    }

    /**
     * Adds three rows per intent: task name, destination and amount. displayLast decides whether
     * the amount row takes the separator; callers pass false when they append more rows for the
     * same intent.
     */
    private fun MutableList<MfaBulkApprovalItem>.addIntentItems(
        resources: Resources,
        intent: BbBulkApprovalIntent,
        displayLast: Boolean
    ) {
        with(
            MfaBulkApprovalItemData(
                item = Pair(
                    resources.getString(app.payment.R.string.hme_payment_approval_bb_task_name),
                    intent.taskName.orEmpty()
                )
            )
        ) {
            add(MfaBulkApprovalItem(this))
        }
        val isMultiPayment =
            intent.toInformation?.isMultiple == true
        // A private payment is masked only for users other than its creator. For example,
        // isPrivate true with intentCreatorId equal to userMac falls through and shows the real
        // destination.
        val privatePayment =
            intent.toInformation?.isPrivate == true && userMac != intent.intentCreatorId
        MfaBulkApprovalItemData(
            item = Pair(
                resources.getString(app.payment.R.string.hme_payment_approval_bb_to),
                when {
                    // Order matters: privacy is checked first, so a private multi-payment upload
                    // shows the private text rather than the multiple-payments text. A
                    // multi-payment that is neither an ABA nor a BPAY upload falls through to the
                    // display string.
                    privatePayment -> {
                        resources.getString(app.payment.R.string.hme_payment_approval_private_payment)
                    }
                    isMultiPayment && intent.isAbaUpload() -> {
                        resources.getString(app.payment.R.string.hme_payment_approval_multiple_aba_payments)
                    }
                    isMultiPayment && intent.isBpayUpload() -> {
                        resources.getString(app.payment.R.string.hme_payment_approval_multiple_bpay_payments)
                    }
                    else -> {
                        intent.toInformation?.getDisplayString().orEmpty()
                    }
                }
            )
        ).also {
            add(MfaBulkApprovalItem(it))
        }

        // The international flag is an exact, case-sensitive match on eventName; any other event
        // name formats the amount without its currency code.
        with(
            MfaBulkApprovalItemData(
                item = Pair(
                    resources.getString(app.payment.R.string.hme_payment_approval_bb_amount),
                    formatAmount(
                        intent.instructedAmount,
                        intent.eventName == "PAYMENT_INTERNATIONAL"
                    )
                ),
                isWithSeparator = displayLast
            )
        ) {
            add(
                MfaBulkApprovalItem(this)
            )
        }

    }

    /**
     * Called only after addCountItem, so the list is never empty here and last() cannot throw. It
     * marks the section's final row and drops that row's separator so no divider trails the
     * section.
     */
    private fun MutableList<MfaBulkApprovalItem>.finishSection() {
        last().item.isWithSeparator = false
        last().item.isLastItem = true
    }

    /**
     * Builds a header row whose text is the string resource formatted with count, so three
     * transactions fill the header template with 3.
     */
    private fun MutableList<MfaBulkApprovalItem>.addCountItem(
        resources: Resources,
        resourceId: Int,
        count: Int
    ) = add(
        MfaBulkApprovalItem(
            MfaBulkApprovalItemData(
                resources.getString(resourceId, count)
            )
        )
    )

    /**
     * Adds one category row whose subtitle lists, one per line, the header text for each kind with
     * a count above zero. For example, 3 transactions, 0 uploads and 2 requests give two lines. If
     * every count is zero, the row is still added with an empty subtitle.
     */
    private fun buildCountSummary(initiation: BbBulkApprovalInitiation, itemList: MutableList<BaseItem<*, *>>): MfaKeyValueItem {

        // These counts come from the initiation's own count methods, not from the filtered intent
        // lists that buildDetails uses.
        val transactionCount = initiation.transactionCount()
        val fileUploadCount = initiation.fileUploadCount()
        val accountRequestCount = initiation.accountRequestCount()

        //filter to show only display lines which has count > 0
        val paymentTypeLines = listOfNotNull(

            //Transaction
            resources.getString(
                app.payment.R.string.hme_payment_approval_transaction_section_header,
                transactionCount
            ).takeIf { transactionCount > 0 },


            //FileUpload
            resources.getString(
                app.payment.R.string.hme_payment_approval_upload_section_header,
                fileUploadCount
            ).takeIf { fileUploadCount > 0 },

            //Account Request
            resources.getString(
                app.payment.R.string.hme_payment_approval_request_section_header,
                accountRequestCount
            ).takeIf { accountRequestCount > 0 }

        )


        //join the non empty display lines with delimiter \n
        val paymentTypeSubtext = paymentTypeLines.joinToString(separator = "\n")

        return addKeyValueItem(
            paymentTypeSubtext,
            resources,
            app.payment.R.string.hme_payment_approval_payment_category, itemList
        )
    }
}

/**
 * An international payment's amount shows its own currency; any other, dollars.
 */
fun formatAmount(amount: BbPaymentAmount?, isInternational: Boolean): String =
    amount?.amount.formatAmount(code = amount?.currency?.takeIf { isInternational })

/**
 * Adds the row titled by [titleRes] that shows [value], and returns it.
 */
fun PaymentTimelineItems<*>.addKeyValueItem(
    value: String,
    resources: Resources,
    titleRes: Int,
    items: MutableList<BaseItem<*, *>>
): MfaKeyValueItem = MfaKeyValueItem(title = resources.getString(titleRes), subtitle = value).also { items.add(it) }
