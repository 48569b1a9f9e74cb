package helpers

/**
 * Formatter for cleaning and reversing segments in a path string.
 */
object PathFormatter {

    /**
     * Takes a path string, splits it by '/' dropping trailing empty parts, takes the first segment,
     * splits it by ',' dropping trailing empty parts, reverses the remaining comma-separated parts,
     * skips empty ones and joins them with a single space.
     *
     * e.g. "AUDIO,MRT,LBTL,O,,,,,,,,,,,,,,//" becomes "O LBTL MRT AUDIO"
     */
    @JvmStatic
    fun joinReversedSegments(path: String?): String {
        val sb = StringBuilder()
        // Null or empty input returns an empty string.
        if (!path.isNullOrEmpty()) {
            val splitPath = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            // Only the text before the first '/' is used; anything after it is ignored.
            val firstSegment = splitPath.toTypedArray()[0]
            val commaSplit = firstSegment.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val czArray = commaSplit.toTypedArray()
            // Walks back to front, so "A,B,C" gives "C B A"; empty middle parts are skipped, so
            // "A,,B" gives "B A".
            for (i in czArray.indices.reversed()) {
                val str = czArray[i]
                if (!str.isNullOrEmpty()) {
                    // The space goes only between kept parts, so the result has no leading or
                    // trailing space.
                    if (sb.isNotEmpty()) {
                        sb.append(" ")
                    }
                    sb.append(str)
                }
            }
        }
        return sb.toString()
    }
}
