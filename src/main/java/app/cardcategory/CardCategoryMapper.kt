/*
 * Maps a card's product key to the drawable id for its card artwork, and throws
 * IllegalArgumentException when the card has no product or no key.
 */
package app.cardcategory

import app.res.DrawableIds
import au.com.valrevan.repository.cards.model.Card

object CardCategoryMapper {
    fun cardCategory(card: Card): Int {
        val product = card.product ?: throw IllegalArgumentException(
            "Something went wrong and no product was set"
        )
        val productKey = product.productKey ?: throw IllegalArgumentException(
            "productKey can not be null"
        )

        // Keys must match exactly, including case; any unlisted key, empty strings included, falls
        // back to cardMaster.
        return when (productKey) {
            "VPS_GLD", "VGS_GLD" -> DrawableIds.cardGold
            "VCS_LRC", "VPS_LRC" -> DrawableIds.cardCompanion
            "VPS_HPP", "VPS_PLT" -> DrawableIds.cardPlatinum
            "TX001MBLPLT001", "TX001MBLTXN001", "OF001MBLOFF001" -> DrawableIds.cardMobile
            else -> DrawableIds.cardMaster
        }
    }
}
