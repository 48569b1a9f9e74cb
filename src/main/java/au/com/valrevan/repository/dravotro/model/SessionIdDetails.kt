/*
 * Carries a biometrics session ID with the person's names, birth date, document and address
 * fields, all as nullable strings.
 */
package au.com.valrevan.repository.dravotro.model

import java.io.Serializable

/**
 * Each field defaults to null, so callers may pass any subset.
 */
data class SessionIdDetails(
    val biometricsSessionId: String?=null,
    val documentType:String?=null,
    val firstName:String?=null,
    val middleName:String?=null,
    val lastName:String?=null,
    val birthDate:String?=null,
    val documentIssuingCountryCode:String?=null,
    val documentIssuingStateCode:String?=null,
    val passportNumber:String?=null,
    val driversLicenseNumber:String?=null,
    val driversLicenseCardNumber:String?=null,
    val address :String?=null
): Serializable
