/*
 * Holds one page of an ABA payment file's summary plus its debtor and creditor transactions, and
 * merges pages. add accepts the next page only when every summary field matches. It appends that
 * page's lists after the current ones and keeps the incoming pageToken, so the caller can ask for
 * the following page. With group set, the merged lists are collapsed per account by the grouping
 * helpers below.
 */
package au.com.valrevan.repository.mfa.model

import app.payment2.AppException
import java.math.BigDecimal

data class MfaAbaFileDetails(
    val fileName: String,
    val total: BigDecimal,
    val debtorCount: Int,
    val creditorCount: Int,
    val numberOfTransactions: Int,
    val type: ABAType,
    val debtors: List<TransactionUiDetails>,
    val creditors: List<TransactionUiDetails>,
    val pageToken: String?,
) {
    /**
     * Appends another page of the same file's transactions, optionally grouping them by account.
     * Throws if the file details of both pages are not consistent.
     */
    fun add(
        fileDetails: MfaAbaFileDetails,
        group: Boolean = false,
    ): MfaAbaFileDetails {
        // pageToken and the transaction lists are left out of the check because they differ
        // between pages; any mismatch in the other fields throws AppException.
        if (fileDetails.fileName != fileName ||
            fileDetails.total != total ||
            fileDetails.numberOfTransactions != numberOfTransactions ||
            fileDetails.type != type ||
            fileDetails.debtorCount != debtorCount ||
            fileDetails.creditorCount != creditorCount
        ) {
            throw AppException("FileDetails are not consistent")
        }
        val groupedDebtors: List<TransactionUiDetails>
        val groupedCreditors: List<TransactionUiDetails>
        // toMutableList makes new lists, so neither this object's lists nor the incoming page's
        // lists are changed.
        val newDebtors = debtors.toMutableList().apply { addAll(fileDetails.debtors) }
        val newCreditors = creditors.toMutableList().apply { addAll(fileDetails.creditors) }
        val paged =
            if (group) {
                // Grouping runs on the whole merged list, so entries for one account from both
                // pages collapse into a single row.
                groupedDebtors = newDebtors.groupingDebtors()
                groupedCreditors = newCreditors.groupingCreditors()
                MfaAbaFileDetails(
                    fileName = fileName,
                    total = total,
                    debtorCount = debtorCount,
                    creditorCount = creditorCount,
                    numberOfTransactions = numberOfTransactions,
                    type = type,
                    debtors = groupedDebtors,
                    creditors = groupedCreditors,
                    pageToken = fileDetails.pageToken,
                )
            } else {
                MfaAbaFileDetails(
                    fileName = fileName,
                    total = total,
                    debtorCount = debtorCount,
                    creditorCount = creditorCount,
                    numberOfTransactions = numberOfTransactions,
                    type = type,
                    debtors = newDebtors,
                    creditors = newCreditors,
                    pageToken = fileDetails.pageToken,
                )
            }
        return paged
    }

}

/**
 * Collapses entries that share accountNumberAndBsb into one, summing their amounts and keeping the
 * first entry's accountName; for example, 10 and 5 for one account give 15. The result is sorted
 * by amount, ascending.
 */
fun List<TransactionUiDetails>.groupingCreditors(): List<TransactionUiDetails> =
    groupBy {
        it.accountNumberAndBsb
    }.map {
        val accountNumberAndBsb = it.key
        val value = it.value
        val totalAmount = value.fold(BigDecimal.ZERO) { total, details ->
            total + details.amount
        }
        val first = value.first()
        TransactionUiDetails(
            accountName = first.accountName,
            accountNumberAndBsb = accountNumberAndBsb,
            amount = totalAmount,
        )
    }.sortedBy { it.amount }

fun List<TransactionUiDetails>.groupingDebtors(): List<TransactionUiDetails> =
    groupBy {
        it.accountNumberAndBsb
    }.map {
        val accountNumberAndBsb = it.key
        val value = it.value
        val totalAmount = value.fold(BigDecimal.ZERO) { total, details ->
            total + details.amount
        }
        // Always consider debit account amounts to be negative
        val normalizedAmount = if (totalAmount > BigDecimal.ZERO) totalAmount.negate() else totalAmount
        val first = value.first()
        TransactionUiDetails(
            accountName = first.accountName,
            accountNumberAndBsb = accountNumberAndBsb,
            amount = normalizedAmount,
        )
    }.sortedBy { it.amount }
