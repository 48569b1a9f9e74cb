/*
 * Shows a biometric consent screen whose id, title and body arrive as intent extras, and reports
 * the user's accept or decline choice to an injected presenter. The companion's start builds the
 * launching intent, and safeOnCreate reads the same extras back. Both sides get the extra keys at
 * runtime from the private decoders, which resolve helper methods by reflection and cache them in
 * ReflectionCache.methodCache. After inflating the layout and injecting the presenter, the
 * activity fills the title and the linkified consent checkbox, enables Continue only while the box
 * is checked, and routes Continue, Cancel and a confirmed back press to presenter.submitConsent
 * with the stored id. closeScreen simply finishes the activity.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityBiometricConsentBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import tracing.ClickTracer
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Implements the contract's View so the presenter can drive this screen; the back-press hook and
 * the exit-dialog helper used below come from outside this class.
 */
class BiometricConsentActivity : BaseActivity(), BiometricConsentContract.View {

    companion object {

        // Data used to build the names of the reflectively resolved decoding methods
        private val memberNameData: ByteArray? = byteArrayOf()
        /**
         * Both byte tables are read only through decodeMemberName and decodeMethodName, which walk
         * them as running differences.
         */
        private val methodNameData: ByteArray? = byteArrayOf()

        // Tables and keys for the string decoders below
        private val textAlphabet: CharArray? = charArrayOf()
        /**
         * decodeString maps textAlphabet, and decodeExtraKey maps keyAlphabet, through a
         * reflective per-char transform before any lookup, so lookups read the transformed copy
         * and the arrays here are left unchanged.
         */
        private val keyAlphabet: CharArray? = charArrayOf()
        /**
         * Passed to a reflectively resolved int function in decodeString; that function's result
         * is the delta subtracted from every decoded char.
         */
        private val shiftSeed = -1633322771
        /**
         * These flags pick the input form in decodeString, not the nullness of its arguments; the
         * byte branch is tested first and every branch returns from inside its loop, so one call
         * decodes only one form.
         */
        private val useCharInput = true
        private val useByteInput = true
        /**
         * The key and salt pairs feed the two half-rounds in decodeBlockString: the first-round
         * pair produces the new block[1], the second-round pair the new block[0].
         */
        private val secondRoundKey = '\u36db'
        private val secondRoundSalt = '\u5f90'
        private val firstRoundKey = '\u0248'
        private val firstRoundSalt = '\u7446'

        /**
         * Static entry point for opening this screen from any Context with the fields of a
         * ResponseConsent.
         */
        @JvmStatic
        fun start(context: Context, consent: ResponseConsent) {
            val intent = Intent(context, BiometricConsentActivity::class.java)
            // Each key comes back through a one-slot array because decodeExtraKey writes its
            // result to out[0] rather than returning it.
            val idKey = arrayOfNulls<Any>(1)
            decodeExtraKey(false, "", intArrayOf(), idKey)
            // intern() gives the canonical instance of the decoded key; safeOnCreate must decode
            // the same three keys, or getStringExtra finds nothing and the screen falls back to an
            // empty id and the default title and text.
            intent.putExtra((idKey[0] as String).intern(), consent.getConsentId())
            val titleKey = arrayOfNulls<Any>(1)
            decodeExtraKey(false, "", intArrayOf(), titleKey)
            intent.putExtra((titleKey[0] as String).intern(), consent.getConsentTitle())
            val textKey = arrayOfNulls<Any>(1)
            decodeExtraKey(false, "", intArrayOf(), textKey)
            intent.putExtra((textKey[0] as String).intern(), consent.getConsentBody())
            // Only the three string fields travel in the intent; the ResponseConsent object itself
            // is not passed.
            context.startActivity(intent)
        }

        /**
         * Listener body for the consent checkbox: Continue is enabled exactly when the box is
         * checked. The button and flag arguments are ignored in favour of reading box.isChecked.
         */
        private fun onConsentCheckChanged(activity: BiometricConsentActivity, box: CheckBox, button: CompoundButton, z: Boolean) {
            activity.binding.btnContinue.isEnabled = box.isChecked
        }

        /**
         * Runs when the exit dialog shown from onBackButtonPressed is confirmed; leaving this way
         * always counts as a decline for the current id, and the dialog and button index are not
         * inspected.
         */
        private fun onExitConfirmed(activity: BiometricConsentActivity, di: DialogInterface, i: Int) {
            activity.presenter.submitConsent(accepted = false, consentId = activity.id)
        }

        /**
         * Continue handler: the acceptance flag is read from checkBoxSign at click time rather
         * than assumed from the button being enabled.
         */
        private fun acceptConsent(binding: OnboardSdkActivityBiometricConsentBinding, activity: BiometricConsentActivity, view: View) {
            // preventDoubleClick is applied before the presenter call, so it takes effect before
            // any submission work starts.
            binding.btnContinue.preventDoubleClick()
            activity.presenter.submitConsent(accepted = binding.checkBoxSign.isChecked, consentId = activity.id)
        }

        /**
         * Cancel handler: always declines, whatever the checkbox state.
         */
        private fun declineConsent(binding: OnboardSdkActivityBiometricConsentBinding, activity: BiometricConsentActivity, view: View) {
            binding.btnCancel.preventDoubleClick()
            activity.presenter.submitConsent(accepted = false, consentId = activity.id)
        }

        /**
         * Wraps the accept path between ClickTracer enter and exit calls; the finally block runs
         * onClickExit even if submission throws, so enter and exit stay paired.
         */
        private fun acceptConsentTracked(binding: OnboardSdkActivityBiometricConsentBinding, activity: BiometricConsentActivity, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                acceptConsent(binding, activity, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        /**
         * Same tracing wrapper as acceptConsentTracked, around the decline path.
         */
        private fun declineConsentTracked(binding: OnboardSdkActivityBiometricConsentBinding, activity: BiometricConsentActivity, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                declineConsent(binding, activity, view)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        // Builds a method name from memberNameData
        private fun decodeMemberName(offset: Int, lengthSeed: Byte, valueSeed: Int): String {
            // Reading starts at offset*4+4, so offset selects a four-byte-aligned start in the
            // table.
            var index = offset * 4 + 4
            val data = memberNameData
            // The first output byte is 106 minus twice valueSeed; each later byte is the previous
            // one minus the next table byte.
            var value = 106 - valueSeed * 2
            // Output length is 1 - 3*lengthSeed, so lengthSeed 0 gives one byte and -2 gives
            // seven; last is the index of the final byte.
            val lengthFactor = lengthSeed * 3
            val result = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var position = 0
            if (data == null) {
                index++
                value = last + -value
            }
            while (true) {
                result[position] = value.toByte()
                // The loop stops right after writing position last, so the table is read last
                // times in all.
                if (position == last) {
                    // ISO-8859-1 maps each byte 0..255 to the char with the same code, so byte
                    // values become the name's chars one to one.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Worked trace: with a start value of 106 and table bytes 3 then -2, the output
                // bytes are 106, 103 and 105.
                val step = data!![index]
                position++
                index++
                value += -step
            }
        }

        // Builds a method name from methodNameData
        private fun decodeMethodName(count: Int, start: Byte, valueSeed: Byte): String {
            val data = methodNameData
            // The output has count*2+1 bytes; reading starts at start*2+4 and the first byte is
            // 115 minus valueSeed.
            val last = count * 2
            var index = start * 2 + 4
            val initial = 115 - valueSeed
            val result = ByteArray(last + 1)
            var position = 0
            var value: Int
            if (data == null) {
                value = last + index
                index++
            } else {
                value = initial
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = data!![index]
                index++
                position = next
                // Unlike decodeMemberName, each table byte is added to the running value, so bytes
                // 2 and -1 after 115 give 115, 117, 116.
                value = step + value
            }
        }

        // Decodes a string by indexing textAlphabet with the given bytes, chars or codes
        private fun decodeString(source: String?, chars: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            val input = chars?.toCharArray()
            val bytes = if (source != null) (source as java.lang.String).getBytes("") else null
            // CipherState carries the loop position and length; the byte and char loops never
            // advance state.index themselves and rely on the reflective step call to change it.
            val state = CipherState()
            var table = textAlphabet
            // Each table char is passed through a static Int-to-Char method; the Method is looked
            // up once and kept in ReflectionCache.methodCache under a fixed key, so later calls
            // skip the class load.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1031906840]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                71 - TextUtils.indexOf("", ""),
                                78 - KeyEvent.getDeadChar(0, 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so rethrowing the
                        // cause lets callers see the original exception; without a cause the
                        // caught throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val seed = shiftSeed
            // delta is computed once per call and subtracted from every output char.
            val delta = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-1746523774]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val loaded = ReflectionCache.loadClass(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        3019 - (KeyEvent.getMaxKeyCode() shr 16),
                        45 - (ViewConfiguration.getEdgeSlop() shr 16)
                    ) as Class<*>
                    method = loaded.getMethod(decodeMemberName(0, 0, 1), Int::class.javaPrimitiveType)
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                // bytes!! means this branch requires a non-null source whenever useByteInput is
                // set.
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(result)
                        return
                    }
                    end--
                    result[index] = table!![bytes[end - index] + offset] - delta
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (android.os.Process.myTid() shr 22).toChar(),
                                1811 - TextUtils.indexOf("", '0'),
                                34 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            method = loaded.getMethod(decodeMemberName(0, 0, 2), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (useCharInput) {
                state.length = input!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(result)
                        return
                    }
                    end--
                    result[index] = table!![input[end - index].code - offset] - delta
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val loaded = ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1812,
                                (android.os.Process.myPid() shr 22) + 34
                            ) as Class<*>
                            method = loaded.getMethod(decodeMemberName(0, 0, 2), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Code-array branch: the same reversed lookup with offset subtracted, but this loop
            // advances state.index itself instead of calling out.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                var end = state.length
                if (index >= end) {
                    break
                }
                end--
                result[index] = table!![codes[end - index] - offset] - delta
                index++
                state.index = index
            }
            out[0] = String(result)
        }

        // Decodes a string two chars at a time in 16 rounds
        private fun decodeBlockString(source: String?, length: Int, out: Array<Any?>) {
            // Input is processed as pairs of chars, so its length must be even for the second read
            // of each pair to stay in bounds.
            val input = source?.toCharArray()
            val cursor = BlockCursor()
            val result = CharArray(input!!.size)
            cursor.position = 0
            val block = CharArray(2)
            while (true) {
                var position = cursor.position
                if (position >= input.size) {
                    break
                }
                block[0] = input[position]
                position++
                block[1] = input[position]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round two
                // uses 17721 and round three uses -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each half-round mixes one half with sum, with its own value shifted left 4
                    // and with a value derived from the round key. A reflective four-int function
                    // then combines the other half, this mix, the half shifted right 5 and a salt
                    // into the new char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[69171044]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (10527 - Color.blue(0)).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 3157,
                                ExpandableListView.getPackedPositionGroup(0L) + 38
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod(decodeMemberName(0, 0, 0), intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundSalt.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new block[1] is used straight away to compute the mix for block[0], so
                    // the two halves must be updated in this order.
                    block[1] = newRight
                    val leftChar = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[69171044]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val loaded = ReflectionCache.loadClass(
                                (10526 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 3157,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 38
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod(decodeMemberName(0, 0, 0), intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, leftChar.code, rightMix, rightShift, secondRoundSalt.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The pair is written back at the cursor's position before the reflective call
                // below moves the cursor; the loop ends only once that position reaches
                // input.size.
                val start = cursor.position
                result[start] = block[0]
                result[start + 1] = block[1]
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1422982868]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            72 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            78 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops any padding in the last pair;
            // length must not exceed the input size.
            out[0] = String(result, 0, length)
        }

        // Decodes an intent extra key from keyAlphabet
        private fun decodeExtraKey(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
            // When mask is present, its byte at each position chooses which of two reflective
            // functions transforms that char.
            val bytes = if (mask != null) (mask as java.lang.String).getBytes("") else null
            val cursor = CharCursor()
            // params must hold at least four ints: a start index into the table, a char count, an
            // amount subtracted from every char and a left rotation.
            val start = params[0]
            val count = params[1]
            val subtract = params[2]
            val rotation = params[3]
            var table = keyAlphabet
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    mapped[index] = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1847803626]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                (17297 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 222,
                                75 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-1847803626] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Copies count chars from the transformed table, starting at start; start+count must
            // lie within the table.
            var chars = CharArray(count)
            System.arraycopy(table, start, chars, 0, count)
            if (bytes != null) {
                val decoded = CharArray(count)
                cursor.position = 0
                // Each char is transformed together with the previously decoded char, starting
                // from U+0000, so every position depends on all earlier output.
                var previous = '\u0000'
                while (true) {
                    val index = cursor.position
                    if (index >= count) {
                        chars = decoded
                        break
                    }
                    // A mask byte of 1 selects the first function; any other value selects the
                    // second.
                    if (bytes[index] == 1.toByte()) {
                        val current = chars[index]
                        decoded[index] = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[828937282]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    Color.blue(0).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3296,
                                    98 - AndroidCharacter.getMirror('0').code
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = loaded.getMethod(decodeMethodName(0, 0, 8), intType, intType)
                                cache[828937282] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = chars[index]
                        decoded[index] = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[-624221833]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loaded = ReflectionCache.loadClass(
                                    (52956 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    2368 - (ViewConfiguration.getTapTimeout() shr 16),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 45
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = loaded.getMethod(decodeMethodName(0, 0, 3), intType, intType)
                                cache[-624221833] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is read from decoded at the current cursor position, so it has to
                    // be taken before the reflective call below advances the cursor.
                    previous = decoded[cursor.position]
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[718581620]
                        if (method == null) {
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val loaded = ReflectionCache.loadClass(
                                (Color.green(0) + 347).toChar(),
                                (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 2280,
                                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 89
                            ) as Class<*>
                            method = loaded.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[718581620] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Left rotation: with count 5, rotation 2 and chars abcde, split is 3, copy[0..1] goes
            // to positions 3..4 and copy[2..4] to 0..2, giving cdeab.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal happens after rotation, so abcde with rotation 2 and reverse set ends as
            // baedc.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.position = 0
                while (true) {
                    var index = cursor.position
                    if (index >= count) {
                        break
                    }
                    reversed[index] = chars[count - index - 1]
                    index++
                    cursor.position = index
                }
                chars = reversed
            }
            // Runs last and uses params[2] directly, the same value as subtract, lowering every
            // char code by that amount.
            if (subtract > 0) {
                var index = 0
                while (true) {
                    cursor.position = index
                    index = cursor.position
                    if (index >= count) {
                        break
                    }
                    chars[index] = chars[index] - params[2]
                    index++
                }
            }
            out[0] = String(chars)
        }

    }

    /**
     * Overrides of base members that name this screen and its module.
     */
    override val screenName = ScreenName.MANDATORY_BIOMETRIC_CONSENT
    override val module = Modules.BIOMETRIC_CONSENT
    /**
     * Filled by the Dagger component built in safeOnCreate; reading it before that injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: BiometricConsentPresenter

    private lateinit var binding: OnboardSdkActivityBiometricConsentBinding

    /**
     * Set from the intent in safeOnCreate, falling back to an empty string when the extra is
     * missing; every submitConsent call sends it.
     */
    lateinit var id: String
    /**
     * Holds either the intent's title or the default title resource.
     */
    lateinit var title: String
    /**
     * The consent body, shown as HTML in the checkbox label.
     */
    private lateinit var text: String

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The binding is created before anything reads it; the companion's click helpers receive
        // it as a parameter.
        binding = OnboardSdkActivityBiometricConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before the listener setup below, because every listener path
        // reaches presenter.
        DaggerBiometricConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.instance.incodeWelcomeRepositoryComponent)
            .biometricConsentPresenterModule(BiometricConsentPresenterModule(view = this))
            .build()
            .inject(this)

        // Each extra key is decoded into a one-slot array and interned before lookup, in the same
        // way start writes them.
        val idKey = arrayOfNulls<Any>(1)
        decodeString("", null, null, 126 - TextUtils.indexOf("", '0', 0, 0), idKey)
        id = intent.getStringExtra((idKey[0] as String).intern()) ?: ""
        val titleKey = arrayOfNulls<Any>(1)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        decodeString(
            "", null, null,
            128 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            titleKey
        )
        val textTitle = intent.getStringExtra((titleKey[0] as String).intern())
        val textKey = arrayOfNulls<Any>(1)
        decodeBlockString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 9, textKey)
        val textExtra = intent.getStringExtra((textKey[0] as String).intern())
        // A missing or blank title uses the default resource; a title of "  " is blank, for
        // example, and is replaced.
        title = textTitle
            ?.let { if (it.isBlank()) getString(R.string.onboard_sdk_bio_consent_default_title) else textTitle }
            ?: getString(R.string.onboard_sdk_bio_consent_default_title)
        binding.textViewTitle.text = title
        // The body follows the same rule as the title, with its own default text.
        text = textExtra
            ?.let { if (it.isBlank()) getString(R.string.onboard_sdk_bio_consent_default_text) else it }
            ?: getString(R.string.onboard_sdk_bio_consent_default_text)

        // The consent text is the checkbox label itself, so the label must render HTML and keep
        // web links tappable.
        with(binding.checkBoxSign) {
            text = StringUtils.fromHtml(this@BiometricConsentActivity.text)
            // addLinks turns plain web URLs in the label into link spans, and LinkMovementMethod
            // makes those spans respond to taps.
            Linkify.addLinks(this, Linkify.WEB_URLS)
            movementMethod = LinkMovementMethod.getInstance()
            // Each check change decides again whether Continue is enabled.
            setOnCheckedChangeListener { button, z ->
                onConsentCheckChanged(
                    activity = this@BiometricConsentActivity,
                    box = this,
                    button = button,
                    z = z
                )
            }
        }

        // Both buttons go through the tracked wrappers, so each click is bracketed by ClickTracer
        // before reaching the presenter.
        binding.btnContinue.setOnClickListener { view ->
            acceptConsentTracked(binding, this, view)
        }

        binding.btnCancel.setOnClickListener { view ->
            declineConsentTracked(binding, this, view)
        }
    }

    /**
     * Back does not close the screen directly: handleExit receives the callback, and only the
     * confirm path submits a decline.
     */
    override fun onBackButtonPressed() {
        this.handleExit { di: DialogInterface, i: Int ->
            onExitConfirmed(
                activity = this@BiometricConsentActivity,
                di = di,
                i = i
            )
        }
    }

    /**
     * Closing through the contract just finishes this activity; no result is set.
     */
    override fun closeScreen() {
        finish()
    }

}
