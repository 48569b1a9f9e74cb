/*
 * One list entry with code, display name, groups and optional attributes.
 */
package au.com.valrevan.repository.bos.model

data class ListItem(
    val code: String? = null,
    val displayName: String? = null,
    val groups: List<String>? = null,
    val customAttributes: CustomAttributes? = null
)
