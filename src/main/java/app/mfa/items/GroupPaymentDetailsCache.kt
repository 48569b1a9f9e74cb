/*
 * Turns a group payment approval payload into a display model and keeps only the latest one in a
 * process-wide object. cacheDetails reads the first task's payment initiation and builds a "From"
 * row for the first transfer that has a debtor account, showing the negated total. It then adds
 * one "To" row per credit transfer, sorted by ascending amount and flagged new or modified by
 * sequence number, and formats the total and pluralised count texts. The finished model replaces
 * cachedModel. Readers use cachedModelCopy, which is null until cacheDetails has run once.
 */
package app.mfa.items

import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.accounts.AmountFormatter
import app.res2.PluralsRes
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaGroupPaymentTransactionItem
import au.com.valrevan.repository.mfa.model.TransactionUiDetails
import au.com.valrevan.utils.ResourceProvider
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import timber.log.Timber
import java.math.BigDecimal
import java.util.Comparator

internal object GroupPaymentDetailsCache {

    /**
     * Replaced wholesale on every cacheDetails call and never cleared here.
     */
    private var cachedModel: GroupPaymentDetailsUiModel? = null

    /**
     * Ascending by amount, so the smallest credit is listed first after the debit row.
     */
    private class AmountComparator : Comparator<TransactionUiDetails> {
        override fun compare(o1: TransactionUiDetails, o2: TransactionUiDetails): Int {
            return compareValues(o1.amount, o2.amount)
        }
    }

    /**
     * A data-class copy is shallow, so the returned model shares its listItems list and Spanned
     * text with the cached one.
     */
    val cachedModelCopy: GroupPaymentDetailsUiModel?
        get() = cachedModel?.copy()

    fun cacheDetails(
        stringProvider: ResourceProvider,
        details: MfaBbGroupPaymentDto,
        maskAmounts: Boolean
    ) {
        // Only the first task is read; null or empty tasks leave intent null, which yields a count
        // of 0 and no rows.
        val intent = details.tasks?.firstOrNull()?.intent
        val initiation = intent?.payload?.initiation
        // This count feeds every pluralised text below; it counts all transfers, including the one
        // holding the debtor account.
        val paymentCount = initiation?.cdtTrfTxInf?.size ?: 0
        val newSequenceNumbers = intent?.getNewPayeesUnapprovedSequenceNumbers()
        val unsavedSequenceNumbers = intent?.getUnsavedPayeesUnapprovedSequenceNumbers()
        val modifiedSequenceNumbers = intent?.getModifiedPayeesUnapprovedSequenceNumbers()

        // there is one debit transaction for the account
        val debits = listOfNotNull(
            initiation?.cdtTrfTxInf
                ?.find { it.debtorAccount != null }
                ?.debtorAccount
                ?.let { account ->
                    TransactionUiDetails(
                        account.name.orEmpty(),
                        account.formattedBsbAccountNumber.orEmpty(),
                        details.getTotalAmount().negate()
                    )
                }
        )
        // A null initiation or transfer list gives an empty list through orEmpty rather than null.
        val credits = initiation?.cdtTrfTxInf
            ?.map {
                // A missing amount becomes zero. isNew is set when the sequence number is in
                // either the new or the unsaved list, and isModified only from the modified list.
                // For example, sequence 3 listed only as unsaved gives isNew true.
                TransactionUiDetails(
                    it.creditorAccount?.name.orEmpty(),
                    it.creditorAccount?.formattedBsbAccountNumber.orEmpty(),
                    it.instructedAmount?.amount ?: BigDecimal(0),
                    isNew = newSequenceNumbers?.contains(it.sequenceNumber) == true ||
                            unsavedSequenceNumbers?.contains(it.sequenceNumber) == true,
                    isModified = modifiedSequenceNumbers?.contains(it.sequenceNumber) ?: false,
                )
            }
            ?.sortedWith(AmountComparator())
            .orEmpty()

        // The debit rows come first, then the sorted credit rows, joined by list concatenation.
        val bulkPaymentListItems = (
                debits.map {
                    // The debit amount is formatted whether or not maskAmounts is set.
                    MfaGroupPaymentTransactionItem(
                        transactionDirection = "From",
                        accountName = it.accountName,
                        accountDescription = "",
                        bsbAccountNo = it.accountNumberAndBsb,
                        transactionAmount = AmountFormatter.formatAmount(it.amount)
                    )
                }
                        +
                        credits.map {
                            // New takes precedence, so a payee that is both new and modified is
                            // labelled "New".
                            MfaGroupPaymentTransactionItem(
                                transactionDirection = "To",
                                accountName = it.accountName,
                                accountDescription = if (it.isNew) {
                                    "New"
                                } else if (it.isModified) {
                                    "Modified"
                                } else {
                                    ""
                                },
                                bsbAccountNo = it.accountNumberAndBsb,
                                transactionAmount = if (maskAmounts) {
                                    "\$********"
                                } else {
                                    // Used only when maskAmounts is false; otherwise each credit
                                    // shows the fixed masked text.
                                    AmountFormatter.formatAmount(it.amount)
                                }
                            )
                        }
                )

        val totalAmount = AmountFormatter.formatAmount(details.getTotalAmount())
        // The count is passed both as the plural quantity and as the format argument, so 3
        // transfers selects the form for 3 and inserts "3".
        val creditCountText = stringProvider.getQuantityString(
            PluralsRes.creditCount,
            paymentCount,
            paymentCount
        )
        // The debit count is fixed at one, matching the single debit row built above.
        val debitCountText = stringProvider.getQuantityString(PluralsRes.debitCount, 1, 1)
        // The pluralised details string is parsed as HTML in compact mode, which is why the model
        // holds a Spanned rather than a String.
        val transactionDetailsText = HtmlCompat.fromHtml(
            stringProvider.getQuantityString(
                PluralsRes.transactionDetails,
                paymentCount,
                paymentCount
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        val model = GroupPaymentDetailsUiModel(
            totalAmount,
            creditCountText,
            debitCountText,
            transactionDetailsText,
            bulkPaymentListItems
        )
        cachedModel = model
        // Logs the whole model through its data-class toString, list items included.
        Timber.d("cached GroupPaymentDetailsUiModel = $cachedModel")
    }

    data class GroupPaymentDetailsUiModel(
        val totalAmount: String,
        val creditCountText: String,
        val debitCountText: String,
        val transactionDetailsText: Spanned,
        val listItems: List<BaseItem<*, *>>
    )
}
