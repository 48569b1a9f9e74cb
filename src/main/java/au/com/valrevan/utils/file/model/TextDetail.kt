/*
 * Pairs a key string with a value string; neither may be null.
 */
package au.com.valrevan.utils.file.model

data class TextDetail(
        val key : String,
        val value : String
)
