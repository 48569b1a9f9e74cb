/*
 * Forwards a screen string to hideCountrySelectorDialog on the DynamicFormsViewModel bound at
 * construction, as a one-argument Kotlin function reference. The reference's name and signature
 * passed to FunctionReferenceImpl come from decryptName at construction time. decryptName runs a
 * pair cipher whose round function and cursor advance are found by reflection and kept in
 * ReflectionCache.methods. The untyped invoke casts its argument to String, delegates to the typed
 * invoke and returns Unit. Every instance shares the companion's counters, and the companion init
 * must run initEncoded before decodeString reads encodedBytes.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecryptCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, receiver, owner class DynamicFormsViewModel, the decrypted name and signature, and
 * flags 0 go to FunctionReferenceImpl; the receiver is read back as receiver in invoke(String).
 */
internal class DynamicFormsContainerScreenFunction9(dynamicFormsViewModel: Any?
) : FunctionReferenceImpl(1, dynamicFormsViewModel, DynamicFormsViewModel::class.java,
    decryptName(25 - TextUtils.getTrimmedLength("")), decryptName(46 - ExpandableListView.getPackedPositionGroup(0L)), 0),
Function1<Any?, Any?> {

  /**
   * Entry point for the generic Function1 interface; a non-String argument makes the cast throw
   * ClassCastException before the view model is reached.
   */
  override fun invoke(p1: Any?): Any? {
    // Advances the shared counter pair; the modulo keeps callIndexA within 0..127.
    val i10: Int = callIndexB + 99
    callIndexA = i10 % 128
    val parity: Int = i10 % 2
    invoke(p1 as String)
    if (parity != 0) {
      @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
      val crash = 98 / 0
    }
    return Unit
  }

  /**
   * The receiver is cast on every call, so a receiver of another type fails here with
   * ClassCastException rather than at construction.
   */
  fun invoke(screen: String) {
    val i10: Int = callIndexA + 121
    callIndexB = i10 % 128
    if (i10 % 2 == 0) {
      (receiver as DynamicFormsViewModel).hideCountrySelectorDialog(screen)
      throw NullPointerException()
    }
    (receiver as DynamicFormsViewModel).hideCountrySelectorDialog(screen)
    val i3: Int = callIndexB + 91
    callIndexA = i3 % 128
    i3 % 2
  }

  companion object {
    /**
     * Source bytes for decodeString, assigned by initEncoded during companion initialization.
     */
    private var encodedBytes: ByteArray? = null

    private var decodeOffset: Int = 0

    /**
     * Advanced modulo 128 on each decrypt call and each pass of its loop; the parity of the sum
     * chooses how a character pair is loaded.
     */
    private var decryptCounterA: Int = 0

    private var decryptCounterB: Int = 1

    private var callIndexA: Int = 0

    private var callIndexB: Int = 1

    /**
     * keyC and keyA are folded into the first and second half-round mixes, while keyD and keyB go
     * as the last argument to the reflective round method.
     */
    private var keyA: Char = '\u9da6'

    private var keyB: Char = '\u8438'

    private var keyC: Char = '\ue11e'

    private var keyD: Char = '\uc384'

    /**
     * Runs at class initialization, so encodedBytes is set before any decryptName call made while
     * building an instance.
     */
    init {
      initEncoded()
    }

    private fun initEncoded() {
      encodedBytes = byteArrayOf()
      decodeOffset = 106
    }

    // Builds the name of the reflectively resolved cipher round method from the encoded bytes
    private fun decodeString(offset: Int, length: Int, start: Byte): String {
      // The output holds length * 3 + 1 bytes; with length 0, as both callers pass, it is a single
      // byte.
      val last: Int = length * 3
      var index: Int = start + 4
      val source: ByteArray? = encodedBytes
      // The first output byte is 106 minus four times offset, so 106 for offset 0.
      var value: Int = 106 - offset * 4
      val out = ByteArray(last + 1)
      var position: Int
      if (source == null) {
        value = -value + index
        position = 0
      } else {
        position = 0
      }
      // Writes before checking the end, so with last 0 the loop returns after one write and never
      // reads source.
      while (true) {
        out[position] = value.toByte()
        index++
        if (position == last) {
          return String(out, Charsets.ISO_8859_1)
        }
        // index was bumped after the write, so the first byte read is source[start + 5]; each read
        // byte is subtracted from the running value to give the next output byte.
        val current: Byte = source!![index]
        position++
        value = -current + value
      }
    }

    /**
     * decrypt fills result[0]; interning makes equal names share one String instance.
     */
    private fun decryptName(length: Int): String {
      val result: Array<Any?> = arrayOfNulls<Any>(1)
      decrypt("", length, result)
      return (result[0] as String).intern()
    }

    // Decodes the given characters two at a time over 16 rounds; the round function and the
    // cursor advance are looked up reflectively and cached by id.
    private fun decrypt(encoded: String, length: Int, result: Array<Any?>) {
      val i1: Int = decryptCounterA + 121
      decryptCounterB = i1 % 128
      val chars: CharArray = encoded.toCharArray()
      // cursor.index marks the start of the current pair and is moved only by the reflective
      // advance method.
      val cursor = DecryptCursor()
      val decoded = CharArray(chars.size)
      cursor.index = 0
      val pair = CharArray(2)
      while (cursor.index < chars.size) {
        var position: Int = cursor.index
        val i4: Int = decryptCounterB + 107
        decryptCounterA = i4 % 128
        // round starts at 58224 and drops by 40503 per step, giving 17721 after one step and
        // -22782 after two.
        var round = 58224
        var step: Int
        // An odd sum copies one character into both halves and starts at step 1, for 15 rounds; an
        // even sum reads two consecutive characters, so a following character must exist, and runs
        // all 16.
        if (i4 % 2 != 0) {
          pair[1] = chars[position]
          pair[0] = chars[position]
          step = 1
        } else {
          pair[0] = chars[position]
          position++
          pair[1] = chars[position]
          step = 0
        }
        try {
          while (step < 16) {
            val second: Char = pair[1]
            val first: Char = pair[0]
            // Each half-round mixes one half with round and a key, then the static round method
            // combines the other half with that mix, the half shifted right by 5, and a key.
            val mixA: Int = (first.code + round) xor
                ((first.code shl 4) + (keyC.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
            val shiftA: Int = first.code ushr 5
            val methods = ReflectionCache.methods
            // Cached under id 69171044; on first use it is resolved as a public method taking four
            // ints on the class from ReflectionCache.resolveClass.
            var method: Any? = methods[69171044]
            if (method == null) {
              val holder = ReflectionCache.resolveClass((ExpandableListView.getPackedPositionType(0L) + 10527).toChar(),
                  3157 - View.MeasureSpec.makeMeasureSpec(0, 0),
                  (ViewConfiguration.getScrollBarSize() shr 8) + 38) as Class<*>
              val methodName: String = decodeString(0, 0, (-1).toByte())
              val intType = Int::class.javaPrimitiveType
              method = holder.getMethod(methodName, intType, intType, intType, intType)
              methods[69171044] = method
            }
            val mixedA: Char = (method as Method).invoke(null, second.code, mixA, shiftA, keyD.code) as Char
            pair[1] = mixedA
            val firstAgain: Char = pair[0]
            val mixB: Int = (mixedA.code + round) xor
                ((mixedA.code shl 4) + (keyA.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
            val shiftB: Int = mixedA.code ushr 5
            // Reads the same cache id, so both half-rounds share one Method once either has
            // resolved it.
            method = methods[69171044]
            if (method == null) {
              val classChar: Char = (View.combineMeasuredStates(0, 0) + 10527).toChar()
              val classOffset: Int = Gravity.getAbsoluteGravity(0, 0) + 3157
              val packedPositionForGroup: Long = ExpandableListView.getPackedPositionForGroup(0)
              val holder = ReflectionCache.resolveClass(classChar, classOffset,
                  38 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>
              val methodName: String = decodeString(0, 0, (-1).toByte())
              val intType = Int::class.javaPrimitiveType
              method = holder.getMethod(methodName, intType, intType, intType, intType)
              methods[69171044] = method
            }
            pair[0] = (method as Method).invoke(null, firstAgain.code, mixB, shiftB, keyB.code) as Char
            round -= 40503
            step++
          }
          val index: Int = cursor.index
          // Both halves are stored at the pair's start index, so index + 1 must lie inside
          // decoded.
          decoded[index] = pair[0]
          decoded[index + 1] = pair[1]
          val methods = ReflectionCache.methods
          // The advance method is cached under id 1422982868 and called statically with the cursor
          // as both arguments.
          var advance: Any? = methods[1422982868]
          if (advance == null) {
            advance = (ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0).toChar(),
                Color.green(0) + 71, Process.getGidForName("") + 79) as Class<*>)
                .getMethod("", Any::class.java, Any::class.java)
            methods[1422982868] = advance
          }
          (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          // Method.invoke wraps thrown exceptions in InvocationTargetException; rethrowing the
          // cause surfaces the exception the invoked method raised.
          throw e.cause ?: e
        }
      }
      // Keeps only the first length characters; a length above decoded.size makes the String
      // constructor throw.
      result[0] = String(decoded, 0, length)
    }
  }
}
