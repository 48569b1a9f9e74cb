/*
 * Models a person record whose identity, name, address, ownership, role, date-of-birth and
 * signatory fields are all nullable and default to null, so any subset can be built. Two derived
 * name properties join the name parts with single spaces and pass the result through sanitize on
 * every read; a null part is joined as the text "null" before sanitize runs.
 */
package au.com.valrevan.repository.bos.model

import au.com.valrevan.utils.sanitize

data class Person (
    val skycId: String? = null,
    val isPrimary: Boolean? = null,
    val requiresNameMatchConfirmation: Boolean? = null,
    val applicantNameOnID: String? = null,

    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,

    val addresses: List<AddressDetail>? = null,

    val ownershipTotal: Double? = null,
    val beneficialOwnership: Double? = null,
    val nonBeneficialOwnership: Double? = null,
    val roles: List<String>? = null,
    val dob: String? = null,
    val signatory: String? = null
) {

    /**
     * Role labels as plain strings; roles is an unchecked list of strings, so nothing here limits
     * it to these three values.
     */
    companion object {
        const val ROLE_DIRECTOR = "Director"
        const val ROLE_SHAREHOLDER = "Shareholder"
        const val ROLE_SECRETARY = "Secretary"
    }

    /**
     * returns `<Firstname> <Lastname>`
     */
    val firstNameAndLastName: String
        get() = listOf(firstName, lastName).joinToString(separator = " ").sanitize()

    /**
     * returns `<Firstname> <Middlename> <Lastname>`
     */
    val fullName: String
        get() = listOf(firstName, middleName, lastName).joinToString(separator = " ").sanitize()
}
