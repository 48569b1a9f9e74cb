/*
 * Builds a new Address from an AddressDto by copying its three address lines, postcode, state,
 * suburb and country onto a fresh object.
 */
package mappers

import au.com.valrevan.repository.user.model.Address
import com.valrevan.service.api.user.model.profile.AddressDto
import mfa.errors.DravoTroException

class AddressMapper {

    @Throws(DravoTroException::class)
    fun toAddress(dto: AddressDto) : Address {
        // Values are copied as they stand, with no checks or conversion, and the new Address is
        // returned from inside the with block.
        with (Address()) {
            addressLine1 = dto.line1
            addressLine2 = dto.line2
            addressLine3 = dto.line3
            postcode = dto.postcode
            state = dto.state
            suburb = dto.suburb
            country = dto.country
            return this
        }
    }
}
