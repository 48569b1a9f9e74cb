package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import animation.AnimationProgress
import animation.CompositionResult
import com.airbnb.lottie.LottieComposition
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.id_capture.AnalyzingDocumentModel
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUiEvent
import scope.ButtonScope
import state.MutableFloatValue
import state.ValueHolder
import style.TextStyleSpec
import java.lang.reflect.Method

private var decodeTable: ByteArray? = null
private var decodeOffset: Int = 0
private var decodeKey: Long = 0L
private var encodedChars: CharArray? = null
private var decodeSeed: Int = 0
private var decodeState: Int = 0

// Counters that decide the opaque branches of the accessors below.
internal var flowCounter: Int = 0
internal var flowSeed: Int = 0

private var captureFrameValue: Float = 0f
private lateinit var captureFrameValueHolder: ValueHolder<Float>

/**
 * Decodes [length] characters of [encodedChars] starting at [offset] with [key] and stores the
 * resulting string in out[0]. The arithmetic helpers are resolved reflectively and cached.
 */
private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
    val cursor = DecodeCursor()
    val decoded = LongArray(length)
    cursor.position = 0
    while (true) {
        val index = cursor.position
        if (index >= length) {
            break
        }
        val encoded = encodedChars!![offset + index]
        val expanded: Long = try {
            val args = arrayOf<Any?>(encoded.code)
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(-466585273)
            if (method == null) {
                val classKey = View.MeasureSpec.getMode(0).toChar()
                val classOffset = 369 - (ViewConfiguration.getTapTimeout() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                method = (ReflectionCache.loadClass(classKey, classOffset,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 74) as Class<*>)
                    .getMethod("", Int::class.javaPrimitiveType)
                methodCache.put(-466585273, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val position = cursor.position.toLong()
        val currentKey = decodeKey
        val mixed: Long = try {
            val args = arrayOfNulls<Any?>(4)
            args[3] = key.code
            args[2] = currentKey
            args[1] = position
            args[0] = expanded
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(1534712855)
            if (method == null) {
                val helperClass = ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 595,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 74) as Class<*>
                val longType = Long::class.javaPrimitiveType
                method = helperClass.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                methodCache.put(1534712855, method)
            }
            (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[index] = mixed
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(-1192969669)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val classKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 52108).toChar()
                val classOffset = 3419 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val helperClass = ReflectionCache.loadClass(classKey, classOffset,
                        51 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>
                val b2: Byte = 0
                val b3: Byte = b2
                method = helperClass.getMethod(decodeBytes(b2.toShort(), b3, b3.toShort()), Any::class.java, Any::class.java)
                methodCache.put(-1192969669, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decodeState = (decodeSeed + 81) % 128
    }
    val chars = CharArray(length)
    cursor.position = 0
    while (true) {
        val index = cursor.position
        if (index >= length) {
            out[0] = String(chars)
            return
        }
        val step = decodeSeed + 103
        decodeState = step % 128
        if (step % 2 == 0) {
            chars[index] = decoded[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                val methodCache = ReflectionCache.methodCache
                var method = methodCache.get(-1192969669)
                if (method == null) {
                    val helperClass = ReflectionCache.loadClass(((ViewConfiguration.getScrollBarFadeDuration()
                            shr 16) + 52109).toChar(), 3419 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 52) as Class<*>
                    val b2: Byte = 0
                    val b3: Byte = b2
                    method = helperClass.getMethod(decodeBytes(b2.toShort(), b3, b3.toShort()), Any::class.java, Any::class.java)
                    methodCache.put(-1192969669, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        }
        chars[index] = decoded[index].toInt().toChar()
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            val methodCache = ReflectionCache.methodCache
            var method = methodCache.get(-1192969669)
            if (method == null) {
                val helperClass = ReflectionCache.loadClass((52109
                        - TextUtils.getCapsMode("", 0, 0)).toChar(), Color.alpha(0) + 3419, Color.blue(0) + 52) as Class<*>
                val b2: Byte = 0
                val b3: Byte = b2
                method = helperClass.getMethod(decodeBytes(b2.toShort(), b3, b3.toShort()), Any::class.java, Any::class.java)
                methodCache.put(-1192969669, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}

fun `access$AnalyzingDocument`(model: AnalyzingDocumentModel, composer: Composer, changed: Int) {
    val step = flowSeed + 27
    flowCounter = step % 128
    val parity = step % 2
    AnalyzingDocument(model, composer, changed)
    if (parity != 0) {
        throw NullPointerException()
    }
    flowCounter = (flowSeed + 99) % 128
}

fun `access$AnalyzingDocument$lambda$18`(state: MutableFloatValue, value: Float) {
    flowCounter = (flowSeed + 69) % 128
    setAnalyzingDocumentState(state, value)
    flowCounter = (flowSeed + 89) % 128
}

fun `access$AnimateLaserOverCapture$lambda$33`(result: CompositionResult): LottieComposition? {
    flowCounter = (flowSeed + 47) % 128
    val composition = laserComposition(result)
    flowSeed = (flowCounter + 53) % 128
    return composition
}

fun `access$AnimateLaserOverCapture$lambda$34`(progress: AnimationProgress): Float {
    flowCounter = (flowSeed + 121) % 128
    val floatValue = invokeMember(arrayOf<Any?>(progress), 427004884, -427004880,
            System.currentTimeMillis().toInt()) as Float
    val step = flowSeed + 7
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return floatValue
}

fun `access$BottomButton`(scope: ButtonScope, onEvent: (IdCaptureUiEvent) -> Unit, button: CaptureUiState.BottomButton,
        enabled: Boolean, composer: Composer, changed: Int) {
    flowCounter = (flowSeed + 27) % 128
    BottomButton(scope, onEvent, button, enabled, composer, changed)
    flowSeed = (flowCounter + 61) % 128
}

fun `_access$CameraCaptureFrame_JuQiiG0`(first: Long, second: Long, third: Long, composer: Composer, changed: Int,
        defaults: Int) {
    val step = flowCounter + 81
    flowSeed = step % 128
    val parity = step % 2
    CameraCaptureFrame(first, second, third, composer, changed, defaults)
    if (parity == 0) {
        throw ArithmeticException("/ by zero")
    }
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$46`(state: MutableFloatValue): Float {
    flowCounter = (flowSeed + 79) % 128
    val value = getCaptureFrameFirstValue(state)
    flowSeed = (flowCounter + 35) % 128
    return value
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$47`(state: MutableFloatValue, value: Float) {
    val step = flowSeed + 95
    flowCounter = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(state, value)
    val time = System.currentTimeMillis().toInt()
    if (parity != 0) {
        invokeMember(args, 738640511, -738640508, time)
        throw ArithmeticException("/ by zero")
    } else {
        invokeMember(args, 738640511, -738640508, time)
    }
    flowSeed = (flowCounter + 43) % 128
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$49`(state: MutableFloatValue): Float {
    val step = flowCounter + 29
    flowSeed = step % 128
    if (step % 2 == 0) {
        getCaptureFrameSecondValue(state)
        throw NullPointerException()
    }
    return getCaptureFrameSecondValue(state)
}

fun `access$CameraCaptureFrame_JuQiiG0$lambda$50`(state: MutableFloatValue, value: Float) {
    val step = flowSeed + 9
    flowCounter = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(state, value)
    val time = System.currentTimeMillis().toInt()
    if (parity != 0) {
        invokeMember(args, 1853726993, -1853726992, time)
        throw NullPointerException()
    }
    invokeMember(args, 1853726993, -1853726992, time)
}

fun `access$CameraPreviewWithOverlay`(view: View, state: CaptureUiState, onEvent: (IdCaptureUiEvent) -> Unit,
        composer: Composer, changed: Int) {
    flowSeed = (flowCounter + 7) % 128
    CameraPreviewWithOverlay(view, state, onEvent, composer, changed)
    val step = flowSeed + 41
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}

fun `access$CaptureHintBox`(title: String, subtitle: String, icon: Int, composer: Composer, changed: Int) {
    flowSeed = (flowCounter + 41) % 128
    CaptureHintBox(title, subtitle, icon, composer, changed)
    val step = flowCounter + 97
    flowSeed = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
}

fun `access$CaptureHintBox$lambda$63$lambda$62$lambda$61$lambda$59`(progress: AnimationProgress): Float {
    flowCounter = (flowSeed + 49) % 128
    val value = captureHintProgress(progress)
    val step = flowSeed + 13
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    return value
}

fun `access$FillTheFrameHint`(spec: CaptureUiState.CaptureFrameSpec, visible: Boolean, composer: Composer,
        changed: Int) {
    flowCounter = (flowSeed + 123) % 128
    FillTheFrameHint(spec, visible, composer, changed)
    val step = flowSeed + 13
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}

fun `access$FillTheFrameHint$lambda$41`(state: MutableFloatValue, value: Float) {
    val step = flowCounter + 23
    flowSeed = step % 128
    val parity = step % 2
    setFillTheFrameHintValue(state, value)
    if (parity == 0) {
        throw NullPointerException()
    }
}

fun `access$HelpScreen`(onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit,
        composer: Composer, changed: Int) {
    val step = flowSeed + 83
    flowCounter = step % 128
    val parity = step % 2
    HelpScreen(onFirst, onSecond, onThird, composer, changed)
    if (parity != 0) {
        throw NullPointerException()
    }
}

fun `access$ManualCaptureButton`(scope: ButtonScope, onEvent: (IdCaptureUiEvent) -> Unit, enabled: Boolean, composer: Composer,
        changed: Int) {
    flowSeed = (flowCounter + 51) % 128
    ManualCaptureButton(scope, onEvent, enabled, composer, changed)
    val step = flowSeed + 25
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
}

fun `access$PreviewCaptureScreenSmallEstate`(composer: Composer, changed: Int) {
    flowCounter = (flowSeed + 27) % 128
    PreviewCaptureScreenSmallEstate(composer, changed)
    flowCounter = (flowSeed + 21) % 128
}

fun `access$PreviewHelpScreen`(composer: Composer, changed: Int) {
    flowSeed = (flowCounter + 25) % 128
    PreviewHelpScreen(composer, changed)
    flowSeed = (flowCounter + 21) % 128
}

fun `_access$ShooterCounter_x_KDEd0`(count: Int, color: Long, composer: Composer, changed: Int) {
    val step = flowSeed + 65
    flowCounter = step % 128
    val parity = step % 2
    ShooterCounter(count, color, composer, changed)
    if (parity != 0) {
        throw NullPointerException()
    }
}

fun `_access$TopInfo_AhBaYpU`(title: String, subtitle: String, icon: Int?, style: TextStyleSpec,
        composer: Composer, changed: Int) {
    flowSeed = (flowCounter + 107) % 128
    TopInfo(title, subtitle, icon, style, composer, changed)
    val step = flowCounter + 47
    flowSeed = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
}

fun `access$TransitionToBackId`(composer: Composer, changed: Int) {
    flowCounter = (flowSeed + 59) % 128
    TransitionToBackId(composer, changed)
    flowSeed = (flowCounter + 99) % 128
}

fun `access$TransitionToBackId$lambda$15$lambda$13`(progress: AnimationProgress): Float {
    flowSeed = (flowCounter + 63) % 128
    val value = transitionToBackIdProgress(progress)
    val step = flowSeed + 61
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    return value
}

fun `_access$checkScreenSizeAndEmitIfNeeded_txvA7gs`(screenSize: Long, frameSize: Long,
        spec: CaptureUiState.CaptureFrameSpec, onEvent: Function1<*, *>) {
    val step = flowSeed + 103
    flowCounter = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(screenSize, frameSize, spec, onEvent)
    val time = System.currentTimeMillis().toInt()
    if (parity != 0) {
        invokeMember(args, 129383613, -129383613, time)
        throw NullPointerException()
    }
    invokeMember(args, 129383613, -129383613, time)
    flowSeed = (flowCounter + 23) % 128
}

fun `access$deriveCaptureFrameSize`(spec: CaptureUiState.CaptureFrameSpec, scale: Float): Long {
    flowSeed = (flowCounter + 99) % 128
    val size = deriveCaptureFrameSize(spec, scale)
    flowCounter = (flowSeed + 31) % 128
    return size
}

private fun compositionValue(result: CompositionResult): LottieComposition? {
    flowCounter = (flowSeed + 15) % 128
    val value = result.value
    val step = flowSeed + 79
    flowCounter = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    return value
}

private fun initCipherState() {
    decodeTable = byteArrayOf()
    decodeOffset = 101
}
