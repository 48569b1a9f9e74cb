/*
 * Holds one record made of an id and nine configuration values, and reads them back through
 * accessors that also advance the companion counters stateA and stateB, whose parity decides
 * whether some of those accessors return or throw. getModules and getMaskThreshold go through the
 * static dispatch, which picks the field from the sum of two integer arguments. toString assembles
 * a field-by-field description whose labels are produced at run time by decodeChars and
 * decodeGlareChars; these resolve static helper methods by reflection and put them into
 * ClassRegistry.methodCache. The companion init block fills the encoded data, counters and key
 * characters before any instance exists, and all instances share one set of counters.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.ClassRegistry
import com.telrofen.welcome_sdk.OnboardingValidationModule
import com.telrofen.welcome_sdk.PairCipherState
import java.lang.reflect.Method

/**
 * Only name and recognitionThreshold are var; the other eight values are fixed at construction,
 * and setName and setBillingServiceUrl are the only writers.
 */
class SessionConfigEntity(private val id: Long, private var name: String?, private val code: String?, private val modules: List<OnboardingValidationModule>, private val label: String?,
                           private val tag: String?, private val summary: String?,
                           private val maskThreshold: String?, private val spoofThreshold: String?, private var recognitionThreshold: String?) {
	/** The session config's values under the names of SessionConfig, in the fields setDelayedOnboarding stores them in. */
	val interviewId: String? get() = name
	val configurationId: String? get() = code
	val validationModuleList: List<OnboardingValidationModule> get() = modules
	val queueName: String? get() = tag
	val externalId: String? get() = summary
	val externalCustomerId: String? get() = maskThreshold
	val externalToken: String? get() = spoofThreshold

	/**
	 * Always returns id. From stateA 0 it sets stateB to 59 and stateA to (59 + 107) % 128 = 38,
	 * so its only other effect is moving both counters.
	 */
	fun getId(): Long {
		val i = stateA + 59
		val next = i % 128
		stateB = next
		val value = id
		stateA = (next + 107) % 128
		return value
	}

	/**
	 * Returns name only when stateA + 53 is odd, that is when stateA is even; otherwise it throws
	 * NullPointerException after updating stateB. Right after init stateA is 0, so i is 53 and the
	 * call returns.
	 */
	fun getName(): String? {
		val i = stateA + 53
		stateB = i % 128
		if (i % 2 == 0) throw NullPointerException()
		return name
	}

	/**
	 * The new name is stored before either parity check, so it persists even when a check throws.
	 * With stateB odd, stateB + 117 and stateB + 51 are both even and neither exception fires;
	 * with stateB even, the first check throws. From stateB 15, stateA becomes 4 and then 66, and
	 * the call completes.
	 */
	fun setName(name: String?) {
		var current = stateB
		val i = current + 117
		stateA = i % 128
		val parity = i % 2
		this.name = name
		if (parity != 0) throw NullPointerException()
		current += 51
		stateA = current % 128
		if (current % 2 != 0) throw ArithmeticException("/ by zero")
	}

	/**
	 * Returns code unconditionally; stateB is set twice from one snapshot of stateA, so only
	 * (stateA + 51) % 128 remains.
	 */
	val code2: String?
		get() {
			val current = stateA
			stateB = (current + 67) % 128
			val value = code
			stateB = (current + 51) % 128
			return value
		}

	/**
	 * dispatch reduces to selector + complement; here -1638000548 + 1638000549 = 1, so the call
	 * reaches readModules and the unchecked cast matches the List that it returns.
	 */
	@Suppress("UNCHECKED_CAST")
	fun getModules(): List<OnboardingValidationModule> {
		return dispatch(arrayOf<Any?>(this), -1638000548, 1638000549, System.identityHashCode(this)) as List<OnboardingValidationModule>
	}

	/**
	 * Returns label with no parity check; stateA advances by 125 and then 13, a net 138, which is
	 * 10 modulo 128.
	 */
	val label2: String?
		get() {
			val i = stateA + 125
			val next = i % 128
			stateB = next
			val value = label
			stateA = (next + 13) % 128
			return value
		}

	/**
	 * Two checks gate the return: ArithmeticException when stateA + 99 is even and
	 * NullPointerException when (stateA + 99) % 128 + 101 is odd. Both pass exactly when stateA is
	 * even: stateA 38 gives 137 (stateB 9) and then 110, which is even, so tag is returned.
	 */
	fun getTag(): String? {
		val i = stateA + 99
		var next = i % 128
		stateB = next
		val value = tag
		if (i % 2 == 0) throw ArithmeticException("/ by zero")
		next += 101
		stateA = next % 128
		if (next % 2 != 0) throw NullPointerException()
		return value
	}

	/**
	 * Reads stateB rather than stateA: it throws NullPointerException when stateB + 71 is odd, so
	 * summary is returned only while stateB is even.
	 */
	val summary2: String?
		get() {
			val i = stateB + 71
			stateA = i % 128
			if (i % 2 != 0) throw NullPointerException()
			return summary
		}

	/**
	 * With selector 1216579084 and complement -1216579084 the dispatch sum is 0, not 1, so
	 * dispatch returns maskThreshold from the entity in args[0].
	 */
	fun getMaskThreshold(): String? {
		return dispatch(arrayOf<Any?>(this), 1216579084, -1216579084, System.identityHashCode(this)) as String?
	}

	/**
	 * Returns only when stateA is even: stateA + 55 is then odd and passes the ArithmeticException
	 * check, and stateA + 63 is odd and passes the NullPointerException check. Example: stateA 0
	 * gives 55 and 63, both odd, leaving stateB at 63.
	 */
	fun getSpoofThreshold(): String? {
		var current = stateA
		val i = current + 55
		stateB = i % 128
		val value = spoofThreshold
		if (i % 2 == 0) throw ArithmeticException("/ by zero")
		current += 63
		stateB = current % 128
		if (current % 2 == 0) throw NullPointerException()
		return value
	}

	/**
	 * Throws NullPointerException when stateA is odd, since stateA + 59 is then even; otherwise
	 * returns recognitionThreshold, which setBillingServiceUrl overwrites, and leaves stateB at
	 * (stateA + 11) % 128.
	 */
	fun getRecognitionThreshold(): String? {
		var current = stateA
		val i = current + 59
		stateB = i % 128
		if (i % 2 == 0) throw NullPointerException()
		val value = recognitionThreshold
		current += 11
		stateB = current % 128
		return value
	}

	/** Sets the last column, which the repository stores the billing service URL in. */
	fun setBillingServiceUrl(billingServiceUrl: String?) {
		recognitionThreshold = billingServiceUrl
	}

	override fun equals(o: Any?): Boolean {
		// A same-reference comparison returns true before any counter is touched.
		if (this === o) return true
		if (o !is SessionConfigEntity) {
			val i = stateA + 33
			stateB = i % 128
			return i % 2 == 0
		}
		val that: SessionConfigEntity = o
		// Fields are checked in constructor order. id compares as a primitive long, and the rest
		// use Kotlin ==, which treats two nulls as equal and otherwise calls equals, so modules
		// compares by List equality.
		if (id != that.id) return false
		if (name != that.name) {
			val i = stateB + 49
			stateA = i % 128
			if (i % 2 != 0) throw NullPointerException()
			return false
		}
		if (code != that.code) return false
		if (modules != that.modules) {
			val i = stateB + 7
			stateA = i % 128
			return i % 2 != 0
		}
		if (label != that.label) {
			val i = stateB + 79
			stateA = i % 128
			if (i % 2 != 0) throw NullPointerException()
			return false
		}
		if (tag != that.tag) return false
		if (summary != that.summary) return false
		if (maskThreshold != that.maskThreshold) {
			val i = stateB + 15
			stateA = i % 128
			return false
		}
		if (spoofThreshold != that.spoofThreshold) return false
		if (recognitionThreshold != that.recognitionThreshold) {
			val i = stateA + 13
			stateB = i % 128
			return false
		}
		return true
	}

	/**
	 * Chains the fields in constructor order with the usual multiply-by-31 step. Example: id 2
	 * hashes to 2, giving base 62; a name of "a" (hash 97) then gives (62 + 97) * 31 = 4929 before
	 * code is added. Int arithmetic wraps silently on overflow.
	 */
	override fun hashCode(): Int {
		val base = id.hashCode() * 31
		val name = this.name
		val nameHash: Int
		if (name == null) {
			val i = stateB + 83
			stateA = i % 128
			nameHash = 0
		} else {
			nameHash = name.hashCode()
		}
		val afterName = (base + nameHash) * 31
		val code = this.code
		val codeHash: Int
		if (code == null) {
			var current = stateA
			val i = current + 9
			stateB = i % 128
			codeHash = if (i % 2 == 0) 1 else 0
			current += 109
			stateB = current % 128
		} else {
			codeHash = code.hashCode()
		}
		// The list's hashCode depends on its elements and their order, so equal lists contribute
		// equal values.
		val afterModules = ((afterName + codeHash) * 31 + modules.hashCode()) * 31
		// A null name, label, tag, summary, maskThreshold, spoofThreshold or recognitionThreshold
		// adds 0 before the next multiplication.
		val afterLabel = (afterModules + (label?.hashCode() ?: 0)) * 31
		val afterTag = (afterLabel + (tag?.hashCode() ?: 0)) * 31
		val afterSummary = (afterTag + (summary?.hashCode() ?: 0)) * 31
		val maskThreshold = this.maskThreshold
		val maskHash: Int
		if (maskThreshold == null) {
			val i = stateB + 41
			stateA = i % 128
			maskHash = 0
		} else {
			maskHash = maskThreshold.hashCode()
		}
		val afterMask = (afterSummary + maskHash) * 31
		val afterSpoof = (afterMask + (spoofThreshold?.hashCode() ?: 0)) * 31
		return afterSpoof + (recognitionThreshold?.hashCode() ?: 0)
	}

	/**
	 * Appends a decoded label before each field's value in constructor order, then a decoded
	 * closing label; StringBuilder writes a null field as the text null.
	 */
	override fun toString(): String {
		val builder = StringBuilder(336)

		val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
		// Each label length is a constant adjusted by a platform value folded to -1, 0 or 1 (or
		// shifted right), so the requested length is computed at run time rather than written as a
		// literal.
		val idLength = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 24
		val idLabel = arrayOfNulls<Any>(1)
		decodeChars("", idLength, idLabel)
		// Each decoded label is interned, so repeated toString calls share one String instance per
		// distinct label text.
		builder.append((idLabel[0] as String).intern()).append(id)

		val nameLength = 13 - TextUtils.lastIndexOf("", '0', 0, 0)
		val nameLabel = arrayOfNulls<Any>(1)
		decodeChars("", nameLength, nameLabel)
		builder.append((nameLabel[0] as String).intern()).append(name)

		val codeLength = Color.argb(0, 0, 0, 0) + 18
		val codeLabel = arrayOfNulls<Any>(1)
		decodeChars("", codeLength, codeLabel)
		builder.append((codeLabel[0] as String).intern()).append(code)

		val scrollFriction = ViewConfiguration.getScrollFriction()
		val modulesLength = 24 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
		val modulesLabel = arrayOfNulls<Any>(1)
		decodeChars("", modulesLength, modulesLabel)
		builder.append((modulesLabel[0] as String).intern()).append(modules)

		val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
		val labelLength = 17 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
		val labelLabel = arrayOfNulls<Any>(1)
		decodeChars("", labelLength, labelLabel)
		builder.append((labelLabel[0] as String).intern()).append(label)

		val tagLength = (ViewConfiguration.getEdgeSlop() shr 16) + 12
		val tagLabel = arrayOfNulls<Any>(1)
		decodeChars("", tagLength, tagLabel)
		builder.append((tagLabel[0] as String).intern()).append(tag)

		val summaryLength = 12 - MotionEvent.axisFromString("")
		val summaryLabel = arrayOfNulls<Any>(1)
		decodeChars("", summaryLength, summaryLabel)
		builder.append((summaryLabel[0] as String).intern()).append(summary)

		val complexToFloat = TypedValue.complexToFloat(0)
		val maskLength = 21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
		val maskLabel = arrayOfNulls<Any>(1)
		decodeChars("", maskLength, maskLabel)
		builder.append((maskLabel[0] as String).intern()).append(maskThreshold)

		// The last three labels go through decodeGlareChars, which also takes a shift byte built
		// the same way from platform calls.
		val spoofLength = 16 - View.resolveSizeAndState(0, 0, 0)
		val spoofShift = (88 - TextUtils.indexOf("", '0')).toByte()
		val spoofLabel = arrayOfNulls<Any>(1)
		decodeGlareChars("", spoofLength, spoofShift, spoofLabel)
		builder.append((spoofLabel[0] as String).intern()).append(spoofThreshold)

		val recognitionLength = 15 - (ViewConfiguration.getTapTimeout() shr 16)
		val zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout()
		val recognitionShift = (116 - (if (zoomControlsTimeout1 < 0L) -1 else if (zoomControlsTimeout1 == 0L) 0 else 1)).toByte()
		val recognitionLabel = arrayOfNulls<Any>(1)
		decodeGlareChars("", recognitionLength, recognitionShift, recognitionLabel)
		builder.append((recognitionLabel[0] as String).intern()).append(recognitionThreshold)

		val endLength = -TextUtils.lastIndexOf("", '0', 0)
		val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
		val endShift = (40 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toByte()
		val endLabel = arrayOfNulls<Any>(1)
		decodeGlareChars("", endLength, endShift, endLabel)
		val text = builder.append((endLabel[0] as String).intern()).toString()

		// This counter check runs only after the whole text is built, so the NullPointerException
		// raised when stateB + 65 is odd discards the finished string.
		val i = stateB + 65
		stateA = i % 128
		if (i % 2 != 0) throw NullPointerException()
		return text
	}

	companion object {
        /**
         * Read by decodeString as a run of byte deltas and by decodeChars, which negates its
         * element at index 2 to form a shift; set only by initEncodedData.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0
        /**
         * Set by initKeys: localizationKey and closeKey feed the left and right mixing in
         * decodeChars, exitKey and blurKey are its helper's fourth argument, themeKey yields the
         * table width in decodeGlareChars, and glareKeys is that table before its entries are
         * transformed.
         */
        private var blurKey = '\u0000'
        private var glareKeys: CharArray? = null
        private var localizationKey = '\u0000'
        private var themeKey = '\u0000'
        private var closeKey = '\u0000'
        private var exitKey = '\u0000'

        // Counters advanced on every call; their parity selects the branches taken.
        private var lastIndex = 0
        /**
         * lastIndex and callIndex serve the decoders, and stateA and stateB serve the accessors;
         * all four are companion vars shared by every instance and updated without locking, so a
         * call's branch depends on every earlier call in the process.
         */
        private var callIndex = 0
        private var stateA = 0
        private var stateB = 0

        /**
         * Runs in the outer class's static initializer, before any instance exists, in this order:
         * encoded data, counters, keys, then a check that passes because 0 + 15 is odd, leaving
         * stateB at 15.
         */
        init {
            initEncodedData()
            lastIndex = 0
            callIndex = 1
            stateA = 0
            stateB = 1
            initKeys()
            val i = stateA + 15
            stateB = i % 128
            if (i % 2 == 0) throw NullPointerException()
        }

        /** Builds a method name from [encodedData], one byte per character. */
        private fun decodeString(offset: Int, length: Short, shift: Byte): String {
            val last = offset * 4
            val data = encodedData
            var value = 121 - shift
            var index = 3 - length * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            // When encodedData is null the start value is raised by last, which adds nothing for
            // offset 0.
            if (data == null) {
                value = last + value
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = data!![index]
                position++
                value = next + value
            }
        }

        /** Decodes [input] two characters at a time in 16 rounds and stores the first [length] characters in out[0]. */
        private fun decodeChars(input: String?, length: Int, out: Array<Any?>) {
            val start = callIndex + 43
            lastIndex = start % 128
            // input must be non-null and of even length, since each pass reads chars[position +
            // 1], and length must not exceed the input's length for the final String(result, 0,
            // length).
            val chars = input!!.toCharArray()
            val state = BlockCipherState()
            val result = CharArray(chars.size)
            state.position = 0
            val block = CharArray(2)
            // The loop never advances state.position itself; it relies on the reflective call at
            // the end of each pass, which receives state, to move it on.
            while (state.position < chars.size) {
                block[0] = chars[state.position]
                block[1] = chars[state.position + 1]
                // sum starts at 58224 and drops by 40503 each round as an unbounded Int, giving
                // 58224, 17721 and -22782 over the first three rounds; both halves use the same
                // sum within a round.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Only the low 16 bits survive toChar, so the key mixed in is
                    // localizationKey's code xored with the constant's low 16 bits.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (localizationKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    // The new right half comes from a static four-int helper looked up in
                    // ClassRegistry.methodCache under 69171044 and, when absent, resolved by
                    // getMethod and put back under that key. Reflection wraps anything the helper
                    // throws, and the catch rethrows the cause so callers see the original
                    // exception.
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, exitKey.code)
                        val cache = ClassRegistry.methodCache
                        var method = cache.get(69171044)
                        if (method == null) {
                            val firstArg = (TextUtils.indexOf("", "") + 10527).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ClassRegistry.loadClass(
                                firstArg,
                                3158 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                37 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = decodeString(zero.toInt(), zero.toShort(), (-encodedData!![2]).toByte())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(methodName, intType, intType, intType, intType)
                            cache.put(69171044, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is written back before the left is mixed, so the second step
                    // of the round uses the updated right.
                    block[1] = newRight
                    val first = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (closeKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(first.code, mixedRight, shiftedRight, blurKey.code)
                        val cache = ClassRegistry.methodCache
                        var method = cache.get(69171044)
                        if (method == null) {
                            // This shares cache key 69171044 with the first lookup, so it resolves
                            // the method only if that key still has nothing stored.
                            val owner = ClassRegistry.loadClass(
                                (10527 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3157,
                                38 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = decodeString(zero.toInt(), zero.toShort(), (-encodedData!![2]).toByte())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(methodName, intType, intType, intType, intType)
                            cache.put(69171044, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds both halves go back to the positions they were read from.
                val position = state.position
                result[position] = block[0]
                result[position + 1] = block[1]
                // Advances the state to the next pair.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ClassRegistry.methodCache
                    var method = cache.get(1422982868)
                    if (method == null) {
                        method = (ClassRegistry.loadClass(
                            Color.red(0).toChar(),
                            71 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.indexOf("", "", 0, 0) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1422982868, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // From callIndex 1, lastIndex becomes 44 and end 57, which is odd, so out[0] is set
            // and callIndex becomes 57; an even callIndex on entry makes end even and throws
            // before out[0] is written.
            val text = String(result, 0, length)
            val end = lastIndex + 13
            callIndex = end % 128
            if (end % 2 == 0) throw ArithmeticException("/ by zero")
            out[0] = text
        }

        /** Decodes [input] pairwise through a square lookup table built from [glareKeys] and stores the result in out[0]. */
        private fun decodeGlareChars(input: String?, length: Int, shift: Byte, out: Array<Any?>) {
            var current = lastIndex
            val start = current + 15
            callIndex = start % 128
            // A null input leaves chars null, and the later chars!! then throws whenever length is
            // positive.
            val chars: CharArray?
            if (input != null) {
                current += 57
                callIndex = current % 128
                chars = input.toCharArray()
            } else {
                chars = null
            }
            val state = PairCipherState()
            var table = glareKeys
            // Each key in glareKeys passes through a static one-int helper stored under
            // -908312303, and the transformed copy replaces table for this call only; glareKeys
            // keeps its original entries.
            if (table != null) {
                var counter = callIndex
                val next = counter + 11
                lastIndex = next % 128
                val size = table.size
                val decodedTable = CharArray(size)
                counter += 95
                lastIndex = counter % 128
                for (index in 0 until size) {
                    val key = table[index]
                    decodedTable[index] = try {
                        val args = arrayOf<Any?>(key.code)
                        val cache = ClassRegistry.methodCache
                        var method = cache.get(-908312303)
                        if (method == null) {
                            val owner = ClassRegistry.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                869 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                79 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(decodeString(zero.toInt(), zero.toShort(), (zero.toInt() or 8).toByte()), Int::class.javaPrimitiveType)
                            cache.put(-908312303, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // width is the same helper applied to themeKey and sets the row length: a cell at row
            // r and column c sits at table index r * width + c.
            val width = try {
                val args = arrayOf<Any?>(themeKey.code)
                val cache = ClassRegistry.methodCache
                var method = cache.get(-908312303)
                if (method == null) {
                    val owner = ClassRegistry.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        869 - View.getDefaultSize(0, 0),
                        79 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = owner.getMethod(decodeString(zero.toInt(), zero.toShort(), (zero.toInt() or 8).toByte()), Int::class.javaPrimitiveType)
                    cache.put(-908312303, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, so it is only shifted back by
            // shift; length 5 pairs positions 0-1 and 2-3 and shifts position 4 alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                val step = lastIndex + 67
                callIndex = step % 128
                while (true) {
                    var position = state.position
                    if (position >= pairedLength) {
                        break
                    }
                    val first = chars!![position]
                    state.firstChar = first
                    val second = chars[position + 1]
                    state.secondChar = second
                    // Two equal characters skip the table and are each shifted back by shift.
                    if (first == second) {
                        val counter = lastIndex + 3
                        callIndex = counter % 128
                        result[position] = (first.code - shift).toChar()
                        position++
                        result[position] = (second.code - shift).toChar()
                    } else {
                        // The 13-argument helper, stored under 543386533, receives state and width
                        // and returns a column that is compared with state.secondColumn to choose
                        // among three cases.
                        val resolvedColumn = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            val cache = ClassRegistry.methodCache
                            var method = cache.get(543386533)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val owner = ClassRegistry.loadClass(
                                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 63047).toChar(),
                                    3195 - (android.os.Process.myPid() shr 22),
                                    TextUtils.indexOf("", "", 0, 0) + 64
                                ) as Class<*>
                                val zero: Byte = 0
                                val methodName = decodeString(zero.toInt(), zero.toShort(), zero)
                                val intType = Int::class.javaPrimitiveType
                                val objectType = Any::class.java
                                method = owner.getMethod(
                                    methodName,
                                    objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache.put(543386533, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // secondColumn is captured before the same-row branch rewrites
                        // state.secondColumn, so that branch shifts from the original value.
                        val secondColumn = state.secondColumn
                        // Matching column: the first index comes from an 11-argument helper stored
                        // under -1493086979, and the second is built from the second row and
                        // column.
                        if (resolvedColumn == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                val cache = ClassRegistry.methodCache
                                var method = cache.get(-1493086979)
                                if (method == null) {
                                    val owner = ClassRegistry.loadClass(
                                        (23722 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                        3345 - TextUtils.indexOf("", '0', 0),
                                        35 - TextUtils.indexOf("", '0', 0)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val methodName = decodeString(zero.toInt(), zero.toShort(), (zero + 3).toByte())
                                    val intType = Int::class.javaPrimitiveType
                                    val objectType = Any::class.java
                                    method = owner.getMethod(
                                        methodName,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache.put(-1493086979, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val pairPosition = state.position
                            result[pairPosition] = table!![firstIndex]
                            result[pairPosition + 1] = table!![secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one step left with wraparound, adding
                            // width - 1 before the modulo to keep it non-negative; with width 5,
                            // column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                val counter = callIndex + 13
                                lastIndex = counter % 128
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val shiftedFirst = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecond = state.secondColumn
                                val pairPosition = state.position
                                result[pairPosition] = table!![firstRow * width.code + shiftedFirst]
                                result[pairPosition + 1] = table!![secondRow * width.code + shiftedSecond]
                            } else {
                                // Different row and column: the pair swaps columns, each character
                                // keeping its own row and taking the other's column.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val pairPosition = state.position
                                result[pairPosition] = table!![firstRow * width.code + secondColumn]
                                result[pairPosition + 1] = table!![secondIndex]
                            }
                        }
                    }
                    // Unlike decodeChars, this loop advances the position itself, so it ends once
                    // position reaches pairedLength.
                    state.position += 2
                }
            }
            // Every output character, including the unpaired last one and equal pairs, is finally
            // xored with 0x359a.
            var i = 0
            while (i < length) {
                result[i] = (result[i].code xor 0x359a).toChar()
                i++
                val counter = callIndex + 105
                lastIndex = counter % 128
            }
            out[0] = String(result)
        }

        /**
         * decodeString and decodeChars read encodedData, so init calls this first.
         */
        @JvmStatic
        internal fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedSeed = 249
        }

        /**
         * Sets every key that decodeChars and decodeGlareChars read; init calls it after resetting
         * the counters, and both decoders run only after init.
         */
        @JvmStatic
        internal fun initKeys() {
            closeKey = '\uDAFF'
            blurKey = '\u7CC6'
            localizationKey = '\uDE0B'
            exitKey = '\uAD97'
            glareKeys = charArrayOf()
            themeKey = '\u3D24'
        }

        /** Returns the modules list when the selector expression evaluates to 1, the mask threshold otherwise. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, complement: Int, salt: Int): Any? {
            // Since ~x = -1 - x and a + b = (a or b) + (a and b), the long expression reduces to
            // selector + complement for any salt, with Int wraparound; getModules passes a pair
            // summing to 1 and getMaskThreshold a pair summing to 0.
            val notSelector = selector.inv()
            val notComplement = complement.inv()
            val result: Any?
            if (selector * 592 + complement * -590 + (notSelector or complement).inv() * -1182 + ((selector or complement).inv() or (notSelector or notComplement or salt.inv()).inv()) * -591 + (salt or notSelector or notComplement) * 591 != 1) {
                // This branch has no parity check and ends with stateB at (stateA + 27) % 128.
                val entity = args[0] as SessionConfigEntity
                val current = stateA
                stateB = (current + 63) % 128
                result = entity.maskThreshold
                stateB = (current + 27) % 128
            } else {
                result = readModules(args)
            }
            return result
        }

        /**
         * Throws NullPointerException when stateB + 73 is odd, that is when stateB is even; with
         * stateB at 15, as init leaves it, 15 + 73 = 88 is even and the list is returned.
         */
        private fun readModules(args: Array<Any?>): Any? {
            val entity = args[0] as SessionConfigEntity
            val i = stateB + 73
            stateA = i % 128
            val modules = entity.modules
            if (i % 2 != 0) throw NullPointerException()
            return modules
        }
    }
}
