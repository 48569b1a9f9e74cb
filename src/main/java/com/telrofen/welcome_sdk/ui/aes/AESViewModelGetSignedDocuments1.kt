/*
 * Runs a one-argument suspend lambda that loads a stored value from OnboardingLocalDataSource and
 * passes it to CoroutinesRemoteDataSource.getSignedDocuments, returning the response or the
 * suspension marker. The untyped invoke casts its argument and delegates to the typed invoke,
 * which builds a fresh instance through create and starts invokeSuspend with a successful Unit
 * result. The state field is the resume label that invokeSuspend branches on. The companion holds
 * counters shared by every instance and updated on each call, plus a decoder that builds strings
 * from encodedChars through reflective methods cached in ReflectionCache.methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.Flow

@DebugMetadata(c = "", f = "AESViewModel.kt", l = [304], m = "invokeSuspend")
internal class AESViewModelGetSignedDocuments1(continuation: Continuation<in AESViewModelGetSignedDocuments1>?) :
	SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {
	/**
	 * Resume label: 0 before the remote call, 1 once the call has been started, so a resumed run
	 * returns the delivered result instead of calling again.
	 */
	private var state = 0

	/**
	 * Returns a new instance bound to completion; the counter update does not affect the returned
	 * continuation.
	 */
	public override fun create(completion: Continuation<*>): Continuation<Unit> {
		val continuation =
			AESViewModelGetSignedDocuments1(completion as Continuation<in AESViewModelGetSignedDocuments1>)
		val step = callToggle + 27
		callCounter = step % 128
		step % 2
		return continuation as Continuation<Unit>
	}

	/**
	 * Function1 entry point; the argument must be a continuation, or the cast throws
	 * ClassCastException.
	 */
	public override fun invoke(p1: Any?): Any? {
		val step = callCounter + 19
		callToggle = step % 128
		step % 2
		val result = invoke(p1 as Continuation<Flow<NetworkCallState<ResponseDocuments>>>)
		val next = callCounter + 59
		callToggle = next % 128
		next % 2
		return result
	}

	public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
		val step = callToggle + 105
		callCounter = step % 128
		val suspended = COROUTINE_SUSPENDED
		val label = state
		if (step % 2 != 0) {
			91 / 0
		}
		// Labels 0 and 1 are the only valid ones; any other value ends in an
		// IllegalStateException.
		when (label) {
			0 -> {}
			// On resumption the delivered result is returned, or its stored exception is rethrown
			// by getOrThrow.
			1 -> return `$result`.getOrThrow()
			else -> {
				// The exception message is produced by decodeChars into out[0], then interned
				// before being thrown.
				val out = arrayOfNulls<Any>(1)
				decodeChars(
					Color.green(0) + 47,
					(TextUtils.getOffsetBefore("", 0) + 57179).toChar(),
					Color.rgb(0, 0, 0) + 16777216,
					out
				)
				throw IllegalStateException((out[0] as String).intern())
			}
		}
		// Rethrows a failure passed in on the first run; a fresh start from the typed invoke
		// carries Unit and passes.
		`$result`.getOrThrow()
		val token = OnboardingLocalDataSource.load()
		// The label must be set before the call, so that if it suspends, the next invokeSuspend
		// takes the label 1 branch.
		state = 1
		val response = CoroutinesRemoteDataSource.getSignedDocuments(token)
		// COROUTINE_SUSPENDED means the remote call will resume this continuation later, so it is
		// passed up unchanged.
		if (response === suspended) {
			val next = callToggle + 85
			callCounter = next % 128
			if (next % 2 != 0) {
				55 / 0
			}
			return suspended
		}
		return response
	}

	public fun invoke(continuation: Continuation<Flow<NetworkCallState<ResponseDocuments>>>): Any? {
		val step = callCounter + 79
		callToggle = step % 128
		val parity = step % 2
		// A fresh instance is used each time, so its state starts at 0.
		val lambda = create(continuation) as AESViewModelGetSignedDocuments1
		if (parity == 0) {
			lambda.invokeSuspend(Result.success(Unit))
			throw NullPointerException()
		}
		return lambda.invokeSuspend(Result.success(Unit))
	}

	private companion object {
		private var nameTable: ByteArray? = null

		private var nameTableSeed: Int = 0

		private var decodeCounter: Int

		private var decodeToggle: Int

		/**
		 * callCounter and callToggle are shared by all instances; each update writes one of them
		 * from the other plus a constant modulo 128, for example callToggle 1 in create gives
		 * callCounter (1 + 27) % 128 = 28.
		 */
		private var callCounter: Int

		private var callToggle: Int

		/**
		 * Source characters for decodeChars, read at offset plus the current position.
		 */
		private var encodedChars: CharArray

		private var decodeKey: Long

		init {
			// Runs first so nameTable is set before anything calls decodeString.
			initTables()
			decodeCounter = 0
			decodeToggle = 1
			callCounter = 0
			callToggle = 1
			encodedChars = charArrayOf()
			decodeKey = 5846443319902639035L
		}

		private fun initTables() {
			nameTable = byteArrayOf()
			nameTableSeed = 199
		}

		// Builds a short method name from the byte table.
		private fun decodeString(base: Int, lengthFactor: Byte, start: Int): String {
			// With the all-zero arguments used in this file, size is 1, so the loop writes one
			// byte and returns without reading the table.
			var value = base * 2 + 98
			val table = nameTable
			var position = 3 - start * 3
			val size = 1 - lengthFactor * 2
			val bytes = ByteArray(size)
			var index: Int
			if (table == null) {
				value += position
				index = 0
			} else {
				index = 0
			}
			while (true) {
				position++
				bytes[index] = value.toByte()
				if (++index == size) {
					// This String constructor sets each char's high byte to 0 and its low byte to
					// the table byte.
					return java.lang.String(bytes, 0).toString()
				}
				// Each later byte is the previous value plus the table entry at the next position.
				value = table!![position] + value
			}
		}

		// Decodes `length` characters of the encoded table, starting at `offset`, into out[0]
		// using reflectively resolved helper methods; failures surface their underlying cause.
		private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
			val decoderState = DecoderState()
			val decoded = LongArray(length)
			decoderState.index = 0
			var error: Throwable? = null
			outer@ while (true) {
				// Nothing in this method moves decoderState.index after a reset except the
				// reflective call made with decoderState; the loop relies on that call to advance
				// it.
				val position = decoderState.index
				if (position >= length) {
					val chars = CharArray(length)
					decoderState.index = 0
					while (true) {
						val charIndex = decoderState.index
						if (charIndex < length) {
							// Narrowing each Long to Int, then to Char, keeps only its low 16
							// bits.
							chars[charIndex] = decoded[charIndex].toInt().toChar()
							try {
								val args = arrayOf<Any?>(decoderState, decoderState)
								val cache = ReflectionCache.methods
								// Method lookups are keyed by fixed ints in
								// ReflectionCache.methods, resolved once and then reused.
								var method = cache[-1192969669]
								if (method == null) {
									val scrollFriction = ViewConfiguration.getScrollFriction()
									val type = ReflectionCache.loadClass(
										(52110 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
										(ViewConfiguration.getScrollDefaultDelay() shr 16) + 3419,
										(ViewConfiguration.getLongPressTimeout() shr 16) + 52
									) as Class<*>
									val zero: Byte = 0
									method = type.getMethod(
										decodeString(zero.toInt(), zero, zero.toInt()),
										Any::class.java,
										Any::class.java
									)
									cache[-1192969669] = method
								}
								(method as Method).invoke(null, *args)
							} catch (e: Throwable) {
								// Any failure in this phase leaves both loops through the labelled
								// break and is rethrown below.
								error = e
								break@outer
							}
							val step = decodeToggle + 107
							decodeCounter = step % 128
							step % 2
							continue
						}
						val text = String(chars)
						val next = decodeCounter + 81
						decodeToggle = next % 128
						if (next % 2 == 0) {
							throw NullPointerException()
						}
						// The caller reads out[0] and casts it to String.
						out[0] = text
						return
					}
				}
				// This read is outside any try, so an out-of-range offset plus position throws
				// ArrayIndexOutOfBoundsException directly.
				val encoded = encodedChars[offset + position]
				val cache = ReflectionCache.methods
				val charValue: Long
				try {
					val args = arrayOf<Any?>(encoded.code)
					var method = cache[-466585273]
					if (method == null) {
						method = (ReflectionCache.loadClass(
							ExpandableListView.getPackedPositionGroup(0L).toChar(),
							369 - TextUtils.getCapsMode("", 0, 0),
							Color.green(0) + 75
						) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
						cache[-466585273] = method
					}
					charValue = (method as Method).invoke(null, *args) as Long
				} catch (e: Throwable) {
					error = e
					break
				}
				val index = decoderState.index.toLong()
				val seed = decodeKey
				val mixed: Long
				try {
					// Arguments are charValue, index, decodeKey and key's code, matching the
					// parameter types long, long, long, int set up below.
					val args = arrayOfNulls<Any>(4)
					args[3] = key.code
					args[2] = seed
					args[1] = index
					args[0] = charValue
					var method = cache[1534712855]
					if (method == null) {
						val alpha = Color.alpha(0).toChar()
						val classId = android.os.Process.getGidForName("") + 596
						val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
						val type = ReflectionCache.loadClass(
							alpha,
							classId,
							74 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
						) as Class<*>
						val types = arrayOfNulls<Class<*>>(4)
						val longType = Long::class.javaPrimitiveType
						types[0] = longType
						types[1] = longType
						types[2] = longType
						types[3] = Int::class.javaPrimitiveType
						method = type.getMethod("", *types)
						cache[1534712855] = method
					}
					mixed = (method as Method).invoke(null, *args) as Long
				} catch (e: Throwable) {
					error = e
					break
				}
				// Stores the mixed value for this position; the second phase turns it into a
				// character.
				decoded[position] = mixed
				try {
					val args = arrayOf<Any?>(decoderState, decoderState)
					var method = cache[-1192969669]
					if (method == null) {
						val type = ReflectionCache.loadClass(
							(View.resolveSizeAndState(0, 0, 0) + 52109).toChar(),
							3419 - TextUtils.indexOf("", "", 0, 0),
							Color.red(0) + 52
						) as Class<*>
						val zero: Byte = 0
						method = type.getMethod(
							decodeString(zero.toInt(), zero, zero.toInt()),
							Any::class.java,
							Any::class.java
						)
						cache[-1192969669] = method
					}
					(method as Method).invoke(null, *args)
					// The loop continues to the next position only after the advancing call
					// succeeds.
					continue
				} catch (e: Throwable) {
					error = e
				}
				break
			}
			// error is always set on every path that reaches here, so the non-null assertion
			// holds.
			val failure = error!!
			val cause = failure.cause
			// Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is
			// rethrown to show the underlying error.
			if (cause != null) {
				throw cause
			}
			throw failure
		}
	}
}
