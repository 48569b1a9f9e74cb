/*
 * Turns a FanIdQrCode into a map of seven pairs whose keys are built at runtime by decodeValue
 * rather than written as literals. decodeValue rebuilds a key one character at a time from
 * shortValues or byteTable, combining XOR_MASK, the seed fields and a per-key delta and mask.
 * Along the way it calls helper methods found by reflection through ReflectionCache and caches
 * them under integer keys, and decryptString produces their names. The cursor and stateIndex
 * fields are shared mutable counters stepped modulo 128 with no synchronization.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

// 0xace2d16f4216e7b1 as a signed Long
private const val XOR_MASK: Long = -0x531d2e90bde9184fL

/**
 * decryptString reads these bytes, starting just after its offset argument plus 4 and moving
 * forward one byte per character.
 */
private val keyBytes: ByteArray? = byteArrayOf(
	)
private val keyOffset: Int = 231
/**
 * Encoded 16-bit values: each read is XORed with XOR_MASK and cut to a Short before it is used.
 */
private var shortValues: ShortArray? = null
private var cursorA: Int = 0
private var cursorB: Int = 1
private var stateIndexA: Int = 0
private var stateIndexB: Int = 1
/**
 * decodeValue XORs seedA with XOR_MASK to get an index base, passes seedB to the length lookup and
 * also adds it to table lengths, and passes seedC to the first-character call.
 */
private var seedA: Int = -818006657
private var seedB: Int = 1108797399
private var seedC: Int = 1380708528
/**
 * When this is non-null, decodeValue may take its length and characters from here instead of from
 * shortValues.
 */
private var byteTable: ByteArray? = byteArrayOf(
	)

// Builds a reflected method name from keyBytes; each byte becomes one char.
private fun decryptString(length: Short, start: Byte, offset: Byte): String {
	// position is incremented before each read, so the first byte read is at offset + 5.
	var position: Int = offset + 4
	// The result holds last + 1 bytes, so length 0 yields exactly one character.
	val last = length * 2
	var value: Int = start * 4 + 97
	val source: ByteArray? = keyBytes
	val result = ByteArray(last + 1)
	var index: Int = -1
	// With no source, the loop can only finish if index reaches last before source is
	// dereferenced, which holds only for length 0.
	if (source == null) {
		index = -1
		value = -last + value
	}
	while (true) {
		index++
		position++
		result[index] = value.toByte()
		if (index == last) {
			// Uses the String constructor that takes a high byte, so each byte becomes one char in
			// the range 0 to 255.
			return java.lang.String(result, 0).toString()
		}
		// Each following character is the previous value minus the next source byte.
		value = -source!![position] + value
	}
}

