/*
 * Checks, before a capture flow starts, that the app's files directory has enough free space for
 * the models the configured modules will load, and throws InsufficientDiskSpaceException when it
 * does not. checkDiskSpace adds model sizes to a fixed base according to the FlowConfig modules
 * and compares the sum with the free megabytes that StatFs reports for filesDir. The total size of
 * the data partition is read only for logging and for the exception. Log text comes from
 * decryptText, which uses reflectively resolved methods and the keys and name table set up in
 * init. Every call also updates the shared counter fields.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.media.AudioTrack
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.core_light.R
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.RuntimeLookup
import com.telrofen.welcome_sdk.commons.exceptions.InsufficientDiskSpaceException
import com.telrofen.welcome_sdk.modules.Modules
import timber.log.Timber
import java.io.File
import java.lang.reflect.Method

object StorageUtils {

    /**
     * Byte table that decodeName walks. It is set only by initNameTable, and a null table changes
     * how decodeName seeds its running value.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var keyChar = '\u0000'
    private var keyInt = 0
    private var keyLong = 0L
    private var indexA = 0
    private var indexB = 1
    private var flagA = 0
    private var flagB = 1

    /**
     * Runs once, on first access to the object, so the name table and keys are in place before any
     * decryptText or decodeName call reads them.
     */
    init {
        initNameTable()
        indexA = 0
        indexB = 1
        flagA = 0
        flagB = 1
        initKeys()
        val i = flagB + 77
        flagA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Builds the name of a reflectively resolved method from the name table.
    private fun decodeName(start: Short, count: Int, seed: Short): String {
        // The result is built as a running value, starting at 120 - seed, from which each table
        // byte is subtracted in turn. For count 0, scaled and last are 0 and out has one slot, so
        // the loop writes a single byte and returns before reading the table. Every call in the
        // shown code uses count 0.
        val scaled = count * 3
        var value = 120 - seed
        val table = nameBytes
        var pos = 3 - start * 3
        val out = ByteArray(1 - scaled)
        val last = 0 - scaled
        var n = 0
        if (table == null) {
            value = -pos + value
        }
        while (true) {
            pos++
            out[n] = value.toByte()
            if (n == last) {
                // Each byte becomes a char with a zero high byte.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            val b = table!![pos]
            n++
            value = -b + value
        }
    }

    private fun initNameTable() {
        nameBytes = byteArrayOf()
        nameSeed = 46
    }

    /**
     * Fixed values that decryptText folds into each output char, each XORed with the same 64-bit
     * mask.
     */
    private fun initKeys() {
        keyLong = -2305498466381845627L
        keyInt = 1406180430
        keyChar = '\u9c4e'
    }

    /**
     * Required megabytes are computed first, then free and total megabytes, then all three are
     * logged. The method throws only if required exceeds free. It returns nothing on success.
     */
    @JvmStatic
    @Throws(InsufficientDiskSpaceException::class)
    fun checkDiskSpace(
        mContext: Context,
        mConfig: FlowConfig,
        mFaceSpoofEnabled: Boolean,
        mFaceRecognitionEnabled: Boolean
    ) {
        val i = flagB + 75
        flagA = i % 128

        // Base requirement before the model sizes are added.
        val requirementsMb = (if (hasAnyCaptureModule(mConfig)) {
            val next = flagA + 5
            flagB = next % 128
            10.0 + (FileUtils.lookupResourceSizeMb(arrayOf(mContext, R.raw.id_segmentation_v3_1_0_f16), -702673262, 702673263, R.raw.id_segmentation_v3_1_0_f16) as Double)
        } else 10.0).let { mb ->
            if (requiresSelfieOrVideo(mConfig)) {
                var total = mb +
                    (FileUtils.lookupResourceSizeMb(arrayOf(mContext, R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0), -702673262, 702673263, R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0) as Double) +
                    (FileUtils.lookupResourceSizeMb(arrayOf(mContext, R.raw.selfie_facedetector_bf_3x3_angles), -702673262, 702673263, R.raw.selfie_facedetector_bf_3x3_angles) as Double)
                if (mFaceSpoofEnabled) {
                    val step = flagA + 1
                    flagB = step % 128
                    val padMb = FileUtils.lookupResourceSizeMb(arrayOf(mContext, com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized), -702673262, 702673263, com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized) as Double
                    if (step % 2 == 0) {
                        total /= padMb
                    } else {
                        total += padMb
                    }
                }
                if (mFaceRecognitionEnabled) {
                    total += FileUtils.lookupResourceSizeMb(arrayOf(mContext, com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2), -702673262, 702673263, com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2) as Double
                    val step = flagB + 59
                    flagA = step % 128
                }
                total
            } else {
                mb
            }
        }

        // A null filesDir yields 0, so any positive requirement then triggers the exception.
        val availableMb = fileDirAvailableMb(mContext).toDouble()
        // Total data-partition size is read only for the log line and the exception. The three
        // trailing arguments do not affect the value.
        val totalMb = (lookupDataDirMb(arrayOf(), -1172208142, 1172208142, System.currentTimeMillis().toInt()) as Long).toDouble()
        // The message is three decoded fragments interleaved with free, required and total
        // megabytes, in that order.
        Timber.d(
            buildString(148) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val firstPart = arrayOfNulls<Any>(1)
                decryptText("", ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 29461).toChar(), "", "", 1614612323 - packedPosition.compareTo(0L), firstPart)
                append((firstPart[0] as String).intern())
                append(availableMb)
                val secondPart = arrayOfNulls<Any>(1)
                decryptText("", (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), "", "", 438048085 - ExpandableListView.getPackedPositionChild(0L), secondPart)
                append((secondPart[0] as String).intern())
                append(requirementsMb)
                val thirdPart = arrayOfNulls<Any>(1)
                decryptText("", ((android.os.Process.myTid() shr 22) + 20210).toChar(), "", "", 227074232 - (ViewConfiguration.getScrollBarSize() shr 8), thirdPart)
                append((thirdPart[0] as String).intern())
                append(totalMb)
            }
        )

        // The comparison is strict, so equal values pass. For example, 1024.0 MB free against
        // 1024.0 MB required does not throw.
        if (requirementsMb > availableMb) {
            throw InsufficientDiskSpaceException(availableMb, requirementsMb, totalMb)
        }
    }

    /**
     * Returns true as soon as ID, DOCUMENT_CAPTURE or VIDEO_ONBOARDING is found, checked in that
     * order. The counters are touched only on the paths that fall through.
     */
    private fun hasAnyCaptureModule(mConfig: FlowConfig): Boolean {
        if (!mConfig.contains(Modules.ID)) {
            val i = flagA + 109
            flagB = i % 128
            if (!mConfig.contains(Modules.DOCUMENT_CAPTURE)) {
                val next = flagB + 7
                flagA = next % 128
                if (!mConfig.contains(Modules.VIDEO_ONBOARDING)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * SELFIE alone is enough for true, and then neither the counter nor VIDEO_ONBOARDING is
     * consulted.
     */
    private fun requiresSelfieOrVideo(mConfig: FlowConfig): Boolean {
        if (!mConfig.contains(Modules.SELFIE)) {
            val i = flagA + 79
            flagB = i % 128
            if (i % 2 == 0) {
                mConfig.contains(Modules.VIDEO_ONBOARDING)
                throw ArithmeticException("/ by zero")
            } else if (mConfig.contains(Modules.VIDEO_ONBOARDING)) {
                return true
            }
            val next = flagB + 71
            flagA = next % 128
            return false
        }
        return true
    }

    /**
     * Free bytes available to the app, computed as block size times available blocks, divided by 1
     * MiB with Long division, so fractions are dropped. For example, 4096 × 262144 = 1073741824
     * bytes gives 1024.
     */
    private fun File.availableMb(): Long {
        val fs = StatFs(path)
        val mb = fs.blockSizeLong * fs.availableBlocksLong / 1048576L
        val i = flagA + 73
        flagB = i % 128
        return mb
    }

    /**
     * Free megabytes in the app's private files directory, logged when the directory exists.
     */
    private fun fileDirAvailableMb(mContext: Context): Long {
        val i = flagA + 15
        flagB = i % 128
        val available = mContext.filesDir?.let { file ->
            file.availableMb().also {
                Timber.d(
                    buildString(44) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val part = arrayOfNulls<Any>(1)
                        decryptText("", (elapsedRealtime.compareTo(0L) - 1).toChar(), "", "", View.resolveSize(0, 0), part)
                        append((part[0] as String).intern())
                        append(it)
                    }
                )
            }
        } ?: 0L
        val next = flagB + 79
        flagA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return available
    }

    /**
     * Same call as totalMb in checkDiskSpace, with the current time passed as a seed that the
     * callee ignores.
     */
    private fun timestampSeed(): Long {
        return lookupDataDirMb(arrayOf(), -1172208142, 1172208142, System.currentTimeMillis().toInt()) as Long
    }

    /**
     * key, mask and seed are accepted but never read. The result always comes from dataDirTotalMb,
     * returned as Any holding a Long.
     */
    @JvmStatic
    fun lookupDataDirMb(args: Array<Any>, key: Int, mask: Int, seed: Int): Any {
        return dataDirTotalMb(args)
    }

    /**
     * Uses blockCountLong rather than available blocks, so this is the partition's full capacity
     * in MiB, not its free space.
     */
    private fun dataDirTotalMb(args: Array<Any>): Any {
        return StatFs(Environment.getDataDirectory().path).run {
            blockCountLong * blockSizeLong / 1048576L
        }.also {
            val i = flagB + 15
            flagA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private fun decryptText(
        secondaryKey: String,
        keyMask: Char,
        cipherText: String,
        primaryKey: String,
        keyShift: Int,
        result: Array<Any?>
    ) {
        val i = indexB + 115
        indexA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // The key arrays are copied, so the per-round changes below never alter the caller's
        // strings.
        val primaryChars = primaryKey.toCharArray()
        val cipherChars = cipherText.toCharArray()
        val next = indexB + 67
        indexA = next % 128
        val secondaryChars = secondaryKey.toCharArray()
        val state = CipherState()
        val primary = CharArray(primaryChars.size)
        val secondary = CharArray(secondaryChars.size)
        System.arraycopy(primaryChars, 0, primary, 0, primaryChars.size)
        System.arraycopy(secondaryChars, 0, secondary, 0, secondaryChars.size)
        // keyMask and keyShift alter one char of each key copy before the first round, so the same
        // key strings give different output for different masks and shifts.
        primary[0] = (primary[0].code xor keyMask.code).toChar()
        secondary[2] = (secondary[2].code + keyShift).toChar()
        val output = CharArray(cipherChars.size)
        state.index = 0
        // One round per cipher char. state.index is the output position and advances only after a
        // round succeeds.
        while (state.index < cipherChars.size) {
            val step = indexB + 111
            indexA = step % 128
            try {
                // Each reflective method is looked up once and stored in the shared methodCache
                // under a fixed integer key. Later rounds and later calls reuse the cached Method
                // and skip loadClass.
                val methodCache = RuntimeLookup.methodCache
                var indexMethod = methodCache[-1905834742]
                if (indexMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val loaded = RuntimeLookup.loadClass(
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        869 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        elapsedRealtime.compareTo(0L) + 78
                    ) as Class<*>
                    indexMethod = loaded.getMethod(decodeName(0, 0, 1), Any::class.java)
                    methodCache.put(-1905834742, indexMethod)
                }
                // first and second come from state and select which key slots are read and
                // rewritten in this round.
                val first = (indexMethod as Method).invoke(null, state) as Int
                var nextIndexMethod = methodCache[1808040764]
                if (nextIndexMethod == null) {
                    val loaded = RuntimeLookup.loadClass(
                        TextUtils.indexOf("", "").toChar(),
                        2043 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 32
                    ) as Class<*>
                    nextIndexMethod = loaded.getMethod(decodeName(0, 0, 3), Any::class.java)
                    methodCache.put(1808040764, nextIndexMethod)
                }
                val second = (nextIndexMethod as Method).invoke(null, state) as Int

                // The primary char at index % 4, scaled by 32718, is passed with secondary[first]
                // to the update method. The code reads state.result afterwards as that method's
                // output.
                val primaryScaled = primary[state.index % 4].code * 32718
                val secondaryChar = secondary[first]
                var updateMethod = methodCache[1278871097]
                if (updateMethod == null) {
                    val keyChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val loaded = RuntimeLookup.loadClass(
                        keyChar,
                        elapsedRealtime.compareTo(0L) + 1811,
                        34 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    updateMethod = loaded.getMethod(
                        decodeName(0, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methodCache.put(1278871097, updateMethod)
                }
                (updateMethod as Method).invoke(null, state, primaryScaled, secondaryChar.code)

                // The mix method returns a Char, which replaces secondary[second] below.
                val secondScaled = primary[second].code * 32718
                val mixSource = secondary[first]
                var mixMethod = methodCache[-1206062489]
                if (mixMethod == null) {
                    val loaded = RuntimeLookup.loadClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        71 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 79
                    ) as Class<*>
                    mixMethod = loaded.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache.put(-1206062489, mixMethod)
                }
                val mixed = (mixMethod as Method).invoke(null, secondScaled, mixSource.code) as Char

                // Both key arrays are rewritten each round, so every output char depends on all
                // earlier rounds, and the rounds must run in index order.
                secondary[second] = mixed
                primary[second] = state.result
                val current = primary[second]
                val idx = state.index
                // Each output char is the current key char XOR the cipher char XOR the three
                // stored keys, each unmasked with the same constant. The toInt and toChar
                // truncations keep only the low bits of the int and char keys.
                output[idx] = (current.code.toLong() xor cipherChars[idx].code.toLong() xor
                    (keyLong xor 0xc5d785653d09c4eL) xor
                    (keyInt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                    (keyChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = idx + 1
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The text is returned through result[0] because the function itself returns Unit.
        result[0] = String(output)
    }
}
