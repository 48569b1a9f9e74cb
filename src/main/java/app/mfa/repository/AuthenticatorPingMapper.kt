/*
 * Converts a ping response into a triple of formatted location text, latitude and longitude, by
 * wrapping the response's location in LocationDetails and reading its fields.
 */
package app.mfa.repository

import au.com.valrevan.utils.LocationDetails
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import kotlin.Triple

internal object AuthenticatorPingMapper : (AuthenticatorPingDto) -> Triple<String, Double, Double> {

    override fun invoke(authenticatorPingDto: AuthenticatorPingDto): Triple<String, Double, Double> {
        val locationDetails = LocationDetails(authenticatorPingDto.location)

        // Both coordinates are force-unwrapped, so a location without latitude or longitude throws
        // a NullPointerException here.
        return Triple(locationDetails.formatLocation(), locationDetails.latitude!!, locationDetails.longitude!!)
    }
}
