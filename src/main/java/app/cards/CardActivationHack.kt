/*
 * Keeps a comma-separated list of activated card ids in the shared cache under one key, and marks
 * matching cards as "active" in either a card details list or the cards attached to accounts. Each
 * apply method reads the ids from the cache when it is called and passes them to a marking method,
 * so the result follows whatever string is stored at that moment; clear overwrites that string.
 */
package app.cards

import app.cache.Cache
import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.cards.model.CardDetailsList
import au.com.valrevan.utils.toArrayList

open class CardActivationHack constructor(private val cache: Cache) {

	/**
	 * Reads from the cache passed in, not the constructor's one. For a stored "a,b," the split
	 * gives a, b and an empty tail, which is dropped, leaving two ids.
	 */
	open fun loadActivatedCardIds(cache: Cache): Array<String> {
		return cache.get(String::class.java, KEY_ACTIVATED_CARD_IDS)?.let {
			// split the comma-separated list of card ids
			val results = it.split(Regex(","))

			// remove trailing empty results (e.g. if no card id has been stored yet)
			return results.dropLastWhile { entry -> entry.isEmpty() }.toTypedArray()
		} ?: emptyArray<String>()
	}

	open fun markActivatedCards(
		cardDetails: CardDetailsList,
		activatedCardIdToStorage: Array<String>
	): CardDetailsList {

		var updatedCardDetails = cardDetails
		if (activatedCardIdToStorage.isNotEmpty()) {
			// Only matching cards are copied, other cards keep their identity, and a null cardList
			// stays null.
			val updatedCardList = cardDetails.cardList?.map {
				// make no changes unless the card is in the list of activated cards
				if (it.id in activatedCardIdToStorage) {
					it.copy(activationStatus = "active", needToActivate = true)
				} else {
					it
				}
			}

			updatedCardDetails = cardDetails.copy(cardList = updatedCardList)
		}

		return updatedCardDetails
	}

	private fun markActivatedAccounts(
		accountList: AccountList,
		activatedCardIds: Array<String>
	): AccountList {

		return if (activatedCardIds.isNotEmpty()) {
			val accountListActivated = accountList.accountList.map {
				val card = it.card
				val cardId = card?.id.orEmpty()
				if (cardId in activatedCardIds) {
					it.copy(card = card?.copy(activationStatus = "active", needToActivate = true))
				} else {
					it
				}
			}

			accountList.copy(accountList = accountListActivated.toArrayList())
		} else {
			accountList
		}
	}

	open fun clear() {
		cache.put(KEY_ACTIVATED_CARD_IDS, "")
	}

	open fun applyToAccounts(accountList: AccountList) =
		markActivatedAccounts(accountList, loadActivatedCardIds(cache))

	open fun applyToCards(cardDetails: CardDetailsList) =
		markActivatedCards(cardDetails, loadActivatedCardIds(cache))

	companion object {
		// persistent cache key for activated card ids
		private const val KEY_ACTIVATED_CARD_IDS = "ActivatedCardIds"
	}
}
