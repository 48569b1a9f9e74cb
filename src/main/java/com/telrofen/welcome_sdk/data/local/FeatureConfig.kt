/*
 * Holds an id, a label and an enabled flag, and renders them as text. The accessors and
 * equals/hashCode also advance the counters in the companion, which every instance shares. id is
 * read through dispatch, which hands the instance to readRawId. toString builds four text
 * fragments with buildString and interleaves them with the field values. buildString fills a long
 * array through methods looked up by reflection and cached in ReflectionCache.methodCache, then
 * turns the array into a String.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

data class FeatureConfig(
        private val rawId: Long,
        private val rawLabel: String,
        private val rawEnabled: Boolean,
) {
    /**
     * Wraps the instance in a one-element array because dispatch passes args straight to
     * readRawId, which casts args[0] back to FeatureConfig. The other three arguments are not read
     * by dispatch.
     */
    val id: Long
        get() = dispatch(arrayOf(this), 690278329, -690278329, System.identityHashCode(this)) as Long

    val label: String
        get() {
            // The unreduced sum decides the branch, while nextSlot keeps only the sum mod 128. For
            // example, slot 0 gives next 93, which is odd, so the else branch runs and nextSlot
            // becomes 93.
            val next = slot + 93
            nextSlot = next % 128
            val value: String
            if (next % 2 == 0) {
                value = rawLabel
                // Always throws ArithmeticException.
                val quotient = 98 / 0
            } else {
                value = rawLabel
            }
            return value
        }

    val enabled: Boolean
        get() {
            // nextSlot is written twice from the same starting slot, so only (start + 97) % 128
            // remains. For slot 10 that is 107; the 119 stored first is overwritten before
            // returning.
            val start = slot
            nextSlot = (start + 109) % 128
            val value = rawEnabled
            nextSlot = (start + 97) % 128
            return value
        }

    /**
     * Returns true only when the other value is a FeatureConfig with equal rawId, equal rawLabel
     * by == (string content) and equal rawEnabled. Identity is checked first. The counter updates
     * happen on some exit paths only and do not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            slot = (nextSlot + 11) % 128
            return true
        }
        if (other !is FeatureConfig) {
            nextSlot = (slot + 91) % 128
            return false
        }
        if (rawId != other.rawId) {
            return false
        }
        if (rawLabel == other.rawLabel) {
            if (rawEnabled != other.rawEnabled) {
                return false
            }
            nextSlot = (slot + 43) % 128
            return true
        }
        return false
    }

    /**
     * Follows the data-class shape ((idHash * 31 + labelHash) * 31 + flagHash), so equal instances
     * hash alike. Example: rawId 2 (Long hash 2), a label hash of 5 and enabled true give (2 * 31
     * + 5) * 31 + 1 = 2078.
     */
    override fun hashCode(): Int {
        slot = (nextSlot + 91) % 128
        val result = (rawId.hashCode() * 31 + rawLabel.hashCode()) * 31
        var enabledHash = if (rawEnabled) 1 else 0
        // enabledHash is already 1 here, so the reassignment leaves it unchanged; this branch only
        // moves slot.
        if (enabledHash != 0) {
            slot = (nextSlot + 75) % 128
            enabledHash = 1
        }
        return result + enabledHash
    }

    override fun toString(): String {
        // 79 is only the initial capacity; the builder grows if the fragments and values are
        // longer.
        val builder = StringBuilder(79)

        // Each fragment's count, code and base come from platform calls with fixed arguments.
        // buildString returns its text through the one-element array rather than as a return
        // value.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val firstCount = 17 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val firstCode = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        val firstBase = -1 - TextUtils.indexOf("", '0', 0)
        val firstPart = arrayOfNulls<Any>(1)
        buildString(firstCount, firstCode, firstBase, firstPart)
        // The fragment is interned and appended, and then rawId follows it directly.
        builder.append((firstPart[0] as String).intern()).append(rawId)

        val secondCount = 58 - AndroidCharacter.getMirror('0').code
        val secondCode = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 46782).toChar()
        val secondBase = 16 - ExpandableListView.getPackedPositionChild(0L)
        val secondPart = arrayOfNulls<Any>(1)
        buildString(secondCount, secondCode, secondBase, secondPart)
        builder.append((secondPart[0] as String).intern()).append(rawLabel)

        // The third fragment uses the same calling pattern; its base also depends on the sign of
        // elapsedRealtimeNanos.
        val thirdCount = (ViewConfiguration.getTouchSlop() shr 8) + 10
        val thirdCode = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val thirdBase = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 26
        val thirdPart = arrayOfNulls<Any>(1)
        buildString(thirdCount, thirdCode, thirdBase, thirdPart)
        builder.append((thirdPart[0] as String).intern()).append(rawEnabled)

        val fourthCount = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val fourthCode = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 50870).toChar()
        val fourthBase = 37 - Color.red(0)
        val fourthPart = arrayOfNulls<Any>(1)
        buildString(fourthCount, fourthCode, fourthBase, fourthPart)
        // The fourth fragment ends the text and no field value follows it.
        val text = builder.append((fourthPart[0] as String).intern()).toString()

        // Same parity test as in label. For example, slot 0 gives 105, which is odd, so the text
        // is returned and nextSlot becomes 105.
        val next = slot + 105
        nextSlot = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * Byte source read by decryptString. init replaces the null with an empty array before any
         * method runs.
         */
        private var encodedData: ByteArray? = null
        private var keyValue: Int = 0

        // Counters mixed into the control flow; only their parity is tested.
        private var cursor: Int = 0
        private var cursorBase: Int = 1
        /**
         * slot and nextSlot belong to the companion, so every instance reads and writes the same
         * two values.
         */
        private var slot: Int = 0
        private var nextSlot: Int = 1

        /**
         * Source characters that buildString indexes with base and position.
         */
        private var chars: CharArray = CharArray(0)
        /**
         * Passed unchanged as the third argument to the cached mixing method for every character.
         */
        private var seed: Long = 7093870175578306292L

        init {
            encodedData = byteArrayOf()
            keyValue = 71
        }

        // Rebuilds a short string from encodedData.
        private fun decryptString(count: Int, offset: Int, base: Short): String {
            var value = 98 - base * 3
            val scaled = count * 4
            val data = encodedData
            var pos = offset + 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // With no data the starting value is lowered by pos. The loop then dereferences data
            // only if it runs past the first byte.
            if (data == null) {
                index = 0
                value = -pos + value
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Each byte becomes the char with the same unsigned value.
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                val b = data!![pos]
                index = next
                value = -b + value
            }
        }

        /**
         * Uses the same parity pattern as the property getters. For example, slot 0 gives 17,
         * which is odd, so rawId is returned and nextSlot becomes 17.
         */
        private fun readRawId(args: Array<Any?>): Any {
            val config = args[0] as FeatureConfig
            val next = slot + 17
            nextSlot = next % 128
            if (next % 2 == 0) {
                config.rawId
                throw NullPointerException()
            }
            return config.rawId
        }

        // Decodes a string through reflectively resolved helpers and stores it in result[0].
        private fun buildString(count: Int, code: Char, base: Int, result: Array<Any?>) {
            // Runs in two phases over holder.index. The first phase fills ls[position] for each
            // position below count. The second converts each long to a char and joins them into a
            // String. Neither loop increments holder.index itself; the cached method invoked with
            // the holder twice after each step is the only shown call that can move it.
            val holder = IndexHolder()
            // One slot per output character; after phase one, each slot holds the mixing result
            // for that position.
            val ls = LongArray(count)
            holder.index = 0
            var e: Throwable? = null
            outer@ while (true) {
                val position = holder.index
                if (position >= count) {
                    val cs = CharArray(count)
                    // Resets the shared index so phase two walks the same positions from 0.
                    holder.index = 0
                    while (true) {
                        val charIndex = holder.index
                        if (charIndex >= count) {
                            val s = String(cs)
                            cursor = (cursorBase + 63) % 128
                            result[0] = s
                            return
                        }
                        // Keeps only the low 16 bits of each long, because toInt then toChar
                        // truncates.
                        cs[charIndex] = ls[charIndex].toInt().toChar()
                        try {
                            ((ReflectionCache.methodCache.get(-1192969669) ?: run {
                                val helperClass = ReflectionCache.resolveClass(
                                        (52109 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                        ((Process.getThreadPriority(0) + 20) shr 6) + 3419,
                                        AndroidCharacter.getMirror('0').code + 4) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                helperClass.getMethod(decryptString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toShort()), Any::class.java, Any::class.java).also {
                                    ReflectionCache.methodCache.put(-1192969669, it)
                                }
                            }) as Method).invoke(null, holder, holder)
                        } catch (th: Throwable) {
                            e = th
                            break@outer
                        }
                    }
                }
                // cursor is rebuilt from cursorBase each iteration. Its parity picks how the
                // source character is located: base / position in one branch, base + position in
                // the other.
                cursor = (cursorBase + 61) % 128
                if (cursor % 2 != 0) {
                    val symbol = chars[base / position]
                    val charValue = try {
                        ((ReflectionCache.methodCache.get(-466585273) ?: run {
                            val classCode = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            (ReflectionCache.resolveClass(classCode,
                                    369 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    KeyEvent.getDeadChar(0, 0) + 75) as Class<*>).getMethod("", Int::class.java).also {
                                ReflectionCache.methodCache.put(-466585273, it)
                            }
                        }) as Method).invoke(null, symbol.code) as Long
                    } catch (th: Throwable) {
                        e = th
                        break@outer
                    }
                    val indexValue = holder.index.toLong()
                    val seedValue = seed
                    val mixed = try {
                        ((ReflectionCache.methodCache.get(1534712855) ?: run {
                            val classCode = TextUtils.indexOf("", "", 0).toChar()
                            val classId = 594 - Process.getGidForName("")
                            val length = PointF.length(0.0f, 0.0f)
                            (ReflectionCache.resolveClass(classCode, classId,
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 74) as Class<*>)
                                    .getMethod("", Long::class.java, Long::class.java, Long::class.java, Int::class.java).also {
                                        ReflectionCache.methodCache.put(1534712855, it)
                                    }
                        }) as Method).invoke(null, charValue, indexValue, seedValue, code.code) as Long
                    } catch (th: Throwable) {
                        e = th
                        break@outer
                    }
                    // Stored at position, the index read at the top of the iteration, not at
                    // holder.index re-read afterwards.
                    ls[position] = mixed
                    try {
                        ((ReflectionCache.methodCache.get(-1192969669) ?: run {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val classCode = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 52108).toChar()
                            val classId = 3419 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val helperClass = ReflectionCache.resolveClass(classCode, classId,
                                    52 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            helperClass.getMethod(decryptString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toShort()), Any::class.java, Any::class.java).also {
                                ReflectionCache.methodCache.put(-1192969669, it)
                            }
                        }) as Method).invoke(null, holder, holder)
                    } catch (th: Throwable) {
                        e = th
                        break@outer
                    }
                } else {
                    // Mirrors the other branch step for step. It differs only in how the source
                    // character is indexed and in the platform calls used to compute lookup
                    // arguments on a cache miss.
                    val symbol = chars[base + position]
                    val charValue = try {
                        ((ReflectionCache.methodCache.get(-466585273) ?: run {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            (ReflectionCache.resolveClass(
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 368,
                                    TextUtils.indexOf("", '0', 0, 0) + 76) as Class<*>).getMethod("", Int::class.java).also {
                                ReflectionCache.methodCache.put(-466585273, it)
                            }
                        }) as Method).invoke(null, symbol.code) as Long
                    } catch (th: Throwable) {
                        e = th
                        break@outer
                    }
                    val indexValue = holder.index.toLong()
                    val seedValue = seed
                    val mixed = try {
                        ((ReflectionCache.methodCache.get(1534712855) ?: run {
                            val classCode = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            (ReflectionCache.resolveClass(classCode,
                                    596 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 75) as Class<*>)
                                    .getMethod("", Long::class.java, Long::class.java, Long::class.java, Int::class.java).also {
                                        ReflectionCache.methodCache.put(1534712855, it)
                                    }
                        }) as Method).invoke(null, charValue, indexValue, seedValue, code.code) as Long
                    } catch (th: Throwable) {
                        e = th
                        break@outer
                    }
                    ls[position] = mixed
                    try {
                        ((ReflectionCache.methodCache.get(-1192969669) ?: run {
                            val classCode = (View.combineMeasuredStates(0, 0) + 52109).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val helperClass = ReflectionCache.resolveClass(classCode,
                                    3419 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 52) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            helperClass.getMethod(decryptString(zero.toInt(), minusOne.toInt(), (minusOne + 1).toByte().toShort()), Any::class.java, Any::class.java).also {
                                ReflectionCache.methodCache.put(-1192969669, it)
                            }
                        }) as Method).invoke(null, holder, holder)
                    } catch (th: Throwable) {
                        e = th
                        break@outer
                    }
                }
            }
            // Only reached through a break, and every break assigns e first, so e is non-null
            // here.
            val error = e!!
            val cause = error.cause
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException. Throwing the cause surfaces the underlying exception when
            // one exists.
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Every call returns readRawId(args) whatever methodId, checkId and identityHash are, so
         * args[0] must be a FeatureConfig.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, methodId: Int, checkId: Int, identityHash: Int): Any? {
            return readRawId(args)
        }
    }
}
