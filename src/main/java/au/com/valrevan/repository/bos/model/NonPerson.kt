/*
 * Carries a non-person entity's names, addresses, ownership figures, screening results and flags;
 * every field is nullable and defaults to null, so any subset may be supplied.
 */
package au.com.valrevan.repository.bos.model

data class NonPerson(
    val skycId: String? = null,
    val name: List<BusinessName>? = null,
    val entityType: String? = null,
    val entityTypeVerbose: String? = null,
    val addresses: List<AddressDetail>? = null,
    val country: String? = null,
    val ownershipTotal: String? = null,
    val beneficialOwnership: String? = null,
    val possibleNomineeOwnership: String? = null,
    val roles: List<String>? = null,
    val signatory: String? = null,
    val pepAndSanctions: String? = null,
    val mediaCheck: String? = null,
    val openSearch: String? = null,
    val flags: List<String>? = null
)
