/*
 * A serializable holder that pairs a string value with an optional error text, which defaults to
 * null.
 */
package au.com.valrevan.utils

import java.io.Serializable

data class StringEditItem(val value: String, val error: String? = null) : Serializable
