package search.filter

/**
 * Represents a list of search terms
 */
class SearchTerms(search: String) {

    /**
     * Splits on single spaces and drops blanks, so "  foo   bar " gives ["foo", "bar"]. Tabs are
     * not separators.
     */
    private val terms = search.trim().split(" ").map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Returns a list of ranges that match the search terms of this
     * object. If the string does not match all the terms, the returned
     * list is empty.
     * @param string the string to search for matching terms
     * @return A list of (start, end) int pairs
     */
    fun findMatchRanges(string: String): List<Pair<Int, Int>> {
        val ranges = mutableListOf<Pair<Int, Int>>()
        // Ranges are only built when every term is present. With no terms this returns an empty
        // list.
        if (matchesAllTerms(string)) {
            for (term in terms) {
                // Case-insensitive and first occurrence only: "an" in "Banana" gives (1, 3).
                // Ranges of different terms may overlap.
                val start = string.indexOf(term, 0, true)
                val end = start + term.length
                ranges.add(start to end)
            }
        }
        return ranges.toList()
    }

    fun hasTerms(): Boolean {
        return terms.isNotEmpty()
    }

    fun matchesAllTerms(string: String) = matches(string, terms)

}
