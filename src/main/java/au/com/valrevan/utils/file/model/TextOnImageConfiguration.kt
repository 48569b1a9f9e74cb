/*
 * Wraps a single optional Body, which is null when not given.
 */
package au.com.valrevan.utils.file.model

data class TextOnImageConfiguration(
        val body: Body? = null
)