// Decodes an obfuscated string and stores it in out[0].
private fun decodeValue(seed: Int, delta: Short, offset: Int, probe: Int, mask: Byte, out: Array<Any?>) {
	// holder carries index, current, previous and position between the reflected call and the loop
	// below.
	val holder = DecodeState()
	val builder = StringBuilder()
	val probeSeed: Int = seedB
	// The first length candidate comes from a reflected two-int method called with probe and
	// seedB.
	var count: Int = try {
		val os1 = arrayOfNulls<Any>(2)
		os1[1] = probeSeed
		os1[0] = probe
		val cache = ReflectionCache.methodCache
		var o: Any? = cache[-1004482497]
		if (o == null) {
			val method = ReflectionCache.loadClass(
				(10527 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
				3157 - (ViewConfiguration.getFadingEdgeLength() shr 16),
				(KeyEvent.getMaxKeyCode() shr 16) + 38
			) as Class<*>
			val zero = 0.toByte()
			val one = (zero + 1).toByte()
			val name = decryptString(zero.toShort(), one, (-one).toByte())
			o = method.getMethod(
				name,
				Int::class.javaPrimitiveType,
				Int::class.javaPrimitiveType
			)
			// Caching the Method avoids repeating the class load and name lookup, and the same key
			// is reused at the second lookup below.
			cache.put(-1004482497, o)
		}
		(o as Method).invoke(null, *os1) as Int
	} catch (e: Throwable) {
		// Unwraps the reflection wrapper so the caller sees the helper's own exception.
		throw e.cause ?: e
	}
	// A result of -1 switches to table mode, where the length is read from the tables instead.
	val tableMode: Int = if (count == -1) 1 else 0
	if (tableMode != 0) {
		// Decodes a copy of byteTable byte by byte through a one-int reflected method; byteTable
		// itself is not modified.
		var table: ByteArray? = byteTable
		if (table != null) {
			val step = cursorB + 101
			cursorA = step % 128
			val parity = step % 2
			val length = table.size
			val decoded = ByteArray(length)
			for (index in 0 until length) {
				val encoded = table[index]
				val decodedByte: Byte = try {
					val os1 = arrayOf<Any?>(encoded.toInt())
					val cache = ReflectionCache.methodCache
					var o: Any? = cache[-1821163606]
					if (o == null) {
						val method = ReflectionCache.loadClass(
							(Color.alpha(0) + 10527).toChar(),
							3157 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
							38 - (ViewConfiguration.getFadingEdgeLength() shr 16)
						) as Class<*>
						val zero = 0.toByte()
						val start = zero
						o = method.getMethod(
							decryptString(zero.toShort(), start, (start - 1).toByte()),
							Int::class.javaPrimitiveType
						)
						cache.put(-1821163606, o)
					}
					(o as Method).invoke(null, *os1) as Byte
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				decoded[index] = decodedByte
			}
			table = decoded
		}
		if (table != null) {
			val sourceTable = byteTable
			val indexSeed = seedA
			// The table index comes from the same two-int method, this time called with offset and
			// seedA.
			val tableIndex: Int = try {
				val os1 = arrayOfNulls<Any>(2)
				os1[1] = indexSeed
				os1[0] = offset
				val cache = ReflectionCache.methodCache
				var o: Any? = cache[-1004482497]
				if (o == null) {
					val method = ReflectionCache.loadClass(
						(10527 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
						View.combineMeasuredStates(0, 0) + 3157,
						38 - View.getDefaultSize(0, 0)
					) as Class<*>
					val zero = 0.toByte()
					val one = (zero + 1).toByte()
					val name = decryptString(zero.toShort(), one, (-one).toByte())
					o = method.getMethod(
						name,
						Int::class.javaPrimitiveType,
						Int::class.javaPrimitiveType
					)
					cache.put(-1004482497, o)
				}
				(o as Method).invoke(null, *os1) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			// Reads the undecoded byteTable, and the byte cast limits count to -128..127.
			count = ((sourceTable!![tableIndex].toLong() xor XOR_MASK).toInt().toByte()
					+ (seedB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
		} else {
			// Without a byte table, the length is read from shortValues at offset plus the
			// unmasked seedA and cut to a Short.
			count = ((shortValues!![offset + (seedA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
					.toInt().toShort() + (seedB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
		}
	}
	// If count is zero or negative, no characters are built and out[0] receives an empty string.
	if (count > 0) {
		val start = offset + count - 2 + (seedA.toLong() xor XOR_MASK).toInt()
		val adjust: Int
		if (tableMode != 0) {
			val step = cursorA + 1
			cursorB = step % 128
			adjust = if (step % 2 != 0) 1 else 0
		} else {
			adjust = 0
		}
		// adjust is 1 only in table mode on an odd step, which moves the start index forward by
		// one.
		holder.index = start + adjust
		val appendSeed = seedC
		// After this call, holder.current is taken as the first character, and the returned object
		// is cast to StringBuilder.
		val target: Any? = try {
			val os1 = arrayOfNulls<Any>(4)
			os1[3] = builder
			os1[2] = appendSeed
			os1[1] = seed
			os1[0] = holder
			val cache = ReflectionCache.methodCache
			var o: Any? = cache[-1853122196]
			if (o == null) {
				val method = ReflectionCache.loadClass(
					(ExpandableListView.getPackedPositionGroup(0L) + 17297).toChar(),
					222 - View.MeasureSpec.getSize(0),
					TextUtils.indexOf(
						"",
						'0',
						0,
						0
					) + 76
				) as Class<*>
				o = method.getMethod(
					"", Any::class.java,
					Int::class.javaPrimitiveType,
					Int::class.javaPrimitiveType,
					Any::class.java
				)
				cache.put(-1853122196, o)
			}
			(o as Method).invoke(null, *os1)
		} catch (e: Throwable) {
			throw e.cause ?: e
		}
		(target as StringBuilder).append(holder.current)
		holder.previous = holder.current
		var table: ByteArray? = byteTable
		if (table != null) {
			val length = table.size
			val decoded = ByteArray(length)
			val step = cursorB + 13
			cursorA = step % 128
			val parity = step % 2
			for (index in 0 until length) {
				val innerStep = cursorA + 41
				cursorB = innerStep % 128
				val innerParity = innerStep % 2
				decoded[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
			}
			table = decoded
		}
		// useBytes is 1 only when byteTable is non-null and the step is odd; otherwise characters
		// come from shortValues.
		val useBytes: Int
		if (table != null) {
			val step = cursorA + 27
			cursorB = step % 128
			useBytes = if (step % 2 != 0) 1 else 0
		} else {
			useBytes = 0
		}
		// Builds characters 1 to count-1 while index walks downward through the source array.
		holder.position = 1
		while (holder.position < count) {
			val step = cursorB + 73
			cursorA = step % 128
			if (step % 2 != 0) {
				val trap = 4 / 0
				if (useBytes == 0) {
					val shortValue = (shortValues!![holder.index--].toLong() xor XOR_MASK).toInt().toShort()
					holder.current = (holder.previous.code
							+ ((shortValue + delta).toShort().toInt() xor mask.toInt())).toChar()
				} else {
					val byteValue = (byteTable!![holder.index--].toLong() xor XOR_MASK).toInt().toByte()
					holder.current = (holder.previous.code
							+ ((byteValue + delta).toByte().toInt() xor mask.toInt())).toChar()
				}
			} else if ((useBytes xor 1) == 1) {
				// Each character is the previous one plus the masked delta, e.g. previous 65,
				// shortValue + delta = 3 and mask 1 give 3 xor 1 = 2, so the new code is 67.
				val shortValue = (shortValues!![holder.index--].toLong() xor XOR_MASK).toInt().toShort()
				holder.current = (holder.previous.code
						+ ((shortValue + delta).toShort().toInt() xor mask.toInt())).toChar()
			} else {
				val byteValue = (byteTable!![holder.index--].toLong() xor XOR_MASK).toInt().toByte()
				holder.current = (holder.previous.code
						+ ((byteValue + delta).toByte().toInt() xor mask.toInt())).toChar()
			}
			builder.append(holder.current)
			holder.previous = holder.current
			holder.position++
		}
	}
	// The caller reads the result from out[0].
	out[0] = builder.toString()
}

// The map keys are decoded at runtime.
fun toMap(code: FanIdQrCode): Map<String, String> {
	// The entry step updates stateIndexA, and the exit step further down updates stateIndexB from
	// it.
	val step: Int = stateIndexB + 91
	stateIndexA = step % 128
	val parity = step % 2
	val templateSeed = -274536077 - TextUtils.getTrimmedLength("")
	val pointLength = PointF.length(0.0f, 0.0f)
	// Most arguments mix a constant with a framework call on zero inputs; PointF.length(0, 0) is
	// 0, so its sign term is 0 and templateDelta is -50.
	val templateDelta = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 50).toShort()
	val templateOffset = 1926704433 - KeyEvent.getModifierMetaStateMask().toByte()
	val templateProbe = MotionEvent.axisFromString("") - 93
	val templateMask = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 52).toByte()
	val templateOut = arrayOfNulls<Any>(1)
	decodeValue(templateSeed, templateDelta, templateOffset, templateProbe, templateMask, templateOut)
	// Each decoded key is interned and paired with the matching FanIdQrCode field.
	val templateEntry = (templateOut[0] as String).intern() to code.template
	val customerIdSeed = -274536094 - Drawable.resolveOpacity(0, 0)
	val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
	val customerIdDelta = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 70).toShort()
	val customerIdOffset = 1926704440 - KeyEvent.getModifierMetaStateMask().toByte()
	val customerIdProbe = Color.rgb(0, 0, 0) + 16777124
	val customerIdMask = (View.MeasureSpec.getMode(0) - 19).toByte()
	val customerIdOut = arrayOfNulls<Any>(1)
	decodeValue(customerIdSeed, customerIdDelta, customerIdOffset, customerIdProbe, customerIdMask, customerIdOut)
	val customerIdEntry = (customerIdOut[0] as String).intern() to code.customerId
	val elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime()
	val nameSeed = (if (elapsedCpuTimeAgain < 0L) -1 else if (elapsedCpuTimeAgain == 0L) 0 else 1) - 274536084
	val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
	val nameDelta = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 48).toShort()
	val nameOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1926704450
	val nameProbe = -98 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
	val nameMask = (-105 - Color.blue(0)).toByte()
	val nameOut = arrayOfNulls<Any>(1)
	decodeValue(nameSeed, nameDelta, nameOffset, nameProbe, nameMask, nameOut)
	val nameEntry = (nameOut[0] as String).intern() to code.name
	val dateOfBirthSeed = -274536093 - Color.alpha(0)
	val dateOfBirthDelta = (98 - View.resolveSize(0, 0)).toShort()
	val dateOfBirthOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1926704453
	val dateOfBirthProbe = -91 - View.MeasureSpec.makeMeasureSpec(0, 0)
	val dateOfBirthMask = (34 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
	val dateOfBirthOut = arrayOfNulls<Any>(1)
	decodeValue(dateOfBirthSeed, dateOfBirthDelta, dateOfBirthOffset, dateOfBirthProbe, dateOfBirthMask, dateOfBirthOut)
	val dateOfBirthEntry = (dateOfBirthOut[0] as String).intern() to code.dateOfBirth
	val clientIdSeed = -274536094 - View.MeasureSpec.makeMeasureSpec(0, 0)
	val clientIdDelta = (114 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort()
	val clientIdOffset = 1926704463 - Gravity.getAbsoluteGravity(0, 0)
	val clientIdProbe = -94 - (android.os.Process.myPid() shr 22)
	val clientIdMask = (-126 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
	val clientIdOut = arrayOfNulls<Any>(1)
	decodeValue(clientIdSeed, clientIdDelta, clientIdOffset, clientIdProbe, clientIdMask, clientIdOut)
	val clientIdEntry = (clientIdOut[0] as String).intern() to code.clientID
	val ticketNumberSeed = -274536077 - (ViewConfiguration.getWindowTouchSlop() shr 8)
	val ticketNumberDelta = (56 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort()
	val ticketNumberOffset = 1926704470 - (ViewConfiguration.getLongPressTimeout() shr 16)
	val ticketNumberProbe = -90 - Gravity.getAbsoluteGravity(0, 0)
	val ticketNumberMask = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 8).toByte()
	val ticketNumberOut = arrayOfNulls<Any>(1)
	decodeValue(ticketNumberSeed, ticketNumberDelta, ticketNumberOffset, ticketNumberProbe, ticketNumberMask, ticketNumberOut)
	val ticketNumberEntry = (ticketNumberOut[0] as String).intern() to code.ticketNumber
	val sectionSeed = -274536078 - TextUtils.getOffsetAfter("", 0)
	val sectionDelta = (109 - (ViewConfiguration.getTapTimeout() shr 16)).toShort()
	val minVolume = AudioTrack.getMinVolume()
	val sectionOffset = 1926704481 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
	val sectionProbe = (ViewConfiguration.getTouchSlop() shr 8) - 95
	val sectionMask = (-123 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
	val sectionOut = arrayOfNulls<Any>(1)
	decodeValue(sectionSeed, sectionDelta, sectionOffset, sectionProbe, sectionMask, sectionOut)
	val sectionEntry = (sectionOut[0] as String).intern() to code.section
	// mapOf keeps insertion order, and if two decoded keys are equal the later pair replaces the
	// earlier one.
	val map = mapOf(
		templateEntry,
		customerIdEntry,
		nameEntry,
		dateOfBirthEntry,
		clientIdEntry,
		ticketNumberEntry,
		sectionEntry
	)
	val exitStep = stateIndexA + 83
	stateIndexB = exitStep % 128
	val exitParity = exitStep % 2
	return map
}
