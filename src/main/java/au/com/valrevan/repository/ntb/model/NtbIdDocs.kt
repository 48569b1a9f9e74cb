/*
 * Serializable identity document choice; both selection flags default to true, while the licence
 * and passport fields must be passed but may be null.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class NtbIdDocs(
    val isDriverLicenceSelected: Boolean = true,
    val isPassportSelected: Boolean = true,
    val driverLicenseNumber: String?,
    val driverLicenseCardNumber: String?,
    val driverLicenseState: String?,
    val passportNumber: String?
) : Serializable
