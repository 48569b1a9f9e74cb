/*
 * Runs the upload step of ID capture and holds private helpers that rebuild strings at run time.
 * startDocumentUploadStep reads the captured bitmap from captureResultHolder, re-analyses it on
 * manual capture, shows the analysing state, logs the frame, then starts the upload in an async
 * task on dispatcher while the progress animation runs, and finally updates state with the awaited
 * result. Within this file, decodeInto is called only to build the error messages of the two
 * requireNotNull checks, and decodeString only to build names of methods that decodeInto calls by
 * reflection. Reflected methods are stored in ReflectionRegistry.methodCache, so each key is
 * looked up at most once.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Deltas that decodeString adds one by one to its running value, read from the offset derived from
 * its first argument.
 */
private var ds: ByteArray? = byteArrayOf()

/**
 * Source table for decodeInto; each entry is mapped through a reflected Int-to-Char method before
 * use, and the mapped copy is indexed as rows of width characters.
 */
private var encodedTable: CharArray? = charArrayOf()

/**
 * Row width of the table in encoded form; decodeInto maps it through the same reflected method as
 * the table entries.
 */
private var encodedWidth: Char = '\u3d24'

// Builds a method name from the running sum of the deltas in ds.
private fun decodeString(b: Byte, s: Short, s1: Short): String {
    // With s equal to 0, as in every call here, length is 0, result has one byte and last is 0, so
    // the loop stores value once and returns at index 0 without reading source.
    val length = s * 3
    var value = 121 - s1
    val source = ds
    var position = 4 - b * 4
    val result = ByteArray(1 - length)
    val last = 0 - length
    var index = 0
    if (source == null) {
        value += position
        position++
    }
    while (true) {
        result[index] = value.toByte()
        val next = index + 1
        // The check comes after the store, so the byte at index last is written before returning.
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        val delta = source!![position]
        position++
        index = next
        value += delta
    }
}

