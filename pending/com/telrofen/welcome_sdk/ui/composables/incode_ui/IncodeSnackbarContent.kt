/*
 * Draws snackbar text as a lambda that takes a scope, a composer and a change mask. invoke passes
 * the stored text, color, size, weight and family to m3_2.b together with a g0_2 built here. When
 * c_2.I() is true, that call is bracketed by c_2.U and c_2.T. The name given to c_2.U is built at
 * run time by decodeString, which sends each entry of encodedChars through two reflected static
 * methods and moves a DecodeCursor with a third; all three are cached in ReflectionCache.methods.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import d3.k_2

import e1.m3_2

import java.lang.reflect.Method

import kotlin.math.sign

import o0.i0_2

import s2.g0_2

import font.b0_2
import font.l_2

/** Incode ui snackbar content composable
 *
 * @param text Incode ui snackbar text
 * @param textInfoColor The color of the snackbar text
 * @param textInfoSize The font size of the snackbar text
 * @param textInfoFontWeight The font weight of the snackbar text
 * @param textInfoFontFamily The font family of the snackbar text
 *
 * **/
internal class IncodeSnackbarContent(
  private val text: String,
  private val textInfoColor: Long,
  private val textInfoSize: Long,
  private val textInfoFontWeight: b0_2?,
  private val textInfoFontFamily: l_2?,
): (i0_2, Composer, Int) -> Unit {
  override fun invoke(
    scope: i0_2,
    composer: Composer,
    changed: Int
  ) {
    // The body runs unless the 0x51 bits of changed equal exactly 0x10 and composer.i() is true.
    // For example, changed 0x11 masks to 0x11, so the body runs, while changed 0x10 leaves the
    // choice to composer.i().
    if ((changed and 0x51) != 0x10 || !composer.i()) {
      if (c_2.I()) {
        val minVolume = AudioTrack.getMinVolume()
        val traceName = decodeString(
          133 - TextUtils.getTrimmedLength(""),
          KeyEvent.normalizeMetaState(0).toChar(),
          when {
            // The sign of the minimum volume, 1, 0 or -1, becomes the offset added to every index
            // into encodedChars.
            minVolume > 0.0f -> 1
            minVolume == 0.0f -> 0
            else -> -1
          }
        )
        c_2.U(
          1834266603,
          changed,
          -1,
          traceName.intern()
        )
      }
      m3_2.b(
        text, null, textInfoColor, textInfoSize, null, textInfoFontWeight, textInfoFontFamily,
        0L, null, null, 0L, 0, false, 0, 0, null,
        g0_2(
          0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k_2.b.d(), null, null, 0,
          0, 0L, null, null, null, 0, 0, null, 16773119, null
        ),
        composer, 0, 1572864, 65426
      )
      // c_2.T is called under the same check as c_2.U, so the two calls stay paired.
      if (c_2.I()) {
        c_2.T()
      }
    } else {
      // This is the only call made when the body is skipped.
      composer.J()
    }

  }

  private companion object {
    // Encoded character data and name bytes used to build the trace names
    private val encodedChars = charArrayOf()
    private val nameBytes = byteArrayOf()
    private const val DECODE_SEED = 8626402328815432537L

    /** Runs a reflective step and rethrows the underlying cause of any failure **/
    private inline fun <T> unwrapInvocation(block: () -> T): T =
      try {
        block()
      } catch (e: Throwable) {
        // Reflective invoke wraps thrown errors, so rethrowing the cause gives callers the
        // original failure. An error that has no cause is rethrown as it is.
        throw e.cause ?: e
      }

    /**
     * Builds count*4+1 bytes: the first is 98 - base*4, and each later one adds the next nameBytes
     * entry, read from start+5 onward. With count 0 it returns a one-char string without reading
     * nameBytes.
     */
    private fun decodeName(count: Int, start: Short, base: Int): String {
      var value = 98 - base * 4
      val source = nameBytes
      var position = start + 4
      val last = count * 4
      val bytes = ByteArray(last + 1)
      var index = 0
      while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
          // Every byte becomes one char with a zero high byte
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        position++
        val step = source[position]
        index++
        value += step
      }
    }

    /** Moves the cursor on to the next character through the cached reflective method **/
    private fun advanceCursor(cursor: DecodeCursor) {
      unwrapInvocation {
        val methods = ReflectionCache.methods
        // The method is looked up only once; later calls reuse the cached entry stored under this
        // key.
        val method = methods[-1192969669] as Method? ?: (ReflectionCache.resolveClass(
          (View.combineMeasuredStates(0, 0) + 52109).toChar(),
          3419 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
          TextUtils.indexOf("", "") + 52
        ) as Class<*>).getMethod(decodeName(0, (-1).toShort(), 0), Any::class.java, Any::class.java)
          .also { methods[-1192969669] = it }
        // The method is called statically with the cursor as both arguments. The loops in
        // decodeString never change position themselves, so they end only if this call moves it
        // forward.
        method.invoke(null, cursor, cursor)
      }
    }

    private fun decodeString(length: Int, key: Char, offset: Int): String {
      val cursor = DecodeCursor()
      val values = LongArray(length)
      cursor.position = 0
      while (cursor.position < length) {
        val index = cursor.position
        val encoded = encodedChars[offset + index]
        val methods = ReflectionCache.methods
        val mapped = unwrapInvocation {
          val method = methods[-466585273] as Method? ?: run {
            val timeout = ViewConfiguration.getZoomControlsTimeout()
            (ReflectionCache.resolveClass(
              KeyEvent.keyCodeFromString("").toChar(),
              timeout.sign + 368,
              75 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
              .also { methods[-466585273] = it }
          }
          method.invoke(null, encoded.code) as Long
        }
        // This is read before the cursor advances, so it equals index.
        val position = cursor.position.toLong()
        values[index] = unwrapInvocation {
          val method = methods[1534712855] as Method? ?: run {
            val longType = Long::class.javaPrimitiveType
            (ReflectionCache.resolveClass(
              (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
              594 - TextUtils.lastIndexOf("", '0'),
              TextUtils.getOffsetAfter("", 0) + 74
            ) as Class<*>).getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
              .also { methods[1534712855] = it }
          }
          method.invoke(null, mapped, position, DECODE_SEED, key.code) as Long
        }
        advanceCursor(cursor)
      }
      val chars = CharArray(length)
      // The first pass left the cursor at or past length, so it must be reset before the second
      // pass.
      cursor.position = 0
      while (cursor.position < length) {
        val index = cursor.position
        // Only the low 16 bits are kept; for example, 0x10041L becomes the char 0x0041.
        chars[index] = values[index].toInt().toChar()
        advanceCursor(cursor)
      }
      return String(chars)
    }
  }
}
