/*
 * Holds a label and value pair, both nullable and defaulting to null.
 */
package au.com.valrevan.repository.bos.model

data class Raw (
    val label: String? = null,
    val value: String? = null
)
