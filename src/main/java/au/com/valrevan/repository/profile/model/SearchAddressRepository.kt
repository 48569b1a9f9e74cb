/*
 * Wraps SearchAddressService for address lookup: it fetches suggestions for a search string and
 * details for a chosen id. Each result is mapped from service DTOs to repository models by a
 * mapper, and subscription happens on the default scheduler from SchedulerSource.
 */
package au.com.valrevan.repository.profile.model

import au.com.valrevan.repository.user.model.Address

import com.valrevan.service.api.address.SearchAddressService

import app.payment2.SchedulerSource

import io.reactivex.Single

import mappers.AddressMapper
import mappers.SuggestionsDtoMapper

class SearchAddressRepository(
        private val mSearchAddressService: SearchAddressService,
        private val mRequestScheduler: SchedulerSource
) {

    /**
     * A new SuggestionsDtoMapper is created for each emitted DTO, and service errors pass through
     * map unchanged to the subscriber.
     */
    fun getAddressSuggestions(search: String): Single<List<AddressSuggestion>> = mSearchAddressService
            .getSuggestions(search)
            .map { dto -> SuggestionsDtoMapper().toAddressSuggestions(dto) }
            .subscribeOn(mRequestScheduler.getDefaultScheduler())

    /**
     * As with the suggestions call, subscribeOn chooses the thread the service call is subscribed
     * on.
     */
    fun getAddressDetails(searchId: String): Single<Address> = mSearchAddressService
            .getAddressDetails(searchId)
            .map { dto -> AddressMapper().toAddress(dto)}
            .subscribeOn(mRequestScheduler.getDefaultScheduler())
    }
