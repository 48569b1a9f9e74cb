/*
 * Immutable business summary holding two optional addresses plus name, type and number strings,
 * all defaulting to null.
 */
package au.com.valrevan.repository.bos.model

data class BusinessOverView(
    val principalPlaceOfBusiness: AddressDetail? = null,
    val registeredOffice: AddressDetail? = null,
    val entityName: String? = null,
    val entityType: String? = null,
    val businessNumber: String? = null,
    val companyNumber: String? = null
)
