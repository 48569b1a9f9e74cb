/*
 * Holds a named list of ListItem entries; the name and the list may both be null.
 */
package au.com.valrevan.repository.bos.model

data class ReferenceData(
    val listName: String? = null,
    val listItems: List<ListItem>? = null
)
