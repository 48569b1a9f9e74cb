/*
 * Derives card details from the account stream and clears stored card activations when the session
 * ends. Each account emission is reduced to the accounts that are cards, paired with the filtered
 * error list, and passed through the activation hack; equal consecutive results are suppressed.
 * The repository registers itself as a session listener at construction, so both login-required
 * and session-expired events reach clearActivatedCards.
 */
package app.cards

import app.account2.AccountRepository
import app.cache.Cache
import app.cache.CacheObservables
import app.cache.RequestCodeResolver
import app.payment2.PrimitiveConfigStore
import app.payment2.ModelWrapper
import app.payment2.SchedulerSource
import app.environment.AuthSessionManager
import app.environment.SessionListener
import app.mapper.CardMapper
import account.mapping.CardsDataSource
import au.com.valrevan.repository.cards.model.CardDetailsList
import com.valrevan.service.api.card.CardsService
import helpers.CardHelper
import io.reactivex.Observable
import account.mapping.AccountMapper

class CardsRepository(
	private val mCardsService: CardsService,
	private val mAccountsRepository: AccountRepository,
	private val mRequestScheduler: SchedulerSource,
	private val mCacheDependencyManager: RequestCodeResolver,
	private val sessionManager: AuthSessionManager,
	private val mActivateCardHackWrapper: CardActivationHack,
	private val repository: PrimitiveConfigStore,
	private val cache: Cache) : CardDetailsSource, SessionListener {

	private val cardCache = CacheObservables(cache)
	private val cardMapper = CardMapper()

	private val accountMapper = AccountMapper()
	private val lazyEngine = lazy { CardsDataSource() }

	init {
		sessionManager.addSessionListener(this)
	}

	override fun onLoginRequired() {
		onSessionExpired(null)
	}

	override fun watchCards2(): Observable<ModelWrapper<CardDetailsList>> {
		return mAccountsRepository.observeAccounts().map { observable ->
			val errorList = CardHelper.filterUnavailableCards(observable.model?.errorList)
			val accountList = observable.model

			val all = accountList?.getAll()
			// Every account that passes isCard must carry a card, otherwise the non-null assertion
			// throws.
			val cardsList = all?.filter { it.isCard() }?.map { it.card!! }

			val cardDetailsList =
				CardDetailsList(cardList = cardsList, partialErrors = errorList)
			// Activated ids are reread from the cache on every emission, so a clear only affects
			// later emissions.
			ModelWrapper<CardDetailsList>(
				model = activateCardHack().applyToCards(cardDetailsList),
				error = observable.error)
		}.distinctUntilChanged()
	}

	override fun onSessionExpired(s: String?, z: Boolean) {
		clearActivatedCards()
	}

	fun clearActivatedCards() {
		activateCardHack().clear()
	}

	fun activateCardHack() = mActivateCardHackWrapper

	companion object
}
