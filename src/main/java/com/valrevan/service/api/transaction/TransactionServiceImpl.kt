/*
 * Implements the transaction service on top of ChannelServicesAPI. Each method checks its
 * arguments, builds a query map or request DTO, calls the API, reshapes the reply and wraps it
 * with snitchToAnalytics under a request label. Most bad arguments come back as error Singles or
 * Completables, but advanceSearchTransactions, prepareQueryParamsMap and
 * getQueryParamsMapMultipleStatus throw at call time. The product type string decides which
 * endpoint and query shape are used, and past, pending and combined lists share getTransactions,
 * which takes the API version from the pagination kind.
 */
package com.valrevan.service.api.transaction

import com.valrevan.service.api.transaction.model.Pagination
import com.valrevan.service.api.transaction.model.TokenPagination
import analytics2.AnalyticsTracker
import au.com.valrevan.utils.createForwardingBody
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.cashflow.model.CashFlowDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.payment.model.FlagsDto
import com.valrevan.service.api.payment.model.PreferencesRequestDto
import com.valrevan.service.api.payment.model.PreferencesUpdateResponseWrapperDto
import com.valrevan.service.api.transaction.model.AddAttachmentDto
import com.valrevan.service.api.transaction.model.AddAttachmentDtoWrapper
import com.valrevan.service.api.transaction.model.AddAttachmentRequestAccountDto
import com.valrevan.service.api.transaction.model.CategoryDtoListWrapper
import com.valrevan.service.api.transaction.model.DeleteAttachmentDto
import com.valrevan.service.api.transaction.model.DeleteTagsRequestDto
import com.valrevan.service.api.transaction.model.InternalPaymentFlagDto
import com.valrevan.service.api.transaction.model.MerchantDetailsDto
import com.valrevan.service.api.transaction.model.MerchantDetailsDtoWrapper
import com.valrevan.service.api.transaction.model.NoteDto
import com.valrevan.service.api.transaction.model.NoteDtoWrapper
import com.valrevan.service.api.transaction.model.OffsetPagination
import com.valrevan.service.api.transaction.model.SyncTransactionDto
import com.valrevan.service.api.transaction.model.TagsDto
import com.valrevan.service.api.transaction.model.TransactionDto
import com.valrevan.service.api.transaction.model.TransactionDtoWrapper
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.transaction.model.TransactionPayeeDetailsDto
import com.valrevan.service.api.transaction.model.UpdateCategoryDto
import app.payment2.StringHelper.joinAllWithComma
import app.payment2.StringHelper.joinWithComma
import app.sensor.StringUtils2
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import app.provider.Serializer
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.functions.Function

/**
 * A TokenPagination yields "v5" when isV5 is set and "v4" otherwise, and any other Pagination,
 * such as OffsetPagination, yields "v0". The result is the first argument of
 * channelServicesAPI.getTransactions.
 */
internal fun getApiVersion(pagination: Pagination): String =
    if (pagination is TokenPagination) {
        if (pagination.isV5) "v5" else "v4"
    } else "v0"

/**
 * Extension form so callers can write pagination.getApiVersion(). On the JVM it would have the
 * same static signature as the top-level function above, getApiVersion(Pagination), so JvmName
 * gives it a distinct name to avoid the clash.
 */
@JvmName("apiVersionOf")
internal fun Pagination.getApiVersion(): String = getApiVersion(this)

/**
 * The channel API and analytics tracker go to BaseChannelService. The serializer is used only to
 * build the JSON part of the multi-account attachment upload.
 */
class TransactionServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker, private val serializer: Serializer): BaseChannelService(channelServicesAPI, analytics), TransactionService {
    // One comparator instance, reused by every getFutureTransactions call to sort the list by
    // descending next payment date.
    internal val mMostRecentFutureTransactionComparator: MostRecentFutureTransactionComparator = MostRecentFutureTransactionComparator()

