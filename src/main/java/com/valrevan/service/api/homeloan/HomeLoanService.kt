/*
 * Declares the home loan calls: one fetches excess offset funds for a list of resource IDs as a
 * Single, and one dismisses a single fund as a Completable.
 */
package com.valrevan.service.api.homeloan

import com.valrevan.service.api.homeloan.model.HomeLoanExcessOffsetFundsDto

import io.reactivex.Completable
import io.reactivex.Single

interface HomeLoanService {
    fun getHomeLoanExcessOffsetAccounts(resourceIds: List<String>): Single<HomeLoanExcessOffsetFundsDto>
    fun dismissExcessOffsetFund(resourceId: String): Completable

    /**
     * The implementation passes these names to analytics to label each request.
     */
    companion object {
        const val REQUEST_GET_HOME_LOAN_EXCESS_OFFSET_ACCOUNTS = "getHomeLoanExcessOffsetAccounts"
        const val REQUEST_DISMISS_EXCESS_OFFSET_FUND = "dismissExcessOffsetFund"
    }
}
