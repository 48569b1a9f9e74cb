package au.com.valrevan.utils

/**
 * Wraps content that should be handled only once
 */
open class ConsumableEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * First read returns content; every later read returns null. No locking.
     */
    val contentIfNotHandled: T? get() = if (hasBeenHandled) null else consume()

    private fun consume() = content.also { hasBeenHandled = true }
}
