/*
 * Bundles the identity document, names, addresses, contact details, login credentials and product
 * choice for one session into a single serializable value.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an instance can be built from only the
 * fields known so far; copy, equals and toString cover them all.
 */
data class DravoTroSession(
	val biometricsSessionId: String? = null,
	val documentType: String? = null,
	val name: PartyName? = null,
	val otherName: PartyName? = null,
	val birthDate: String? = null,
	val documentIssuingCountryCode: String? = null,
	val documentIssuingStateCode: String? = null,
	val passportNumber: String? = null,
	val driversLicenseNumber: String? = null,
	val driversLicenseCardNumber: String? = null,
	val residentialAddress: PartyAddress? = null,
	val postalAddress: PartyAddress? = null,
	val email: String? = null,
	val mobile: String? = null,
	val userName: String? = null,
	val password: String? = null,
	val productId: String? = null,
	val skipEv: Boolean? = null,
	val applicationId: String? = null,
	val skipInviteApplicantId: String? = null,
	val biometricsRequired: Boolean? = null
) : Serializable
