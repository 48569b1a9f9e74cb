package app.cards

import au.com.valrevan.repository.cards.model.CardDetailsList
import app.payment2.ModelWrapper
import io.reactivex.r_2

/**
 * Emits card details, each wrapped with the failure of that load.
 */
interface CardDetailsSource {
	fun watchCards2(): r_2<ModelWrapper<CardDetailsList>>
}
