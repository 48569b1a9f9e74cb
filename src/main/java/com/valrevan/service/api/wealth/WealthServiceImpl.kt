/*
 * Implements WealthService by forwarding each wealth request to the channelServicesAPI inherited
 * from BaseChannelService. Every method that takes an account id first strips ACCOUNT_ID_PREFIX
 * from it and turns any date argument into a string. It then calls the matching endpoint and
 * usually unwraps the response with toDataOrThrowable. Every request method ends by passing its
 * stream to snitchToAnalytics with an operation label. The class declares no fields of its own, so
 * each method works only from its arguments and the base class.
 */
package com.valrevan.service.api.wealth

import au.com.valrevan.utils.formatCalendar

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.wealth.model.CorporateActionsDto
import com.valrevan.service.api.wealth.model.PortfolioDto
import com.valrevan.service.api.wealth.model.assetallocation.AssetAllocationDto
import com.valrevan.service.api.wealth.model.balancehistory.BalanceHistoryDto
import com.valrevan.service.api.wealth.model.beneficiary.WealthDetailsBeneficiaryListDto
import com.valrevan.service.api.wealth.model.insurance.WealthDetailsInsuranceListDto
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPensionDto
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPersonalDto
import com.valrevan.service.api.wealth.model.statements.WealthStatementsDto
import com.valrevan.service.api.wealth.model.superannuation.WealthDetailsSuperDto

import analytics2.AnalyticsTracker

import app.sensor.StringUtils2

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import java.util.Calendar
import java.util.Date

/**
 * Both constructor arguments go straight to BaseChannelService, which supplies the
 * channelServicesAPI used by the request methods below.
 */
class WealthServiceImpl constructor(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) : BaseChannelService(channelServicesAPI, analytics), WealthService {

    companion object {
        // Prefix removed from account ids before they are sent to the channel services API
        const val ACCOUNT_ID_PREFIX = "WAS"
    }

    override fun getAssetAllocation(accountId: String): Single<AssetAllocationDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        // toDataOrThrowable is applied before snitchToAnalytics, so the analytics step sees the
        // unwrapped result or its error; the same order holds in the other methods that use both.
        return channelServicesAPI.getAssetAllocation(wealthAccId).toDataOrThrowable()
                .snitchToAnalytics("getAssetAllocation")
    }

    override fun getBalanceHistory(accountId: String, from: Calendar, to: Calendar): Single<BalanceHistoryDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        // Both bounds use the pattern "yyyy-MM-dd": a four-digit year, then a two-digit month and
        // day, separated by hyphens. The analytics label is "getWealthBalanceHistory", not the
        // method name.
        val fromDate = from.formatCalendar("yyyy-MM-dd")
        val toDate = to.formatCalendar("yyyy-MM-dd")
        return channelServicesAPI.getWealthBalanceHistory(wealthAccId, fromDate, toDate).toDataOrThrowable()
                .snitchToAnalytics("getWealthBalanceHistory")
    }

    override fun getCorporateActions(accountId: String): Single<CorporateActionsDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        return channelServicesAPI.getCorporateActions(wealthAccId).toDataOrThrowable().snitchToAnalytics("getCorporateActions")
    }

    override fun getLastMarketDataUpdated(): Single<String> {
        return channelServicesAPI.getLastMarketDataUpdated().toDataOrThrowable()
                .map { it.timestamp?: "" }
                .snitchToAnalytics("getMarketDataTimestamp")
    }

    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        // Builds a new instance from only these four values of the old one; nothing else on the
        // old object is passed to the constructor.
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode, macServiceThrowableOld.errorType, macServiceThrowableOld.url, macServiceThrowableOld.message)
    }

    override fun getPortfolio(accountId: String, day: Date): Single<PortfolioDto> {

        // Unlike getBalanceHistory, the day is formatted with the shared
        // ValrevanService.SIMPLE_DATE_FORMAT rather than a pattern written here.
        val myTimestamp = ValrevanService.SIMPLE_DATE_FORMAT.format(day)
        val myAccountId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)

        // The third argument is always the literal "concise"; callers cannot choose another value.
        return channelServicesAPI.getPortfolio(myAccountId, myTimestamp, "concise")
                .toDataOrThrowable()
                .snitchToAnalytics("getPortfolio")
    }

    override fun getSmaDetails(accountId: String, smaId: String, day: Date): Single<PortfolioDto> {
        val myTimestamp = ValrevanService.SIMPLE_DATE_FORMAT.format(day)
        val myAccountId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)

        // Only the account id is stripped of its prefix; smaId is passed through unchanged.
        return channelServicesAPI.getSmaDetails(myAccountId, smaId, myTimestamp)
                .toDataOrThrowable()
                .snitchToAnalytics("getSmaDetails")
    }

    override fun getWealthAccountStatements(accountId: String): Single<WealthStatementsDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        // No toDataOrThrowable here, so the Single emits the API result as it is returned, typed
        // as WealthStatementsDto.
        return channelServicesAPI.getWealthAccountStatements(wealthAccId).snitchToAnalytics("getWealthAccountStatements")
    }

    override fun getWealthDetailsBeneficiaries(accountId: String): Single<WealthDetailsBeneficiaryListDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        return channelServicesAPI.getWealthAccountDetailsBeneficiaries(wealthAccId).toDataOrThrowable().snitchToAnalytics("getWealthAccountDetailsBeneficiary")
    }

    override fun getWealthDetailsInsurance(accountId: String): Single<WealthDetailsInsuranceListDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        // Instead of toDataOrThrowable, map keeps the first element of data. For example, data [a,
        // b] yields a. A null or empty data yields a freshly constructed
        // WealthDetailsInsuranceListDto, so an empty reply succeeds rather than failing. The
        // second argument is always true.
        return channelServicesAPI.getWealthAccountDetailsInsurance(wealthAccId, true).map { it.data?.firstOrNull() ?: WealthDetailsInsuranceListDto() }.snitchToAnalytics("getWealthAccountDetailsInsurance")
    }

    override fun getWealthDetailsPension(accountId: String): Single<WealthDetailsPensionDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        return channelServicesAPI.getWealthAccountDetailsPension(wealthAccId).toDataOrThrowable().snitchToAnalytics("getWealthAccountDetailsPension")
    }

    override fun getWealthDetailsPersonal(accountId: String): Single<WealthDetailsPersonalDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        return channelServicesAPI.getWealthAccountDetailsPersonal(wealthAccId).toDataOrThrowable().snitchToAnalytics("getWealthAccountDetailsPersonal")
    }

    override fun getWealthDetailsSuper(accountId: String): Single<WealthDetailsSuperDto> {
        val wealthAccId = StringUtils2.stripPrefix(accountId, ACCOUNT_ID_PREFIX)
        return channelServicesAPI.getWealthAccountDetailsSuperAnnuation(wealthAccId).toDataOrThrowable().snitchToAnalytics("getWealthAccountDetailsSuper")
    }

    override fun getWealthStatementPdf(pdfUrl: String): Observable<ResponseBody> {
        // The URL is passed as given, with no prefix stripping. The result is an Observable of the
        // raw ResponseBody rather than a Single of a DTO.
        return channelServicesAPI.getWealthStatementPdf(pdfUrl).snitchToAnalytics("getWealthStatementPdf")
    }

}
