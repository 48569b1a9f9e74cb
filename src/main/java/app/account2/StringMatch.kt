/*
 * Checks whether either of two non-empty strings contains the other.
 */
package app.account2

fun containsEither(first: String?, second: String?): Boolean {
    // Null or empty on either side gives false; "ab" with "xaby" gives true.
    return !first.isNullOrEmpty() && !second.isNullOrEmpty() &&
            (first.contains(second) || second.contains(first))
}
