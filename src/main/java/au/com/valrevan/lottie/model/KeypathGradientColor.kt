/*
 * Holds a light and dark colour string, both required, unlike KeypathColor's nullable ones.
 */
package au.com.valrevan.lottie.model

data class KeypathGradientColor(val light: String, val dark: String)
