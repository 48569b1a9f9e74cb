/*
 * Turns every activation step into a pass-through: no ids are read, inputs come back unchanged and
 * clear stores nothing, so using it in place of CardActivationHack disables the marking.
 */
package app.cards

import app.cache.Cache
import au.com.valrevan.repository.accounts.model.AccountList
import au.com.valrevan.repository.cards.model.CardDetailsList

class NoOpCardActivationHack(cache: Cache) : CardActivationHack(cache) {
	override fun loadActivatedCardIds(cache: Cache) = emptyArray<String>()

	override fun markActivatedCards(cardDetails: CardDetailsList, activatedCardIdToStorage: Array<String>) = cardDetails

	override fun clear() {

	}

	override fun applyToAccounts(accountList: AccountList) = accountList

	override fun applyToCards(cardDetails: CardDetailsList) = cardDetails
}
