/*
 * A named ArrayList of KeypathColor entries that adds no behaviour of its own.
 */
package au.com.valrevan.lottie.model

class KeypathColorList : ArrayList<KeypathColor>()
