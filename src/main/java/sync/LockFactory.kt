package sync

/** Makes the objects that callers hold `synchronized` blocks on. */
object LockFactory {
    fun create(): Any = Any()
}
