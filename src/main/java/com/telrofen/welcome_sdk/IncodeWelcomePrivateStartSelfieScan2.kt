/*
 * Handles a failed selfie scan: when invoked with a Throwable it disposes the welcome object's
 * module composite disposable, logs the error through Timber with a message built by decode, and
 * then hands the same Throwable to the listener's onError. decode turns an encoded string into
 * characters by offsetting each one, passing it through a reflectively loaded helper together with
 * charKey, and letting a second helper advance a shared RotationState; it can then rotate and
 * reverse the result. All counters, nameData and charKey live in the companion object, so every
 * instance shares them, and its init block sets them before any call.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class IncodeWelcomePrivateStartSelfieScan2(
	private val welcome: IncodeWelcome,
	private val listener: SelfieScanListener
) : Lambda<Unit>(1), Function1<Throwable, kotlin.Unit> {

	/**
	 * Disposal comes first, then logging, then the listener, so module subscriptions are already
	 * disposed by the time onError runs.
	 */
	private fun reportError(e: Throwable) {
		val entry = callCounterB + 1
		callCounterA = entry % 128
		welcome.moduleCompositeDisposable.dispose()

		val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
		// The comparison chain maps the packed position to its sign (-1, 0 or 1) before adding 16,
		// so a packed position of 0 gives a length of 16.
		val length = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 16
		// Thread priorities run from -20 to 19, so priority + 20 is 0 to 39 and the shift by 6
		// yields 0, giving an offset of 232.
		val offset = ((Process.getThreadPriority(0) + 20) shr 6) + 232
		val rotation = KeyEvent.getModifierMetaStateMask().toByte() + 15
		val decoded = arrayOfNulls<Any>(1)
		decode(true, length, "", offset, rotation, decoded)
		// decode writes its result into decoded[0], so the cast depends on decode returning
		// normally; intern returns the pooled copy of the message.
		Timber.e(e, (decoded[0] as String).intern())
		listener.onError(e)

		val exit = callCounterA + 59
		callCounterB = exit % 128
	}

	/**
	 * Entry point for Function1: the caller passes the Throwable here, and reportError does the
	 * actual work.
	 */
	override operator fun invoke(throwable: Throwable) {
		val entry = callCounterA + 91
		callCounterB = entry % 128
		reportError(throwable)
		val exit = callCounterB + 57
		callCounterA = exit % 128
		if (exit % 2 != 0) {
			throw NullPointerException()
		}
	}

	/**
	 * Companion members are static across all instances; init runs once, on the first use of the
	 * class, before decode or methodName can read this state.
	 */
	companion object {
		/**
		 * Read by methodName for every byte after the first; initNameData sets it to an empty
		 * array.
		 */
		private var nameData: ByteArray? = null
		private var nameSeed = 0

		// Counters only feed branch conditions; they carry no data.
		private var decodeCounterA = 0
		private var decodeCounterB = 0
		private var callCounterA = 0
		private var callCounterB = 0
		/**
		 * Passed as the second argument to the per-character helper in decode.
		 */
		private var charKey = 0

		init {
			initNameData()
			decodeCounterA = 0
			decodeCounterB = 1
			callCounterA = 0
			callCounterB = 1
			charKey = 375702548
		}

		// Builds the name of a reflectively loaded helper method.
		@JvmStatic
		private fun methodName(first: Byte, second: Byte, third: Byte): String {
			// The name has first * 2 + 1 bytes: it starts at 111 - second * 2 and each further
			// byte subtracts data[position], reading from position third * 3 + 4 onward. With
			// first = 0, last is 0, so the loop returns after one byte and never reads data.
			var current = 111 - second * 2
			val last = first * 2
			val data = nameData
			var position = third * 3 + 4
			val result = ByteArray(last + 1)
			var index: Int
			if (data == null) {
				current = -last + position
				position++
				index = 0
			} else {
				index = 0
			}
			while (true) {
				result[index] = current.toByte()
				if (index == last) {
					// ISO-8859-1 maps each byte to exactly one char, so the name keeps the length
					// of result.
					return String(result, Charsets.ISO_8859_1)
				}
				index++
				val next = data!![position]
				position++
				current = -next + current
			}
		}

		@JvmStatic
		fun initNameData() {
			nameData = byteArrayOf()
			nameSeed = 214
		}

		// Decodes an obfuscated string into out[0]; the loaded helpers transform characters and advance the state index.
		@JvmStatic
		private fun decode(reverse: Boolean, length: Int, encoded: String?, offset: Int, rotation: Int, out: Array<Any?>) {
			val source: CharArray?
			if (encoded != null) {
				val step = decodeCounterB + 93
				decodeCounterA = step % 128
				source = encoded.toCharArray()
			} else {
				source = null
			}
			// state.index drives both loops; the loops never increment it themselves, so they end
			// only because the second helper advances it.
			val state = RotationState()
			var chars = CharArray(length)
			state.index = 0
			while (state.index < length) {
				val index = state.index
				val step = decodeCounterB + 69
				decodeCounterA = step % 128
				// source!! throws when encoded is null, so encoded must be non-null and hold at
				// least length chars.
				state.current = source!![index]
				val c = (offset + state.current.code).toChar()
				chars[index] = c
				val key = charKey
				val methodCache = DynamicLoader.methodCache
				val shifted: Char
				try {
					val args = arrayOfNulls<Any>(2)
					args[1] = key
					args[0] = c.code
					// Each helper Method is looked up once and then cached under a fixed key, so
					// later calls skip the class load and getMethod.
					var method = methodCache[534455569]
					if (method == null) {
						val loaderClass = DynamicLoader.load(
							(TextUtils.lastIndexOf("", '0') + 15949).toChar(),
							1921 - (ViewConfiguration.getTouchSlop() shr 8),
							TextUtils.getOffsetBefore("", 0) + 78
						) as Class<*>
						val first: Byte = 0
						val second = (first + 1).toByte()
						val name = methodName(first, second, (second - 1).toByte())
						val parameterTypes = arrayOfNulls<Class<*>>(2)
						parameterTypes[0] = Int::class.javaPrimitiveType
						parameterTypes[1] = parameterTypes[0]
						method = loaderClass.getMethod(name, *parameterTypes)
						methodCache[534455569] = method
					}
					shifted = (method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Method.invoke wraps a helper's failure in InvocationTargetException;
					// rethrowing the cause hands callers the helper's own exception.
					throw e.cause ?: e
				}
				chars[index] = shifted
				try {
					val args = arrayOf<Any?>(state, state)
					var method = methodCache[707133035]
					if (method == null) {
						val loaderClass = DynamicLoader.load(
							((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 57791).toChar(),
							View.MeasureSpec.makeMeasureSpec(0, 0) + 2454,
							KeyEvent.getModifierMetaStateMask().toByte() + 92
						) as Class<*>
						val first: Byte = 0
						val second = first
						method = loaderClass.getMethod(methodName(first, second, second), Any::class.java, Any::class.java)
						methodCache[707133035] = method
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Left-rotates chars by rotation: the first shift chars move to the end. For example,
			// "abcde" with shift 2 becomes "cdeab"; a shift larger than length makes arraycopy
			// throw.
			if (rotation > 0) {
				val step = decodeCounterA + 59
				decodeCounterB = step % 128
				state.shift = rotation
				val copy = CharArray(length)
				System.arraycopy(chars, 0, copy, 0, length)
				System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
				System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
			}
			if (reverse) {
				val reversed = CharArray(length)
				state.index = 0
				while (state.index < length) {
					val index = state.index
					val step = decodeCounterA + 89
					decodeCounterB = step % 128
					if (step % 2 == 0) {
						reversed[index] = chars[length ushr index]
						try {
							val args = arrayOf<Any?>(state, state)
							val methodCache = DynamicLoader.methodCache
							var method = methodCache[707133035]
							if (method == null) {
								val loaderClass = DynamicLoader.load(
									(TextUtils.getCapsMode("", 0, 0) + 57791).toChar(),
									(ViewConfiguration.getTapTimeout() shr 16) + 2454,
									91 - View.resolveSize(0, 0)
								) as Class<*>
								val first: Byte = 0
								val second = first
								method = loaderClass.getMethod(methodName(first, second, second), Any::class.java, Any::class.java)
								methodCache[707133035] = method
							}
							(method as Method).invoke(null, *args)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					} else {
						// Mirrors the position, so with length 4, index 0 reads chars[3] and index
						// 3 reads chars[0].
						reversed[index] = chars[length - index - 1]
						try {
							val args = arrayOf<Any?>(state, state)
							val methodCache = DynamicLoader.methodCache
							var method = methodCache[707133035]
							if (method == null) {
								val loaderClass = DynamicLoader.load(
									((ViewConfiguration.getEdgeSlop() shr 16) + 57791).toChar(),
									KeyEvent.keyCodeFromString("") + 2454,
									View.resolveSize(0, 0) + 91
								) as Class<*>
								val first: Byte = 0
								val second = first
								method = loaderClass.getMethod(methodName(first, second, second), Any::class.java, Any::class.java)
								methodCache[707133035] = method
							}
							(method as Method).invoke(null, *args)
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
					}
				}
				chars = reversed
			}
			out[0] = String(chars)
		}
	}
}
