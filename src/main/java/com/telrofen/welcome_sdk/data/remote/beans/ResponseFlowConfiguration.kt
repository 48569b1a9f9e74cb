/*
 * Builds a ResponseFlowConfiguration from a server response body. parse reads the JSON once,
 * collects a list of Module entries and a fixed set of boolean and string options, and passes them
 * to the data class constructor. The JSON keys are not literals: decodeKey or decodeFlagged builds
 * each one at run time and writes it into a one-slot array, which parse reads right after the
 * call. Both decoders send their per-character work through static methods found by reflection.
 * invokeCached resolves each of those methods once per numeric id and stores it in
 * ReflectionCache.methods. Instance and parsePacked are entry points that both end in parse.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.FlaggedCursor
import com.telrofen.welcome_sdk.KeyCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.optJsonArrayOrEmpty

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every field defaults to false, an empty string or an empty list, so a missing JSON key gives the
 * same value as the default. Only isPowerOnCheck and flaggedDataPoints are readable from outside,
 * but all fields take part in equals, hashCode, copy and toString.
 */
data class ResponseFlowConfiguration(
    private val enableExfiltrationCheckFrames: Boolean = false,
    private val enableExfiltrationCheckWholeFaces: Boolean = false,
    private val exfiltrationBlurFacesSpec: String = "",
    private val isCameraFacingCheck: Boolean = false,
    private val isCameraOriginCheck: Boolean = false,
    private val isDebuggerCheck: Boolean = false,
    private val isExfiltrationCheckBacks: Boolean = false,
    private val isExfiltrationCheckFronts: Boolean = false,
    private val isFlaggedLocations: Boolean = false,
    private val isGeoLocatedMedia: String = "",
    private val isPositionCheck: Boolean = false,
    private val isFlaggedCheck: Boolean = false,
    private val livenessCredentials: String = "",
    val isPowerOnCheck: Boolean = false,
    val flaggedDataPoints: List<Module> = emptyList(),
) {

    companion object {
        /**
         * decodeKey does not use this directly; it xors it with a fixed literal to form the mask
         * applied to each transformed character.
         */
        private val longKeyC: Long = 5256015507601215098L
        /**
         * Passed as the second argument of the reflected per-character routine in decodeFlagged.
         */
        private val intKeyC: Int = 375702571
        /**
         * Read only when a name longer than one byte is built. Every call passes seed 0, so it is
         * never indexed.
         */
        private val methodNameData: ByteArray? = byteArrayOf()

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun Instance(res: ResponseBody): ResponseFlowConfiguration {
            // Wraps the body in a one-element array for parsePacked, which reads only that
            // element. The three Int arguments do not affect the result.
            return parsePacked(arrayOf<Any>(res), -935037914, 935037914, System.currentTimeMillis().toInt()) as ResponseFlowConfiguration
        }

        @Throws(IOException::class, JSONException::class)
        fun parse(res: ResponseBody): ResponseFlowConfiguration {
            // string() consumes the whole body, so the same ResponseBody cannot be parsed twice.
            // An IOException, or a JSONException for text that is not a JSON object, propagates to
            // the caller.
            val j = JSONObject(res.string())
            val i = 10462 - TextUtils.lastIndexOf("", '0')
            val decode = arrayOfNulls<Any>(1)
            decodeKey("", i, decode)
            val jsonArr: JSONArray = j.optJsonArrayOrEmpty((decode[0] as String).intern())
            val modules = ArrayList<Module>()
            // The inner i shadows the outer one. Entries that are not JSON objects, or for which
            // Module.parse returns null, are skipped, so modules keeps the array order but can be
            // shorter than the array.
            for(i in 0 until jsonArr.length()) {
                val jo = jsonArr.get(i) as? JSONObject ?: null
                val m = jo?.let { Module.parse(it) } ?: null
                m?.let {
                    modules.add(it)
                }
            }
            // One slot is reused for every remaining key. Each decode call overwrites decode1[0],
            // so each field must read the slot before the next decode call.
            val decode1 = arrayOfNulls<Any>(1)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            decodeKey("", packedPositionForChild.compareTo(0L) + 11198, decode1)
            // optBoolean gives false when the key is absent or not a boolean, and optString below
            // gives an empty string. Both match the constructor defaults.
            val enableExfiltrationCheckFrames: Boolean = j.optBoolean((decode1[0] as String).intern())
            val pressedStateShift = 281 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val cpuTimeOffset = 9 - elapsedCpuTime.compareTo(0L)
            val minVolume = AudioTrack.getMinVolume()
            val wholeFacesSize = 18 - minVolume.compareTo(0.0f)
            // The shift, rotation and length arguments come from platform calls plus constants.
            // decodeFlagged reads exactly wholeFacesSize characters of its key argument.
            decodeFlagged(false, pressedStateShift, "", cpuTimeOffset, wholeFacesSize, decode1)
            val enableExfiltrationCheckWholeFaces: Boolean = j.optBoolean((decode1[0] as String).intern())
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            decodeKey("", zoomControlsTimeout.compareTo(0L) + 62800, decode1)
            val exfiltrationBlurFacesSpec: String = j.optString((decode1[0] as String).intern())
            val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
            val cameraFacingShift = 282 - packedPositionForChild1.compareTo(0L)
            val minVolume1 = AudioTrack.getMinVolume()
            val cameraFacingOffset = 9 - minVolume1.compareTo(0.0f)
            val cameraFacingSize = ExpandableListView.getPackedPositionType(0L) + 18
            decodeFlagged(false, cameraFacingShift, "", cameraFacingOffset, cameraFacingSize, decode1)
            val isCameraFacingCheck: Boolean = j.optBoolean((decode1[0] as String).intern())
            decodeKey("", 9256 - TextUtils.indexOf("", '0', 0), decode1)
            val isCameraOriginCheck: Boolean = j.optBoolean((decode1[0] as String).intern())
            decodeKey("", View.combineMeasuredStates(0, 0) + 17467, decode1)
            val isDebuggerCheck: Boolean = j.optBoolean((decode1[0] as String).intern())
            decodeKey("", KeyEvent.getModifierMetaStateMask().toByte() + 35052, decode1)
            val isExfiltrationCheckBacks: Boolean = j.optBoolean((decode1[0] as String).intern())
            val uptimeMillis = SystemClock.uptimeMillis()
            val frontsShift = 283 - uptimeMillis.compareTo(0L)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val frontsOffset = 26 - elapsedRealtime.compareTo(0L)
            val frontsSize = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 32
            decodeFlagged(false, frontsShift, "", frontsOffset, frontsSize, decode1)
            val isExfiltrationCheckFronts: Boolean = j.optBoolean((decode1[0] as String).intern())
            val locationsShift = 282 - TextUtils.getOffsetBefore("", 0)
            val locationsOffset = android.os.Process.getGidForName("") + 13
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val locationsSize = 25 - complexToFraction.compareTo(0.0f)
            decodeFlagged(false, locationsShift, "", locationsOffset, locationsSize, decode1)
            val isFlaggedLocations: Boolean = j.optBoolean((decode1[0] as String).intern())
            decodeKey("", 57413 - View.resolveSize(0, 0), decode1)
            val isGeoLocatedMedia: String = j.optString((decode1[0] as String).intern())
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            decodeKey("", packedPositionForGroup.compareTo(0L) + 43913, decode1)
            val isPositionCheck: Boolean = j.optBoolean((decode1[0] as String).intern())
            decodeKey("", TextUtils.getOffsetAfter("", 0) + 10909, decode1)
            val isFlaggedCheck: Boolean = j.optBoolean((decode1[0] as String).intern())
            decodeKey("", 64301 - KeyEvent.getDeadChar(0, 0), decode1)
            val livenessCredentials: String = j.optString((decode1[0] as String).intern())
            decodeKey("", 17377 - TextUtils.indexOf("", "", 0, 0), decode1)
            val isPowerOnCheck: Boolean = j.optBoolean((decode1[0] as String).intern())
            // Arguments are positional and follow the constructor order, so adding or reordering a
            // field needs this call changed in step.
            return ResponseFlowConfiguration(
                enableExfiltrationCheckFrames,
                enableExfiltrationCheckWholeFaces,
                exfiltrationBlurFacesSpec,
                isCameraFacingCheck,
                isCameraOriginCheck,
                isDebuggerCheck,
                isExfiltrationCheckBacks,
                isExfiltrationCheckFronts,
                isFlaggedLocations,
                isGeoLocatedMedia,
                isPositionCheck,
                isFlaggedCheck,
                livenessCredentials,
                isPowerOnCheck,
                modules,
            )
        }

        // Looks up a reflected method in the shared cache (resolving it on a miss) and invokes it statically,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(id: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                val cache = ReflectionCache.methods
                // The cache is keyed only by id, and lookup runs only on a miss. When several call
                // sites share an id, as 1807630302 and 707133035 do, whichever lookup runs first
                // decides the Method for all of them.
                var method = cache[id]
                if (method == null) {
                    method = lookup()
                    cache[id] = method
                }
                // The null receiver means the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so rethrowing
                // its cause surfaces the original. A failure from lookup that has no cause is
                // rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Rebuilds a short method name from the encoded byte table.
        private fun decodeMethodName(seed: Int, start: Int, offset: Int): String {
            var dataIndex = 4 - offset * 4
            var value = start + 109
            val data = methodNameData
            val scaled = seed * 4
            // The length is 1 - 4 * seed, and every call passes seed 0, which gives a one-byte
            // result.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = -1
            // Taken only when the table is null. methodNameData is an empty, non-null array, so
            // this branch is skipped.
            if (data == null) {
                dataIndex++
                value = last + -value
            }
            while (true) {
                pos++
                out[pos] = value.toByte()
                // With last 0, the first pass stores start + 109 and returns before the table is
                // read. For example, start 2 gives a single character with code 111.
                if (pos == last) {
                    // Masking with 0xff widens bytes above 127 to char codes 128 to 255 instead of
                    // negative values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Reached only for names longer than one byte. Each later byte is the previous
                // value minus the next table entry.
                val b = data!![dataIndex]
                dataIndex++
                value += -b
            }
        }

        // Decodes an obfuscated JSON key; each character is transformed through a reflected routine
        // and then xored with the string key.
        private fun decodeKey(encStr: String, offset: Int, params: Array<Any?>) {
            val encChars = encStr.toCharArray()
            val key = KeyCursor()
            // key.values starts at offset and key.key is the loop index. The reflected routines
            // receive the cursor itself, so both fields are visible to them.
            key.values = offset
            val output = LongArray(encChars.size)
            key.key = 0
            // Nothing in this loop changes key.key except the reflected call that receives key at
            // the end. That call must advance it or the loop never ends.
            while (key.key < encChars.size) {
                val i = key.key
                val c = encChars[i]
                val decoded = invokeCached(-1776818412, {
                    (ReflectionCache.loadClass(
                        (View.MeasureSpec.getMode(0) + 37800).toChar(),
                        670 - SystemClock.uptimeMillis().compareTo(0L),
                        (ViewConfiguration.getTapTimeout() shr 16) + 74
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 13, 0),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                }, c.code, key, key) as Long
                // The mask is recomputed for every character from longKeyC and a literal. Only its
                // low 16 bits survive the later toInt().toChar().
                output[i] = decoded xor (longKeyC xor 0x5b061f33ee7c233bL)
                invokeCached(1807630302, {
                    (ReflectionCache.loadClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        369 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 75
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }, key, key)
            }
            val outChars = CharArray(output.size)
            key.key = 0
            // This second pass advances the same way, through the shared 1807630302 method. Its
            // own lookup lambda runs only if the first loop never filled that cache entry.
            while (key.key < encChars.size) {
                val i = key.key
                // toInt keeps the low 32 bits and toChar the low 16, so each stored Long becomes
                // one UTF-16 unit.
                outChars[i] = output[i].toInt().toChar()
                invokeCached(1807630302, {
                    (ReflectionCache.loadClass(
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        AndroidCharacter.getMirror('0').code + 321,
                        TextUtils.indexOf("", '0', 0) + 76
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }, key, key)
            }
            // The caller reads slot 0 and casts it to String.
            params[0] = String(outChars)
        }

        // Decodes an obfuscated JSON key by shifting and transforming each character, then optionally
        // rotating and reversing the result.
        private fun decodeFlagged(
            isFlagged: Boolean,
            spaceMode: Int,
            key: String,
            dataOffset: Int,
            alphabetSize: Int,
            params: Array<Any?>
        ) {
            val encChars = key.toCharArray()
            val indexHolder = FlaggedCursor()
            // The output length is alphabetSize, not the key length. The loop reads encChars[i]
            // for every i below alphabetSize, so the key needs at least that many characters.
            val output = CharArray(alphabetSize)
            indexHolder.values = 0
            // The loop index moves only through the reflected 707133035 call, which receives
            // indexHolder.
            while (indexHolder.values < alphabetSize) {
                val i = indexHolder.values
                indexHolder.cameraFacingIdx = encChars[i].code
                // Adds spaceMode to the character code, then replaces the result with the
                // reflected (int, int) routine applied with intKeyC. The cast requires that
                // routine to return a Char.
                output[i] = (spaceMode + indexHolder.cameraFacingIdx).toChar()
                output[i] = invokeCached(534455569, {
                    (ReflectionCache.loadClass(
                        (TextUtils.indexOf("", "") + 15948).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 1921,
                        78 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                    ) as Class<*>).getMethod(
                        decodeMethodName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }, output[i].code, intKeyC) as Char
                invokeCached(707133035, {
                    (ReflectionCache.loadClass(
                        (57791 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        2454 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.getTrimmedLength("") + 91
                    ) as Class<*>).getMethod(decodeMethodName(0, 2, 0), Any::class.java, Any::class.java)
                }, indexHolder, indexHolder)
            }
            // Rotates left by dataOffset. With alphabetSize 5 and dataOffset 2, "abcde" becomes
            // "cdeab": moveArray[0..1] goes to output[3..4] and moveArray[2..4] to output[0..2]. A
            // dataOffset above alphabetSize makes arraycopy throw IndexOutOfBoundsException.
            if (dataOffset > 0) {
               indexHolder.shift = dataOffset
               val moveArray = CharArray(alphabetSize)
               System.arraycopy(output, 0, moveArray, 0, alphabetSize)
               System.arraycopy(moveArray, 0, output,  alphabetSize - indexHolder.shift, indexHolder.shift)
               System.arraycopy(moveArray, indexHolder.shift, output, 0, alphabetSize - indexHolder.shift)
            }
            // Reverses the output. Every call in parse passes false, so this branch is not taken
            // there.
            if (isFlagged) {
               val fromArray = CharArray(alphabetSize)
               indexHolder.values = 0
               while (indexHolder.values < alphabetSize) {
                   // Position k takes the character at alphabetSize - 1 - k; with size 5, index 0
                   // reads index 4. The index again advances only through the reflected call
                   // below.
                   fromArray[indexHolder.values] = output[(alphabetSize - indexHolder.values) - 1]
                   invokeCached(707133035, {
                       (ReflectionCache.loadClass(
                           (57791 - KeyEvent.getDeadChar(0, 0)).toChar(),
                           View.resolveSizeAndState(0, 0, 0) + 2454,
                           ViewConfiguration.getScrollFriction().compareTo(0.0f) + 90
                       ) as Class<*>).getMethod(decodeMethodName(0, 2, 0), Any::class.java, Any::class.java)
                   }, indexHolder, indexHolder)
                 }
                 // The copy back happens only after the whole reversal, because reading and
                 // writing output in place would overwrite characters still to be mirrored.
                 System.arraycopy(fromArray, 0, output, 0, alphabetSize)
            }
            // The result is left in slot 0 for the caller, as decodeKey does.
            params[0] =String(output)
        }

        /**
         * Exposed as a Java static. It reads only packedRow[0], which must be a ResponseBody or
         * the cast throws ClassCastException. Its return type is Any, so callers cast the result
         * back, as Instance does.
         */
        @JvmStatic
        fun parsePacked(
            packedRow: Array<Any>,
            callerType: Int,
            encoderId: Int,
            xorKey: Int
        ): Any = parse(packedRow[0] as ResponseBody)
    }
}
