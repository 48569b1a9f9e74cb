/*
 * Holds one keypath with optional light and dark colour strings, all defaulting to null.
 */
package au.com.valrevan.lottie.model

data class KeypathColor(val keypath: String? = null, val light: String? = null, val dark: String? = null)
