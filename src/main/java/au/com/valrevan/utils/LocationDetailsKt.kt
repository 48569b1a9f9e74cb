/*
 * Parses the receiver string as a LocationDetails through its constructor.
 */
package au.com.valrevan.utils

fun String.toLocationDetails(): LocationDetails {
    return LocationDetails(this)
}
