/*
 * Implements the report contract by turning Calendar bounds into yyyy-MM-dd strings, calling
 * ChannelServicesAPI and passing the resulting Observable to snitchToAnalytics under a
 * request-name constant. The three list-based reports check for an empty account list first and
 * return an error Observable without calling the API. getValrevanThrowable builds a new
 * MacServiceThrowable from four fields of an existing one.
 */
package com.valrevan.service.api.account

import au.com.valrevan.utils.formatCalendar

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.report.model.AuditReportDto

import analytics2.AnalyticsTracker

import io.reactivex.Observable

import java.util.Calendar

import okhttp3.ResponseBody
import com.valrevan.service.api.account.AccountReportService.Companion.REQUEST_GET_AUDIT_REPORT
import com.valrevan.service.api.account.AccountReportService.Companion.REQUEST_GET_BALANCE_REPORT
import com.valrevan.service.api.account.AccountReportService.Companion.REQUEST_GET_INTEREST_REPORT
import com.valrevan.service.api.account.AccountReportService.Companion.REQUEST_GET_TAG_REPORT

class AccountReportServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) : BaseChannelService(channelServicesAPI, analytics), AccountReportService {
    /**
     * Only the status code, error type, URL and message are passed to the new instance; any other
     * state on the old throwable is not carried over.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message
        )
    }

    override fun getAuditReport(encryptedAccountId: String, viewName: String?, viewType: String?, fromDate: Calendar, toDate: Calendar, type: String): Observable<ResponseBody> {
        // formatCalendar is given a pattern with zero-padded month and day, and both bounds use
        // the same pattern.
        val mFromDate = fromDate.formatCalendar("yyyy-MM-dd")
        val mToDate = toDate.formatCalendar("yyyy-MM-dd")
        // Null view values become empty strings, so AuditReportDto always receives non-null
        // strings for them.
        val auditReportDto = AuditReportDto(viewName ?: "", viewType ?: "", mFromDate, mToDate, type)
        val rawResponse = channelServicesAPI.getAuditReport(encryptedAccountId, auditReportDto)
        // This method has no empty check because it takes a single encrypted account id rather
        // than a list.
        return snitchToAnalytics(rawResponse, REQUEST_GET_AUDIT_REPORT)
    }

    override fun getBalanceReport(accountIdList: List<String>, fromDate: Calendar?, toDate: Calendar?): Observable<ResponseBody> {
        // An empty list produces an error Observable, which reaches subscribers on subscribe; no
        // request is made.
        return if (accountIdList.isEmpty()) {
            Observable.error(MacServiceThrowable("accountIdList can not be empty, you must provide at least one account"))
        } else {
            // A null bound stays null and is passed on to the API as null rather than being
            // replaced with a default date.
            val mFromDate = fromDate?.let { it.formatCalendar("yyyy-MM-dd") }
            val mToDate = toDate?.let { it.formatCalendar("yyyy-MM-dd") }
            val rawResponse = channelServicesAPI.getBalanceReport(accountIdList, mFromDate, mToDate)
            snitchToAnalytics(rawResponse, REQUEST_GET_BALANCE_REPORT)
        }
    }

    override fun getInterestReport(accountIdList: List<String>, fromDate: Calendar?, toDate: Calendar?): Observable<ResponseBody> {
        return if (accountIdList.isEmpty()) {
            Observable.error(MacServiceThrowable("accountIdList can not be empty, you must provide at least one account"))
        } else {
            val mFromDate = fromDate?.let { it.formatCalendar("yyyy-MM-dd") }
            val mToDate = toDate?.let { it.formatCalendar("yyyy-MM-dd") }
            val rawResponse = channelServicesAPI.getInterestReport(accountIdList, mFromDate, mToDate)
            snitchToAnalytics(rawResponse, REQUEST_GET_INTEREST_REPORT)
        }
    }

    override fun getTagReport(accountIdList: List<String>, fromDate: Calendar, toDate: Calendar, tag: String, reportType: String): Observable<ResponseBody> {
        return if (accountIdList.isEmpty()) {
            Observable.error(MacServiceThrowable("accountIdList can not be empty, you must provide at least one account"))
        } else {
            val mFromDate = fromDate.formatCalendar("yyyy-MM-dd")
            val mToDate = toDate.formatCalendar("yyyy-MM-dd")
            // Unlike balance and interest, the tag report takes one comma-separated string, so
            // ["a","b"] becomes "a,b".
            val accountIdListString = accountIdList.joinToString(",")
            // The tag goes first and the report type last; the API call takes these arguments by
            // position.
            val rawResponse = channelServicesAPI.getTagReport(tag, accountIdListString, mFromDate, mToDate, reportType)
            snitchToAnalytics(rawResponse, REQUEST_GET_TAG_REPORT)
        }
    }
}
