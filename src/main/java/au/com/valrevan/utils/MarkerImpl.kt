/*
 * Internal, memberless implementation of the UtilsMarker interface.
 */
package au.com.valrevan.utils

internal class MarkerImpl : UtilsMarker
