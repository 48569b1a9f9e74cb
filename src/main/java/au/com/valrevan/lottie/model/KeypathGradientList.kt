/*
 * A named ArrayList of KeypathGradient entries that adds no behaviour of its own.
 */
package au.com.valrevan.lottie.model

class KeypathGradientList : ArrayList<KeypathGradient>()
