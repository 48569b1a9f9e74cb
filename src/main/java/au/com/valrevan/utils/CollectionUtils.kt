package au.com.valrevan.utils

/**
 * Copies the elements, in order, into a new ArrayList.
 */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ArrayList(toList())
