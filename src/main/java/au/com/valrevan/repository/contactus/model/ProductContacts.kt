/*
 * Groups a product's name and icon name with its contact details.
 */
package au.com.valrevan.repository.contactus.model

data class ProductContacts(
    val productName: String,
    val productIconName: String,
    val details: List<ContactDetail>
)
