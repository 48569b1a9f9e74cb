/*
 * Holds one address search result: an id, a display label and an isPoBox flag.
 */
package au.com.valrevan.repository.profile.model

import java.io.Serializable

data class AddressSuggestion(
        val id: String,
        val label: String,
        val isPoBox: Boolean
): Serializable {

}
