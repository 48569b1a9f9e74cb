/*
 * Holds one contact-details record keyed by a resource id, whose email details may be null.
 */
package au.com.valrevan.repository.user.model

data class AccountContactDetails(
    val resourceId: String,
    val supported: Supported,
    val emailAddress: EmailAddressDetails?
)
