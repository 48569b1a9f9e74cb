package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.BlockDecodeState
import java.lang.reflect.Method

class FlowIndexItem(private val prefix: String, private val suffix: String) {

    override fun equals(other: Any?): Boolean {
        val step = counterB + 99
        var next = step % 128
        counterA = next
        val parity = step % 2
        if (parity != 0) {
            val unused = 8 / 0
            if (this === other) {
                next += 5
                counterB = next % 128
                return next % 2 != 0
            }
        } else if (this === other) {
            next += 5
            counterB = next % 128
            return next % 2 != 0
        }
        if (other !is FlowIndexItem) {
            return false
        }
        val flowIndexItem = other
        if (this.prefix != flowIndexItem.prefix) {
            return false
        }
        if (this.suffix != flowIndexItem.suffix) {
            val mismatchStep = counterA + 45
            counterB = mismatchStep % 128
            val mismatchParity = mismatchStep % 2
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val step = counterB + 9
        counterA = step % 128
        val parity = step % 2
        val r1 = this.prefix.hashCode() * 31 + this.suffix.hashCode()
        val nextStep = counterB + 47
        counterA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return r1
    }

    override fun toString(): String {
        val r4 = this.prefix
        val r2 = this.suffix
        val sb = StringBuilder(57)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 17, firstOut)
        val withPrefix = sb.append((firstOut[0] as String).intern()).append(r4)
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), 6 - KeyEvent.getModifierMetaStateMask().toByte(), secondOut)
        val withSuffix = withPrefix.append((secondOut[0] as String).intern()).append(r2)
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(-346728182, -2014782687), (ViewConfiguration.getTouchSlop() shr 8) + 1, thirdOut)
        val result = withSuffix.append((thirdOut[0] as String).intern()).toString()
        val step = counterA + 67
        counterB = step % 128
        val parity = step % 2
        return result
    }

    companion object {
        private var methodNameBytes: ByteArray? = byteArrayOf()
        private var methodNameSeed = 212
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var counterA = 0
        private var counterB = 1
        private var decodeKeys: IntArray? = intArrayOf()

        // Builds the name of a reflectively looked-up method from methodNameBytes
        private fun methodName(offset: Int, lengthParam: Short, startParam: Short): String {
            val count = lengthParam * 4
            var value = offset + 66
            val source = methodNameBytes
            var index = startParam + 4
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            if (source == null) {
                value += index
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value = source!![index] + value
                position = next
            }
        }

        private fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decrypts the packed ints in data into a string of the given length, stored in out[0]
        private fun decodeString(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockDecodeState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var keys = decodeKeys
            if (keys != null) {
                val step = decodeCounterB + 119
                decodeCounterA = step % 128
                val size = keys.size
                val transformed = IntArray(size)
                var i = if (step % 2 != 0) 1 else 0
                while (i < size) {
                    val loopStep = decodeCounterA + 61
                    decodeCounterB = loopStep % 128
                    val loopParity = loopStep % 2
                    val value = keys[i]
                    val converted = try {
                        val args = arrayOf<Any?>(value)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[474898287]
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = (1 - java.lang.Long.signum(timeout)).toChar()
                            val second = (ViewConfiguration.getTapTimeout() shr 16) + 1320
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val loaded = ReflectionRegistry.loadClass(first, second,
                                    java.lang.Long.signum(elapsedCpuTime) + 75) as Class<*>
                            val nameOffset: Byte = 0
                            val nameLength: Byte = nameOffset
                            method = loaded.getMethod(methodName(nameOffset.toInt(), nameLength.toShort(),
                                    (nameLength - 1).toByte().toShort()), Int::class.javaPrimitiveType)
                            cache[474898287] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = converted
                    i++
                }
                keys = transformed
            }
            val size = keys!!.size
            val prepared = IntArray(size)
            var source = decodeKeys
            if (source != null) {
                val count = source.size
                val converted = IntArray(count)
                var i = 0
                while (i < count) {
                    val step = decodeCounterB + 41
                    decodeCounterA = step % 128
                    if (step % 2 != 0) {
                        val value = source[i]
                        val result = try {
                            val args = arrayOf<Any?>(value)
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[474898287]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val loaded = ReflectionRegistry.loadClass(floatSign(minVolume).toChar(),
                                        ((Process.getThreadPriority(0) + 20) shr 6) + 1320,
                                        76 - TextUtils.indexOf("", "", 0, 0)) as Class<*>
                                val nameOffset: Byte = 0
                                val nameLength: Byte = nameOffset
                                method = loaded.getMethod(methodName(nameOffset.toInt(), nameLength.toShort(),
                                        (nameLength - 1).toByte().toShort()), Int::class.javaPrimitiveType)
                                cache[474898287] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = result
                    } else {
                        val value = source[i]
                        val result = try {
                            val args = arrayOf<Any?>(value)
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[474898287]
                            if (method == null) {
                                val loaded = ReflectionRegistry.loadClass(
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                        TextUtils.lastIndexOf("", '0') + 1321,
                                        TextUtils.indexOf("", '0', 0, 0) + 77) as Class<*>
                                val nameOffset: Byte = 0
                                val nameLength: Byte = nameOffset
                                method = loaded.getMethod(methodName(nameOffset.toInt(), nameLength.toShort(),
                                        (nameLength - 1).toByte().toShort()), Int::class.javaPrimitiveType)
                                cache[474898287] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[i] = result
                        i++
                    }
                }
                source = converted
            }
            System.arraycopy(source, 0, prepared, 0, size)
            state.position = 0
            while (true) {
                val index = state.position
                if (index >= data.size) {
                    break
                }
                val step = decodeCounterA + 41
                decodeCounterB = step % 128
                val parity = step % 2
                val word = data[index]
                val high = (word shr 16).toChar()
                block[0] = high
                val low = word.toChar()
                block[1] = low
                val nextHigh = (data[index + 1] shr 16).toChar()
                block[2] = nextHigh
                val nextLow = data[index + 1].toChar()
                block[3] = nextLow
                state.left = (high.code shl 16) + low.code
                state.right = (nextHigh.code shl 16) + nextLow.code
                BlockDecodeState.reverseKeys(prepared)
                for (round in 0 until 16) {
                    state.left = state.left xor prepared[round]
                    val mixed = BlockDecodeState.roundFunction(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1013640750]
                        if (method == null) {
                            val first = (35607 - Color.red(0)).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val loaded = ReflectionRegistry.loadClass(first,
                                    java.lang.Long.signum(packedPosition) + 3065,
                                    Color.argb(0, 0, 0, 0) + 45) as Class<*>
                            val nameOffset: Byte = 2
                            val nameLength: Byte = (nameOffset - 2).toByte()
                            method = loaded.getMethod(methodName(nameOffset.toInt(), nameLength.toShort(),
                                    (nameLength - 1).toByte().toShort()), Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java)
                            cache[-1013640750] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                val newRight = left xor prepared[16]
                state.right = newRight
                val newLeft = right xor prepared[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockDecodeState.reverseKeys(prepared)
                val offset = state.position
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[-278293577]
                    if (method == null) {
                        val loaded = ReflectionRegistry.loadClass(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6017).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1396,
                                98 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
                        val nameOffset: Byte = (methodNameBytes!![0] - 1).toByte()
                        val nameLength: Byte = 0
                        method = loaded.getMethod(methodName(nameOffset.toInt(), nameLength.toShort(),
                                (nameLength - 1).toByte().toShort()), Any::class.java, Any::class.java)
                        cache[-278293577] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars, 0, length)
        }
    }
}
