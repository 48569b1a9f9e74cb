/*
 * Bridges Google's location callback to the SDK's LocationCallback: it forwards every non-null
 * location in a result and logs availability changes. GoogleLocationFetcherImpl creates one of
 * these per registered caller callback and keeps it so it can remove it later. Log text comes from
 * a companion decoder that first turns each character into a Long through a reflected transform
 * and then narrows the values to characters in a second pass.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Forwards every location of a received result to the wrapped callback.
 */
internal class LocationUpdatesCallback(
	private val locationCallback: com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
) : com.google.android.gms.location.LocationCallback() {
	override fun onLocationResult(result: LocationResult) {
		Timber.v(decodeString("", 43777).intern())
		// A result may carry several locations; they are forwarded in order, and nulls are
		// skipped.
		for (location in result.locations) {
			if (location != null) {
				this.locationCallback.onLocationResult(location)
			}
		}
	}

	override fun onLocationAvailability(locationAvailability: LocationAvailability) {
		// The availability object is passed as a format argument for the message.
		Timber.v(decodeString("", 28921).intern(), locationAvailability)
		// Calling super keeps the base class's default handling.
		super.onLocationAvailability(locationAvailability)
	}

	companion object {
		private var stringTable: ByteArray? = byteArrayOf()
		private var stringSeed: Int = 105
		private var keyLong: Long = 6159189882764433173L

		// Builds a member name from the byte table.
		private fun decodeName(first: Int, second: Byte, third: Int): String {
			// With the call (0, 0, 0) the length is 1, so one character is returned and the table
			// is never read; position is incremented before any read, so reads would start at 4 -
			// 3 * third.
			var position = 3 - third * 3
			val table = stringTable
			val length = 1 - first * 3
			var current = 122 - second * 4
			val bytes = ByteArray(length)
			// For a null table, the start value becomes the length minus that value.
			if (table == null) {
				current = length + -current
			}
			var index = 0
			while (true) {
				position++
				bytes[index] = current.toByte()
				if (++index == length) {
					return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
				}
				current += -table!![position]
			}
		}

		// Decodes a protected string character by character with the given key;
		// the per-character transform is loaded by reflection.
		private fun decodeString(encoded: String, key: Int): String {
			val chars = encoded.toCharArray()
			val state = CharDecoderState()
			// Converting the key to a Char keeps only its low 16 bits.
			state.key = key.toChar()
			val length = chars.size
			val values = LongArray(length)
			state.index = 0
			while (state.index < chars.size) {
				val index = state.index
				val transformed = try {
					// The transform gets the character code and the state twice, and it returns a
					// Long.
					transformFunction().invoke(null, chars[index].code, state, state) as Long
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				// Each transformed value is xored with keyLong after keyLong has been masked by a
				// fixed literal.
				values[index] = transformed xor (keyLong xor 0x5b061f33ee7c233bL)
				advance(state)
			}
			val decoded = CharArray(length)
			// The second pass resets the index and depends on advance stepping through the same
			// positions as the first pass.
			state.index = 0
			while (state.index < chars.size) {
				val index = state.index
				// Each Long is narrowed to its low 16 bits to form the character.
				decoded[index] = values[index].toInt().toChar()
				advance(state)
			}
			return String(decoded)
		}

		/**
		 * Used by both passes; it unwraps reflection errors to their cause so that the original
		 * error is thrown.
		 */
		private fun advance(state: CharDecoderState) {
			try {
				advanceFunction().invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		// Looks up the per-character transform, caching it in the shared method cache.
		private fun transformFunction(): Method {
			val cache = ReflectionRegistry.methodCache
			// The transform is loaded and resolved only on first use and is then read from the
			// cache under this key.
			var method = cache[-1776818412]
			if (method == null) {
				val owner = ReflectionRegistry.loadClass(37800.toChar(), 669, 74) as Class<*>
				method = owner.getMethod(decodeName(0, 0, 0), Int::class.java, Any::class.java, Any::class.java)
				cache[-1776818412] = method
			}
			return method as Method
		}

		// Looks up the function that moves the decoder state to the next character.
		private fun advanceFunction(): Method {
			val cache = ReflectionRegistry.methodCache
			// The advance method has its own cache key, separate from the transform's, so the two
			// are resolved independently.
			var method = cache[1807630302]
			if (method == null) {
				val owner = ReflectionRegistry.loadClass(0.toChar(), 369, 75) as Class<*>
				method = owner.getMethod("", Any::class.java, Any::class.java)
				cache[1807630302] = method
			}
			return method as Method
		}
	}
}
