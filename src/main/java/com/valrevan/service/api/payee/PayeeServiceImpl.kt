package com.valrevan.service.api.payee

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.payee.model.BillerDto
import com.valrevan.service.api.payee.model.BsbDto
import com.valrevan.service.api.payee.model.PayIdPayeeDtoListWrapper
import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payee.model.PayeeDtoListWrapper
import com.valrevan.service.api.payee.model.SearchPayIdPayeeDto

import analytics2.AnalyticsTracker

import io.reactivex.Completable
import io.reactivex.Single

import java.util.HashMap
import com.valrevan.service.api.payee.PayeeService.Companion.QUERY_PARAM_Q
import com.valrevan.service.api.payee.PayeeService.Companion.QUERY_PARAM_SORT
import com.valrevan.service.api.payee.PayeeService.Companion.REQUEST_ADD_NEW_PAYEE
import com.valrevan.service.api.payee.PayeeService.Companion.REQUEST_DELETE_PAYEE
import com.valrevan.service.api.payee.PayeeService.Companion.REQUEST_EDIT_PAYEE
import com.valrevan.service.api.payee.PayeeService.Companion.REQUEST_GET_BILLER
import com.valrevan.service.api.payee.PayeeService.Companion.REQUEST_GET_BSB
import com.valrevan.service.api.payee.PayeeService.Companion.REQUEST_GET_PAYEE_LIST
import com.valrevan.service.api.payee.PayeeService.Companion.REQUEST_POST_SEARCH_PAY_ID_PAYEES

/**
 * Each method checks its required strings first, then calls channelServicesAPI and reports the
 * outcome under a REQUEST_ key.
 */
class PayeeServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker

) : BaseChannelService(channelServicesAPI, analytics), PayeeService {

    /**
     * Perform request [ChannelServicesAPI.getBiller],
     * map it to [BillerDto] and return [Single] instance
     *
     * @param billerCode of the biller
     * @return [Single] of [BillerDto]
     */
    override fun getBiller(billerCode: String): Single<BillerDto> {

        // Only the empty string is rejected; a whitespace-only code passes. No request or
        // analytics event happens for an empty code.
        if (billerCode.isEmpty()) {
            return Single.error(MacServiceThrowable("billerCode cannot be empty"));
        }

        // The response is unwrapped before the analytics wrapper is applied.
        return channelServicesAPI.getBiller(billerCode).toDataOrThrowable()
            .snitchToAnalytics(REQUEST_GET_BILLER);
    }

    /**
     * Fetch the payee list
     *
     * Perform request [ChannelServicesAPI.getPayees] with query param,
     * -Map it to [PayeeDtoListWrapper] and return [Single] instance
     *
     *
     * @return [PayeeDtoListWrapper] instance
     */
    override fun getPayeeList(): Single<PayeeDtoListWrapper> {

        //TODO: change the hard coding string q=frequency&sort=-frequency to variable.
        val queryMap = HashMap<String, String>()
        queryMap[QUERY_PARAM_Q] = "frequency"
        queryMap[QUERY_PARAM_SORT] = "-frequency"
        // This sends q=frequency and sort=-frequency, with the leading minus kept as is.
        return channelServicesAPI.getPayees(queryMap).snitchToAnalytics(REQUEST_GET_PAYEE_LIST)
    }

    /**
     * Add a new BPAY payee and report the result to analytics,
     * using [PayeeService.REQUEST_ADD_NEW_PAYEE] as the key
     *
     * @return instance of [Single]
     */
    override fun addNewBpay(
        billerCode: String,
        shortName: String?,
        crn: String,
        nickname: String?,
        accountId: String?,
        favourite: Boolean?
    ): Single<PayeeDto> {

        if (billerCode.isEmpty()) {
            return Single.error(MacServiceThrowable("billerCode cannot be empty"));
        }

        if (crn.isEmpty()) {
            return Single.error(MacServiceThrowable("crn cannot be empty"));
        }

        // A null accountId is false here and reaches postNewPayee; only an empty string is
        // rejected.
        if (accountId?.isEmpty() == true) {
            return Single.error(MacServiceThrowable("accountId cannot be empty"));
        }

        val payee = PayeeDto().apply {

            this.billerCode = billerCode
            this.reference = crn

            this.favourite = favourite
            this.nickname = nickname

            // if nickname not provided, the description will use
            // the name of biller
            if (nickname.isNullOrEmpty()) {
                // A null or empty nickname falls back to shortName, then to "New Biller". For
                // example, nickname "" with shortName null gives "New Biller", while nickname
                // "Rent" gives "Rent".
                description = shortName ?: "New Biller"
            } else {
                description = nickname
            }

            // The paymentType literals are "bpay", "funds_transfer" and "npp". searchPayIdPayees
            // also stamps "npp".
            paymentType = "bpay"
            this.shortName = shortName
        }

        return channelServicesAPI.postNewPayee(accountId, payee)
            .toDataOrThrowable().map {
                // keep the entered crn as the reference of the created payee
                it.reference = crn
                // This runs only on success, so an error passes through unchanged.
                it // return PayeeDto
            }
            .snitchToAnalytics(REQUEST_ADD_NEW_PAYEE)
    }

    /**
     * Add a new funds transfer payee and report the result to analytics,
     * using [PayeeService.REQUEST_ADD_NEW_PAYEE] as the key
     *
     * @param accountId id of the account for transfers
     * @return Rx Single
     */
    override fun addNewFundTransferPayee(
        bsbCode: String,
        accountName: String,
        accountNumber: String,
        accountId: String?,
        favourite: Boolean?,
        nickname: String?
    ): Single<PayeeDto> {

        // Checks run in this order, so only the first failing field is reported.
        if (bsbCode.isEmpty()) {
            return Single.error(MacServiceThrowable("bsb cannot be empty"));
        }

        if (accountName.isEmpty()) {
            return Single.error(MacServiceThrowable("accountName cannot be empty"));
        }

        if (accountNumber.isEmpty()) {
            return Single.error(MacServiceThrowable("accountNumber cannot be empty"));
        }

        if (accountId?.isEmpty() == true) {
            return Single.error(MacServiceThrowable("accountId cannot be empty"));
        }

        val payee = PayeeDto().apply {
            this.bsb = bsbCode
            this.accountName = accountName
            this.accountNumber = accountNumber
            this.paymentType = "funds_transfer"
            this.favourite = favourite
            this.nickname = nickname
        }

        return channelServicesAPI.postNewPayee(accountId, payee)
            .toDataOrThrowable()
            .snitchToAnalytics(REQUEST_ADD_NEW_PAYEE)
    }

    /**
     * Add a new PayID payee and report the result to analytics,
     * using [PayeeService.REQUEST_ADD_NEW_PAYEE] as the key
     *
     * @param accountId id of the account for transfers
     * @return Rx Single
     */
    override fun addNewPayIdPayee(
        payId: String,
        payIdName: String,
        payIdType: String,
        accountId: String?,
        favourite: Boolean?,
        nickname: String?
    ): Single<PayeeDto> {

        if (payId.isEmpty()) {
            return Single.error(MacServiceThrowable("payId cannot be empty"));
        }

        if (payIdName.isEmpty()) {
            return Single.error(MacServiceThrowable("payIdName cannot be empty"))
        }

        if (payIdType.isEmpty()) {
            return Single.error(MacServiceThrowable("payIdType cannot be empty"));
        }

        if (accountId?.isEmpty() == true) {
            return Single.error(MacServiceThrowable("accountId cannot be empty"));
        }

        val payee = PayeeDto().apply {
            this.payId = payId
            this.payIdName = payIdName
            this.payIdType = payIdType
            this.paymentType = "npp"
            this.favourite = favourite
            this.nickname = nickname
        }

        return channelServicesAPI.postNewPayee(accountId, payee)
            .toDataOrThrowable()
            .snitchToAnalytics(REQUEST_ADD_NEW_PAYEE)
    }

    /**
     * Perform request [ChannelServicesAPI.postDeletePayee]
     * and return [Completable]
     * Report the result to analytics,
     * using [PayeeService.REQUEST_DELETE_PAYEE] as the key.
     *
     * @param payeeDto the payee to delete
     * @return Rx Completable
     */
    override fun deletePayee(payeeDto: PayeeDto): Completable {
        // payeeDto.id is sent as is, with no null or empty check, unlike editPayee.
        return channelServicesAPI.postDeletePayee(payeeDto.id, payeeDto)
            .snitchToAnalytics(REQUEST_DELETE_PAYEE)
    }


    /**
     * Performs request [ChannelServicesAPI.postEditPayee]
     * using @param payeeDto along with payee id and account id.
     * Report the result to analytics
     * and return [Completable] instance
     *
     * @param payeeDto PayeeDto instance
     * @return instance of [Completable]
     */
    override fun editPayee(payeeDto: PayeeDto, accountId: String?): Completable {

        // The id check comes before the accountId check, so when both are bad the payee id error
        // is the one returned.
        if (payeeDto.id != null && !payeeDto.id!!.isEmpty()) {

            // A null accountId is allowed through to postEditPayee.
            if (accountId?.isEmpty() == true) {
                //Account ID cannot be empty
                return Completable.error(MacServiceThrowable("accountId cannot empty"));
            }

            return channelServicesAPI.postEditPayee(payeeDto.id, accountId, payeeDto)
                .snitchToAnalytics(REQUEST_EDIT_PAYEE)
        }

        //Payee ID cannot be null empty
        return Completable.error(MacServiceThrowable("payee id cannot be null or empty"));

    }

    /**
     * Get bsb from BSB number
     *
     * @param bsbNumber String describe bsb number
     * @return Rx Single
     */
    override fun getBsb(bsbNumber: String): Single<BsbDto> {

        if (bsbNumber.isEmpty()) {
            return Single.error(MacServiceThrowable("bsb cannot be empty"))
        }

        return channelServicesAPI.getBsb(bsbNumber).toDataOrThrowable()
            .snitchToAnalytics(REQUEST_GET_BSB)
    }

    /**
     * Search payees by PayID
     *
     * @param payId The key to the alias/payid.
     * @return Object containing list of payId payees.
     */
    override fun searchPayIdPayees(payId: String): Single<PayIdPayeeDtoListWrapper> {

        // There is no empty check here, so an empty payId is still sent. The wrapper is changed in
        // place, and a null list is skipped.
        return channelServicesAPI.searchPayIdPayees(SearchPayIdPayeeDto(payId))
            .map {
                // mark every found payee with the npp payment type
                it.payIdPayeeDtoList?.forEach { payIdPayee ->
                    payIdPayee.paymentType = "npp"
                }
                it // return modified PayIdPayeeDtoListWrapper
            }
            .snitchToAnalytics(REQUEST_POST_SEARCH_PAY_ID_PAYEES)
    }

    /**
     * Only the status code, error type, url and message carry over into the new throwable.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {

        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode, macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }
}
