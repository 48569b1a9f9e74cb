/*
 * Loads a user's accounts and facilities by merging stored copies with a network fetch of a fixed
 * product-type list, plus optional per-account detail fetches enabled by remote config.
 * fetchAccountWrapper merges every source into one shared WrapperFetchAccount and emits it only
 * once it reports ready. fetchAndSaveGetAccounts runs that merge through clusterRequest under the
 * "getAccounts" key, then caches the accounts and facilities and notifies mUserProperties. The
 * public getters either read the encrypted store under ACCOUNT_IDS, reuse the "getAccounts" cache
 * entry while it is up to date, or start that fetch. Results are written to cacheObservables,
 * accountStore and the encrypted repository.
 */
package app.account2

import au.com.valrevan.openaccount.model.ConfigParallelGetAccount
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.accounts.model.AccountType
import au.com.valrevan.repository.accounts.model.FacilityList
import au.com.valrevan.repository.accounts.model.WrapperFetchAccount
import au.com.valrevan.utils.UtilsMarker
import app.cache.Cache
import app.cache.CacheObservables
import app.cache.RequestCodeResolver
import app.cards.CardActivationHack
import app.auth3.AccountsListener
import app.payment.PaymentPreferenceModel
import app.payment2.ClusterRequest
import app.payment2.KeyValueStore
import app.payment2.ModelWrapper
import app.payment2.ObservableStore
import app.payment2.SchedulerSource
import app.payment2.SettingsStore
import app.payment2.AppException
import app.payment2.isUpToDate
import app.preference.PreferenceRepository
import app.rx.justObservable
import app.rx.justSingle
import app.verification.PermissionsRepository
import encrypted.storage.EncryptedRepository
import account.mapping.AccountListMapper
import account.mapping.AccountMapper
import account.mapping.FacilityListMapper
import com.valrevan.service.api.account.AccountsService
import com.valrevan.service.api.account.model.AccountDtoWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import com.gojuno.koptional.Optional as ApiResponse
import com.gojuno.koptional.toOptional
import timber.log.Timber

/**
 * embedParams is sent with every account request, cacheDuration is the refresh window for
 * observeAccounts, and configLoadParallelAccountConfigName is the remote-config key read for the
 * parallel-fetch settings.
 */
