/*
 * Holds a label and value pair that can travel through a Parcel. Reading the label goes through
 * the companion's dispatch. toString wraps the two fields in three fixed strings produced by
 * decodeString, which looks up two static helper methods by reflection and caches them in
 * ReflectionCache.methods. Parceling writes the label and then the value, and Creator reads them
 * back in that same order. Most methods also advance shared static counters modulo 128, and some
 * results and thrown exceptions depend on whether those counters are odd or even.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

class VideoSelfieLocalQuestion(private val label: String, private val value: String) : Parcelable {

	/**
	 * The three int arguments are ignored by dispatch, which hands args to readLabel, so args[0]
	 * must be this instance.
	 */
	fun getLabel(): String {
		return dispatch(arrayOf<Any?>(this), -661262951, 661262951, System.identityHashCode(this)) as String
	}

	/**
	 * Returns 1 when flowStep + 59 is odd and 0 when it is even. For example, with flowStep at 1
	 * the step is 60, so the result is 0.
	 */
	override fun describeContents(): Int {
		val step = flowStep + 59
		var next = step % 128
		flowState = next
		val result = if (step % 2 != 0) 1 else 0
		next += 7
		flowStep = next % 128
		return result
	}

	/**
	 * After the reference and type checks, two instances are equal only when both label and value
	 * match by String equality. The counter writes here change only flowState.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			flowState = (flowStep + 41) % 128
			return true
		}
		if (other !is VideoSelfieLocalQuestion) {
			flowState = (flowStep + 13) % 128
			return false
		}
		if (label != other.label) {
			flowState = (flowStep + 77) % 128
			return false
		}
		if (value != other.value) {
			return false
		}
		return true
	}

	/**
	 * The formula is chosen by the parity of flowState + 87. For example, with flowState 0 the
	 * step is 87, which is odd, so the result is label.hashCode() * 31 + value.hashCode().
	 */
	override fun hashCode(): Int {
		val step = flowState + 87
		flowStep = step % 128
		return if (step % 2 == 0) {
			(label.hashCode() ushr 4) shl value.hashCode()
		} else {
			label.hashCode() * 31 + value.hashCode()
		}
	}

	/**
	 * Produces prefix + label + separator + value + suffix. Each fixed piece comes from
	 * decodeString with its own key. The capacity of 76 is only a starting size, and the builder
	 * grows past it if needed.
	 */
	override fun toString(): String {
		val label = this.label
		val value = this.value
		val builder = StringBuilder(76)
		val prefixKey = 58237 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
		val prefix = arrayOfNulls<Any>(1)
		decodeString("", prefixKey, prefix)
		// The cast assumes decodeString stored a String in slot 0. intern() returns the pooled
		// instance of that text.
		val builder1 = builder.append((prefix[0] as String).intern()).append(label)
		val separatorKey = 9949 - ExpandableListView.getPackedPositionType(0L)
		val separator = arrayOfNulls<Any>(1)
		decodeString("", separatorKey, separator)
		val builder2 = builder1.append((separator[0] as String).intern()).append(value)
		val suffixKey = Color.argb(0, 0, 0, 0) + 9221
		val suffix = arrayOfNulls<Any>(1)
		decodeString("", suffixKey, suffix)
		val result = builder2.append((suffix[0] as String).intern()).toString()
		flowStep = (flowState + 125) % 128
		return result
	}

	/**
	 * Must write label before value, because readQuestion reads them in that order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		flowState = (flowStep + 77) % 128
		parcel.writeString(label)
		parcel.writeString(value)
		flowStep = (flowState + 85) % 128
	}

	companion object {
		/**
		 * Byte table read by decodeName. initNameTable sets it during class init.
		 */
		private var nameBytes: ByteArray? = null
		private var nameSeed = 0
		private var decodeKey = 0L

		// Control-flow counters used by the string decoder
		private var decodeState = 0
		private var decodeStep = 0

		// Control-flow counters used by the instance methods
		private var flowState = 0
		private var flowStep = 0

		@JvmField
		val CREATOR: Parcelable.Creator<VideoSelfieLocalQuestion>

		/**
		 * The name table and key are set before CREATOR is built, so they are in place before any
		 * decoding runs.
		 */
		init {
			initNameTable()
			decodeState = 0
			decodeStep = 1
			flowState = 0
			flowStep = 1
			initKey()
			CREATOR = Creator()
			val step = flowStep + 55
			flowState = step % 128
		}

		private fun initNameTable() {
			nameBytes = byteArrayOf()
			nameSeed = 25
		}

		private fun initKey() {
			decodeKey = -5515642617792418267L
		}

		// Builds a method name from the name table, one character per byte.
		private fun decodeName(first: Short, second: Short, third: Short): String {
			// The first character is first * 2 + 122, the length is 1 - third * 2, and the table
			// is read from index 4 - second * 2. Each later character is the previous one plus the
			// next table byte. With all three arguments zero, the length is 1, so the loop stores
			// the start value and returns without reading the table.
			var current = first * 2 + 122
			val length = 1 - third * 2
			val source = nameBytes
			var position = 4 - second * 2
			val out = ByteArray(length)
			var index = 0
			if (source == null) {
				val previous = position
				position++
				current += previous
			}
			while (true) {
				val next = index + 1
				out[index] = current.toByte()
				if (next == length) {
					return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
				}
				// Throws if the table is null and more than one character is requested.
				val b = source!![position]
				position++
				current += b
				index = next
			}
		}

		@JvmStatic
		fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
			return readLabel(args)
		}

		/**
		 * Returns the label of args[0]. When flowState + 61 is even, it throws instead.
		 */
		private fun readLabel(args: Array<Any?>): Any {
			val question = args[0] as VideoSelfieLocalQuestion
			val step = flowState + 61
			flowStep = step % 128
			val label = question.label
			if (step % 2 == 0) {
				throw NullPointerException()
			}
			return label
		}

		// Decodes an encoded string into out[0] using reflectively resolved helper methods.
		private fun decodeString(text: String?, key: Int, out: Array<Any?>) {
			// Works in two passes over the input characters: the first fills decoded, and the
			// second narrows each entry into the result array.
			val entryStep = decodeStep + 53
			decodeState = entryStep % 128
			if (entryStep % 2 != 0) {
				throw NullPointerException()
			}
			val chars = text!!.toCharArray()
			val cursor = StringDecodeState()
			cursor.key = key
			val length = chars.size
			val decoded = LongArray(length)
			cursor.index = 0
			// cursor.index is never changed in this loop body, so the loop only ends if the second
			// helper moves it forward.
			while (cursor.index < chars.size) {
				val position = cursor.index
				val c = chars[position]
				val methods = ReflectionCache.methods
				val charValue: Long
				try {
					val args = arrayOf<Any?>(c.code, cursor, cursor)
					// On first use the method is resolved through ReflectionCache.loadClass and
					// getMethod, then stored under the fixed key so later calls skip the lookup.
					var method = methods[-1776818412]
					if (method == null) {
						val type = ReflectionCache.loadClass(
							(37800 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
							669 - (ViewConfiguration.getFadingEdgeLength() shr 16),
							74 - View.resolveSize(0, 0)
						) as Class<*>
						val zero: Byte = 0
						val zeroCopy: Byte = zero
						method = type.getMethod(
							decodeName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toShort()),
							Int::class.javaPrimitiveType,
							Any::class.java,
							Any::class.java
						)
						methods.put(-1776818412, method)
					}
					charValue = (method as Method).invoke(null, *args) as Long
				} catch (e: Throwable) {
					// Rethrows the underlying cause, so the helper's own exception reaches the
					// caller instead of the reflection wrapper.
					throw e.cause ?: e
				}
				// XORs the helper's result with decodeKey after that key is itself XORed with a
				// fixed constant.
				decoded[position] = charValue xor (decodeKey xor 0x5b061f33ee7c233bL)
				try {
					val args = arrayOf<Any?>(cursor, cursor)
					var method = methods[1807630302]
					if (method == null) {
						method = (ReflectionCache.loadClass(
							(android.os.Process.getGidForName("") + 1).toChar(),
							(ViewConfiguration.getEdgeSlop() shr 16) + 369,
							75 - View.MeasureSpec.getSize(0)
						) as Class<*>).getMethod("", Any::class.java, Any::class.java)
						methods.put(1807630302, method)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				val step = decodeStep + 79
				decodeState = step % 128
			}
			val result = CharArray(length)
			// Resets the shared cursor so the second pass starts again at index 0.
			cursor.index = 0
			var step = decodeState + 33
			decodeStep = step % 128
			while (true) {
				val position = cursor.index
				if (position >= chars.size) {
					out[0] = String(result)
					return
				}
				// toInt().toChar() keeps only the low 16 bits of each decoded long.
				result[position] = decoded[position].toInt().toChar()
				try {
					val args = arrayOf<Any?>(cursor, cursor)
					val methods = ReflectionCache.methods
					var method = methods[1807630302]
					// Uses the same cache key as the first pass, so this branch only runs if the
					// first pass never resolved the method.
					if (method == null) {
						val scrollFriction = ViewConfiguration.getScrollFriction()
						val c = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
						val offset = Color.rgb(0, 0, 0) + 16777585
						val pointLength = PointF.length(0.0f, 0.0f)
						method = (ReflectionCache.loadClass(
							c,
							offset,
							75 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
						) as Class<*>).getMethod("", Any::class.java, Any::class.java)
						methods.put(1807630302, method)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				step = decodeStep + 41
				decodeState = step % 128
			}
		}
	}

	class Creator : Parcelable.Creator<VideoSelfieLocalQuestion> {

		override fun createFromParcel(parcel: Parcel): VideoSelfieLocalQuestion {
			creatorStep = (creatorState + 103) % 128
			val question = readQuestion(parcel)
			creatorStep = (creatorState + 121) % 128
			return question
		}

		/**
		 * The array starts filled with nulls. When creatorStep + 53 is odd, this throws instead of
		 * returning it.
		 */
		override fun newArray(size: Int): Array<VideoSelfieLocalQuestion?> {
			creatorState = (creatorStep + 35) % 128
			val questions = createArray(size)
			val step = creatorStep + 53
			creatorState = step % 128
			if (step % 2 != 0) {
				throw NullPointerException()
			}
			return questions
		}

		private companion object {
			var creatorState = 0
			var creatorStep = 1

			fun createArray(size: Int): Array<VideoSelfieLocalQuestion?> {
				val step = creatorStep
				creatorState = (step + 81) % 128
				val questions = arrayOfNulls<VideoSelfieLocalQuestion>(size)
				creatorState = (step + 55) % 128
				return questions
			}

			fun readQuestion(parcel: Parcel): VideoSelfieLocalQuestion {
				// Reads label then value, matching writeToParcel. The !! throws if either string
				// read back is null.
				val question = VideoSelfieLocalQuestion(parcel.readString()!!, parcel.readString()!!)
				creatorStep = (creatorState + 105) % 128
				return question
			}
		}
	}
}
