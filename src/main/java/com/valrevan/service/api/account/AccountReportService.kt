/*
 * Contract for fetching account reports as raw response bodies, with optional date bounds on the
 * balance and interest reports and shared constants for audit periods and request names.
 */
package com.valrevan.service.api.account

import com.valrevan.service.api.ValrevanService

import io.reactivex.Observable

import java.util.Calendar

import okhttp3.ResponseBody

interface AccountReportService : ValrevanService {
    fun getAuditReport(encryptedAccountId: String, viewName: String?, viewType: String?, fromDate: Calendar, toDate: Calendar, type: String): Observable<ResponseBody>

    fun getBalanceReport(accountIdList: List<String>, fromDate: Calendar? = null, toDate: Calendar? = null): Observable<ResponseBody>

    fun getInterestReport(accountIdList: List<String>, fromDate: Calendar? = null, toDate: Calendar? = null): Observable<ResponseBody>

    fun getTagReport(accountIdList: List<String>, fromDate: Calendar, toDate: Calendar, tag: String, reportType: String): Observable<ResponseBody>


    companion object {
        // Audit period codes; the implementation passes viewType and type through unchanged, so
        // nothing here restricts callers to these values.
        const val AUDIT_SERVICE_FINANCIAL_YEAR = "FY"
        const val AUDIT_SERVICE_CALENDAR_YEAR = "CY"
        const val AUDIT_SERVICE_CUSTOM_DATE = "SD"

        // Request labels that the implementation hands to snitchToAnalytics together with each
        // call's response.
        const val REQUEST_GET_AUDIT_REPORT = "getAuditReport"
        const val REQUEST_GET_BALANCE_REPORT = "getBalanceReport"
        const val REQUEST_GET_INTEREST_REPORT = "getInterestReport"
        const val REQUEST_GET_TAG_REPORT = "getTagReport"
    }
}
