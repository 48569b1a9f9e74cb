/*
 * Holds an optional type and value pair; both default to null.
 */
package au.com.valrevan.repository.bos.model

data class Status(
    val type: String? = null,
    val value: String? = null
)
