/*
 * Provides string helpers: ifNotBlank runs an action only on usable text, and hexToBytes turns hex
 * digits into bytes.
 */
package com.telrofen.welcome_sdk.commons.extensions

import java.util.ArrayList

private var counterA: Int = 1
private var counterB: Int = 0

/**
 * Returns Unit when action ran, and null when the receiver is null, empty or only whitespace.
 */
fun String?.ifNotBlank(action: (String) -> Unit): Unit? {
    var s = this
    if (s != null) {
        val i = counterA + 85
        counterB = i % 128
        val i1 = i % 2
        if (!s.isBlank()) {
            val i2 = counterA + 37
            counterB = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            // A blank string is set to null so that a single null check below covers both cases.
            s = null
        }
        if (s != null) {
            action(s)
            val a = Unit
            val i2 = counterB + 89
            counterA = i2 % 128
            val i3 = i2 % 2
            return a
        }
    }
    return null
}

fun String.hexToBytes(): ByteArray {
    // Splits the string into two-digit chunks: "a1ff" gives 161 and 255, stored as bytes -95 and
    // -1. An odd length leaves a final one-digit chunk, so "abc" gives -85 and 12. A non-hex chunk
    // throws NumberFormatException.
    val iterable = chunked(2) as Iterable<String>
    val collection = ArrayList<Byte>((iterable as? Collection<*>)?.size ?: 10)
    val iterator = iterable.iterator()
    while (iterator.hasNext()) {
        val i = counterB + 123
        counterA = i % 128
        val i1 = i % 2
        collection.add(Integer.parseInt(iterator.next(), 16).toByte())
        val i2 = counterB + 91
        counterA = i2 % 128
        val i3 = i2 % 2
    }
    return collection.toByteArray()
}
