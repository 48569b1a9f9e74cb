/*
 * Declares the transaction operations the app calls: listing past, pending, future, cash and
 * investment transactions, searching, reading one transaction or its merchant and payee, and
 * editing categories, notes, tags, attachments, internal-payment flags and preferences. Every call
 * returns an RxJava Single, Completable or Observable. The companion holds request labels,
 * transaction status values, query parameter keys and credit/debit codes that match the literal
 * strings the implementation uses.
 */
package com.valrevan.service.api.transaction

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.cashflow.model.CashFlowDto
import com.valrevan.service.api.payment.model.PreferencesUpdateResponseWrapperDto
import com.valrevan.service.api.transaction.model.AddAttachmentDto
import com.valrevan.service.api.transaction.model.AddAttachmentRequestAccountDto
import com.valrevan.service.api.transaction.model.CategoryDtoListWrapper
import com.valrevan.service.api.transaction.model.DeleteAttachmentDto
import com.valrevan.service.api.transaction.model.DeleteTagsRequestDto
import com.valrevan.service.api.transaction.model.MerchantDetailsDto
import com.valrevan.service.api.transaction.model.NoteDto
import com.valrevan.service.api.transaction.model.OffsetPagination
import com.valrevan.service.api.transaction.model.Pagination
import com.valrevan.service.api.transaction.model.SyncTransactionDto
import com.valrevan.service.api.transaction.model.TagsDto
import com.valrevan.service.api.transaction.model.TransactionDto
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.transaction.model.TransactionPayeeDetailsDto

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

import java.io.File
import java.util.Date

import okhttp3.ResponseBody

interface TransactionService : ValrevanService {

    /**
     * Pagination is the common type here; the implementation picks the API version from its
     * concrete kind, token or offset.
     */
    fun getPastTransactions(
        accountId: String,
        tagFilter: String,
        pagination: Pagination,
    ): Single<TransactionListDto>

    /**
     * The status and type filters are nullable and can be left out, while pendingDualAuth and
     * showHidden must always be given.
     */
    fun searchTransactions(
        query: String,
        accountIds: List<String>,
        pagination: Pagination,
        transactionStatus: String?,
        transactionType: String?,
        pendingDualAuth : Boolean,
        showHidden: Boolean
    ): Single<TransactionListDto>

    /**
     * Apart from accountId, pagination and showHidden, every filter is nullable, and the category
     * and tag filters take several ids at once.
     */
    fun advanceSearchTransactions(
        accountId: String,
        query: String?,
        pagination: Pagination,
        fromTransactionDate: String?,
        toTransactionDate: String?,
        amount: String?,
        catIds: List<String>?,
        transactionStatus: String?,
        transactionType: String?,
        tagIds: List<String>?,
        sorts: String?,
        showHidden: Boolean
    ): Single<TransactionListDto>

    /**
     * Takes Date values rather than strings; the implementation formats them itself before the
     * request.
     */
    fun getCashTransactions(accountId: String, cashStartDate: Date, cashEndDate: Date): Single<TransactionListDto>

    fun getFutureTransactions(accountId: String, client_projection_id: String, include_all_attr: Int ): Single<TransactionListDto>

    /**
     * Needs an OffsetPagination specifically, unlike the list calls that accept any Pagination.
     */
    fun getInvestmentTransactions(accountId: String, pagination: OffsetPagination): Single<TransactionListDto>

    fun postUpdateCategory(transactionId: String, refExtCatId: String): Completable

    /**
     * Category, internal-payment and note updates each have a single-id form and a list form; the
     * implementation routes the single-id form through the list form.
     */
    fun postUpdateCategory(transactionIds: List<String>, refExtCatId: String): Completable

    fun setTransactionAsInternalPayment(transactionId: String, isInternalPayment: Boolean): Completable

    fun setTransactionsAsInternalPayment(transactionIds: List<String>, isInternalPayment: Boolean): Completable

    fun getCashFlowTransactionStats(
        accountId: String,
        includeHidden: Boolean?,
        fromDate: String?,
        toDate: String?,
    ): Single<CashFlowDto>

    fun getCategories(): Single<CategoryDtoListWrapper>

    fun getAllTags(): Single<TagsDto>

    /**
     * hrefId defaults to null, so callers may pass the first argument alone.
     */
    fun getTransaction(accountId: String, hrefId: String? = null): Single<TransactionDto>

    fun syncTransaction(transactionIds: List<String>): Single<SyncTransactionDto>

    fun getMerchantDetails(merchantId: String): Single<MerchantDetailsDto>

    fun getTransactionPayeeDetails(accountId: String, transactionId: String): Single<TransactionPayeeDetailsDto>

    fun setNote(transactionId: String, note: String): Single<NoteDto>

    fun setNote(transactionIds: List<String>, note: String): Single<NoteDto>

    fun addAttachment(accountId: String, transactionId: String, attachment: File, fileName: String): Single<AddAttachmentDto>

    fun addAttachment(accounts: List<AddAttachmentRequestAccountDto>, attachment: File, fileName: String): Single<AddAttachmentDto>

