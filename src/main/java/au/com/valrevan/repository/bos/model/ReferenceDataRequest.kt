/*
 * Names the reference list to request, which is required, with an optional list of group strings.
 */
package au.com.valrevan.repository.bos.model

data class ReferenceDataRequest (
    val listName: String,
    val groups: List<String>? = null
)
