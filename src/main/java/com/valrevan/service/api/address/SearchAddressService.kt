/*
 * Declares address lookup: a free-text search returns suggestions as a Single, and an id returns
 * one address's details as a Single.
 */
package com.valrevan.service.api.address

import com.valrevan.service.api.address.model.SuggestionsAddressDtoWrapper
import com.valrevan.service.api.user.model.profile.AddressDto

import io.reactivex.Single

interface SearchAddressService {

    fun getSuggestions(search: String): Single<SuggestionsAddressDtoWrapper>

    fun getAddressDetails(id: String): Single<AddressDto>

    /**
     * Request names that the implementation passes to snitchToAnalytics, one for each method.
     */
    companion object {
        const val REQUEST_GET_SUGGESTIONS = "getAddressSuggestion"
        const val REQUEST_GET_ADDRESS_DETAILS = "getAddressDetails"
    }
}
