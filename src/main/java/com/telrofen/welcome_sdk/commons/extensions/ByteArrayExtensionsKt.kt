/*
 * Each byte becomes two lowercase hex digits, for example 10 gives "0a" and -1 gives "ff".
 */
package com.telrofen.welcome_sdk.commons.extensions

import java.io.IOException

@Throws(IOException::class)
fun ByteArray.toHexString(): String = joinToString(separator = "") { b -> b.toHexPair() }

/**
 * Masking with 0xff maps negative bytes to 128..255 before conversion.
 */
private fun Byte.toHexPair() = toInt().and(0xff).toString(16).padStart(2, '0')
