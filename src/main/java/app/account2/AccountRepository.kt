/*
 * Contract for loading account lists with RxJava: a Completable refresh, Single reads (one can
 * force an HTTP refresh), a synchronous read of the stored list, and an Observable stream of
 * wrapped updates.
 */
package app.account2

import au.com.valrevan.repository.accounts.model.AccountList
import app.payment2.ModelWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.gojuno.koptional.Optional as ApiResponse

interface AccountRepository {

    fun refreshAccounts(): Completable

    /**
     * ApiResponse is an import alias for koptional's Optional, so an absent list arrives as an
     * empty wrapper.
     */
    fun getAccountsResponse(): Single<ApiResponse<AccountList>>

    fun getAccounts(): Single<AccountList>

    fun getAccounts(forceHttpRefresh: Boolean): Single<AccountList>

    fun getStoredAccountList(): ApiResponse<AccountList>

    fun getAccountsByIds(accountIds: List<String>): Single<AccountList>

    fun observeAccounts(): Observable<ModelWrapper<AccountList>>
}
