package com.telrofen.welcome_sdk.ui.id_capture.view

import java.nio.ByteBuffer

private var charTableKey: Long = 0

private lateinit var values: CharArray

internal var stateCounter = 0

// Unpacks the encoded character table from its ISO-8859-1 byte form and sets its key.
internal fun initCharTable() {
    try {
        val c = CharArray(2452)
        val str = "".toByteArray(Charsets.ISO_8859_1)

        val buf = ByteBuffer.wrap(str).asCharBuffer()

        buf.get(c, 0, c.size)
        values = c
        charTableKey = 6119591516775766321L
    } catch (th: Throwable) {
        throw rethrow(th) // Rethrow the caught throwable
    }
}
