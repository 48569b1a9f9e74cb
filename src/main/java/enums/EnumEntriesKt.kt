package enums

/**
 * Returns a list-like ordered view of the given enum entries.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
