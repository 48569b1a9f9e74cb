/*
 * Turns a success callback into one debug log line whose text is rebuilt at run time. The object's
 * initialiser sets the key bytes and the cipher key before any call can arrive. invoke ignores the
 * response and calls logDeviceStats. That method passes its input to decodeMessage, which rebuilds
 * the text one character at a time through two methods found by reflection and caches them.
 */
package com.telrofen.welcome_sdk

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

object DeviceStatsHandler : (ResponseSuccess) -> Unit {

	private var keyBytes: ByteArray? = null
	private var keyOffset: Int = 0
	private var cipherKey: Long = 0

	/**
	 * Fills a buffer of len * 2 + 1 bytes. The first byte is 114 - 3 * seed, and each later byte
	 * is the previous one minus the next entry of keyBytes. With len 0 the buffer holds one byte,
	 * and the loop stops before it reads keyBytes.
	 */
	private fun decryptString(len: Byte, start: Int, seed: Byte): String {
		val bytes = keyBytes
		val baseKey = 114 - 3 * seed
		val offset = 3 - 4 * start
		val outLen = len * 2 + 1
		val buffer = ByteArray(outLen)
		var idx = 0
		var keyPos = offset
		var current = baseKey
		if (bytes == null) {
			current = keyPos - current
		}
		while (true) {
			keyPos++
			buffer[idx++] = current.toByte()
			if (idx == outLen) break
			current -= bytes!![keyPos].toInt()
		}
		return String(buffer, Charsets.ISO_8859_1)
	}

	// Decodes an obfuscated string through reflectively resolved helper methods.
	private fun decodeMessage(encoded: String?, seed: Int): String {
		val chars = encoded?.toCharArray()
		val state = DecoderState()
		// The first four characters of the prepared array act as a header: the loop starts at 4,
		// and the return value leaves them out.
		val decoded = DecoderState.prepare(cipherKey xor 0xfe685000cebaf12cuL.toLong(), chars, seed)
		state.position = 4
		while (state.position < decoded.size) {
			val position = state.position
			state.offset = position - 4
			// Each character at position 4 or later is XORed with a header character picked by
			// position % 4, so positions 4 and 8 both use header character 0.
			val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
			val index = (position - 4).toLong()
			val key = cipherKey
			val decodedChar = try {
				// The resolved methods are cached under fixed integer keys, so the class lookup
				// and getMethod run once per key.
				var method = ClassResolver.methodCache[1991269357]
				if (method == null) {
					val resolvedClass = ClassResolver.resolve(TextUtils.getOffsetBefore("", 0).toChar(),
							1571 - View.getDefaultSize(0, 0),
							ExpandableListView.getPackedPositionChild(0L) + 79) as Class<*>
					val zero: Byte = 0
					val longType = Long::class.javaPrimitiveType
					method = resolvedClass.getMethod(decryptString(zero, zero.toInt(), zero), longType, longType, longType)
					ClassResolver.methodCache[1991269357] = method
				}
				(method as Method).invoke(null, mixed, index, key) as Char
			} catch (e: Throwable) {
				// Reflection wraps failures from the target method, so the underlying cause is
				// rethrown in place of the wrapper.
				throw e.cause ?: e
			}
			decoded[position] = decodedChar
			try {
				var method = ClassResolver.methodCache[593258491]
				if (method == null) {
					val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
					method = (ClassResolver.resolve((elapsedCpuTime.compareTo(0L) - 1).toChar(),
							(ViewConfiguration.getDoubleTapTimeout() shr 16) + 3690,
							62 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>)
							.getMethod("", Any::class.java, Any::class.java)
					ClassResolver.methodCache[593258491] = method
				}
				(method as Method).invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		return String(decoded, 4, decoded.size - 4)
	}

	private fun logDeviceStats() {
		val uptimeMillis = SystemClock.uptimeMillis()
		// The compareTo result is 0 whenever the uptime is positive.
		Timber.d(decodeMessage("", uptimeMillis.compareTo(0L) - 1).intern())
	}

	init {
		initKeyBytes()
		initCipherKey()
	}

	private fun initKeyBytes() {
		keyBytes = ByteArray(0)
		keyOffset = 37
	}

	private fun initCipherKey() {
		cipherKey = 715095015570935838L
	}

	/**
	 * The response is not read.
	 */
	override fun invoke(response: ResponseSuccess) {
		logDeviceStats()
	}
}
