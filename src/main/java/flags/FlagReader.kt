package flags

/**
 * Flags that composables read without a context. No list in the app (its feature flags are
 * `app.featureflags.FeatureFlag`) holds a [FlagKeys] name, so each reads as not set.
 */
object FlagReader {
    private val setFlags: Set<String> = emptySet()

    fun isFlagSet(key: String): Boolean = key in setFlags
}
