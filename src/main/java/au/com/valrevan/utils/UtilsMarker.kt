package au.com.valrevan.utils

/**
 * Marker interface
 */
interface UtilsMarker
