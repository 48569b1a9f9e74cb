/*
 * Carries a search term plus optional search-where, response entity type and country filters, all
 * nullable.
 */
package au.com.valrevan.repository.bos.model

data class BosEntitySearchPayLoad(val search: String? = null,
                                  val searchWhere: String? = null,
                                  val entityTypeResponse: String? = null,
                                  val country: String? = null)
