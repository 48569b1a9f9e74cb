package au.com.valrevan.utils

/**
 * Holds a list inside screen state, so that two states compare by the items they show.
 */
data class CollectionHolder<T>(val items: List<T>)
