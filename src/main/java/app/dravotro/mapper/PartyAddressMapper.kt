/*
 * Copies a PartyAddress field by field into the DTO the service API expects; the postcode is the
 * only field converted.
 */
package app.dravotro.mapper

import au.com.valrevan.repository.dravotro.model.PartyAddress
import com.valrevan.service.api.dravotro.model.PartyAddressDto

/**
 * Convert [PartyAddress] into the data transfer object [PartyAddressDto]
 */
internal fun PartyAddress.toPartyAddressDto(): PartyAddressDto{
    // The postcode is parsed as an Int, and any value that is not a plain integer becomes null:
    // "2000" gives 2000, "20A0" gives null.
    return PartyAddressDto(
        line1 = this.line1,
        line2 = this.line2,
        line3 = this.line3,
        line4 = this.line4,
        suburb = this.suburb,
        postcode = this.postcode?.let { it.toIntOrNull() },
        state = this.state,
        country = this.country)
}