open class AccountRepositoryImpl(
    private val mAccountsService: AccountsService,
    private val mPermissionsRepository: PermissionsRepository,
    private val mPreferencesRepository: PreferenceRepository,
    private val mEncryptedRepository: EncryptedRepository,
    private val systemTimeProvider: UtilsMarker,
    private val mPaymentPreferenceModel: PaymentPreferenceModel,
    cache: Cache,
    private val cacheDependencyManager: RequestCodeResolver,
    private val clusterRequest: ClusterRequest,
    private val requestScheduler: SchedulerSource,
    val mUserProperties: AccountsListener,
    private val cacheDuration: Long,
    private val remoteConfig: KeyValueStore,
    private val featureFlagManager: SettingsStore,
    private val canOptimiseAccountsFeatureFlagName: String,
    private val configLoadParallelAccountConfigName: String,
    private val embedParams: ArrayList<String>,
    private val activateCardHackWrapper: CardActivationHack
) : AccountRepository {

    /**
     * Reads and writes here use the keys "getAccounts" and "getFacilities".
     */
    private val cacheObservables = CacheObservables(cache)

    /**
     * Filled once in init and sent as the product list on every full fetch.
     */
    private val defaultProductTypes: MutableList<String> = mutableListOf()

    /**
     * Backed by the same encrypted repository as the ACCOUNT_IDS entry. It holds the facilities
     * that fetchFacilities reads back.
     */
    private val accountStore = ObservableStore(mEncryptedRepository)

    init {
        defaultProductTypes.addAll(defaultProductList())
    }

    /**
     * Runs a full fetch for its caching side effects only and discards the emitted pairs.
     */
    override fun refreshAccounts(): Completable {
        return fetchAndSaveGetAccounts()
            .ignoreElements()
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    override fun getAccountsResponse(): Single<ApiResponse<AccountList>> {
        // Deferred so the encrypted store is read at subscription time rather than when this
        // method is called.
        return Single.defer { getStoredAccountList().justSingle() }
    }

    /**
     * concat subscribes in order, and first() stops at the first non-empty list. A non-empty
     * stored list therefore means no network call is made. If both sources are empty, an empty
     * AccountList is returned.
     */
    override fun getAccounts(): Single<AccountList> {
        val storedAccounts = getAccountsResponse()
            .map { it.value ?: AccountList() }
        return Single.concat(storedAccounts, getAccounts(false))
            .filter { accountList -> accountList.getAll().size > 0 }
            .first(AccountList())
    }

    /**
     * Requests the given products directly and bypasses every cache, so nothing is saved.
     */
    override fun getAccountsByIds(productList: List<String>): Single<AccountList> {
        return mAccountsService.getAccountsAndFacilities(productList, embedParams)
            .map { AccountListMapper().toAccountList(it) }
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    override fun observeAccounts(): Observable<ModelWrapper<AccountList>> {
        // The refresh supplies only the account half of a full fetch; the facilities are still
        // cached as a side effect.
        return accountStore.watchWithRefresh(
            AccountList::class.java,
            ACCOUNT_IDS,
            {
                fetchAndSaveGetAccounts()
                    .map { it.first }
            },
            cacheDuration
        )
    }

    /**
     * Each merged pair is cached through cacheAccounts and cacheFacilities in parallel. Only after
     * both succeed does the listener get the cached accounts.
     */
    private fun fetchAndSaveGetAccounts(): Observable<Pair<AccountList, FacilityList>> {
        return clusterRequest.run("getAccounts") {
            fetchAccountWrapper()
                .flatMap {
                    Single.zip(
                        cacheAccounts(Single.just(it.first)),
                        cacheFacilities(Single.just(it.second)),
                        BiFunction { t: AccountList, u: FacilityList -> t to u }
                    )
                        .doOnSuccess { mUserProperties.onAccountsLoaded(it.first) }
                        .toObservable()
                }
        }
    }

    private fun defaultProductList(): List<String> {
        return listOf(
            "savings", "bsa", "transaction", "mortgage", "core_car_loan",
            "credit_card", "cash", "super", "pension", "investment", "term_deposit",
            "mot")
    }

    /**
     * With forceHttpRefresh set to false, an up-to-date cached list is reused. Otherwise the last
     * emission of a full fetch is taken, and lastOrError fails if the fetch completes without
     * emitting.
     */
    override fun getAccounts(forceHttpRefresh: Boolean): Single<AccountList> {
        val accounts = cacheObservables.getOptional(AccountList::class.java, "getAccounts")
            .flatMap {
                val accountList = it.value
                // Cached accounts are reused unless a refresh is forced or they are stale
                if (!forceHttpRefresh && accountList != null && accountList.isUpToDate()) {
                    // The empty FacilityList only fills the pair shape, since just the accounts
                    // are kept below.
                    Single.just(accountList to FacilityList())
                } else {
                    fetchAndSaveGetAccounts().lastOrError()
                }
            }
            .map { it.first }
        // The list passes through cacheAccounts even on a cache hit, so the cache and the
        // encrypted copy are rewritten either way.
        return cacheAccounts(accounts)
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    /**
     * An absent entry becomes an empty Optional rather than an error.
     */
    override fun getStoredAccountList(): ApiResponse<AccountList> {
        return mEncryptedRepository.getObject(AccountList::class.java, ACCOUNT_IDS).toOptional()
    }

    /**
     * Picks the account types that get a separate "position" detail fetch: CMA, TRANSACTION and
     * SAVINGS.
     */
    private fun transactionAccountFilter(): (account: Account) -> Boolean {
        return {
            when (it.accountTypeEnum) {
                AccountType.CMA,
                AccountType.TRANSACTION,
                AccountType.SAVINGS -> true
                else -> false
            }
        }
    }

    /**
     * Every source updates and emits the same wrapper instance, so each emission carries
     * everything received so far. The stored accounts and facilities let the result appear before
     * the download finishes.
     */
    private fun fetchAccountWrapper(): Observable<Pair<AccountList, FacilityList>> {
        val wrapper = WrapperFetchAccount()
        // Step 1: fetch stored accounts
        val storedAnccount = getStoredAccountList()

        // Step 2: setup the main fetch observable
        val woAccounts: MutableList<Observable<WrapperFetchAccount>> = mutableListOf()
        // a. stored account
        getAccountsResponse()
            .flatMapObservable {
                // With nothing stored, this source simply completes and contributes nothing.
                it.value?.justObservable() ?: Observable.empty()
            }
            .map {
                wrapper.update(newAccountList = it)
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())
            .also { woAccounts.add(it) }
        // b. stored facilities
        fetchFacilities()
            .map {
                wrapper.update(newFacilityList = it)
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())
            .also { woAccounts.add(it) }
        // c. download accounts
        mAccountsService.getAccountsAndFacilities(defaultProductTypes, embedParams)
            .flatMap { accountListAndFacilityListDtoWrapper ->
                Single.zip(
                    Single.just(accountListAndFacilityListDtoWrapper)
                        .map { AccountListMapper().toAccountList(it) },
                    Single.just(accountListAndFacilityListDtoWrapper)
                        .map { FacilityListMapper().toFacilityList(it) },
                    BiFunction { accountList: AccountList, facilityList: FacilityList ->
                        wrapper.update(newAccountList = accountList, newFacilityList = facilityList)
                    }
                )
            }
            .toObservable()
            .subscribeOn(requestScheduler.getDefaultScheduler())
            .also { woAccounts.add(it) }
        // Parallel/Scecondary fetches of accounts
        val multiAccountConfig = getParallelAccountConfig()
        // Candidates come from the stored list read at the start, so a first run with nothing
        // stored makes no detail requests.
        if (multiAccountConfig.enabled) {
            storedAnccount.value?.getAll()?.let { all ->
                val numberAccountMax = multiAccountConfig.numberAccountMax
                val accountFilter = transactionAccountFilter()
                // Collects matching accounts; the limit is checked after every visited account
                val secondaryAccounts = ArrayList<Account>()
                // The limit check runs after every visited account. For example, with
                // numberAccountMax 2 and accounts savings, mortgage, transaction, cma, the loop
                // picks savings and transaction and then stops. A limit of zero or less still
                // admits the first account if it matches.
                var count = 0
                for (candidate in all) {
                    if (accountFilter(candidate)) {
                        secondaryAccounts.add(candidate)
                        count++
                    }
                    if (count >= numberAccountMax) {
                        break
                    }
                }
                // Each selected account gets its own request. A failure yields the wrapper
                // unchanged, so one bad detail fetch does not fail the merge.
                secondaryAccounts.forEach { secondaryAccount ->
                    fetchAccountDetail(mAccountsService.getAccount(listOf("position"), secondaryAccount.id))
                        .map {
                            wrapper.update(account = it)
                        }
                        .onErrorReturn { wrapper }
                        .toObservable()
                        .subscribeOn(requestScheduler.getDefaultScheduler())
                        .also { woAccounts.add(it) }
                }
            }
        }
        // Combine all
        return Observable.merge(woAccounts)
            .filter(WrapperFetchAccount::isReady)
            .doOnNext {
                // Side-fetched data replaces an account's position only when it is newer. For
                // example, a merged account received at 100 and a side fetch received at 150 takes
                // the side fetch's position and time.
                wrapper.accountList?.getAll()?.forEach { merger ->
                    wrapper.accountFetchedOnTheSide.firstOrNull { it.id == merger.id }
                        ?.let { sideFetch ->
                            if (sideFetch.timeReceived > merger.timeReceived) {
                                merger.position = sideFetch.position
                                merger.timeReceived = sideFetch.timeReceived
                            }
                        }
                }
            }
            .map { it.accountList!! to it.facilityList!! }
    }

    /**
     * A missing config or any exception while reading it falls back to a default
     * ConfigParallelGetAccount; exceptions are logged.
     */
    private fun getParallelAccountConfig(): ConfigParallelGetAccount {
        val defaultResult = ConfigParallelGetAccount()
        return try {
            remoteConfig.getObject(
                ConfigParallelGetAccount::class.java,
                configLoadParallelAccountConfigName) ?: defaultResult
        } catch (ignore: Exception) {
            Timber.tag(javaClass.simpleName).e(ignore)
            defaultResult
        }
    }

    private fun accountIdsSaver(): Consumer<AccountList> {
        return Consumer {
            saveAccountIds(it)
        }
    }

    /**
     * A null list clears the ACCOUNT_IDS entry instead of writing it.
     */
    private fun saveAccountIds(accountList: AccountList?) {
        accountList?.let {
            // The whole AccountList is stored under this key, not just the ids.
            mEncryptedRepository.putValue(ACCOUNT_IDS, it)
        } ?: run {
            mEncryptedRepository.remove(ACCOUNT_IDS)
        }
    }

    /**
     * activateCardHackWrapper is applied before both writes, so the cache and the encrypted copy
     * hold the same adjusted list.
     */
    private fun cacheAccounts(single: Single<AccountList>): Single<AccountList> {
        return single.map {
            activateCardHackWrapper.applyToAccounts(it)
        }.doOnSuccess(cacheObservables.valueConsumer("getAccounts"))
            .doOnSuccess(accountIdsSaver())
    }

    /**
     * The accountStore write is what fetchFacilities later reads back.
     */
    private fun cacheFacilities(single: Single<FacilityList>): Single<FacilityList> {
        return single
            .doOnSuccess(cacheObservables.valueConsumer("getFacilities"))
            .doOnSuccess(accountStore.consumerFor("getFacilities"))
    }

    // END: fetch accounts

    // BEGIN: fetch facilities

    private fun fetchFacilities(): Observable<FacilityList> {
        // Emits an empty FacilityList when nothing has been stored yet.
        return accountStore.getOrDefault(
            FacilityList::class.java,
            "getFacilities",
            FacilityList())
    }

    // END: fetch facilities

    // BEGIN: fetch single account

    private fun fetchAccountDetail(accountWrapperSingle: Single<AccountDtoWrapper>): Single<Account> {
        // Exactly one account in the response is required. Zero, several or a null data list
        // produce an AppException.
        return accountWrapperSingle.flatMap {
            val data = it.data
            if (data != null && data.size == 1) {
                AccountMapper().toAccount(it.data!![0]).justSingle()
            } else {
                Single.error(AppException("No account found"))
            }
        }
    }

    // END: fetch single account

    companion object {
        /**
         * Key for the encrypted AccountList entry, shared by the store reads, the writes and
         * observeAccounts.
         */
        private const val ACCOUNT_IDS = "account_ids"
    }

}
