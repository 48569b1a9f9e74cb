package tracking

/** The clock that tracked interactions are stamped with: wall-clock milliseconds. */
object TimeSource {

    val current: Long
        get() = System.currentTimeMillis()
}
