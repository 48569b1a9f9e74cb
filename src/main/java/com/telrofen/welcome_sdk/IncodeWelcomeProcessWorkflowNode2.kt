/*
 * Logs a workflow-node error: when invoked with a Throwable it builds a message with decode and
 * passes both to Timber.e, and it notifies no listener. decode copies the seed and key text into
 * working arrays, perturbs one entry of each, and then for every encoded char asks reflectively
 * loaded helpers for a key index and a slot. It updates CipherState, replaces key[slot] and
 * mixed[slot], and XORs state.key with the encoded char and the three stored keys. Since this is a
 * singleton, its init sets nameData, the counters and the keys once, before the first decode.
 */
package com.telrofen.welcome_sdk

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object IncodeWelcomeProcessWorkflowNode2 : Lambda<Unit>(1), Function1<Throwable, kotlin.Unit> {

	private var nameData: ByteArray? = null
	private var nameSeed = 0
	/**
	 * charKey, longKey and intKey are set only by initKeys and are folded into every output char
	 * of decode.
	 */
	private var charKey = '\u0000'
	private var longKey = 0L
	private var intKey = 0

	// Counters only feed branch conditions; they carry no data.
	private var decodeCounterA = 0
	private var decodeCounterB = 0
	private var callCounterA = 0
	private var callCounterB = 0

	init {
		initNameData()
		decodeCounterA = 0
		decodeCounterB = 1
		callCounterA = 0
		callCounterB = 1
		// Runs after initNameData and before any decode, so the keys already hold their values
		// when reportError first runs.
		initKeys()
		val step = callCounterA + 59
		callCounterB = step % 128
	}

	// Builds the name of a reflectively loaded helper method.
	@JvmStatic
	private fun methodName(first: Byte, second: Byte, third: Short): String {
		val data = nameData
		val scaled = first * 3
		var current = 120 - third
		var position = second * 3 + 4
		val result = ByteArray(1 - scaled)
		val last = 0 - scaled
		var index = -1
		if (data == null) {
			position++
			index = -1
			current = last + current
		}
		while (true) {
			index++
			result[index] = current.toByte()
			if (index == last) {
				return String(result, Charsets.ISO_8859_1)
			}
			val next = data!![position]
			position++
			current = next + current
		}
	}

	@JvmStatic
	fun initKeys() {
		longKey = 891000613457927246L
		intKey = 1406180430
		charKey = '\u8cef'
	}

	// Decodes an obfuscated string into out[0]; the loaded helpers mix the key arrays and advance the state index.
	@JvmStatic
	private fun decode(keyText: String?, mask: Char, encoded: String?, seed: String?, adjustment: Int, out: Array<Any?>) {
		// Null seed, encoded or keyText each end in a NullPointerException at the !! below, so all
		// three must be non-null.
		val seedChars: CharArray? = seed?.toCharArray()
		val encodedChars: CharArray?
		if (encoded != null) {
			val step = decodeCounterB + 105
			decodeCounterA = step % 128
			encodedChars = encoded.toCharArray()
		} else {
			encodedChars = null
		}
		val keyChars: CharArray?
		if (keyText != null) {
			val step = decodeCounterB + 79
			decodeCounterA = step % 128
			if (step % 2 != 0) {
				keyChars = keyText.toCharArray()
				56 / 0
			} else {
				keyChars = keyText.toCharArray()
			}
		} else {
			keyChars = null
		}
		val state = CipherState()
		val length = seedChars!!.size
		val mixed = CharArray(length)
		val keyLength = keyChars!!.size
		val key = CharArray(keyLength)
		System.arraycopy(seedChars, 0, mixed, 0, length)
		System.arraycopy(keyChars, 0, key, 0, keyLength)
		// Only mixed[0] is masked and only key[2] is adjusted, so keyText needs at least three
		// chars; a mask of 0 leaves mixed[0] unchanged.
		mixed[0] = (mixed[0].code xor mask.code).toChar()
		// The sum is truncated to 16 bits by toChar, so only the low bits of a large adjustment
		// take effect.
		key[2] = (key[2].code + adjustment).toChar()
		val outputLength = encodedChars!!.size
		val output = CharArray(outputLength)
		state.index = 0
		while (state.index < outputLength) {
			val methodCache = DynamicLoader.methodCache
			val keyIndex: Int
			val slot: Int
			try {
				val args = arrayOf<Any?>(state)
				var method = methodCache[-1905834742]
				if (method == null) {
					val scrollFriction = ViewConfiguration.getScrollFriction()
					val pointLength = PointF.length(0.0f, 0.0f)
					val loaderClass = DynamicLoader.load(
						((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
						869 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
						78 - MotionEvent.axisFromString("")
					) as Class<*>
					val first = nameData!![0]
					val second = (first - 1).toByte()
					method = loaderClass.getMethod(methodName(second, second, first.toShort()), Any::class.java)
					methodCache[-1905834742] = method
				}
				// keyIndex chooses the key entry and slot chooses the mixed and key positions that
				// this step overwrites; both must lie within those arrays.
				keyIndex = (method as Method).invoke(null, *args) as Int
				val args2 = arrayOf<Any?>(state)
				var method2 = methodCache[1808040764]
				if (method2 == null) {
					val loaderChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
					val loaderIndex = 2091 - AndroidCharacter.getMirror('0').code
					val scrollFriction = ViewConfiguration.getScrollFriction()
					val loaderClass = DynamicLoader.load(
						loaderChar,
						loaderIndex,
						(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 31
					) as Class<*>
					val first = (nameData!![0] - 1).toByte()
					val second = first
					method2 = loaderClass.getMethod(methodName(first, second, (second + 3).toByte().toShort()), Any::class.java)
					methodCache[1808040764] = method2
				}
				slot = (method2 as Method).invoke(null, *args2) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// The index is taken modulo 4, so every step reads one of the first four seed chars:
			// for example, index 6 reads mixed[2]. A seed shorter than the steps need throws here.
			val product = mixed[state.index % 4].code * 32718
			val keyChar = key[keyIndex]
			try {
				val args = arrayOfNulls<Any>(3)
				args[2] = keyChar.code
				args[1] = product
				args[0] = state
				var method = methodCache[1278871097]
				if (method == null) {
					val loaderChar = (Process.getGidForName("") + 1).toChar()
					val loaderIndex = 1812 - TextUtils.getOffsetAfter("", 0)
					val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
					val loaderClass = DynamicLoader.load(
						loaderChar,
						loaderIndex,
						34 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
					) as Class<*>
					val first = (nameData!![0] - 1).toByte()
					val second = first
					val name = methodName(first, second, second.toShort())
					val parameterTypes = arrayOfNulls<Class<*>>(3)
					parameterTypes[0] = Any::class.java
					parameterTypes[1] = Int::class.javaPrimitiveType
					parameterTypes[2] = parameterTypes[1]
					method = loaderClass.getMethod(name, *parameterTypes)
					methodCache[1278871097] = method
				}
				(method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val slotProduct = mixed[slot].code * 32718
			val slotKeyChar = key[keyIndex]
			val replacement: Char
			try {
				val args = arrayOfNulls<Any>(2)
				args[1] = slotKeyChar.code
				args[0] = slotProduct
				var method = methodCache[-1206062489]
				if (method == null) {
					val loaderChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
					val loaderIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 71
					val elapsedCpuTime = Process.getElapsedCpuTime()
					val loaderClass = DynamicLoader.load(
						loaderChar,
						loaderIndex,
						(if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 77
					) as Class<*>
					val parameterTypes = arrayOfNulls<Class<*>>(2)
					parameterTypes[0] = Int::class.javaPrimitiveType
					parameterTypes[1] = parameterTypes[0]
					method = loaderClass.getMethod("", *parameterTypes)
					methodCache[-1206062489] = method
				}
				replacement = (method as Method).invoke(null, *args) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// Rewriting key[slot] and mixed[slot] on each step means later chars depend on all
			// earlier steps, so the output must be produced in order.
			key[slot] = replacement
			val stateKey = state.key
			mixed[slot] = stateKey
			val index = state.index
			// The int and char terms are truncated to 32 and 16 bits before they join the XOR, and
			// the final toInt().toChar() keeps only the low 16 bits.
			output[index] = (stateKey.code.toLong() xor encodedChars[index].code.toLong() xor
				(longKey xor 0xc5d785653d09c4eL) xor
				(intKey.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
				(charKey.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
			// Unlike the selfie-scan decode, this loop advances state.index itself after writing
			// each char.
			state.index = index + 1
		}
		out[0] = String(output)
	}

	@JvmStatic
	fun initNameData() {
		nameData = byteArrayOf()
		nameSeed = 92
	}

	@JvmStatic
	private fun reportError(e: Throwable) {
		val entry = callCounterA + 103
		callCounterB = entry % 128
		// resolveOpacity returns its argument when both match, so 0 and 0 give 0 and the mask
		// leaves the seed's first char as it is.
		val mask = Drawable.resolveOpacity(0, 0).toChar()
		// The priority term is 0 for priorities -20 to 19, so the adjustment is normally 87506943.
		val adjustment = 87506943 - ((Process.getThreadPriority(0) + 20) shr 6)
		val decoded = arrayOfNulls<Any>(1)
		decode("\u0000\u0000\u0000\u0000", mask,
			"",
			"", adjustment, decoded)
		Timber.e(e, (decoded[0] as String).intern())
		val exit = callCounterB + 115
		callCounterA = exit % 128
		if (exit % 2 != 0) {
			56 / 0
		}
	}

	override operator fun invoke(throwable: Throwable) {
		val entry = callCounterA + 25
		callCounterB = entry % 128
		reportError(throwable)
		val exit = callCounterA + 65
		callCounterB = exit % 128
		if (exit % 2 == 0) {
			89 / 0
		}
	}
}
