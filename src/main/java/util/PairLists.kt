package util

/** The map's entries as pairs for analytics parameters; a null map gives none. */
fun Map<String, Any>?.toPairList(): List<Pair<String, Any>> = this?.toList() ?: emptyList()
