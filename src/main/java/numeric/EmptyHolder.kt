/*
 * Declares an empty, open, module-internal class with no members or state.
 */
package numeric

internal open class EmptyHolder
