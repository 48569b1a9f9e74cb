/*
 * Groups the DravoTro and search-address repositories with a business error handler, so they can
 * be passed as one value.
 */
package app.di

import app.error2.BusinessErrorHandler
import app.dravotro.DravoTroRepository
import au.com.valrevan.repository.profile.model.SearchAddressRepository

class SearchAddressDependencies(
        val dravoTroRepository: DravoTroRepository,
        val searchAddressRepository: SearchAddressRepository,
        val errorHandler: BusinessErrorHandler
)