    /**
     * Attachments and thumbnails come back as raw ResponseBody streams in an Observable, not as
     * parsed DTOs.
     */
    fun getAttachment(accountId: String, attachmentId: String): Observable<ResponseBody>

    fun getThumbnailAttachment(accountId: String, attachmentId: String): Observable<ResponseBody>

    fun deleteAttachment(accountId: String, transactionId: String, attachmentId: String): Single<DeleteAttachmentDto>

    fun getPendingTransactions(accountId: String, tagFilter: String, isPendingDualAuth: Boolean,
                               pagination: Pagination): Single<TransactionListDto>

    /**
     * Completable results, as for category and internal-payment updates, only signal success or
     * failure and carry no value.
     */
    fun deleteTags(request: DeleteTagsRequestDto): Completable

    fun updatePreferences(accountIds: List<String>, direction: String?, type: String?, tags: List<String>?, showHidden: Boolean?, isPendingDualAuth: Boolean?): Single<PreferencesUpdateResponseWrapperDto>


    fun getPendingAndPostedTransactions(
        nextToken: String,
        tagFilter: String,
        pagination: Pagination): Single<TransactionListDto>

    /**
     * Every REQUEST_ value except REQUEST_GET_TRANSACTION matches a label the implementation
     * passes to snitchToAnalytics; for example getPendingAndPostedTransactions reports under
     * "getPendingAndPastTransactions".
     */
    companion object {
        const val REQUEST_GET_PAST_TRANSACTIONS = "getPastTransactions"
        const val REQUEST_GET_FUTURE_TRANSACTIONS = "getFutureTransactions"
        const val REQUEST_GET_CASH_TRANSACTIONS = "getCashTransactions"
        const val REQUEST_GET_CATEGORIES = "getCategories"
        const val REQUEST_SEARCH_TRANSACTIONS = "searchTransactions"
        const val REQUEST_POST_UPDATE_CATEGORIES = "postUpdateCategories"
        const val REQUEST_GET_TRANSACTION = "getTransaction"
        const val REQUEST_SYNC_TRANSACTION = "syncTransaction"
        const val REQUEST_GET_TRANSACTION_BY_HREF_ID = "getTransactionByHrefId"
        const val REQUEST_POST_INTERNAL_PAYMENT = "postInternalPaymentStatus"
        const val REQUEST_GET_MERCHANT_DETAILS = "getMerchantDetails"
        const val REQUEST_GET_INVESTMENT_TRANSACTIONS = "getInvestmentTransactions"
        const val REQUEST_GET_PAYEE_DETAILS = "getPayeeDetails"
        const val REQUEST_SET_NOTE = "setNote"
        const val REQUEST_ADD_ATTACHMENT = "addAttachment"
        const val REQUEST_GET_ATTACHMENT = "getAttachment"
        const val REQUEST_GET_THUMBNAIL_ATTACHMENT = "getThumbnailAttachment"
        const val REQUEST_DELETE_ATTACHMENT = "deleteAttachment"
        const val REQUEST_GET_PENDING_TRANSACTIONS = "getPendingTransactions"
        const val REQUEST_GET_PENDING_PAST_TRANSACTIONS = "getPendingAndPastTransactions"
        const val REQUEST_UPDATE_PREFERENCES = "updatePreferences"

        // Values for the status query parameter. The implementation joins several with commas when
        // one request covers more than one status, such as pending and posted.
        const val TRANSACTION_STATUS_PENDING = "pending"
        const val TRANSACTION_STATUS_PAST = "posted"

        const val TRANSACTION_STATUS_FUTURE = "to_be_processed"

        /* QUERY_PARAMS */
        const val QUERY_PARAM_NEXT_TOKEN = "nextToken"
        // Query map keys. The implementation writes the same strings literally, for example
        // "account-id" and "limit" on every list request and "q" for search text.
        const val QUERY_PARAM_FROM_TRANSACTION_DATE = "from-transaction-date"
        const val QUERY_PARAM_TO_TRANSACTION_DATE = "to-transaction-date"
        const val QUERY_PARAM_FROM_TRANSACTION_POSTED = "status"
        const val QUERY_PARAM_PENDING_DUAL_AUTH = "pending-dual-auth"
        const val QUERY_PARAM_SEARCH = "q"
        const val QUERY_PARAM_OFFSET = "offset"

        const val QUERY_PARAM_OFFSET_CMA = "next_row"
        const val QUERY_PARAM_FROM_TRANSACTION_LIMIT = "limit"
        const val QUERY_PARAM_ACCOUNT_ID = "account-id"
        const val QUERY_PARAM_SCHEDULED = "scheduled"
        const val QUERY_PARAM_INFERRED = "inferred"
        const val QUERY_PARAM_DONT_COMPUTE = "dont-compute"


        // Codes stored in a transaction's crDrCode: the implementation gives DR to every kept
        // future transaction and to mortgage pending amounts of zero or more, and CR to negative
        // ones.
        const val CREDIT_CODE = "CR"
        const val DEBIT_CODE = "DR"
    }

}
