package search.filter

/**
 * Matches a list of search terms against a string. All terms must be present
 * in the string in order to be considered a match, but the order in which the
 * terms appear in the string does not matter.
 */
fun matches(string: String, search: List<String>): Boolean = containsAllTerms(string, search)

/**
 * Determine if the string contains ALL of the terms provided.
 *
 * @param string The string to search for terms
 * @param terms  The terms to search for within the provided string.
 * @return {@code true} if the string contains ALL of the terms,
 * {@code false} if not. If the terms list is empty, {@code true} is returned
 * since an empty term list will also match every string (trivially true).
 */
private fun containsAllTerms(string: String, terms: List<String>): Boolean {
    // Duplicate terms are checked separately, so ["a", "a"] matches any string containing "a".
    val matchedTerms = mutableListOf<String>()
    for (term in terms) {
        if (string.contains(term, true)) {
            matchedTerms.add(term)
        }

    }
    // With an empty list this is 0 == 0, so it is true.
    return matchedTerms.size == terms.size
}
