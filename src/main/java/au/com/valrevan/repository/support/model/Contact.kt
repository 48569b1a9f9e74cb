/*
 * Holds a serializable support contact: a title, a phone number and an optional product.
 */
package au.com.valrevan.repository.support.model

import java.io.Serializable

data class Contact(
        val title: String,
        val phoneNumber: String,
        val product: String? = null
) : Serializable
