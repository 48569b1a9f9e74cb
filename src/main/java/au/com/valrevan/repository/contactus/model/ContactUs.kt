/*
 * Top-level contact data holding a list of per-product contact groups.
 */
package au.com.valrevan.repository.contactus.model

data class ContactUs(
    val products: List<ProductContacts>
)
