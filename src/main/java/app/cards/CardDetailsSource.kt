/*
 * Declares the single stream that delivers card details, wrapped together with any error.
 */
package app.cards

import au.com.valrevan.repository.cards.model.CardDetailsList
import app.payment2.ModelWrapper
import io.reactivex.Observable

interface CardDetailsSource {
	fun watchCards2(): Observable<ModelWrapper<CardDetailsList>>
}