    // An empty accountId throws here instead of returning an error Single. Tags and categories are
    // joined with commas, or become null when absent or empty. The category filter combines the
    // category and subcategory: "food" and "cafes" give "food,cafes", and "food" alone gives
    // "food". An empty category gives null even when a subcategory is set. pagination must be an
    // OffsetPagination, and any other kind throws ClassCastException at the cast.
    override fun advanceSearchTransactions(accountId: String, productType: String?, pagination: Pagination, searchText: String?, category: String?, subCategory: String?, tags: List<String>?, fromDate: String?, toDate: String?, categories: List<String>?, merchantGroup: String?, inferred: Boolean): Single<TransactionListDto> {
        if (accountId.isEmpty())
            throw IllegalArgumentException("accountId must be non null non empty")

        val joinedTagsStr = (if ((tags != null && !tags.isEmpty())) tags.joinToString(separator = ",") else null)
        val joinedCategoriesStr = (if ((categories != null && !categories.isEmpty())) categories.joinToString(",") else null)
        val search = if (category != null && !category.isEmpty()) (if (subCategory != null && !subCategory.isEmpty()) category+","+subCategory else category) else null
        val pp = (pagination as OffsetPagination)

        // inferred is sent as true or as null, never as false.
        return channelServicesAPI.advanceSearchTransactions(accountId,
                productType,
                pagination.limit,
                pp.offset,
                searchText,
                joinedTagsStr,
                fromDate,
                toDate,
                (if(inferred) inferred else null),
                joinedCategoriesStr,
                search,
                merchantGroup)
    }

    // Passes straight through, with no validation and no analytics label, as getAllTags and
    // getCashFlowTransactionStats also do.
    override fun deleteTags(tags: DeleteTagsRequestDto): Completable {
        return channelServicesAPI.deleteTags(tags)
    }

    override fun getAllTags(): Single<TagsDto> {
        return channelServicesAPI.getAllTags()
    }

    override fun getCategories(): Single<CategoryDtoListWrapper> {
        return channelServicesAPI.getCategories()
                .snitchToAnalytics("getCategories")
    }

