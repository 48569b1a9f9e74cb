/*
 * Keeps the state of an MFA activity screen in BehaviorSubjects that the fluent setters write to,
 * and `watchMfaState` folds those subjects into a single `DataState`. `watchMfaState` then adds
 * the devices, user account, cards, gift card suppliers, accounts and email, each fetched only for
 * the action strings that need it. `updateMfaDetails` loads details through `repo` and records the
 * loading flag, status and errors. `fetchHistory` adds history to details that are a
 * `HistoryContainer` and publishes them as the result. Every repository call goes through
 * `watchSingle` or `watchObservable`, which share `errorHandler`.
 */
package app.mfa.items

import app.account2.AccountRepository
import app.auth3.AuthService
import app.cards.CardDetailsSource
import app.environment.AuthSessionManager
import app.marketplace.CatalogueSource
import app.mfa.payment.HistoryResponse
import app.mfa.payment.MfaActivity
import app.payment2.ModelWrapper
import app.rx.toOptionalObservable
import app.rx.requireValue
import app.useraccount.UserAccountRepository
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.device.management.repository.model.Device
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.cards.model.Card
import au.com.valrevan.repository.cards.model.CardDetailsList
import au.com.valrevan.repository.marketplace.model.MarketplaceCatalogue
import au.com.valrevan.repository.marketplace.model.Supplier
import au.com.valrevan.repository.user.model.UserProfile
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.exception.OnSessionCorruptedThrowable
import app.service.errors.ErrorCode
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.Status
import com.valrevan.service.api.mfa.model.HistoryContainer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import time.ServerTime

