package com.valrevan.service.api.payee

import com.valrevan.service.api.payee.model.BillerDto
import com.valrevan.service.api.payee.model.BsbDto
import com.valrevan.service.api.payee.model.PayIdPayeeDtoListWrapper
import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payee.model.PayeeDtoListWrapper

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Payee operations. Each result is a deferred Rx Single or Completable, so failures, including
 * argument checks in PayeeServiceImpl, arrive through the subscriber's error path rather than
 * being thrown at the call site.
 */
interface PayeeService {

    /**
     * The string values are what count, not the constant names. ERROR_INVALID_BILLER_CODE holds
     * "billerLookupError" and ERROR_DUPLICATE_FOUND holds "payeeAlreadyExist". REQUEST_ values are
     * the keys PayeeServiceImpl passes to snitchToAnalytics, and REQUEST_EDIT_PAYEE is
     * "postEditPayee" while its method is editPayee. Renaming a value changes the analytics key or
     * the query parameter name that gets sent. QUERY_PARAM_Q and QUERY_PARAM_SORT are the map keys
     * getPayeeList builds.
     */
    companion object {

        /**
         * Payee error code of oppOffline
         */
        const val ERROR_CODE_OPP_OFFLINE = "oppOffline"

        /**
         * Payee error code of invalidPayeeCRN
         */
        const val ERROR_INVALID_PAYEE_CRN = "invalidPayeeCRN"

        /**
         * Payee error code of requestedDataNotFound
         */
        const val ERROR_REQUESTED_DATA_NOT_FOUND = "requestedDataNotFound"

        /**
         * Payee error code of billerLookupError
         */
        const val ERROR_INVALID_BILLER_CODE = "billerLookupError"

        /**
         * error added code of payeeAlreadyExist.
         */
        const val ERROR_DUPLICATE_FOUND = "payeeAlreadyExist"

        /**
         * Payee error nickName.
         */
        const val ERROR_CODE_NICKNAME_VALIDATION = "kickback_invalidNickname"

        /**
         * Analytics API request name of getBiller
         */
        const val REQUEST_GET_BILLER = "getBiller"

        /**
         * Analytics API request name of getPayeeList
         */
        const val REQUEST_GET_PAYEE_LIST = "getPayeeList"

        /**
         * Analytics API request name of addNewPayee
         */
        const val REQUEST_ADD_NEW_PAYEE = "addNewPayee"

        /**
         * Analytics API request name of deletePayee
         */
        const val REQUEST_DELETE_PAYEE = "deletePayee"

        /**
         * Analytics API request name of editPayee
         */
        const val REQUEST_EDIT_PAYEE = "postEditPayee"

        /**
         * Analytics API request name of getBsb
         */
        const val REQUEST_GET_BSB = "getBsb"

        /**
         * Analytics API request name of searchPayIdPayees
         */
        const val REQUEST_POST_SEARCH_PAY_ID_PAYEES = "searchPayIdPayees"

        /**
         * Request query parameter name for query
         */
        const val QUERY_PARAM_Q = "q"

        /**
         * Request query parameter name for sort
         */
        const val QUERY_PARAM_SORT = "sort"
    }

    /**
     * Perform request [ChannelServicesAPI.getBiller],
     * map it to [BillerDto] and return [Single] instance
     *
     * @param billerCode of the biller
     * @return [Single] of [BillerDto]
     */
    fun getBiller(billerCode: String): Single<BillerDto>

    /**
     * Fetch the payee list
     *
     * Perform request [ChannelServicesAPI.getPayees] with query param,
     * -Map it to [PayeeDtoListWrapper] and return [Single] instance
     *
     *
     * @return [PayeeDtoListWrapper] instance
     */
    fun getPayeeList(): Single<PayeeDtoListWrapper>

    /**
     * Add a new BPAY payee and report the result to analytics,
     * using [PayeeService.REQUEST_ADD_NEW_PAYEE] as the key
     *
     * @return instance of [Single]
     */
    fun addNewBpay(
        billerCode: String,
        shortName: String?,
        crn: String,
        nickname: String?,
        accountId: String?,
        favourite: Boolean?
    ): Single<PayeeDto>

    /**
     * Add a new funds transfer payee and report the result to analytics,
     * using [PayeeService.REQUEST_ADD_NEW_PAYEE] as the key
     *
     * @param accountId id of the account for transfers
     * @return Rx Single
     */
    fun addNewFundTransferPayee(
        bsbCode: String,
        accountName: String,
        accountNumber: String,
        accountId: String?,
        favourite: Boolean?,
        nickname: String?
    ): Single<PayeeDto>

    /**
     * Add a new PayID payee and report the result to analytics,
     * using [PayeeService.REQUEST_ADD_NEW_PAYEE] as the key
     *
     * @param accountId id of the account for transfers
     * @return Rx Single
     */
    fun addNewPayIdPayee(
        payId: String,
        payIdName: String,
        payIdType: String,
        accountId: String?,
        favourite: Boolean?,
        nickname: String?
    ): Single<PayeeDto>

    /**
     * Perform request [ChannelServicesAPI.postDeletePayee]
     * and return [Completable]
     * Report the result to analytics,
     * using [PayeeService.REQUEST_DELETE_PAYEE] as the key.
     *
     * @param payeeDto the payee to delete
     * @return Rx Completable
     */
    fun deletePayee(payeeDto: PayeeDto): Completable

    /**
     * Performs request [ChannelServicesAPI.postEditPayee]
     * using @param payeeDto along with payee id and account id.
     * Report the result to analytics
     * and return [Completable] instance
     *
     * @param payeeDto PayeeDto instance
     * @return instance of [Completable]
     */
    fun editPayee(payeeDto: PayeeDto, accountId: String?): Completable
    /**
     * Get bsb from BSB number
     *
     * @param bsbNumber String describe bsb number
     * @return Rx Single
     */
    fun getBsb(bsbNumber: String): Single<BsbDto>

    /**
     * Search payees by PayID
     *
     * @param payId The key to the alias/payid.
     * @return Object containing list of payId payees.
     */
    fun searchPayIdPayees(payId: String): Single<PayIdPayeeDtoListWrapper>
}