    // Builds a fresh MacServiceThrowable from the old one's status code, error type, url and
    // message.
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode, macServiceThrowableOld.errorType, macServiceThrowableOld.url, macServiceThrowableOld.message)
    }

    override fun getCashFlowTransactionStats(accountIds: String, compute: Boolean?, fromDate: String?, toDate: String?): Single<CashFlowDto> {
        return channelServicesAPI.getCashFlowTransactionStats(accountIds, compute, fromDate, toDate)
    }

    // An empty merchantId fails without any request. Otherwise the wrapper is unwrapped to its
    // merchantDetailsDto.
    override fun getMerchantDetails(merchantId: String): Single<MerchantDetailsDto> {
        return when {
            merchantId.isEmpty() -> Single.error(IllegalArgumentException("merchantId can not be null or empty"))
            else -> {
                channelServicesAPI.getMerchantDetails(merchantId)
                        .map(MerchantDetailsDtoWrapper::merchantDetailsDto)
                        .snitchToAnalytics("getMerchantDetails")
            }
        }
    }

    // The account id gets the ACCOUNT_ID_PREFIX via StringUtils2.withPrefix. The offset sent is
    // one more than the caller's, so offset 0 goes out as 1 and offset 20 as 21, while the limit
    // is unchanged. The reply is copied into a new TransactionListDto carrying the caller's limit.
    // When the response has no data or no list, that DTO's list stays empty.
    override fun getInvestmentTransactions(accountId: String, pagination: OffsetPagination) : Single<TransactionListDto> {
        val investmentAccountId = StringUtils2.withPrefix(accountId, ACCOUNT_ID_PREFIX)
        val backEndPagination = pagination.copy(offset = pagination.offset+1)

        return channelServicesAPI.getInvestmentTransactions(investmentAccountId, backEndPagination.offset, pagination.limit)
                .map {
                    TransactionListDto().apply {
                        limit = pagination.limit
                        it.data?.transactionList?.let { transactionList.addAll(it) }
                    }
                }
                .snitchToAnalytics("getInvestmentTransactions")
    }

    // Same account prefix as investment accounts. Both dates become strings through the shared
    // SIMPLE_DATE_FORMAT before the call.
    override fun getCashTransactions(accountId: String, fromDate: Date, toDate: Date): Single<TransactionListDto> {
        val cashAccountId = StringUtils2.withPrefix(accountId, ACCOUNT_ID_PREFIX)
        val fromStr = ValrevanService.SIMPLE_DATE_FORMAT.format(fromDate)
        val toStr = ValrevanService.SIMPLE_DATE_FORMAT.format(toDate)
        return channelServicesAPI.getCashTransactions(cashAccountId, fromStr, toStr)
                .snitchToAnalytics("getCashTransactions")
    }

    // Posted-only list through the shared path. The caller's limit is copied onto the result
    // because the reply does not set it here.
    override fun getPastTransactions(accountId: String, productType: String, pagination: Pagination): Single<TransactionListDto> {
        return getTransactions(accountId,productType,pagination,"posted")
            .map { it.apply { limit = pagination.limit } }
            .snitchToAnalytics("getPastTransactions")
    }

    // For the listed bank-style types, one query map with status left out, scheduled=true and
    // pending-dual-auth=false is sent as a one-element list. Credit card, term deposit, super,
    // pension and investment yield null here and end up as an empty list without any request. An
    // unknown type returns an error Single straight out of the function through the return inside
    // the when.
    override fun getFutureTransactions(accountId: String, productType: String, limit: Int): Single<TransactionListDto> {
        val listSingle: Single<TransactionListDto>? = when(productType){
            "cash", "transaction", "mortgage", "savings", "core_car_loan", "bsa" -> {
                val queryParamsMap = getQueryParamsMap(limit, null, accountId).apply {
                    this["scheduled"] = true
                    this["pending-dual-auth"] = false
                }
                val queryParamsMapList = arrayListOf<Map<String,Any>>()
                queryParamsMapList.add(queryParamsMap)
                val result = channelServicesAPI.getFutureTransactionList(queryParamsMapList)
                result
            }
            "credit_card" -> null
            "term_deposit" -> null
            "super", "pension", "investment" -> null
            else -> return Single.error(MacServiceThrowable("$productType is not supported yet"))
        }
        // Unscheduled entries are removed, and the rest marked DR, before sorting. This order
        // matters because the comparator throws on a missing date. An entry that is kept but whose
        // date still parses to null fails the whole Single. The null fallback is a plain empty
        // TransactionListDto with no analytics label.
        return listSingle?.map {
            it.limit = limit
            processFutureTransactions(it.transactionList)
            Collections.sort(it.transactionList,mMostRecentFutureTransactionComparator)
            it
        }?.snitchToAnalytics("getFutureTransactions")
                ?: Single.just(TransactionListDto())
    }

    // Cash, core car loan and mortgage have two routes. With scheduled set they use the shared
    // path with status "pending". Otherwise they call the mortgage pending endpoint with status
    // "to_be_processed" and scheduled=false. Transaction and credit card always use the shared
    // pending path. Savings, bsa, term deposit, super, pension and investment give an empty list
    // without a request.
    override fun getPendingTransactions(accountId: String, productType: String, scheduled: Boolean, pagination: Pagination): Single<TransactionListDto> {
        val listSingle: Single<TransactionListDto>? = when(productType){
            "cash", "core_car_loan" -> {
                if (scheduled) {
                    getTransactions(accountId, productType, pagination, "pending")
                } else {
                    val queryParamsMap = getQueryParamsMap(pagination.limit, "to_be_processed", accountId).apply {
                        this["scheduled"] = false
                    }
                    channelServicesAPI.getPendingTransactionsMortgage(queryParamsMap)
                }
            }
            "savings" -> null
            "transaction", "credit_card" -> getTransactions(accountId, productType, pagination, "pending")
            "mortgage" -> {
                if (scheduled) {
                    getTransactions(accountId, productType, pagination, "pending")
                } else {
                    val queryParamsMap = getQueryParamsMap(pagination.limit, "to_be_processed", accountId).apply {
                        this["scheduled"] = false
                    }
                    channelServicesAPI.getPendingTransactionsMortgage(queryParamsMap)
                }
            }
            "bsa" -> null
            "term_deposit" -> null
            "super", "pension", "investment" -> null
            else -> return Single.error(MacServiceThrowable("$productType is not supported yet"))
        }
        // After the caller's limit is set, CR/DR codes are filled in, but only when productType is
        // "mortgage".
        return listSingle?.map {
            it.limit = pagination.limit
            it
        }?.map(addCrDrCodeToTransactions(productType))
                ?.snitchToAnalytics("getPendingTransactions")
                ?: Single.just(TransactionListDto())
    }

    // Pending and posted are fetched in one request with both statuses joined into the status
    // parameter.
    override fun getPendingAndPostedTransactions(accountId: String, productType: String, pagination: Pagination): Single<TransactionListDto> {
        return getTransactions(accountId, productType, pagination,"pending","posted")
                .snitchToAnalytics("getPendingAndPastTransactions")
    }

    override fun getAttachment(attachmentId: String, accountToken: String): Observable<ResponseBody> {
        return channelServicesAPI.getAttachment(attachmentId, accountToken)
                .snitchToAnalytics("getAttachment")
    }

    override fun getThumbnailAttachment(attachmentId: String, accountToken: String): Observable<ResponseBody> {
        return channelServicesAPI.getThumbnailAttachment(attachmentId, accountToken)
                .snitchToAnalytics("getThumbnailAttachment")
    }

    // The ids are checked in order and the first empty one fails the call. The API takes the
    // attachment id first, so the argument order differs from this method's. The result succeeds
    // only when the reply has a delete DTO whose status equals "success" exactly. Otherwise it
    // fails with MacServiceThrowable.
    override fun deleteAttachment(transactionId: String, accountToken: String, attachmentId: String): Single<DeleteAttachmentDto> {
        when {
            transactionId.isEmpty() -> return Single.error(IllegalArgumentException("transactionId can not be null or empty"))
            accountToken.isEmpty() -> return Single.error(IllegalArgumentException("accountToken can not be null or empty"))
            attachmentId.isEmpty() -> return Single.error(IllegalArgumentException("attachmentId can not be null or empty"))
            else -> {
                return channelServicesAPI.deleteAttachment(attachmentId, transactionId, accountToken)
                        .flatMap{
                            it.mDeleteAttachmentDto
                                    ?.takeIf {it.status.equals("success")}
                                    ?.let { Single.just(it)}
                                    ?: Single.error(MacServiceThrowable("Status is not success"))
                        }
                        .snitchToAnalytics("deleteAttachment")
            }
        }
    }

    // The part key carries the file name after the part name. For a file named receipt.pdf the key
    // is document"; filename="receipt.pdf. The body's media type comes from mimeType.
    override fun addAttachment(transactionId: String, accountToken: String, file: File, mimeType: String): Single<AddAttachmentDto> {
        val attachmentMap = hashMapOf<String, RequestBody>()
        attachmentMap["document\"; filename=\"${file.name}"] = RequestBody.create(mimeType.toMediaType(), file)
        return channelServicesAPI.postAttachment(accountToken, transactionId, attachmentMap)
                .map(AddAttachmentDtoWrapper::addAttachmentDto)
                .snitchToAnalytics("addAttachment")
    }

    // Routes through the list form, so it shares its checks and its analytics label.
    override fun postUpdateCategory(transactionId: String, category: String): Completable = postUpdateCategory(listOf(transactionId),category)

    // An empty id list or an empty category fails without a request. Otherwise both go into one
    // UpdateCategoryDto, so all ids get the same category.
    override fun postUpdateCategory(transactionIds: List<String>, category: String): Completable {
        when {
            transactionIds.isEmpty() -> return Completable.error(IllegalArgumentException("transactionId can not be null or empty"))
            category.isEmpty() -> return Completable.error(IllegalArgumentException("transactionId can not be null or empty"))
            else -> {
                val updateCategoryDto = UpdateCategoryDto().apply {
                    ids = transactionIds
                    this.category = category
                }
                return channelServicesAPI.postUpdateCategory(updateCategoryDto)
                        .snitchToAnalytics("postUpdateCategories")
            }
        }
    }

    // Routes through the list form with a one-element list.
    override fun setTransactionAsInternalPayment(transactionId: String, isInternalTransfer: Boolean): Completable = setTransactionsAsInternalPayment(listOf(transactionId),isInternalTransfer)

    // Only an empty id list is rejected. The same flag is applied to every id in one request.
    override fun setTransactionsAsInternalPayment(transactionIds: List<String>, isInternalTransfer: Boolean): Completable {
        when {
            transactionIds.isEmpty() -> return Completable.error(IllegalArgumentException("transactionIds can not be null or empty"))
            else -> {
                val dto = InternalPaymentFlagDto().apply {
                    this.transactionIds = transactionIds
                    this.isInternalTransfer = isInternalTransfer
                }
                return channelServicesAPI.setTransactionAsInternalPayment(dto)
                        .snitchToAnalytics("postInternalPaymentStatus")
            }
        }
    }

    // Routes through the list form with a one-element list.
    override fun setNote(transactionId: String, notes: String): Single<NoteDto> = setNote(listOf(transactionId),notes)

    // The note is trimmed of leading and trailing characters up to and including space, which
    // covers control characters too. For example "  lunch\n" becomes "lunch". An all-blank note is
    // sent as an empty string rather than rejected.
    override fun setNote(transactionIds: List<String>, notes: String): Single<NoteDto> {
        when {
            transactionIds.isEmpty() -> return Single.error(IllegalArgumentException("transactionId can not be null or empty"))
            else -> {
                val noteDto = NoteDto()
                noteDto.ids = transactionIds
                noteDto.notes = notes.trim { it <= ' ' }
                return channelServicesAPI.setNote(noteDto)
                        .map(NoteDtoWrapper::noteDto)
                        .snitchToAnalytics("setNote")
            }
        }
    }

    // Only hrefId is required. A null accountToken is passed on as null. The result is the
    // wrapper's first component, and it reports under "getTransactionByHrefId".
    override fun getTransaction(hrefId: String, accountToken: String?): Single<TransactionDto> {
        return when {
            hrefId.isEmpty() -> Single.error(IllegalArgumentException("hrefId can not be null or empty"))
            else -> {
                channelServicesAPI.getTransaction(hrefId, accountToken)
                        .map(TransactionDtoWrapper::component1)
                        .snitchToAnalytics("getTransactionByHrefId")
            }
        }
    }

    // Takes the first payee entry when the list is present and non-empty. Otherwise it returns a
    // blank TransactionPayeeDetailsDto rather than an error.
    override fun getTransactionPayeeDetails(transactionId: String, accountToken: String): Single<TransactionPayeeDetailsDto> =
            channelServicesAPI.getPayeeDetails(transactionId, accountToken)
                    .map {
                        when {
                            it.transactionPayeeDetailsDto != null && it.transactionPayeeDetailsDto.size > 0 -> it.transactionPayeeDetailsDto[0]
                            else -> TransactionPayeeDetailsDto()
                        }
                    }
                    .snitchToAnalytics("getPayeeDetails")

    // Shared list path. Mortgage, credit card, bsa, core car loan, savings and transaction send
    // every given status joined into one parameter, while term deposit and cash ignore the
    // statuses and send only limit and account-id. Super, pension and investment return an empty
    // list without a request, and unknown types return an error Single.
    private fun getTransactions(accountId: String, productType: String, pagination: Pagination,vararg status: String): Single<TransactionListDto> {
        val queryMap = when(productType){
            "transaction", "cash", "core_car_loan", "savings", "bsa", "term_deposit", "mortgage", "credit_card" -> {
                val destination = when(productType){
                    "mortgage", "credit_card", "bsa", "core_car_loan", "savings", "transaction" -> getQueryParamsMapMultipleStatus(pagination.limit, accountId, *status)
                    "term_deposit", "cash" ->  getQueryParamsMap(pagination.limit, null, accountId)
                    else -> return Single.error(MacServiceThrowable("$productType is not supported yet"))
                }

                // A next token is added only for token pagination and only when one is set, so a
                // first page goes out without it.
                if(pagination is TokenPagination)
                    pagination.nextToken?.let { destination["nextToken"] = it }

                channelServicesAPI.getTransactions(pagination.getApiVersion(), destination)
            }
            "super", "pension", "investment" ->{
                Single.just(TransactionListDto())
            }
            else -> return Single.error(MacServiceThrowable("$productType is not supported yet"))
        }
        return queryMap
    }

    // Returns an RxJava Function for map that changes the list's transactions in place and hands
    // back the same DTO. A transaction with a null amount gets a null code rather than a default.
    private fun addCrDrCodeToTransactions(accountType: String): Function<TransactionListDto, TransactionListDto> = Function { pendingTransactions ->
        if (shouldIncludeCrDrCode(accountType)) {
            pendingTransactions.transactionList.forEach { transaction ->
                val amount = transaction.amount
                transaction.crDrCode = if (amount != null) getCrDrCodeForTransaction(amount) else null
            }
        }
        pendingTransactions
    }

    // Only mortgage pending transactions get a Cr/Dr code derived from the sign of the amount.
    fun shouldIncludeCrDrCode (accountType: String): Boolean {
        return accountType == "mortgage"
    }

    // Zero or more gives "DR" and a negative amount gives "CR": 25.00 and 0 give DR, and -10.50
    // gives CR.
    fun getCrDrCodeForTransaction(amount: BigDecimal): String {
        return if (amount >= BigDecimal.ZERO) "DR" else "CR"
    }

    // Checks throw at call time, so searchTransactions throws instead of returning an error
    // Single. An empty account list is checked before an empty search. Account ids are joined with
    // commas into one "account-id" value. The "posted" status set here is later overwritten by
    // searchTransactions. The offset is added only when above zero, so offset 0 is left out.
    private fun prepareQueryParamsMap(search: String, accountIdList: List<String>, limit: Int, pagination: Pagination): MutableMap<String, Any> {
        when {
            accountIdList.isEmpty() -> throw IllegalArgumentException("accountIdList must be non null non empty")
            search.isEmpty() -> throw EmptySearchThrowable()
        }

        return HashMap<String, Any>().apply {
            this["limit"] = limit
            this["status"] = "posted"
            this["account-id"] = joinWithComma(accountIdList)
            this["q"] = search
            if (pagination is OffsetPagination) {
                val offset = pagination.offset
                if (offset > 0) this["offset"] = offset
            } else if(pagination is TokenPagination) {
                pagination.nextToken?.let { map -> put("nextToken", map) }
            }
        }
    }

    // The date range is added only when both ends are given, and a single bound is dropped.
    // "dont-compute" is sent only when true, while "inferred" is always sent. The version comes
    // from the pagination kind, and the caller's limit is copied onto the result.
    override fun searchTransactions(search: String, accountIdList: List<String>, pagination: Pagination, fromTransactionDate: String?, toTransactionDate: String?, dontCompute: Boolean, inferred: Boolean): Single<TransactionListDto> {
        val map = prepareQueryParamsMap(search, accountIdList, pagination.limit, pagination)
        if(fromTransactionDate != null && toTransactionDate != null) {
            map["from-transaction-date"] = fromTransactionDate
            map["to-transaction-date"] = toTransactionDate
        }
        // Replaces the "posted" set by prepareQueryParamsMap so search covers posted and pending
        // transactions.
        map["status"] = joinAllWithComma("posted", "pending")
        if(dontCompute){
            map["dont-compute"] = dontCompute
        }
        map["inferred"] = inferred
        return channelServicesAPI
                .getTransactions(pagination.getApiVersion(), map)
                .map {
                    it.apply { limit = pagination.limit }
                }
                .snitchToAnalytics("searchTransactions")
    }

    // Throws when no status is given. The first status seeds the base map and is then replaced by
    // all statuses joined, so ("pending", "posted") leaves one combined status value.
    private fun getQueryParamsMapMultipleStatus(limit: Int, accountId: String, vararg status:String): MutableMap<String, Any> {
        if(status.isEmpty())
            throw IllegalArgumentException("status can not be null and must include one status")

        return getQueryParamsMap(limit, status[0], accountId).apply {
            this["status"] = joinAllWithComma(*status)
        }
    }

    // Limit and account-id are always set. The status key appears only for a non-null status.
    private fun getQueryParamsMap(limit: Int, status: String?, accountId: String): MutableMap<String, Any> {
        return HashMap<String, Any>().apply {
            this["limit"] = limit
            if(status != null)
                this["status"] = status
            this["account-id"] = accountId
        }
    }

    // An empty list fails without a request. Only the first item the API stream emits is kept, and
    // a stream that completes empty fails with NoSuchElementException.
    override fun syncTransaction(accountIdList: List<String>): Single<SyncTransactionDto> {
        return when {
            accountIdList.isEmpty() -> Single.error(IllegalArgumentException("accountIdList can not be null or empty"))
            else -> {
                channelServicesAPI.syncTransaction(accountIdList)
                        .firstOrError()
                        .snitchToAnalytics("syncTransaction")
            }
        }
    }

    override fun updatePreferences(transactionIds: List<String>, categoryId: String?, merchantId: String?, tags:List<String>?, displayAsNonIncome: Boolean?, alert: Boolean?): Single<PreferencesUpdateResponseWrapperDto> {
        when {
            transactionIds.isEmpty() ->  return Single.error(IllegalArgumentException("transactionId can not be null or empty"))
            else -> {

                // Flags are only sent when at least one of them is given.
                val flags = if (displayAsNonIncome == null && alert == null) null else FlagsDto(displayAsNonIncome, alert)

                val pref = PreferencesRequestDto(transactionIds,categoryId,merchantId,flags,tags)

                return channelServicesAPI.updateTransactionPreferences(pref)
                        .snitchToAnalytics("updatePreferences")
            }
        }
    }

    // Builds one multipart form with the "transactions" part first and the file second. The first
    // part is the serialized account and transaction list with no media type, sent under its own
    // Content-Disposition header. The second part, "document", carries the file name and the
    // mimeType body.
    override fun addAttachment(transactionsWithAccounts: List<AddAttachmentRequestAccountDto>, file: File, mimeType: String): Single<AddAttachmentDto> {
            val body = RequestBody.create(mimeType.toMediaType(), file)
            val annotation = RequestBody.create(null, serializer.serialize(transactionsWithAccounts)).createForwardingBody()
            val headerMap = mapOf("Content-Disposition" to "form-data; name=\"transactions\"")
            val headers = headerMap.toHeaders()

            val requestBody =
                    MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addPart(headers, annotation)
                            .addFormDataPart("document", file.name, body)
                            .build();

            return channelServicesAPI.postAttachment(requestBody)
                .map(AddAttachmentDtoWrapper::addAttachmentDto)
                .snitchToAnalytics("addAttachment")
    }

    // Changes the given list in place. Removal goes through the iterator, because removing inside
    // a for-each loop would throw ConcurrentModificationException. Entries without a schedule are
    // dropped, and every remaining one is marked DR.
    fun processFutureTransactions(transactionList: ArrayList<TransactionDto>) {
        val iterator = transactionList.listIterator()
        while (iterator.hasNext()) {
            val transactionDto = iterator.next()
            if (transactionDto.schedule == null)
                iterator.remove()
            else transactionDto.crDrCode = "DR"
        }
    }

    // Prefix that StringUtils2.withPrefix applies to cash and investment account ids.
    companion object {
        private const val ACCOUNT_ID_PREFIX = "WAS"
    }
}