class MfaDetailsViewModel<T : Any>(
    private val sessionManager: AuthSessionManager,
    private val userModel: AuthService,
    private val cardsRepository: CardDetailsSource,
    private val userRepository: AuthService,
    private val marketplaceRepository: CatalogueSource,
    private val accountsRepository: AccountRepository,
    private val userAccountRepository: UserAccountRepository,
    private val deviceManagementRepository: DeviceManagementRepository,
    private val repo: MfaActivity<T>
) {

    /**
     * Every subject starts with a default value, so the combined state can emit as soon as it is
     * subscribed. None stands for "not set" and becomes a null field in `DataState`.
     */
    private val resultSubject = BehaviorSubject.createDefault<Optional<T>>(None)
    /**
     * Loading starts as true, so the first emitted state shows details being fetched until
     * `updateMfaDetails` or `setLoading` changes it.
     */
    private val loadingSubject = BehaviorSubject.createDefault(true)
    private val detailsSubject = BehaviorSubject.createDefault<Optional<T>>(None)
    private val statusSubject = BehaviorSubject.createDefault(Status.UNKNOWN)
    private val lastUpdatedSubject = BehaviorSubject.createDefault<Optional<ServerTime>>(None)
    private val activityIdSubject = BehaviorSubject.createDefault<Optional<String>>(None)
    /**
     * Errors pile up in this list instead of replacing each other; `addMfaError` keeps it free of
     * duplicates and `updateMfaDetails` empties it.
     */
    private val mfaErrorSubject = BehaviorSubject.createDefault<List<DataState.DataError>>(emptyList())
    private val errorMessageSubject = BehaviorSubject.createDefault<Optional<String>>(None)
    /**
     * Passed to both authenticate helpers as their error consumer. It maps a network throwable to
     * ServerError, a corrupted-session throwable to NetworkError and anything else to
     * TimeoutError, then adds that to the error list.
     */
    private val errorHandler = Consumer<Throwable> { throwable ->
        val error = when (throwable) {
            is NetworkMacServiceThrowable -> {
                DataState.DataError.ServerError
            }
            is CorruptedSessionMacServiceThrowable -> {
                DataState.DataError.NetworkError
            }
            else -> {
                DataState.DataError.TimeoutError
            }
        }
        addMfaError(error)
    }

    /**
     * Each setter pushes into one subject and returns this, so calls can be chained. Every push
     * makes `watchMfaState` emit a new state.
     */
    fun setDetails(details: T): MfaDetailsViewModel<T> {
        detailsSubject.onNext(details.toOptional())
        return this
    }

    fun setLastUpdated(lastUpdated: ServerTime?): MfaDetailsViewModel<T> {
        lastUpdatedSubject.onNext(lastUpdated.toOptional())
        return this
    }

    fun setActivityId(activityId: String?): MfaDetailsViewModel<T> {
        activityIdSubject.onNext(activityId.toOptional())
        return this
    }

    fun setLoading(loading: Boolean): MfaDetailsViewModel<T> {
        loadingSubject.onNext(loading)
        return this
    }

    /**
     * Starts a fresh load: it clears earlier errors, marks loading and resets the published
     * activity id to None. The `activityId` argument is used only for the fetch.
     */
    fun updateMfaDetails(activityId: String): Single<MfaDetailsResult<T>> {
        mfaErrorSubject.onNext(emptyList())
        setLoading(true).setActivityId(null)
        // Runs through the authenticate helper, so a failure can reach both `errorHandler` and the
        // `doOnError` below.
        return watchSingle {
            repo.getActivityDetails(activityId)
        }
            .doOnSuccess {
                // The three pushes happen one after another, so subscribers see a state with the
                // new details while loading is still true before they see the final one.
                setDetails(it.data).setStatus(it.status).setLoading(false)
            }
            .doOnError {
                setLoading(false)
                setStatus(Status.ERROR)
                when (it) {
                    is NetworkMacServiceThrowable -> {
                        addMfaError(DataState.DataError.ServerError)
                    }
                    is CorruptedSessionMacServiceThrowable, is OnSessionCorruptedThrowable -> {
                        addMfaError(DataState.DataError.TimeoutError)
                    }
                    else -> {
                        addMfaError(DataState.DataError.ValidationError)
                    }
                }
            }
    }

    fun setError(message: String?): MfaDetailsViewModel<T> {
        errorMessageSubject.onNext(message.toOptional())
        return this
    }

    fun setResult(result: T): MfaDetailsViewModel<T> {
        resultSubject.onNext(result.toOptional())
        return this
    }

    fun setStatus(status: Status): MfaDetailsViewModel<T> {
        statusSubject.onNext(status)
        return this
    }

    fun watchMfaState(
        macId: String,
        action: String
    ): Observable<DataState<T>> {

        // All eight sources are BehaviorSubjects, so this emits at once on subscription and again
        // on every setter call, using the latest value of each.
        val mfaState = Observables.combineLatest(
            resultSubject,
            loadingSubject,
            detailsSubject,
            statusSubject,
            lastUpdatedSubject,
            activityIdSubject,
            mfaErrorSubject,
            errorMessageSubject
        ) { result, loading, details, status, lastUpdated, activityId, errorList, errorMessage ->
            DataState(
                details.value,
                errorMessage = errorMessage.value,
                status = status,
                createdTime = lastUpdated.value,
                activityId = activityId.value,
                fetchingDetails = loading,
                result = result.value,
                errorList = errorList
            )
        }

        // Waits for all seven sources to emit. Each side stream begins with `startWith`, so the
        // first combined state arrives without waiting on any network call. An empty side stream
        // still leaves its None in place.
        return Observables.combineLatest(
            mfaState,
            watchDevices(action, null),
            watchUserAccount(macId, null),
            watchCards(action, null),
            watchGiftCards(action, null),
            watchAccounts(action, null),
            watchUserDetails(action, null)
        ) { state, devices, account, cards, suppliers, accounts, email ->
            state.copy(
                deviceList = devices.value,
                userAccount = account.value,
                cardList = cards.value,
                giftCardSuppliers = suppliers.value,
                accountList = accounts.value,
                email = email.value
            )
        }
    }

    /**
     * Appends and then removes duplicates while keeping the first occurrence. For example,
     * [ServerError, TimeoutError] plus ServerError stays [ServerError, TimeoutError].
     */
    fun addMfaError(mfaError: DataState.DataError): MfaDetailsViewModel<T> {
        val newValue = (mfaErrorSubject.requireValue() + mfaError).distinct()
        mfaErrorSubject.onNext(newValue)
        return this
    }

    /**
     * Loads the history for the current details when they are a [HistoryContainer], updates them with it
     * and publishes them as the result. Returns null when there are no such details.
     */
    fun fetchHistory(intentId: String, errorCode: ErrorCode?): Single<out T>? {
        // The subject always holds an Optional, so in practice the second check decides the
        // result: with None there are no details and null is returned.
        val details = detailsSubject.value ?: return null
        val value = details.value ?: return null
        val updaterObject = value

        return if (updaterObject is HistoryContainer) {
            // The details' own `activityKey` takes priority; `intentId` is used only when that key
            // is null.
            repo
                .getHistory(updaterObject.activityKey ?: intentId)
                .map {

                    // Only a Data response with non-null data is passed to `updateWithHistory` on
                    // the current details object. Any other response leaves the details unchanged.
                    if (it is HistoryResponse.Data) {
                        it.value.data?.let(updaterObject::updateWithHistory)
                    }

                    // The same details object is always returned and then published as the result,
                    // whether or not history was applied.
                    return@map value
                }
                .doOnSuccess {
                    resultSubject.onNext(it.toOptional())
                }
        } else null
    }

    /**
     * Accounts are loaded only for the listed actions. VARIABLE_RATE_REVIEW asks for two fixed
     * ids, and any other action yields only the initial `startWith` value.
     */
    private fun watchAccounts(action: String, startWith: List<Account>?): Observable<Optional<List<Account>>> {
        val observable = when (action) {
            "CMA_ACCOUNT_OPENING",
            "PAYMENT",
            "PAYTO_AUTHENTICATE_AMEND",
            "PAYTO_AUTHENTICATE",
            "CONNECTIVITY_FORM_AUTHORISATION",
            "GIFTCARD" -> {
                // The refresh is started right away, outside the authenticated watch
                accountsRepository.refreshAccounts().subscribe()
                // Errors from observing accounts end this stream quietly, so the combined state
                // keeps the last list it had, or None.
                watchObservable {
                    accountsRepository.observeAccounts()
                }.map(AccountListMapper).ignoreErrors()
            }
            "VARIABLE_RATE_REVIEW" -> {
                watchObservable {
                    // The Single is turned into an Observable so that it can share the
                    // authenticated observable wrapper and the mapping used by the other cases.
                    accountsRepository.getAccountsByIds(listOf("transaction", "mortgage"))
                        .toObservable()
                }.map(AccountsMapper).ignoreErrors()
            }
            else -> Observable.empty<Optional<List<Account>>>()
        }
        return observable.startWith(startWith.toOptional())
    }

    private object AccountsMapper : Function1<AccountList, Optional<List<Account>>> {
        /**
         * Copies the account list into a plain List wrapped in Some.
         */
        override fun invoke(accounts: AccountList) = accounts.accountList.toList().toOptional()
    }

    private object AccountListMapper : Function1<ModelWrapper<AccountList>, Optional<List<Account>>> {
        override fun invoke(accounts: ModelWrapper<AccountList>): Optional<List<Account>> {
            // Gives None when either the model or its account list is null.
            return accounts.model?.accountList?.toList().toOptional()
        }
    }


    /**
     * Cards are watched only for the card credential, activation and PIN change actions.
     */
    private fun watchCards(action: String, startWith: List<Card>?): Observable<Optional<List<Card>>> {
        val observable = when (action) {
            "CARD_IN_APP_CREDENTIALS",
            "CARD_ACTIVATION",
            "CARD_ACTIVATION_V2",
            "CARD_PIN_CHANGE" -> {
                watchObservable {
                    cardsRepository.watchCards2()
                }.map(CardDetailsMapper).ignoreErrors()
            }
            else -> Observable.empty<Optional<List<Card>>>()
        }
        return observable.startWith(startWith.toOptional())
    }

    private object CardDetailsMapper : Function1<ModelWrapper<CardDetailsList>, Optional<List<Card>>> {
        /**
         * Gives None when the model or its card list is null.
         */
        override fun invoke(it: ModelWrapper<CardDetailsList>) = it.model?.cardList.toOptional()
    }
    /**
     * Both verification actions call `getDevices(false, false)`, while DEVICE_DEREGISTER uses the
     * call's default arguments. Each device list is wrapped in an Optional, and errors are
     * swallowed.
     */
    private fun watchDevices(action: String, startWith: List<Device>?): Observable<Optional<List<Device>>> {
        val observable = when (action) {
            "DEVICE_VERIFICATION_V3",
            "DEVICE_VERIFICATION" -> {
                watchSingle { deviceManagementRepository.getDevices(false, false) }
                    .toObservable()
                    .watchSafely()
            }
            "DEVICE_DEREGISTER" -> {
                watchSingle { deviceManagementRepository.getDevices() }
                    .toObservable()
                    .watchSafely()
            }
            else -> Observable.empty<Optional<List<Device>>>()
        }
        return observable.startWith(startWith.toOptional())
    }

    /**
     * Only GIFTCARD loads the marketplace catalogue; the supplier list comes from its gift card
     * catalogue and is None when either is missing.
     */
    private fun watchGiftCards(action: String, startWith: List<Supplier>?): Observable<Optional<List<Supplier>>> {
        val observable = when (action) {
            "GIFTCARD" -> {
                watchObservable {
                    marketplaceRepository.getCatalogue()
                }.map(GiftCardCatalogueMapper).ignoreErrors()
            }
            else -> Observable.empty<Optional<List<Supplier>>>()
        }
        return observable.startWith(startWith.toOptional())
    }

    private object GiftCardCatalogueMapper : Function1<ModelWrapper<MarketplaceCatalogue>, Optional<List<Supplier>>> {
        override fun invoke(it: ModelWrapper<MarketplaceCatalogue>) = it.model?.giftCardCatalogue.toOptional()
    }

    private fun watchUserAccount(macId: String, startWith: UserAccount?): Observable<Optional<UserAccount>> {
        // `distinctUntilChanged` runs before wrapping, so an account equal to the previous one
        // does not make the combined state emit again.
        return watchObservable {
            userAccountRepository.observeAccountByMac(macId)
        }
            .distinctUntilChanged()
            .watchSafely()
            .startWith(startWith.toOptional())
    }

    /**
     * The user's email is fetched only for GIFTCARD. A profile with a null email gives None.
     */
    private fun watchUserDetails(action: String, startWith: String?): Observable<Optional<String>> {
        val observable = when (action) {
            "GIFTCARD" -> {
                watchObservable {
                    userRepository.getUserProfile().toObservable()
                }.map(UserEmailMapper).ignoreErrors()
            }
            else -> Observable.empty<Optional<String>>()
        }
        return observable.startWith(startWith.toOptional())
    }

    private object UserEmailMapper : Function1<UserProfile, Optional<String>> {
        override fun invoke(it: UserProfile) = it.email.toOptional()
    }

    /**
     * Replaces an error with completion. Downstream, `combineLatest` keeps the last value this
     * source sent, such as its `startWith` None.
     */
    private fun <T : Any> Observable<Optional<T>>.ignoreErrors(): Observable<Optional<T>> {
        return onErrorResumeNext(Observable.empty())
    }

    /**
     * Wraps each item in an Optional using the `app.rx` extension, then applies the same error
     * swallowing as `ignoreErrors`.
     */
    private fun <T : Any> Observable<T>.watchSafely(): Observable<Optional<T>> {
        return this.toOptionalObservable().ignoreErrors()
    }

    /**
     * Passes the session manager, `userModel` and the shared `errorHandler` to the authenticate
     * helper along with the deferred call, so the repository call is made inside that helper.
     */
    private fun <T> watchSingle(function: () -> Single<T>): Single<T> {
        return authenticateAndThenSingle(sessionManager, userModel, function, errorHandler)
    }

    private fun <T> watchObservable(function: () -> Observable<T>): Observable<T> {
        return authenticateAndThenObservable(sessionManager, userModel, function, errorHandler)
    }

}
