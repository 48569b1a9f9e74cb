package enums

/**
 * Represents an enumeration entry collection.
 */
public sealed interface EnumEntries<E : Enum<E>> : List<E>
