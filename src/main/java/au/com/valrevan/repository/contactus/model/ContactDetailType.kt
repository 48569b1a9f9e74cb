/*
 * Enum tying the customer service contact type to its text value.
 */
package au.com.valrevan.repository.contactus.model

enum class ContactDetailType(val value: String) {
    CustomerService("Customer Serviced")
}
