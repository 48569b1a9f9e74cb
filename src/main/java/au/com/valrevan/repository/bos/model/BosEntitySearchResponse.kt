/*
 * Wraps the list of matched items; the list itself may be null.
 */
package au.com.valrevan.repository.bos.model

data class BosEntitySearchResponse(val matches: List<MatchedItem>? = null)
