/*
 * Pairs a business name value with its type, both optional.
 */
package au.com.valrevan.repository.bos.model

data class BusinessName constructor(
    val type: String? = null,
    val value: String? = null
)
