/*
 * Adapts the Google fused location provider to the LocationFetcher interface. Last-location
 * lookups are wrapped in the SDK's own Task, which is completed from the provider's success
 * listener. Each update request wraps the caller's LocationCallback in a LocationUpdatesCallback
 * and stores the pair in a map, so removal of one callback or of all of them can give the provider
 * the wrapper it registered. Log messages are built at run time by companion helpers that resolve
 * their steps by reflection through ReflectionRegistry and cache the resolved methods.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.telrofen.welcome_sdk.PairDecoderState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import java.lang.reflect.Method
import java.util.HashMap
import timber.log.Timber

class GoogleLocationFetcherImpl(
	context: Context
) :
	LocationFetcher {
	private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
	/**
	 * Keys are the caller's callbacks and values are the wrappers registered with the provider;
	 * removal looks up the wrapper here instead of passing the caller's callback.
	 */
	private val callbacks = HashMap<LocationCallback, com.google.android.gms.location.LocationCallback>()

	@SuppressLint("MissingPermission")
	override fun getLastLocation(): Task<Location> {
			val task = Task<Location>()
			// Only a success listener is attached, so the returned Task is completed only when the
			// provider's lookup succeeds, and the location it carries may be null.
			fusedLocationClient.getLastLocation().addOnSuccessListener { location -> task.onSuccess(location) }
			return task
		}

	@SuppressLint("MissingPermission")
	override fun requestLocationUpdates(
		locationCallback: LocationCallback,
		looper: Looper
	) {
		// Updates are requested every 2000 ms with priority value 100.
		val create = LocationRequest.create().apply {
			setPriority(100)
			setInterval(2000L)
		}
		val locationUpdatesCallback = LocationUpdatesCallback(locationCallback)
		// Registering the same caller callback again replaces the stored wrapper, so this map
		// afterwards holds only the newest one.
		callbacks[locationCallback] = locationUpdatesCallback
		// Results are delivered on the thread of the given looper.
		fusedLocationClient.requestLocationUpdates(create, locationUpdatesCallback, looper)
	}

	override fun stopAllLocationUpdates() {
		// The second argument of decodeString sets how many decoded characters are kept for the
		// message.
		Timber.v(decodeString("", 44).intern())
		val entrySet = callbacks.entries
		val iterator = entrySet.iterator()
		// Each stored wrapper is unregistered from the provider in turn.
		while (iterator.hasNext()) {
			val key = iterator.next().value
			fusedLocationClient.removeLocationUpdates(key)
		}
	}

	override fun removeLocationUpdates(callback: LocationCallback) {
		// An unknown or already removed callback gives null here, and the method then does
		// nothing.
		val callbackCopy = callbacks[callback]
		if (callbackCopy != null) {
			Timber.v(decodeString("", 43).intern())
			fusedLocationClient.removeLocationUpdates(callbackCopy)
			// The entry is dropped only after unregistering, so the map holds just the callbacks
			// that are still registered.
			callbacks.remove(callback)
		}
	}

	companion object {
		private var stringTable: ByteArray? = byteArrayOf()
		private var stringSeed: Int = 203
		private var keyA: Char = '\u13f8'
		private var keyB: Char = '\ucedb'
		private var keyC: Char = '\u6aff'
		private var keyD: Char = '\uce0c'

		// Builds a member name from the byte table.
		private fun decodeName(first: Byte, second: Int, third: Byte): String {
			val table = stringTable
			// The output size is 1 - 2 * third, so third must be zero or negative; the call (0, 0,
			// 0) yields one character, and the loop returns before it reads the table.
			var current = first * 2 + 106
			var position = second * 4 + 4
			val doubled = third * 2
			val bytes = ByteArray(1 - doubled)
			val last = 0 - doubled
			// When the table is null, the start value and the position are derived from the last
			// index and the offset instead.
			if (table == null) {
				current = last + position
				position++
			}
			var index = 0
			while (true) {
				bytes[index] = current.toByte()
				if (index == last) {
					return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
				}
				index++
				current += table!![position]
				position++
			}
		}

		// Decodes a protected string: characters are taken in pairs and run through sixteen
		// rounds of a cipher whose round function is loaded by reflection.
		private fun decodeString(encoded: String, length: Int): String {
			// Characters are read in pairs at index and index + 1, so the encoded text must have
			// an even length.
			val chars = encoded.toCharArray()
			val state = PairDecoderState()
			val decoded = CharArray(chars.size)
			state.index = 0
			val pair = CharArray(2)
			while (state.index < chars.size) {
				val index = state.index
				pair[0] = chars[index]
				pair[1] = chars[index + 1]
				// The running sum starts at 58224 and drops by 40503 after each of the sixteen
				// rounds.
				var sum = 58224
				repeat(16) {
					val first = pair[0].code
					// One half is mixed with the running sum, with itself shifted left four bits,
					// and with a masked key; the reflected round function then updates the other
					// half.
					val firstMix = (first + sum) xor ((first shl 4) + (keyC.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
					pair[1] = try {
						roundFunction().invoke(null, pair[1].code, firstMix, first ushr 5, keyD.code) as Char
					} catch (e: Throwable) {
						// Reflection wraps thrown errors, so the cause is rethrown to surface the
						// original error.
						throw e.cause ?: e
					}
					val second = pair[1].code
					val secondMix = (second + sum) xor ((second shl 4) + (keyA.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
					pair[0] = try {
						roundFunction().invoke(null, pair[0].code, secondMix, second ushr 5, keyB.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					sum -= 40503
				}
				val target = state.index
				decoded[target] = pair[0]
				decoded[target + 1] = pair[1]
				try {
					// The loop ends only if this call moves state.index past the end; it receives
					// the same state object twice.
					advanceFunction().invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Only the first length characters are returned, so length must not exceed the decoded
			// size.
			return String(decoded, 0, length)
		}

		// Looks up the cipher's round function, caching it in the shared method cache.
		private fun roundFunction(): Method {
			val cache = ReflectionRegistry.methodCache
			// The lookup and the class load run only on first use; later calls read the method
			// cached under this fixed key.
			var method = cache[69171044]
			if (method == null) {
				val owner = ReflectionRegistry.loadClass(10527.toChar(), 3157, 38) as Class<*>
				// The method is found by the name that decodeName builds and must take four ints.
				method = owner.getMethod(decodeName(0, 0, 0), Int::class.java, Int::class.java, Int::class.java, Int::class.java)
				cache[69171044] = method
			}
			return method as Method
		}

		// Looks up the function that moves the decoder state to the next pair.
		private fun advanceFunction(): Method {
			val cache = ReflectionRegistry.methodCache
			var method = cache[1422982868]
			if (method == null) {
				val owner = ReflectionRegistry.loadClass(0.toChar(), 71, 78) as Class<*>
				// Resolved once and then cached under its own key, separate from the round
				// function.
				method = owner.getMethod("", Any::class.java, Any::class.java)
				cache[1422982868] = method
			}
			return method as Method
		}
	}
}
