package datashare

/**
 * Data that the bank's other app shares with this one (the auth code of an app-to-app login), read
 * once at start.
 */
interface DataShareSource {
    /**
     * Reads the shared values and hands them to [onData] as name → value; [onError] gets what went
     * wrong, including that nothing is shared.
     */
    fun fetchData(onData: (Map<String, String>) -> Unit, onError: (Throwable) -> Unit)
}
