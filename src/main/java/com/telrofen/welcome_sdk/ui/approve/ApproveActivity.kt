/*
 * Runs the user-approval step of an onboarding flow. It can first run face processing, then asks
 * the repository to approve the customer, fetches and stores a face template, and reports an
 * ApproveResult on IncodeWelcome's approveBus before finishing. start() writes the launch options
 * as intent extras, and safeOnCreate reads them back into fields that steer the rest of the
 * screen. The companion helpers build the extra keys and log messages at run time by running
 * stored arrays through methods found by reflection, and cachedMethod caches those methods under
 * integer ids. Every Rx subscription goes into one CompositeDisposable, which is disposed when the
 * activity is destroyed.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LongCursor
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionSupport
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.data.TemplateOrigin
import com.telrofen.welcome_sdk.data.TemplateType
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityApproveBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ApproveResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Chooses between two flows. One is processFace, then approve, then onApproveComplete, then
 * publishResult. The other skips straight to approve. Each path ends in publishResult, which emits
 * one result and finishes the activity.
 */
class ApproveActivity : BaseActivity() {

    /**
     * Created on first use and shared by the approve, processFace and one-second timer
     * subscriptions. Disposing it in safeOnDestroy stops their callbacks from touching the binding
     * or publishing a result after the activity is gone.
     */
    private val disposable by lazy { CompositeDisposable() }
    override val screenName = ScreenName.APPROVE
    override val module = Modules.USER_APPROVAL

    private lateinit var binding: OnboardSdkActivityApproveBinding
    /**
     * Read from the launch extras. When true, safeOnCreate runs processFace first and calls
     * approve only if that succeeds.
     */
    private var isFaceProcess: Boolean = false
    /**
     * Also decides whether onApproveComplete shows a success or failure state before publishing.
     * When false, the result is published at once.
     */
    private var showImage: Boolean = false
    /**
     * When true, approve passes repo.interviewId to the repository. Otherwise it passes null.
     */
    private var hasInterviewId: Boolean = false
    /**
     * Path of the cropped selfie. It stays null when start was given a null SelfieScanResult, and
     * loadPhoto then shows no image.
     */
    private var photoPath: String? = null

