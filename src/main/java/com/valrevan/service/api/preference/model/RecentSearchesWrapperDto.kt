/*
 * Wraps a RecentSearchesListDto, assigning it to value in init.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.valrevan.service.api.payment.model.RecentSearchesListDto

@Keep
class RecentSearchesWrapperDto(
        recentSearchesListDto: RecentSearchesListDto = RecentSearchesListDto()
) : MicroDto<RecentSearchesListDto>() {

    init {
        value = recentSearchesListDto
    }

    /**
     * Requires both value and its recentSearches to be non-null and recentSearches to be
     * non-empty; the short-circuit guards value!!.
     */
    override fun isValid() = super.isValid() && !value!!.recentSearches.isNullOrEmpty()
}
