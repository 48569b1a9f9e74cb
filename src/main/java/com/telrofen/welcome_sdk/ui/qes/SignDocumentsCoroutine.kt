/*
 * Runs QESViewModel.handleResponseData on one ResponseSignDocument as a hand-written suspend
 * lambda state machine. A caller starts it through invoke(scope, continuation), which uses create
 * to build a fresh instance and then calls invokeSuspend with a successful Unit result.
 * invokeSuspend records state 1 before the handler call, so a call that suspends resumes into the
 * branch that only rethrows failures. Any other state builds its exception message through
 * decryptString, which looks up helper methods by reflection, caches them in
 * DynamicLoader.methodCache and rewrites characters in pairs against a grid derived from keyTable.
 * The companion counters are shared by every instance and updated on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.qes

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DynamicLoader
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope

/**
 * The continuation is the completion handed on to SuspendLambda; viewModel and document are read
 * only in invokeSuspend.
 */
internal class SignDocumentsCoroutine(
    private val viewModel: QESViewModel,
    private val document: ResponseSignDocument,
    continuation: Continuation<Any?>?,
): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume label: 0 before the handler runs and 1 once it has been called; invokeSuspend treats
     * any other value as an illegal resume.
     */
    private var state: Int = 0

    /**
     * Each start gets its own instance because the label lives in the object; value is ignored,
     * and the new coroutine copies viewModel and document from this one.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val o1 = SignDocumentsCoroutine(viewModel, document, completion as Continuation<Any?>)
        val i = counterB + 47
        counterA = i % 128
        val i1 = i % 2
        return o1 as Continuation<Unit>
    }

    /**
     * Untyped entry used through Function2; the casts throw ClassCastException if the caller
     * passes something other than a CoroutineScope and a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = counterB + 79
        counterA = i % 128
        val i1 = i % 2
        val o2 = invoke(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val i2 = counterB + 21
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 68 / 0
        }
        return o2
    }

    /**
     * Builds a fresh coroutine via create instead of running this one, so one instance can be
     * started more than once without sharing its label; the value returned is either
     * COROUTINE_SUSPENDED or Unit from invokeSuspend.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val i = counterA + 73
        counterB = i % 128
        val i1 = i % 2
        val o = create(scope, continuation) as SignDocumentsCoroutine
        val a = Result.success(Unit)
        if (i1 == 0) {
            o.invokeSuspend(a)
            throw NullPointerException()
        }
        val o1 = o.invokeSuspend(a)
        val i2 = counterB + 107
        counterA = i2 % 128
        val i3 = i2 % 2
        return o1
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val o1 = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                // A failed start result is rethrown here before any work is done.
                result.throwOnFailure()
                val model = viewModel
                val values = document
                // The label advances before the call: if the handler suspends, the later resume
                // re-enters invokeSuspend and has to land in branch 1 rather than call the handler
                // a second time.
                state = 1
                val handleResponseData: suspend (ResponseSignDocument) -> Unit = { model.handleResponseData(it) }
                // Calls the suspend lambda in its raw form, passing this coroutine as the
                // continuation; a COROUTINE_SUSPENDED return is passed up unchanged, and the
                // outcome arrives later through resumeWith.
                if ((handleResponseData as Function2<Any?, Any?, Any?>).invoke(values, this) == o1) {
                    val i = counterB + 45
                    counterA = i % 128
                    if (i % 2 != 0) throw NullPointerException()
                    return o1
                }
            }
            // Resumed after suspension: the handler's outcome arrives as result, and only a
            // failure needs handling, by rethrowing it.
            1 -> result.throwOnFailure()
            else -> {
                // Both arguments come from library calls on empty strings rather than literals;
                // the message is handed back through os[0].
                val b = (21 - KeyEvent.keyCodeFromString("")).toByte()
                val i = TextUtils.getOffsetAfter("", 0) + 47
                val os = arrayOfNulls<Any>(1)
                decryptString(b, i, "", os)
                throw IllegalStateException((os[0] as String).intern())
            }
        }
        // Reached when the handler finishes without suspending or after a successful resume; the
        // coroutine completes with Unit.
        val a = Unit
        val i = counterA + 15
        counterB = i % 128
        if (i % 2 == 0) throw NullPointerException()
        return a
    }

    companion object {
        // Encoded bytes read by decodeName.
        private var keyBytes: ByteArray? = ByteArray(0)
        private var keySeed: Int = 0
        // Counters that only drive the opaque branch conditions.
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var keyTable: CharArray? = CharArray(0)

        init {
            keyBytes = ByteArray(0)
            keySeed = 193
        }
        private var keyChar: Char = '\u3d24'

        /** Decodes the obfuscated string [s] of length [i] and stores the result in os[0]. */
        @kotlin.Suppress("DEPRECATION")
        private fun decryptString(b: Byte, i: Int, s: String, os: Array<Any?>) {
            val i1 = cursorB + 17
            cursorA = i1 % 128
            val i2 = i1 % 2
            val cs: CharArray = s.toCharArray()
            val cipher = CipherState()
            // The grid starts as keyTable; when that is non-null, each element is passed through
            // the reflected char mapping into a new array, so keyTable itself stays unchanged and
            // cs1 refers to the mapped copy.
            var cs1: CharArray? = keyTable
            if (cs1 != null) {
                val i3 = cursorA + 73
                cursorB = i3 % 128
                val i4 = i3 % 2
                val length = cs1.size
                val cs2 = CharArray(length)
                for (i5 in 0 until length) {
                    val c = cs1[i5]
                    val charValue = try {
                        val os1 = arrayOf<Any?>(c.code)
                        // Each reflected method is looked up once per cache key and stored in
                        // DynamicLoader.methodCache; later calls reuse the cached Method and skip
                        // class loading.
                        var o = DynamicLoader.methodCache[-908312303]
                        if (o == null) {
                            val loadedClass = DynamicLoader.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 869,
                                78 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            val b1 = 0.toByte()
                            o = loadedClass.getMethod(decodeName(8.toByte(), b1, b1), Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache[-908312303] = o
                        }
                        (o as Method).invoke(null, *os1) as Char
                    } catch (e1: Throwable) {
                        // Method.invoke wraps errors from the target in InvocationTargetException,
                        // so the cause is rethrown to surface the original exception; a Throwable
                        // with no cause is rethrown as is.
                        throw e1.cause ?: e1
                    }
                    cs2[i5] = charValue
                }
                cs1 = cs2
            }
            // The same mapping applied to keyChar gives the grid width: charValue.code is the
            // column count in every row-and-column index below.
            val charValue = try {
                val os1 = arrayOf<Any?>(keyChar.code)
                var o = DynamicLoader.methodCache[-908312303]
                if (o == null) {
                    val loadedClass = DynamicLoader.loadClass(
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        870 - SystemClock.uptimeMillis().sign,
                        79 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    val b1 = 0.toByte()
                    o = loadedClass.getMethod(decodeName(8.toByte(), b1, b1), Int::class.javaPrimitiveType)
                    DynamicLoader.methodCache[-908312303] = o
                }
                (o as Method).invoke(null, *os1) as Char
            } catch (e1: Throwable) {
                throw e1.cause ?: e1
            }
            // The output has exactly i characters; with odd i the last input character has no
            // partner and is only shifted down by b, e.g. i = 5 leaves index 4 on its own and
            // pairs (0,1) and (2,3).
            val cs2: CharArray = CharArray(i)
            val i3: Int
            if (i % 2 != 0) {
                i3 = i - 1
                cs2[i3] = (cs[i3].code - b).toChar()
            } else {
                i3 = i
            }
            if (i3 > 1) {
                val i4 = cursorA + 113
                cursorB = i4 % 128
                val i5 = i4 % 2
                cipher.index = 0
                // Walks the input two characters at a time and stores the pair in cipher;
                // cipher.index advances by 2 at the end of each pass.
                while (cipher.index < i3) {
                    var i6 = cursorB
                    val i7 = i6 + 39
                    cursorA = i7 % 128
                    val i8 = i7 % 2
                    val c: Char = cs[cipher.index]
                    cipher.first = c
                    val c2: Char = cs[cipher.index + 1]
                    cipher.second = c2
                    if (c == c2) {
                        i6 += 113
                        cursorA = i6 % 128
                        if (i6 % 2 != 0) {
                            cs2[cipher.index] = (c.code shl b.toInt()).toChar()
                            cs2[cipher.index shl 1] = (c2.code * b).toChar()
                        } else {
                            cs2[cipher.index] = (c.code - b).toChar()
                            val index = cipher.index
                            cs2[index + 1] = (c2.code - b).toChar()
                        }
                    } else {
                        // The reflected call receives cipher and the grid width; its int result is
                        // compared with cipher.secondColumn to choose between the column case and
                        // the row cases.
                        val intValue = try {
                            val os1 = arrayOf<Any?>(
                                cipher, cipher, charValue.code, cipher, cipher, charValue.code, cipher,
                                cipher, charValue.code, cipher, cipher, charValue.code, cipher
                            )
                            var o = DynamicLoader.methodCache[543386533]
                            if (o == null) {
                                val c3 = (63047 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                val i9 = 3195 - Color.argb(0, 0, 0, 0)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val loadedClass = DynamicLoader.loadClass(c3, i9, packedPositionForGroup.sign + 64) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = b1
                                o = loadedClass.getMethod(
                                    decodeName(b1, b2, b2), Object::class.java, Object::class.java,
                                    Int::class.javaPrimitiveType, Object::class.java, Object::class.java,
                                    Int::class.javaPrimitiveType, Object::class.java, Object::class.java,
                                    Int::class.javaPrimitiveType, Object::class.java, Object::class.java,
                                    Int::class.javaPrimitiveType, Object::class.java
                                )
                                DynamicLoader.methodCache[543386533] = o
                            }
                            (o as Method).invoke(null, *os1) as Int
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        // Columns match: the first output character comes from an index computed
                        // by another reflected call, and the second from the grid cell at
                        // secondRow and secondColumn.
                        if (intValue == cipher.secondColumn) {
                            val intValue1 = try {
                                val os1 = arrayOf<Any?>(
                                    cipher, cipher, charValue.code, charValue.code, cipher, cipher,
                                    charValue.code, charValue.code, cipher, charValue.code, cipher
                                )
                                var o = DynamicLoader.methodCache[-1493086979]
                                if (o == null) {
                                    val loadedClass = DynamicLoader.loadClass(
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 23722).toChar(),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 3346,
                                        (ViewConfiguration.getTapTimeout() shr 16) + 36
                                    ) as Class<*>
                                    val b1 = 3.toByte()
                                    val b2 = (b1 - 3).toByte()
                                    o = loadedClass.getMethod(
                                        decodeName(b1, b2, b2), Object::class.java, Object::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Object::class.java, Object::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Object::class.java,
                                        Int::class.javaPrimitiveType, Object::class.java
                                    )
                                    DynamicLoader.methodCache[-1493086979] = o
                                }
                                (o as Method).invoke(null, *os1) as Int
                            } catch (e1: Throwable) {
                                throw e1.cause ?: e1
                            }
                            val i9 = cipher.secondRow * charValue.code + cipher.secondColumn
                            val index = cipher.index
                            cs2[index] = cs1!![intValue1]
                            cs2[index + 1] = cs1[i9]
                        } else {
                            val firstRow = cipher.firstRow
                            val i10 = cipher.secondRow
                            // Rows match: both columns move back one place with wrap-around, e.g.
                            // width 5 turns column 0 into (0 + 5 - 1) % 5 = 4 and column 3 into 2,
                            // and each character reads the grid in its own row.
                            if (firstRow == i10) {
                                cipher.firstColumn = (cipher.firstColumn + charValue.code - 1) % charValue.code
                                val i11 = cipher.firstColumn
                                cipher.secondColumn = (cipher.secondColumn + charValue.code - 1) % charValue.code
                                val i12 = cipher.secondColumn
                                val index = cipher.index
                                cs2[index] = cs1!![i11 + firstRow * charValue.code]
                                cs2[index + 1] = cs1[i12 + i10 * charValue.code]
                            } else {
                                // Rows and columns both differ: the characters swap columns, so
                                // the first takes firstRow with secondColumn and the second takes
                                // secondRow with firstColumn, each indexed as row * width +
                                // column.
                                val i12 = charValue.code * i10
                                val i11 = charValue.code * firstRow + cipher.secondColumn
                                val i13 = cipher.firstColumn + i12
                                val index = cipher.index
                                cs2[index] = cs1!![i11]
                                cs2[index + 1] = cs1[i13]
                                val i14 = cursorA + 9
                                cursorB = i14 % 128
                                val i15 = i14 % 2
                            }
                        }
                    }
                    cipher.index += 2
                }
            }
            // Final pass over all i characters, including any odd leftover, XORs each with a fixed
            // constant before the string is built.
            for (i4 in 0 until i) {
                val i5 = cursorB + 11
                cursorA = i5 % 128
                val i6 = i5 % 2
                val charValue2 = cs2[i4]
                cs2[i4] = (charValue2.code xor 13722).toChar()
            }
            // The result is returned through os[0] rather than as a return value.
            os[0] = String(cs2)
            return
        }

        /** Builds a reflective method name from [keyBytes]. */
        @kotlin.Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
            // The output length is 1 - 4 * b2 and the first byte is 121 - b; each later byte
            // subtracts the next keyBytes entry, read from index 4 - 4 * b1 on. Every call shown
            // passes b2 = 0, so the loop writes one byte and returns before keyBytes is read.
            val i = b2 * 4
            var i1 = 121 - b
            val bs = keyBytes
            var i2 = 3 - b1 * 4
            val bs1 = ByteArray(1 - i)
            var i4: Int
            val i3 = 0 - i
            if (bs == null) {
                i1 = -i2 + i3
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                bs1[i4] = i1.toByte()
                // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into the
                // char with the same low eight bits.
                if (i4 == i3) return java.lang.String(bs1, 0).toString()
                i2++
                val b3 = bs!![i2]
                i4++
                i1 = -b3 + i1
            }
        }
    }
}