// Decodes an encrypted string with a digraph table cipher and stores it in out[0].
private fun decodeInto(b: Byte, length: Int, encoded: String?, out: Array<Any?>) {
    val input = encoded?.toCharArray()
    val state = PairCipherState()
    var table = encodedTable
    if (table != null) {
        val decodedTable = CharArray(table.size)
        for (position in table.indices) {
            val entry = table[position]
            val decodedEntry: Char = try {
                val args = arrayOf<Any?>(entry.code)
                val cache = ReflectionRegistry.methodCache
                // The same cache key serves the table entries and the width below, so whichever
                // lookup runs first stores the method and later calls reuse it.
                var method = cache[-908312303]
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val loadedClass = ReflectionRegistry.loadClass(
                        ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                        869 - (ViewConfiguration.getTouchSlop() shr 8),
                        TextUtils.indexOf("", "") + 79
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    method = loadedClass.getMethod(
                        decodeString(nameSeed, nameSeed.toShort(), (nameSeed.toInt() or 8).toByte().toShort()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-908312303] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exception in InvocationTargetException;
                // rethrowing its cause lets callers see the original exception.
                throw e.cause ?: e
            }
            decodedTable[position] = decodedEntry
        }
        table = decodedTable
    }
    val width: Char = try {
        val args = arrayOf<Any?>(encodedWidth.code)
        val cache = ReflectionRegistry.methodCache
        var method = cache[-908312303]
        if (method == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val loadedClass = ReflectionRegistry.loadClass(
                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                (android.os.Process.myPid() shr 22) + 869,
                (ViewConfiguration.getTouchSlop() shr 8) + 79
            ) as Class<*>
            val nameSeed: Byte = 0
            method = loadedClass.getMethod(
                decodeString(nameSeed, nameSeed.toShort(), (nameSeed.toInt() or 8).toByte().toShort()),
                Int::class.javaPrimitiveType
            )
            cache[-908312303] = method
        }
        (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val decoded = CharArray(length)
    val pairedLength: Int
    // An odd length leaves one unpaired last character, which is shifted down by b instead of
    // going through the table; for length 7, pairs cover indices 0 to 5 and index 6 is handled
    // here.
    if (length % 2 != 0) {
        pairedLength = length - 1
        decoded[pairedLength] = (input!![pairedLength].code - b).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        state.index = 0
        while (true) {
            val index = state.index
            if (index >= pairedLength) {
                break
            }
            val first = input!![index]
            state.firstChar = first
            val second = input[index + 1]
            state.secondChar = second
            // A pair of equal characters is not mapped through the table; both are shifted down by
            // b like the unpaired tail.
            if (first == second) {
                decoded[index] = (first.code - b).toChar()
                decoded[index + 1] = (second.code - b).toChar()
            } else {
                // The call receives state and width; the row and column fields read from state
                // afterwards are the ones the cases below compare.
                val column: Int = try {
                    val args = arrayOf<Any?>(
                        state, state, width.code, state, state, width.code,
                        state, state, width.code, state, state, width.code, state
                    )
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[543386533]
                    if (method == null) {
                        val loadedClass = ReflectionRegistry.loadClass(
                            (ExpandableListView.getPackedPositionGroup(0L) + 63047).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 3195,
                            Color.green(0) + 64
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val intType = Int::class.javaPrimitiveType
                        val objectType = Any::class.java
                        val parameterTypes = arrayOf<Class<*>?>(
                            objectType, objectType, intType, objectType, objectType, intType,
                            objectType, objectType, intType, objectType, objectType, intType, objectType
                        )
                        method = loadedClass.getMethod(
                            decodeString(nameSeed, nameSeed.toShort(), nameSeed.toShort()),
                            *parameterTypes
                        )
                        cache[543386533] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondColumn = state.secondColumn
                // Equal columns select the same-column case: the first output index comes from
                // another reflected call, and the second is the cell at secondRow and
                // secondColumn.
                if (column == secondColumn) {
                    val firstIndex: Int = try {
                        val args = arrayOf<Any?>(
                            state, state, width.code, width.code, state, state,
                            width.code, width.code, state, width.code, state
                        )
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1493086979]
                        if (method == null) {
                            val loadedClass = ReflectionRegistry.loadClass(
                                (23722 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                MotionEvent.axisFromString("") + 3347,
                                35 - MotionEvent.axisFromString("")
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val intType = Int::class.javaPrimitiveType
                            val objectType = Any::class.java
                            val parameterTypes = arrayOf<Class<*>?>(
                                objectType, objectType, intType, intType, objectType, objectType,
                                intType, intType, objectType, intType, objectType
                            )
                            method = loadedClass.getMethod(
                                decodeString(nameSeed, nameSeed.toShort(), (nameSeed + 3).toByte().toShort()),
                                *parameterTypes
                            )
                            cache[-1493086979] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    val current = state.index
                    decoded[current] = table!![firstIndex]
                    decoded[current + 1] = table[secondIndex]
                } else {
                    val firstRow = state.firstRow
                    val secondRow = state.secondRow
                    if (firstRow == secondRow) {
                        // Same row: both letters shift one column back
                        val firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.firstColumn = firstColumn
                        val shiftedSecondColumn = (secondColumn + width.code - 1) % width.code
                        state.secondColumn = shiftedSecondColumn
                        val current = state.index
                        decoded[current] = table!![firstRow * width.code + firstColumn]
                        decoded[current + 1] = table[secondRow * width.code + shiftedSecondColumn]
                    } else {
                        // Rectangle: the letters swap their columns
                        val secondIndex = secondRow * width.code + state.firstColumn
                        val current = state.index
                        decoded[current] = table!![firstRow * width.code + secondColumn]
                        decoded[current + 1] = table[secondIndex]
                    }
                }
            }
            // state.index is the loop counter, so each pass consumes exactly two input characters.
            state.index += 2
        }
    }
    // The XOR with 0x359a runs over every position, including the unpaired tail and equal pairs,
    // after the table step.
    for (position in 0 until length) {
        decoded[position] = (decoded[position].code xor 0x359a).toChar()
    }
    // The result goes into out[0] rather than being returned; callers pass a one-element array and
    // cast that slot to String.
    out[0] = String(decoded)
}

suspend fun IdCaptureViewModel.startDocumentUploadStep(scope: CoroutineScope) {
    // captureResultHolder is the shared state for this step; the bitmap taken here is the one
    // later passed to the upload.
    val capturedBitmap = captureResultHolder.getCaptureRequired()
    // On manual capture the bitmap is re-analysed here; if frameAnalyzer is null the stored result
    // becomes null.
    if (captureResultHolder.isManualCapture()) {
        captureResultHolder.manualCaptureResult =
            frameAnalyzerWrapper.frameAnalyzer?.processBitmap(capturedBitmap)
    }

    val holder = captureResultHolder
    // Must run after the re-analysis above; it is true only for a manual capture whose analysis
    // did not produce CaptureCandidateGenerated, which includes a null result.
    val manualCapture = holder.isManualCapture() &&
        holder.manualCaptureResult !is DocumentAnalysisEvent.CaptureCandidateGenerated

    val captureResult = holder.getCaptureRequired(true)

    val imageBitmap = captureResult.asImageBitmap()
    val autoCaptureResult = holder.autoCaptureResult
    // False when there is no auto-capture result, no captureInfo, or isVertical is not true.
    val isCapturedId = autoCaptureResult?.run {
        captureInfo?.isVertical == true
    } ?: false

    showAnalyzingState(
        manualCapture,
        imageBitmap,
        isCapturedId,
    )

    // Both values must be non-null; requireNotNull evaluates its message lambda only on null and
    // then throws IllegalArgumentException, so the decoding inside each lambda runs only on that
    // failure path and the upload below never starts.
    frameLogger.addFrameLogAndSendConditionally(
        documentType,
        requireNotNull(captureResultHolder.captureInfo()) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val decoded = arrayOfNulls<Any>(1)
            decodeInto(
                (36 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte(),
                24 - ExpandableListView.getPackedPositionType(0L),
                "",
                decoded
            )
            (decoded[0] as String).intern()
        },
        requireNotNull(captureResultHolder.finalEvent()) {
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val decoded = arrayOfNulls<Any>(1)
            decodeInto(
                ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 35).toByte(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 24,
                "",
                decoded
            )
            (decoded[0] as String).intern()
        },
        true,
    )
    // The upload runs on dispatcher in its own Deferred so the progress animation can run
    // meanwhile; startDocumentUploadResult returns a function that is applied to the async
    // coroutine scope.
    val scanResultAsyncTask = scope.async(dispatcher) {
        startDocumentUploadResult(capturedBitmap)(this)
    }
    simulateAnalyzingAnimationProgress(scanResultAsyncTask)
    // await rethrows any failure of the upload, in which case updateStateOnUploadSuccess is not
    // called.
    updateStateOnUploadSuccess(scanResultAsyncTask.await(), null)
}
