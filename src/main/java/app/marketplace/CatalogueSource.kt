/*
 * Supplies the marketplace catalogue as an Observable of ModelWrapper values.
 */
package app.marketplace

import app.payment2.ModelWrapper
import au.com.valrevan.repository.marketplace.model.MarketplaceCatalogue
import io.reactivex.Observable

interface CatalogueSource {
    fun getCatalogue(): Observable<ModelWrapper<MarketplaceCatalogue>>
}
