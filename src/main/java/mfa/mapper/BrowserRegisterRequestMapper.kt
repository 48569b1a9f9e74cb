/*
 * Copies the browser type, fingerprint and timestamp from the registration DTO. It turns the
 * optional location into a formatted address and coordinates; without a location, all three stay
 * null.
 */
package mfa.mapper

import au.com.valrevan.repository.mfa.model.BrowserRegisterRequestDetails
import au.com.valrevan.utils.toLocationDetails

import com.valrevan.service.api.mfa.model.securitysettings.BrowserRegisterRequestDetailsDto

class BrowserRegisterRequestMapper {

    fun toRequestDetails(dto: BrowserRegisterRequestDetailsDto): BrowserRegisterRequestDetails {
        val locationDetails = dto.location?.toLocationDetails()
        return BrowserRegisterRequestDetails(
            browserType = dto.browserType,
            fingerprint = dto.fingerprint,
            address = locationDetails?.formatLocation(),
            timestamp = dto.timestamp,
            long = locationDetails?.longitude,
            lat = locationDetails?.latitude
        )
    }
}
