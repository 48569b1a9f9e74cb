/*
 * Builds the summary shown for a payment file from the wrapper returned by the service: file name,
 * control total, counts, ABA type and sorted credit and debit rows. toAbaFileDetails reads
 * everything under data.initiation and uses the payment method to decide which lists hold the
 * creditors and which hold the debtors. Other files get one row per transaction, while BPAY files
 * merge rows per account through groupCredits and groupDebits. The nested comparators fix the
 * order of each row list, and debit amounts always come out zero or negative.
 */
package mfa.mapper

import au.com.valrevan.repository.mfa.model.ABAType
import au.com.valrevan.repository.mfa.model.MfaAbaFileDetails
import au.com.valrevan.repository.mfa.model.TransactionUiDetails

import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentFilesWrapper
import com.valrevan.service.api.payment.model.BbFilePaymentCreditor
import com.valrevan.service.api.payment.model.BbFilePaymentDebtor

import java.math.BigDecimal

/**
 * Holds no state, so one instance can map any number of wrappers.
 */
class AbaFileMapper {

    fun toAbaFileDetails(dto: MfaBbPaymentFilesWrapper): MfaAbaFileDetails {
        val fileDetails = dto.data
        // Only the last extension is dropped, so "pay.v1.aba" becomes "pay.v1". A name without a
        // dot stays whole, and a missing reference gives an empty name.
        val fileName = fileDetails?.initiation?.fileReference?.substringBeforeLast(".") ?: ""

        val controlSum =
            fileDetails?.initiation?.controlSum ?: BigDecimal.ZERO
        // A missing method falls back to TRF, and so does any method that toAbaType maps to null.
        val abaType = fileDetails?.initiation?.paymentInfo?.paymentMethod?.toAbaType()
            ?: ABAType.TRF
        // Direct-debit files keep their rows in different fields than credit transfers, so the
        // source of each list swaps with the type.
        val creditorList = if (abaType == ABAType.DD) fileDetails?.initiation?.paymentInfo?.creditor
        else fileDetails?.initiation?.paymentInfo?.cdtTrfTxInf
        val debtorList = if (abaType == ABAType.DD) fileDetails?.initiation?.paymentInfo?.directDebitTxInf
        else fileDetails?.initiation?.paymentInfo?.debtor
        val totalCredits = fileDetails?.initiation?.supplementaryData?.numberOfCredits ?: 0
        val totalDebits = fileDetails?.initiation?.supplementaryData?.numberOfDebits ?: 0
        // BPAY files take the header's transaction count. Other files add the two counts, so 3
        // debits and 2 credits give 5.
        val totalTransaction: Int =
            if (fileDetails?.initiation?.fileType == "BPAY") fileDetails.initiation?.numberOfTransactions
                ?: 0 else totalDebits + totalCredits
        // BPAY credits are merged per account. Other credits keep one row each, with the largest
        // amount first.
        val creditsList: List<TransactionUiDetails> =
            if (fileDetails?.initiation?.fileType == "BPAY") creditorList?.groupCredits()
                ?: emptyList() else creditorList?.sortedWith(
                CreditAmountDescendingComparator()
            )?.map {
                TransactionUiDetails(
                    accountName = it.creditorAccount?.name ?: "",
                    accountNumberAndBsb = it.creditorAccount?.formattedBsbAccountNumber ?: "",
                    amount = it.amount ?: BigDecimal.ZERO
                )
            } ?: emptyList()

        // Non-BPAY debits are negated before the ascending sort, so 5, 50 and 20 become -50, -20
        // and -5, putting the largest debit first.
        val debitList: List<TransactionUiDetails> =
            if (fileDetails?.initiation?.fileType == "BPAY") debtorList?.groupDebits()
                ?: emptyList() else debtorList?.map {
                TransactionUiDetails(
                    accountName = it.debtorAccount?.name ?: "",
                    accountNumberAndBsb = it.debtorAccount?.formattedBsbAccountNumber ?: "",
                    // Debits are shown as negative amounts
                    amount = it.amount?.let { amount -> if (amount > BigDecimal.ZERO) amount.negate() else amount }
                        ?: BigDecimal.ZERO
                )
            }?.sortedWith(DebitAmountComparator()) ?: emptyList()

        return MfaAbaFileDetails(
            fileName = fileName,
            total = controlSum,
            debtorCount = totalDebits,
            creditorCount = totalCredits,
            numberOfTransactions = totalTransaction,
            type = abaType,
            debtors = debitList,
            creditors = creditsList,
            pageToken = dto.data?.pageToken
        )
    }

    /**
     * Sums the amounts per formatted BSB and account key, counting a null amount as zero, so 10
     * and 15 to one account give one row of 25. Rows without an account share a null key and get
     * an empty number. The name comes from the group's first entry, and groups sort ascending by
     * total.
     */
    private fun List<BbFilePaymentCreditor>.groupCredits(): List<TransactionUiDetails> {
        return groupBy { it.creditorAccount?.formattedBsbAccountNumber }.map { group ->
            val totalAmount = group.value.fold(BigDecimal.ZERO) { sum, grp ->
                sum + (grp.amount ?: BigDecimal.ZERO)
            }
            TransactionUiDetails(
                accountName = group.value.first().creditorAccount?.name ?: "",
                accountNumberAndBsb = group.key ?: "",
                amount = totalAmount
            )
        }.sortedWith(CreditGroupAmountComparator())
    }

    /**
     * Merges rows the same way as groupCredits, but negates a positive total so the group shows as
     * a debit. The ascending sort then puts the largest debit first.
     */
    private fun List<BbFilePaymentDebtor>.groupDebits(): List<TransactionUiDetails> {
        return groupBy { it.debtorAccount?.formattedBsbAccountNumber }.map { group ->
            val totalAmount = group.value.fold(BigDecimal.ZERO) { sum, dbt ->
                sum + (dbt.amount ?: BigDecimal.ZERO)
            }
            TransactionUiDetails(
                accountName = group.value.first().debtorAccount?.name ?: "",
                accountNumberAndBsb = group.key ?: "",
                amount = if (totalAmount > 0.toBigDecimal()) totalAmount.negate() else totalAmount
            )
        }.sortedWith(DebitGroupAmountComparator())
    }

    /**
     * Sorts ascending by amount, and compareValues ranks a null before any value.
     */
    class DebitGroupAmountComparator : Comparator<TransactionUiDetails> {
        override fun compare(o1: TransactionUiDetails, o2: TransactionUiDetails) =
            compareValues(o1.amount, o2.amount)
    }

    class CreditGroupAmountComparator : Comparator<TransactionUiDetails> {
        override fun compare(o1: TransactionUiDetails, o2: TransactionUiDetails) =
            compareValues(o1.amount, o2.amount)
    }

    /**
     * The arguments are swapped to give descending order, so a null amount, which compareValues
     * ranks lowest, sorts last.
     */
    class CreditAmountDescendingComparator : Comparator<BbFilePaymentCreditor> {
        override fun compare(o1: BbFilePaymentCreditor, o2: BbFilePaymentCreditor) =
            compareValues(o2.amount, o1.amount)
    }

    class DebitAmountComparator : Comparator<TransactionUiDetails> {
        override fun compare(o1: TransactionUiDetails, o2: TransactionUiDetails) =
            compareValues(o1.amount, o2.amount)
    }

    companion object

}
