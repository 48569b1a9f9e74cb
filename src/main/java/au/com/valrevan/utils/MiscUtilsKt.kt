package au.com.valrevan.utils

import java.math.BigDecimal
import timber.log.Timber

private val negativeOneAndZero = listOf(BigDecimal("-1"), BigDecimal.ZERO)

inline fun <T : Any?> T.applyIf(expression: Boolean, apply: T.() -> T) =
    if (expression) apply() else this

/**
 * Returns the value of the result, or logs the failure and returns null
 */
fun <R> Result<R>.getOrLog(): R? {
    val exception = this.exceptionOrNull()
    if (exception != null) {
        Timber.e(exception)
        return null
    }
    return this.getOrNull()
}

/**
 * Returns true after running the block, and null rather than false when the receiver is false.
 */
inline fun Boolean.runIfTrue(thenDo: () -> Any?): Boolean? {
    return when (this) {
        true -> {
            thenDo.invoke()
            true
        }
        false -> null
    }
}

fun Long.pluralSuffix(): String {
    // Only 0 and 1 get no suffix; negatives and 2 upward get "s".
    return if ((0 <= this) and (this <= 1)) {
        ""
    } else {
        "s"
    }
}

/**
 * block does not receive the list; an empty list gives null.
 */
inline fun <T, R> List<T>.runIfNotEmpty(block: () -> R): R? =
    this.toMutableList().takeIf { it.isNotEmpty() }?.let { block() }

internal fun String.digitsOnly() = this.toCharArray().filter { it.isDigit() }.joinToString("")

/**
 * Returns a copy of the given List as an [ArrayList]
 */
val <T> List<T>.immutable: ArrayList<T>
    get() = ArrayList<T>().apply { addAll(this@immutable) }

/** The elements, in order, in a new ArrayList. */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())
