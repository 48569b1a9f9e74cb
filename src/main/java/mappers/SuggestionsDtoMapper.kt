package mappers

import au.com.valrevan.repository.profile.model.AddressSuggestion
import com.valrevan.service.api.address.model.SuggestionsAddressDtoWrapper

class SuggestionsDtoMapper {

    /**
     * A missing suggestions list gives an empty list; each DTO's id, label and PO box flag are
     * copied onto an AddressSuggestion.
     */
    fun toAddressSuggestions(dto: SuggestionsAddressDtoWrapper): List<AddressSuggestion> =
        dto.mSuggestionAddressDtoList.orEmpty().map { AddressSuggestion(it.id, it.label, it.isPoBox) }
}