    companion object {

        /**
         * decodeKey XORs longKey, intKey and charKey with this mask and folds all three results
         * into every output char.
         */
        private const val KEY_MASK = 0xc5d785653d09c4eL

        /**
         * Byte source read by decodeName. The first output byte comes from the offset argument and
         * each later byte adds the next entry here.
         */
        private val keyNameBytes: ByteArray? = byteArrayOf()
        private const val keyNameSeed: Int = 125
        private const val longKey: Long = 891000613457927246L
        private const val intKey: Int = -790486996
        private const val charKey: Char = '\u9c4e'
        private val blockKeys: IntArray? = intArrayOf()

        /**
         * decodeExtraName reads these bytes, and decodeExtraKey reads extraChars starting at its
         * offset argument. extraKey is passed unchanged into each per-char reflected step.
         */
        private val extraNameBytes: ByteArray? = byteArrayOf()
        private val extraChars: CharArray = charArrayOf()
        private const val extraKey: Long = -9220823249626865134L

        /**
         * decodeMessageName builds method names from messageNameBytes. decodeMessage maps
         * messageChars through a reflected call before cutting out the requested slice.
         */
        private val messageNameBytes: ByteArray? = byteArrayOf()
        private val messageChars: CharArray? = charArrayOf()

        /**
         * Starts the screen with its options stored as intent extras. The key strings are built by
         * decodeExtraKey from platform calls on fixed inputs, so each call yields the same
         * arguments. The extras only reach the activity if these keys equal the ones safeOnCreate
         * builds with decodeKey and decodeBlocks. Changing the arguments on one side alone breaks
         * that pairing.
         */
        @JvmStatic
        fun start(context: Context, showImage: Boolean, processFace: Boolean, useInterviewId: Boolean, result: SelfieScanResult?) {
            val intent = Intent(context, ApproveActivity::class.java)
            val minVolume = AudioTrack.getMinVolume()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            intent.putExtra(decodeExtraKey(compareToZero(minVolume) + 11,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    compareToZero(elapsedCpuTime) - 1).intern(), showImage)
            intent.putExtra(decodeExtraKey(TextUtils.indexOf("", '0', 0) + 21,
                    View.MeasureSpec.getSize(0).toChar(),
                    11 - View.resolveSizeAndState(0, 0, 0)).intern(), processFace)
            intent.putExtra(decodeExtraKey(Color.green(0) + 18,
                    (59669 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    MotionEvent.axisFromString("") + 32).intern(), useInterviewId)
            // The photo-path extra is written only for a non-null result. Without it,
            // getStringExtra returns null in safeOnCreate.
            if (result != null) {
                intent.putExtra(decodeExtraKey(14 - TextUtils.indexOf("", '0', 0, 0),
                        (28239 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        48 - TextUtils.indexOf("", '0', 0, 0)).intern(), result.croppedSelfieImgPath)
            }
            context.startActivity(intent)
        }

        // Builds a reflected method name from keyNameBytes.
        private fun decodeName(offset: Int, lengthSeed: Short, start: Int): String {
            // Output length is 1 - 2 * lengthSeed, so lengthSeed 0 gives a single byte. In that
            // case the loop returns on its first pass without reading keyNameBytes.
            val doubled = lengthSeed * 2
            var index = 3 - start * 2
            // Each byte is a running sum: the first is 120 - offset, and each later one adds the
            // next source byte, starting at 3 - 2 * start plus one because index is incremented
            // first.
            var value = 120 - offset
            val source = keyNameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (source == null) {
                value += index
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![index]
                position++
            }
        }

        // Builds a reflected method name from extraNameBytes.
        private fun decodeExtraName(offset: Int, lengthSeed: Int, start: Byte): String {
            // Same running-sum scheme as decodeName, with length 1 - 3 * lengthSeed and a first
            // value of 98 - 4 * offset. Each later byte subtracts the next source byte. With
            // lengthSeed 0 only the first byte is produced.
            val length = 1 - lengthSeed * 3
            var value = 98 - offset * 4
            val source = extraNameBytes
            var index = start + 4
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value += -index
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += -source!![index]
                position = next
            }
        }

        // Builds a reflected method name from messageNameBytes.
        private fun decodeMessageName(lengthSeed: Short, startSeed: Short, offset: Int): String {
            // Running-sum name builder with length 1 - 4 * lengthSeed and a first value of offset
            // + 107. Each later step adds the next source byte.
            var index = 3 - startSeed * 4
            var value = offset + 107
            val length = 1 - lengthSeed * 4
            val source = messageNameBytes
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value = length + index
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value = source!![index] + value
            }
        }

        // Decodes an obfuscated string through the reflected cipher steps.
        private fun decodeKey(seed: String?, mask: Char, data: String?, key: String?, shift: Int): String {
            // The key and seed are copied before editing, so the caller's strings are untouched. A
            // null key, seed or data throws at the non-null assertions below.
            val keyChars = key?.toCharArray()
            val dataChars = data?.toCharArray()
            val seedChars = seed?.toCharArray()
            val state = CharCipherState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val seedLength = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            // Two one-time tweaks happen before the loop. The first key char is XORed with mask,
            // and the third seed char is raised by shift, so the seed needs at least three chars.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            seedCopy[2] = (seedCopy[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            // Each output char comes from a four-step exchange with CharCipherState. Two reflected
            // calls pick indices first and second from the state. A third feeds a key-derived
            // product and a seed char into the state. A fourth combines another product with a
            // seed char into the char stored back at seedCopy[second].
            while (state.index < dataLength) {
                val first = unwrapCause {
                    cachedMethod(-1905834742) {
                        val type = ReflectionSupport.loadClass(TextUtils.getOffsetBefore("", 0).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 869,
                                79 - Drawable.resolveOpacity(0, 0)) as Class<*>
                        val nameOffset = (keyNameSeed and 3).toByte()
                        val nameStart = (nameOffset - 1).toByte()
                        type.getMethod(decodeName(nameOffset.toInt(), nameStart.toShort(), nameStart.toInt()), Any::class.java)
                    }.invoke(null, state) as Int
                }
                val second = unwrapCause {
                    cachedMethod(1808040764) {
                        val type = ReflectionSupport.loadClass((ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 2043,
                                32 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
                        type.getMethod(decodeName(3, 0, 0), Any::class.java)
                    }.invoke(null, state) as Int
                }
                // keyCopy[state.index % 4] cycles through the first four key chars, one per output
                // position.
                val mixed = keyCopy[state.index % 4].code * 32718
                val seedChar = seedCopy[first]
                unwrapCause {
                    cachedMethod(1278871097) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionSupport.loadClass((compareToZero(zoomControlsTimeout) - 1).toChar(),
                                View.MeasureSpec.getSize(0) + 1812,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34) as Class<*>
                        type.getMethod(decodeName(0, 0, 0), Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, state, mixed, seedChar.code)
                }
                val nextMixed = keyCopy[second].code * 32718
                val nextSeedChar = seedCopy[first]
                val nextChar = unwrapCause {
                    cachedMethod(-1206062489) {
                        val type = ReflectionSupport.loadClass((-1 - MotionEvent.axisFromString("")).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 71,
                                (KeyEvent.getMaxKeyCode() shr 16) + 78) as Class<*>
                        type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, nextMixed, nextSeedChar.code) as Char
                }
                seedCopy[second] = nextChar
                // The state's outputChar replaces the key char at the second index. That char is
                // then XORed with the data char and with the three masked constants to give the
                // output char.
                keyCopy[second] = state.outputChar
                val keyChar = keyCopy[second]
                val index = state.index
                result[index] = ((keyChar.code xor dataChars[index].code).toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            }
            return String(result)
        }

        // Decodes an obfuscated string from 16-round block cipher input.
        private fun decodeBlocks(blocks: IntArray, length: Int): String {
            // Treats blocks as pairs of ints, each pair a 64-bit block split into left and right
            // 32-bit halves. Each block produces four chars, so the output buffer is twice the
            // block count and the caller's length trims the result.
            val state = BlockCipherState()
            val halves = CharArray(4)
            val output = CharArray(blocks.size * 2)
            // Maps each blockKeys entry through a cached reflected function. Only the size of this
            // first mapping is used, to set keyCount, and a null blockKeys throws at the
            // assertion.
            var keys = blockKeys
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (i in keys.indices) {
                    val value = keys[i]
                    mapped[i] = unwrapCause {
                        cachedMethod(474898287) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionSupport.loadClass((compareToZero(elapsedRealtime) - 1).toChar(),
                                    compareToZero(uptimeMillis) + 1319,
                                    MotionEvent.axisFromString("") + 77) as Class<*>
                            type.getMethod(decodeName(54, 0, 0), Int::class.javaPrimitiveType)
                        }.invoke(null, value) as Int
                    }
                }
                keys = mapped
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val mapped = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    val value = sourceKeys[i]
                    mapped[i] = unwrapCause {
                        // This lookup shares its cache id with the one above. After the first
                        // lookup this block never runs, and both loops use the same Method.
                        cachedMethod(474898287) {
                            val type = ReflectionSupport.loadClass((ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    1320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    76 - TextUtils.indexOf("", "")) as Class<*>
                            type.getMethod(decodeName(54, 0, 0), Int::class.javaPrimitiveType)
                        }.invoke(null, value) as Int
                    }
                }
                sourceKeys = mapped
            }
            // roundKeys must hold at least 18 entries: 16 for the rounds and two for the final
            // whitening.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // The loop advances only through the reflected call at the end of each block, since
            // state.index is not changed anywhere else here. It reads blocks[index + 1], so blocks
            // needs an even length.
            while (state.index < blocks.size) {
                val index = state.index
                val block = blocks[index]
                halves[0] = (block shr 16).toChar()
                halves[1] = block.toChar()
                halves[2] = (blocks[index + 1] shr 16).toChar()
                halves[3] = blocks[index + 1].toChar()
                state.left = (halves[0].code shl 16) + halves[1].code
                state.right = (halves[2].code shl 16) + halves[3].code
                // roundKeys is transformed in place before and after every block, so each block
                // sees a key schedule that depends on the blocks before it.
                BlockCipherState.transformKeys(roundKeys)
                // Sixteen Feistel-style rounds. Left is XORed with that round's key, round() mixes
                // it, and a reflected call turns the mix into the next right half while the old
                // right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.round(state.left)
                    val next = unwrapCause {
                        cachedMethod(-1013640750) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionSupport.loadClass((compareToZero(degrees) + 35607).toChar(),
                                    3064 - TextUtils.getCapsMode("", 0, 0),
                                    45 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                            val nameOffset = (keyNameSeed and 0xb6).toByte()
                            type.getMethod(decodeName(nameOffset.toInt(), 0, 0), Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        }.invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // After the rounds, the halves are swapped and XORed with roundKeys[16] and
                // roundKeys[17]. They are then split into four 16-bit chars for the output.
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                halves[0] = (newLeft ushr 16).toChar()
                halves[1] = newLeft.toChar()
                halves[2] = (newRight ushr 16).toChar()
                halves[3] = newRight.toChar()
                BlockCipherState.transformKeys(roundKeys)
                val position = state.index
                // Chars go to position * 2 through position * 2 + 3, where position is state.index
                // at the time of writing.
                output[position * 2] = halves[0]
                output[position * 2 + 1] = halves[1]
                output[position * 2 + 2] = halves[2]
                output[position * 2 + 3] = halves[3]
                unwrapCause {
                    cachedMethod(-278293577) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionSupport.loadClass((6016 - compareToZero(packedPosition)).toChar(),
                                Color.red(0) + 1396,
                                98 - (Process.myTid() shr 22)) as Class<*>
                        type.getMethod(decodeName(47, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            return String(output, 0, length)
        }

        // Decodes an intent extra key from extraChars.
        private fun decodeExtraKey(length: Int, mask: Char, offset: Int): String {
            // Converts length chars of extraChars, starting at offset, into one string. offset +
            // length must not pass the end of extraChars.
            val cursor = LongCursor()
            val decodedValues = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val source = extraChars[offset + index]
                // A reflected call widens the source char to a long. A second call combines it
                // with the position, extraKey and mask into the stored value.
                val decoded = unwrapCause {
                    cachedMethod(-466585273) {
                        val type = ReflectionSupport.loadClass(TextUtils.indexOf("", "", 0, 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 369,
                                -16777141 - Color.rgb(0, 0, 0)) as Class<*>
                        type.getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, source.code) as Long
                }
                val position = cursor.index.toLong()
                val key = extraKey
                decodedValues[index] = unwrapCause {
                    cachedMethod(1534712855) {
                        val type = ReflectionSupport.loadClass((Process.getGidForName("") + 1).toChar(),
                                595 - View.getDefaultSize(0, 0),
                                74 - Color.green(0)) as Class<*>
                        type.getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, decoded, position, key, mask.code) as Long
                }
                // This call takes the cursor twice and is the only thing that moves cursor.index
                // in this loop. Without it the loop would not end.
                unwrapCause {
                    cachedMethod(-1192969669) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionSupport.loadClass((KeyEvent.normalizeMetaState(0) + 52109).toChar(),
                                compareToZero(complexToFraction) + 3419,
                                52 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                        type.getMethod(decodeExtraName(0, 0, (-1).toByte()), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // Each stored long is cut to an Int and then to a Char. The same cached cursor
                // step moves the second loop forward.
                chars[index] = decodedValues[index].toInt().toChar()
                unwrapCause {
                    cachedMethod(-1192969669) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionSupport.loadClass((MotionEvent.axisFromString("") + 52110).toChar(),
                                3419 - compareToZero(minVolume),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52) as Class<*>
                        type.getMethod(decodeExtraName(0, 0, (-1).toByte()), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(chars)
        }

        // Decodes a log message from messageChars.
        private fun decodeMessage(reverse: Boolean, pattern: String?, parts: IntArray): String {
            // parts must hold four values: start, length, shift and rotation. A null pattern skips
            // the per-char flag pass.
            val flags = pattern?.toByteArray(charset(""))
            val cursor = CharCursor()
            val start = parts[0]
            val length = parts[1]
            val shift = parts[2]
            val rotation = parts[3]
            // Every table char is first mapped through a reflected function. The slice [start,
            // start + length) is then copied out, so start + length must fit the table.
            var table = messageChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val value = table[i]
                    mapped[i] = unwrapCause {
                        cachedMethod(-1847803626) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionSupport.loadClass((17297 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                    compareToZero(zoomControlsTimeout) + 221,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 75) as Class<*>
                            type.getMethod("", Int::class.javaPrimitiveType)
                        }.invoke(null, value.code) as Char
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val index = cursor.index
                    // A flag byte of 1 selects one reflected function and any other value selects
                    // the other. Both receive the current char and the previously decoded char, so
                    // each output depends on the one before it.
                    if (flags[index] == 1.toByte()) {
                        decoded[index] = unwrapCause {
                            cachedMethod(828937282) {
                                val type = ReflectionSupport.loadClass((-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                        3296 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                        50 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                                type.getMethod(decodeMessageName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            }.invoke(null, chars[index].code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapCause {
                            cachedMethod(-624221833) {
                                val type = ReflectionSupport.loadClass((View.MeasureSpec.makeMeasureSpec(0, 0) + 52956).toChar(),
                                        MotionEvent.axisFromString("") + 2369,
                                        Color.rgb(0, 0, 0) + 16777261) as Class<*>
                                type.getMethod(decodeMessageName(0, 0, 5), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            }.invoke(null, chars[index].code, previous.code) as Char
                        }
                    }
                    previous = decoded[cursor.index]
                    // The reflected cursor step is what moves this loop forward. The pattern's
                    // byte count must be at least length, because flags[index] is read at each
                    // position.
                    unwrapCause {
                        cachedMethod(718581620) {
                            val type = ReflectionSupport.loadClass((347 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                    2279 - KeyEvent.normalizeMetaState(0),
                                    89 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>
                            type.getMethod(decodeMessageName(0, 0, 8), Any::class.java, Any::class.java)
                        }.invoke(null, cursor, cursor)
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. For example, length 5 and rotation 2 turn abcde into
            // cdeab: the first two chars move to the end and the rest shift to the front.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // The shift is subtracted from every char after the rotation and reversal steps. The
            // check reads shift but the subtraction reads parts[2], which holds the same value.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - parts[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }
    }

    /**
     * Called only when showImage is true. A file that cannot be decoded yields a null bitmap
     * rather than an exception, which clears the image view.
     */
    private fun loadPhoto() {
        val path = photoPath
        if (path != null) {
            try {
                val image = BitmapFactory.decodeFile(path)
                binding.ivSelfie.setImageBitmap(image)
            } catch (e: Exception) {
                val minVolume = AudioTrack.getMinVolume()
                Timber.w(decodeKey("\u0000\u0000\u0000\u0000", View.resolveSizeAndState(0, 0, 0).toChar(), "", "",
                        592801260 - compareToZero(minVolume)).intern())
            }
        }

        // The try-again listener is attached whether or not a photo path exists. The button itself
        // only becomes visible on the failure branch of onApproveComplete.
        binding.btnTryAgain.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        val button: IncodeButton = binding.btnTryAgain
        // preventDoubleClick runs before the failure result is published.
        button.preventDoubleClick()
        publishResult(false, null, null)
    }

    /**
     * Runs the approval request and then the face-template request on the IO scheduler, and
     * delivers the outcome on the main thread. The template is fetched even when isApproved is
     * false, because flatMap does not check that flag.
     */
    private fun approve() {
        val interviewId = if (hasInterviewId) repo.interviewId else null
        val obs = repo.approve(interviewId)
            .flatMap({ approve: ResponseApproveCustomer ->
                getAndSaveFaceTemplate(approve.customerUuid, approve.token)
            }, { approve: ResponseApproveCustomer, template: ResponseFaceTemplate -> Pair(approve, template) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.add(obs.subscribe({ pair: Pair<ResponseApproveCustomer, ResponseFaceTemplate> ->
            val approve = pair.first
            // The approval token is passed on as the interviewId of the published result.
            onApproveComplete(approve.isApproved, approve.customerUuid, approve.token)
        }
        ) { t: Throwable ->
            Timber.e(t, decodeMessage(true, "", intArrayOf()).intern())
            onApproveComplete(false, null, null)
        })
    }

    /**
     * The returned Observable saves the template locally as a side effect in doOnNext, so the face
     * is stored before the pair reaches the subscriber in approve.
     */
    private fun getAndSaveFaceTemplate(processId: String, nonce: String): Observable<ResponseFaceTemplate> {
        return repo.getFaceTemplate(nonce, TemplateType.face(),
                TemplateOrigin.approval(), null)
                .doOnNext { response: ResponseFaceTemplate ->
                    repo.addFace(FaceInfo(0, response.details, response.template, processId))
                }
    }

    /**
     * When showImage is false the result is published at once. Otherwise the state overlay is
     * shown. Success auto-publishes after one second, while failure waits for the try-again button
     * or the back action.
     */
    private fun onApproveComplete(success: Boolean, processId: String?, interviewId: String?) {
        if (!showImage) {
            publishResult(success, processId, interviewId)
            return
        }
        binding.ivStateContainer.visibility = View.VISIBLE
        binding.ivState.visibility = View.VISIBLE
        if (success) {
            binding.ivStateContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_state_success))
            binding.ivState.setImageResource(R.drawable.onboard_sdk_check)
            binding.tvMessage.setText(R.string.onboard_sdk_approve_success)
        } else {
            binding.btnTryAgain.visibility = View.VISIBLE
            binding.ivStateContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_BackgroundDark))
            binding.ivState.setImageResource(R.drawable.onboard_sdk_denied)
            binding.tvMessage.setText(R.string.onboard_sdk_approve_fail)
        }
        if (success) {
            // The timer is added to disposable so it cannot publish after destruction. If the
            // timer fails, a failure result is published instead.
            disposable.add(Observable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe({ publishResult(true, processId, interviewId) }) { this.publishResult(false, null, null) })
        }
    }

    private fun publishResult(success: Boolean, processId: String?, interviewId: String?) {
        // The code is ResultCode.SUCCESS for both outcomes, and the boolean tells approval from
        // denial. finish() follows the emit, so each path ends the screen.
        IncodeWelcome.instance.approveBus.onNext(ApproveResult(ResultCode.SUCCESS, success, processId, interviewId))
        finish()
    }

    override fun onBackButtonPressed() {
        // The listener handed to handleExit publishes a failure result with no ids.
        handleExit { _: DialogInterface?, _: Int -> publishResult(false, null, null) }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The binding must exist before any branch runs, because loadPhoto and the approval
        // callbacks all read it.
        binding = OnboardSdkActivityApproveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // The four extras are read with keys built here. These must match the keys start built
        // with decodeExtraKey for the values to be found. Each Boolean extra defaults to false
        // when absent.
        showImage = intent.getBooleanExtra(decodeKey("\u0000\u0000\u0000\u0000",
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), "", "",
                1479774781 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), false)
        binding.container.visibility = if (showImage) View.VISIBLE else View.GONE
        isFaceProcess = intent.getBooleanExtra(decodeBlocks(intArrayOf(), 20 - TextUtils.indexOf("", "", 0)).intern(), false)
        hasInterviewId = intent.getBooleanExtra(decodeBlocks(intArrayOf(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 18).intern(), false)
        photoPath = intent.getStringExtra(decodeBlocks(intArrayOf(),
                ExpandableListView.getPackedPositionChild(0L) + 16).intern())

        // The request is started before the photo loads. Its callbacks arrive on the main thread,
        // after safeOnCreate returns.
        if (isFaceProcess) {
            processFace()
        } else {
            approve()
        }

        if (showImage) {
            loadPhoto()
        }
    }

    /**
     * processFace(false) runs on the IO scheduler. Success continues to approve, and any error
     * produces a failed approval without calling the approval endpoint.
     */
    private fun processFace() {
        disposable.add(repo.processFace(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _: ResponseProcessFace? -> onProcessFaceComplete(true) }, { throwable: Throwable ->
                    onProcessFaceComplete(false)
                    // The error is logged after onApproveComplete has already run for the failure.
                    Timber.e(throwable)
                })
        )
    }

    override fun safeOnDestroy() {
        super.safeOnDestroy()
        disposable.dispose()
    }

    /**
     * Its callers pass true only after processFace succeeds, and that case leads on to approve.
     */
    private fun onProcessFaceComplete(success: Boolean) {
        if (success) {
            approve()
        } else {
            onApproveComplete(false, null, null)
        }
    }
}

// Looks up a reflected method once and keeps it in the shared cache.
private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
    // Ids are shared process-wide through ReflectionSupport.methodCache. Each lookup block runs
    // only the first time its id is missing, and blocks with the same id share whichever Method
    // was stored first.
    val cache = ReflectionSupport.methodCache
    var method = cache[key]
    if (method == null) {
        method = lookup()
        cache[key] = method
    }
    return method as Method
}

// Rethrows the cause of a reflective failure when there is one.
private inline fun <T> unwrapCause(block: () -> T): T {
    try {
        return block()
    } catch (e: Throwable) {
        // Method.invoke wraps errors from the called method, so rethrowing the cause lets the
        // original exception reach the caller. A throwable without a cause is rethrown as is.
        throw e.cause ?: e
    }
}

/**
 * Returns -1, 0 or 1 by sign, for example -5L gives -1.
 */
private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * NaN is neither above nor equal to zero, so it gives -1.
 */
private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Same sign rule for Double, and NaN also gives -1.
 */
private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
