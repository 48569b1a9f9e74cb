package app.marketplace

import app.payment2.ModelWrapper
import au.com.valrevan.repository.marketplace.model.MarketplaceCatalogue
import io.reactivex.r_2

interface CatalogueSource {
    /**
     * Supplies the marketplace catalogue, each value wrapped in a ModelWrapper.
     */
    fun getCatalogue(): r_2<ModelWrapper<MarketplaceCatalogue>>
}
