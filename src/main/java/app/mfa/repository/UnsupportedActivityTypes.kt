package app.mfa.repository

/**
 * Activity types that the V2 pending-actions list drops. No activity type is named unsupported
 * anywhere in the app, so the set is empty and every listed type is kept.
 */
object UnsupportedActivityTypes {
    fun all(): Set<String> = emptySet()
}
